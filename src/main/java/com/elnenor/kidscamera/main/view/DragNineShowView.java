/*
 * Grid of nine image cells, built on NineShowView, whose pictures can be reordered by long-press
 * dragging. init adds nine NineShowImageView cells and then a half-transparent ImageView at child
 * index 9 that follows the finger. The view intercepts every touch and handles it in onTouchEvent.
 * Holding a cell for 800 ms, when more than one picture is shown, runs startDrag, which copies the
 * cell into the floating view and hides the cell. Moving then shifts the floating view and
 * highlights the cell under the finger, and releasing swaps the two entries of the list given to
 * setLabelInfoData and reloads both cells. A short tap that never leaves its cell goes to listener
 * as a click.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.utils.BmpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

/**
 * 可接手拖动位置的九布局
 *
 */

public class DragNineShowView extends NineShowView {

    //正在编辑
    protected boolean isEidting;
    /**
     * The same list object passed to setLabelInfoData, so the swaps done in change also reorder
     * the caller's list.
     */
    private List<LabelInfoBean.DataBean> mDataList;
    //被选中的postion
    protected int chosePosition = -1;
    //被点击的position
    protected int readyClickPostion = -1;
    //是否移动出了点击的view
    protected boolean isOutClickView = false;

    /**
     * Created on the thread that builds the view; it is used only to post and cancel the
     * long-press runnable.
     */
    protected Handler handler = new Handler();
    protected Runnable longLickRunnable;

    //上一次触摸的坐标
    int lastX = -1;
    /**
     * -1 means there is no previous point. The first MOVE of a gesture only records its position,
     * so the floating view starts moving on the second MOVE.
     */
    int lastY = -1;

    public DragNineShowView(Context context) {
        super(context);

    }

    public DragNineShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragNineShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        int i = 0;

        //9张图
        for (i = 0; i < 9; i++) {
            NineShowImageView imageView = new NineShowImageView(context);
            imageView.setBackgroundColor(0x00FF00);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPosition(i);
            addView(imageView);
        }

        //暴露出来的手指上的view
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(0x00FF00);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAlpha(0.5f);
        // Added last, so it is child 9 and is drawn above the nine cells.
        addView(imageView);

