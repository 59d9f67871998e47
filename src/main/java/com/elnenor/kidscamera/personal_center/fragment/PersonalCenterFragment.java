package com.elnenor.kidscamera.personal_center.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.activity.CapacityActivity;
import com.elnenor.kidscamera.family.activity.FamilyDataActivity;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.personal_center.activity.MessageCenterActivity;
import com.elnenor.kidscamera.personal_center.activity.PersonalEditActivity;
import com.elnenor.kidscamera.personal_center.activity.SetCenterActivity;
import com.elnenor.kidscamera.personal_center.activity.StrategyActivity;
import com.elnenor.kidscamera.personal_center.activity.SuggestionActivity;
import com.elnenor.kidscamera.personal_center.data.assist.FamilyAssist;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.bean.UserBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.AlphaTextView;

/**
 * 我的: the home screen's personal tab. It shows the user, the members of each family in a pager
 * (FamilyAssist, one MemberFragment per family) and the entries to the family data, album space,
 * messages, parenting articles, feedback and settings.
 */
public class PersonalCenterFragment extends BaseFragment implements UserManager.OnLoginListener, OnUpdateListener {
    public static final String TAG = PersonalCenterFragment.class.getSimpleName();

    /**
     * Shared by the member avatars: false for 400 ms after a long click, so one press does not
     * fire twice.
     */
    public static boolean isReLongClick = true;

    private ImageView mAvatar;
    private TextView mName;
    private LinearLayout mPagerContainer;
    private LinearLayout mFinishContainer;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; setBaseContentView decides where the view goes.
        View view = inflater.inflate(R.layout.personal_fragment_personal_center, container, false);
        setBaseContentView(view);
        mAvatar = view.findViewById(R.id.personal_center_avatar);
        mName = view.findViewById(R.id.personal_center_name);
        mPagerContainer = view.findViewById(R.id.personal_center_pager_container);
        mFinishContainer = view.findViewById(R.id.personal_center_finish_container);

        // The header opens the log-in when logged out, otherwise the user's own page (see
        // openPersonalHome).
        view.findViewById(R.id.personal_center_user_container).setOnClickListener(v -> openPersonalHome());
        view.findViewById(R.id.personal_center_family_data).setOnClickListener(v -> goToActivity(FamilyDataActivity.class, null));
        view.findViewById(R.id.personal_center_capacity).setOnClickListener(v -> goToActivity(CapacityActivity.class, null));
        view.findViewById(R.id.personal_center_message).setOnClickListener(v -> goToActivity(MessageCenterActivity.class, null));
        view.findViewById(R.id.personal_center_strategy).setOnClickListener(v -> goToActivity(StrategyActivity.class, null));
        view.findViewById(R.id.personal_center_suggestion).setOnClickListener(v -> goToActivity(SuggestionActivity.class, null));
        view.findViewById(R.id.personal_center_setting).setOnClickListener(v -> goToActivity(SetCenterActivity.class, null));

        // FamilyAssist is a shared instance that holds these views; onDestroyView calls clearAll
        // so it does not keep them after this view is gone.
        FamilyAssist.getInstance().bindView(mContext,
                (ViewPager) view.findViewById(R.id.personal_center_family_pager),
                view.findViewById(R.id.personal_center_family_left),
                view.findViewById(R.id.personal_center_family_right),
                mPagerContainer,
                mFinishContainer,
                (AlphaTextView) view.findViewById(R.id.personal_center_finish_data));
        // Registered on each view creation and removed in onDestroyView, so add and remove stay
        // paired with the view's lifetime. A recreated view without the removal would be notified
        // twice.
        UserManager.getInstance().addLoginListener(this);
        FamilyManager.getInstance().addUpdateListener(this);
        // Runs last because it writes into the views found above.
        updateUserInfo();
    }

    /**
     * The user's own page (profile and works) is reached through the user's member of the current
     * family; without a family there is nothing to open. Logged out, the header opens the log-in.
     */
    private void openPersonalHome() {
        if (!UserManager.getInstance().isLogin()) {
            // Assumes the host activity is a BaseActivity; another host fails this cast.
            LoginActivity.createActivity((BaseActivity) mContext, false);
            return;
        }
        MemberBean selfMember = FamilyManager.getInstance().getSelfMember();
        // Null when there is no current family; the tap then does nothing.
        if (selfMember != null) {
            PersonalEditActivity.createActivity((Activity) mContext, selfMember);
        }
    }

    private void updateUserInfo() {
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        if (userBean == null) {
            // Logged out: the log-in entry instead of the user, and no family.
            mName.setText("登录/注册");
            mAvatar.setImageResource(R.drawable.home_head_portrait);
            // The logged-in branch below leaves the visibility of these containers as it is.
            mPagerContainer.setVisibility(View.GONE);
            mFinishContainer.setVisibility(View.GONE);
            return;
        }
        // Falls back to the phone number when the user name is null or empty.
        mName.setText(TextUtils.isEmpty(userBean.getUserName()) ? userBean.getPhoneNumber() : userBean.getUserName());
        if (!TextUtils.isEmpty(userBean.getUserIcon())) {
            // The load is tied to mContext through Glide.with.
            Glide.with(mContext).load(userBean.getUserIcon()).into(mAvatar);
        } else {
            mAvatar.setImageResource(R.drawable.main_kids_avatar_defalt);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown and hidden within its host gets no resume, so the user is refreshed
        // each time it becomes visible again.
        if (!hidden) {
            updateUserInfo();
        }
    }

    @Override
    public void onLogin(boolean isLogin) {
        // Called on log-in and on log-out; updateUserInfo handles both through the null check.
        updateUserInfo();
    }

    /**
     * Type 2 is the user's own member after a profile save; its icon is the new avatar, which the
     * stored UserBean does not get.
     */
    @Override
    public void onUpdate(int type, Object object) {
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        // The cast runs only after the type check, so other update types may carry any object. For
        // this type the object must be a MemberBean. A null icon leaves the avatar unchanged.
        if (type == UPDATE_MEMBER_SEFL && userBean != null && ((MemberBean) object).getIcon() != null) {
            userBean.setUserIcon(((MemberBean) object).getIcon());
            updateUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners go before clearAll, so no callback reaches views that are being released.
        UserManager.getInstance().removeLoginListener(this);
        FamilyManager.getInstance().removeUpdateListener(this);
        FamilyAssist.getInstance().clearAll();
    }
}
