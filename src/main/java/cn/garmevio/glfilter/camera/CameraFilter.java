package cn.garmevio.glfilter.camera;

import android.content.Context;
import android.opengl.GLES11Ext;

import cn.garmevio.glfilter.base.AbstractFilter;

/**
 * First layer: draws the camera's external texture, read with the rotated and flipped texture
 * coordinates of the current camera and the SurfaceTexture's transform matrix.
 */
public class CameraFilter extends AbstractFilter {

    public CameraFilter(Context context) {
        super(context);
    }

    @Override
    protected String getFragmentShader() {
        // The external texture of the camera cannot be read by a sampler2D shader, so this must
        // stay paired with the OES target below.
        return FRAGMENT_SHADER_EXT;
    }

    @Override
    protected int getTextureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    @Override
    protected boolean isUseTexMatrix() {
        // The SurfaceTexture matrix maps the camera buffer onto the 0..1 coordinates.
        return true;
    }

    @Override
    public boolean isNeedFlipTexture() {
        return true;
    }
}
