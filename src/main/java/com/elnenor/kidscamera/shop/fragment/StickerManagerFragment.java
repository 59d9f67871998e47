/*
 * Lists the downloaded static sticker groups and deletes the selected ones once a confirm dialog
 * is accepted. The adapter's select callback and selectAllOrNot each replace mDeleteStickerId and
 * set the bottom bar's alpha and clickability from whether anything is picked. Deleting looks up
 * each selected group's stickers in staticStickerMap, removes their local image files, marks the
 * group as not downloaded through StaticStickerManager, reloads the list, resets the bar and posts
 * a DeleteEventMessage. Selection state goes to the optional SelectItemListener, which must be set
 * before the view is created to get the first report.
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
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.event.DeleteEventMessage;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;
import com.elnenor.kidscamera.shop.adapter.StickerManageAdapter;
import com.elnenor.kidscamera.shop.listener.SelectItemListener;

import frame.fragment.BaseFragment;
import frame.view.KidsCustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 贴纸管理界面
 */

public class StickerManagerFragment extends BaseFragment {
    private KidsCustomDialog mDialog;
    /**
     * Bound by ButterKnife and public, so it can be reached from outside the fragment.
     */
    @BindView(R.id.rv_rv_stickermanagefragment)
    public RecyclerView mRv_rv_stickerManageFragment;
    @BindView(R.id.ll_delete_stickermanagefragment)
    LinearLayout mDeleteBottom;
    /**
     * Holds group ids, as the comparisons in deleteZip and selectAllOrNot show; each selection
     * change replaces the whole content.
     */
    private List<String> mDeleteStickerId = new ArrayList<>();
    public StickerManageAdapter stickerManagerAdapter;
    private List<StaticStickerGroup> staticStickerDownGroupList;
    /**
     * Stickers of each group keyed by group id; loaded once in initData and used to find the files
     * to delete.
     */
    private Map<String,List<StaticSticker>> staticStickerMap;
    private SelectItemListener selectItemListener;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_fragment_sticker_manager, container,false);
        setBaseContentView(view);
        ButterKnife.bind(this,view);
        // initData uses the bound bar and list, so it must follow ButterKnife.bind.
        initData();
    }

    private void initData() {
        // Binding attached the bar's click listener, which makes the view clickable, so it is
        // turned off here until something is picked.
        mDeleteBottom.setClickable(false);
        mDialog = new KidsCustomDialog.Builder(mContext)
                .setMessage("确定要删除所选内容吗？")
                .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion only happens after the user confirms; tapping the bar just
                        // opens this dialog.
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

        // Both the map and the list are read from StaticStickerManager here; only the list is
        // fetched again after deleting.
        staticStickerMap = StaticStickerManager.getInstance().getStaticStickerMap();
        staticStickerDownGroupList = StaticStickerManager.getInstance().getStaticStickerDownGroupList();
        if(selectItemListener!=null){
            selectItemListener.selectAll(false,staticStickerDownGroupList.size()>0);
        }
        mRv_rv_stickerManageFragment.setLayoutManager(new LinearLayoutManager(mContext));
        stickerManagerAdapter = new StickerManageAdapter(mContext,staticStickerDownGroupList,staticStickerMap);
        mRv_rv_stickerManageFragment.setAdapter(stickerManagerAdapter);
        stickerManagerAdapter.setSelectStickerListener(new StickerManageAdapter.OnSelectStickerListener() {
            @Override
            public void selectSticker(List<String> deleteStickerId) {
                // Here the callback drives the delete bar itself: any pick enables it at full
                // alpha, while an empty pick dims it to 0.2 and disables it.
                if(deleteStickerId.size()>0){
                    mDeleteBottom.setAlpha(1f);
                    mDeleteBottom.setClickable(true);
                }else{
                    mDeleteBottom.setAlpha(0.2f);
                    mDeleteBottom.setClickable(false);
                }
                mDeleteStickerId.clear();
                mDeleteStickerId.addAll(deleteStickerId);
                if(selectItemListener!=null){
                    // Everything counts as selected when the number of picked ids equals the
                    // number of groups, e.g. 3 of 3 gives true and 2 of 3 gives false.
                    selectItemListener.selectAll(mDeleteStickerId.size() == (staticStickerDownGroupList.size()),true);
                }
            }
        });
    }

    @OnClick({R.id.ll_delete_stickermanagefragment})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_delete_stickermanagefragment:
                mDialog.show();
                break;
        }
    }

    /**
     * For every selected id it scans the displayed groups for a matching id, so the work grows
     * with selections times groups; an id with no match does nothing.
     */
    private void deleteZip() {

        //要删除的sticker的group
        for(int i=0;i<mDeleteStickerId.size();i++){
            for(StaticStickerGroup staticStickerGroup:staticStickerDownGroupList){
                if(mDeleteStickerId.get(i).equals(staticStickerGroup.getStickerGroupId())){
                    List<StaticSticker> staticStickers = staticStickerMap.get(staticStickerGroup.getStickerGroupId());
                    for(int j=0;j<staticStickers.size();j++){
                        String url = staticStickers.get(j).getPicUrl();
                        // The file name is the part of picUrl after its last slash, e.g. a url
                        // ending in /s1.png maps to EDIT_STICKER_PATH + s1.png; a url without a
                        // slash gives lastIndexOf -1, plus 1 is 0, so the whole url is used.
                        File f = new File(CreateConstants.EDIT_STICKER_PATH+url.substring(url.lastIndexOf("/")+1));
                        // Missing files are skipped, and the group is still marked as not
                        // downloaded below.
                        if(f.exists()){
                            f.delete();
                        }
                    }
                    staticStickerGroup.setDown(false);
                    StaticStickerManager.getInstance().updateStaticStickerGroupDown(staticStickerGroup);
                }
            }
        }
        // Fetched again so the groups just marked as not downloaded drop out before the adapter is
        // updated.
        staticStickerDownGroupList = StaticStickerManager.getInstance().getStaticStickerDownGroupList();
        stickerManagerAdapter.updateData(staticStickerDownGroupList);
        //删除完成后至为初始不可点击的样式
        mDeleteBottom.setAlpha(0.2f);
        mDeleteBottom.setClickable(false);
        //删除选择个数为0
        if(selectItemListener!=null){
            // Back to nothing selected; the second flag reflects whether any group is left after
            // the deletion.
            selectItemListener.selectAll(false,staticStickerDownGroupList.size()>0);
        }
        // Announces the deletion on the default EventBus, tagged with the sticker label.
        EventBus.getDefault().post(new DeleteEventMessage("贴纸"));
    }

    /**
     * Must be set before onBaseCreateView to get the initial report; setting it later only affects
     * the reports that follow.
     */
    public void setSelectItemListener(SelectItemListener selectItemListener){
        this.selectItemListener = selectItemListener;
    }

    /**
     * 全选或全不选
     */
    public void selectAllOrNot(boolean isSelectAll) {
        // Needs the adapter built in initData, so it may only be called after the view is created;
        // the returned list is cleared and refilled in place.
        List<String> deleteStickerId = stickerManagerAdapter.getDeleteStickerId();
        deleteStickerId.clear();
        if(isSelectAll){
            for(StaticStickerGroup staticStickerGroup:staticStickerDownGroupList){
                deleteStickerId.add(staticStickerGroup.getStickerGroupId());
            }
        }
        mDeleteStickerId.clear();
        mDeleteStickerId.addAll(deleteStickerId);
        // With 4 groups, selecting all gives 4 ids, alpha 1 and a clickable bar; deselecting gives
        // 0 ids, alpha 0.2 and an unclickable bar.
        mDeleteBottom.setAlpha(deleteStickerId.size()>0 ? 1f : 0.2f);
        mDeleteBottom.setClickable(deleteStickerId.size()>0);
        if (selectItemListener != null) {
            selectItemListener.selectAll(deleteStickerId.size()==staticStickerDownGroupList.size(),true);
        }
        // Redraws every row so the checkmarks follow the new selection.
        stickerManagerAdapter.notifyDataSetChanged();
    }
}
