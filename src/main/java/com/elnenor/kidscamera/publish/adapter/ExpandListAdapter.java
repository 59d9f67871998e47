/*
 * Adapts a list of Group objects, each with an optional list of Child entries, to an expandable
 * list. Group and child counts come straight from those lists. Each row layout is inflated once
 * and then reused, with its texts and tick image refilled from the item on every call. The list is
 * held by reference, so changes the caller makes to it or to its objects show after
 * notifyDataSetChanged.
 */
package com.elnenor.kidscamera.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.publish.activity.PublishPermissionActivity;

import java.util.List;

/**
 * Rows of the "who may see it" screen: one group per permission option (title, subtitle, tick
 * when chosen) and, under the selected-members option, one row per family member with its tick.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's own list, not a copy. getGroupList hands back this same list.
     */
    private final List<PublishPermissionActivity.Group> mGroupList;

    public ExpandListAdapter(List<PublishPermissionActivity.Group> groupList) {
        mGroupList = groupList;
    }

    public List<PublishPermissionActivity.Group> getGroupList() {
        return mGroupList;
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<PublishPermissionActivity.Child> childList = mGroupList.get(groupPosition).getChildList();
        // A group whose child list is null counts as having no children.
        return childList == null ? 0 : childList.size();
    }

    @Override
    public PublishPermissionActivity.Group getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public PublishPermissionActivity.Child getChild(int groupPosition, int childPosition) {
        // Assumes a non-null child list and a position below getChildrenCount; otherwise the
        // lookup throws.
        return mGroupList.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused row keeps the last item's texts and image, so each one is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_item_permission_group, parent, false);
        }
        PublishPermissionActivity.Group group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_permission_group_title)).setText(group.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_permission_group_small_title)).setText(group.getSmallTitle());
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_permission_group_select);
        // The group's own isSelect flag chooses between the selected and unselected tick images.
        ivSelect.setImageResource(group.isSelect() ? R.drawable.btn_chose_s_sel : R.drawable.btn_chose_s_nor);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_item_permission_child, parent, false);
        }
        PublishPermissionActivity.Child child = getChild(groupPosition, childPosition);
        MemberBean bean = child.getBean();
        // The remark name is shown when it is not null; otherwise the member's role name is used.
        String name = bean.getRemarkName() != null ? bean.getRemarkName() : bean.getRoleName();
        ((TextView) convertView.findViewById(R.id.tv_permission_child_name)).setText(name);
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_permission_child_select);
        // A child's tick follows its own isSelect flag and does not depend on its group's flag.
        ivSelect.setImageResource(child.isSelect() ? R.drawable.btn_chose_s_sel : R.drawable.btn_chose_s_nor);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every member row can be tapped, so the list's child click listener receives those taps.
        return true;
    }
}
