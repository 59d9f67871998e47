/*
 * Creates a DragRecycleView for the adapter, becomes its drag callback and passes it to the
 * subclass's initUi to be placed. A dragged view is scaled up by dragScale when the drag starts.
 * When it ends, the view scales back over duration milliseconds, or, if dropped for deletion, is
 * hidden at once with its scale reset.
 */
package cn.garmevio.recycleview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class DragRecycleViewContainer extends FrameLayout implements DragRecycleView.IDragCallBack{
	protected AbsDragAdapter mAdapter;
	protected DragRecycleView mDragRecycleView;
	protected int duration = 80;
	private float dragScale = 1.07f;

	public DragRecycleViewContainer(@NonNull Context context, AbsDragAdapter adapter) {
		super(context);
		mAdapter = adapter;
		setClipChildren(false);
		mDragRecycleView = new DragRecycleView(getContext(), mAdapter);
		mDragRecycleView.setDragCallBack(this);
		initUi(mDragRecycleView);
	}

	protected abstract void initUi(RecyclerView mDragRecycleView);

	@Override
	public void onDragEnd(View view, boolean shouldDelete) {
		if (shouldDelete) {
			// 该标记注释下为删除操作
			view.setVisibility(INVISIBLE);
			view.setScaleX(1);
			view.setScaleY(1);
		} else {
			view.setVisibility(VISIBLE);
			view.animate().setDuration(duration).scaleX(1).scaleY(1).start();
		}
	}

	@Override
	public void onDragMove(View view) {

	}

	@Override
	public void onDragStart(View view) {
		view.setScaleX(dragScale);
		view.setScaleY(dragScale);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

	}

	public void setDragScale(float dragScale) {
		this.dragScale = dragScale;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
