package cn.garmevio.glfilter.base;

import java.nio.FloatBuffer;

/**
 * A full-frame rectangle drawn as a triangle strip: vertices from -1 to 1 and texture
 * coordinates from 0 to 1, two floats each.
 */
public class Drawable2d {

    private static final int SIZEOF_FLOAT = 4;
    private static final int COORDS_PER_VERTEX = 2;

    /**
     * Eight floats, two per vertex, make four vertices. With a triangle strip, corners 0-1-2 and
     * 1-2-3 form the two triangles that cover the frame.
     */
    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,   // 0 bottom left
             1.0f, -1.0f,   // 1 bottom right
            -1.0f,  1.0f,   // 2 top left
             1.0f,  1.0f,   // 3 top right
    };
    private static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,     // 0 bottom left
            1.0f, 0.0f,     // 1 bottom right
            0.0f, 1.0f,     // 2 top left
            1.0f, 1.0f      // 3 top right
    };

    private final FloatBuffer mVertexArray;
    private final FloatBuffer mTexCoordArray;

    public Drawable2d() {
        // Both buffers are direct, in native order and at position 0, so they can be handed
        // straight to the GL attribute calls.
        mVertexArray = GlUtil.createFloatBuffer(FULL_RECTANGLE_COORDS);
        mTexCoordArray = GlUtil.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);
    }

    public FloatBuffer getVertexArray() {
        return mVertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return mTexCoordArray;
    }

    public int getVertexCount() {
        // 8 floats / 2 = 4 vertices.
        return FULL_RECTANGLE_COORDS.length / COORDS_PER_VERTEX;
    }

    public int getVertexStride() {
        return COORDS_PER_VERTEX * SIZEOF_FLOAT;
    }

    public int getTexCoordStride() {
        // Texture coordinates are also two floats each, so the stride is 2 * 4 = 8 bytes, the same
        // as the vertex stride.
        return 2 * SIZEOF_FLOAT;
    }

    public int getCoordsPerVertex() {
        return COORDS_PER_VERTEX;
    }
}
