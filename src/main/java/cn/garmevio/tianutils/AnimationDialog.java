/*
 * Shows a full-screen dialog that cannot be cancelled and plays a frame animation in an
 * AnimationView filling its content. SetData_xhdpi hands the frames to the view and must come
 * before show, because show calls Start, which reads them. The callback passed to the view
 * dismisses the dialog when the sequence ends, then forwards the end and click events to the
 * caller. dismiss clears the view's bitmap and worker thread before the window closes. The margin
 * setters change the view's layout parameters in place.
 */
package cn.garmevio.tianutils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.garmevio.pocolibs.R;

import java.util.ArrayList;

public class AnimationDialog extends FullScreenDlg
{
	/**
	 * Adds nothing to the view's two events, so callers of the dialog implement the same
	 * OnAnimationEnd and OnClick.
	 */
	public static interface Callback extends AnimationView.Callback
	{
	}

	public static class AnimFrameData extends AnimationView.AnimFrameData
	{
		public AnimFrameData()
		{
		}

		public AnimFrameData(Object res, long duration, boolean isStop)
		{
			super(res, duration, isStop);
		}
	}

	protected AnimationView m_view;
	protected Callback m_cb;

	public AnimationDialog(Activity c, Callback cb)
	{
		super(c, R.style.b);
		m_cb = cb;

		setCancelable(false);

		ShareData.InitData(c);

		m_view = new AnimationView(c);
		// -1 is MATCH_PARENT on both axes, so the margin setters shrink the view inward from the
		// full window.
		AddView(m_view, new FrameLayout.LayoutParams(-1, -1));
	}

	protected void ClearAll()
	{
		if(m_view != null)
		{
			m_view.ClearAll();
		}
	}

	public void SetData_xhdpi(ArrayList datas)
	{
		m_view.SetData_xhdpi(datas, new AnimationView.Callback()
		{
			public void OnAnimationEnd()
			{
				// Dismissing first stops the view through ClearAll before the caller reacts to the
				// end.
				dismiss();

				if(m_cb != null)
				{
					m_cb.OnAnimationEnd();
				}
			}

			public void OnClick()
			{
				if(m_cb != null)
				{
					m_cb.OnClick();
				}
			}
		});
	}

	public void SetGravity(int gravity)
	{
		if(m_view != null)
		{
			m_view.SetGravity(gravity);
		}
	}

	public void SetLeftMargin(int margin)
	{
		if(m_view != null)
		{
			ViewGroup.LayoutParams glp = m_view.getLayoutParams();
			// The margin is written into the existing params and then set again, which makes the
			// view lay out again. Params of another type leave the call with no effect.
			if(glp instanceof FrameLayout.LayoutParams)
			{
				((FrameLayout.LayoutParams)glp).leftMargin = margin;
				m_view.setLayoutParams(glp);
			}
		}
	}

	public void SetRightMargin(int margin)
	{
		if(m_view != null)
		{
			ViewGroup.LayoutParams glp = m_view.getLayoutParams();
			if(glp instanceof FrameLayout.LayoutParams)
			{
				((FrameLayout.LayoutParams)glp).rightMargin = margin;
				m_view.setLayoutParams(glp);
			}
		}
	}

	public void SetTopMargin(int margin)
	{
		if(m_view != null)
		{
			ViewGroup.LayoutParams glp = m_view.getLayoutParams();
			if(glp instanceof FrameLayout.LayoutParams)
			{
				((FrameLayout.LayoutParams)glp).topMargin = margin;
				m_view.setLayoutParams(glp);
			}
		}
	}

	public void SetbottomMargin(int margin)
	{
		if(m_view != null)
		{
			ViewGroup.LayoutParams glp = m_view.getLayoutParams();
			if(glp instanceof FrameLayout.LayoutParams)
			{
				((FrameLayout.LayoutParams)glp).bottomMargin = margin;
				m_view.setLayoutParams(glp);
			}
		}
	}

	protected void Start()
	{
		if(m_view != null)
		{
			m_view.Start();
		}
	}

	@Override
	public void dismiss()
	{
		// ClearAll runs before the window goes away, so the worker thread quits and any decoded
		// bitmap is recycled.
		ClearAll();
		super.dismiss();
	}

	@Override
	public void show()
	{
		super.show();
		// Playback starts only after the window is shown, so the first frame's delay counts from
		// when it can be seen.
		Start();
	}
}
