/*
 * Builds a fading camera options panel with aspect-ratio buttons, touch-to-shoot and flash radio
 * groups, and a tap area that closes the panel. The constructor inflates the layout and wires
 * every control, and each choice is forwarded to one OnRatioClickLis callback. addOptionsToCamera
 * must run before setOptionsHeight or show, because both cast the layout params to RelativeLayout
 * params. show resizes the panel from the open-pop state and ratios, then fades it in or out
 * depending on isShow, which anim updates.
 */
package com.elnenor.kidscamera.camera.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.garmevio.gldraw2.RenderHelper;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.CusImageView;
import com.elnenor.kidscamera.camera.view.SingleSelectView;
import com.elnenor.kidscamera.utils.AppToast;

import frame.utils.ScreenUtils;

public class CameraOptionsView extends FrameLayout {
    private ObjectAnimator popInAnim;
    private ObjectAnimator popOutAnim;
    /**
     * True from the moment a fade-in starts until a fade-out starts, so it reflects the target
     * state rather than the end of the animation.
     */
    private boolean isShow;
    private SingleSelectView singleSelectView;
    private View otherView_option;
    private OnRatioClickLis mListener;
    /**
     * Read only while the constructor runs, to preselect a ratio button, so later changes to the
     * camera ratio are not reflected here.
     */
    private float mCurRatio;
    private float mScreenRatio;
    private RelativeLayout screenRl;
    /**
     * Kept as a field so setFlashCloseState and the flash listeners can reset the flash choice
     * after construction.
     */
    private RadioButton flashClose;
    private View gap;
    //默认是否开启了触屏拍照
    private boolean touchScreenShot;
    private Context mContext;

    public CameraOptionsView(Context context, float curRatio, float screenRatio, boolean touchScreenShot, OnRatioClickLis mListener) {
        super(context);
        mContext = context;
        mCurRatio = curRatio;
        mScreenRatio = screenRatio;
        this.touchScreenShot = touchScreenShot;
        this.mListener = mListener;
        // Passing this as the root attaches the inflated layout directly to the panel.
        View actView = inflate(context, R.layout.material_layout_pop_camera_screen, this);
        findView(actView);
    }

