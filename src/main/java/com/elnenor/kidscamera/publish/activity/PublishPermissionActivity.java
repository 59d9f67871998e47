/*
 * Lets the user choose who can see a publish, using three fixed groups in an expandable list:
 * public, private and partial. Only the partial group has children, one selectable row for each
 * family member other than the user. onBaseCreate first loads the current family's members, then
 * builds the groups from the members and permission type that were passed in, then wires the click
 * listeners. initData reads mDbMemberBeans, so the member load must run first. Group and child
 * clicks keep mSelectList and permissionType in step with what is marked, and the complete button
 * hands both to the listener held by PublishInfoManager.
 */
package com.elnenor.kidscamera.publish.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.bean.UserBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.publish.adapter.ExpandListAdapter;
import com.elnenor.kidscamera.publish.manage.PublishInfoManager;
import com.jaeger.library.StatusBarUtil;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//发布 权限页面
public class PublishPermissionActivity extends BaseActivity {

    @BindView(R.id.iv_back_baby_select)
    AlphaImageView mIvBackBabySelect;
    @BindView(R.id.tv_current_position_preview)
    TextView mTvCurrentPositionPreview;
    @BindView(R.id.tv_complete_baby_select)
    TextView mTvCompleteBabySelect;
    @BindView(R.id.publish_permission_expand_list)
    ExpandableListView mExpandableListView;
    private ExpandListAdapter expandListAdapter;
    /**
     * Rows for the adapter: three groups in the order public, private, partial. The click handler
     * switches on their positions 0 to 2.
     */
    List<Group> groupData = new ArrayList<>();
    /**
     * Children of the partial group only; the other two groups get empty lists.
     */
    List<Child> childData = new ArrayList<>();
    /**
     * Members handed back on complete. Each group click rebuilds this list, and each child click
     * edits it in place.
     */
    private List<MemberBean> mSelectList = new ArrayList<>();
    /**
     * All members of the current family. It stays empty when there is no current user.
     */
    private List<MemberBean> mDbMemberBeans = new ArrayList<>();
    /**
     * 1 is public, 2 is private and 3 is partial, which is the group position plus one. The value
     * passed in overwrites this default.
     */
    private int permissionType = 1;


    /**
     * Packs the chosen members and the current type under the keys that initData reads back. The
     * list is cast to Serializable, so the caller must pass a list type that implements it, such
     * as ArrayList.
     */
    public static void createActivity(BaseActivity activity,List<MemberBean> memberIds, int permissionType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("permissionMemberIds", (Serializable) memberIds);
        bundle.putInt("permissionType", permissionType);
        activity.goToActivity(PublishPermissionActivity.class, bundle);
    }


    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {

        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        setContentView(R.layout.publish_activity_permission);
        ButterKnife.bind(this);
        // Order matters: initData filters against the members loaded here, and the listeners use
        // the adapter that initData creates.
        getMemberDataFromDb();
        initData();
        initExpandListView();
    }

    private void getMemberDataFromDb() {
        //从数据库 中拿出成员信息。
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        if (userBean != null) {
            long familyId = userBean.getCurrentFamilyId();
            mDbMemberBeans = FamilyManager.getInstance().getMemberByFamilyId(familyId);
            // This is the button's only change at start-up; after that, each click makes it follow
            // the size of mSelectList.
            if (mDbMemberBeans != null && mDbMemberBeans.size() > 0) {
                checkFinishState(true);
            }
        }
    }


