/*
 * RecyclerView adapter that shows one family member per row from a MemberBean list: an avatar, a
 * role label, and an invite button. The invite button's text, colour and click action depend on
 * the member's status. Role labels and default avatars are read from Key.mRole and
 * Key.drawableIdArray at the row position, so those arrays must be at least as long as the list.
 * isCanInvite is only set in updateMemberList(), which callers run after changing the list. Clicks
 * leave the adapter through the two listener interfaces.
 */
package com.elnenor.kidscamera.family.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.fragment.PersonalCenterFragment;
import com.elnenor.kidscamera.utils.AppToast;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/** 数据界面的成员适配器*/
public class FamilyDataMemAdapter extends FrameAdapter<CommonViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; the caller changes this list and then calls
     * updateMemberList().
     */
    private List<MemberBean> memberBeanList;
    private LayoutInflater mInflater;
    private OnInviteClickListener onInviteClickListener;
    private OnAvatarClickListener onAvatarClickListener;
    /**
     * Read by the invite click handlers at click time; it decides between calling the listener and
     * showing a toast.
     */
    private boolean isCanInvite = false;

    public FamilyDataMemAdapter(Context context, List<MemberBean> memberBeanList) {
        this.mContext = context;
        this.memberBeanList = memberBeanList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.family_recycle_item_member_layout, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.family_recycler_item_avatar);
        TextView roleText = (TextView) holder.getView(R.id.family_recycler_item_role);
        TextView inviteText = (TextView) holder.getView(R.id.family_recycler_item_invite);
        final MemberBean data = memberBeanList.get(position);
        // Integer, so every comparison checks for null first and never unboxes a null value.
        final Integer isSelf = data.getSelf();
        // The role is taken from Key.mRole at the row position, not from data.getRole(); "(我)" is
        // appended when the member is the current user.
        switch (Key.mRole[position]) {
            //爸爸
            case 1:
                roleText.setText((isSelf == null || isSelf != 1) ? "爸爸" : "爸爸(我)");
                break;
            //妈妈
            case 2:
                roleText.setText((isSelf == null || isSelf != 1) ? "妈妈" : "妈妈(我)");
                break;
            //爷爷
            case 3:
                roleText.setText((isSelf == null || isSelf != 1) ? "爷爷" : "爷爷(我)");
                break;
            //外公
            case 4:
                roleText.setText((isSelf == null || isSelf != 1) ? "外公" : "外公(我)");
                break;
            //奶奶
            case 5:
                roleText.setText((isSelf == null || isSelf != 1) ? "奶奶" : "奶奶(我)");
                break;
            //外婆
            case 6:
                roleText.setText((isSelf == null || isSelf != 1) ? "外婆" : "外婆(我)");
            default:
                break;
        }
        //根据状态来进行显示
        Integer status = data.getStatus();
        // A null status or any value other than 1, 3 or 5 falls through to the last branch.
        if (status != null && status == 1) {
            //已经加入
            inviteText.setText("已加入");
            inviteText.setTextColor(mContext.getResources().getColor(R.color.kids_color_b3b3b3));
            inviteText.setBackgroundResource(R.drawable.family_shape_regist);
            // Joined rows are not clickable because a joined member has nothing to invite.
            inviteText.setClickable(false);
        } else if (status != null && (status == 3 || status == 5)) {
            //邀请中
            inviteText.setText("邀请中");
            inviteText.setTextColor(mContext.getResources().getColor(R.color.kids_color_80644015));
            inviteText.setBackgroundResource(R.drawable.family_shape_invite_in);
            inviteText.setClickable(true);
            // The lambda captures the position at bind time; inviteClick(false, …) marks an
            // invitation that is already pending.
            inviteText.setOnClickListener(v -> {
                //判断当前身份
                if (isCanInvite) {
                    if (onInviteClickListener != null)
                        onInviteClickListener.inviteClick(false, position);
                } else {
                    AppToast.getInstance().show("只有爸爸妈妈才能查看邀请信息哦");
                }
            });
        } else {
            //邀请他,其他没有状态的，默认当做邀请他处理
            inviteText.setText("邀请TA");
            inviteText.setTextColor(mContext.getResources().getColor(R.color.kids_color_644015));
            inviteText.setBackgroundResource(R.drawable.family_shape_invite);
            inviteText.setClickable(true);
            inviteText.setOnClickListener(v -> {
                if (isCanInvite) {
                    if (onInviteClickListener != null)
                        onInviteClickListener.inviteClick(true, position);
                } else {
                    AppToast.getInstance().show("赶快叫爸爸妈妈来邀请他们吧");
                }
            });
        }
        //已经加入的才显示头像
        if (status != null && status == 1 && data.getIcon() != null) {
            // Loaded with the application context so the request does not depend on the activity;
            // the placeholder shows until the image arrives.
            Glide.with(KidsApplication.mApplication).load(data.getIcon()).placeholder(R.drawable.main_kids_avatar_defalt).dontAnimate().into(imageView);
            imageView.setOnClickListener(v -> {
                if (onAvatarClickListener != null)
                    onAvatarClickListener.click(data.getSelf() != null && data.getSelf() == 1, position);
            });
            //添加长按事件
            imageView.setOnLongClickListener(v -> {
                //不是自己
                if (data.getSelf() == null || data.getSelf() != 1) {
                    //不是爸爸妈妈
                    if (data.getRole() == null || (data.getRole() != 1 && data.getRole() != 2)) {
                        // A static flag shared with PersonalCenterFragment: it is cleared before
                        // longClick runs and set back after 400 ms, so another long press within
                        // that window on any row is ignored.
                        if (PersonalCenterFragment.isReLongClick) {
                            PersonalCenterFragment.isReLongClick = false;
                            if (onAvatarClickListener != null) {
                                onAvatarClickListener.longClick(v, position);
                            }
                            /**
                             * 延迟
                             */
                            new Handler().postDelayed(() -> {
                                PersonalCenterFragment.isReLongClick = true;
                            }, 400);
                        }
                    }
                }
                // Always consumes the long press, even when no action runs, so no click follows
                // it.
                return true;
            });
        } else {
            // Rows that have not joined, or have no icon, show the position's default drawable;
            // listeners are cleared because a recycled holder may still hold a joined row's
            // listeners.
            imageView.setImageResource(Key.drawableIdArray[position]);
            imageView.setOnClickListener(null);
            imageView.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // size is used only for the log line; the return value is computed again in the same way.
        int size = memberBeanList == null ? 0 : memberBeanList.size();
        Log.d("FamilyDataMemAdapter", "getItemCount: size==" + size);
        return memberBeanList != null ? memberBeanList.size() : 0;
    }

    /**
     * 数据变化了
     */
    public void updateMemberList() {
        //每次数据更新，判断是否有邀请权限
        for (MemberBean memberBean : memberBeanList) {
            //1、说明是自己
            if (memberBean.getSelf() != null && memberBean.getSelf() == 1) {
                //2、是管理员
                if (memberBean.getAdmin() != null && memberBean.getAdmin() == 1) {
                    // The loop stops at the first member that is both the current user and an
                    // admin.
                    isCanInvite = true;
                    break;
                }
            }
        }
        // Rebinds every row, because the list may have changed in size or content.
        this.notifyDataSetChanged();
    }

    public void setOnInviteClickListener(OnInviteClickListener onInviteClickListener) {
        this.onInviteClickListener = onInviteClickListener;
    }

    public interface OnInviteClickListener {
        /**
         * position is the adapter position captured when the row was bound.
         */
        void inviteClick(boolean isInvite, int position);
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public interface OnAvatarClickListener {
        /**
         * isSelf is true when the tapped member is the current user.
         */
        void click(boolean isSelf, int position);

        /**
         * Called only for members who are not the current user and whose role is not 1 or 2, and
         * only when the shared long-click flag allows it.
         */
        void longClick(View v, int position);
    }
}
