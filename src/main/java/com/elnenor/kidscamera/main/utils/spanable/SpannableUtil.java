/*
 * Wraps a string in a SpannableString whose whole length carries a SpannableClickable with an
 * empty onClick, so the text is marked as a clickable span but a tap on it does nothing.
 */
package com.elnenor.kidscamera.main.utils.spanable;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

public class SpannableUtil {
    public static SpannableString setSpanClickable(String string) {
        SpannableString spanString = new SpannableString(string);
        SpannableClickable clickSpanable = new SpannableClickable() {
            @Override
            public void onClick(View widget) {
            }
        };
        spanString.setSpan(clickSpanable, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
