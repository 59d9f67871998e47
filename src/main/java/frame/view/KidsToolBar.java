/*
 * Provides a toolbar with a title, a back icon or text on the left, and an action icon or text on
 * the right. The two-argument constructor inflates the layout, binds the views and reads the
 * kidstoolbar attributes into the private fields, then initView applies them. Taps on either left
 * view call the back listener, and taps on either right view call the next listener. The setters
 * later change texts and switch between text and icon on each side.
 */
package frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;

public class KidsToolBar extends RelativeLayout {
    @BindView(R.id.toolbar_left_text_back)
    AlphaTextView mLeftText;
    @BindView(R.id.toolbar_left_icon_back)
    AlphaImageView mLeftIcon;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text_right)
    AlphaTextView mRightText;
    @BindView(R.id.toolbar_right_icon_right)
    AlphaImageView mRightIcon;
    private String leftText;
    private String rightText;
    private int leftIcon;
    private int rightIcon;
    private boolean showLeftText;
    private boolean showLeftIcon;
    private boolean showRightText;
    private boolean showRightIcon;
    private String title;
    private OnChildBackListener back;
    private OnChildRightListener next;

    public KidsToolBar(Context context) {
        super(context);
    }

    public KidsToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.layout_toolbar, this);
        ButterKnife.bind(this);
        // Attributes are read by index: 0 to 3 are the show flags for the left icon, left text,
        // right icon and right text; 4 is the title; 5 and 6 are the left and right texts; 7 and 8
        // are the left and right icon resources. Every show flag defaults to false, so a toolbar
        // with no attributes shows only its title.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.kidstoolbar);
        showLeftIcon = ta.getBoolean(0, false);
        showLeftText = ta.getBoolean(1, false);
        showRightIcon = ta.getBoolean(2, false);
        showRightText = ta.getBoolean(3, false);
        leftText = ta.getString(5);
        leftIcon = ta.getResourceId(7, R.drawable.main_back_icon);
        rightText = ta.getString(6);
        rightIcon = ta.getResourceId(8, R.mipmap.ic_launcher);
        title = ta.getString(4);
        // Recycled only after every value has been copied into a field.
        ta.recycle();
        initView();
    }

    /**
     * Text and images are applied only to the views being shown. A hidden view keeps its layout
     * defaults until a setter changes it.
     */
    private void initView() {
        mLeftText.setVisibility(showLeftText ? VISIBLE : GONE);
        if (mLeftText.getVisibility() == VISIBLE) {
            mLeftText.setText(leftText);
        }
        mLeftIcon.setVisibility(showLeftIcon ? VISIBLE : GONE);
        if (mLeftIcon.getVisibility() == VISIBLE) {
            mLeftIcon.setImageResource(leftIcon);
        }
        mRightText.setVisibility(showRightText ? VISIBLE : GONE);
        if (mRightText.getVisibility() == VISIBLE) {
            mRightText.setText(rightText);
        }
        mRightIcon.setVisibility(showRightIcon ? VISIBLE : GONE);
        if (mRightIcon.getVisibility() == VISIBLE) {
            mRightIcon.setImageResource(rightIcon);
        }
        toolbarTitle.setText(title);
    }

    public KidsToolBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @OnClick({R.id.toolbar_left_icon_back, R.id.toolbar_left_text_back, R.id.toolbar_right_icon_right, R.id.toolbar_right_text_right})
    public void onViewClicked(View view) {
        // A listener that is not set is skipped, so a tap before setBack or setNext does nothing.
        switch (view.getId()) {
            case R.id.toolbar_left_icon_back:
                if (back != null) {
                    back.back();
                }
                break;
            case R.id.toolbar_left_text_back:
                if (back != null) {
                    back.back();
                }
                break;
            case R.id.toolbar_right_icon_right:
                if (next != null) {
                    next.next();
                }
                break;
            case R.id.toolbar_right_text_right:
                if (next != null) {
                    next.next();
                }
                break;
        }
    }

    public void setRightText(String text) {
        // Showing right text hides the right icon and makes the right text visible in its place.
        if (mRightIcon.getVisibility() == VISIBLE) {
            mRightIcon.setVisibility(GONE);
            mRightText.setVisibility(VISIBLE);
        }
        // A null text keeps the current text. If the icon was already hidden, the right text keeps
        // its current visibility, so text set on a hidden right side stays hidden.
        if (text != null) {
            mRightText.setText(text);
        }
    }

    public String getRightText() {
        return mRightText.getText().toString();
    }

    public void setLeftText(String text) {
        // This hides the left icon on every call, so repeated calls give the same result.
        mLeftIcon.setVisibility(GONE);
        if (text != null) {
            // Left text is made visible, and only when text is non-null.
            mLeftText.setVisibility(VISIBLE);
            mLeftText.setText(text);
        }
    }

    public String getLeftText() {
        // Returns null when the left text is hidden or empty, never an empty string.
        return mLeftText.getVisibility() == VISIBLE && mLeftText.getText().toString().length() > 0 ? mLeftText.getText().toString() : null;
    }

    public void setTitle(String title) {
        if (title != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Changes the text without touching visibility, unlike setLeftText.
     */
    public void setOnlyLeftText(String text) {
        mLeftText.setText(text);
    }

    /**
     * Affects only the right text. Disabling it dims it to 20% opacity and stops its clicks, and
     * enabling it restores full opacity.
     */
    public void setChildEnable(boolean b) {
        if (!b) {
            mRightText.setAlpha(0.2f);
            mRightText.setEnabled(false);
        } else {
            mRightText.setAlpha(1.0f);
            mRightText.setEnabled(true);
        }
    }

    public void setBack(OnChildBackListener back) {
        this.back = back;
    }

    public void setNext(OnChildRightListener next) {
        this.next = next;
    }

    public interface OnChildRightListener {
        void next();
    }

    public interface OnChildBackListener {
        void back();
    }
}
