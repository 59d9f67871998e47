/*
 * Shows one child's avatar, name, sex marker and age in a row inflated from login_add_baby_layout.
 * setBabyInfo fills the row and shows the edit and sex icons, or hides them when given null.
 * setBabyInfoWithoutEdit always hides the edit icon. It picks default avatar and sex images from
 * the sex code and age text, then loads any remote avatar. isHaveData reports whether the last
 * setBabyInfo call received a child, and every constructor binds the views through initUI.
 */
package com.elnenor.kidscamera.login.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddBabyView extends LinearLayout
{
    @BindView(R.id.add_baby_icon)
    CircleImageView mIcon;
    @BindView(R.id.add_baby_edit)
    ImageView mEdit;
    @BindView(R.id.add_baby_name)
    TextView mName;
    @BindView(R.id.add_baby_sex)
    ImageView mSex;
    @BindView(R.id.add_baby_age)
    TextView mAge;

    private Context mContext;
    /**
     * Only setBabyInfo writes this field; setBabyInfoWithoutEdit leaves it untouched, so
     * isHaveData ignores data shown that way.
     */
    private BabyBean mBabyInfo;

    public AddBabyView(Context context)
    {
        super(context);
        initUI(context);
    }

    public AddBabyView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initUI(context);
    }

    public AddBabyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context)
    {
        mContext = context;
        // The layout is inflated into this LinearLayout (attachToRoot true) before
        // ButterKnife.bind, which needs the child views to exist.
        LayoutInflater.from(context).inflate(R.layout.login_add_baby_layout, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.add_baby_edit)
    public void onViewClicked(View view)
    {
    }

    /**
     * 添加的View是否有内容
     *
     * @return
     */
    public boolean isHaveData()
    {
        return mBabyInfo != null;
    }

    /**
     * 当前view需要展示内容（是否能编辑）
     *
     * @param babyBean
     */
    public void setBabyInfo(BabyBean babyBean)
    {
        // A null bean hides the edit and sex icons, but leaves on screen the name, age and avatar
        // set by any earlier call.
        mBabyInfo = babyBean;
        if (mBabyInfo != null)
        {
            mEdit.setVisibility(View.VISIBLE); //可进行编辑操作
            mSex.setVisibility(View.VISIBLE); //可显示性别
            // A null or empty icon URL falls back to a local avatar: sex 1 uses the boy drawable
            // and sex 2 the girl drawable; any other code keeps whatever image the view already
            // shows.
            if (!TextUtils.isEmpty(mBabyInfo.getUserIcon()))//判断是否使用默认头像
            {
                Glide.with(KidsApplication.mApplication).load(mBabyInfo.getUserIcon()).into(mIcon);
            }
            else
            {
                if (mBabyInfo.getSex() == 1)
                {
                    mIcon.setImageResource(R.drawable.message_ic_boy_nor);
                }
                else if (mBabyInfo.getSex() == 2)
                {
                    mIcon.setImageResource(R.drawable.message_ic_girl_nor);
                }
            }

            // A null name or age leaves the previous text in place rather than clearing it.
            if (mBabyInfo.getNickname() != null)
            {
                mName.setText(mBabyInfo.getNickname());
            }
            if (mBabyInfo.getSex() == 1)
            {
                mSex.setImageResource(R.drawable.sex_man_loginregist);
            }
            else if (mBabyInfo.getSex() == 2)
            {
                mSex.setImageResource(R.drawable.sex_woman_loginregist);
            }
            if (mBabyInfo.getAge() != null)
            {
                mAge.setText(mBabyInfo.getAge());
            }
        }
        else
        {
            mEdit.setVisibility(View.GONE);
            mSex.setVisibility(View.GONE);
        }
    }

    /**
     * 设置成员信息-无修改
     *
     * @param babyBean
     */
    public void setBabyInfoWithoutEdit(BabyBean babyBean)
    {
        // The sex icon's visibility is not changed here, so if an earlier setBabyInfo(null) hid
        // it, it stays hidden.
        mEdit.setVisibility(GONE); //无论该数据是否为空，都不能编辑
        if (babyBean != null)
        {
            if (babyBean.getAge() != null)
            {
                mAge.setText(babyBean.getAge());
                // An age text of "孕期中" always puts the pregnancy marker in the sex slot, while the
                // avatar still follows the sex code: 1, 2, or the pregnancy avatar for anything
                // else.
                if (babyBean.getAge().equals("孕期中"))
                {
                    mSex.setImageResource(R.drawable.home_icon_pregnancy);
                    if (babyBean.getSex() == 1)
                    {
                        mIcon.setImageResource(R.drawable.message_ic_boy_nor);
                    }
                    else if (babyBean.getSex() == 2)
                    {
                        mIcon.setImageResource(R.drawable.message_ic_girl_nor);
                    }
                    else
                    {
                        mIcon.setImageResource(R.drawable.babymes_pic_gregnet);
                    }
                }
                else
                {
                    if (babyBean.getSex() == 1)
                    {
                        mSex.setImageResource(R.drawable.sex_man_loginregist);
                        mIcon.setImageResource(R.drawable.message_ic_boy_nor);
                    }
                    else if (babyBean.getSex() == 2)
                    {
                        mSex.setImageResource(R.drawable.sex_woman_loginregist);
                        mIcon.setImageResource(R.drawable.message_ic_girl_nor);
                    }
                    else
                    {
                        mSex.setImageResource(R.drawable.home_icon_pregnancy);
                        mIcon.setImageResource(R.drawable.babymes_pic_gregnet);
                    }
                }
            }
            else
            {
                // With no age text, the sex code alone decides; for example, sex 0 gives both the
                // pregnancy marker and the pregnancy avatar.
                if (babyBean.getSex() == 1)
                {
                    mSex.setImageResource(R.drawable.sex_man_loginregist);
                    mIcon.setImageResource(R.drawable.message_ic_boy_nor);
                }
                else if (babyBean.getSex() == 2)
                {
                    mSex.setImageResource(R.drawable.sex_woman_loginregist);
                    mIcon.setImageResource(R.drawable.message_ic_girl_nor);
                }
                else
                {
                    mSex.setImageResource(R.drawable.home_icon_pregnancy);
                    mIcon.setImageResource(R.drawable.babymes_pic_gregnet);
                }
            }


            //头像
            if (babyBean.getUserIcon() != null)
            {
                // Only null is checked here, unlike the isEmpty test in setBabyInfo, so an empty
                // URL still goes to Glide. The placeholder replaces the local avatar chosen above
                // while loading, and dontAnimate skips the fade-in.
                Glide.with(KidsApplication.mApplication).load(babyBean.getUserIcon()).placeholder(R.drawable.main_kids_avatar_defalt).dontAnimate().into(mIcon);
            }

            //昵称
            if (babyBean.getNickname() != null)
            {
                mName.setText(babyBean.getNickname());
            }
        }
    }

}
