/*
 * EditText that reports each touch-down to an optional MyClickListener, then runs the normal
 * EditText touch handling. The listener is called on ACTION_DOWN only, so it fires when a touch
 * starts, not when the finger is released. Because super.onTouchEvent still runs and its result is
 * returned, focus, cursor and selection work as usual.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BlockEditText extends AppCompatEditText {
    private MyClickListener mListener;

    public BlockEditText(Context context) {

        super(context);
    }

    public BlockEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockEditText(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without a listener, touches behave exactly as in a plain AppCompatEditText.
                if (mListener != null) {
                    mListener.onClick(this);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setMyClickListener(MyClickListener listener){
        mListener = listener;
    }

    public interface MyClickListener{
        void onClick(View v);
    }
}
