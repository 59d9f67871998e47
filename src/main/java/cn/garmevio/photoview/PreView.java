/*
 * Displays one bitmap in a custom View that the user can pinch-zoom, double-tap-zoom, drag and
 * fling. What is drawn is the base matrix, which fits and centres the bitmap in the view, followed
 * by the supplementary matrix, which holds the user's zoom and pan; getDrawMatrix rebuilds this
 * product on each call. Touch events feed a ScaleGestureDetector and a GestureDetector. Their
 * callbacks edit mSuppMatrix, call checkMatrixBounds to centre the image or pin it to the view
 * edges, and then invalidate. Animated zooms and flings are Runnables reposted every 16 ms, and
 * mIsZooming stops pinch, scroll, fling and further animated zooms while a zoom animation runs.
 */
package cn.garmevio.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

@Deprecated
public class PreView extends View
{
	/**
	 * Edge states written by checkMatrixBounds: which horizontal edge of the image lies on the
	 * view border, or EDGE_BOTH when the image is no wider than the view and is centred.
	 */
	protected static final int EDGE_NONE = -1;
	protected static final int EDGE_LEFT = 0;
	protected static final int EDGE_RIGHT = 1;
	protected static final int EDGE_BOTH = 2;

	/**
	 * onScale lets a pinch go beyond mMinScale and mMaxScale as far as these rebound limits, and
	 * the touch handler animates back into range when the finger lifts.
	 */
	protected static float DEFAULT_MAX_REBOUND_SCALE = 8.0f;
	protected static float DEFAULT_MAX_SCALE = 4.0f;
	protected static float DEFAULT_MID_SCALE = 2.0f;
	protected static float DEFAULT_MIN_SCALE = 1.0f;
	protected static float DEFAULT_MIN_REBOUND_SCALE = 0.5f;
	/**
	 * Caps the base fit scale when a bitmap smaller than the view is enlarged and mIsFitCenter is
	 * false.
	 */
	protected static float DEFAULT_MAX_BASE_SCALE = 3.0f;

	protected static int DEFAULT_ZOOM_DURATION = 150;

	protected int mZoomDuration = DEFAULT_ZOOM_DURATION;
	protected float mMinScale = DEFAULT_MIN_SCALE;
	protected float mMidScale = DEFAULT_MID_SCALE;
	protected float mMaxScale = DEFAULT_MAX_SCALE;
	protected float mBaseMaxScale = DEFAULT_MAX_BASE_SCALE;
	/**
	 * Focus of the last accepted pinch step, reused as the focus for the snap-back zoom on lift.
	 */
	protected float mLastScaleFocusX;
	protected float mLastScaleFocusY;

	/**
	 * Fits the bitmap into the view; it is rebuilt only by updateBaseMatrix, never by gestures.
	 */
	protected final Matrix mBaseMatrix = new Matrix();

	/**
	 * Scratch matrix overwritten by every getDrawMatrix call.
	 */
	protected final Matrix mDrawMatrix = new Matrix();

	/**
	 * User zoom and pan in view coordinates, so a scale of 1 here means the fitted size.
	 */
	protected final Matrix mSuppMatrix = new Matrix();

	/**
	 * The same instance is returned by getDisplayRect and overwritten on the next call, so callers
	 * must not keep it.
	 */
	protected final RectF mDisplayRect = new RectF();

	/**
	 * Shared scratch values: getScale overwrites them, so any reading taken before a getScale call
	 * is replaced.
	 */
	protected final float[] mMatrixValues = new float[9];

	/**
	 * Starts at EDGE_BOTH, so a parent may intercept drags until the first bounds check has run.
	 */
	protected int mScrollEdge = EDGE_BOTH;

	protected boolean mAllowParentInterceptOnEdge = true;
	/**
	 * Set by a pinch, a second finger, or an image that overhangs both side edges; only
	 * ACTION_DOWN can clear it again.
	 */
	protected boolean mBlockParentIntercept = false;
	protected FlingRunnable mCurrentFlingRunnable;
	protected boolean mIsZooming = false;
	protected boolean mZoomEnabled = true;
	protected boolean mIsFitCenter = false;
	protected Bitmap mBitmap;

