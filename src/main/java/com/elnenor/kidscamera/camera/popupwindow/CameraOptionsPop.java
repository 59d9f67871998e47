/*
 * Shows a popup of camera options: aspect ratio, touch-to-shoot and flash. The constructor stores
 * the current settings and builds the popup through init, which wires the four ratio icons and
 * then calls initTouchAndFlash for the two radio groups. Every user choice is passed to the single
 * OnRatioClickLis. The ratio highlight is set once from the ratio given at construction; later
 * changes come through check, and the flash row can be reset through setFlashCloseState. The
 * constructor also puts the hosting Activity window into hidden-navigation mode and reapplies
 * those flags whenever system UI visibility changes.
 */
package com.elnenor.kidscamera.camera.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.garmevio.gldraw2.RenderHelper;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.CusImageView;
import com.elnenor.kidscamera.camera.view.SingleSelectView;
import com.elnenor.kidscamera.utils.AppToast;

import frame.view.CustomPopupWindow;

public class CameraOptionsPop{
    private CustomPopupWindow mScreenPop;
    private SingleSelectView singleSelectView;
    private float mCurRatio;
    private Context mContext;
    private float mScreenRatio;
    private boolean touchScreenShot;
    private OnRatioClickLis mListener;
    private RelativeLayout screenRl;
    private RadioButton flashClose;
    private View gap;

