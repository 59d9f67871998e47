/*
 * The picture is drawn with the base matrix followed by the supp matrix, combined in mDrawMatrix.
 * Each pinch, drag, double tap or setScale changes only the supp matrix and then calls
 * checkAndDisplayMatrix, which pulls the picture back into the view and hands the combined matrix
 * to the ImageView. A layout change or a new picture rebuilds the base matrix. The reported scale
 * comes from the supp matrix alone, so 1 means fitted.
 */
package cn.garmevio.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan for an ImageView: the picture is fitted to the view (base matrix) and the user's
 * zoom and drag go on top of it (supp matrix). Pinch zooms between the minimum and maximum
 * scale, a double tap steps minimum, medium, maximum, and the picture is kept inside the view.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener
{
	public static final float DEFAULT_MAX_SCALE = 3.0f;
	public static final float DEFAULT_MID_SCALE = 1.75f;
	public static final float DEFAULT_MIN_SCALE = 1.0f;

	private final ImageView mImageView;
	private final Matrix mBaseMatrix = new Matrix();
	private final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDrawMatrix = new Matrix();
	private final RectF mDisplayRect = new RectF();
	/**
	 * Scratch array reused by getScale on every call instead of allocating one.
	 */
	private final float[] mValues = new float[9];

	private float mMinScale = DEFAULT_MIN_SCALE;
	private float mMidScale = DEFAULT_MID_SCALE;
	private float mMaxScale = DEFAULT_MAX_SCALE;
	/** When false, a new picture keeps the current zoom and position. */
	private boolean mIsResetMatrix = true;

	private final ScaleGestureDetector mScaleDetector;
	private final GestureDetector mGestureDetector;
	private OnScaleChangedListener mScaleChangeListener;

	public PhotoViewAttacher(ImageView imageView)
	{
		mImageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		// MATRIX scale type makes the ImageView draw with setImageMatrix; with any other type it
		// applies its own fitting and ignores our matrix.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);

		mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener()
		{
			@Override
			public boolean onScale(ScaleGestureDetector detector)
			{
				float factor = detector.getScaleFactor();
				if(Float.isNaN(factor) || Float.isInfinite(factor))
				{
					return false;
				}
				float scale = getScale();
				// A pinch step passes when below maximum or shrinking, and when above minimum or
				// growing: at scale 3 (the maximum) factor 1.1 is refused and 0.9 passes. One step
				// can still overshoot, e.g. 2.9 times 1.1 gives 3.19.
				if((scale < mMaxScale || factor < 1f) && (scale > mMinScale || factor > 1f))
				{
					mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
					checkAndDisplayMatrix();
					if(mScaleChangeListener != null)
					{
						mScaleChangeListener.onScaleChange(getScale());
					}
				}
				return true;
			}
		});

		mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
			{
				// While a pinch is running its focus movement would also arrive as scrolls, so
				// dragging is left out.
				if(mScaleDetector.isInProgress())
				{
					return false;
				}
				// The distances run from the new point back to the old one, hence the negation to
				// move the picture with the finger.
				mSuppMatrix.postTranslate(-distanceX, -distanceY);
				checkAndDisplayMatrix();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e)
			{
				float scale = getScale();
				// With the default scales a double tap steps 1 to 1.75, 1.75 to 3, and 3 back to
				// 1.
				if(scale < mMidScale)
				{
					setScale(mMidScale, e.getX(), e.getY());
				}
				else if(scale < mMaxScale)
				{
					setScale(mMaxScale, e.getX(), e.getY());
				}
				else
				{
					setScale(mMinScale, e.getX(), e.getY());
				}
				return true;
			}
		});
	}

	public float getMinimumScale()
	{
		return mMinScale;
	}

	public float getMediumScale()
	{
		return mMidScale;
	}

	public float getMaximumScale()
	{
		return mMaxScale;
	}

	/**
	 * Sets the maximum scale; the medium scale goes halfway between minimum and maximum.
	 */
	public void setBaseMaxScale(float maxScale)
	{
		// A maximum not above the minimum is ignored; with minimum 1 and maximum 5 the medium
		// becomes 3.
		if(maxScale > mMinScale)
		{
			mMaxScale = maxScale;
			mMidScale = (mMinScale + maxScale) / 2f;
		}
	}

	public void setIsResetMatrix(boolean reset)
	{
		mIsResetMatrix = reset;
	}

	public void setOnScaleChangeListener(OnScaleChangedListener listener)
	{
		mScaleChangeListener = listener;
	}

	public float getScale()
	{
		mSuppMatrix.getValues(mValues);
		// The length of the first column (scale x and skew y) keeps the value independent of any
		// rotation in the matrix.
		return (float)Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X] + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
	}

	/**
	 * Zooms about the view centre; the change is applied at once (there is no animation).
	 */
	public void setScale(float scale, boolean animate)
	{
		setScale(scale, mImageView.getRight() / 2f, mImageView.getBottom() / 2f);
	}

	public void setScale(float scale, float focusX, float focusY)
	{
		if(scale < mMinScale)
		{
			scale = mMinScale;
		}
		else if(scale > mMaxScale)
		{
			scale = mMaxScale;
		}
		float current = getScale();
		if(current > 0)
		{
			// Scaling by the ratio lands exactly on the target: current 1.5 and target 3
			// post-scale by 2. A zero current scale skips the scaling but still re-checks and
			// reports.
			mSuppMatrix.postScale(scale / current, scale / current, focusX, focusY);
		}
		checkAndDisplayMatrix();
		if(mScaleChangeListener != null)
		{
			mScaleChangeListener.onScaleChange(getScale());
		}
	}

	/**
	 * Refits the picture, e.g. after a new one was set; the zoom is kept when reset is off.
	 */
	public void update()
	{
		updateBaseMatrix(mImageView.getDrawable());
		if(mIsResetMatrix)
		{
			// Resetting brings the zoom back to 1 and the pan to 0, so the picture shows as just
			// fitted.
			mSuppMatrix.reset();
		}
		checkAndDisplayMatrix();
	}

	public RectF getDisplayRect()
	{
		Drawable d = mImageView.getDrawable();
		if(d == null)
		{
			return null;
		}
		mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// Drawable bounds mapped into view coordinates; the same RectF is returned each time and
		// overwritten by the next call.
		getDrawMatrix().mapRect(mDisplayRect);
		return mDisplayRect;
	}

	private Matrix getDrawMatrix()
	{
		mDrawMatrix.set(mBaseMatrix);
		// postConcat applies supp after base, so zoom and pan act in view pixels on the already
		// fitted picture.
		mDrawMatrix.postConcat(mSuppMatrix);
		return mDrawMatrix;
	}

	private void updateBaseMatrix(Drawable d)
	{
		// Reset first, so a missing drawable or a zero size leaves the identity.
		mBaseMatrix.reset();
		if(d == null)
		{
			return;
		}
		float viewW = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
		float viewH = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		if(viewW <= 0 || viewH <= 0 || dw <= 0 || dh <= 0)
		{
			return;
		}
		RectF src = new RectF(0, 0, dw, dh);
		RectF dst = new RectF(0, 0, viewW, viewH);
		// CENTER keeps the aspect ratio and centres; a 2000 by 1000 picture in a 1000 by 1000 view
		// becomes 1000 by 500 starting 250 down.
		mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
	}

	/**
	 * Keeps the picture inside the view: centred when smaller than it, edges at the view's edges
	 * otherwise.
	 */
	private void checkAndDisplayMatrix()
	{
		RectF rect = getDisplayRect();
		if(rect != null)
		{
			float viewW = mImageView.getWidth();
			float viewH = mImageView.getHeight();
			float dx = 0, dy = 0;
			if(rect.height() <= viewH)
			{
				// Smaller than the view: centre it, e.g. view 1000 tall, picture 500 tall at top
				// 100 gives dy = 250 - 100 = 150.
				dy = (viewH - rect.height()) / 2 - rect.top;
			}
			else if(rect.top > 0)
			{
				// Taller than the view: a gap above is closed by moving up, a gap below by moving
				// down.
				dy = -rect.top;
			}
			else if(rect.bottom < viewH)
			{
				dy = viewH - rect.bottom;
			}
			if(rect.width() <= viewW)
			{
				dx = (viewW - rect.width()) / 2 - rect.left;
			}
			else if(rect.left > 0)
			{
				dx = -rect.left;
			}
			else if(rect.right < viewW)
			{
				dx = viewW - rect.right;
			}
			// The correction goes into the supp matrix, so the next gesture starts from the
			// corrected position.
			mSuppMatrix.postTranslate(dx, dy);
		}
		mImageView.setImageMatrix(getDrawMatrix());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if(mImageView.getDrawable() == null)
		{
			return false;
		}
		if(event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null)
		{
			// While zoomed in, the parent is told not to intercept, so drags pan the picture; at
			// minimum scale the parent may take the gesture.
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > mMinScale);
		}
		boolean handled = mScaleDetector.onTouchEvent(event);
		// Both detectors must see every event, so the results are combined with |=, which does not
		// skip the second call.
		handled |= mGestureDetector.onTouchEvent(event);
		if(event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)
		{
			// A pinch can leave the scale below minimum; lifting the fingers snaps it back.
			if(getScale() < mMinScale)
			{
				setScale(mMinScale, true);
			}
		}
		return handled;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
	{
		// The zoom and pan are kept here; only the fit to the new bounds is redone.
		if(left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)
		{
			updateBaseMatrix(mImageView.getDrawable());
			checkAndDisplayMatrix();
		}
	}
}
