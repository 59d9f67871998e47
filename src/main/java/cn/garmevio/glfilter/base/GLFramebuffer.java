package cn.garmevio.glfilter.base;

import android.opengl.GLES20;

/**
 * Framebuffer with one or more colour textures of one size. With several textures it is a
 * ping-pong chain: each bindNext makes the next texture the draw target, and the texture drawn
 * before becomes the input of the next filter.
 */
public class GLFramebuffer {

    private final int mWidth;
    private final int mHeight;
    private int[] mFramebuffers;
    private int[] mTextures;

    /** Index of the texture bound for drawing, -1 before the first bind of a frame. */
    private int mCurrent = -1;
    /** Index of the texture drawn before the current one, -1 when there is none. */
    private int mPrevious = -1;
    /** True from bindNext until the texture ids of that step have been read. */
    private boolean mJustBound;
    /**
     * Set by bind and bindNext, cleared by unbind and reset, and writable from outside through
     * setHasBind.
     */
    private boolean mHasBind;

    public GLFramebuffer(int width, int height) {
        this(1, width, height);
    }

    public GLFramebuffer(int count, int width, int height) {
        mWidth = width;
        mHeight = height;
        // A count below 1 is raised to 1, so the arrays are never empty and the modulo in bindNext
        // never divides by zero.
        if (count < 1) {
            count = 1;
        }
        mFramebuffers = new int[count];
        mTextures = new int[count];
        GLES20.glGenFramebuffers(count, mFramebuffers, 0);
        for (int i = 0; i < count; i++) {
            mTextures[i] = GlUtil.createTexture(width, height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mTextures[i], 0);
        }
        // Leaves the default framebuffer bound, so creating a buffer does not redirect later
        // drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Starts a new frame: nothing drawn yet, so the first filter reads its own input.
     */
    public void reset() {
        mCurrent = -1;
        mPrevious = -1;
        mJustBound = false;
        mHasBind = false;
    }

    /**
     * Binds the next texture of the chain as draw target; the texture drawn until now becomes the
     * previous one. Returns false when the buffer has been destroyed.
     */
    public boolean bindNext(boolean clear) {
        if (mFramebuffers == null) {
            return false;
        }
        mPrevious = mCurrent;
        // With two textures the targets go 0, 1, 0, 1. The first call gives previous -1 and
        // current 0, the second gives previous 0 and current 1, and the third gives previous 1 and
        // current 0.
        mCurrent = (mCurrent + 1) % mFramebuffers.length;
        mJustBound = true;
        bindIndex(mCurrent, clear);
        mHasBind = true;
        return true;
    }

    /**
     * Binds the first texture, for a single-texture buffer.
     */
    public void bind(boolean clear) {
        if (mFramebuffers == null) {
            return;
        }
        // Does not touch mPrevious or mJustBound, so only the ping-pong path uses them.
        mCurrent = 0;
        bindIndex(0, clear);
        mHasBind = true;
    }

    private void bindIndex(int index, boolean clear) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[index]);
        // The viewport is set on every bind because the screen and other buffers may have other
        // sizes.
        GLES20.glViewport(0, 0, mWidth, mHeight);
        if (clear) {
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        mHasBind = false;
    }

    public void setHasBind(boolean hasBind) {
        mHasBind = hasBind;
    }

    public boolean hasBind() {
        return mHasBind;
    }

    /**
     * The texture holding the last finished drawing: right after bindNext that is the texture
     * drawn before the new target; otherwise the current texture, whose drawing is done. 0 when
     * nothing has been drawn this frame.
     */
    public int getPreviousTextureId() {
        int index = mJustBound ? mPrevious : mCurrent;
        // Only the first read after bindNext gets the previous texture; later reads get the
        // current one.
        mJustBound = false;
        if (mTextures == null || index < 0) {
            return 0;
        }
        return mTextures[index];
    }

    public int getCurrentTextureId() {
        if (mTextures == null || mCurrent < 0) {
            return 0;
        }
        return mTextures[mCurrent];
    }

    public void destroy() {
        if (mFramebuffers != null) {
            // After this, bindNext returns false and bind does nothing.
            GLES20.glDeleteFramebuffers(mFramebuffers.length, mFramebuffers, 0);
            mFramebuffers = null;
        }
        if (mTextures != null) {
            GLES20.glDeleteTextures(mTextures.length, mTextures, 0);
            mTextures = null;
        }
        // Clears the indices as well, so both texture getters return 0.
        reset();
    }
}
