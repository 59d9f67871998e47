package com.elnenor.kidscamera.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;

/**
 * Plays a frame animation while moving a square image from the bottom-left to the top-right over
 * the animator's run.
 */
public class LikeView extends FrameLayout{
    private boolean isRuning;
    private float runingFloat;
    protected int frameHeight;
    protected int frameWidth;
    private ImageView imageView;
    private ValueAnimator mVaMoving;
    private AnimationDrawable drawable;
    private int imgSize = 100;

    public LikeView(Context context) {
        super(context);
        init(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        imageView = new ImageView(context);
        imageView.setBackgroundColor(0x0000ff00);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.like_anim);
        drawable = (AnimationDrawable) imageView.getDrawable();
        addView(imageView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // A 200px fallback applies only on an AT_MOST axis; EXACTLY and UNSPECIFIED both use the
        // spec size.
        int defaultSpec = 200;
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            frameWidth = defaultSpec;
            frameHeight = defaultSpec;
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            frameWidth = defaultSpec;
            frameHeight = hSpecSize;
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            frameWidth = wSpecSize;
            frameHeight = defaultSpec;
        } else {
            frameWidth = wSpecSize;
            frameHeight = hSpecSize;
        }
        setMeasuredDimension(frameWidth, frameHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (!isRuning) {
            // When idle, the image is laid out with zero size, which hides it.
            imageView.layout(0, 0, 0,0);
        } else {
            imageView.layout(getLayoutLeft(), getLayoutTop(), getLayoutLeft() + imgSize, getLayoutTop() + imgSize);

        }
    }

    /**
     * x grows from 0 to frameWidth−imgSize while y shrinks from frameHeight−imgSize to 0. For
     * example, at 0.5 with a 200 frame and imgSize 100, the image sits at (50, 50).
     */
    private int getLayoutLeft() {
        return (int) ((frameWidth - imgSize) * runingFloat);
    }

    private int getLayoutTop() {
        return (int) ((frameHeight - imgSize) * (1 - runingFloat));
    }


    public void start() {
        //cancel last ValueAnimator stat
        if (mVaMoving != null) {
            if (mVaMoving.isRunning()) {
                mVaMoving.cancel();
            }
        }
        PLog.e("fuck", "frameWidth: " + frameWidth + "frameHeight: " + frameHeight);
        // The animator and its listeners are created once and reused; later calls restart it after
        // cancelling any run still in progress.
        if (mVaMoving == null) {
            //List float scroll from 0 to 1
            mVaMoving = ValueAnimator.ofFloat(0, 1);
            mVaMoving.setDuration(480 * 3);
            mVaMoving.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    runingFloat = (float) animation.getAnimatedValue();
                    // Each animation tick calls requestLayout so onLayout repositions the image.
                    requestLayout();
                }
            });
            mVaMoving.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    drawable.start();
                    isRuning = true;
                    runingFloat = 0;
                    requestLayout();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    drawable.stop();
                    isRuning=false;
                    requestLayout();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    drawable.stop();
                    isRuning=false;
                    requestLayout();
                }
            });
        }
        mVaMoving.start();
    }

    /**
     * Scales from frameWidth, which is 0 until the first measure, so calling this before layout
     * sets imgSize to 0.
     */
    public void setSize(float size){
        imgSize = (int)(frameWidth*size);

    }
}
