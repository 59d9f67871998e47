/*
 * Keeps two drawable resource ids and swaps the displayed image whenever the selection changes or
 * the pair is set, so the two calls may come in either order and the picture follows the current
 * selected state.
 */
package com.elnenor.kidscamera.camera.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image that shows one picture when unselected and another when selected (see SingleSelectView).
 */
public class CusImageView extends ImageView {
    private int normalRes;
    private int selectedRes;

    public CusImageView(Context context) {
        super(context);
    }

    public CusImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CusImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageRes(int normalRes, int selectedRes) {
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
        updateImage();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateImage();
    }

    private void updateImage() {
        int res = isSelected() ? selectedRes : normalRes;
        // A zero id means that state has no picture yet, so the image already shown is left in
        // place instead of being cleared.
        if (res != 0) {
            setImageResource(res);
        }
    }
}
