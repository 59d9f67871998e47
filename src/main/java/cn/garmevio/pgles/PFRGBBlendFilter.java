/*
 * Blends the input with a constant RGBA color by a percent, using the rgbablend fragment shader.
 */
package cn.garmevio.pgles;

import android.content.Context;
import android.opengl.GLES20;

/**
 * RGBA 颜色融合滤镜
 *
 */
public class PFRGBBlendFilter extends PFFilter {
    private int mUniformPercent;
    private int mUniformColor;

    public PFRGBBlendFilter(Context c) {
        super(c, "default.vsh", "rgbablend.fsh");
    }

    @Override
    public void onInit() {
        super.onInit();

        // Looks these up only after super.onInit has built the program.
        mUniformPercent = GLES20.glGetUniformLocation(getProgram(), "percent");
        mUniformColor = GLES20.glGetUniformLocation(getProgram(), "color");
    }

    /**
     * c must hold four floats in RGBA order. The value is queued and applied at the next draw.
     */
    public void setColor(float[] c) {
        setFloatVec4(mUniformColor, c);
    }

    public void setPercent(float p) {
        setFloat(mUniformPercent, p);
    }
}
