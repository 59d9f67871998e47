package com.elnenor.kidscamera.shop.views;

import android.content.Context;
import android.util.AttributeSet;

import com.elnenor.kidscamera.R;

/**
 * The small cover of a row in the material manage lists: an RImageView with slightly rounded corners.
 */
public class ManageRoundImageView extends RImageView {

    public ManageRoundImageView(Context context) {
        this(context, null);
    }

    public ManageRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManageRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after the super constructor, so it replaces RImageView's x16 radius; onDraw reads
        // the field, so the new value is used.
        radius = context.getResources().getDimension(R.dimen.x8);
    }
}
