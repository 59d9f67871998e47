package cn.garmevio.graphics;

import android.graphics.Bitmap;

/**
 * A picture element on a canvas: (m_x, m_y) is its top left before scaling, m_w by m_h its size,
 * (m_centerX, m_centerY) the point it scales and turns around, relative to its top left.
 */
public class Shape implements Cloneable
{
	public enum Flip
	{
		NONE,
		HORIZONTAL,
		VERTICAL
	}

	public float m_x = 0;
	public float m_y = 0;
	public int m_w = 0;
	public int m_h = 0;
	public float m_centerX = 0;
	public float m_centerY = 0;
	public float m_scaleX = 1;
	public float m_scaleY = 1;
	/** Rotation in degrees, clockwise. */
	public float m_degree = 0;
	public Bitmap m_bmp;

	/**
	 * Copies every value of src; the bitmap is shared, not copied.
	 */
	public void Set(Shape src)
	{
		// A null src leaves every value unchanged.
		if(src != null)
		{
			m_x = src.m_x;
			m_y = src.m_y;
			m_w = src.m_w;
			m_h = src.m_h;
			m_centerX = src.m_centerX;
			m_centerY = src.m_centerY;
			m_scaleX = src.m_scaleX;
			m_scaleY = src.m_scaleY;
			m_degree = src.m_degree;
			m_bmp = src.m_bmp;
		}
	}

	/**
	 * A copy of the same class sharing the bitmap.
	 */
	public Object Clone()
	{
		try
		{
			// Shape is Cloneable, so this is the shallow clone. It keeps the runtime class, so a
			// ShapeEx gives a ShapeEx with all its fields and the same bitmap.
			return super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			Shape out = new Shape();
			out.Set(this);
			return out;
		}
	}
}
