/*
 * Shows the signed-in user's system messages (message type 1) in a paged list with
 * pull-to-refresh, load-more and deletion by swipe or by batch. Each server call builds a field
 * map, signs it with UrlEncryption.getUrl, and posts the same fields plus that sign as JSON
 * through PersonalMessageNetHelper. initData loads one page, and the ISLOADMORE flag decides
 * whether the result replaces or extends the adapter list. Edit mode, the tick state on each bean,
 * selectedNum and isSelectedAll are kept in step by the click handlers, selectAllMain and
 * removeBean, while checkDelete and checkEditMode turn that state into button alpha and enabled
 * flags.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.adapter.SystemMsgAdapter;
import com.elnenor.kidscamera.personal_center.bean.FamilyMsgBean;
import com.elnenor.kidscamera.personal_center.bean.OperationBean;
import com.elnenor.kidscamera.personal_center.network.PersonalMessageNetHelper;
import com.elnenor.kidscamera.personal_center.views.SwipeMenuRecyclerView;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;
import frame.view.KidsStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 系统消息界面
 */

public class SystemMessageActivity extends BaseActivity {
    /**
     * Set by the refresh listeners before each initData call; the response callbacks read it to
     * choose between append and replace and to know whether a failed page number must be rolled
     * back.
     */
    private boolean ISLOADMORE = false;
    public static final String TAG = SystemMessageActivity.class.getSimpleName();
    private static final int MODE_NORMAL = 0;
    private static final int MODE_EDIT = 1;
    /**
     * Holds only the page most recently returned by the server, not the whole list shown in the
     * adapter.
     */
    private List<FamilyMsgBean.DataBean.ListBean> mList;

