/*
 * Applies a box blur whose size is given in pixels. On each draw the size is divided by the output
 * size shared by all filters and sent to the shader's texelOffset uniform.
 */
package cn.garmevio.pgles;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Box 模糊滤镜
 *
 */
public class PFBoxBlur extends PFFilter {
    private float[] m_blursize;
    protected int mUniform_texelOffset;

    public PFBoxBlur(final Context mContext) {
        super(mContext, "boxblur.vsh", "boxblur.fsh");
    }

    protected void onDrawArraysPre() {
        float[] size = new float[2];
        // For example, a blur size of 4 on an 800-pixel-wide output gives 4 / 800 = 0.005 in
        // texture coordinates. setBlurSize must be called before the first draw.
        size[0] = m_blursize[0] / mOutputWidth;
        size[1] = m_blursize[1] / mOutputHeight;
        setFloatArray(mUniform_texelOffset, size);
    }

    @Override
    public void onInit() {
        super.onInit();
        mUniform_texelOffset = GLES20.glGetUniformLocation(mGLProgId, "texelOffset");
    }

    /**
     * 设置设置模糊度
     *
     * @param size
     */
    public void setBlurSize(float[] size) {
        this.m_blursize = size;
    }
}
