/*
 * Image view that changes its own alpha as feedback: the press alpha while a finger is down, full
 * opacity on release or cancel, and, when isUseEnable is set, the disabled alpha after
 * setEnabled(false). The three values come from XML attributes that init reads once.
 */
package frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elnenor.kidscamera.R;

/**
 * 透明度改变ImageView: dims while pressed and, with isUseEnable, while disabled.
 */
public class AlphaImageView extends AppCompatImageView
{
	private float touchAlpha;

	private float disabledAlpha;

	private boolean isEnable = true;

	private boolean isUseEnable;

	public AlphaImageView(Context context)
	{
		super(context);
		init(context, null);
	}

	public AlphaImageView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public AlphaImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, @Nullable AttributeSet attrs)
	{
		// Defaults apply when an attribute is absent or attrs is null: 0.4 on press, 0.2 when
		// disabled, and disabled dimming on.
		TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.AlphaImageView);
		touchAlpha = attrArray.getFloat(R.styleable.AlphaImageView_touchAlpha, 0.4F);
		disabledAlpha = attrArray.getFloat(R.styleable.AlphaImageView_disabledAlpha, 0.2F);
		isUseEnable = attrArray.getBoolean(R.styleable.AlphaImageView_isUseEnable, true);
		attrArray.recycle();
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		isEnable = enabled;
		if (isUseEnable)
		{
			setAlpha(isEnable ? 1.0F : disabledAlpha);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// A disabled view keeps the alpha that setEnabled gave it, so touches no longer change it.
		if (!isEnable)
		{
			return super.onTouchEvent(event);
		}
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
		return super.onTouchEvent(event);
	}
}
