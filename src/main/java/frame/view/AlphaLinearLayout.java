/*
 * LinearLayout that drops to the press alpha on touch down and returns to full opacity on release
 * or cancel. It reads only the press alpha, from the same styleable as AlphaImageView.
 */
package frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.elnenor.kidscamera.R;

/**
 * LinearLayout that dims while pressed (attributes as AlphaImageView's).
 */
public class AlphaLinearLayout extends LinearLayout
{
	private float touchAlpha;

	public AlphaLinearLayout(Context context)
	{
		super(context);
		init(context, null);
	}

	public AlphaLinearLayout(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public AlphaLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, @Nullable AttributeSet attrs)
	{
		// 0.4 is used when touchAlpha is not set.
		TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.AlphaImageView);
		touchAlpha = attrArray.getFloat(R.styleable.AlphaImageView_touchAlpha, 0.4F);
		attrArray.recycle();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Dimming happens only while the layout is enabled and clickable. In every case the event
		// goes on to the LinearLayout handling, which still handles clicks and gives the result.
		if (isEnabled() && isClickable())
		{
			switch (event.getActionMasked())
			{
				case MotionEvent.ACTION_DOWN:
					setAlpha(touchAlpha);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					setAlpha(1.0F);
					break;
				default:
					break;
			}
		}
		return super.onTouchEvent(event);
	}
}
