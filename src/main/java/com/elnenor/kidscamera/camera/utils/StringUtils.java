/*
 * Installs an input filter that caps an EditText at maxLength characters. It cuts an insertion
 * down to the room left and shows the toast whenever something is cut.
 */
package com.elnenor.kidscamera.camera.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Text helpers of the camera pages.
 */
public class StringUtils {

    /*限制输入框的字数，超出时不再接收并提示 toast*/
    public static void lengthFilter(final Context context, EditText editText, final int maxLength, final String toast) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Room left once the replaced range is taken out. With maxLength 10, 8 characters
                // present and 5 typed, keep is 2 and only the first 2 go in.
                int keep = maxLength - (dest.length() - (dend - dstart));
                if (keep >= end - start) {
                    return null;
                }
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                if (keep <= 0) {
                    return "";
                }
                return source.subSequence(start, start + keep);
            }
        };
        // This replaces any filters already set on the field.
        editText.setFilters(new InputFilter[]{filter});
    }
}
