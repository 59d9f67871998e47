/*
 * Runs a visible countdown on the main thread. The caller sets the length in milliseconds and,
 * optionally, the preview geometry and a listener, then calls show(). That starts a one-second
 * tick that lowers the remaining time and redraws the number, and at the end dismisses the dialog
 * and fires the listener. setPosition has to be called before the first show(), because onCreate
 * reads centerY only once, when the content is built; without it the number is centred on the
 * screen.
 */
package com.elnenor.kidscamera.camera.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;

/**
 * Full-screen, see-through countdown before a shot: shows the seconds left (3, 2, 1 for 3000 ms)
 * in the middle of the preview, one a second, then closes and tells the listener.
 */
public class FullScreenTimeDialog extends Dialog {
    private static final long STEP = 1000;

    /**
     * Posts to the main looper, so each tick updates the views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView numberView;
    private int maxNumber;
    private int remain;
    /**
     * -1 means setPosition was not called, and onCreate then centres the number.
     */
    private int centerY = -1;
    private CountDownListener countDownListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remain -= STEP;
            // Example with 3000 ms: the ticks leave 2000, 1000 and 0, so the dialog closes on the
            // third tick, three seconds after show().
            if (remain <= 0) {
                dismiss();
                if (countDownListener != null) {
                    countDownListener.countDownFinish();
                }
            } else {
                showNumber();
                handler.postDelayed(this, STEP);
            }
        }
    };

    public FullScreenTimeDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    /*倒计时总时长（毫秒）*/
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * Puts the number in the middle of the preview: the preview is screenWidth * curRatio high
     * (the whole screen when full) and sits below the top bar as the camera page places it.
     */
    public void setPosition(float curRatio, float screenRatio, int screenWidth, int screenHeight) {
        float unit = getContext().getResources().getDimension(R.dimen.x90);
        float top;
        int previewHeight;
        if (curRatio > 16f / 9) {
            top = 0;
            previewHeight = screenHeight;
        } else {
            // Example: width 1080 and ratio 4/3 give 1440, capped at the screen height when that
            // is smaller.
            previewHeight = Math.min(screenHeight, (int) (screenWidth * curRatio));
            if (screenRatio > 16f / 9) {
                top = curRatio == 1 ? 2 * unit : unit;
            } else {
                top = curRatio == 1 ? unit : 0;
            }
        }
        centerY = (int) (top + previewHeight / 2f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        numberView = new TextView(getContext());
        numberView.setTextColor(Color.WHITE);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.x180));
        numberView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (centerY >= 0) {
            lps.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // The top margin is centerY minus another dimension, so the text box starts that far
            // above the computed centre.
            lps.topMargin = (int) (centerY - getContext().getResources().getDimension(R.dimen.x136));
        } else {
            lps.gravity = Gravity.CENTER;
        }
        root.addView(numberView, lps);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The back key does not stop the countdown.
        setCancelable(false);
    }

    @Override
    public void show() {
        // super.show() comes first because the first show runs onCreate, which creates numberView
        // before showNumber uses it.
        super.show();
        remain = maxNumber;
        showNumber();
        handler.postDelayed(tick, STEP);
    }

    private void showNumber() {
        // Rounds up to whole seconds: 2500 ms left shows 3, 1500 shows 2 and 500 shows 1.
        numberView.setText(String.valueOf((remain + STEP - 1) / STEP));
    }

    public interface CountDownListener {
        void countDownFinish();
    }
}
