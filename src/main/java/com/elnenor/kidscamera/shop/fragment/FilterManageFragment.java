/*
 * Shows the filter groups that FilterDataManager reports as downloaded, lets the user pick some,
 * and deletes them after a confirm dialog. Picks arrive from the adapter's select callback or from
 * selectAllOrNot, and both overwrite deleteGroupId, which deleteZip then reads. Deleting removes
 * each filter's folder, marks the matching groups as not downloaded, reloads the list into the
 * adapter, resets the delete bar and posts a DeleteEventMessage. The initial load and every
 * selection change are reported to the optional SelectItemListener, which must be set before the
 * view is created to hear the first report.
 */
package com.elnenor.kidscamera.shop.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.event.DeleteEventMessage;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.shop.adapter.FilterManageAdapter;
import com.elnenor.kidscamera.shop.decoration.FilterManageDecoration;
import com.elnenor.kidscamera.shop.listener.SelectItemListener;

import frame.fragment.BaseFragment;
import frame.view.KidsCustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 滤镜管理
 */

public class FilterManageFragment extends BaseFragment {
    /**
     * Bottom delete bar: dimmed to 0.2 alpha and unclickable while nothing is selected, fully
     * opaque and clickable otherwise.
     */
    @BindView(R.id.ll_delete_filtermanagerfragment)
    LinearLayout mLl_delete_filterManagerFragment;
    /**
     * Looked up by hand with findViewById in onBaseCreateView rather than through the binding, and
     * public, so it can be reached from outside the fragment.
     */
    public RecyclerView mRv_rv_filterManagerFragment;
    private KidsCustomDialog mDialog;
    /**
     * Group ids chosen for deletion; each selection change replaces the whole content rather than
     * adding to it, and deleteZip walks it.
     */
    private List<String> deleteGroupId = new ArrayList<>();
    public FilterManageAdapter filterManageAdapter;
    /**
     * Downloaded groups shown in the list; fetched again after each deletion and used as the total
     * when deciding whether everything is selected.
     */
    private List<FilterGroup> filterHasDown;
    private SelectItemListener selectItemListener;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_fragment_filter_manager, container,false);
        mRv_rv_filterManagerFragment = (RecyclerView) view.findViewById(R.id.rv_rv_filtermanagerfragment);
        setBaseContentView(view);
        ButterKnife.bind(this,view);
        // Runs after ButterKnife.bind because initData uses the bound delete bar, which is null
        // until binding.
        initData();
    }

    private void initData() {
        // Binding attached the bar's click listener, which in Android also makes the view
        // clickable, so it is switched off here until something is selected.
        mLl_delete_filterManagerFragment.setClickable(false);
        //滤镜dialog
        mDialog = new KidsCustomDialog.Builder(mContext)
                .setMessage("确定要删除所选内容吗？")
                .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion only happens here, after the user confirms; tapping the bar
                        // itself just shows this dialog.
                        deleteZip(); //删除文件操作
                        dialog.dismiss();
                    }
                })
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setConfirmColor(R.drawable.material_shape_delete_select_msg)
                .build();

        filterHasDown = FilterDataManager.getInstance().getFilterGroupHasDownList();
        // Initial report: nothing is selected yet, and the second flag tells whether any
        // downloaded group exists at all, e.g. false for an empty list.
        if(selectItemListener!=null){
            selectItemListener.selectAll(false,filterHasDown.size()>0);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv_rv_filterManagerFragment.setLayoutManager(linearLayoutManager);
        // The adapter takes the delete bar so it can enable it when something is selected; this
        // fragment sets it on select-all or select-none and resets it after deleting.
        filterManageAdapter = new FilterManageAdapter(getContext(), filterHasDown,mLl_delete_filterManagerFragment);
        // The decoration's spacing comes from the x1 dimension, truncated to whole pixels by the
        // int cast.
        FilterManageDecoration filterManageDecoration = new FilterManageDecoration(getContext(), (int) getResources().getDimension(R.dimen.x1));
        mRv_rv_filterManagerFragment.addItemDecoration(filterManageDecoration);
        mRv_rv_filterManagerFragment.setAdapter(filterManageAdapter);
        filterManageAdapter.setOnSelectFilterListener(new FilterManageAdapter.OnSelectFilterListener() {
            @Override
            public void onSelect(List groupIdList) {
                // The adapter hands over its full current selection, so the old list is cleared
                // before copying, not merged. With 2 of 3 groups picked, selectAll gets (false,
                // true); picking the third gives (true, true).
                deleteGroupId.clear();
                deleteGroupId.addAll(groupIdList);
                if(selectItemListener!=null){
                    selectItemListener.selectAll(groupIdList.size()==filterHasDown.size(),true);
                }
            }
        });
    }

    /**
     * Works in two passes: first the files of every filter in each selected group are removed from
     * disk, then every displayed group whose id is selected is flagged as not downloaded and saved
     * through FilterDataManager. A duplicate id would only repeat the same work.
     */
    private void deleteZip() {

        //要删除的groupid
        for(int i=0;i<deleteGroupId.size();i++){
            List<Filter> filterList = FilterDataManager.getInstance().getFilterListByGroupId(deleteGroupId.get(i));
            for (Filter filter : filterList) {
                //删除文件夹
                File file = new File(filter.getFilePath());
                // Each filter path is treated as a directory and removed together with its
                // contents.
                FileUtils.deleteDirWihtFile(file);
            }
        }

        for(FilterGroup filterGroup:filterHasDown){
            for(int j=0;j<deleteGroupId.size();j++){
                if(filterGroup.getGroupId().equals(deleteGroupId.get(j))){
                    filterGroup.setDown(false);
                    FilterDataManager.getInstance().updateGroupDown(filterGroup);
                }
            }

        }
        // The list is fetched again rather than edited in place, so the groups just flagged as not
        // downloaded drop out before the adapter is updated.
        filterHasDown = FilterDataManager.getInstance().getFilterGroupHasDownList();
        filterManageAdapter.updateData(filterHasDown);
        //删除完成后至为初始不可点击的样式
        mLl_delete_filterManagerFragment.setAlpha(0.2f);
        mLl_delete_filterManagerFragment.setClickable(false);
        //删除选择个数为0
        if(selectItemListener!=null){
            // Back to nothing selected; the second flag now reflects whether any group is left
            // after the deletion.
            selectItemListener.selectAll(false,filterHasDown.size()>0);
        }
        // Announces the deletion on the default EventBus, tagged with the filter label.
        EventBus.getDefault().post(new DeleteEventMessage("滤镜"));
    }

    @OnClick({R.id.ll_delete_filtermanagerfragment})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_delete_filtermanagerfragment:
                // mDialog is built in initData, so this relies on the view having been created.
                mDialog.show();
                break;
        }
    }

    /**
     * 全选或全不选
     */
    public void selectAllOrNot(boolean isSelectAll) {
        // Needs the adapter built in initData, so it may only be called after the view is created.
        // The list returned by getDeleteFilterGroupList is cleared and refilled in place, and
        // notifyDataSetChanged redraws the rows at the end.
        List<String> deleteFilterId = filterManageAdapter.getDeleteFilterGroupList();
        deleteFilterId.clear();
        if(isSelectAll){
            for(FilterGroup groupBean:filterHasDown){
                deleteFilterId.add(groupBean.getGroupId());
            }
        }
        deleteGroupId.clear();
        deleteGroupId.addAll(deleteFilterId);
        // With 3 groups, selecting all gives 3 ids, alpha 1, clickable and selectAll(true, true);
        // deselecting gives 0 ids, alpha 0.2, unclickable and selectAll(false, true). With no
        // groups at all, 0 equals 0, so true is reported either way.
        mLl_delete_filterManagerFragment.setAlpha(deleteGroupId.isEmpty() ? 0.2f : 1f);
        mLl_delete_filterManagerFragment.setClickable(!deleteGroupId.isEmpty());
        if (selectItemListener != null) {
            selectItemListener.selectAll(deleteFilterId.size()==filterHasDown.size(),true);
        }
        filterManageAdapter.notifyDataSetChanged();
    }

    /**
     * Must be set before onBaseCreateView to get the initial report; setting it later only affects
     * the reports that follow.
     */
    public void setSelectItemListener(SelectItemListener selectItemListener){
        this.selectItemListener = selectItemListener;
    }
}