    private void initExpandListView() {
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                List<Group> groupList = expandListAdapter.getGroupList();
                // Groups are single choice: every group is unmarked and collapsed before the
                // clicked one is marked.
                for (int i = 0; i < groupList.size(); i++) {
                    groupList.get(i).setSelect(false);
                    mExpandableListView.collapseGroup(i);
                }
                groupList.get(groupPosition).setSelect(true);
                // The selection is rebuilt for the chosen group, so switching groups drops earlier
                // picks from mSelectList, while the partial group's children keep their own marks.
                mSelectList.clear();
                switch (groupPosition) {
                    case 0://公开
                        // Public takes every family member, the user's own entry included.
                        mSelectList.addAll(mDbMemberBeans);
                        permissionType = 1;
                        break;
                    case 1://私密
                        permissionType = 2;
                        // Private keeps members whose role is 1 or 2. For example, roles [1, 3, 2]
                        // keep the first and third member.
                        for (MemberBean dbMemberBean : mDbMemberBeans) {
                            //将角色为爸爸妈妈的人加入
                            if (dbMemberBean.getRole() == 1 || dbMemberBean.getRole() == 2) {
                                mSelectList.add(dbMemberBean);
                            }
                        }
                        break;
                    case 2: //部分可见
                        permissionType = 3;
                        // Partial restores the children that are still marked, so reopening it
                        // brings back the earlier picks.
                        List<Child> childList = groupList.get(groupPosition).getChildList();
                        for (Child child : childList) {
                            if (child.isSelect) {
                                mSelectList.add(child.getBean());
                            }
                        }
                        break;
                }
                expandListAdapter.notifyDataSetChanged();
                // The button is enabled only while something is selected. For example, partial
                // with no marked child disables it.
                checkFinishState(mSelectList.size() > 0);
                // Returning true consumes the click for the childless groups so they never expand.
                // For the partial group, false lets the list toggle it, and because it was just
                // collapsed, it opens.
                return groupList.get(groupPosition).getChildList().size() == 0 ? true : false;
            }
        });


        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                List<Group> groupList = expandListAdapter.getGroupList();
                List<Child> childList = groupList.get(groupPosition).getChildList();
                // The child's mark and its presence in mSelectList flip together, which keeps the
                // two in step.
                if (childList.get(childPosition).isSelect) {
                    childList.get(childPosition).setSelect(false);
                    mSelectList.remove(childList.get(childPosition).getBean());
                } else {
                    childList.get(childPosition).setSelect(true);
                    mSelectList.add(childList.get(childPosition).getBean());
                }
                expandListAdapter.notifyDataSetChanged();
                checkFinishState(mSelectList.size() > 0);
                return true;
            }
        });
    }

    /**
     * 是否完成按钮是否可用
     *
     * @param enable 是否可用
     */
    private void checkFinishState(boolean enable) {
        mTvCompleteBabySelect.setEnabled(enable);
        mTvCompleteBabySelect.setAlpha(enable ? 1.0f : 0.3f);
    }


    /**
     * Builds the three groups and the starting selection from the extras. Type 1 takes the whole
     * family; types 2 and 3 keep only the passed members whose id matches a family member other
     * than the user.
     */
    private void initData() {
        Bundle extra = getIntent().getBundleExtra("base_data");
        // A missing list leaves types 2 and 3 with an empty selection.
        List<MemberBean> memberBeans = (List<MemberBean>) extra.getSerializable("permissionMemberIds");
        // getInt gives 0 when the key is absent; 0 matches no case and marks no group.
        permissionType = extra.getInt("permissionType");
        String smallTitle = "";
        Group group = null;
        mSelectList.clear();
        List<MemberBean> selectMembers = new ArrayList<>();
        selectMembers.addAll(mDbMemberBeans);
        // Drops the entry whose getSelf() is 1, so the user is not offered as a child or matched.
        for (int j = 0; j < mDbMemberBeans.size(); j++) {
            if (mDbMemberBeans.get(j).getSelf() != null && mDbMemberBeans.get(j).getSelf() == 1) {
                //去除 自己
                selectMembers.remove(j);
            }
        }
        switch (permissionType) {
            case 1:
                mSelectList.addAll(mDbMemberBeans);
                break;
            case 2:
            case 3:
                if (memberBeans != null) {
                    for (MemberBean selectMember : selectMembers) {
                        for (MemberBean permissionMemberId : memberBeans) {
                            // Matches by member id. For example, passed ids [5, 9] against family
                            // ids [3, 5, 9] select 5 and 9, in family order.
                            if (selectMember.getMemberId() == permissionMemberId.getMemberId()) {
                                mSelectList.add(selectMember);
                                break;
                            }
                        }
                    }
                }
                break;
        }

        // The group whose position plus one equals the passed type starts marked.
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0://公开
                    smallTitle = "所有家庭成员可见";
                    group = new Group("公开", smallTitle, permissionType == 1 ? true : false);
                    group.setChildList(new ArrayList<Child>());
                    break;
                case 1://私密
                    smallTitle = "仅爸爸妈妈可见";
                    group = new Group("私密", smallTitle, permissionType == 2 ? true : false);
                    group.setChildList(new ArrayList<Child>());
                    break;
                case 2: //部分可见
                    smallTitle = "选择家庭成员可见";
                    group = new Group("部分可见", smallTitle, permissionType == 3 ? true : false);
                    List<Integer> memberIds = new ArrayList<>();
                    if (memberBeans != null && memberBeans.size() > 0) {
                        for (MemberBean memberBean : memberBeans) {
                            memberIds.add(memberBean.getMemberId());
                        }
                    }
                    //从数据库拿数据判断权限状态
                    for (int j = 0; j < selectMembers.size(); j++) {
                        if (permissionType == 3 && memberIds.contains(selectMembers.get(j).getMemberId())) {
                            childData.add(new Child(selectMembers.get(j), true));
                        } else {
                            childData.add(new Child(selectMembers.get(j), false));
                        }
                    }
                    group.setChildList(childData);
                    break;
            }
            groupData.add(group);
        }

        expandListAdapter = new ExpandListAdapter(groupData);
        mExpandableListView.setAdapter(expandListAdapter);
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setDivider(null);
        // Only the partial group is opened on entry, since it alone has children.
        if (permissionType == 3) {
            mExpandableListView.expandGroup(2);
        }

    }


    @OnClick({R.id.iv_back_baby_select, R.id.tv_complete_baby_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_baby_select:
                exitFinish();
                break;
            case R.id.tv_complete_baby_select:
                // Passes the live selection list and type to the registered listener. With none
                // registered, the page just closes.
                if (PublishInfoManager.getInstance().getOnPermissionSelectListener() != null) {
                    PublishInfoManager.getInstance().getOnPermissionSelectListener().onPermissionSelect(mSelectList, permissionType);
                }
                exitFinish();
                break;
        }
    }



    /**
     * One permission option: its titles, whether it is the chosen option, and its member children.
     */
    public static class Group {


        List<Child> childList;


        public List<Child> getChildList() {
            return childList;
        }

        public void setChildList(List<Child> childList) {
            this.childList = childList;
        }

        public Group(String title, String smallTitle, boolean isSelect) {
            this.title = title;
            this.smallTitle = smallTitle;
            this.isSelect = isSelect;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSmallTitle() {
            return smallTitle;
        }

        public void setSmallTitle(String smallTitle) {
            this.smallTitle = smallTitle;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        String title;
        String smallTitle;
        boolean isSelect;

    }

    /**
     * One member row under the partial group, pairing the member with whether it is ticked. The
     * click handlers read the tick directly through the field.
     */
    public static class Child {
        MemberBean mBean;
        boolean isSelect;

        public Child(MemberBean bean, boolean isSelect) {
            mBean = bean;
            this.isSelect = isSelect;
        }

        public MemberBean getBean() {
            return mBean;
        }

        public void setBean(MemberBean bean) {
            mBean = bean;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the permission listener from the shared manager once this page is gone, whether
        // or not complete was pressed.
        PublishInfoManager.getInstance().clearListener();
    }
}
