/*
 * Shows a floating copy of the dragged view instead of the view itself. onDragStart draws the view
 * into a bitmap, shows it in an overlay ImageView and hides the original. A Handler runnable then
 * moves the overlay every 10 ms to follow the original's screen position and scale. onDragEnd
 * removes the runnable, hides the overlay and clears mDragView.
 */
package cn.garmevio.recycleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.garmevio.tianutils.ShareData;

public abstract class DragRecycleViewContainer2 extends FrameLayout implements DragRecycleView.IDragCallBack{
	protected DragRecycleView mDragRecycleView;
	protected View mDragView;
	protected Handler mHandler;
	protected int centerX, centerY;
	protected ImageView mFakeImageView;
	protected int duration = 80;
	protected float dragScale = 1.07f;

	public DragRecycleViewContainer2(Context context, DragRecycleView adapter) {
		super(context);
		mDragRecycleView = adapter;
		init();
	}

	protected void init() {
		mHandler = new Handler();
		// The overlay rests at the container's centre and refresh offsets it from the screen
		// centre, so placement is right only when the two coincide.
		centerX = ShareData.m_screenWidth / 2;
		centerY = ShareData.m_screenHeight / 2;
		mFakeImageView = new ImageView(getContext());
		mFakeImageView.setVisibility(INVISIBLE);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		addView(mFakeImageView, lp);
		mDragRecycleView.setDragCallBack(this);
	}

	@Override
	public void onDragEnd(View view, boolean shouldDelete) {
		mHandler.removeCallbacks(mRefreshRunnable);
		if (shouldDelete) {
			// 该标记注释下为删除操作
			view.setScaleX(1);
			view.setScaleY(1);
			view.setVisibility(INVISIBLE);
		} else {
			view.setVisibility(VISIBLE);
			view.animate().setDuration(duration).scaleX(1).scaleY(1).start();
		}

		mFakeImageView.setVisibility(GONE);
		mDragView = null;
	}

	@Override
	public void onDragMove(View view) {

	}

	@Override
	public void onDragStart(View view) {
		// 隐藏原控件, 用放大后生成的Bitmap代替显示
		mDragView = view;
		view.setScaleX(dragScale);
		view.setScaleY(dragScale);
		// draw ignores the view's own scale, so the bitmap is unscaled; refresh applies the scale
		// to the overlay instead.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		mFakeImageView.setImageBitmap(bitmap);
		refresh(view);
		mFakeImageView.setVisibility(VISIBLE);
		view.setVisibility(INVISIBLE);

		mHandler.post(mRefreshRunnable);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

	}

	protected void refresh(View view) {
		if (view != null) {
			int pos[] = new int[2];
			view.getLocationOnScreen(pos);
			// 中点坐标
			int x = (int) (pos[0] + (view.getWidth() * view.getScaleX() + 0.5f) / 2);
			int y = (int) (pos[1] + (view.getHeight() * view.getScaleY() + 0.5f) / 2);
			mFakeImageView.setTranslationX(x - centerX);
			mFakeImageView.setTranslationY(y - centerY);
			mFakeImageView.setScaleX(view.getScaleX());
			mFakeImageView.setScaleY(view.getScaleY());
		}

	}

	protected Runnable mRefreshRunnable = new Runnable() {
		@Override
		public void run() {
			if (mDragView != null) {
				refresh(mDragView);
				// Reposts itself only while a drag is active, so clearing mDragView also stops the
				// loop.
				mHandler.postDelayed(mRefreshRunnable, 10);
			}
		}
	};

	public void setDragRecycleView(DragRecycleView dragRecycleView) {
		mDragRecycleView = dragRecycleView;
		dragRecycleView.setDragCallBack(this);
	}

	public void setDragScale(float dragScale) {
		this.dragScale = dragScale;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
