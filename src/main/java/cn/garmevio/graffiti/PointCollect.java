/*
 * Turns raw touch samples into evenly spaced points along a smoothed path. Each sample becomes the
 * control of a quadratic Bezier that runs from the previous end to the midpoint between the
 * previous and the new sample. Points at least the density apart along that curve are returned in
 * one reused list. Optional buffers, once created, collect every produced point and every raw
 * sample. Reset must be called between strokes so the first sample starts fresh.
 */
package cn.garmevio.graffiti;

import android.graphics.PointF;

import cn.garmevio.tianutils.ImageUtils;

import java.util.ArrayList;

public class PointCollect 
{
	protected ArrayList m_points;
	protected ArrayList m_orgPoints;
	protected boolean m_isFirst;
	/**
	 * This list is cleared and returned on every add, so callers must read or copy it before the
	 * next call.
	 */
	protected ArrayList m_new = new ArrayList();
	
	protected float temp_s_x;
	protected float temp_s_y;
	protected float temp_c_x;
	protected float temp_c_y;
	protected float temp_e_x;
	protected float temp_e_y;
	protected float m_d;
	
	public PointCollect()
	{
		SetDensity(2);
		m_isFirst = true;
	}
	
	/** Quadratic Bezier value at t for start s, control c and end e. */
	public static float PB(float s, float c, float e, float t)
	{
		float p = 0;
		p = (1.0f - t) * (1.0f - t) * s + 2 * t * (1.0f - t) * c + t * t * e;
		return p;
	}
	
	protected void AddItem(float x, float y)
	{
		PointF p = new PointF(x, y);
		if(m_points != null) m_points.add(p);
		m_new.add(p);
	}
	
	public ArrayList AddPoint(float px, float py)
	{
		m_new.clear();
		if(m_isFirst == false)
		{
			float cx = (temp_c_x + px) / 2f;
			float cy = (temp_c_y + py) / 2f;
			float spacing = ImageUtils.Spacing(cx - temp_s_x, cy - temp_s_y);
			// Rounds the number of density steps. For example, spacing 4 with m_d 10 gives 0, so
			// the sample is dropped and no state changes.
			int stepCount = (int)(spacing / m_d + 0.5f);
			if(stepCount <= 0) return m_new;
			
			temp_e_x = cx;
			temp_e_y = cy;
			if(stepCount > 1)
			{
				// Samples t in roughly one-pixel steps of chord length and keeps a point only when
				// it is at least m_d from the last kept one. For example, spacing 25 gives t steps
				// of 0.04.
				int maxStepCount = (int)spacing;
				float step = 1f / (float)maxStepCount;
				float s_x = temp_s_x;
				float s_y = temp_s_y;
				for(int i = 1; i < maxStepCount; i ++)
				{
					float x = PB(temp_s_x, temp_c_x, temp_e_x, step * (float)i);
					float y = PB(temp_s_y, temp_c_y, temp_e_y, step * (float)i);
					if(ImageUtils.Spacing(s_x - x, s_y - y) >= m_d)
					{
						AddItem(x, y);
						s_x = x;
						s_y = y;
					}
				}

				// The end is always appended, so a last kept point within half the density of it
				// is removed to avoid near-duplicates.
				if(ImageUtils.Spacing(s_x - temp_e_x, s_y - temp_e_y) < m_d / 2f)
				{
					if(m_new.size() > 0)
					{
						if(m_points != null) m_points.remove(m_points.size() - 1);
						m_new.remove(m_new.size() - 1);	
					}
				}
			}
			AddItem(temp_e_x, temp_e_y);
		}
		else
		{
			m_isFirst = false;
			temp_e_x = px;
			temp_e_y = py;
			AddItem(temp_e_x, temp_e_y);
		}
		
		temp_c_x = px;
		temp_c_y = py;
		// The end becomes the next start and the raw sample the next control, which keeps
		// consecutive curves joined.
		temp_s_x = temp_e_x;
		temp_s_y = temp_e_y;
		if(m_orgPoints != null) m_orgPoints.add(new PointF(px, py));

		return m_new;
	}
	
	/**
	 * Works like AddPoint but has no early return, so even tiny moves advance the state and emit
	 * the midpoint.
	 */
	public ArrayList AddPointNoMin(float px, float py)
	{
		m_new.clear();
		if(m_isFirst == false)
		{
			temp_e_x = (temp_c_x + px) / 2f;
			temp_e_y = (temp_c_y + py) / 2f;
			
			float spacing = ImageUtils.Spacing(temp_e_x - temp_s_x, temp_e_y - temp_s_y);
			int stepCount = (int)(spacing / m_d + 0.5f);
			if(stepCount > 1)
			{
				int maxStepCount = (int)spacing;
				float step = 1f / (float)maxStepCount;
				float s_x = temp_s_x;
				float s_y = temp_s_y;
				for(int i = 1; i < maxStepCount; i ++)
				{
					float x = PB(temp_s_x, temp_c_x, temp_e_x, step * (float)i);
					float y = PB(temp_s_y, temp_c_y, temp_e_y, step * (float)i);
					if(ImageUtils.Spacing(s_x - x, s_y - y) >= m_d)
					{
						AddItem(x, y);
						s_x = x;
						s_y = y;
					}
				}
				if(ImageUtils.Spacing(s_x - temp_e_x, s_y - temp_e_y) < m_d / 2f)
				{
					if(m_new.size() > 0)
					{
						if(m_points != null) m_points.remove(m_points.size() - 1);
						m_new.remove(m_new.size() - 1);	
					}
				}
			}
			AddItem(temp_e_x, temp_e_y);
		}
		else
		{
			m_isFirst = false;
			temp_e_x = px;
			temp_e_y = py;
			AddItem(temp_e_x, temp_e_y);
		}
		temp_c_x = px;
		temp_c_y = py;
		temp_s_x = temp_e_x;
		temp_s_y = temp_e_y;
		if(m_orgPoints != null) m_orgPoints.add(new PointF(px, py));
		

		return m_new;
	}
	
	public void CreateOrgPointsBuffer()
	{
		// Creating a buffer discards any earlier one.
		DestroyOrgPointsBuffer();
		m_orgPoints = new ArrayList();
	}
	
	public void CreatePointsBuffer()
	{
		DestroyPointsBuffer();
		m_points = new ArrayList();
	}
	
	public void DestroyOrgPointsBuffer()
	{
		if(m_orgPoints != null)
		{
			m_orgPoints.clear();
			m_orgPoints = null;
		}
	}
	
	public void DestroyPointsBuffer()
	{
		if(m_points != null)
		{
			m_points.clear();
			m_points = null;
		}
	}
	
	public ArrayList GetOrgPoints()
	{
		return m_orgPoints;
	}
	
	public ArrayList GetPoints()
	{
		return m_points;
	}
	
	public void Reset()
	{
		if(m_points != null) m_points.clear();
		if(m_orgPoints != null) m_orgPoints.clear();
		m_new.clear();
		m_isFirst = true;
	}
	
	public void SetDensity(float density)
	{
		m_d = density;
		// Clamped to at least 1, which keeps the spacing checks meaningful.
		if(m_d < 1) m_d = 1;
	}
}
