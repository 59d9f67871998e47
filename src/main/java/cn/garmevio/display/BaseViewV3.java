package cn.garmevio.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.garmevio.graphics.ShapeEx;
import cn.garmevio.tianutils.ImageUtils;

/**
 * Touch base of the image views: one finger moves (Odd*), two or more fingers move and zoom
 * (Even*). The Init_ and Run_ helpers keep the start values of a gesture and apply it to a shape in
 * view coordinates.
 */
public abstract class BaseViewV3 extends View
{
	protected boolean m_uiEnabled = true;

	// touch start values
	protected float m_downX;
	protected float m_downY;
	protected float m_downX1;
	protected float m_downY1;
	protected float m_downX2;
	protected float m_downY2;

	// shape values at the start of a gesture
	protected float m_oldX;
	protected float m_oldY;
	protected float m_oldScaleX;
	protected float m_oldScaleY;
	protected float m_oldDegree;

	/** Finger span at the start of a pinch. */
	protected float m_delta;
	/** Finger angle at the start of a turn, in degrees. */
	protected float m_beta;
	/** Gesture anchor: the down point, or the midpoint of a pinch. */
	protected float m_gammaX;
	protected float m_gammaY;

	public BaseViewV3(Context context)
	{
		super(context);
		Init();
	}

	public BaseViewV3(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}

	public BaseViewV3(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		Init();
	}

	protected void Init()
	{
		m_uiEnabled = true;
	}

	public void SetUIEnabled(boolean enabled)
	{
		m_uiEnabled = enabled;
	}

	/**
	 * Always consumes the event, so touches do not pass through to views behind it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(!m_uiEnabled)
		{
			// A disabled view still consumes the touch, so nothing reaches the views behind it and
			// no gesture starts.
			return true;
		}
		switch(event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				m_downX = event.getX();
				m_downY = event.getY();
				OddDown(event);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// Only pointers 0 and 1 are read. A third finger going down restarts the pinch
				// from the first two fingers.
				m_downX1 = event.getX(0);
				m_downY1 = event.getY(0);
				m_downX2 = event.getX(1);
				m_downY2 = event.getY(1);
				EvenDown(event);
				break;
			case MotionEvent.ACTION_MOVE:
				// Any move with two or more fingers down is a pinch, even after one of them has
				// lifted and another stays.
				if(event.getPointerCount() > 1)
				{
					EvenMove(event);
				}
				else
				{
					OddMove(event);
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				EvenUp(event);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				OddUp(event);
				break;
		}
		return true;
	}

	protected abstract void OddDown(MotionEvent ev);

	protected abstract void OddMove(MotionEvent ev);

	protected abstract void OddUp(MotionEvent ev);

	protected abstract void EvenDown(MotionEvent ev);

	protected abstract void EvenMove(MotionEvent ev);

	protected abstract void EvenUp(MotionEvent ev);

	/**
	 * Start of a move from (x, y).
	 */
	protected void Init_M_Data(ShapeEx target, float x, float y)
	{
		m_gammaX = x;
		m_gammaY = y;
		m_oldX = target.m_x;
		m_oldY = target.m_y;
	}

	/**
	 * Moves the shape by how far the finger went from the start point.
	 */
	protected void Run_M(ShapeEx target, float x, float y)
	{
		// Worked from the start values instead of adding each step, so rounding does not build up.
		// For example, a shape at x 100 and a finger going from 50 to 80 gives 130.
		target.m_x = x - m_gammaX + m_oldX;
		target.m_y = y - m_gammaY + m_oldY;
	}

	/**
	 * Start of a pinch: the midpoint anchors the move, the span and scale the zoom, the angle the
	 * turn.
	 */
	protected void Init_ZM_Data(ShapeEx target, float x1, float y1, float x2, float y2)
	{
		Init_M_Data(target, (x1 + x2) / 2f, (y1 + y2) / 2f);
		m_delta = ImageUtils.Spacing(x1 - x2, y1 - y2);
		m_oldScaleX = target.m_scaleX;
		m_oldScaleY = target.m_scaleY;
		// Angle from the first finger to the second, in the range -180..180.
		m_beta = (float)Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
		m_oldDegree = target.m_degree;
	}

	/**
	 * Pinch without rotation: zooms about the start midpoint and moves with the midpoint.
	 */
	protected void Run_NCZM(ShapeEx target, float x1, float y1, float x2, float y2)
	{
		float delta = ImageUtils.Spacing(x1 - x2, y1 - y2);
		// A zero span at the start or now would divide by zero or shrink the shape to nothing, so
		// the scale keeps its value. The move below still applies.
		if(m_delta > 0 && delta > 0)
		{
			float scale = delta / m_delta;
			// No rotation here: m_beta is kept but m_degree is never changed.
			target.m_scaleX = m_oldScaleX * scale;
			target.m_scaleY = m_oldScaleY * scale;
		}
		Run_M(target, (x1 + x2) / 2f, (y1 + y2) / 2f);
	}
}
