/*
 * Frame layout that switches one area between the content, an empty view and an error view. The
 * children present after inflation are recorded as the content. The empty and error views are
 * inflated on first need, added hidden on top, and then reused. Each show method makes one state
 * visible and hides the other two, skipping views not yet made. The retry listener may be set
 * before or after the error view exists and is applied either way.
 */
package frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.kidscamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of three states over the same place: the content (the children given in the layout),
 * the empty view (emptyLayoutResId, or a plain "no data" view) or the error view (image, text and
 * a tap to retry).
 */
public class KidsStateLayout extends FrameLayout
{
	private final List<View> mContentViews = new ArrayList<>();
	private int mEmptyLayoutResId;
	private View mEmptyView;
	private View mErrorView;
	private ImageView mErrorImage;
	private TextView mErrorText;
	private OnClickListener mRetryListener;

	public KidsStateLayout(Context context)
	{
		this(context, null);
	}

	public KidsStateLayout(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public KidsStateLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.KidsStateLayout);
		// Falls back to the plain empty layout when emptyLayoutResId is absent.
		mEmptyLayoutResId = attrArray.getResourceId(R.styleable.KidsStateLayout_emptyLayoutResId, R.layout.frame_state_empty);
		attrArray.recycle();
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Runs after the XML children are added and before any view made here, so only the
		// declared children count as content; children added in code later are not switched.
		for (int i = 0; i < getChildCount(); i++)
		{
			mContentViews.add(getChildAt(i));
		}
	}

	public void showContentView()
	{
		setContentVisible(true);
		if (mEmptyView != null)
		{
			mEmptyView.setVisibility(GONE);
		}
		if (mErrorView != null)
		{
			mErrorView.setVisibility(GONE);
		}
	}

	public void showEmptyView()
	{
		setContentVisible(false);
		getEmptyLayoutResIdView().setVisibility(VISIBLE);
		if (mErrorView != null)
		{
			mErrorView.setVisibility(GONE);
		}
	}

	public void showErrorView()
	{
		setContentVisible(false);
		if (mEmptyView != null)
		{
			mEmptyView.setVisibility(GONE);
		}
		getErrorView().setVisibility(VISIBLE);
	}

	/**
	 * The empty view (made on first use, hidden until showEmptyView).
	 */
	public View getEmptyLayoutResIdView()
	{
		if (mEmptyView == null)
		{
			// Inflated with this as parent for its layout params but not attached, then added
			// explicitly.
			mEmptyView = LayoutInflater.from(getContext()).inflate(mEmptyLayoutResId, this, false);
			mEmptyView.setVisibility(GONE);
			addView(mEmptyView);
		}
		return mEmptyView;
	}

	public void setErrorText(String text)
	{
		// Creates the error view if needed, so the image and text fields are set before use.
		getErrorView();
		mErrorText.setText(text);
	}

	public void setErrorImage(@DrawableRes int resId)
	{
		getErrorView();
		mErrorImage.setImageResource(resId);
	}

	/**
	 * Called when the error view is tapped.
	 */
	public void setRetryListener(OnClickListener listener)
	{
		mRetryListener = listener;
		// If the error view does not exist yet, getErrorView applies the stored listener when it
		// is made.
		if (mErrorView != null)
		{
			mErrorView.setOnClickListener(listener);
		}
	}

	private View getErrorView()
	{
		if (mErrorView == null)
		{
			mErrorView = LayoutInflater.from(getContext()).inflate(R.layout.frame_state_error, this, false);
			mErrorImage = mErrorView.findViewById(R.id.frame_state_error_image);
			mErrorText = mErrorView.findViewById(R.id.frame_state_error_text);
			mErrorView.setVisibility(GONE);
			if (mRetryListener != null)
			{
				mErrorView.setOnClickListener(mRetryListener);
			}
			addView(mErrorView);
		}
		return mErrorView;
	}

	private void setContentVisible(boolean visible)
	{
		for (View view : mContentViews)
		{
			view.setVisibility(visible ? VISIBLE : GONE);
		}
	}
}
