// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview.OptionsPickerView), not served by any registry.
// A dialog with one wheel over the values given to setPicker; returnData() hands the chosen index to the
// OnOptionsSelectListener (the second and third options, for linked wheels, are always 0 here).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mWheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.backgroundId);
        mListener = builder.listener;
        mWheel = addWheel(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(0);
    }

    public void setPicker(List<T> optionsItems) {
        String[] values = new String[optionsItems.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(optionsItems.get(i));
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(Math.max(0, values.length - 1));
        if (values.length > 0) {
            mWheel.setDisplayedValues(values);
        }
        mWheel.setValue(0);
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            // Always reports 0 for the second and third options and a null view, since this stub
            // has a single wheel. The library fills both options from its linked wheels.
            mListener.onOptionsSelect(mWheel.getValue(), 0, 0, null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int backgroundId = 0x66000000;
        private int titleSize;
        private int dividerColor;
        private int textColorCenter;
        private float lineSpacingMultiplier;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /**
         * The title size, line spacing, centre text colour and divider colour stored by this
         * builder are never applied here. The library styles its wheels with them.
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Colour of the dim behind the dialog. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