    private void findView(View actView) {
        otherView_option = actView.findViewById(R.id.otherView_option);
        singleSelectView = actView.findViewById(R.id.ssv_screen_pop);
        CusImageView mRbScreenFull = actView.findViewById(R.id.rb_screen_full);
        CusImageView mRbScreen9_16 = actView.findViewById(R.id.rb_screen_9_16);
        CusImageView mRbScreen3_4 = actView.findViewById(R.id.rb_screen_3_4);
        CusImageView mRbScreen1_1 = actView.findViewById(R.id.rb_screen_1_1);
        screenRl = actView.findViewById(R.id.screen_rl);
        gap = actView.findViewById(R.id.gap);
        RadioGroup touchRg = actView.findViewById(R.id.touch_rg);
        // Assumes each RadioGroup's first child is the "open" option and its second child is the
        // "close" option; any other child order breaks the casts and the meaning.
        RadioButton touchOpen = (RadioButton) touchRg.getChildAt(0);
        RadioButton touchClose = (RadioButton) touchRg.getChildAt(1);
        RadioGroup flashRg = actView.findViewById(R.id.flash_rg);
        RadioButton flashOpen = (RadioButton) flashRg.getChildAt(0);
        flashClose = (RadioButton) flashRg.getChildAt(1);
        initRatioEvent(mRbScreenFull, mRbScreen9_16, mRbScreen3_4, mRbScreen1_1);
        initTouchAndFlash(touchOpen, touchClose, flashOpen, flashClose);
        otherView_option.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is dismissed before the listener is notified, so the callback sees
                // isShow already false.
                dismiss();
                mListener.onClickOtherView();
            }
        });
    }

    public void addOptionsToCamera(RelativeLayout view, int index) {
        // The view must be added first because getLayoutParams is null until a parent assigns
        // RelativeLayout params; a parent of any other type makes the cast below fail.
        view.addView(this, index);
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) getLayoutParams();
        lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lps.height = getOptionsHeight();
        lps.topMargin = (int) mContext.getResources().getDimension(R.dimen.x120);
        setLayoutParams(lps);
        // Starts GONE so that the first show call takes the fade-in branch.
        setVisibility(View.GONE);
    }

    /**
     * 设置高度
     *
     * @param height 高度
     */
    public void setOptionsHeight(int height) {
        // Only valid after addOptionsToCamera, since before that the params are null.
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) getLayoutParams();
        lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lps.height = height;
        setLayoutParams(lps);
    }

    /**
     * 拿到高度
     *
     * @return 高度
     */
    public int getOptionsHeight() {
        // Full screen height minus the x90 dimension; show subtracts a further amount from this
        // base each time, so heights never accumulate across calls.
        return ScreenUtils.getScreenTotalHeight(mContext) - (int) mContext.getResources().getDimension(R.dimen.x90);
    }

    private void initTouchAndFlash(RadioButton touchOpen, RadioButton touchClose, RadioButton flashOpen, RadioButton flashClose) {
        // Only one button in each group is checked and given the highlight color; the other is
        // painted white so the two text colors always match the checked state.
        if (touchScreenShot) {
            touchOpen.setChecked(true);
            touchOpen.setTextColor(Color.parseColor("#fec934"));
            touchClose.setTextColor(Color.WHITE);
        } else {
            touchClose.setChecked(true);
            touchOpen.setTextColor(Color.WHITE);
            touchClose.setTextColor(Color.parseColor("#fec934"));
        }
        touchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setTextColor(isChecked ? Color.parseColor("#fec934") : Color.WHITE);
                // Only touchOpen reports to the listener; choosing touchClose unchecks touchOpen
                // inside the RadioGroup, so this fires with false and the listener still learns
                // about both choices.
                mListener.onTouchCheck(isChecked);
            }
        });
        touchClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setTextColor(isChecked ? Color.parseColor("#fec934") : Color.WHITE);
            }
        });

        //默认是关闭的
        flashClose.setChecked(true);
        flashClose.setTextColor(Color.parseColor("#fec934"));

        flashOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setTextColor(isChecked ? Color.parseColor("#fec934") : Color.WHITE);
                // Both labels are recolored here because flashClose has no checked-change listener
                // of its own.
                flashClose.setTextColor(!isChecked ? Color.parseColor("#fec934") : Color.WHITE);
            }
        });

        flashOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flash is only enabled on the back camera; on the front camera the listener is
                // not called, and re-checking flashClose unchecks flashOpen, which fires the color
                // reset above.
                if (!RenderHelper.getCameraHandler().getCamera().isFront()) {
                    mListener.onFlashCheck(true);
                } else {
                    AppToast.getInstance().show("请切换到后置摄像头，再打开闪光灯");
                    flashClose.setChecked(true);
                }

            }
        });

        flashClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFlashCheck(false);
            }
        });
    }

    private void initRatioEvent(CusImageView mRbScreenFull, CusImageView mRbScreen9_16, CusImageView mRbScreen3_4, CusImageView mRbScreen1_1) {
        mRbScreenFull.setImageRes(R.drawable.camera_ic_screen_full_w, R.drawable.camera_ic_screen_full_y);
        mRbScreen9_16.setImageRes(R.drawable.camera_ic_screen_9_16_w, R.drawable.camera_ic_screen_9_16_y);
        mRbScreen3_4.setImageRes(R.drawable.camera_ic_screen_3_4_w, R.drawable.camera_ic_screen_3_4_y);
        mRbScreen1_1.setImageRes(R.drawable.camera_ic_screen_1_1_w, R.drawable.camera_ic_screen_1_1_y);

        // Exact float comparison against the float values of 16/9 and 4/3, so a ratio such as 1.5
        // matches no branch and leaves no button preselected, while any ratio taller than 16/9
        // selects full screen.
        if (mCurRatio > 1.7777778F) {
            singleSelectView.setSelectedId(R.id.rb_screen_full);
        } else if (mCurRatio == 1.7777778F) {
            singleSelectView.setSelectedId(R.id.rb_screen_9_16);
        } else if (mCurRatio == 1.3333334F) {
            singleSelectView.setSelectedId(R.id.rb_screen_3_4);
        } else if (mCurRatio == 1.0F) {
            singleSelectView.setSelectedId(R.id.rb_screen_1_1);
        }

        // When the screen itself is exactly 16:9, the full-screen option would give the same ratio
        // as 9:16, so it is hidden and keeps its space with INVISIBLE.
        if (mScreenRatio == 1.7777778F) {
            mRbScreenFull.setVisibility(INVISIBLE);
        }

        mRbScreenFull.setOnClickListener(v -> {
            if (mListener != null) {
                // The full-screen button reports the screen's own ratio rather than a fixed
                // constant; the listener gets the SingleSelectView and is responsible for changing
                // the selection.
                mListener.onRatioClick(singleSelectView,v, mScreenRatio);
            }
        });
        mRbScreen9_16.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRatioClick(singleSelectView,v, 1.7777778F);
            }
        });
        mRbScreen3_4.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRatioClick(singleSelectView,v, 1.3333334F);
            }
        });
        mRbScreen1_1.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRatioClick(singleSelectView,v, 1.0F);
            }
        });
    }

    public void setFlashCloseState() {
        flashClose.setChecked(true);
        // The color has to be set by hand because flashClose has no checked-change listener to do
        // it.
        flashClose.setTextColor(Color.parseColor("#fec934"));
    }

    public void screenVisible(boolean visible) {
        // The gap is hidden together with the ratio row so that no empty spacing is left behind.
        screenRl.setVisibility(visible ? VISIBLE : GONE);
        gap.setVisibility(visible ? VISIBLE : GONE);
    }

    public void check(int id) {
        // Expects one of the ratio button ids that initRatioEvent used.
        singleSelectView.setSelectedId(id);
    }

    public void show(boolean isPopOpen, boolean isStickerPopOn, float ratio, float curRatio) {
        // the panel height shrinks by the space taken by whatever pop is currently open
        if (isPopOpen) {
            if (isStickerPopOn) {
                int minus = 0;
                if (ratio > 1.7777778F) {
                    if (curRatio > 1.7777778F) {
                        // On tall screens, the status bar height is added to the deduction
                        // whenever a pop is open.
                        minus = (int) getResources().getDimension(R.dimen.x586) + ScreenUtils.getStatusHeight(mContext);
                    } else {
                        minus = (int) getResources().getDimension(R.dimen.x676) + ScreenUtils.getStatusHeight(mContext);
                    }
                } else {
                    minus = (int) getResources().getDimension(R.dimen.x586);
                }
                setOptionsHeight(getOptionsHeight() - minus);
            } else {
                int minus = 0;
                if (ratio > 1.7777778F) {
                    if (curRatio > 1.7777778F) {
                        minus = (int) getResources().getDimension(R.dimen.x494) + ScreenUtils.getStatusHeight(mContext);
                    } else {
                        minus = (int) getResources().getDimension(R.dimen.x586) + ScreenUtils.getStatusHeight(mContext);
                    }
                } else {
                    minus = (int) getResources().getDimension(R.dimen.x494);
                }

                setOptionsHeight(getOptionsHeight() - minus);
            }
        } else {
            int minus = 0;
            if (ratio > 1.7777778F) {
                if (curRatio > 1.7777778F) {
                    minus = (int) getResources().getDimension(R.dimen.x302);
                } else {
                    minus = (int) getResources().getDimension(R.dimen.x392);
                }
            } else {
                minus = (int) getResources().getDimension(R.dimen.x302);
            }
            setOptionsHeight(getOptionsHeight() - minus);
        }

        // The height is recomputed even when this call hides the panel, so show works as a toggle
        // rather than only showing.
        if (!isShow) {
            // The panel must be made VISIBLE before fading in, because the fade-out end handler
            // left it GONE.
            setVisibility(View.VISIBLE);
            anim("in");
        } else {
            anim("out");
        }
    }

    public void dismiss() {
        // Guarding on isShow stops a repeat dismiss from restarting the fade-out on a hidden
        // panel.
        if (isShow) {
            anim("out");
        }
    }

    private void anim(String dir) {
        if (TextUtils.equals(dir, "in")) {
            if (popInAnim == null) {
                // Animators are created once and reused, so repeated toggles do not attach
                // duplicate end listeners.
                popInAnim = ObjectAnimator.ofFloat(this, "alpha", 0, 1).setDuration(200);
            }
            popInAnim.start();
            isShow = true;
        } else {
            if (popOutAnim == null) {
                popOutAnim = ObjectAnimator.ofFloat(this, "alpha", 1, 0).setDuration(200);
                popOutAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE is applied only after the fade ends so that the panel stops taking
                        // touches and layout space, while the fade-out itself stays visible.
                        setVisibility(GONE);
                    }
                });
            }
            popOutAnim.start();
            // isShow changes as soon as the animation starts, so a show call in the middle of a
            // fade-out is treated as hidden and fades back in.
            isShow = false;
        }
    }

    /**
     * The callback interface through which all panel choices are forwarded to the host.
     */
    public interface OnRatioClickLis {
        void onClickOtherView();

        /**
         * Receives true when touch-to-shoot is turned on and false when it is turned off.
         */
        void onTouchCheck(boolean isTouch);

        /**
         * Receives true only after the back-camera check passes, and false when the close option
         * is clicked.
         */
        void onFlashCheck(boolean isTouch);

        /**
         * 点击了比例
         *
         * @param ratio 比例参数
         */
        void onRatioClick(SingleSelectView singleSelectView, View view, float ratio);
    }
}
