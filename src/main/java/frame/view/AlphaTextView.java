/*
 * A text view that dims itself while pressed. On touch down its alpha drops to a value read from
 * attributes, and on release or cancel it returns to fully opaque. Re-enabling the view also
 * restores full opacity when the enable-flag attribute allows it.
 */
package frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elnenor.kidscamera.R;

/**
 * 透明度改变TextView
 */
public class AlphaTextView extends AppCompatTextView
{
    private float touchAlpha;

    private float disabledAlpha;

    private boolean isEnable = true;

    private boolean isUseEnable;

    public AlphaTextView(Context context)
    {
        super(context);
        init(context, null);
    }

    public AlphaTextView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public AlphaTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs)
    {
        // Attributes are read through the AlphaImageView styleable by index: 0 is the pressed
        // alpha (default 0.4), 1 the disabled alpha (default 0.2), and 2 whether enabling resets
        // alpha (default true).
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.AlphaImageView);
        //按下时该控件的透明度
        touchAlpha = attrArray.getFloat(0, 0.4F);
        disabledAlpha = attrArray.getFloat(1, 0.2F);
        isUseEnable = attrArray.getBoolean(2, true);
        attrArray.recycle();
    }


    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        isEnable = enabled;
        if (isUseEnable && isEnable)
        {
            setAlpha(1.0F);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A disabled view keeps its current alpha and skips the press feedback.
        if (!isEnable)
        {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                setAlpha(touchAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1.0F);
                break;
            default:
                break;
        }
        // The alpha change only decorates the event; the superclass still handles the click and
        // decides the return value.
        return super.onTouchEvent(event);
    }
}
