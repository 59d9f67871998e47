/*
 * Image view that clips its drawing to a rounded rectangle the size of the view. The clip path is
 * rebuilt on every draw from the current width, height and radius.
 */
package frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.elnenor.kidscamera.R;

/**
 * ImageView drawn with rounded corners (radius from roundRadius, 4dp when not given).
 */
public class RoundImageView extends AppCompatImageView
{
	private final Path mClipPath = new Path();
	private final RectF mRect = new RectF();
	private float mRadius;

	public RoundImageView(Context context)
	{
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// 4dp converted to pixels for this display, e.g. 12px at density 3; used when roundRadius
		// is not set.
		float defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
		TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
		mRadius = attrArray.getDimension(R.styleable.RoundImageView_roundRadius, defaultRadius);
		attrArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int width = getWidth();
		int height = getHeight();
		// A zero radius or an unmeasured view draws without clipping.
		if (mRadius > 0 && width > 0 && height > 0)
		{
			mClipPath.reset();
			mRect.set(0, 0, width, height);
			mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
			// Saving and then restoring the canvas limits the clip to this view's own drawing.
			int save = canvas.save();
			canvas.clipPath(mClipPath);
			super.onDraw(canvas);
			canvas.restoreToCount(save);
		}
		else
		{
			super.onDraw(canvas);
		}
	}
}
