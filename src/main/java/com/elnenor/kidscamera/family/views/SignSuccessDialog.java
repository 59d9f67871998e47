/*
 * Shows a sign-in reward dialog whose message joins a fixed phrase about added family space
 * capacity with the reward string passed in. The constructor stores the context and reward and
 * sets the window animation. onCreate inflates the layout, fills the text and lets both the
 * confirm control and the root layout dismiss the dialog. show() then sets a fixed width and
 * stretches the height to the full parent.
 */
package com.elnenor.kidscamera.family.views;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;

import frame.view.AlphaTextView;

/**
 * 签到对话框
 */
public class SignSuccessDialog extends AlertDialog {
    private Context mContext;
    /**
     * Appended exactly as given with no unit added, so the caller supplies any unit; for example
     * "50MB" yields 家庭空间容量增加50MB.
     */
    private String mRewardMB;
    private AlphaTextView mConfirm;
    private TextView mRewardText;
    private FrameLayout mRoot;

    public SignSuccessDialog(Context context, String rewardMB) {
        super(context, R.style.KidsCustomDialog);
        mContext = context;
        mRewardMB = rewardMB;
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_Anim_Style);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_dialog_layout_sign_in);
        mConfirm = findViewById(R.id.dialog_sign_in_confirm);
        mRewardText = findViewById(R.id.dialog_sign_in_reward);
        mRoot = findViewById(R.id.dialog_sign_in_root);
        mRewardText.setText("家庭空间容量增加" + mRewardMB);
        mConfirm.setOnClickListener(v -> {
            dismiss();
        });
        // Tapping the root layout closes the dialog just as the confirm control does; with the
        // MATCH_PARENT height set in show(), the root can cover the full window height.
        mRoot.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            p.width = (int) mContext.getResources().getDimension(R.dimen.x568);
            // Unlike the mission dialog, which wraps its content, this dialog fills the parent
            // height.
            p.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(p);     //设置生效
        }
    }
}
