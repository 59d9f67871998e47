/*
 * Custom row that inflates a label-plus-checkbox layout into itself, fills both from XML
 * attributes, and reports checkbox changes to an optional listener. The two-argument constructor
 * inflates, binds the two child views, reads the styleable attributes, and then applies them and
 * attaches the change listener, in that order, because initView and initListener use the bound
 * views. Changes made from code, such as setSwitchCheck, reach no listener; only changes made
 * while the checkbox is pressed are forwarded, together with this layout's own id.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;

/**
 * Compound row with a text label and a checkbox. The layout is inflated and bound in the one- and
 * two-argument constructors, not in the three-argument one.
 */
public class SwitchLayout extends RelativeLayout {
    private static final String TAG = "SwitchLayout";

    private boolean isSwitchOpen;
    private String optionsText;
    private SwitchChangeListener switchListener;

    @BindView(R.id.switch_layout_options)
    TextView mOptions;
    @BindView(R.id.switch_layout_switch)
    CheckBox mSwitch;

    /**
     * Callback for user-driven toggles; the id passed is the SwitchLayout's id, so one listener
     * can serve several rows.
     */
    public interface SwitchChangeListener{
        void isOpen(View view, boolean open, @IdRes int id);
    }

    public SwitchLayout(Context context) {
        this(context, null);
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.personal_layout_switch_rl, this, true);
        ButterKnife.bind(this);
        // Index 1 is read as the initial checked state and defaults to true when the attribute is
        // absent; index 0 is read as the label text, which is null when absent, so initView keeps
        // the layout's own text in that case.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.switchLayout);
        isSwitchOpen = ta.getBoolean(1, true);
        optionsText = ta.getString(0);
        ta.recycle();//使用styleable后要回收
        initView();
        initListener();
    }

    public SwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置开关是否选中
     */
    public void setSwitchCheck(boolean tf){
        mSwitch.setChecked(tf);
    }
    /**
     * 初始化view
     */
    private void initView() {
        if (optionsText != null) {
            mOptions.setText(optionsText);
        }
        mSwitch.setChecked(isSwitchOpen);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: isChecked = " + isChecked);
                // isPressed is false for setChecked calls made from code while the box isn't
                // touched, such as those in initView and setSwitchCheck, so only touches reach the
                // listener.
                if (buttonView.isPressed()) {
                    if (switchListener != null){
                        // buttonView is the checkbox, but getId() returns this layout's id, which
                        // is what callers compare against.
                        switchListener.isOpen(buttonView, isChecked, getId());
                    }
                }
            }
        });
    }

    /**
     * 获取当前switch的选中状态
     */
    public boolean getChecked() {
        return mSwitch.isChecked();
    }

    /**
     * Replaces any previous listener; passing null stops notifications, since the callback checks
     * for null before calling.
     */
    public void setSwitchListener(SwitchChangeListener switchListener) {
        this.switchListener = switchListener;
    }
}
