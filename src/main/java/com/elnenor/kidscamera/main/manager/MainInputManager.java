/*
 * Adapts the comment input bar for the main screen: the pig and bottom containers are hidden while
 * the bar is shown and restored after it is dismissed. show hides them before running the base
 * show. dismiss hides the input area and posts their restore on the application handler 200 ms
 * later. detory cancels that pending restore.
 */
package com.elnenor.kidscamera.main.manager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;

/**
 * 主Activty 的回复评论键盘
 **/
public class MainInputManager extends MyInputManager {

    private FrameLayout mPigContainer;
    private LinearLayout mBottomContainer;

    public MainInputManager(MainActivity mainActivity) {
        super(mainActivity);
        mPigContainer = (FrameLayout) mainActivity.findViewById(R.id.main_bottom_pig_container);
        mBottomContainer = (LinearLayout) mainActivity.findViewById(R.id.main_bottom_container);
    }

    @Override
    public void show() {
        mPigContainer.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mFlInputArea.setVisibility(View.GONE);
        // The containers come back after a 200 ms delay rather than at once; detory removes this
        // same runnable.
        KidsApplication.getInstance().handler.postDelayed(mRunnalbeShowMenu, 200);
    }

    @Override
    public void detory() {
        super.detory();
        KidsApplication.getInstance().handler.removeCallbacks(mRunnalbeShowMenu);
    }

    /**
     * Kept as one field so that removeCallbacks in detory targets the exact instance posted by
     * dismiss.
     */
    private Runnable mRunnalbeShowMenu = new Runnable() {
        @Override
        public void run() {
            mPigContainer.setVisibility(View.VISIBLE);
            mBottomContainer.setVisibility(View.VISIBLE);
        }
    };
}
