/*
 * Abstract surface view that keeps a logical canvas (m_origin) with an offset and scale, converts
 * points between canvas and screen space, builds a screen matrix for each shape, hit-tests shapes,
 * and routes touches to abstract gesture hooks. onTouchEvent picks a hook from the pointer count
 * and action, and stores the down positions first so the hook can read them. GetShowMatrix,
 * GetShowPos and GetLogicPos all read the same m_origin fields, so changing its offset or scale
 * moves every shape and every coordinate conversion together.
 */
package cn.garmevio.graphics;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.garmevio.imagecore.ProcessorV2;

import java.util.ArrayList;

public abstract class BaseCore extends SurfaceView
{
	///////////////////////////////状态//////////////////////////////////
	protected boolean m_uiEnabled;

	///////////////////////////////////图像属性////////////////////////////////////////
	protected SurfaceHolder m_holder;
	/**
	 * Canvas size, centre, offset (m_x, m_y) and scale used by every coordinate conversion in this
	 * class.
	 */
	public ShapeEx m_origin;
	/**
	 * Starts as a copy of the origin's size and centre.
	 */
	public ShapeEx m_viewport;
	protected ShapeEx m_target;

	////////////////////////////////////临时变量////////////////////////////////////////
	protected float m_gammaX;
	protected float m_gammaY;
	protected float m_beta;
	protected float m_delta;
	protected float m_oldScaleX;
	protected float m_oldScaleY;
	protected float m_downX;
	protected float m_downY;
	protected float m_downX1;
	protected float m_downY1;
	protected float m_downX2;
	protected float m_downY2;
	protected float m_oldX;
	protected float m_oldY;
	protected float m_oldDegree;

	public BaseCore(Context context, int w, int h)
	{
		super(context);

		Init(w, h);
	}

	/**
	 * Runs from the constructor; each centre is half the size, so w = 800 gives centerX 400.
	 */
	protected void Init(int w, int h)
	{
		m_origin = new ShapeEx();
		m_origin.m_w = w;
		m_origin.m_h = h;
		m_origin.m_centerX = m_origin.m_w / 2.0f;
		m_origin.m_centerY = m_origin.m_h / 2.0f;

		m_viewport = new ShapeEx();
		m_viewport.m_w = m_origin.m_w;
		m_viewport.m_h = m_origin.m_h;
		m_viewport.m_centerX = m_origin.m_centerX;
		m_viewport.m_centerY = m_origin.m_centerY;

		m_target = null;

		m_uiEnabled = true;
	}
	public void SetUIEnabled(boolean enabled)
	{
		m_uiEnabled = enabled;
	}

	/////////////////////////////绘图////////////////////////////////////////
	public synchronized void SetHolder(SurfaceHolder holder)
	{
		m_holder = holder;
	}
	public synchronized SurfaceHolder GetHolder()
	{
		return m_holder;
	}

	protected abstract void PostInvalidate();

	//////////////////////////////////手势////////////////////////////////////////
	protected abstract void Move(MotionEvent event);
	protected abstract void MoveScaleRotation(MotionEvent event);
	protected abstract void OddDown(MotionEvent event);
	protected abstract void OddUp(MotionEvent event);
	protected abstract void EvenDown(MotionEvent event);
	protected abstract void EvenUp2(MotionEvent event);
	protected abstract void EvenUp1(MotionEvent event);
	protected abstract void Unknown(MotionEvent event);

	//////////////////////////////获取图层/////////////////////////////////////////
	protected int GetSelectIndex(ArrayList list, float x, float y)
	{
		float[] m = new float[9];
		int count = list.size();
		Matrix mx = new Matrix();
		for(int i = count - 1; i >= 0; --i)
		{
			ShapeEx shape = (ShapeEx)list.get(i);
			GetShowMatrix(mx, shape);
			mx.getValues(m);
			if(ProcessorV2.IsSelectTarget(m, shape.m_w, shape.m_h, x, y))
			{
				return i;
			}
		}

		return -1;
	}

