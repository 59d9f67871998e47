/*
 * Base class for filters that combine the main input with a second texture. The second texture and
 * its coordinates are bound as texture1 and a_textureCoord1 in onDrawArraysPre, after texture0 has
 * taken unit 0. The blend weight percent defaults to 1.0 once init finishes.
 */
package cn.garmevio.pgles;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 *	双输入滤镜
 */
public class PFTwoInputFilter extends PFFilter {
    /**
     * Stays -1 until a queued setTexture runs.
     */
    protected int mTexture1 = -1;
    protected FloatBuffer mTexture1buffer;
    protected float mPercent;
    protected int mUniform_percent;

    /**
     * @param fsh 片段脚本名称
     */
    public PFTwoInputFilter(Context c, String fsh) {
        this(c, "twoinputs.vsh", fsh);
    }

    protected PFTwoInputFilter(Context c, String vsh, String fsh) {
        super(c, vsh, fsh);
        // Allocates a direct, native-ordered buffer of the unrotated coordinates, 4 bytes per
        // float.
        mTexture1buffer =
                ByteBuffer.allocateDirect(PGLTextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
        mTexture1buffer.put(PGLTextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
    }

    protected void onDrawArraysPre() {
        mTexture1buffer.position(0);
        activeAttribute("a_textureCoord1", 2, GLES20.GL_FLOAT, 0, mTexture1buffer);
        bindSampler("texture1", mTexture1);
    }

    public void onInit() {
        super.onInit();
        mUniform_percent = GLES20.glGetUniformLocation(getProgram(), "percent");
    }

    /**
     * Runs after onInit, so the percent location is valid when this default is queued.
     */
    public void onInitialized() {
        setPercent(1.0f);
    }

    /**
     * The value is kept in mPercent at once, but the uniform only changes at the next draw.
     */
    public void setPercent(float p) {
        mPercent = p;
        setFloat(mUniform_percent, mPercent);
    }

    /**
     * set rotation of the second input's texture coordinates
     *
     * @param rotation rotation
     * @param flipHorizontal flip horizontal
     * @param flipVertical flip vertical
     */
    public void setRotation(final PGLRotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        // Rewrites the coordinate buffer right away rather than through the task queue. clear
        // resets position and limit so the new coordinates overwrite from index 0.
        float[] rotatedTex = PGLTextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        mTexture1buffer.clear();
        mTexture1buffer.put(rotatedTex).position(0);
    }

    public void setTexture(final int texture) {
        runOnDraw(
                new Runnable() {
                    public void run() {
                        mTexture1 = texture;
                    }
                });
    }
}
