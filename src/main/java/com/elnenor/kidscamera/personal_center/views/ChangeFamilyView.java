/*
 * A text view that animates itself in an endless loop, choosing between two animator resources by
 * a boolean style attribute. initAnimation loads and starts the chosen set, then adds end
 * listeners that start it again. Attach and detach share the mStopped flag. Detaching cancels a
 * running set and raises the flag so the listener does not restart it. Reattaching clears the flag
 * and starts the set again. Only the two-argument constructor sets up any animation.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elnenor.kidscamera.R;

public class ChangeFamilyView extends AppCompatTextView {
    /**
     * Both sets start out as empty objects, so the listeners and the detach check never see null.
     * This holds even when a constructor skips initAnimation or only the other set gets loaded.
     */
    private AnimatorSet animatorSetLeft = new AnimatorSet();
    private AnimatorSet animatorSetRight = new AnimatorSet();
    private Context mContext;
    // true标示是左边
    private boolean isLeftView;
    private boolean mStopped;

    public ChangeFamilyView(Context context){
        super(context);
    }

    public ChangeFamilyView(Context context,AttributeSet attrs){
        super(context,attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.changeFamilyView);

        // Reads index 0 of the styleable. When the attribute is absent, the left animation is
        // used.
        isLeftView = typedArray.getBoolean(0,true);
        typedArray.recycle();
        initAnimation(context);
    }

    public ChangeFamilyView(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    /**
     * 初始化动画
     */
    private void initAnimation(Context context) {
        mContext = context;
        if (isLeftView){
            animatorSetLeft  = (AnimatorSet) AnimatorInflater.loadAnimator(context,R.animator.setanimator_left );
            animatorSetLeft.setTarget(this);
            animatorSetLeft.start();
        }else {
            animatorSetRight = (AnimatorSet) AnimatorInflater.loadAnimator(context,R.animator.setanimator);
            animatorSetRight.setTarget(this);
            animatorSetRight.start();
        }

        // Listeners go on both sets, but only the one that was loaded and started ever ends.
        // Restarting it from onAnimationEnd makes it loop until the view leaves its window or the
        // set is nulled, which the null checks allow for.
        animatorSetLeft.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorSetLeft != null && !mStopped){
                    animatorSetLeft.start();
                }
                super.onAnimationEnd(animation);
            }
        });
        animatorSetRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorSetRight != null && !mStopped){
                    animatorSetRight.start();
                }
                super.onAnimationEnd(animation);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a set that detach cancelled. A first attach does nothing here, because the
        // constructor already started the set.
        if (mStopped) {
            mStopped = false;
            (isLeftView ? animatorSetLeft : animatorSetRight).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        AnimatorSet set = isLeftView ? animatorSetLeft : animatorSetRight;
        if (set.isStarted()) {
            // The flag must be raised before cancel. Cancelling fires onAnimationEnd, and without
            // the flag the listener would start the set again.
            mStopped = true;
            set.cancel();
        }
        super.onDetachedFromWindow();
    }

}
