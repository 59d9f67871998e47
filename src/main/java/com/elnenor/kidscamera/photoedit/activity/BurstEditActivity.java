/*
 * Lets the user decorate one or more photos (filters, stickers and labels), one page per photo,
 * then either hands them to the publish screen or saves watermarked copies to the album. Each
 * photo index i is shared by mPhotoList, viewList, effectUtil2s, mAllLabelViews and
 * mAllLabelBeans, and currentItem selects which page filter, sticker and label actions apply to.
 * initData runs once, on the first onResume, because most other methods read the lists it builds.
 * Filter and sticker choices arrive from the pop-ups through the listener callbacks and from
 * EventBus events. Saving renders each page's sticker view over its current output bitmap on a
 * background executor and returns to the main thread to finish.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garmevio.image.PocoFaceInfo;
import cn.garmevio.image.filter;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.listener.Interpolator;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.event.BaseEventMassage;
import com.elnenor.kidscamera.camera.event.DeleteEventMessage;
import com.elnenor.kidscamera.camera.event.EditStickerEvent;
import com.elnenor.kidscamera.camera.event.FilterEventMessage;
import com.elnenor.kidscamera.camera.listener.OnEditStickerSelectListener;
import com.elnenor.kidscamera.camera.listener.OnFilterSelectListener;
import com.elnenor.kidscamera.camera.utils.BackAssist;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.camera.utils.SensorsUtil;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterCube;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticGoodsInfo;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.photoedit.adapter.BurstEditThumbAdapter;
import com.elnenor.kidscamera.photoedit.adapter.BurstPagerAdapter;
import com.elnenor.kidscamera.photoedit.fragment.BurstLabelSelectFragment;
import com.elnenor.kidscamera.photoedit.manager.LabelCreateManager;
import com.elnenor.kidscamera.photoedit.touch.utils.EffectUtil2;
import com.elnenor.kidscamera.photoedit.touch.view.LabelView;
import com.elnenor.kidscamera.photoedit.touch.view.OverlayView;
import com.elnenor.kidscamera.photoedit.view.BurstView;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.shop.decoration.BurstThumbDecoration;
import com.elnenor.kidscamera.shop.views.EditStickerPop;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.tracker.PocoFaceTracker;
import com.xiaopo.flying.sticker.BitmapUtil;
import com.xiaopo.flying.sticker.DrawableSticker;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.utils.ClickUtils;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.FilterPop;
import frame.view.KidsCustomDialog;
import frame.view.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 连拍编辑页
 */
