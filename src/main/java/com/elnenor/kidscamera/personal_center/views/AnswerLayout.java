/*
 * Builds one answer row from an inflated EditText, TextView and icon, and the chosen mode decides
 * which child takes the input. The two-argument constructor inflates the layout, binds the three
 * views and starts in SELECT mode. setType then wires click and text listeners for the mode it is
 * given. Clicks are reported through OnViewClickListener and the presence of an answer through
 * HasTextOnView. Both listeners are read only when an event fires, so they can be set before or
 * after setType. mTextContent holds the answer: setTextViewText writes it, and in TEXT mode the
 * edit box's watcher writes it.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.util.KeyBoardUtils;
import com.elnenor.kidscamera.R;

/**
 * 回答自定义控件
 */
public class AnswerLayout extends RelativeLayout {
    private Context mContext;
    /**
     * Returned by getmTextContent. It stays null until setTextViewText receives a non-null value
     * or, in TEXT mode, the edit box's text changes.
     */
    private String mTextContent;
    @BindView(R.id.send_invite_answer_edit)
    EditText mEdit;
    @BindView(R.id.send_invite_answer_text)
    TextView mText;
    @BindView(R.id.send_invite_answer_icon)
    ImageView mIcon;
    /**
     * Both callbacks are optional, and every place that uses them checks for null first.
     */
    private OnViewClickListener onViewClickListener;
    private HasTextOnView addTextListener;

    public AnswerLayout(Context context) {
        this(context, null);
    }

    /**
     * This constructor, also used by the one-argument one, inflates the layout and binds the
     * views; the three-argument one leaves mEdit, mText and mIcon null, so any setter called on
     * such an instance would throw.
     */
    public AnswerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.personal_layout_answer_rl, this, true);
        ButterKnife.bind(this);
        setType(Type.SELECT);
    }

    public AnswerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getmTextContent() {
        return mTextContent;
    }

    /**
     * A null text is ignored, so both the view and mTextContent stay as they were. In SELECT, DATE
     * or LOCATION mode the TextView's watcher then reports whether the new text counts as an
     * answer.
     */
    public void setTextViewText(String text) {
        if (text != null) {
            mText.setText(text);
            mTextContent = text;
        }
    }

    public TextView getTextView() {
        return mText;
    }

    public EditText getEditTextView() {
        return mEdit;
    }

    /**
     * Writes the same text to both views but does not set mTextContent itself. In TEXT mode the
     * edit box's watcher copies the text into it, and each view's attached watcher reports to
     * hasText.
     */
    public void setAnswerText(String text) {
        mText.setText(text);
        mEdit.setText(text);
    }

    /**
     * setType has no case for DEFAULT, so passing it changes nothing.
     */
    public enum Type {
        TEXT, SELECT, DATE, LOCATION, DEFAULT
    }


    /**
     * SELECT, DATE and LOCATION share one branch, which shows the icon and the text view. TEXT
     * hides both of them, leaving the edit box as the input.
     */
    public void setType(Type type) {
        switch (type) {
            case SELECT:
            case DATE:
            case LOCATION:
                mIcon.setVisibility(VISIBLE);
                mText.setVisibility(VISIBLE);
                mText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickListener != null) {
                            onViewClickListener.viewClick();
                        }
                    }
                });
                mText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (addTextListener != null) {
                            // Empty text counts as no answer, and so does text equal to the
                            // hard-coded string in this check. Any other choice written by
                            // setTextViewText reports true.
                            boolean hasText = s.length() > 0 && !s.toString().equals("请选择答案");
                            addTextListener.hasText(hasText);
                        }
                    }
                });
                break;
            case TEXT:
                mIcon.setVisibility(GONE);
                mText.setVisibility(GONE);
                // The edit box is cleared before this call adds its watcher, so that watcher never
                // sees the reset.
                mEdit.setText("");
                mEdit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Focus and the keyboard are requested only when a click listener is set.
                        // Without one, tapping the edit box triggers nothing extra.
                        if (onViewClickListener != null) {
                            mEdit.requestFocus();
                            KeyBoardUtils.openKeyboard(mEdit, mContext);
                            onViewClickListener.viewClick();
                        }
                    }
                });
                mEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // In TEXT mode the typed text becomes the answer. An emptied box stores an
                        // empty string, not null.
                        mTextContent = String.valueOf(s);
                        if (addTextListener != null) {
                            boolean hasText = s.length() > 0;
                            addTextListener.hasText(hasText);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.onViewClickListener = viewClickListener;
    }

    /**
     * 点击Textview
     */
    public interface OnViewClickListener {
        void viewClick();
    }

    /**
     * 是否输入了内容
     */
    public interface HasTextOnView {
        void hasText(boolean has);
    }

    /**
     * Setting the listener does not report the current state. The first report comes with the next
     * text change.
     */
    public void setAddTextListener(HasTextOnView hasTextOnView) {

        this.addTextListener = hasTextOnView;

    }
}
