/*
 * Shows a tag from a LabelBean as one of two text bubbles: right-pointing for directions 0 and 1,
 * left-pointing for 2. It places the bubble with margins inside a RelativeLayout parent.
 * initLabelBean must run first, because the placement and direction calls read and write that
 * bean. draw and both addTo overloads record the canvas size, clamp the position through
 * setupLocation, add the view to the parent and store the position back into the bean as fractions
 * of the canvas size. refreshPosition and updateLocation move a label that is already attached.
 */
package com.elnenor.kidscamera.photoedit.touch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.LabelBean;

/**
 * LabelView
 */

public class LabelView extends LinearLayout {
    private static final int ANIMATIONEACHOFFSET = 600;
    private static final String TAG = "LabelView";
    /**
     * The bean this view renders and writes its position and direction into; it is set by
     * initLabelBean and dereferenced by the direction and placement methods, so it must be set
     * before them.
     */
    private LabelBean mVOSBean;
    private TextView labelTxtLeft, labelTxtRight;
    /**
     * Canvas size used as the divisor for the fractional position stored in the bean.
     */
    private float parentWidth = 0, parentHeight = 0;
    /**
     * Margins last applied; -1 until a location is set.
     */
    private int left = -1, top = -1;
    /**
     * Bounds used for clamping in setupLocation; zero or less means the screen size is used
     * instead.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    private int mDirection;

    public LabelBean getLabelBean() {
        return mVOSBean;
    }

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the bubble layout into this LinearLayout itself, so the two TextViews looked up
        // next are children of this view.
        LayoutInflater.from(context).inflate(R.layout.edit_view_label, this);
        labelTxtLeft = (TextView) findViewById(R.id.label_text_left);
        labelTxtRight = (TextView) findViewById(R.id.label_text_right);
    }

    /**
     * Fills both bubbles with type-dependent background and text, then shows the one matching the
     * bean's direction; it does not hide the other bubble, so that one keeps whatever visibility
     * the layout or a later draw, setLeft or setRight gives it.
     */
    public void initLabelBean(LabelBean labelBean) {
        this.mVOSBean = labelBean;
        this.mDirection = mVOSBean.getDirection();
        // The first-level id selects the label kind: 1 and 4 show the brand name, 2 and 3 show the
        // name, each with its own background.
        int labelType = mVOSBean.getFirstLevelId();
        setRightBack(labelBean, labelType);
        setLeftBack(labelBean, labelType);
        if (mDirection == 0 || mDirection == 1) {
            labelTxtRight.setVisibility(VISIBLE);
        } else {
            labelTxtLeft.setVisibility(VISIBLE);
        }
    }

    /**
     * The left bubble uses the "_r" backgrounds; a type outside 1 to 4 leaves background and text
     * untouched.
     */
    private void setLeftBack(LabelBean labelBean, int labelType) {
        switch (labelType) {
            case 1:
                labelTxtLeft.setBackgroundResource(R.drawable.edit_pic_icon_things_r);
                labelTxtLeft.setText(labelBean.getBrandName());
                break;
            case 2:
                labelTxtLeft.setBackgroundResource(R.drawable.edit_pic_icon_location_r);
                labelTxtLeft.setText(labelBean.getName());
                break;
            case 3:
                labelTxtLeft.setBackgroundResource(R.drawable.edit_pic_icon_person_r);
                labelTxtLeft.setText(labelBean.getName());
                break;
            case 4:
                labelTxtLeft.setBackgroundResource(R.drawable.edit_pic_icon_things_r);
                labelTxtLeft.setText(labelBean.getBrandName());
                break;
        }
    }

    /**
     * Right-bubble counterpart of setLeftBack, with the same type-to-text mapping.
     */
    private void setRightBack(LabelBean labelBean, int labelType) {
        switch (labelType) {
            case 1:
                labelTxtRight.setBackgroundResource(R.drawable.edit_pic_icon_things);
                labelTxtRight.setText(labelBean.getBrandName());
                break;
            case 2:
                labelTxtRight.setBackgroundResource(R.drawable.edit_pic_icon_location);
                labelTxtRight.setText(labelBean.getName());
                break;
            case 3:
                labelTxtRight.setBackgroundResource(R.drawable.edit_pic_icon_person);
                labelTxtRight.setText(labelBean.getName());
                break;
            case 4:
                labelTxtRight.setBackgroundResource(R.drawable.edit_pic_icon_things);
                labelTxtRight.setText(labelBean.getBrandName());
                break;
        }
    }

    /**
     * Read straight from the bean, so a direction changed through setDirection is seen here at
     * once.
     */
    public int getDirection() {
        return mVOSBean.getDirection();
    }

    public void setDirection(int direction) {
        mVOSBean.setDirection(direction);
    }

    /**
     * 初始化label素材的位置与显示隐藏
     * @param fillWidth label展示的位置所在画布宽度
     * @param fillHeight label展示的位置所在画布高度
     */
    public void draw(ViewGroup parent, int x, int y, int direction, int fillWidth, int fillHeight) {
        this.parentWidth = fillWidth;
        this.parentHeight = fillHeight;
        // Only the width falls back to the screen width here; a zero height stays in parentHeight
        // and is replaced by the screen height only when getImageHeight is consulted.
        if (parentWidth <= 0) {
            this.parentWidth = ScreenUtils.getScreenWidth(getContext());
        }
        setImageWidth((int) parentWidth);
        setImageHeight((int) parentHeight);
        this.left = x;
        this.top = y;
        switch (direction) {
            case 0:
            case 1:
                labelTxtRight.setVisibility(VISIBLE);
                labelTxtLeft.setVisibility(GONE);
                setupLocation(x, y);
                parent.addView(this);
                break;
            case 2:
                labelTxtRight.setVisibility(GONE);
                labelTxtLeft.setVisibility(VISIBLE);
                setupLocation(left, y);
                parent.addView(this);
                break;
        }
    }

