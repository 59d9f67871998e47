/*
 * Wraps one GLES 2.0 texture name held in m_id. The name is created lazily by the bind overloads
 * or supplied by native code from a Bitmap, and destroy releases it. All GL calls here must run on
 * a thread with a current GL context. The overloads that call glBindTexture leave GL_TEXTURE_2D
 * unbound when they return.
 */
package cn.garmevio.pgles;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PGLTexture
{
	/**
	 * Updated only by the six-argument bind, and so by bind(w, h); the byte-array and Bitmap
	 * overloads leave both sizes as they were.
	 */
	int mWidth;
	int mHeight;


    /**
     * A one-element array because glGenTextures and glDeleteTextures fill arrays; 0 means no
     * texture is held yet.
     */
    int[] m_id = new int[1];


	public boolean bind(int w, int h)
	{
		bind(GLES20.GL_RGBA, GLES20.GL_RGBA, w, h, GLES20.GL_UNSIGNED_BYTE, null);
		return true;
	}

	public boolean bind(int internalFormat, int format, int w, int h, int type, Buffer pixels)
	{
		mWidth = w;
		mHeight = h;

		// Reusing an existing name lets a repeat bind reallocate storage for the same texture
		// instead of creating another one.
		if(m_id[0] == 0)
		{
			GLES20.glGenTextures(1, m_id, 0);
		}
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_id[0]);
		// Filter and wrap apply to whatever texture is bound, so they must come after
		// glBindTexture.
		set_filter(GLES20.GL_LINEAR, GLES20.GL_LINEAR);
		set_wrap(GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, internalFormat, mWidth, mHeight, 0, format, type,  pixels);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		return true;
	}

	public boolean bind(int type, byte[] data, int w, int h, int min, int mag, int wrap_s, int wrap_t)
	{
		if(m_id[0] == 0)
		{
			GLES20.glGenTextures(1, m_id, 0);
		}
		GLES20.glBindTexture(type, m_id[0]);
		GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MIN_FILTER, min);
		GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MAG_FILTER, mag);
		GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, wrap_s);
		GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, wrap_t);
		if(data != null)
		{
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(data));
		}
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

		return true;
	}

	public boolean bind(Bitmap bitmap, boolean need_del)
	{
		boolean ret = true;
		if(bitmap != null)
		{
			m_id[0] = PGLNativeIpl.genNbindTexture(bitmap);
			if(need_del) bitmap.recycle();
		}
		else
		{
			ret = false;
		}
		return ret;
	}

	public void destroy()
	{
		// Clears m_id[0], so a later bind generates a new name instead of reusing the deleted one.
		GLES20.glDeleteTextures(m_id.length, m_id, 0);
		m_id[0] = 0;
	}

	void set_filter(int mag, int min)
	{
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, mag);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, min);
	}

	void set_wrap(int s, int t)
	{
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, s);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, t);
	}

	public int getId()
	{
		return m_id[0];
	}

    public int getWidth()
    {
        return mWidth;
    }

    public int getHeight()
    {
        return mHeight;
    }
}
