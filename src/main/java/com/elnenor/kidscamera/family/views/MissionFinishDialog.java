/*
 * Shows a fixed-content dialog telling the user a mission is finished, with one confirm control
 * that dismisses it. The constructor applies the dialog style and window animation, onCreate
 * inflates the layout and wires the button, and show() then resizes the visible window to a fixed
 * width and wrap-content height.
 */
package com.elnenor.kidscamera.family.views;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elnenor.kidscamera.R;

import frame.view.AlphaTextView;

/**
 * 任务已完成对话框
 */
public class MissionFinishDialog extends AlertDialog {
    /**
     * Kept so show() can read the width dimension from resources.
     */
    private Context mContext;
    private AlphaTextView mConfirm;

    public MissionFinishDialog(Context context) {
        super(context, R.style.KidsCustomDialog);
        mContext = context;
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_Anim_Style);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_dialog_layout_mission_finish);
        mConfirm = findViewById(R.id.mission_finish_confirm);
        mConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Sizing comes after super.show(), which runs onCreate on the first call, so the layout is
        // inflated before the window width and height are overwritten.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            // getDimension returns pixels as a float and the cast truncates it; for example 568.7
            // px becomes 568.
            p.width = (int) mContext.getResources().getDimension(R.dimen.x568);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);     //设置生效
        }
    }
}
