package com.elnenor.kidscamera.main.utils.spanable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;

/**
 * A clickable name in a comment line: drawn in the name colour, without the link underline.
 */
public abstract class SpannableClickable extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour comes from the application's resources, so KidsApplication.mApplication must
        // be set before any span is drawn.
        ds.setColor(KidsApplication.mApplication.getResources().getColor(R.color.main_comment_name_color));
        ds.setUnderlineText(false);
    }
}
