/*
 * Wraps a PopupWindow that Builder configures. The builder collects the layout id, size,
 * outside-touch closing, animation, dimming and a dismiss listener, and builder() hands itself to
 * the private constructor, which inflates the layout and sets up the window once. showAtLocation
 * dims the host window before showing. Any dismissal, whether by dismiss(), an outside touch or
 * back, runs the window's dismiss listener, which restores full opacity and then tells the
 * caller's listener. Dimming works only when the context is an Activity.
 */
package frame.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow made by Builder from a layout. While it is shown the screen behind is dimmed unless
 * isChangeBg(false) was given.
 */
public class CustomPopupWindow
{
	private static final float DIM_ALPHA = 0.5f;

	private final PopupWindow mPopupWindow;
	private final View mContentView;
	private final Context mContext;
	private final boolean mChangeBg;
	private final OnPopDismissListener mDismissListener;

	private CustomPopupWindow(Builder builder)
	{
		mContext = builder.context;
		mChangeBg = builder.changeBg;
		mDismissListener = builder.dismissListener;
		// Inflated with no parent, so the root's layout params are not applied; the builder's
		// width and height set the size instead.
		mContentView = LayoutInflater.from(mContext).inflate(builder.contentViewId, null);
		// The last argument makes the window focusable only when outside touches close it.
		mPopupWindow = new PopupWindow(mContentView, builder.width, builder.height, builder.outSideCancel);
		if (builder.outSideCancel)
		{
			// A background is needed for touches outside to close the window.
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mPopupWindow.setOutsideTouchable(true);
		}
		// 0 means no animation style was set, so the platform default stays.
		if (builder.animStyle != 0)
		{
			mPopupWindow.setAnimationStyle(builder.animStyle);
		}
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				setBackgroundAlpha(1f);
				if (mDismissListener != null)
				{
					mDismissListener.onDismiss();
				}
			}
		});
	}

	/**
	 * The child of the content view with this id.
	 */
	public View getItemView(int viewId)
	{
		return mContentView.findViewById(viewId);
	}

	public View getContentView()
	{
		return mContentView;
	}

	public PopupWindow getmPopupWindow()
	{
		return mPopupWindow;
	}

	public boolean isShowing()
	{
		return mPopupWindow.isShowing();
	}

	public void setHeight(int height)
	{
		mPopupWindow.setHeight(height);
	}

	public void showAtLocation(View parent, int gravity, int x, int y)
	{
		if (mChangeBg)
		{
			setBackgroundAlpha(DIM_ALPHA);
		}
		mPopupWindow.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss()
	{
		if (mPopupWindow.isShowing())
		{
			mPopupWindow.dismiss();
		}
		// Opacity is restored even when the window had already closed.
		setBackgroundAlpha(1f);
	}

	private void setBackgroundAlpha(float alpha)
	{
		// Nothing changes when dimming is off or the context is not an Activity, since only an
		// Activity's window is dimmed here.
		if (!mChangeBg || !(mContext instanceof Activity))
		{
			return;
		}
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = alpha;
		((Activity) mContext).getWindow().setAttributes(lp);
	}

	/**
	 * Told when the window closes, however it was closed.
	 */
	public interface OnPopDismissListener
	{
		void onDismiss();
	}

	public static class Builder
	{
		private final Context context;
		private int contentViewId;
		/**
		 * Both sizes default to WRAP_CONTENT, and changeBg defaults to true, so the screen is
		 * dimmed unless it is turned off.
		 */
		private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		private boolean outSideCancel;
		private int animStyle;
		private boolean changeBg = true;
		private OnPopDismissListener dismissListener;

		public Builder(Context context)
		{
			this.context = context;
		}

		public Builder setContentView(@LayoutRes int contentViewId)
		{
			this.contentViewId = contentViewId;
			return this;
		}

		public Builder setwidth(int width)
		{
			this.width = width;
			return this;
		}

		public Builder setheight(int height)
		{
			this.height = height;
			return this;
		}

		/**
		 * true: a touch outside (or back) closes the window.
		 */
		public Builder setOutSideCancel(boolean outSideCancel)
		{
			this.outSideCancel = outSideCancel;
			return this;
		}

		public Builder setAnimationStyle(@StyleRes int animStyle)
		{
			this.animStyle = animStyle;
			return this;
		}

		/**
		 * false keeps the screen behind undimmed.
		 */
		public Builder isChangeBg(boolean changeBg)
		{
			this.changeBg = changeBg;
			return this;
		}

		/**
		 * This listener runs after the background has been restored.
		 */
		public Builder setDissmiss(OnPopDismissListener dismissListener)
		{
			this.dismissListener = dismissListener;
			return this;
		}

		public CustomPopupWindow builder()
		{
			return new CustomPopupWindow(this);
		}
	}
}