	/**
	 * Passed to the click listeners and used to repost the zoom animation.
	 */
	protected View mInstant = this;
	protected ScaleGestureDetector mScaleGestureDetector = new ScaleGestureDetector(getContext(),
			new ScaleGestureDetector.OnScaleGestureListener()
			{
				@Override
				public boolean onScale(ScaleGestureDetector detector)
				{
					// Ignores pinch steps while an animated zoom is also writing mSuppMatrix.
					if(!mIsZooming)
					{
						float scaleFactor = detector.getScaleFactor();
						float focusX = detector.getFocusX();
						float focusY = detector.getFocusY();

						PreView.this.onScale(scaleFactor, focusX, focusY, true);
					}
					return true;
				}

				@Override
				public boolean onScaleBegin(ScaleGestureDetector detector)
				{
					ViewParent parent = getParent();
					if(parent != null)
					{
						// Once a pinch starts, the parent may not intercept, and the flag keeps
						// onScroll from handing the gesture back.
						parent.requestDisallowInterceptTouchEvent(true);
					}
					mBlockParentIntercept = true;
					return true;
				}

				@Override
				public void onScaleEnd(ScaleGestureDetector detector)
				{

				}
			});

	protected GestureDetector mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener()
	{
		@Override
		public boolean onDoubleTap(MotionEvent event)
		{
			try
			{
				float scale = getScale();
				float x = event.getX();
				float y = event.getY();

				// Cycles the zoom level. With mid 2 and max 4, a scale of 1 goes to 2, 2 goes to
				// 4, and 4 goes back to the minimum of 1, each zoom centred on the tap.
				if(scale < getMediumScale())
				{
					setScale(getMediumScale(), x, y, true);
				} else if(scale >= getMediumScale() && scale < getMaximumScale())
				{
					setScale(getMaximumScale(), x, y, true);
				} else
				{
					setScale(getMinimumScale(), x, y, true);
				}
			} catch(ArrayIndexOutOfBoundsException e) {}
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			if(!mIsZooming)
			{
				// Velocities are negated because the scroller works in scroll offsets, which grow
				// as the image moves left or up, the opposite of the finger's direction.
				mCurrentFlingRunnable = new FlingRunnable(getContext());
				mCurrentFlingRunnable.fling(getWidth(), getHeight(), (int)-velocityX, (int)-velocityY);
				post(mCurrentFlingRunnable);
			}
			return true;
		}

		@Override
		public void onLongPress(MotionEvent event)
		{
			super.onLongPress(event);
			if(mLongClickListener != null)
			{
				mLongClickListener.onLongClick(mInstant);
			}
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			// Returning false leaves drags to the pinch or the running animation.
			if(mScaleGestureDetector.isInProgress() || mIsZooming) { return false; }

			// distanceX is the previous position minus the current one, so negating it moves the
			// image with the finger.
			mSuppMatrix.postTranslate(-distanceX, -distanceY);
			checkMatrixBounds();
			invalidate();

			ViewParent parent = getParent();
			if(parent != null)
			{
				if(!mAllowParentInterceptOnEdge || mBlockParentIntercept)
				{
					parent.requestDisallowInterceptTouchEvent(true);
				} else
				{
					// The parent gets the drag back only when the image already touches an edge
					// and the finger keeps pulling away from it. With EDGE_LEFT, a finger moving
					// right gives distanceX <= -1. Movement under one pixel is ignored.
					if(mScrollEdge == EDGE_BOTH
							|| ((mScrollEdge == EDGE_LEFT) && (distanceX <= -1f))
							|| ((mScrollEdge == EDGE_RIGHT) && (distanceX >= 1f)))
					{
						parent.requestDisallowInterceptTouchEvent(false);
					}
				}
			}
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent event)
		{
			if(mOnClickListener != null)
			{
				mOnClickListener.onClick(mInstant);
			}
			return super.onSingleTapConfirmed(event);
		}
	});
	protected OnScaleChangedListener mScaleChangeListener;

	protected OnClickListener mOnClickListener;

	protected OnLongClickListener mLongClickListener;

	public PreView(Context context)
	{
		super(context);
	}

	public void resetAll()
	{
		// Drops all user zoom and pan but keeps the base fit.
		resetMatrix();
		invalidate();
	}

	protected void resetMatrix()
	{
		mSuppMatrix.reset();
		// With the supplementary matrix reset, the image sits at its base fit, and this call
		// refreshes mScrollEdge for that position.
		checkMatrixBounds();
	}

	/**
	 * 是否父类可获得事件
	 */
	public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge)
	{
		mAllowParentInterceptOnEdge = allowParentInterceptOnEdge;
	}

	/**
	 * 最大缩放比例
	 */
	public void setBaseMaxScale(float maxScale)
	{
		this.mBaseMaxScale = maxScale;
	}

	/**
	 * 渲染图片
	 */
	public void setBitmap(Bitmap bitmap)
	{
		mBitmap = bitmap;
		// Does nothing until the view has a size; onSizeChanged rebuilds the base later.
		// mSuppMatrix is not reset, so the previous zoom and pan carry over to the new bitmap.
		updateBaseMatrix(mBitmap);
		invalidate();
	}

	public void setIsFitCenter(boolean isFitCenter)
	{
		this.mIsFitCenter = isFitCenter;
		if(mBitmap != null)
		{
			updateBaseMatrix(mBitmap);
			resetMatrix();
			invalidate();
		}
	}

	/**
	 * 设置长按事件
	 */
	public void setLongClickListener(OnLongClickListener longClickListener)
	{
		mLongClickListener = longClickListener;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void setOnClickListener(OnClickListener onClickListener)
	{
		mOnClickListener = onClickListener;
	}

	/**
	 * 指定缩放比例
	 */
	public void setScale(float scale)
	{
		setScale(scale, false);
	}

	/**
	 * 指定缩放比例；和焦点
	 */
	public void setScale(float scale, float focalX, float focalY, boolean animate)
	{
		// The request is ignored when it equals the current scale, and is clamped to [mMinScale,
		// mMaxScale]. The immediate path replaces the whole supplementary matrix, dropping any
		// pan, and an animated request is dropped while another zoom is running.
		if(scale != getScale())
		{
			if(scale < mMinScale)
			{
				scale = mMinScale;
			}

			if(scale > mMaxScale)
			{
				scale = mMaxScale;
			}

			if(animate)
			{
				if(!mIsZooming)
				{
					post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
				}
			} else
			{
				mSuppMatrix.setScale(scale, scale, focalX, focalY);
				checkMatrixBounds();
				invalidate();
			}
		}
	}

	/**
	 * 指定缩放比例(中心点)
	 */
	public void setScale(float scale, boolean animate)
	{
		// Integer division puts the focus at the view centre, rounded down.
		setScale(scale, (getWidth()) / 2, (getHeight()) / 2, animate);
	}

	/**
	 * 缩放事件
	 */
	public void setScaleChangeListener(OnScaleChangedListener onScaleChangedListener)
	{
		mScaleChangeListener = onScaleChangedListener;
	}

	public void setZoomEnabled(boolean zoomEnabled)
	{
		this.mZoomEnabled = zoomEnabled;
	}

	/**
	 * 检测缩放边界位置
	 */
	protected boolean checkMatrixBounds()
	{
		// Returns false only when there is no bitmap. Otherwise it shifts mSuppMatrix and returns
		// true.
		boolean result = true;
		final RectF rect = getDisplayRect(getDrawMatrix());

		//返回图片大小空值
		if(rect == null) { return false; }

		float deltaX = 0, deltaY = 0;
		final int viewHeight = getHeight();

		//调整y坐标
		if(rect.height() <= viewHeight)
		{
			// An image shorter than the view is centred vertically; otherwise a gap at the top or
			// bottom is closed. Example: view height 1000, image height 600, top 100 gives deltaY
			// = 200 - 100 = 100.
			deltaY = ((viewHeight - rect.height()) / 2) - rect.top;
		} else if(rect.top > 0)
		{
			deltaY = -rect.top;
		} else if(rect.bottom < viewHeight)
		{
			deltaY = viewHeight - rect.bottom;
		}

		//调整x坐标
		final int viewWidth = getWidth();
		// The same rule applies horizontally, and it also records the edge. Example: view width
		// 1080 with the image from 0 to 2000 gives EDGE_LEFT and deltaX 0. An image overhanging
		// both sides gives EDGE_NONE and keeps the parent blocked.
		if(rect.width() <= viewWidth)
		{
			deltaX = ((viewWidth - rect.width()) / 2) - rect.left;
			mScrollEdge = EDGE_BOTH;
		} else if(rect.left >= 0)
		{
			mScrollEdge = EDGE_LEFT;
			deltaX = -rect.left;
		} else if(rect.right <= viewWidth)
		{
			deltaX = viewWidth - rect.right;
			mScrollEdge = EDGE_RIGHT;
		} else
		{
			mScrollEdge = EDGE_NONE;
			mBlockParentIntercept = true;
		}
		// The correction goes into the user matrix, leaving the base fit untouched.
		mSuppMatrix.postTranslate(deltaX, deltaY);
		return result;
	}

	/**
	 * 获取图片的实际大小
	 */
	public RectF getDisplayRect()
	{
		return getDisplayRect(getDrawMatrix());
	}

	/**
	 * 获取图片的实际大小
	 */
	protected RectF getDisplayRect(Matrix matrix)
	{
		RectF rect = null;
		if(mBitmap != null)
		{
			// Maps the bitmap's own bounds into view coordinates; the result is null while no
			// bitmap is set.
			mDisplayRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
			matrix.mapRect(mDisplayRect);
			rect = mDisplayRect;
		}
		return rect;
	}

	/**
	 * 获取当前矩阵
	 */
	protected Matrix getDrawMatrix()
	{
		// The base is applied first and the user matrix after it, so user zoom and pan act on the
		// already fitted image in view pixels.
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		return mDrawMatrix;
	}

	/**
	 * 最大缩放比例
	 */
	public float getMaxScale()
	{
		return mMaxScale;
	}

	/**
	 * 最大缩放比例
	 */
	public float getMaximumScale()
	{
		return mMaxScale;
	}

	/**
	 * 中等缩放比例
	 */
	public float getMediumScale()
	{
		return mMidScale;
	}

	/**
	 * 中等缩放比例
	 */
	public float getMidScale()
	{
		return mMidScale;
	}

	/**
	 * 最小缩放比例
	 */
	public float getMinimumScale()
	{
		return mMinScale;
	}

	/**
	 * 获取缩放比例
	 */
	public float getScale()
	{
		// Reads only the user matrix's X scale, so the result is relative to the fitted size. It
		// also overwrites mMatrixValues.
		mSuppMatrix.getValues(mMatrixValues);
		return mMatrixValues[Matrix.MSCALE_X];
	}

	public float getmBaseMaxScale()
	{
		return mBaseMaxScale;
	}

	public float getmMinScale()
	{
		return mMinScale;
	}

	public void onClose()
	{
		// With the bitmap gone, onDraw draws nothing and getDisplayRect returns null.
		mBitmap = null;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if(mBitmap != null)
		{
			canvas.drawBitmap(mBitmap, getDrawMatrix(), null);
		}
	}

	/**
	 * 缩放事件
	 */
	protected void onScale(float scaleFactor, float focusX, float focusY, boolean checkMatrix)
	{
		// A step is accepted when it does not push further past a rebound limit. At scale 8.2, a
		// factor of 1.1 is rejected but 0.9 is accepted. The listener receives the scale from
		// before this step.
		float scale = getScale();
		if((scale < DEFAULT_MAX_REBOUND_SCALE || scaleFactor < 1f)
				&& (scale > DEFAULT_MIN_REBOUND_SCALE || scaleFactor > 1f))
		{
			mLastScaleFocusX = focusX;
			mLastScaleFocusY = focusY;

			mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);

			if(mScaleChangeListener != null)
			{
				mScaleChangeListener.onScale(scale);
			}

			if(checkMatrix)
			{
				checkMatrixBounds();
			}

			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Rebuilds the base fit for the new size, and it is the first point at which a bitmap set
		// before layout gets one.
		updateBaseMatrix(mBitmap);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		boolean handled = false;
		if(mZoomEnabled)
		{
			switch(ev.getAction() & MotionEvent.ACTION_MASK)
			{
				// A second finger means a pinch, so the parent stays blocked.
				case MotionEvent.ACTION_POINTER_DOWN:
					mBlockParentIntercept = true;
					break;
				// Every gesture starts with the parent blocked. Whether onScroll may release it
				// depends on whether the image touches an edge. Any running fling stops.
				case MotionEvent.ACTION_DOWN:
					ViewParent parent = getParent();
					if(parent != null)
					{
						parent.requestDisallowInterceptTouchEvent(true);
						if(mScrollEdge != EDGE_NONE)
						{
							mBlockParentIntercept = false;
						} else
						{
							mBlockParentIntercept = true;
						}
					}
					cancelFling();
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// On lift, a scale left inside the rebound range animates back to the nearest
					// limit around the last pinch focus.
					if(getScale() < mMinScale)
					{
						if(getDisplayRect() != null)
						{
							post(new AnimatedZoomRunnable(getScale(), mMinScale, mLastScaleFocusX, mLastScaleFocusY));
							handled = true;
						}
					} else if(getScale() > mMaxScale)
					{
						if(getDisplayRect() != null)
						{
							post(new AnimatedZoomRunnable(getScale(), mMaxScale, mLastScaleFocusX, mLastScaleFocusY));
							handled = true;
						}
					}
					break;
			}

			// Both detectors see every event, and the gesture detector's claim returns true at
			// once.
			handled |= mScaleGestureDetector.onTouchEvent(ev);

			if(mGestureDetector.onTouchEvent(ev))
			{
				return true;
			}
		}
		return handled;
	}

	/**
	 * 取消惯性滑动
	 */
	protected void cancelFling()
	{
		if(mCurrentFlingRunnable != null)
		{
			mCurrentFlingRunnable.cancelFling();
			mCurrentFlingRunnable = null;
		}
	}

	/**
	 * 矩阵调整
	 */
	protected void updateBaseMatrix(Bitmap bitmap)
	{
		// Also guards the divisions below against a zero-sized view.
		if(bitmap == null || getWidth() == 0 || getHeight() == 0) {return;}

		final float viewWidth = getWidth();
		final float viewHeight = getHeight();
		final int bitmapWidth = bitmap.getWidth();
		final int bitmapHeight = bitmap.getHeight();

		mBaseMatrix.reset();

		final float widthScale = viewWidth / bitmapWidth;
		final float heightScale = viewHeight / bitmapHeight;

		float scale;
		// Larger bitmaps shrink to fit, never enlarging. Example: view 1080x1920 with bitmap
		// 2160x1920 gives min(0.5, 1) = 0.5. Smaller ones grow: for bitmap 270x240 the scales are
		// 4 and 8, giving 4 with fit-centre and 3 (mBaseMaxScale) otherwise.
		if(widthScale < 1 || heightScale < 1)
		{
			scale = Math.min(1.0f, Math.min(widthScale, heightScale));
		} else
		{
			if(mIsFitCenter)
			{
				scale = Math.min(widthScale, heightScale);
			} else
			{
				scale = Math.min(mBaseMaxScale, Math.min(widthScale, heightScale));
			}
		}

		mBaseMatrix.postScale(scale, scale);
		// Centres the scaled bitmap in the view.
		mBaseMatrix.postTranslate((viewWidth - (bitmapWidth * scale)) / 2F, (viewHeight - (bitmapHeight * scale)) / 2F);
	}

	/**
	 * Zooms from one scale to another over mZoomDuration ms on a linear curve, moving the
	 * translation straight towards its bounds-corrected end. The constructor sets mIsZooming, so
	 * an instance should only be created when it will be posted.
	 */
	protected class AnimatedZoomRunnable implements Runnable
	{
		private PreView view = PreView.this;

		private final long startTime;
		private final float startX;
		private final float startY;
		private final float targetScale;
		private final float startScale;
		private final float endX;
		private final float endY;

		private Interpolator interpolator = new LinearInterpolator();

		public AnimatedZoomRunnable(final float currentScale, final float targetScale, final float focalX, final float focalY)
		{
			mIsZooming = true;

			startTime = System.currentTimeMillis();

			this.startScale = currentScale;
			this.targetScale = targetScale;

			// Saves the current user matrix, applies the full zoom and bounds correction to learn
			// the end translation, then restores the saved values. checkMatrixBounds does not
			// touch mMatrixValues, so the restore is exact.
			PreView.this.mSuppMatrix.getValues(mMatrixValues);
			startX = mMatrixValues[Matrix.MTRANS_X];
			startY = mMatrixValues[Matrix.MTRANS_Y];

			float dParam = targetScale / currentScale;
			mSuppMatrix.postScale(dParam, dParam, focalX, focalY);
			checkMatrixBounds();
			float[] ffs = new float[9];
			mSuppMatrix.getValues(ffs);
			endX = ffs[Matrix.MTRANS_X];
			endY = ffs[Matrix.MTRANS_Y];
			mSuppMatrix.setValues(mMatrixValues);
		}

		public boolean isEqualOfFloat(float f1, float f2)
		{
			float f = Math.abs(f1 - f2);
			double delta = 0.00001;
			return f < delta;
		}

		@Override
		public void run()
		{
			// Progress as a fraction of the duration, capped at 1.
			float t = Math.min(1.0f, ((System.currentTimeMillis()
					- startTime) * 1.0f) / view.mZoomDuration);

			float realFactor = interpolator.getInterpolation(t);
			view.mSuppMatrix.getValues(view.mMatrixValues);
			// Ratio of the interpolated target scale to the current one. Example: start 1, target
			// 2, halfway means 1.5, so a current scale of 1.2 gives 1.25. Scaling about the
			// matrix's own translation point leaves that translation unchanged, and bounds checks
			// are skipped mid-animation.
			float factor = (startScale + (targetScale - startScale) * realFactor) / view.getScale();
			view.onScale(factor, view.mMatrixValues[Matrix.MTRANS_X], view.mMatrixValues[Matrix.MTRANS_Y], false);

			float currentX = startX + ((endX - startX) * realFactor);
			float currentY = startY + ((endY - startY) * realFactor);

			// mMatrixValues still holds the translation, and the scale above did not change it, so
			// this moves the image exactly onto the interpolated path.
			float deltaX = currentX - view.mMatrixValues[Matrix.MTRANS_X];
			float deltaY = currentY - view.mMatrixValues[Matrix.MTRANS_Y];

			view.mSuppMatrix.postTranslate(deltaX, deltaY);

			// Reposts every 16 ms. The last frame sets the exact target scale and end translation,
			// clears mIsZooming, and then applies the bounds and calls the listener.
			if(realFactor < 1f)
			{
				view.mInstant.postDelayed(this, 16);
			} else
			{
				view.mSuppMatrix.setScale(targetScale, targetScale);
				view.mSuppMatrix.postTranslate(endX, endY);
				//cancel zoom flag
				view.mIsZooming = false;

				view.checkMatrixBounds();
				if(mScaleChangeListener != null)
				{
					mScaleChangeListener.onScale(targetScale);
				}
			}

			view.invalidate();
		}
	}

	/**
	 * Runs an OverScroller in scroll-offset coordinates, where the offset is the negated display
	 * left and top, and applies each frame's offset change as a reverse translation of the user
	 * matrix.
	 */
	protected class FlingRunnable implements Runnable
	{
		private int lastX;
		private int lastY;
		private PreView view = PreView.this;
		private final OverScroller scroller;

		public FlingRunnable(Context context)
		{
			scroller = new OverScroller(context);
		}

		public void cancelFling()
		{
			scroller.forceFinished(true);
		}

		public void fling(int viewWidth, int viewHeight, int velocityX, int velocityY)
		{
			final RectF rect = view.getDisplayRect();
			if(rect == null) { return; }

			final int startX = Math.round(-rect.left);
			final int minX, maxX, minY, maxY;

			// An axis scrolls only when the image is larger than the view. Example: width 2000,
			// view 1080, left -300 gives start 300 and range 0 to 920. Otherwise the axis is
			// locked at its start.
			if(viewWidth < rect.width())
			{
				minX = 0;
				maxX = Math.round(rect.width() - viewWidth);
			} else
			{
				minX = maxX = startX;
			}

			final int startY = Math.round(-rect.top);
			if(viewHeight < rect.height())
			{
				minY = 0;
				maxY = Math.round(rect.height() - viewHeight);
			} else
			{
				minY = maxY = startY;
			}

			lastX = startX;
			lastY = startY;
			// The fling is skipped when both offsets already equal their maximum, which includes
			// the case where neither axis can move.
			if(startX != maxX || startY != maxY)
			{
				scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
			}
		}

		@Override
		public void run()
		{
			// Once finished, which includes a cancelled or never-started fling, horizontal edges
			// within one pixel of the border are snapped onto it. Vertical snapping is left to
			// checkMatrixBounds.
			if(scroller.isFinished()) {
				// snap edges that are within one pixel of the view border
				final RectF rect = view.getDisplayRect();
				if(rect != null)
				{
					float dx = 0;
					float dy = 0;
					if(rect.left > -1f && rect.left < 1f)
					{
						dx = -rect.left;
					} else
					{
						if(rect.right > view.getWidth() - 1 && rect.right < view.getWidth() + 1)
						{
							dx = view.getWidth() - rect.right;
						}
					}
					view.mSuppMatrix.postTranslate(dx, dy);
					view.checkMatrixBounds();
					view.invalidate();
				}
				return;
			}

			if(scroller.computeScrollOffset())
			{
				final int newX = scroller.getCurrX();
				final int newY = scroller.getCurrY();
				// lastX - newX is the negated offset change, moving the image opposite to the
				// scroll.
				view.mSuppMatrix.postTranslate(lastX - newX, lastY - newY);
				view.invalidate();
				lastX = newX;
				lastY = newY;
				// The loop stops once computeScrollOffset returns false.
				view.postDelayed(this, 16);
			}
		}
	}

	/**
	 * Receives the user-matrix scale, relative to the fitted size.
	 */
	public interface OnScaleChangedListener
	{
		/**
		 * 缩放回调
		 *
		 * @param scale 当前缩放比例
		 */
		void onScale(float scale);
	}
}