    private SystemMsgAdapter mAdapter;
    @BindView(R.id.family_msg_back_icon)
    AlphaImageView mBackIcon;
    @BindView(R.id.family_message_smartRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.message_family_recycler)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.kids_system_state_layout)
    KidsStateLayout mStateLayout;
    @BindView(R.id.family_msg_change_mode)
    AlphaTextView mChangeMode;
    @BindView(R.id.message_family_bottom_check)
    CheckBox mBottomCheck;
    @BindView(R.id.message_family_bottom_delete)
    TextView mBottomDelete;
    @BindView(R.id.message_family_bottom_num)
    TextView mBottomNum;
    @BindView(R.id.family_message_bottom_container)
    LinearLayout mBottomContainer;
    @BindView(R.id.family_msg_change_select)
    AlphaTextView mChangeSelect;
    /**
     * Mirrors the mode pushed to the adapter in updateEditMode; the item click handler reads the
     * adapter's copy instead.
     */
    private int mEditMode = MODE_NORMAL;
    private boolean isSelectedAll;//是否全选
    private int selectedNum = 0;//选择数量
    private KidsCustomDialog mDialog;//删除弹窗
    /**
     * Beans whose deletion is in flight, filled by the swipe listener (one bean) or the dialog's
     * confirm button (all ticked beans), then removed from the adapter list by removeBean once the
     * server confirms.
     */
    private List<FamilyMsgBean.DataBean.ListBean> deleteList = new ArrayList<>();
    /**
     * Adapter position of the row whose swipe-delete is in flight, read back by removeBean after
     * the request succeeds.
     */
    private int swipePosition;//滑动消息位置
    private int mPageNum = 1;
    private int mPageSize = 10;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.personal_activity_system_message);
        ButterKnife.bind(this);
        // The two check calls run first so that, before any data arrives, the delete button and
        // the edit/select button start dimmed and disabled.
        checkDelete();
        checkEditMode();
        initRefresh();
        initRecycler();
        // The first page is requested here directly, and autoRefresh inside initRefresh also
        // starts a refresh through the refresh listener.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the messages are marked read each time the screen comes back to
        // the foreground; the result is ignored in both callbacks.
        setMessageRead();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M11_P50_L1");
    }

    private void setMessageRead() {
        String ctime = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        urlMap.put("msgType", String.valueOf(1));
        urlMap.put("ctime", ctime);
        String sign = UrlEncryption.getUrl(urlMap);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", KidsUser.USER_USERID);
            object.put("msgType", 1);
            object.put("ctime", ctime);
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PersonalMessageNetHelper.getInstance().postSetMessageReaded(object + "", new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {

            }

            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });

    }

    private void initRecycler() {
        mAdapter = new SystemMsgAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds x25 of space above the first row and below the last; with a single row only
                // the top gap applies, because the else-if is never reached when position 0 is
                // also the last position.
                int topOrBottom = (int) getResources().getDimension(R.dimen.x25);
                int count = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = topOrBottom;
                } else if (position == count - 1) {
                    outRect.bottom = topOrBottom;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps only change the selection in edit mode; in normal mode they do nothing
                // here.
                if (mAdapter.getEditMode() != MODE_NORMAL) {
                    List<FamilyMsgBean.DataBean.ListBean> familyMsgList = mAdapter.getSystemMsgList();
                    FamilyMsgBean.DataBean.ListBean familyMsgBean = familyMsgList.get(position);
                    boolean isSelect = familyMsgBean.isSelected();
                    if (!isSelect) {
                        familyMsgBean.setSelected(true);
                        selectedNum++;
                        // Select-all turns on only when the count reaches the list size, e.g.
                        // ticking the third of three items gives selectedNum 3 == size 3.
                        if (selectedNum == familyMsgList.size()){
                            isSelectedAll = true;
                            mChangeSelect.setText("取消全选");
                            mBottomCheck.setChecked(true);
                        }
                    } else {
                        familyMsgBean.setSelected(false);
                        selectedNum--;
                        // Unticking any single item always clears select-all, since the list can
                        // no longer be fully selected.
                        isSelectedAll = false;
                        mChangeSelect.setText("全选");
                        mBottomCheck.setChecked(false);
                    }

                    checkDelete();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setChangeNumListener(new SystemMsgAdapter.ChangeNumListener() {
            @Override
            public void swipeItem(int position, List<FamilyMsgBean.DataBean.ListBean> beanList) {
                JSONArray array = new JSONArray();
                array.put(beanList.get(position).getMessageId());
                deleteList.clear();
                deleteList.add(beanList.get(position));
                swipePosition = position;
                deletePushMsg(array, true);
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // ctime goes into both the signed map and the JSON body, so the sign is computed over
        // exactly the values that are sent.
        String ctime = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        urlMap.put("msgType", "1");//消息类型 1：系统消息
        urlMap.put("chanel", "babycam");
        urlMap.put("pageNum", String.valueOf(mPageNum));
        urlMap.put("pageSize", String.valueOf(mPageSize));
        urlMap.put("ctime", ctime);
        String sign = UrlEncryption.getUrl(urlMap);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", KidsUser.USER_USERID);
            object.put("msgType", 1);
            object.put("chanel", "babycam");
            object.put("pageNum", mPageNum);
            object.put("pageSize", mPageSize);
            object.put("ctime", ctime);
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PersonalMessageNetHelper.getInstance().postInteractivityMsg(String.valueOf(object), new NetWorkCallBack<FamilyMsgBean>() {
            @Override
            public void onSuccess(Call<FamilyMsgBean> call, Response<FamilyMsgBean> response) {
                // The refresh or load-more indicator is stopped first, whatever the outcome, so
                // the spinner never stays up.
                if (ISLOADMORE) {
                    mRefreshLayout.finishLoadmore();
                } else {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.resetNoMoreData();
                }
                FamilyMsgBean bean = response.body();
                // Both the HTTP status and the code inside the body must be 200; a missing body
                // counts as failure.
                if (response.code() == 200 && (bean != null && bean.getCode() == 200)) {
                    mList = bean.getData().getList();
                    if (mList != null && mList.size() > 0) {
                        mStateLayout.showContentView();
                        if (ISLOADMORE) {
                            mAdapter.append(mList);
                        } else {
                            // A refresh replaces the list, so every earlier tick is gone and the
                            // selection counters and select-all controls are reset to match.
                            mAdapter.upDate(mList);
                            selectedNum = 0;
                            isSelectedAll = false;
                            mBottomCheck.setChecked(false);
                            if (mEditMode == MODE_EDIT) {
                                mChangeSelect.setText("全选");
                            }
                            checkDelete();
                            checkEditMode();
                        }
                    } else {
                        // An empty page during load-more means the end of the list is reached,
                        // while an empty first page shows the empty view.
                        if (ISLOADMORE) {
                            mRefreshLayout.finishLoadmoreWithNoMoreData();
                        } else {
                            mStateLayout.showEmptyView();
                        }
                    }
                } else {
                    if (ISLOADMORE) {
                        // Undoes the increment made by the load-more listener, e.g. a failed
                        // request for page 3 sets mPageNum back to 2 so the next attempt asks for
                        // page 3 again.
                        mPageNum--;
                    }
                    mStateLayout.setErrorText("数据加载失败，请重新加载");
                    mStateLayout.showErrorView();
                }
            }

            @Override
            public void onError(Call<FamilyMsgBean> call, Throwable t) {
                if (ISLOADMORE) {
                    mRefreshLayout.finishLoadmore();
                    mPageNum--;
                } else {
                    mRefreshLayout.finishRefresh();
                }
                // If rows are already on screen they stay visible and only a toast appears; the
                // full error view is used only when nothing has been loaded.
                if (null != mAdapter && mAdapter.getSystemMsgList().size() > 0) {
                    AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                } else {
                    mStateLayout.showErrorView();
                }
            }
        });
    }

    /**
     * 刷新设置
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1.
                mPageNum = 1;
                ISLOADMORE = false;
                initData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // mPageNum is raised before the request and is rolled back when the request
                // fails. Pull-to-refresh resets it to 1.
                mPageNum++;
                ISLOADMORE = true;
                initData();
            }
        });
        // autoRefresh triggers the OnRefreshListener above, so it must be set after the listeners
        // are registered.
        mRefreshLayout.autoRefresh();
        // Turns off the library's automatic load-more, so another page is fetched only when the
        // user pulls up.
        mRefreshLayout.setEnableAutoLoadmore(false);
    }

    @OnClick({R.id.family_msg_change_mode, R.id.family_msg_back_icon, R.id.family_msg_change_select,R.id.message_family_bottom_delete,R.id.message_family_bottom_num,R.id.message_family_bottom_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This view is shown only in edit mode (see updateEditMode), so pressing it clears
            // every tick, zeroes the count and toggles back to normal mode.
            case R.id.family_msg_change_mode:
                if (mAdapter != null && mAdapter.getSystemMsgList().size() > 0) {
                    for (int i = 0; i < mAdapter.getSystemMsgList().size(); i++) {
                        mAdapter.getSystemMsgList().get(i).setSelected(false);
                        isSelectedAll = false;
                    }
                    selectedNum = 0;
                    checkDelete();
                }
                updateEditMode();
                break;
            case R.id.family_msg_back_icon:
                exitFinish();
                break;
            case R.id.family_msg_change_select:
                if (mAdapter != null && mAdapter.getSystemMsgList().size() > 0) {
                    // The same view acts as the edit entry point in normal mode (label "编辑") and
                    // as the select-all toggle in edit mode; the label text alone decides which.
                    if (mChangeSelect.getText().toString().equals("编辑")) {
                        updateEditMode();
                    } else {
                        selectAllMain();
                    }
                }
                break;
            case R.id.message_family_bottom_check:
            case R.id.message_family_bottom_num:
                selectAllMain();
                // The checkbox's own click has already flipped it, so it is forced back to match
                // isSelectedAll after the toggle.
                mBottomCheck.setChecked(isSelectedAll);
                break;
            case R.id.message_family_bottom_delete:
                deleteMsg();
                break;
        }
    }

    /**
     * 批量删除
     */
    private void deleteMsg() {
        // With nothing ticked the dialog is never shown.
        if (selectedNum == 0)
            return;
        // The dialog is built once and then reused; the confirm listener reads the selection at
        // the moment of confirming, not when the dialog was built.
        if (mDialog == null) {
            mDialog = new KidsCustomDialog.Builder(this)
                    .setMessage("确定要删除所选内容吗?")
                    .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                    .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JSONArray array = new JSONArray();
                            deleteList.clear();
                            // Walks the adapter list from last to first and collects every ticked
                            // bean, so deleteList and the id array are in reverse display order.
                            for (int i = mAdapter.getSystemMsgList().size(); i > 0; i--) {
                                FamilyMsgBean.DataBean.ListBean bean = mAdapter.getSystemMsgList().get(i - 1);
                                if (bean.isSelected()) {
                                    array.put(bean.getMessageId());
                                    deleteList.add(bean);
                                }
                            }
                            deletePushMsg(array, false);
                        }
                    }).setCancelListener("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build();
        }
        mDialog.show();

    }

    /**
     * 请求接口删除
     */
    private void deletePushMsg(final JSONArray array, final boolean isSwipe) {
        String ctime = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        // The id array is signed in its JSON string form, e.g. ["a","b"], while the body carries
        // the array itself.
        urlMap.put("messageIds", String.valueOf(array));
        urlMap.put("ctime", ctime);
        String sign = UrlEncryption.getUrl(urlMap);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", KidsUser.USER_USERID);
            object.put("messageIds", array);
            object.put("ctime", ctime);
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading indicator is dismissed in both callbacks, on success and on failure.
        showLoading();
        PersonalMessageNetHelper.getInstance().postDeleteMsg(String.valueOf(object), new NetWorkCallBack<OperationBean>() {
            @Override
            public void onSuccess(Call<OperationBean> call, Response<OperationBean> response) {
                dismissLoading();
                OperationBean bean = response.body();
                if (response.code() == 200 && (bean != null && bean.getCode() == 200)) {
                    // The second argument is true when the deleted ids number as many as the
                    // loaded rows, meaning the whole loaded list is gone, so removeBean reloads
                    // from the server instead of showing what is left.
                    removeBean(isSwipe,array.length() == mAdapter.getSystemMsgList().size());
                } else {
                    AppToast.getInstance().show("删除失败");
                }
            }

            @Override
            public void onError(Call<OperationBean> call, Throwable t) {
                dismissLoading();
                AppToast.getInstance().show("删除失败");
            }
        });
    }

    /**
     * 网络请求删除成功后调用该方法更新界面
     */
    private void removeBean(boolean isSwipe,boolean isRefresh) {
        if (isSwipe) {
            // If the swiped item was also ticked in edit mode, selectedNum drops by one and the
            // select-all state is brought in line with it.
            if (mAdapter.getSystemMsgList().get(swipePosition).isSelected()) {
                selectedNum--;
                checkDelete();
                if (selectedNum == 0) {
                    mBottomCheck.setChecked(false);
                    isSelectedAll = false;
                    mChangeSelect.setText("全选");
                } else if (selectedNum == mAdapter.getSystemMsgList().size() - 1) {
                    mBottomCheck.setChecked(true);
                    isSelectedAll = true;
                    mChangeSelect.setText("取消全选");
                }
            }
            checkEditMode();
            // The bean is removed by object, then notifyItemRangeChanged rebinds the rows after it
            // so their positions are updated for later clicks and swipes.
            mAdapter.getSystemMsgList().remove(mAdapter.getSystemMsgList().get(swipePosition));
            mAdapter.notifyItemRemoved(swipePosition);
            mAdapter.notifyItemRangeChanged(swipePosition, mAdapter.getSystemMsgList().size());
        } else {
            // Each removed bean was ticked when it was collected, so selectedNum drops once per
            // bean and goes back to the count of any still-ticked rows.
            for (int i = 0; i < deleteList.size(); i++) {
                mAdapter.getSystemMsgList().remove(deleteList.get(i));
                selectedNum--;
            }
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getSystemMsgList().size() <= 0) {
                mBottomCheck.setChecked(false);
                isSelectedAll = false;
            }
            checkDelete();
            // A batch delete is started from edit mode, so this toggle returns the screen to
            // normal mode, which also hides the bottom bar and runs checkEditMode.
            updateEditMode();
            mDialog.dismiss();
        }
        // A full reload resets paging to page 1 through the refresh listener; otherwise an empty
        // list is shown as the empty view.
        if (isRefresh){
            mRefreshLayout.autoRefresh();
        }else if (mAdapter == null || mAdapter.getSystemMsgList().size() <= 0){
                mStateLayout.showEmptyView();
        }
    }


    /**
     * 全选或取消全选
     */

    private void selectAllMain() {
        if (mAdapter != null) {
            // The current isSelectedAll value decides the direction: false ticks every row, true
            // unticks every row.
            if (!isSelectedAll) {
                PLog.i(TAG, "size=" + mAdapter.getSystemMsgList().size());
                for (int i = 0; i < mAdapter.getSystemMsgList().size(); i++) {
                    mAdapter.getSystemMsgList().get(i).setSelected(true);
                    isSelectedAll = true;
                    mChangeSelect.setText("取消全选");
                    PLog.i(TAG, "count=" + i);
                }
                // The count is taken from getItemCount, while the loop above walks
                // getSystemMsgList.
                selectedNum = mAdapter.getItemCount();
            } else {
                for (int i = 0; i < mAdapter.getSystemMsgList().size(); i++) {
                    mAdapter.getSystemMsgList().get(i).setSelected(false);
                    isSelectedAll = false;
                }
                selectedNum = 0;
                mChangeSelect.setText("全选");
            }
            checkDelete();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateEditMode() {
        // Each call flips between the two modes, so calls must come in pairs to keep the header,
        // back icon and bottom bar consistent.
        mEditMode = mEditMode == MODE_NORMAL ? MODE_EDIT : MODE_NORMAL;
        if (mEditMode == MODE_EDIT) {
            // Entering edit mode keeps the current select-all state on the label instead of
            // resetting it.
            mChangeSelect.setText(isSelectedAll ? "取消全选" : "全选");
            mChangeMode.setVisibility(View.VISIBLE);
            mBackIcon.setVisibility(View.GONE);
            mBottomContainer.setVisibility(View.VISIBLE);
        } else {
            mChangeSelect.setText("编辑");
            mChangeMode.setVisibility(View.GONE);
            mBackIcon.setVisibility(View.VISIBLE);
            mBottomContainer.setVisibility(View.GONE);
            checkEditMode();
        }
        // The adapter gets the new mode last; its getEditMode is what the item click listener
        // checks before changing ticks.
        mAdapter.setEditMode(mEditMode);
    }

    /**
     * 判断删除按钮是否可用
     */
    private void checkDelete() {
        // Only zero and positive counts are handled; a negative count leaves the button as it was.
        if (selectedNum == 0) {
            mBottomDelete.setAlpha(0.2f);
            mBottomDelete.setEnabled(false);
        } else if (selectedNum > 0) {
            mBottomDelete.setAlpha(1.0f);
            mBottomDelete.setEnabled(true);
        }
    }

    /**
     * 判断编辑是否可用
     */
    private void checkEditMode() {
        // The edit/select button is usable only while the adapter holds at least one message; an
        // empty list dims it to 0.2 and disables it.
        if (mAdapter != null && mAdapter.getSystemMsgList().size() > 0) {
            mChangeSelect.setAlpha(1.0f);
            mChangeSelect.setEnabled(true);
        } else {
            mChangeSelect.setAlpha(0.2f);
            mChangeSelect.setEnabled(false);
        }
    }
}