	///////////////////////////////矩阵变换////////////////////////////////////////
	protected void GetShowMatrix(Matrix matrix, ShapeEx shape)
	{
		float[] src = {shape.m_x + shape.m_centerX, shape.m_y + shape.m_centerY};
		float[] dst = new float[2];
		GetShowPos(dst, src);

		matrix.reset();
		// A vertical flip maps y to m_h - y, so the flipped image stays in the same box; with m_h
		// = 100, y = 0 becomes 100.
		if(shape.m_flip == Shape.Flip.VERTICAL)
		{
			float[] values = new float[9];
			values[ 0 ] = 1;
			values[ 1 ] = 0;
			values[ 2 ] = 0;
			values[ 3 ] = 0;
			values[ 4 ] = -1;
			values[ 5 ] = shape.m_h;
			values[ 6 ] = 0;
			values[ 7 ] = 0;
			values[ 8 ] = 1;
			matrix.setValues(values);
		}
		else if(shape.m_flip == Shape.Flip.HORIZONTAL)
		{
			float[] values = new float[9];
			values[ 0 ] = -1;
			values[ 1 ] = 0;
			values[ 2 ] = shape.m_w;
			values[ 3 ] = 0;
			values[ 4 ] = 1;
			values[ 5 ] = 0;
			values[ 6 ] = 0;
			values[ 7 ] = 0;
			values[ 8 ] = 1;
			matrix.setValues(values);
		}
		matrix.postTranslate(dst[0] - shape.m_centerX, dst[1] - shape.m_centerY);
		// The shape's own scale is multiplied by the canvas scale, so zooming the canvas also
		// zooms every shape.
		matrix.postScale(shape.m_scaleX * m_origin.m_scaleX, shape.m_scaleY * m_origin.m_scaleY, dst[0], dst[1]);
		matrix.postRotate(shape.m_degree, dst[0], dst[1]);
	}
	/**
	 * Exact inverse of GetShowPos, working on x,y pairs; an odd trailing element is skipped
	 * because the count is rounded down to even (length 5 gives 4). A zero origin scale yields
	 * infinite results.
	 */
	protected void GetLogicPos(float[] dst, float[] src)
	{
		int count = (src.length / 2) << 1;
		for(int i = 0; i < count; i += 2)
		{
			dst[i] = (src[i] - m_origin.m_x - m_origin.m_centerX) / m_origin.m_scaleX + m_origin.m_centerX;
			dst[i + 1] = (src[i + 1] - m_origin.m_y - m_origin.m_centerY) / m_origin.m_scaleY + m_origin.m_centerY;
		}
	}
	/**
	 * Example: centerX 400, scaleX 2, m_x 10 and src 500 give (500 - 400) * 2 + 10 + 400 = 610,
	 * and GetLogicPos takes 610 back to 500.
	 */
	protected void GetShowPos(float[] dst, float[] src)
	{
		int count = (src.length / 2) << 1;
		for(int i = 0; i < count; i += 2)
		{
			dst[i] = (src[i] - m_origin.m_centerX) * m_origin.m_scaleX + m_origin.m_x + m_origin.m_centerX;
			dst[i + 1] = (src[i + 1] - m_origin.m_centerY) * m_origin.m_scaleY + m_origin.m_y + m_origin.m_centerY;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// While the UI is disabled, touches are still consumed but no hook runs.
		if(m_uiEnabled)
		{
			switch(event.getPointerCount())
			{
				case 1: // 单指
				{
					// With one pointer the raw action carries no pointer index, so it matches the
					// plain constants.
					switch(event.getAction())
					{
						case MotionEvent.ACTION_DOWN:
						{
							m_downX = event.getX();
							m_downY = event.getY();

							OddDown(event);
							break;
						}
						case MotionEvent.ACTION_UP:
						{
							OddUp(event);
							break;
						}
						case MotionEvent.ACTION_MOVE:
						{
							Move(event);
							break;
						}
						default:
						{
							Unknown(event);
							break;
						}
					}

					break;
				}
				// Three or more pointers reach no hook.
				case 2: // 双指
				{
					// The raw action keeps the pointer index bits, so ACTION_POINTER_UP means
					// pointer 0 lifted (EvenUp1) and ACTION_POINTER_2_UP means pointer 1 lifted
					// (EvenUp2); other two-finger actions are ignored.
					switch(event.getAction())
					{
						case MotionEvent.ACTION_POINTER_DOWN:
						case MotionEvent.ACTION_POINTER_2_DOWN:
						{
							m_downX1 = event.getX(0);
							m_downY1 = event.getY(0);
							m_downX2 = event.getX(1);
							m_downY2 = event.getY(1);

							EvenDown(event);
							break;
						}
						case MotionEvent.ACTION_MOVE:
						{
							MoveScaleRotation(event);
							break;
						}
						case MotionEvent.ACTION_POINTER_2_UP:
						{
							EvenUp2(event);
							break;
						}
						case MotionEvent.ACTION_POINTER_UP:
						{
							EvenUp1(event);
							break;
						}
					}

					break;
				}
			}
		}
		else
		{
			return true;
		}
		// Returning true keeps the rest of the gesture coming to this view after the down event.
		return true;
	}
}
