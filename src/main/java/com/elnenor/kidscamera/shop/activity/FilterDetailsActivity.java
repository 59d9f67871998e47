/*
 * Shows one filter group's details, lets the user unlock it by sharing, downloads and unpacks its
 * filters, then hands the chosen filter to the camera or back to the caller. After storage
 * permission is granted, initData resolves the group id and checkBottomBtn loads the group and its
 * filters from FilterDataManager and sets the bottom button's label. getH5Share then builds the
 * share link. The label text is the state that onClickView branches on: download, share to unlock,
 * or use. The download listener counts finished tasks in flag, and a filter delete event resets
 * that count and reloads the state.
 */
package com.elnenor.kidscamera.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CameraParams;
import com.elnenor.kidscamera.camera.config.CreateConfig;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.event.BaseEventMassage;
import com.elnenor.kidscamera.camera.event.DeleteEventMessage;
import com.elnenor.kidscamera.camera.event.FilterEventMessage;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.camera.view.RoundProgressBar;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterCube;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.personal_center.utils.BlurPopUtils;
import com.elnenor.kidscamera.shop.adapter.FilterDetailAdapter;
import com.elnenor.kidscamera.shop.network.StoreNetHelper;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FilterDetailsActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "FilterDetailsActivity";
    @BindView(R.id.iv_back_filterdetailactivity)
    AlphaImageView mBack;
    @BindView(R.id.iv_share_filterdetailactivity)
    AlphaImageView mShare;
    @BindView(R.id.rv_rv_filterdetailactivity)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_download_filterdetailactivity)
    TextView mBottomBtn;
    @BindView(R.id.iv_style_filterdetailactivity)
    ImageView mBottomBtnIcon;
    @BindView(R.id.rpb_rpb_filterdetailactivity)
    RoundProgressBar mDownLoadProgress;
    @BindView(R.id.rl_back_filterdetailactivity)
    RelativeLayout mRootBg;

    @BindView(R.id.rl_popback_filterdetailactivity)
    RelativeLayout mRoot;

    private CustomPopupWindow mSharePop;

    private FilterDetailAdapter filterDetailAdapter;
    /**
     * filterGroup and filterList are reloaded from FilterDataManager on every checkBottomBtn call,
     * and the download, unlock and use paths all read them.
     */
    private FilterGroup filterGroup;
    private List<Filter> filterList;
    private List<FilterCube> filterCubeList;
    private List<FilterRender> filterRenderList;
    private String groupId;
    /**
     * Set only in getH5Share's success callback, so a share started before that response arrives
     * passes null as the link.
     */
    private String h5ShareUrl;
    private String mShareTitle;
    private String mShareImg;
    private String mShareStr;
    /**
     * The value "main_page" makes the use action open the camera directly; any other value posts a
     * FilterEventMessage and returns a result instead.
     */
    private String mStartFrom;
    /**
     * A reqcode of 0 starts the screen without expecting a result; any other value starts it for
     * result with that code, which the use action answers with RESULT_OK.
     */
    public static void createActivity(Activity context, String filterListId, String startFrom, int reqcode) {
        Intent intent = new Intent(context, FilterDetailsActivity.class);
        intent.putExtra("FilterListId", filterListId);
        intent.putExtra("startFrom", startFrom);
        if(reqcode == 0){
            context.startActivity(intent);
        }else{
            context.startActivityForResult(intent,reqcode);
        }
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.material_activity_filter_details);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so that delete events reach onEvent while
        // the screen exists.
        EventBus.getDefault().register(this);
        // All setup waits for the permission result, because downloads and unzipping write to
        // external storage.
        initPermission();
    }

    private void initPermission() {
        // On denial the screen closes after a toast. On grant the list is set up before the data,
        // so the adapter already exists when initData fills it.
        checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResultListener() {
            @Override
            public void permissionResult(boolean success) {
                if (success) {
                    initRecycler();
                    initData();
                } else {
                    AppToast.getInstance().show("请允许权限");
                    finish();
                }
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        filterDetailAdapter = new FilterDetailAdapter(this);
        mRecyclerView.setAdapter(filterDetailAdapter);
    }

    private void initData() {
        Intent intent = getIntent();
        mStartFrom = intent.getStringExtra("startFrom");
        // A launch through createActivity carries FilterListId. Otherwise the id comes from the
        // base_data bundle, and a missing bundle throws inside the try, leaving groupId null and
        // the screen empty.
        if (intent.hasExtra("FilterListId")) {
            groupId = intent.getStringExtra("FilterListId");
        } else {
            try {
                Bundle bundle = getIntent().getBundleExtra("base_data");
                groupId = bundle.getString("SOURCE_MATERIAL_ID");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (groupId != null) {
            // Must run before upDateData, since it is what loads the filterList and filterGroup
            // the adapter receives.
            checkBottomBtn();
            filterDetailAdapter.upDateData(filterList, filterGroup);
            getH5Share();
        }
    }

    private void checkBottomBtn() {
        // Each call reads the group, its filters, and the render and cube lists fresh, so calling
        // it again after a delete picks up the changed state.
        filterGroup = FilterDataManager.getInstance().getFilterGroupByGroupId(groupId);
        filterList = FilterDataManager.getInstance().getFilterListByGroupId(groupId);
        filterRenderList = FilterDataManager.getInstance().getFilterRenderList();
        filterCubeList = FilterDataManager.getInstance().getFilterCubeList();

        if (filterGroup != null && filterList != null){
            // A downloaded group gets the use label with no icon. Otherwise an unlocked or free
            // group gets the download label, and a share_weixin group gets the lock icon with the
            // share-to-unlock label. Any other unlock type leaves the previous label in place.
            if (filterGroup.isDown()) {
                mBottomBtnIcon.setVisibility(View.GONE);
                mBottomBtn.setText("立即使用");
            } else {
                mBottomBtnIcon.setVisibility(View.VISIBLE);
                if (filterGroup.isUnlock()) {
                    mBottomBtnIcon.setBackgroundResource(R.drawable.sucai_con_download);
                    mBottomBtn.setText("下载");
                } else if (filterGroup.getUnlockType() != null && filterGroup.getUnlockType().equals("free")) {
                    mBottomBtnIcon.setBackgroundResource(R.drawable.sucai_con_download);
                    mBottomBtn.setText("下载");
                } else if (filterGroup.getUnlockType() != null && filterGroup.getUnlockType().equals("share_weixin")) {
                    mBottomBtnIcon.setBackgroundResource(R.drawable.sucai_icon_lock);
                    mBottomBtn.setText("分享到朋友圈解锁");
                }
            }
            mShareTitle = filterGroup.getShareTitle();
            mShareImg = filterGroup.getShareImg();
            mShareStr = filterGroup.getShareStr();

        } else {
            AppToast.getInstance().show("此素材暂时无效，请重新加载素材");
            // A group or filter list that FilterDataManager cannot find closes the screen after
            // the toast.
            exitFinish();
        }
    }

    public void getH5Share() {
        // The fixed device id, come-from list and version pass as they stand into the request
        // parameters, which are packed into the single encoded req value.
        String devId = "7";
        String isBeta = UrLManage.getIs_beta();
        String comeFrom = "-2,-1";
        String version = "3.0.0";
        JSONObject baseParam = CommonUtils.getGroupRequestParam(isBeta, devId, comeFrom);

        final String encode = CommonUtils.MakeComeFromJsonBase64(false, version, baseParam, KidsApplication.mApplication);

        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", encode);
        StoreNetHelper.getInstance()
                .postAssetInfo(UrLManage.getH5Share(), maps, new NetWorkCallBack<String>() {
                    @Override
                    public void onSuccess(Call<String> call, Response<String> response) {
                        // The response body is not read; success only triggers building the link
                        // from the same encoded req, the current time in whole seconds, and the
                        // group id. For example, 5000 ms gives ctime=5.
                        h5ShareUrl = UrLManage.getH5Share() + "&req=" + encode
                                + "&ctime=" + System.currentTimeMillis() / 1000
                                + "&id=" + groupId;
                    }

                    @Override
                    public void onError(Call<String> call, Throwable t) {

                    }
                });
    }

    @OnClick({R.id.iv_back_filterdetailactivity, R.id.iv_share_filterdetailactivity, R.id.ll_download_filterdetailactivity})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back_filterdetailactivity:
                finish();
                break;
            case R.id.iv_share_filterdetailactivity:
                initSharePop();
                break;
            case R.id.ll_download_filterdetailactivity:
                //下载
                if (mBottomBtn.getText().equals("下载")) {
                    // Starts one download per filter into the external storage root, named after
                    // the last path segment of its URL; for example, .../a/b/blue.zip is saved as
                    // <root>/blue.zip. All tasks share mfileDownloadListener.
                    for (Filter filter : filterList) {
                        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                                filter.getDownloadUrl().substring(filter.getDownloadUrl().lastIndexOf("/") + 1);
                        filter.setFilePath(filePath);
                        FileDownloader.getImpl().create(filter.getDownloadUrl()).setPath(filePath).setListener(mfileDownloadListener).start();
                    }
                }else if(mBottomBtn.getText().equals("分享到朋友圈解锁")){
                    // A completed moments share marks the group unlocked, both in memory and
                    // through FilterDataManager, and switches the label to download. An error or
                    // cancel leaves the group locked.
                    ShareUtil.getInstance().share2WeCheatMoments(this, mShareTitle, mShareStr, mShareImg, h5ShareUrl, new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            AppToast.getInstance().show("分享成功");
                            mBottomBtnIcon.setBackgroundResource(R.drawable.sucai_con_download);
                            mBottomBtn.setText("下载");
                            filterGroup.setUnlock(true);
                            FilterDataManager.getInstance().updateGroupUnLock(filterGroup);
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                }else if(mBottomBtn.getText().equals("立即使用")){
                    // From the main page, the group's first filter opens the camera preview in
                    // video mode.
                    if (TextUtils.equals(mStartFrom, "main_page")) {
                        CameraParams cameraParams = new CameraParams();
                        cameraParams.filterGroupId = filterGroup.getGroupId();
                        cameraParams.filterId = filterList.get(0).getFilterId();
                        cameraParams.startFrom = "main_page";
                        cameraParams.mediaType = CreateConstants.MEDIA_TYPE_VIDEO;
                        CreateConfig.startCameraPreview(this, cameraParams);
                    } else {
                        // Otherwise the first filter's name, path and ids are posted to
                        // subscribers and the caller receives RESULT_OK. An empty or null list
                        // does nothing.
                        FilterEventMessage mMessage = new FilterEventMessage();
                        if (filterList != null && filterList.size() != 0){
                            Filter filter = filterList.get(0);
                            mMessage.filterName = filter.getTitle();
                            mMessage.filterPath = filter.getFilePath();
                            mMessage.filterId = filter.getFilterId();
                            mMessage.filterGroupId = filterGroup.getGroupId();
                            mMessage.startFrome = mStartFrom;
                            EventBus.getDefault().post(mMessage);

                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK,intent);
                            exitFinish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initSharePop() {
        // The popup is built once and reused on every later share tap.
        if (mSharePop == null) {
            mSharePop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.main_pop_share_layout)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        // measure(0, 0) passes unspecified size specs, so the content reports its natural height.
        // The blurred background is 85% of that height, so a measured 400 px gives 340.
        mSharePop.getContentView().measure(0, 0);
        int mSharePop_height = (int) (mSharePop.getContentView().getMeasuredHeight() * 0.85);
        if (mSharePop.getmPopupWindow() != null) {
            mSharePop.getmPopupWindow().setBackgroundDrawable(BlurPopUtils.getPopBlurBitmap(this, mSharePop_height));
        }

        mSharePop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);

        // Every item points at this activity's onClick, which dismisses the popup before any share
        // starts. The listeners are set again on each showing.
        AlphaTextView wechat = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_wechat);
        wechat.setOnClickListener(this);
        AlphaTextView pyq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_pyq);
        pyq.setOnClickListener(this);
        AlphaTextView qq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_QQ);
        qq.setOnClickListener(this);
        AlphaTextView weibo = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_weibo);
        weibo.setOnClickListener(this);
        AlphaTextView cancel = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_cancel);
        cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_details_share_wechat:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatFriend(this, mShareTitle, mShareStr, mShareImg, h5ShareUrl);
                break;
            case R.id.publish_details_share_pyq:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatMoments(this, mShareTitle, mShareStr, mShareImg, h5ShareUrl);
                break;
            case R.id.publish_details_share_weibo:
                mSharePop.dismiss();
                // Weibo receives an empty description instead of mShareStr, unlike the other three
                // targets.
                ShareUtil.getInstance().share2SinaWeibo(this, mShareTitle, "", mShareImg, h5ShareUrl);
                break;
            case R.id.publish_details_share_QQ:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2QqFriend(this, mShareTitle, mShareStr, mShareImg, h5ShareUrl);
                break;
            case R.id.publish_details_share_cancel:
                mSharePop.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M12_P56_L1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onBaseCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Counts completed download tasks in the current batch. Both the progress value and the final
     * unzip-and-save step depend on it reaching filterList's size.
     */
    private int flag = 0;
    FileDownloadListener mfileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }
        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            // connected fires once per task. The blank label hides the text behind the progress
            // ring and matches no branch in onClickView.
            mBottomBtn.setText("     ");
            mBottomBtnIcon.setVisibility(View.GONE);
            mDownLoadProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Progress advances per finished file, not per byte. With three filters, integer
            // division gives 33, 66 and then 100.
            flag++;
            mDownLoadProgress.setProgress(flag * 100 / filterList.size());
            if (flag == filterList.size()) {
                mDownLoadProgress.setProgress(100);
                mDownLoadProgress.setVisibility(View.INVISIBLE);

                // Runs only after the last file. Each zip is unpacked into FILTER_PATH and parsed
                // from the folder named after the zip without its extension, so blue.zip gives
                // FILTER_PATH + "blue". A failure for one filter is logged and the loop continues
                // with the rest.
                for (Filter filter : filterList) {
                    String URL = filter.getDownloadUrl();
                    String zipName = URL.substring(URL.lastIndexOf("/") + 1);
                    try {
                        String localZipPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + zipName;
                        String filePath = CreateConstants.FILTER_PATH + zipName.substring(0, zipName.lastIndexOf("."));
                        FileUtils.unzipFile(localZipPath, CreateConstants.FILTER_PATH, true);
                        FilterDataManager.getInstance().parserFilterZipData(filePath);
                        filter.setFilePath(filePath);
                    } catch (Exception e) {
                        PLog.e(TAG, "completed: e = " + e);
                    }
                }

                // Saving the filters and the group's downloaded flag and time makes a later
                // checkBottomBtn show the use label.
                FilterDataManager.getInstance().insertOrUpdateFilterList(filterList);
                filterGroup.setDown(true);
                filterGroup.setDownTime(System.currentTimeMillis());
                FilterDataManager.getInstance().updateGroupDown(filterGroup);

                mBottomBtnIcon.setVisibility(View.GONE);
                mBottomBtn.setText("立即使用");

                // Posts an empty FilterEventMessage, with no chosen filter, to other subscribers.
                EventBus.getDefault().post(new FilterEventMessage());
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Keeps the text after the last colon of the exception string. An exact match on the
            // hostname-lookup message gets the network toast; anything else gets the generic
            // failure toast.
            String temp = e.toString().substring(e.toString().lastIndexOf(":") + 1);
            if (TextUtils.equals(temp, " No address associated with hostname")) {
                AppToast.getInstance().show("网络开小差了,稍后再试试吧");
            } else {
                AppToast.getInstance().show("下载失败,请稍后再试");
            }
            // Pauses every task bound to this listener, resets the counter and progress, and
            // restores the download label so that a tap restarts the whole batch.
            FileDownloader.getImpl().pause(this);
            flag = 0;
            mDownLoadProgress.setProgress(0);
            mDownLoadProgress.setVisibility(View.INVISIBLE);
            mBottomBtnIcon.setVisibility(View.VISIBLE);
            mBottomBtn.setText("下载");
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    /**
     * Runs on the main thread. A DeleteEventMessage whose source equals the filter label resets
     * the counter and reloads the group, so the button can show download or unlock again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventMassage messageEvent) {
        if (messageEvent instanceof DeleteEventMessage && ((DeleteEventMessage) messageEvent).getDELETE_FROM_WHERE().equals("滤镜")) {
            flag = 0;
            checkBottomBtn();
        }
    }
}