        // Uses the value readyClickPostion has when the timer fires, which is the cell pressed on
        // ACTION_DOWN.
        longLickRunnable = new Runnable() {
            @Override
            public void run() {
                startDrag(readyClickPostion);
            }
        };
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // While dragging, child 9 is laid out over the chosen cell's box. The box fractions are
        // scaled by frameWidth on both axes, so with left 0.5 and frameWidth 600 the view starts
        // at x 300. When nothing is dragged, child 9 gets zero size.
        if (chosePosition != -1) {
            View child = getChildAt(9);
            child.layout((int) (currentBoxf[chosePosition].left * frameWidth), (int) (currentBoxf[chosePosition].top * frameWidth), (int) ((currentBoxf[chosePosition].left + currentBoxf[chosePosition].width) * frameWidth)
                    , (int) ((currentBoxf[chosePosition].top + currentBoxf[chosePosition].height) * frameWidth));
        } else {
            View child = getChildAt(9);
            child.layout(0, 0, 0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the cells, so all gestures are handled by this view's
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int tempX = (int) event.getX();
        int tempY = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isEidting) {
                    // -1 here means the press missed every cell, so no tap and no long press can
                    // follow from this gesture.
                    readyClickPostion = isInRange(tempX, tempY);
                    if (readyClickPostion != -1) {
                        isOutClickView = false;
                        // With a single picture there is nothing to swap, so no long-press timer
                        // starts and only taps work.
                        if (picNumber > 1) {
                            handler.postDelayed(longLickRunnable, 800);
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (lastX != -1 && lastY != -1) {
                    int offx = tempX - lastX;
                    int offy = tempY - lastY;

                    // The floating copy moves by the offset since the last event, and only the
                    // cell under the finger is marked as chosen.
                    if (isEidting) {
                        getChildAt(9).offsetLeftAndRight(offx);
                        getChildAt(9).offsetTopAndBottom(offy);
                        int inRange = isInRange(tempX, tempY);
                        for (int i = 0; i < 9; i++) {
                            if (inRange != i) {
                                ((NineShowImageView) getChildAt(i)).setIsChose(false);
                            } else {
                                ((NineShowImageView) getChildAt(i)).setIsChose(true);
                            }
                        }
                    } else {
                        // Leaving the pressed cell before the timer fires cancels the long press.
                        // Through isOutClickView it also cancels the tap, even if the finger comes
                        // back.
                        if (readyClickPostion != -1 && readyClickPostion != isInRange(tempX, tempY)) {
                            isOutClickView = true;
                            handler.removeCallbacks(longLickRunnable);
                        }
                    }
                    lastX = tempX;
                    lastY = tempY;
                } else {
                    lastX = (int) event.getX();
                    lastY = (int) event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isEidting) {
                    // Swaps with the cell under the finger; nothing is swapped outside every cell
                    // or on the starting cell. endDrag then restores the normal state.
                    change(isInRange(tempX, tempY));
                    endDrag();
                } else {
                    handler.removeCallbacks(longLickRunnable);
                    if (readyClickPostion != -1 && readyClickPostion == isInRange(tempX, tempY) && !isOutClickView) {
                        onClick(readyClickPostion);
                    }
                }
                lastX = -1;
                lastY = -1;
                break;
            // A cancelled drag is finished the same way as a release, swap included, but a
            // cancelled tap fires no click.
            case MotionEvent.ACTION_CANCEL:
                if (isEidting) {
                    change(isInRange(tempX, tempY));
                    endDrag();
                } else {
                    handler.removeCallbacks(longLickRunnable);
                }
                lastX = -1;
                lastY = -1;
                break;
        }

        // Always true, so the later events of the gesture keep coming to this view.
        return true;
    }

    //让view重新布局
    @Override
    public void refershLayout() {
        requestLayout();
    }

    /**
     * isEidting is set first so that later MOVE events take the drag branch. The relayout then
     * places child 9 over the chosen cell.
     */
    protected void startDrag(int postion) {
        if (postion != -1) {
            isEidting = true;
            chosePosition = postion;
            ((ImageView) getChildAt(9)).setImageBitmap(BmpUtils.getBitmapByView(getChildAt(chosePosition)));
            getChildAt(postion).setVisibility(INVISIBLE);
            refershLayout();
        }
    }

    //结束拖动
    protected void endDrag() {
        // This has to run before chosePosition is reset, because it needs the index of the dragged
        // cell.
        getChildAt(chosePosition).setVisibility(VISIBLE);
        isEidting = false;
        chosePosition = -1;
        Glide.with(getContext()).load("").into(((ImageView) getChildAt(9)));
        for (int i = 0; i < 9; i++) {
            ((NineShowImageView) getChildAt(i)).setIsChose(false);
        }
        refershLayout();
    }

    /**
     * Ignores -1 and does nothing when no listener is set.
     */
    protected void onClick(int position) {
        if (position != -1) {
            if (listener != null) {
                listener.onClick(position);
            }
        }
    }

    //交换选中位置与目标位置的图片
    protected void change(int target) {
        // Nothing happens when no label list was set, or when the drop is outside any cell or on
        // the same cell. After the swap, both cells are reloaded from the reordered list.
        if (mDataList != null && target != -1 && chosePosition != -1 && target != chosePosition) {
            Collections.swap(mDataList, chosePosition, target);

            // After the swap, each cell shows the entry now stored at its own index, so the two
            // pictures trade places.
            Glide.with(getContext()).load(mDataList.get(target).getUrl()).into(((ImageView) getChildAt(target)));
            Glide.with(getContext()).load(mDataList.get(chosePosition).getUrl()).into(((ImageView) getChildAt(chosePosition)));
        }
    }

    /**
     * The picture count and the cell boxes are taken from the list size, so a null list throws
     * here.
     */
    public void setLabelInfoData(List<LabelInfoBean.DataBean> dataList) {
        mDataList = dataList;
        picNumber = mDataList.size();
        currentBoxf = getBoxf(picNumber);
        //数据是后加载的，所以加载完数据后重新布局一次
        requestLayout();
        for (int i = 0; i < picNumber; i++) {
            // URLs ending in .gif are loaded as animated GIFs with the source cached on disk; all
            // others are loaded as still bitmaps.
            boolean isGif=mDataList.get(i).getUrl().endsWith(".gif");
            if (isGif) {
                Glide.with(getContext()).load(mDataList.get(i).getUrl()).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((ImageView) getChildAt(i)));
            } else {
                Glide.with(getContext()).load(mDataList.get(i).getUrl()).asBitmap().into(((ImageView) getChildAt(i)));
            }
        }
    }
}
