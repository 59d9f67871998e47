/*
 * A RelativeLayout row made of a question text and an icon. The two-argument constructor inflates
 * it and lets ButterKnife bind both views. The text is written through setQuestionText and read
 * back from the TextView, and doAnimation turns the icon to 180° or back to 0° over 200 ms.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;

public class QuestionLayout extends RelativeLayout{
    @BindView(R.id.question_layout_content)
    TextView mContent;
    @BindView(R.id.question_layout_icon)
    ImageView mIcon;

    private Context mContext;
    private String textContent;
    private ItemClickListener clickListener;

    public QuestionLayout(Context context) {
        this(context, null);
    }


    /**
     * Reads the live TextView, not the textContent field.
     */
    public String getTextContent() {
        return mContent.getText().toString();
    }

    /**
     * This constructor, also used by the one-argument one, inflates and binds. With the
     * three-argument one, mContent and mIcon stay null and the getters and setters throw.
     */
    public QuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.personal_layout_question_rl,this,true);

        // The binding looks up children by id under this view, so it must follow the inflate.
        ButterKnife.bind(this);

    }

    public QuestionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * The rotation targets are absolute, so repeating a call with the same flag does not turn the
     * icon further; the animator starts without an explicit start call.
     */
    private void doAnimation(boolean choosed){
        if(choosed){
            mIcon.animate().rotation(180f).setDuration(200);
        } else {
            mIcon.animate().rotation(0f).setDuration(200);
        }

    }

    public TextView getTextView() {
        return mContent;
    }

    public void setQuestionText(String text){
        mContent.setText(text);
    }

    public void setSelectListener(ItemClickListener listener){
        this.clickListener = listener;
    }

    public interface ItemClickListener{
        void itemClick(View v, int position);
    }

}
