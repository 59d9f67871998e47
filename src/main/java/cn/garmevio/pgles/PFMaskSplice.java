/*
 * Combines the main input with seven more textures through the mask shaders. In onDrawArraysPre
 * every attribute from a_textureCoord1 through a_textureCoord7 gets the same vertically flipped
 * coordinates, and samplers texture1 through texture7 are bound. Texture ids are set through
 * queued tasks. draw runs those tasks before calling onDrawArraysPre, so a setTextureN call takes
 * effect in the next draw.
 */
package cn.garmevio.pgles;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class PFMaskSplice extends PFFilter {
    /**
     * A texture id left unset stays 0, and 0 is what gets bound for that sampler.
     */
    private int mTexture1;
    protected FloatBuffer mTexture1buffer;
    private int mTexture2;
    private int mTexture3;
    private int mTexture4;
    private int mTexture5;
    private int mTexture6;
    private int mTexture7;
    protected final FloatBuffer mGLTextureFlipBuffer;

    public PFMaskSplice(Context mContext) {
        super(mContext, "mask.vsh", "mask.fsh");
        // 垂直翻转的纹理坐标
        float[] flipped = PGLTextureRotationUtil.getRotation(PGLRotation.NORMAL, false, true);
        // Allocates 4 bytes per float, direct and in native order, so GL can read the coordinates
        // from client memory.
        mGLTextureFlipBuffer = ByteBuffer.allocateDirect(flipped.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLTextureFlipBuffer.put(flipped).position(0);
    }

    protected void onDrawArraysPre() {
        mGLTextureFlipBuffer.position(0);
        activeAttribute("a_textureCoord1", 2, GLES20.GL_FLOAT, 0, mGLTextureFlipBuffer);
        activeAttribute("a_textureCoord2", 2, GLES20.GL_FLOAT, 0, mGLTextureFlipBuffer);
        activeAttribute("a_textureCoord3", 2, GLES20.GL_FLOAT, 0, mGLTextureFlipBuffer);
        activeAttribute("a_textureCoord4", 2, GLES20.GL_FLOAT, 0, mGLTextureFlipBuffer);
        activeAttribute("a_textureCoord5", 2, GLES20.GL_FLOAT, 0, mGLTextureFlipBuffer);
        activeAttribute("a_textureCoord6", 2, GLES20.GL_FLOAT, 0, mGLTextureFlipBuffer);
        activeAttribute("a_textureCoord7", 2, GLES20.GL_FLOAT, 0, mGLTextureFlipBuffer);

        // Runs after texture0 has taken unit 0, so these samplers take units 1 through 7 in this
        // order. Any sampler the shader does not declare is skipped and uses no unit.
        bindSampler("texture1", mTexture1);
        bindSampler("texture2", mTexture2);
        bindSampler("texture3", mTexture3);
        bindSampler("texture4", mTexture4);
        bindSampler("texture5", mTexture5);
        bindSampler("texture6", mTexture6);
        bindSampler("texture7", mTexture7);
    }

    /**
     * Each setter defers the assignment to the draw thread's task pass. The field is therefore
     * written on the same thread that reads it in onDrawArraysPre.
     */
    public void setTexture1(final int texture) {
        runOnDraw(
                new Runnable() {
                    public void run() {
                        mTexture1 = texture;
                    }
                });
    }

    public void setTexture2(final int texture) {
        runOnDraw(
                new Runnable() {
                    public void run() {
                        mTexture2 = texture;
                    }
                });
    }

    public void setTexture3(final int texture) {
        runOnDraw(
                new Runnable() {
                    public void run() {
                        mTexture3 = texture;
                    }
                });
    }

    public void setTexture4(final int texture) {
        runOnDraw(
                new Runnable() {
                    public void run() {
                        mTexture4 = texture;
                    }
                });
    }

    public void setTexture5(final int texture) {
        runOnDraw(
                new Runnable() {
                    public void run() {
                        mTexture5 = texture;
                    }
                });
    }

    public void setTexture6(final int texture) {
        runOnDraw(
                new Runnable() {
                    public void run() {
                        mTexture6 = texture;
                    }
                });
    }

    public void setTexture7(final int texture) {
        runOnDraw(
                new Runnable() {
                    public void run() {
                        mTexture7 = texture;
                    }
                });
    }
}
