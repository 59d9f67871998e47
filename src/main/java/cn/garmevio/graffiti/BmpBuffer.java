/*
 * Holds a bounded list of bitmaps, and PopBmp returns the newest entry without removing it.
 */
package cn.garmevio.graffiti;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class BmpBuffer
{
	protected ArrayList m_buffer = new ArrayList();
	protected int m_size = 1;

	public Bitmap PopBmp()
	{
		Bitmap bmp = null;
		int len = m_buffer.size();
		if(len > 0)
		{
			bmp = (Bitmap)m_buffer.get(len - 1);
		}
		return bmp;
	}
	
	public void PushBmp(Bitmap src)
	{
		// Drops the oldest entries so that, after the add, at most max(m_size, 1) remain. For
		// example, with size 3 and 3 already held, count is 3 - 2 = 1.
		int count = m_buffer.size() - (Math.max(m_size, 1) - 1);
		for(int i = 0; i < count; i ++)
		{
			m_buffer.remove(0);
		}
		m_buffer.add(src);
	}

	public void SetSize(int size)
	{
		m_size = size;
	}
}
