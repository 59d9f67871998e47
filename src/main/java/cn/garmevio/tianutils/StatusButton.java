/*
 * An image button with two pictures, one for the normal ("out") state and one for the "over"
 * state, switching between them on request and remembering which one is shown.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StatusButton extends ImageView
{
	public StatusButton(Context context)
	{
		super(context);
		Init();
	}
	public StatusButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}
	public StatusButton(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
		Init();
	}

	protected Object m_resOut;
	protected Object m_resOver;
	protected boolean m_state;

	protected void Init()
	{
		m_state = false;
	}

	public void SetData(Object out, Object over, ImageView.ScaleType scale_type)
	{
		this.setScaleType(scale_type);
		this.m_resOut = out;
		this.m_resOver = over;
		SetImage(this.m_resOut);
		m_state = false;
	}
	/**
	 * Accepts a resource id, a file path decoded to a bitmap, or a Bitmap; returns false for null
	 * or any other type and leaves the image unchanged.
	 */
	protected boolean SetImage(Object res)
	{
		if(res != null)
		{
			if(res instanceof Integer)
			{
				setImageResource((Integer)res);
			}
			else if(res instanceof String)
			{
				setImageBitmap(BitmapFactory.decodeFile((String)res));
			}
			else if(res instanceof Bitmap)
			{
				setImageBitmap((Bitmap)res);
			}
			else
			{
				return false;
			}
			return true;
		}
		return false;
	}

	public void SetOut()
	{
		// Changes the image only when the state really flips, so repeated calls do no extra
		// decoding.
		if(m_state)
		{
			SetImage(m_resOut);
			m_state = false;
		}
	}
	public void SetOver()
	{
		if(!m_state)
		{
			SetImage(m_resOver);
			m_state = true;
		}
	}

	public boolean GetState()
	{
		return m_state;
	}
}
