/*
 * A settings row with an option label, two optional right-hand texts and a right icon. The
 * two-argument constructor reads styled attributes, which fall back to their defaults when attrs
 * is null. A shown second text suppresses the icon, and initView then applies the values to the
 * inflated children. The later setters keep the stored text fields in step with the views.
 * getOptionsText and getmDesText read the current values back.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;

import frame.utils.StringUtils;

public class KidsSettingLayout extends RelativeLayout {

    private TextView mDesRight;
    private ImageView mRightIcon;
    private String mDesText;
    private String mOptionsText;
    private TextView mOptions;
    private String mDesText2;
    private TextView mDesRight2;
    private boolean showRightText;
    private boolean showRightText2;
    private boolean showRightIcon;
    private int rightTextColor;

    public KidsSettingLayout(Context context) {
        this(context, null);
    }

    public KidsSettingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.personal_layout_kidssetting_rl, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.settingLayout);
        mOptionsText = ta.getString(5);
        mDesText = ta.getString(1);
        mDesText2 = ta.getString(3);
        showRightText = ta.getBoolean(0, false);
        showRightText2 = ta.getBoolean(2, false);
        showRightIcon = ta.getBoolean(4, true);
        // The color applies only to the first right-hand text. The second one keeps the color from
        // its layout.
        rightTextColor = ta.getColor(6, context.getResources().getColor(R.color.kids_color_b2b2b2));
        // 如果显示第二个文字，则不显示右侧图标
        if (showRightText2) {
            showRightIcon = false;
        }
        ta.recycle();

        initView();
    }

    /**
     * 初始化布局和属性
     */
    private void initView() {

        mOptions = (TextView) findViewById(R.id.kids_setting_name);
        mOptions.setText(mOptionsText);

        mDesRight = (TextView) findViewById(R.id.kids_setting_right_content);
        // INVISIBLE keeps the space of a hidden view in the row, unlike the GONE used by the
        // setters.
        mDesRight.setVisibility(showRightText ? VISIBLE : INVISIBLE);
        mDesRight.setText(mDesText);

        mRightIcon = (ImageView) findViewById(R.id.kids_setting_right_icon);
        mRightIcon.setVisibility(showRightIcon ? VISIBLE : INVISIBLE);

        mDesRight2 = (TextView) findViewById(R.id.kids_setting_right_content2);
        mDesRight2.setVisibility(showRightText2 ? VISIBLE : INVISIBLE);
        mDesRight2.setText(mDesText2);

        mDesRight.setTextColor(rightTextColor);
    }


    public void setDesText(String desText) {
        mDesText = desText;
        // Text that StringUtils.isEmpty reports as empty hides the view with GONE. The value is
        // stored either way, so getmDesText returns exactly what was passed.
        if (!StringUtils.isEmpty(desText)) {
            mDesRight.setVisibility(VISIBLE);
            mDesRight.setText(desText);
        } else {
            mDesRight.setVisibility(GONE);
        }
    }

    public void setDesText2(String desText2) {
        mDesText2 = desText2;
        // Follows the same rule as setDesText, but for the second text. The icon's visibility is
        // not changed here.
        if (!StringUtils.isEmpty(desText2)) {
            mDesRight2.setVisibility(VISIBLE);
            mDesRight2.setText(desText2);
        } else {
            mDesRight2.setVisibility(GONE);
        }
    }

    /**
     * A null label is ignored. mOptionsText is never updated here, so getOptionsText reads the
     * view instead.
     */
    public void setOptionsText(String text) {
        if (text != null) {
            mOptions.setText(text);
        }
    }

    /**
     * Every constructor inflates the layout and sets mOptions; mOptionsText remains as a
     * fallback when it is null.
     */
    public String getOptionsText() {
        return mOptions != null ? mOptions.getText().toString() : mOptionsText;
    }

    public String getmDesText() {
        return mDesText;
    }
}
