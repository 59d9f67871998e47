/*
 * Wraps an offscreen framebuffer whose color attachment is a width-by-height texture from
 * PGLTexture. A pass can render into it and a later pass can sample get_textureid. The constructor
 * needs a current GL context and leaves no framebuffer or texture bound.
 */
package cn.garmevio.pgles;

import android.opengl.GLES20;

/**
 * Framebuffer
 */

public class PGLFramebuffer {
    private int mWidth;
    private int mHeight;
    private PGLTexture mTexture;
    private int[] mFramebuffer;

    public PGLFramebuffer(int width, int height) {
        mWidth = width;
        mHeight = height;

        mTexture = new PGLTexture();
        mTexture.bind(width, height);

        mFramebuffer = new int[1];
        GLES20.glGenFramebuffers(1, mFramebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer[0]);
        // Attaches mip level 0 of the texture as the color target.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mTexture.getId(), 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }


    /**
     * With clear set, the buffer is cleared using the clear color already in effect. The clear
     * color is then set to transparent black for later clears.
     */
    public void bind(boolean clear) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer[0]);
        if (clear) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    /**
     * destroy framebuffer
     */
    public void destroy() {
        // Frees both the texture and the framebuffer, so the object must not be bound after this.
        mTexture.destroy();
        GLES20.glDeleteFramebuffers(mFramebuffer.length, mFramebuffer, 0);
    }


    public int get_height() {
        return mHeight;
    }

    public int get_textureid() {
        return mTexture.getId();
    }

    public int get_width() {
        return mWidth;
    }
}
