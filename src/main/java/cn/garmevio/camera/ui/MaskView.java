package cn.garmevio.camera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent layer over the camera preview that takes the touches and shows the focus ring where
 * the user tapped until focusing has finished.
 */
public class MaskView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean mShowFocus;
	private float mFocusX;
	private float mFocusY;
	private final float mRadius;

	public MaskView(Context context) {
		this(context, null);
	}

	public MaskView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		float density = context.getResources().getDisplayMetrics().density;
		// 36 dp and 2 dp in pixels. For example, density 3 gives a 108 px ring with a 6 px stroke.
		mRadius = 36 * density;
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2 * density);
		mPaint.setColor(Color.WHITE);
	}

	/**
	 * Shows the focus ring centred on the given view coordinates.
	 */
	public void setFocusLocation(float x, float y) {
		mFocusX = x;
		mFocusY = y;
		mShowFocus = true;
		invalidate();
	}

	/**
	 * Hides the focus ring.
	 */
	public void setFocusFinish() {
		// Only visibility changes here. The last point is kept until the next setFocusLocation.
		mShowFocus = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mShowFocus) {
			canvas.drawCircle(mFocusX, mFocusY, mRadius, mPaint);
		}
	}
}
