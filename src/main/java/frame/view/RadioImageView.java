/*
 * An image view that switches between a normal image and a chosen image, and keeps
 * NumberImageView's number drawing. On a click the listener receives the view's position, and its
 * boolean result becomes the chosen state. refresh then shows the matching image, and setIsChoose
 * sets the state directly.
 */
package frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.elnenor.kidscamera.R;

public class RadioImageView extends NumberImageView {
    private OnMyClickListener listener;
    private boolean isChoose = false;
    private int position = 0;
    private int normalSrc;
    private int choseSrc;
    private Context mContext;

    public RadioImageView(Context context) {
        this(context, null);
        mContext = context;
    }

    public RadioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.RadioImageView);
        int count = attrArray.getIndexCount();
        // Only attributes present in the XML are visited, so an image that is not set stays 0.
        // Index 1 supplies the normal image and index 0 the chosen one.
        for (int i = 0; i < count; i++) {
            int attr = attrArray.getIndex(i);
            if (attr == 1) {
                normalSrc = attrArray.getResourceId(1, R.mipmap.ic_launcher);
            } else if (attr == 0) {
                choseSrc = attrArray.getResourceId(0, R.mipmap.ic_launcher);
            }
        }
        attrArray.recycle();
        init();
    }

    private void init() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // With no listener set, the state does not change and refresh just reapplies
                    // the current image.
                    isChoose = listener.onClick(position);
                }
                refresh();
            }
        });
    }

    public void setOnMyClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
        refresh();
    }

    public void refresh() {
        if (isChoose) {
            setImageResource(choseSrc);
        } else {
            setImageResource(normalSrc);
        }
        invalidate();
    }

    public interface OnMyClickListener {
        boolean onClick(int position);
    }
}
