/*
 * Lets the user check downloaded animated stickers in a five-column grid and delete their files.
 * Setup runs only after storage permission is granted. The list from ArcStickerManager goes to
 * ActStickerManagerAdapter, which keeps the checked flag for each position. mSelectNum is kept in
 * step with those flags by hand and drives the select-all label and the delete row's enabled look.
 * Deleting goes through a confirm dialog, removes each checked sticker's directory, marks it not
 * downloaded through the manager, refreshes the adapter and posts a DeleteEventMessage on
 * EventBus. Leaving by the back button or back key sets result code 88.
 */
package com.elnenor.kidscamera.shop.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.adapter.ActStickerManagerAdapter;
import com.elnenor.kidscamera.camera.event.DeleteEventMessage;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.utils.AppToast;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActStickerManageActivity extends BaseActivity {

    @BindView(R.id.act_sticker_manager_back)
    AlphaImageView mBack;
    @BindView(R.id.act_sticker_manager_select)
    AlphaTextView mSelectAll;
    @BindView(R.id.act_sticker_manager_title)
    TextView mTitle;
    @BindView(R.id.act_sticker_manager_app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.act_sticker_manager_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_delete_actstickermanage)
    LinearLayout mLl_delete_actStickerManage;
    /**
     * deleteZip reads this list by index alongside the adapter's checked positions, so both must
     * list the same items in the same order.
     */
    private List<ArcSticker> arcStickerList;
    private ActStickerManagerAdapter mAdapter;
    private KidsCustomDialog mDialog;
    /**
     * Checked-item count. Item taps add or subtract one, the select-all button sets it to the item
     * count or 0, and a delete resets it to 0. Zero disables the delete row.
     */
    private int mSelectNum = 0;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.material_activity_actsticker_manage);
        ButterKnife.bind(this);
        // Views are bound before the permission check because both outcomes touch the UI. A
        // refusal shows a toast asking to allow the permission in settings and closes the screen.
        initPermission();
    }

    private void initPermission() {
        checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResultListener() {
            @Override
            public void permissionResult(boolean isSuccess) {
                if (isSuccess) {
                    iniData();
                    initEvent();
                } else {
                    AppToast.getInstance().show("请在设置页允许权限");
                    ActStickerManageActivity.this.finish();
                }
            }
        });
    }

    private void iniData() {
        // The dialog is built once and reused. On confirm, deleteZip runs synchronously between
        // showLoading and dismissLoading, so the loading view spans only the file deletes and
        // updates.
        mDialog = new KidsCustomDialog.Builder(this)
                .setMessage("确定要删除所选内容吗?")
                .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        deleteZip();
                        dismissLoading();
                        dialog.dismiss();
                    }
                }).setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                .build();

        arcStickerList = ArcStickerManager.getInstance().getArcStickerDownList();

        // Select-all is disabled and dimmed to 0.2 alpha when nothing is downloaded.
        checkSelectAll(arcStickerList.size() > 0);

        mAdapter = new ActStickerManagerAdapter(this, arcStickerList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Unchecking always resets the label to 全选. Checking switches it to 取消全选 only when
                // the count reaches the list size; with 3 items, that happens on the third check.
                boolean isCheck = mAdapter.isCheckOnPosition(position);
                if (isCheck) {
                    mAdapter.setPositionToCheck(position, false);
                    mSelectNum--;
                    mSelectAll.setText("全选");
                } else {
                    mAdapter.setPositionToCheck(position, true);
                    mSelectNum++;
                    if (mSelectNum == arcStickerList.size()) {
                        mSelectAll.setText("取消全选");
                    }
                }
                checkBottomDelete();
                // A full refresh redraws every checked mark.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //标题在后一半滚动距离内逐渐显示
                int total = appBarLayout.getTotalScrollRange() / 2;
                //只会出现负数和0的情况
                if (Math.abs(verticalOffset) <= total) {
                    mTitle.setAlpha(0);
                } else {
                    mTitle.setAlpha((float) (Math.abs(verticalOffset) - total) / (float) total);
                }
            }
        });
    }

    private void deleteZip() {
        if (mAdapter != null) {
            List<ArcSticker> deleteStickerList = new ArrayList<>();
            // The size is read before the loop. This method never removes entries from
            // arcStickerList; deleting only clears each sticker's down flag.
            int size = arcStickerList.size();
            for (ArcSticker arcSticker : arcStickerList){
                Log.d("ArcStickerManager", "deleteZip1: arcSticker = " + arcSticker);
            }
            // The loop walks by index because the checked state lives in the adapter by position.
            for (int i = 0; i < size; i++) {
                if (mAdapter.isCheckOnPosition(i)) {
                    ArcSticker arcSticker = arcStickerList.get(i);
                    File file = new File(arcSticker.getFilePath());
                    FileUtils.deleteDirWihtFile(file);
                    arcSticker.setDown(false);
                    deleteStickerList.add(arcSticker);
                }
            }

            // Stickers are saved to the manager only after every checked directory has been
            // removed.
            for (ArcSticker arcSticker : deleteStickerList){
                ArcStickerManager.getInstance().updateStickerDown(arcSticker);
                Log.d("ArcStickerManager", "deleteZip2: arcSticker = " + arcSticker);
            }

            // The selection state resets afterwards. The label goes back to 全选, the count to 0 and
            // the delete row to disabled, and select-all stays enabled only while arcStickerList
            // still has entries.
            mAdapter.update();
            mSelectAll.setText("全选");
            checkSelectAll(arcStickerList.size() > 0);
            mSelectNum = 0;
            checkBottomDelete();
            EventBus.getDefault().post(new DeleteEventMessage("动态贴纸"));
        }
    }

    private void checkSelectAll(boolean enable) {
        mSelectAll.setEnabled(enable);
        mSelectAll.setAlpha(enable ? 1f : .2f);
    }

    private void checkBottomDelete() {
        // A negative count matches neither branch and leaves the row unchanged.
        if (mSelectNum == 0) {
            mLl_delete_actStickerManage.setAlpha(0.2f);
            mLl_delete_actStickerManage.setEnabled(false);
        } else if (mSelectNum > 0) {
            mLl_delete_actStickerManage.setAlpha(1f);
            mLl_delete_actStickerManage.setEnabled(true);
        }
    }

    @OnClick({R.id.act_sticker_manager_back, R.id.act_sticker_manager_select,
            R.id.ll_delete_actstickermanage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_sticker_manager_back:
                // Result code 88 tells the caller this screen was left, the same as the back key.
                setResult(88);
                finish();
                break;
            case R.id.act_sticker_manager_select:
                if (mAdapter != null) {
                    // The current label decides the action. Any text other than the two labels
                    // changes nothing, though the row state and grid are still refreshed.
                    if (mSelectAll.getText().equals("全选")) {
                        mSelectAll.setText("取消全选");
                        // The count comes from the adapter's item count so that it matches the
                        // number of positions checked below.
                        mSelectNum = mAdapter.getItemCount();
                        for (int i = 0; i < mAdapter.getItemCount(); i++) {
                            mAdapter.setPositionToCheck(i, true);
                        }
                    } else if (mSelectAll.getText().equals("取消全选")) {
                        mSelectAll.setText("全选");
                        mSelectNum = 0;
                        for (int i = 0; i < mAdapter.getItemCount(); i++) {
                            mAdapter.setPositionToCheck(i, false);
                        }
                    }

                    checkBottomDelete();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_delete_actstickermanage:
                // Guards against opening the dialog when nothing is checked, even if the row is
                // tapped.
                if (mSelectNum != 0) {
                    mDialog.show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        setResult(88);
        finish();
    }
}
