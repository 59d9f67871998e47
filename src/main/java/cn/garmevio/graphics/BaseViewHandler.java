/*
 * Handler bound to a given Looper that stores shared drawing settings: size, a background colour
 * or tiled background bitmap, and a command flag. Every setter locks THREAD_LOCK so readers can
 * lock the same object for a consistent snapshot.
 */
package cn.garmevio.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;

public class BaseViewHandler extends Handler
{
	public final Object THREAD_LOCK = new Object();

	////////////////////////////交互数据////////////////////////////////////////
	protected boolean m_cmdEnabled;

	protected int m_w;
	protected int m_h;

	protected int m_bkColor;
	protected BitmapShader m_bkBmpShader;

	public BaseViewHandler(Looper looper)
	{
		super(looper);

		m_cmdEnabled = true;
		m_bkColor = Color.WHITE;
		m_bkBmpShader = null;
	}

	public void SetCmdEnabled(boolean enabled)
	{
		synchronized(THREAD_LOCK)
		{
			m_cmdEnabled = enabled;
		}
	}
	public void SetSize(int w, int h)
	{
		synchronized(THREAD_LOCK)
		{
			m_w = w;
			m_h = h;
		}
	}
	public void SetBkColor(int color)
	{
		synchronized(THREAD_LOCK)
		{
			m_bkBmpShader = null;
			// Forces full alpha, so 0x123456 becomes 0xff123456; setting a colour drops any
			// bitmap, and SetBkBmp in turn resets the colour to white.
			m_bkColor = 0xff<<24 | color;
		}
	}
	public void SetBkBmp(Bitmap bmp)
	{
		synchronized(THREAD_LOCK)
		{
			// REPEAT in both directions tiles the bitmap over the whole area.
			m_bkBmpShader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			m_bkColor = Color.WHITE;
		}
	}
}