public class BurstEditActivity extends BaseActivity implements FrameAdapter.OnItemClickListener, OnFilterSelectListener
        , OnEditStickerSelectListener, BurstView.OnBurstViewListener {
    private static final String TAG = "BurstEditActivity";
    @BindView(R.id.rl_topbar_burst_edit)
    RelativeLayout mRlTopBar;
    @BindView(R.id.rv_thumb_burst_edit)
    RecyclerView mRvThumb;
    @BindView(R.id.vp_content_burst_edit)
    NoScrollViewPager mVpContent;
    @BindView(R.id.tv_back_burst_edit)
    AlphaTextView mTvBack;
    @BindView(R.id.tv_tag_burst_edit)
    AlphaTextView mTvTag;
    @BindView(R.id.iv_save_burst_edit)
    AlphaImageView mIvSave;
    @BindView(R.id.tv_filter_burst_edit)
    AlphaTextView mTvFilter;
    @BindView(R.id.tv_sticker_burst_edit)
    AlphaTextView mTvSticker;
    @BindView(R.id.fl_label_select_burst)
    FrameLayout mFlFrame;
    @BindView(R.id.rl_root_burst_edit)
    RelativeLayout mRlRoot;
    /**
     * Photo paths from the launching intent; its size fixes the number of pages and the size of
     * every per-page list.
     */
    ArrayList<String> mPhotoList;
    private BurstEditThumbAdapter mThumbAdapter;
    /**
     * One BurstView per photo, indexed like mPhotoList; each holds that page's original bitmap,
     * current output bitmap (tempDstbmp), filter state, sticker view and label overlay.
     */
    List<BurstView> viewList;
    private List<EffectUtil2> effectUtil2s;
    //单个图片标签
    private List<List<LabelView>> mAllLabelViews;
    //单个图片标签信息
    private List<List<LabelBean>> mAllLabelBeans;
    private BurstLabelSelectFragment mSelectFragment;
    /**
     * Publish payload rebuilt on each save by labelDeal; onPause clears it so a later save does
     * not append to old entries.
     */
    private List<LabelInfoBean.DataBean> mLabelInfoBeans;
    private List<StaticGoodsInfo> mStaticGoodsInfoList;
    /**
     * Index of the page being edited, updated by the pager listener; every filter, sticker and
     * label action targets viewList.get(currentItem).
     */
    public int currentItem;
    private EditStickerPop editStickerPop;
    public FilterPop filterPop;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Set before setContentView so the layout is inflated into a full-screen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered here and unregistered in onDestroy; onEvent uses viewList, so events are
        // expected only after initData has run.
        EventBus.getDefault().register(this);
        setContentView(R.layout.edit_activity_burst);
        ButterKnife.bind(this);
        initTricker();
        // onResume uses this flag to build the pages once, after the activity is visible, instead
        // of here.
        isFirstResume = true;
    }

    public void initData() {
        int mScreenWidth = ScreenUtils.getScreenWidth(this);
        // Read again on each initData call; actionStart puts the list under this same key.
        mPhotoList = getIntent().getStringArrayListExtra("photoList");
        ViewGroup.LayoutParams layoutParams = mRlTopBar.getLayoutParams();
        // Top bar height is the status bar height plus the x90 dimension, so the bar content sits
        // below the status bar in full-screen mode.
        layoutParams.height = (int) (ScreenUtils.getStatusHeight(this) + getResources().getDimension(R.dimen.x90));
        mRlTopBar.setLayoutParams(layoutParams);


        BurstThumbDecoration Decoration = new BurstThumbDecoration((int) getResources().getDimension(R.dimen.x20), (int) getResources().getDimension(R.dimen.x32));
        mRvThumb.addItemDecoration(Decoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvThumb.setLayoutManager(linearLayoutManager);
        mThumbAdapter = new BurstEditThumbAdapter(this, mPhotoList);
        mRvThumb.setAdapter(mThumbAdapter);
        mThumbAdapter.setOnItemClickListener(this);

        LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) mVpContent.getLayoutParams();
        // Pages use a 3:4 width-to-height ratio; for example a 1080 px wide screen gives a 1440 px
        // tall pager.
        pagerParams.height = (int) (mScreenWidth * 4.0f / 3.0f);
        mVpContent.setLayoutParams(pagerParams);
        // The limit equals the photo count, so the pager keeps every BurstView attached, and its
        // filter state and overlays survive switching pages.
        mVpContent.setOffscreenPageLimit(mPhotoList.size());
        viewList = new ArrayList<>();
        effectUtil2s = new ArrayList<>();
        //标签的初始化
        mAllLabelViews = new ArrayList<>();
        mAllLabelBeans = new ArrayList<>();
        mLabelInfoBeans = new ArrayList<>();
        // Fills the parallel per-page lists in the same order, so index i in each list belongs to
        // photo i.
        for (int i = 0; i < mPhotoList.size(); i++) {
            BurstView burstView = new BurstView(this, mPhotoList.get(i));
            burstView.setOnBurstViewListener(this);
            List<LabelView> labelViews = new ArrayList<>();
            List<LabelBean> labelBeans = new ArrayList<>();
            mAllLabelViews.add(labelViews);
            mAllLabelBeans.add(labelBeans);
            viewList.add(burstView);
            effectUtil2s.add(new EffectUtil2());
        }
        BurstPagerAdapter burstPagerAdapter = new BurstPagerAdapter(viewList);
        mVpContent.setAdapter(burstPagerAdapter);
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the thumbnail strip's highlight in step with the visible page.
                mThumbAdapter.setSelectedPosition(i);
                mThumbAdapter.notifyDataSetChanged();
                currentItem = i;
                // A page without a filter is reset through onFilterSelect with all nulls, which
                // reaches the empty-path branch of onFilterSet and sets its output back to the
                // original.
                if (TextUtils.isEmpty(viewList.get(currentItem).getCurrentFilterName())) {
                    onFilterSelect(null, null, null, null);
                    if (filterPop != null) {
                        filterPop.setFilterAdapterPosition(viewList.get(currentItem).getCurrentFilterName());
                    }
                } else {
                    // A filtered page shows its stored output bitmap again, and the open filter
                    // pop-up is synced to that page's strength and filter name.
                    viewList.get(currentItem).getIvChnagePhopto().setImageBitmap(viewList.get(currentItem).getTempDstbmp());
                    if (filterPop != null) {
                        filterPop.getFilterSb().setProgress(viewList.get(currentItem).getCurrentAlpha());
                        filterPop.setFilterAdapterPosition(viewList.get(currentItem).getCurrentFilterName());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mVpContent.addOnPageChangeListener(mOnPageChangeListener);
        addLabelSelect();
        // Filter and sticker catalogues are read from the managers here; onEvent rereads the
        // filter lists after downloads or deletions.
        filterDownList = FilterDataManager.getInstance().getFilterDownList();
        filterGroupList = FilterDataManager.getInstance().getFilterGroupList();
        filterRenderList = FilterDataManager.getInstance().getFilterRenderList();
        filterCuberList = FilterDataManager.getInstance().getFilterCubeList();
        staticStickerMap = StaticStickerManager.getInstance().getStaticStickerMap();
        staticStickerGroupList = StaticStickerManager.getInstance().getStaticStickerDownAndInnerGroupList();
    }

    private boolean isFirstResume;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private void addLabelSelect() {
        mSelectFragment = new BurstLabelSelectFragment();
    }
    private List<StaticStickerGroup> staticStickerGroupList;
    private Map<String, List<StaticSticker>> staticStickerMap;

    @OnClick({R.id.tv_back_burst_edit, R.id.iv_save_burst_edit, R.id.tv_tag_burst_edit, R.id.tv_sticker_burst_edit, R.id.tv_filter_burst_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_burst_edit:
                // Proceeds only when ClickUtils.isFastClick() returns true, the same test the
                // filter and sticker buttons use.
                if (!ClickUtils.isFastClick()) {
                    break;
                }
                back();
                break;
            case R.id.tv_filter_burst_edit:
                if (ClickUtils.isFastClick()) {
                    showFilterPop();
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P24_L1_F02");
                }
                break;
            case R.id.iv_save_burst_edit:
                // Publishing needs both a logged-in user and a family; otherwise a dialog offers
                // login or adding a baby, or saving to the local album instead.
                if (UserManager.getInstance().isLogin()) {
                    if (FamilyManager.getInstance().isHaveFamily()) {
                        // Loading stays visible until gotoSave dismisses it after the publish
                        // screen is started.
                        showLoading();
                        savePicture();
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P24_L1_F01");
                    } else {
                        showBabyDialog();
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_tag_burst_edit:
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P24_L1_F04");
                if (UserManager.getInstance().isLogin()) {
                    try {
                        mFlFrame.setVisibility(View.VISIBLE);
                        // Installs the label-created callback before the selection fragment is
                        // shown, so labels picked there land on the current page.
                        setLabelCreateListener();
                        replaceFragment(mSelectFragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LoginActivity.createActivity(this, false);

                }
                break;
            case R.id.tv_sticker_burst_edit:
                if (ClickUtils.isFastClick()) {
                    showStickerPop();
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P24_L1_F03");
                }
                break;
            default:
                break;
        }
    }

    private void showStickerPop() {
        if (editStickerPop == null) {
            boolean isBurst = true;
            // A single photo is passed to the pop-up as a non-burst edit.
            if (mPhotoList.size() == 1) {
                isBurst = false;
            }

            // Built once and attached to the root layout; later taps only show it again.
            editStickerPop = new EditStickerPop(this, isBurst, staticStickerMap, staticStickerGroupList, this);
            editStickerPop.addStickerView(mRlRoot);
        }
        editStickerPop.show();
    }


    private void showFilterPop() {
        if (filterPop == null) {
            // Built once; the second argument is true when more than one photo is edited. The
            // pop-up is then synced to the current page's strength and filter name.
            filterPop = new FilterPop(this, mPhotoList.size() != 1, filterDownList, filterGroupList, filterRenderList, filterCuberList, this, lastFilter, true);
            filterPop.addFilterView(mRlRoot);
            filterPop.getFilterSb().setProgress(viewList.get(currentItem).getCurrentAlpha());
            filterPop.setFilterAdapterPosition(viewList.get(currentItem).getCurrentFilterName());
        }
        filterPop.show();
    }

    private void showLoginDialog() {
        KidsCustomDialog kidsCustomDialog = new KidsCustomDialog.Builder(this)
                .setMessage("请先登录，再发布吧")
                .setConfirmListener("登录", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    LoginActivity.createActivity(this, true);

                })
                .setSaveListener("保存到本地", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    savePictureToGrally();
                })
                .setCancelListener("取消", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .build();
        kidsCustomDialog.show();

    }

    private void showBabyDialog() {
        final KidsCustomDialog richDataDialog = new KidsCustomDialog.Builder(this)
                .setMessage("需要添加宝宝\n" +
                        "才能保存操作")
                .setCancelListener("以后再说", (dialogInterface, which) -> dialogInterface.dismiss())
                .setConfirmListener("添加宝宝", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // Opens the add-baby screen 400 ms after the dialog closes, posted on the
                    // application handler.
                    KidsApplication.getInstance().handler.postDelayed(() -> AddBabyActivity.createActivity(this, -1, -1L, false), 400L);
                })
                .setSaveListener("保存到本地", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    savePictureToGrally();
                })
                .build();
        richDataDialog.show();
    }

    /**
     * Runs every page on the single-thread executor: the sticker view is rendered over the page's
     * output bitmap into a temporary PNG, decoded again, watermarked, written to the album folder
     * and announced with a media-scan broadcast.
     */
    private void savePictureToGrally() {
        showLoading();
        KidsApplication.getInstance().singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mPhotoList.size(); i++) {
                    // Temporary and album file names come from the current millisecond.
                    File file = new File(CreateConstants.TEMP_PATH, System.currentTimeMillis() + ".png");
                    viewList.get(i).getStickerView().save(file, viewList.get(i).getTempDstbmp());
                    //添加水印
                    Bitmap addWaterMask = BitmapUtil.addWaterMask(BurstEditActivity.this, BitmapFactory.decodeFile(file.getAbsolutePath()), R.drawable.camera_watermark, false);
                    File f = new File(CreateConstants.PHOTO_ALBUM_PATH, System.currentTimeMillis() + ".png");
                    BitmapUtil.saveBitmapToFile(addWaterMask, f);

                    //发送广播通知相册更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(f));
                    sendBroadcast(intent);
                }
                // Loading and the toast are UI work, so they go back to the main thread after the
                // loop.
                runOnUiThread(() -> {
                    dismissLoading();
                    AppToast.getInstance().show("成功保存到本地");
                });
            }
        });

    }

    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_label_select_burst, fragment).commit();
        // The fragment is also registered with BackAssist, which onBackPressed consults before
        // leaving the screen; the fragment must implement Interpolator or this cast throws.
        BackAssist.getInstance().addBackInterpolator((Interpolator) fragment);
    }

    private void setLabelCreateListener() {
        LabelCreateManager.getInstance().setOnLabelCreateListener(new LabelCreateManager.OnLabelCreateListener() {
            @Override
            public void labelCreate(LabelBean labelBean) {
                // Labels whose first-level id is 2 mark the current page in mAddMap; deleting such
                // a label in showLabelEdit clears the mark.
                if (labelBean.getFirstLevelId() == 2) {
                    mAddMap.put(currentItem, true);
                }
                labelBean.setDirection(1);
                addLabel(labelBean);

            }
        });
    }

    //记录当前页面是否有添加标签
    public Map<Integer, Boolean> mAddMap = new HashMap<>();

    /**
     * Places a new editable label at (0, 0) on the current page's overlay and records it for that
     * page, so labelDeal can later collect its bean.
     */
    private void addLabel(LabelBean labelBean) {
        LabelView mLabel = new LabelView(this);
        mLabel.initLabelBean(labelBean);
        EffectUtil2 util = effectUtil2s.get(currentItem);
        EffectUtil2.addLabelEditable(viewList.get(currentItem).getOverlayView(), viewList.get(currentItem).getRlOverlay(), mLabel, 0, 0);
        mAllLabelViews.get(currentItem).add(mLabel);

    }

    private void savePicture() {
        // Runs on the single-thread executor, so it queues behind any album save already running,
        // and waits 300 ms before rendering.
        KidsApplication.getInstance().singleExecutor.execute(() -> {
            List<String> result = new ArrayList<>();

            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < mPhotoList.size(); i++) {
                // The saved image is the page's output bitmap (filtered or original, as chosen by
                // the filter code) with the sticker view drawn over it.
                Bitmap capture = viewList.get(i).getTempDstbmp();
                // File names come from the current millisecond and the photo's index, so photos
                // saved within the same millisecond keep their own files.
                String fileName = System.currentTimeMillis() + "_" + i + ".png";
                String mOutRootPath = BaseAppConfig.TEMP_DIR + File.separator;
                File file = new File(mOutRootPath, fileName);
                viewList.get(i).getStickerView().save(file, capture);
                result.add(file.getAbsolutePath());

            }
            runOnUiThread(() -> {
                // Label collection and starting the publish screen touch views and activity state,
                // so they run back on the main thread.
                labelDeal(result);
            });
        });


    }

    /**
     * Builds one publish entry per saved file; the index i ties file i to page i's labels and also
     * becomes the entry's sort order.
     */
    private void labelDeal(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            LabelInfoBean.DataBean dataBean = new LabelInfoBean.DataBean();
            dataBean.setUrl(result.get(i));
            dataBean.setSort(i);
            List<LabelView> labelViews = mAllLabelViews.get(i);
            if (labelViews != null) {
                for (int j = 0; j < labelViews.size(); j++) {
                    LabelView labelView = labelViews.get(j);
                    LabelBean labelBean = labelView.getLabelBean();
                    List<LabelBean> labelBeans = mAllLabelBeans.get(i);
                    // Skips beans already in the page's list; onResume empties these lists, so
                    // each save rebuilds them from the labels still on screen.
                    if (!labelBeans.contains(labelBean)) {
                        mAllLabelBeans.get(i).add(labelBean);
                    }
                }
                dataBean.setBaseTouchLabelInfoVOS(mAllLabelBeans.get(i));
            }
            mLabelInfoBeans.add(dataBean);
        }
        gotoSave();
    }

    private void gotoSave() {
        // Hands the collected entries to the publish screen; the list is cleared in onPause, once
        // this activity is no longer in front.
        PublishWorkActivity.createActivity(this, mLabelInfoBeans, null, 1, -1);
        dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstResume) {
            // Pages must exist before the face tracking below reads viewList.
            initData();
            isFirstResume = false;
        }
        // Face detection for the current page runs on the background executor; the result is
        // posted back to the main handler and stored on that page for later filter renders.
        KidsApplication.getInstance().mostExecutor.execute(() -> {
            PocoFaceInfo[] faceInfos;
            faceInfos = PocoFaceTracker.getInstance().trackFaces2(viewList.get(currentItem).getOriginal());
            KidsApplication.getInstance().handler.post(() -> {
                viewList.get(currentItem).setFaceInfos(faceInfos);
            });
        });
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M06_P24_L1");
        // Empties every page's label bean list so the next save rebuilds it from the current label
        // views.
        for (int i = 0; i < mPhotoList.size(); i++) {
            mAllLabelBeans.get(i).clear();
        }
    }

    private void initTricker() {
        // Starts the face tracker in the background only when its SDK check fails.
        if (!PocoFaceTracker.getInstance().checkSdkIsValid())
            KidsApplication.getInstance().mostExecutor.execute(() -> PocoFaceTracker.getInstance().initTracker(getApplicationContext(), 5));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the hidden navigation keys each time the window regains focus.
            setHideVirtualKey(getWindow());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLabelInfoBeans != null && mLabelInfoBeans.size() > 0) {
            mLabelInfoBeans.clear();
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Jumps to the tapped thumbnail's page without animation, then runs face tracking on the
        // main thread for currentItem.
        mVpContent.setCurrentItem(postion, false);
        viewList.get(currentItem).setFaceInfos(PocoFaceTracker.getInstance().trackFaces2(viewList.get(currentItem).getOriginal()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the pager listener and the EventBus registration made in initData and
        // onBaseCreate.
        mVpContent.removeOnPageChangeListener(mOnPageChangeListener);
        EventBus.getDefault().unregister(this);
    }

    private CustomPopupWindow mOperatePop;

    /**
     * Shows a bottom pop-up to delete or keep a long-pressed label. The pop-up is built once, but
     * its click listeners are set again on every call so they act on the label and overlay just
     * passed in.
     */
    private void showLabelEdit(LabelView label, OverlayView mOverlayView, RelativeLayout mRlOverlay) {
        if (mOperatePop == null) {
            mOperatePop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.edit_layout_label_operate)
                    .setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        mOperatePop.showAtLocation(mRlRoot, Gravity.BOTTOM, 0, 0);
        AlphaTextView tvDelete = (AlphaTextView) mOperatePop.getItemView(R.id.tv_label_edit_delete);
        AlphaTextView tvCancel = (AlphaTextView) mOperatePop.getItemView(R.id.tv_label_edit_cancel);
        tvDelete.setOnClickListener(v -> {
            mOperatePop.dismiss();
            // The label leaves the overlay first; list bookkeeping and the mAddMap mark follow
            // only if the label is recorded on the current page.
            EffectUtil2.removeLabelEditable(mOverlayView, mRlOverlay, label);
            if (mAllLabelViews.get(currentItem).contains(label)) {
                if (label.getLabelBean().getFirstLevelId() == 2) {
                    mAddMap.put(currentItem, false);
                }
                mAllLabelViews.get(currentItem).remove(label);
            }
        });
        tvCancel.setOnClickListener(v -> mOperatePop.dismiss());
    }

    public static void actionStart(Context context, List<String> photoList) {
        Intent intent = new Intent(context, BurstEditActivity.class);
        // Callers must pass an ArrayList, or this cast throws ClassCastException.
        intent.putStringArrayListExtra("photoList", (ArrayList<String>) photoList);
        context.startActivity(intent);
    }

    /**
     * Shows or hides the label selection frame; when isAdd is true it first clears every
     * BackAssist listener and puts the selection fragment back into the frame.
     */
    public void setFrameVisible(boolean visible, boolean isAdd) {
        if (isAdd) {
            BackAssist.getInstance().clearAllBackListener();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_label_select_burst, mSelectFragment).commit();
        }
        mFlFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen through back() only when BackAssist.backPress() returns true.
        if (BackAssist.getInstance().backPress()) {
            back();
        }
    }

    public void back() {
        // Asks for confirmation when any page has a filter, a sticker or a label; with no edits
        // the activity just closes.
        if (isContainFilter() || isContainSticker() || isContainLabel()){
            showDialog("确认放弃编辑?");
        }else{
            finish();
        }
    }



    /**
     * True when any page still has a non-empty filter name.
     */
    private boolean isContainFilter() {
        for (int i = 0; i < viewList.size(); i++) {
            if (!TextUtils.isEmpty(viewList.get(i).getCurrentFilterName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first page whose sticker view reports stickers.
     */
    private boolean isContainSticker() {
        boolean isContainSticker = false;
        for (int i = 0; i < viewList.size(); i++) {
            boolean noneSticker = viewList.get(i).getStickerView().isNoneSticker();
            if (!noneSticker) {
                isContainSticker = true;
                break;
            }
        }
        return isContainSticker;
    }

    /**
     * Stops at the first page whose overlay reports at least one label.
     */
    private boolean isContainLabel() {
        boolean isContainLabel = false;
        for (int i = 0; i < viewList.size(); i++) {
            boolean noneLabel = viewList.get(i).getOverlayView().isNotContainLabel();
            if (!noneLabel) {
                isContainLabel = true;
                break;
            }
        }
        return isContainLabel;
    }

    private void showDialog(String title) {
        KidsCustomDialog deleteDialog = new KidsCustomDialog.Builder(this)
                .setMessage(title)
                .setConfirmListener("确定", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    finish();
                    // Passing 0 for both animations closes the screen without a transition.
                    overridePendingTransition(0, 0);

                })
                .setCancelListener("取消", (dialogInterface, which) -> dialogInterface.dismiss())
                .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                .build();
        deleteDialog.show();
    }

    private List<Filter> filterDownList;
    private List<FilterGroup> filterGroupList;
    private List<FilterRender> filterRenderList;
    private List<FilterCube> filterCuberList;
    private String lastFilter;
    /**
     * lastFilterPath and lastItem record the last filter rendered and its page; onFilterSelect
     * compares against them to skip a repeated render.
     */
    private String lastFilterPath;
    private String currentFilter, currentFilterId, currentFilterGroupId, currentFilterPath;
    private int lastItem;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventMassage messageEvent) {
        if (messageEvent instanceof FilterEventMessage) {
            FilterEventMessage filterEventMessage = (FilterEventMessage) messageEvent;
            filterDownList = FilterDataManager.getInstance().getFilterDownList();
            filterRenderList = FilterDataManager.getInstance().getFilterRenderList();
            // A message without name or path only refreshes the pop-up list, keeping the current
            // page's selection.
            if (filterEventMessage.filterName == null || filterEventMessage.filterPath == null) {
                filterPop.update(filterDownList, filterRenderList, viewList.get(currentItem).getCurrentFilterName());
            } else {
                if (TextUtils.isEmpty(viewList.get(currentItem).getCurrentFilterName())) {
                    // A completed download is applied only when the current page has no filter
                    // yet.
                    onFilterSelect(filterEventMessage.filterId, filterEventMessage.filterGroupId, filterEventMessage.filterPath, filterEventMessage.filterName);
                    filterPop.update(filterDownList, filterRenderList, filterEventMessage.filterName);
                } else {
                    //当前item已有滤镜时不切换，只刷新
                    filterPop.update(filterDownList, filterRenderList, viewList.get(currentItem).getCurrentFilterName());

                }
            }
        } else if (messageEvent instanceof EditStickerEvent) {
            EditStickerEvent editStickerEvent = (EditStickerEvent) messageEvent;
            if (editStickerEvent.getEditSticker() != null && editStickerEvent.getEditStickerPId() != null && editStickerEvent.getEditStickerId() != null) {
                // The sticker file is looked up by the downloaded name's last path segment; for
                // example "a/b/c.png" becomes EDIT_STICKER_PATH + "c.png".
                stickerSelect(editStickerEvent.getEditStickerId(), editStickerEvent.getEditStickerGroupId(), CreateConstants.EDIT_STICKER_PATH +
                        editStickerEvent.getEditSticker().substring(editStickerEvent.getEditSticker().lastIndexOf("/") + 1), false);

            }
            editStickerPop.setListId(editStickerEvent.getEditStickerPId());
        } else if (messageEvent instanceof DeleteEventMessage) {
            if (((DeleteEventMessage) messageEvent).getDELETE_FROM_WHERE().equals("贴纸")) {
                editStickerPop.setListId(null);
            } else if (((DeleteEventMessage) messageEvent).getDELETE_FROM_WHERE().equals("滤镜")) {
                filterDownList = FilterDataManager.getInstance().getFilterDownList();
                filterRenderList = FilterDataManager.getInstance().getFilterRenderList();
                if (filterDownList != null && filterDownList.size() > 0) {
                    // Only when some downloaded filters remain: a page whose filter name matches
                    // no downloaded filter title loses that name, and so counts as unfiltered.
                    for (int i = 0; i < viewList.size(); i++) {
                        String currentFilterName = viewList.get(i).getCurrentFilterName();
                        String path = "";
                        for (Filter filter : filterDownList) {
                            if (TextUtils.equals(filter.getTitle(), currentFilterName)) {
                                path = filter.getFilePath();
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(path)) {
                            viewList.get(i).setCurrentFilterName(null);
                        }
                    }
                }
                currentFilter = viewList.get(currentItem).getCurrentFilterName();
                // If the current page lost its filter, onFilterSelect with nulls sets its output
                // back to the original.
                if (TextUtils.isEmpty(currentFilter)) {
                    onFilterSelect(null, null, null, null);
                }
                filterPop.update(filterDownList, filterRenderList, viewList.get(currentItem).getCurrentFilterName());
            }
        }
    }

    /**
     * Renders page pos with the given filter, or clears its filter when path is empty. Cube entry
     * 0 supplies the colour table; each later entry supplies one mask plus a JSON params array
     * read as [blend type, opacity]. With three cubes, for example, masks, blendTypes and opas get
     * two slots each, filled from entries 1 and 2.
     */
    public void onFilterSet(int pos, String path, FilterRender filterRender, List<FilterCube> filterCubeList) {
        BurstView burstView = viewList.get(pos);
        if (!TextUtils.isEmpty(path)) {
            // Filtering works on a mutable ARGB_8888 copy, so the page's original bitmap is left
            // untouched.
            Bitmap mDstbmp = viewList.get(pos).getOriginal().copy(Bitmap.Config.ARGB_8888, true);
            burstView.masks = new Bitmap[filterCubeList.size() - 1];
            burstView.blendTypes = new int[filterCubeList.size() - 1];
            burstView.opas = new int[filterCubeList.size() - 1];
            // The skip-face flag and the page's stored face info go to loadFilterV2 along with the
            // masks.
            burstView.isHollow = filterRender.isSkipFace();
            for (int i = 0; i < filterCubeList.size(); i++) {
                if (i == 0) {
                    burstView.colorTable = BitmapFactory.decodeFile(filterCubeList.get(0).getImg());
                } else {
                    String imgName = filterCubeList.get(i).getImg();
                    burstView.masks[i - 1] = BitmapFactory.decodeFile(imgName);
                    String params = filterCubeList.get(i).getParams();
                    JSONArray jsonArray;
                    try {
                        jsonArray = new JSONArray(params);
                        burstView.blendTypes[i - 1] = jsonArray.getInt(0);
                        burstView.opas[i - 1] = jsonArray.getInt(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
            mDstbmp = cn.garmevio.image.filter.loadFilterV2(mDstbmp, burstView.colorTable, burstView.masks, burstView.blendTypes, burstView.opas, viewList.get(pos).getFaceInfos(), burstView.isHollow);
            burstView.isvignette = filterRender.isVignette();
            if (burstView.isvignette) {
                mDstbmp = filter.darkCorner_v2(mDstbmp, this);
            }
            // The render's alpha string sets the default strength; "80", for example, moves the
            // seek bar to 80 and the overlay view's alpha to 0.8.
            int alpha = Integer.parseInt(filterRender.getAlpha());
            filterPop.getFilterSb().setProgress(alpha);
            burstView.setCurrentAlpha(alpha);
            // Both the output and the original are scaled to the photo view's current size, so the
            // two stacked image views line up.
            mDstbmp = BitmapUtil.zoomImage(mDstbmp, burstView.getIvPhoto().getWidth(), burstView.getIvPhoto().getHeight());
            burstView.setOriginal(BitmapUtil.zoomImage(burstView.getOriginal(), burstView.getIvPhoto().getWidth(), burstView.getIvPhoto().getHeight()));
            burstView.getIvChnagePhopto().setImageBitmap(mDstbmp);
            viewList.get(currentItem).getIvChnagePhopto().setAlpha(alpha * 1f / 100);
            burstView.getIvPhoto().setImageBitmap(burstView.getOriginal());
            // tempDstbmp is the bitmap savePicture and the album save render, so a filtered page
            // is saved with the filter.
            burstView.setTempDstbmp(mDstbmp);
            SensorsUtil.sensorCameraFilter(currentFilterGroupId, currentFilterId, Integer.parseInt(filterRender.getAlpha()));
        } else {
            // Clearing makes the original the output bitmap and empties the overlay image view.
            burstView.setTempDstbmp(burstView.getOriginal());
            burstView.getIvChnagePhopto().setImageBitmap(null);
            burstView.setOriginal(BitmapUtil.zoomImage(burstView.getOriginal(), burstView.getIvPhoto().getWidth(), burstView.getIvPhoto().getHeight()));
            burstView.getIvPhoto().setImageBitmap(burstView.getOriginal());
        }
    }

    @Override
    public void onFilterSelect(String filterId, String filterGroupId, String filterPath, String filterName) {
        currentFilter = filterName;
        currentFilterPath = filterPath;
        currentFilterId = filterId;
        currentFilterGroupId = filterGroupId;
        viewList.get(currentItem).setCurrentFilterName(currentFilter);
        viewList.get(currentItem).setCurrentFilterPath(currentFilterPath);
        viewList.get(currentItem).setCurrentFilterId(currentFilterId);
        viewList.get(currentItem).setCurrentFilterGroupId(currentFilterGroupId);
        //同一页已加过同一滤镜时不再重复处理
        if (filterPath == null || !filterPath.equals(lastFilterPath) || lastItem != currentItem) {
            // Render and cube definitions are looked up by filter id in FilterDataManager.
            FilterRender selectFilterRender = FilterDataManager.getInstance().getSelectFilterRender(filterId);
            List<FilterCube> selectFilterCubeList = FilterDataManager.getInstance().getSelectFilterCubeList(selectFilterRender);
            onFilterSet(currentItem, currentFilterPath, selectFilterRender, selectFilterCubeList);
            lastItem = currentItem;
            lastFilterPath = currentFilterPath;
            lastFilter = currentFilter;
        }
    }

    @Override
    public void stickerSelect(String stickerId, String stickerGroupId, String stickerDir, boolean isSticker) {
        DrawableSticker sticker;
        // isSticker true loads the image from the app's assets; otherwise stickerDir is read as a
        // file path.
        if (isSticker) {
            sticker = new DrawableSticker(new BitmapDrawable(getResources(), FileUtils.getImageFromAssetsFile(getApplicationContext(), stickerDir)));


        } else {

            sticker = new DrawableSticker(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(stickerDir)));
        }
        viewList.get(currentItem).getStickerView().addSticker(sticker);
    }

    @Override
    public void filterProgressChanged(int progress) {
        // Live drag only changes the overlay view's opacity; the bitmap is re-rendered once the
        // drag ends. Pages with no output bitmap yet are skipped.
        if (viewList.get(currentItem).getTempDstbmp() != null) {
            viewList.get(currentItem).setCurrentAlpha(progress);
            viewList.get(currentItem).getIvChnagePhopto().setAlpha(progress * 1f / 100);
        }
    }

    @Override
    public void filterOnStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void filterOnStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        SensorsUtil.sensorCameraFilter(currentFilterGroupId, currentFilterId, progress);
        BurstView burstView = viewList.get(currentItem);
        Bitmap mDstbmp = burstView.getOriginal().copy(Bitmap.Config.ARGB_8888, true);


        // newops is the page's own opas array, so every mask opacity is overwritten with the new
        // progress and kept for later renders.
        int[] newops = burstView.opas;


        for (int i = 0; i < newops.length; i++) {
            newops[i] = progress;
        }
        burstView.setCurrentAlpha(progress);
        mDstbmp = filter.loadFilterV2(mDstbmp, burstView.colorTable, burstView.masks, burstView.blendTypes, newops, viewList.get(currentItem).getFaceInfos(), burstView.isHollow);
        if (burstView.isvignette) {
            mDstbmp = filter.darkCorner_v2(mDstbmp, this);
        }
        // Decides whether the saved output keeps the filter. With no masks, progress below 50
        // falls back to the original; with masks the cut-off is 10. For example, progress 30 saves
        // the original for a colour-table-only filter but the filtered bitmap when masks exist.
        if (burstView.masks.length == 0) {
            if (progress < 50) {
                burstView.setTempDstbmp(burstView.getOriginal());

            } else {
                burstView.setTempDstbmp(mDstbmp);
            }

        } else {
            if (progress < 10) {
                burstView.setTempDstbmp(burstView.getOriginal());
            } else {
                burstView.setTempDstbmp(mDstbmp);
            }
        }

    }

    @Override
    public void onFilterBeautyPopDismiss() {

    }

    @Override
    public void OnLongClickOverLay(LabelView label, OverlayView mOverlayView, RelativeLayout mRlOverlay) {
        showLabelEdit(label, mOverlayView, mRlOverlay);

    }

    @Override
    public void OnisCLickSticker(boolean isClick) {
        // A touch on the page that is not a sticker click closes whichever filter and sticker
        // pop-ups have been created.
        if (!isClick) {
            if (editStickerPop != null) {
                editStickerPop.dismiss();
            }
            if (filterPop != null) {
                filterPop.dismiss();
            }
        }
    }
}
