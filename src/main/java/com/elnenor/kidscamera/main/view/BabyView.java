/*
 * Compound view showing a baby's avatar, name, sex icon and age, with two other states for a
 * logged-out user and for an account without a baby. setBabyInfo loads the avatar through Glide
 * and fills the other fields from a BabyBean. setUnLoginInfo and setNoBabyInfo show a fixed
 * portrait and a prompt in the name field and hide age and sex.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class BabyView extends LinearLayout{
    private CircleImageView mCircleIcon;
    private TextView mTextName;
    private Context mContext;
    private TextView mBabyAge;
    private ImageView mBabySex;

    public BabyView(Context context) {
        super(context);
        initView(context);
    }

    public BabyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BabyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.personal_center_home_baby_ayout, this, true);
        mCircleIcon = (CircleImageView) findViewById(R.id.baby_view_icon);
        mTextName = (TextView) findViewById(R.id.baby_view_name);
        mBabySex = (ImageView) findViewById(R.id.baby_view_sex);
        mBabyAge=(TextView) findViewById(R.id.baby_view_age);

    }

    public void setBabyInfo(BabyBean babyBean){
        // Age and sex are made visible before anything else, so switching from the logged-out or
        // no-baby state shows them again.
        mBabyAge.setVisibility(VISIBLE);
        mBabySex.setVisibility(VISIBLE);
        // A null or empty icon URL skips Glide and sets the default avatar directly.
        if (!TextUtils.isEmpty(babyBean.getUserIcon())){
            // The request is bound to the application, not to this view's context. The default
            // avatar stays visible until the image arrives, and dontAnimate turns off Glide's
            // transition into the circular view.
            Glide
                    .with(KidsApplication.mApplication)
                    .load(babyBean.getUserIcon())
                    .placeholder(R.drawable.main_kids_avatar_defalt)
                    .dontAnimate()
                    .into(mCircleIcon);
        }else {
            mCircleIcon.setImageResource(R.drawable.main_kids_avatar_defalt);
        }
        // A null nickname leaves the previous name, which can be a prompt text from one of the
        // other states.
        if (babyBean.getNickname() != null) {
            mTextName.setText(babyBean.getNickname());
        }
        // Sex 1 shows the boy icon and 2 the girl icon; any other value shows the pregnancy icon.
        if (babyBean.getSex()==1){
            mBabySex.setImageResource(R.drawable.home_icon_boy);
        }else if (babyBean.getSex()==2){
            mBabySex.setImageResource(R.drawable.home_icon_girl);
        }else{
            mBabySex.setImageResource(R.drawable.home_icon_pregnancy);
        }

        // This runs after the sex branch, so sex 1 together with age 孕期中 ends on the pregnancy
        // icon.
        if (babyBean.getAge()!=null){
            mBabyAge.setText(babyBean.getAge());
            if(babyBean.getAge().equals("孕期中")){
                mBabySex.setImageResource(R.drawable.home_icon_pregnancy);
            }
        }
    }

    /**
     * Age and sex are hidden here. setBabyInfo makes them visible again.
     */
    public void setUnLoginInfo(){

        mCircleIcon.setImageResource(R.drawable.home_head_portrait);
        // In this state the name field holds the login/register prompt instead of a name.
        mTextName.setText("登录/注册");
        mBabyAge.setVisibility(GONE);
        mBabySex.setVisibility(GONE);
    }

    /**
     * Same layout as the logged-out state, but the name field holds the add-baby prompt;
     * setBabyInfo is what brings age and sex back.
     */
    public void setNoBabyInfo(){
        mCircleIcon.setImageResource(R.drawable.home_head_portrait);
        mTextName.setText("添加宝宝");
        mBabyAge.setVisibility(GONE);
        mBabySex.setVisibility(GONE);
    }
}
