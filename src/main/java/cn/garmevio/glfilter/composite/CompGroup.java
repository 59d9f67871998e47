package cn.garmevio.glfilter.composite;

import android.content.Context;

import cn.garmevio.glfilter.base.GLFramebuffer;

/**
 * Scratch framebuffer shared by the colour and sticker layers for their composite passes. It is
 * built on first use at the size asked for and freed by release.
 */
public class CompGroup {

    private Context mContext;
    private GLFramebuffer mBuffer;

    public CompGroup(Context context) {
        mContext = context;
    }

    /**
     * Returns the scratch buffer, rebuilt when the size changes; needs a current GL context.
     */
    public GLFramebuffer getFramebuffer(int width, int height) {
        // The old buffer is destroyed before a new one is made, so at most one scratch buffer
        // exists.
        if (mBuffer != null && (mBuffer.getWidth() != width || mBuffer.getHeight() != height)) {
            mBuffer.destroy();
            mBuffer = null;
        }
        // A zero or negative size gives null, so callers must handle null.
        if (mBuffer == null && width > 0 && height > 0) {
            mBuffer = new GLFramebuffer(width, height);
        }
        return mBuffer;
    }

    /**
     * Frees the buffer when the GL context is kept; when the context itself goes away its objects
     * go with it, so only the reference is dropped.
     */
    public void release(boolean isReleaseEglContext) {
        if (mBuffer != null) {
            if (!isReleaseEglContext) {
                // When the context is going away, its objects go with it, and deleting them would
                // call GL without a context.
                mBuffer.destroy();
            }
            mBuffer = null;
        }
        mContext = null;
    }
}
