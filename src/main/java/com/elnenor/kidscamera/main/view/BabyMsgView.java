/*
 * Compound view that inflates a layout holding a name, a sex icon and an age, and fills them from
 * a BabyBean. Each constructor calls initView, which binds the child views that setBabyMsgInfo
 * later writes to.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;

public class BabyMsgView extends LinearLayout{
    private LinearLayout mMsgContainer;
    private Context mContext;
    private TextView mName;
    private ImageView mSex;
    private TextView mAge;

    public BabyMsgView(Context context) {
        super(context);
        initView(context);
    }

    public BabyMsgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BabyMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.personal_center_home_msg_view, this, true);
        mMsgContainer = (LinearLayout) findViewById(R.id.baby_msg_msg_container);
        mName = (TextView) findViewById(R.id.baby_msg_view_name);
        mSex = (ImageView) findViewById(R.id.baby_msg_view_sex);
        mAge = (TextView) findViewById(R.id.baby_msg_view_age);
    }

    public void setBabyMsgInfo(BabyBean babyMsgInfo){
        // A null nickname skips setText, so the view keeps whatever name it showed before.
        if (babyMsgInfo.getNickname() != null) {
            mName.setText(babyMsgInfo.getNickname());
        }
        // Sex 1 shows the boy icon and 2 the girl icon; any other value, such as 0, shows the
        // pregnancy icon.
        if (babyMsgInfo.getSex()==1){
            mSex.setImageResource(R.drawable.home_icon_boy);
        }else if (babyMsgInfo.getSex()==2){
            mSex.setImageResource(R.drawable.home_icon_girl);
        }else{
            mSex.setImageResource(R.drawable.home_icon_pregnancy);
        }

        // This check runs after the sex branch, so an age text of 孕期中 replaces the sex icon with
        // the pregnancy icon even when sex is 1 or 2. A null age leaves the previous age text in
        // place.
        if (babyMsgInfo.getAge()!=null){
            mAge.setText(babyMsgInfo.getAge());
            if(babyMsgInfo.getAge().equals("孕期中")){
                mSex.setImageResource(R.drawable.home_icon_pregnancy);
            }
        }
    }

}