    /**
     * Same visibility switch as draw, but for a label already in a RelativeLayout: refresh reuses
     * its existing params, skips clamping and does not update the bean's fractional position.
     */
    public void refreshPosition(int x, int y, int direction, int fillWidth, int fillHeight) {
        this.parentWidth = fillWidth;
        this.parentHeight = fillHeight;
        if (parentWidth <= 0) {
            this.parentWidth = ScreenUtils.getScreenWidth(getContext());
        }
        setImageWidth((int) parentWidth);
        setImageHeight((int) parentHeight);
        this.left = x;
        this.top = y;
        switch (direction) {
            case 0:
            case 1:
                labelTxtRight.setVisibility(VISIBLE);
                labelTxtLeft.setVisibility(GONE);
                refresh(x, y);
                break;
            case 2:
                labelTxtRight.setVisibility(GONE);
                labelTxtLeft.setVisibility(VISIBLE);
                refresh(left, y);
                break;
        }
    }



    /**
     * 添加到画布，初始化标签最初的位置展示方向
     * @param x x坐标
     * @param y y坐标
     */
    public void addTo(ViewGroup parent, int x, int y) {
        Log.d(TAG, "addTo: left = " + x + " top = " + y);
        // Takes the canvas size from the parent's current size, so the parent is expected to be
        // laid out already; if it is not, both are 0 and clamping falls back to the screen size.
        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();
        setImageWidth((int) parentWidth);
        setImageHeight((int) parentHeight);
        setupLocation(x, y);
        parent.addView(this);
    }

    /**
     * @param parentWidth  画布的实际宽度
     * @param parentHeight 画布的实际高度
     */
    public void addTo(ViewGroup parent, int parentWidth, int parentHeight, int x, int y) {
        Log.d(TAG, "addTo: left = " + x + " top = " + y);
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        setImageWidth(parentWidth);
        setImageHeight(parentHeight);
        setupLocation(x, y);
        parent.addView(this);
    }

    private void refresh(int x, int y) {
        left = x;
        top = y;
        // The cast requires this view to already sit in a RelativeLayout, with params set earlier
        // by setupLocation.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) getLayoutParams();
        rlp.setMargins(left, top, 0, 0);
        Log.d(TAG, "checkToInitLabel refresh: parentWidth = " + parentWidth + " parentHeight = " + parentHeight + " left = " + left + " top = " + top);
        setLayoutParams(rlp);
    }

    private void setupLocation(int x, int y) {
        left = x;
        top = y;
        // Fresh params drop any earlier centering rule, so each call redoes the whole placement.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pulls the label back so its right edge stays on the canvas: with canvas 1080, x 1000 and
        // label width 200, 1080 - 1000 - 200 = -120, so left becomes 880.
        if (getImageWidth() - left - getWidth() < 0) {
            left = getImageWidth() - getWidth();
        }
        if (getImageHeight() - top - getHeight() < 0) {
            top = getImageHeight() - getHeight();
        }

        // A negative value after clamping means the label is larger than the canvas on that axis,
        // so it is centered on that axis instead of given a margin; for example, a label 1200 wide
        // on a 1080 canvas gives left -120 and CENTER_HORIZONTAL.
        if (left < 0 && top < 0) {
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (left < 0) {
            rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rlp.setMargins(0, top, 0, 0);
        } else if (top < 0) {
            rlp.addRule(RelativeLayout.CENTER_VERTICAL);
            rlp.setMargins(left, 0, 0, 0);
        } else {
            rlp.setMargins(left, top, 0, 0);
        }
        // Stores the clamped position relative to the canvas, e.g. left 270 on a 1080 canvas gives
        // 0.25; in the centered cases the stored value is the negative clamped offset, not the
        // centered position.
        float positionX = left / parentWidth;
        float positionY = top / parentHeight;
        Log.d(TAG, "checkToInitLabel setupLocation: parentWidth = " + parentWidth + " parentHeight = " + parentHeight + " left = " + left + " top = " + top);
        mVOSBean.setPositionX(positionX);
        mVOSBean.setPositionY(positionY);
        setLayoutParams(rlp);
    }

    private void setImageWidth(int parentWidth) {
        this.imageWidth = parentWidth;
    }

    private int getImageWidth() {
        return imageWidth <= 0 ? ScreenUtils.getScreenWidth(getContext()) : imageWidth;
    }

    private void setImageHeight(int parentHeight) {
        this.imageHeight = parentHeight;
    }

    private int getImageHeight() {
        return imageHeight <= 0 ? ScreenUtils.getScreenHeight(getContext()) : imageHeight;
    }

    /**
     * Shows only the left-pointing bubble without touching the bean's direction, so callers store
     * the direction separately, as BurstView does with setDirection(2).
     */
    public void setLeft() {
        labelTxtLeft.setVisibility(VISIBLE);
        labelTxtRight.setVisibility(GONE);
    }

    public void setRight() {
        labelTxtLeft.setVisibility(GONE);
        labelTxtRight.setVisibility(VISIBLE);
    }

    /**
     * 更新位移坐标
     */
    public void updateLocation(int x, int y) {
        Log.d(TAG, "updateLocation: x = " + x + "y = " + y);
        // Negative coordinates are raised to 0 before the usual clamping, so a drag past the top
        // or left edge stops at that edge.
        setupLocation(x < 0 ? 0 : x, y < 0 ? 0 : y);
    }
}