    /**
     * The context is cast to Activity below, so it must be one. init runs first so the popup
     * exists before the window flags are touched.
     */
    public CameraOptionsPop(Context context, float ratio, float screenRatio, boolean flag, OnRatioClickLis listener){
        mContext=context;
        mCurRatio=ratio;
        mScreenRatio=screenRatio;
        touchScreenShot=flag;
        mListener=listener;
        init(context);
        Window window = ((Activity)mContext).getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // When the bars reappear, for example after the user swipes, this listener hides them
        // again with the full set of layout and fullscreen flags.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN;
                // IMMERSIVE_STICKY exists only from API 19, so older devices get LOW_PROFILE
                // instead.
                if (Build.VERSION.SDK_INT >= 19) {
                    flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }else{
                    flag |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }

                window.getDecorView().setSystemUiVisibility(flag);
            }
        });
    }

    /**
     * Builds the popup with fixed dimension sizes; a touch outside it dismisses it.
     */
    public void init(Context context)  {
        mScreenPop = new CustomPopupWindow.Builder(context)
                .setContentView(R.layout.material_layout_pop_camera_screen)
                .setwidth((int) context.getResources().getDimension(R.dimen.x656))//显示大小
                .setheight((int) context.getResources().getDimension(R.dimen.x326))
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.CameraPopStyle)
                .isChangeBg(false)
                .builder();

        singleSelectView = (SingleSelectView) mScreenPop.getItemView(R.id.ssv_screen_pop);
        CusImageView mRbScreenFull = (CusImageView) mScreenPop.getItemView(R.id.rb_screen_full);
        CusImageView mRbScreen9_16 = (CusImageView) mScreenPop.getItemView(R.id.rb_screen_9_16);
        CusImageView mRbScreen3_4 =  (CusImageView) mScreenPop.getItemView(R.id.rb_screen_3_4);
        CusImageView mRbScreen1_1 = (CusImageView) mScreenPop.getItemView(R.id.rb_screen_1_1);
        mRbScreenFull.setImageRes(R.drawable.camera_ic_screen_full_w,R.drawable.camera_ic_screen_full_y);
        mRbScreen9_16.setImageRes(R.drawable.camera_ic_screen_9_16_w,R.drawable.camera_ic_screen_9_16_y);
        mRbScreen3_4.setImageRes(R.drawable.camera_ic_screen_3_4_w,R.drawable.camera_ic_screen_3_4_y);
        mRbScreen1_1.setImageRes(R.drawable.camera_ic_screen_1_1_w,R.drawable.camera_ic_screen_1_1_y);
        // Ratios are long side over short side. Any value above 16/9 selects the full-screen icon;
        // for example, 2.0 is above about 1.78. The other icons need an exact float match with the
        // same constants the click handlers send, so any other value leaves no icon selected.
        if(mCurRatio > 16f/9f){
            singleSelectView.setSelectedId(R.id.rb_screen_full);
        }else if(mCurRatio == 16f/9f){
            singleSelectView.setSelectedId(R.id.rb_screen_9_16);
        }else if(mCurRatio == 4f/3f){
            singleSelectView.setSelectedId(R.id.rb_screen_3_4);
        }else if(mCurRatio == 1f){
            singleSelectView.setSelectedId(R.id.rb_screen_1_1);
        }
        // The full option sends mScreenRatio, so on a 16:9 screen it would repeat the 9:16 choice.
        // INVISIBLE keeps its layout space so the other icons do not shift.
        if(mScreenRatio == 16f/9f){
            mRbScreenFull.setVisibility(View.INVISIBLE);
        }
        // Selection is not changed here; the listener gets the SingleSelectView and the clicked
        // view and decides whether to select it.
        mRbScreenFull.setOnClickListener(v -> {
            if(mListener != null){
                mListener.onRatioClick(singleSelectView,v,mScreenRatio);
            }
        });
        mRbScreen9_16.setOnClickListener(v -> {
            if(mListener != null){
                mListener.onRatioClick(singleSelectView,v,16f/9f);
            }
        });
        mRbScreen3_4.setOnClickListener(v -> {
            if(mListener != null){
                mListener.onRatioClick(singleSelectView,v,4f/3f);
            }
        });
        mRbScreen1_1.setOnClickListener(v -> {
            if(mListener != null){
                mListener.onRatioClick(singleSelectView,v,1f);
            }
        });
        initTouchAndFlash(context);
    }

    private void initTouchAndFlash(Context context) {
        screenRl = (RelativeLayout) mScreenPop.getItemView(R.id.screen_rl);
        gap = mScreenPop.getItemView(R.id.gap);

        RadioGroup touchRg = (RadioGroup)mScreenPop.getItemView(R.id.touch_rg);
        RadioGroup flashRg = (RadioGroup)mScreenPop.getItemView(R.id.flash_rg);

        // Assumes each group's first child is the "on" button and the second is the "off" button.
        RadioButton touchOpen = (RadioButton)touchRg.getChildAt(0);
        RadioButton touchClose = (RadioButton)touchRg.getChildAt(1);
        // The checked button gets the highlight colour and the other gets white.
        if(touchScreenShot){
            touchOpen.setChecked(true);
            touchOpen.setTextColor(Color.parseColor("#fec934"));
            touchClose.setTextColor(Color.WHITE);
        }else{
            touchClose.setChecked(true);
            touchOpen.setTextColor(Color.WHITE);
            touchClose.setTextColor(Color.parseColor("#fec934"));
        }
        // Only the open button reports to the listener. Choosing close unchecks open inside the
        // RadioGroup, which fires this with false, so both states reach onTouchCheck.
        touchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setTextColor(isChecked?Color.parseColor("#fec934"):Color.WHITE);
                mListener.onTouchCheck(isChecked);
            }
        });
        // Close only recolours itself; its state change is reported through the open button's
        // listener.
        touchClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setTextColor(isChecked?Color.parseColor("#fec934"):Color.WHITE);
            }
        });

        RadioButton flashOpen = (RadioButton)flashRg.getChildAt(0);
        flashClose = (RadioButton)flashRg.getChildAt(1);

        // The flash row always starts on "off", whatever the camera's real flash state is.
        flashClose.setChecked(true);
        flashClose.setTextColor(Color.parseColor("#fec934"));
        // This listener recolours both buttons, because flashClose has no change listener of its
        // own.
        flashOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setTextColor(isChecked?Color.parseColor("#fec934"):Color.WHITE);
                flashClose.setTextColor(!isChecked?Color.parseColor("#fec934"):Color.WHITE);
            }
        });

        // On the front camera, the click shows a message asking the user to switch to the rear
        // camera. It then rechecks close, which unchecks open and fires the recolouring above, and
        // onFlashCheck is not called.
        flashOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!RenderHelper.getCameraHandler().getCamera().isFront()) {
                    mListener.onFlashCheck(true);
                }else{
                    AppToast.getInstance().show("请切换到后置摄像头，再打开闪光灯");
                    flashClose.setChecked(true);
                }

            }
        });

        // A click on close always reports false, even when close was already checked.
        flashClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFlashCheck(false);
            }
        });


    }

    /**
     * Setting close checked unchecks open through the group and fires its recolour listener, so
     * the extra colour set only matters when close was already checked.
     */
    public void setFlashCloseState(){
        flashClose.setChecked(true);
        flashClose.setTextColor(Color.parseColor("#fec934"));
    }

    /**
     * Hides or shows the ratio row and the gap after it, and switches the popup between two fixed
     * heights to match.
     */
    public void screenVisible(boolean isVisible){
        screenRl.setVisibility(isVisible?View.VISIBLE:View.GONE);
        gap.setVisibility(isVisible?View.VISIBLE:View.GONE);
       if(isVisible){
           mScreenPop.setHeight((int) mContext.getResources().getDimension(R.dimen.x324));
       }else{
           mScreenPop.setHeight((int) mContext.getResources().getDimension(R.dimen.x216));
       }
    }

    /**
     * checkId is the view id of one of the ratio icons, such as R.id.rb_screen_3_4.
     */
    public void check(int checkId){
        singleSelectView.setSelectedId(checkId);
    }

    /**
     * Shows the popup at the top of the anchor's window, moved down by a fixed dimension.
     */
    public void show(View ancher){
        mScreenPop.showAtLocation(ancher,Gravity.TOP,0,(int) mContext.getResources().getDimension(R.dimen.x120));
    }

    public void dismiss(){
        mScreenPop.dismiss();
    }

    public interface OnRatioClickLis{
        /**
         * ratio is the value a handler sends: for example, 16f/9f from the 9:16 icon, or the
         * screen ratio from the full icon.
         */
        void onRatioClick(SingleSelectView singleSelectView, View view, float ratio);
        /**
         * Called with true when touch-to-shoot is turned on and false when it is turned off.
         */
        void onTouchCheck(boolean checked);
        /**
         * Called with true only when the rear camera is active, and with false whenever "off" is
         * clicked.
         */
        void onFlashCheck(boolean checked);
    }
}
