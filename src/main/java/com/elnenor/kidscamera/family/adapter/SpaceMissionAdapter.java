/*
 * Binds a list of space-reward missions to RecyclerView rows, one row per
 * SpaceMissionBean.DataBean. Each row's title and invite role come from the mission's title code.
 * Its reward text comes from the reward count, and its button look and click action come from the
 * mission state. The constructor reads the current member's role once from FamilyManager, and that
 * role decides which partner role is offered. Button clicks go to an OnMissionClickListener set by
 * the owner, which carries out the invite or claim.
 */
package com.elnenor.kidscamera.family.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.bean.SpaceMissionBean;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;

import frame.view.AlphaTextView;

import java.util.List;

public class SpaceMissionAdapter extends FrameAdapter<CommonViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after the
     * adapter is notified.
     */
    private List<SpaceMissionBean.DataBean> mDataBeanList;
    private LayoutInflater mInflater;
    /**
     * Current member's role. It is -1 when the member has no role, and it stays at the int default
     * 0 when FamilyManager returns no self member.
     */
    private int mRole;
    private OnMissionClickListener onMissionClickListener;

    public SpaceMissionAdapter(Context context, List<SpaceMissionBean.DataBean> dataBeanList) {
        this.mContext = context;
        mDataBeanList = dataBeanList;
        mInflater = LayoutInflater.from(mContext);
        MemberBean memberBean = FamilyManager.getInstance().getSelfMember();
        if (memberBean != null) {
            mRole = (memberBean.getRole() == null) ? -1 : memberBean.getRole();
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.family_recycle_item_space_mission, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        TextView title = (TextView) holder.getView(R.id.space_mission_item_title);
        TextView add = (TextView) holder.getView(R.id.space_mission_item_add);
        AlphaTextView state = (AlphaTextView) holder.getView(R.id.space_mission_item_state);
        View line = (View) holder.getView(R.id.space_mission_item_line);
        SpaceMissionBean.DataBean dataBean = mDataBeanList.get(position);
        String missionName = dataBean.getTitle();
        // -1 means no invite target, and it stays -1 for a null title or any code other than "0"
        // to "4".
        int role = -1;
        if (missionName != null) {
            switch (missionName) {
                // Title codes map to invite roles: "0" is the partner, "1" gives 3, "2" gives 5,
                // "3" gives 4 and "4" gives 6.
                case "0":
                    title.setText("邀请伴侣");
                    // Gives 2 only when the member's own role is 1, and any other role, including
                    // -1 or 0, gives 1. For example, mRole 1 leads to role 2, and mRole 2 leads to
                    // role 1.
                    if (mRole == -1 || mRole != 1) {
                        role = 1;
                    } else {
                        role = 2;
                    }
                    break;
                case "1":
                    title.setText("邀请爷爷");
                    role = 3;
                    break;
                case "2":
                    title.setText("邀请奶奶");
                    role = 5;
                    break;
                case "3":
                    title.setText("邀请外公");
                    role = 4;
                    break;
                case "4":
                    title.setText("邀请外婆");
                    role = 6;
                    break;
            }
        }
        // Only a non-zero count writes the text, so 50 shows "+ 50MB", while a zero count leaves
        // the view's existing text as it is.
        if (dataBean.getRewardCount() != 0) {
            add.setText("+ " + dataBean.getRewardCount() + "MB");
        }
        // Copied into an effectively final local so the click lambda can capture it, since role is
        // reassigned above.
        int finalRole = role;
        // State 0 is a task to do, 1 is a reward ready to claim and 2 is already claimed. Any
        // other value leaves the row styled as the recycled view had it.
        switch (dataBean.getState()) {
            case 0:
                state.setText("去做任务");
                title.setTextColor(mContext.getResources().getColor(R.color.kids_color_555555));
                add.setTextColor(mContext.getResources().getColor(R.color.kids_color_fec934));
                state.setTextColor(mContext.getResources().getColor(R.color.kids_color_644015));
                state.setBackgroundResource(R.drawable.family_shape_space_mission);
                state.setEnabled(true);
                //去做任务
                state.setOnClickListener(view -> {
                    if (onMissionClickListener != null) {
                        onMissionClickListener.missionClick(true, finalRole,position,missionName);
                    }
                });
                break;
            case 1:
                state.setText("领取");
                title.setTextColor(mContext.getResources().getColor(R.color.kids_color_555555));
                add.setTextColor(mContext.getResources().getColor(R.color.kids_color_fec934));
                state.setTextColor(mContext.getResources().getColor(R.color.kids_color_644015));
                state.setBackgroundResource(R.drawable.family_shape_space_mission);
                state.setEnabled(true);
                //领取
                state.setOnClickListener(view -> {
                    if (onMissionClickListener != null) {
                        onMissionClickListener.missionClick(false, -1,position,missionName);
                    }
                });
                break;
            case 2:
                state.setText("已领取");
                title.setTextColor(mContext.getResources().getColor(R.color.kids_color_b3b3b3));
                add.setTextColor(mContext.getResources().getColor(R.color.kids_color_b3b3b3));
                state.setTextColor(mContext.getResources().getColor(R.color.kids_color_b3b3b3));
                state.setBackgroundResource(R.drawable.family_shape_finish_mission);
                // A disabled view does not dispatch clicks, so a listener left from an earlier
                // binding of this recycled row cannot fire.
                state.setEnabled(false);
                break;
        }
        // Hides the divider under the last row only, using the same count getItemCount reports.
        if (position == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Logs on every call, and this bind method calls it once per row.
        Log.d("mDataBeanList", "getItemCount: size = " + (mDataBeanList == null ? 0 : mDataBeanList.size()));
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    public void setOnMissionClickListener(OnMissionClickListener onMissionClickListener) {
        this.onMissionClickListener = onMissionClickListener;
    }

    public interface OnMissionClickListener {
        /**
         * isGotoMission is true for a task to start with a real role, and false with role -1 for a
         * reward to claim.
         */
        void missionClick(boolean isGotoMission, int role, int positon,String missionName);
    }
}
