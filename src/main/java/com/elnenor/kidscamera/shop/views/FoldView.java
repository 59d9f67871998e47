/*
 * A tappable grid of sticker covers, four per row, that folds between a single-row height and the
 * full height of all rows. setData adds child image views and loads covers into them with Glide.
 * onMeasure takes the height from the fold state, and onLayout places the first row always and the
 * other rows only while isOpen is set. A ValueAnimator runs each fold or unfold: it sets isMoving
 * and isOpen at its start and end and moves movingHeight from 0 to 1 progress, asking for layout
 * on each frame. A listener hears the start and end of each change.
 */
package com.elnenor.kidscamera.shop.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public class FoldView extends RelativeLayout {
    private static final String TAG = "fuck";
    /**
     * True while rows after the first are laid out; it turns on at the start of opening and off
     * only at the end of closing.
     */
    private boolean isOpen = false;
    /**
     * Target state of the latest change; the animator reads it to pick the direction.
     */
    private boolean isToOpen = false;
    private boolean isMoving = false;
    /**
     * Height used by onMeasure while an animation runs.
     */
    protected int movingHeight;
    ValueAnimator va;
    private FlodViewListener listener;
    protected int frameWidth, frameHeight;
    protected int imageSize;
    protected int verticalPadding, horizontalPadding;

    /**
     * Number of rows of four, rounded up from the sticker count.
     */
    protected int columnNumber;

    public FoldView(Context context) {
        super(context);
        init();
    }

    public FoldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FoldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        imageSize = (int) getResources().getDimension(R.dimen.xx_210);
        verticalPadding = (int) getResources().getDimension(R.dimen.xx_6);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                change();
            }
        });
        va = ValueAnimator.ofFloat(0f, 1.0f);
        va.setDuration(300);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isMoving = false;
                if (!isToOpen)
                    isOpen = false;
                if (listener != null) {
                    listener.onChanged(isToOpen, false);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isMoving = true;
                if (isToOpen)
                    isOpen = true;
                if (listener != null) {
                    listener.onChanged(isToOpen, true);
                }
            }
        });
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Progress runs from 0 to 1. Example with 3 rows, imageSize 210 and
                // verticalPadding 6 (max 642, min 210): at 0.5 while opening, (642-210)*0.5+210 =
                // 426; at 0.5 while closing, (210-642)*0.5+642 = 426.
                float precent = (float) animation.getAnimatedValue();

                if (isToOpen)
                    movingHeight = (int) ((getMaxHeight() - getMinHeight()) * precent + getMinHeight());
                else
                    movingHeight = (int) ((getMinHeight() - getMaxHeight()) * precent + getMaxHeight());
                requestLayout();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken by this view, so the child images never get clicks and any tap runs
        // the view's own click listener, which toggles the fold.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        frameWidth = MeasureSpec.getSize(widthMeasureSpec);
        frameHeight = getCurrentHight();
        // The four images sit edge to edge with three equal gaps. Example: width 1080 and
        // imageSize 210 give (1080-840)/3 = 80.
        horizontalPadding = (frameWidth - imageSize * 4) / 3;
        setMeasuredDimension(frameWidth, frameHeight);
    }

    /**
     * Item k goes to row k/4 and column k%4, with left edge (imageSize+horizontalPadding)*column
     * and top edge (imageSize+verticalPadding)*row. Rows after the first are skipped while closed,
     * and their clipped area stays hidden because the height is limited to one row.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < columnNumber; i++) {
            if (i == 0) {
                for (int j = 0; j < 4; j++) {
                    if (i * 4 + j < dateBean.size()) {
                        View item = getChildAt(i * 4 + j);
                        item.layout((imageSize + horizontalPadding) * j, (imageSize + verticalPadding) * i, (imageSize + horizontalPadding) * j + imageSize, (imageSize + verticalPadding) * i + imageSize);
                    }
                }
            } else if (isOpen) {
                for (int j = 0; j < 4; j++) {
                    if (i * 4 + j < dateBean.size()) {
                        View item = getChildAt(i * 4 + j);
                        item.layout((imageSize + horizontalPadding) * j, (imageSize + verticalPadding) * i, (imageSize + horizontalPadding) * j + imageSize, (imageSize + verticalPadding) * i + imageSize);
                    }
                }
            }
        }
    }

    private int getMaxHeight() {
        // Example: 3 rows of 210 with padding 6 give 3*210 + 2*6 = 642.
        return columnNumber * imageSize + (columnNumber - 1) * verticalPadding;
    }

    private int getMinHeight() {
        return imageSize;
    }

    private int getCurrentHight() {
        return isMoving ? movingHeight : (isOpen ? getMaxHeight() : getMinHeight());
    }

    /**
     * Example: 9 stickers give 9/4 = 2, plus 1 for the remainder, so 3 rows; 8 stickers give
     * exactly 2.
     */
    private void countColumnNumber() {
        columnNumber = (dateBean.size() / 4) + ((dateBean.size() % 4) == 0 ? 0 : 1);
    }

    private List<StaticSticker> dateBean;

    public void setData(final List<StaticSticker> group) {
        dateBean = group;
        countColumnNumber();
        // Only adds the missing children. Extra children from a longer earlier list stay, but
        // onLayout skips them because it stops at dateBean.size().
        if (getChildCount() < group.size()) {
            int addNumber = group.size() - getChildCount();
            for (int i = 0; i < addNumber; i++) {
                NineShowImageView imageView = new NineShowImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPosition(i);
                addView(imageView);
            }
        }
        for (int i = 0; i < dateBean.size(); i++) {
            final ImageView childAt = (ImageView) getChildAt(i);
            // Each cover is decoded at imageSize by imageSize, centre-cropped, and set on the
            // child with the same index as its sticker.
            Glide.with(getContext()).load(dateBean.get(i).getCoverImgUrl()).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<Bitmap>(imageSize, imageSize) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    childAt.setImageBitmap(resource);
                }
            });
        }
        requestLayout();
    }

    public void change() {
        change(!isToOpen);
    }

    /**
     * Ignored while an animation is running, or when the target already matches the last one asked
     * for.
     */
    public void change(boolean toOpen) {
        if (isMoving) return;
        if (isToOpen == toOpen) return;
        isToOpen = toOpen;
        va.start();

    }

    public void setListener(FlodViewListener listener) {
        this.listener = listener;
    }

    public interface FlodViewListener {
        /**
         * 状态改变
         *
         * @param isOpen 是否打开
         * @param start  状态改变的开始或结束 true开始、false结束
         */
        void onChanged(boolean isOpen, boolean start);
    }
}
