/*
 * Runs a photo editing screen. It loads the photo named in the launch intent, capped in size and
 * turned upright, and sizes the preview by where the photo came from and its aspect ratio. Filters
 * are drawn into a second image view stacked on the plain photo, and the seek bar sets that view's
 * transparency. mTempDstbmp is the bitmap that both save paths merge with the stickers from
 * stickerView. Labels are placed on an overlay and kept in mLabelViews so their beans reach the
 * publish screen, and EventBus messages refresh the filter and sticker lists after downloads or
 * deletions.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garmevio.image.PocoFaceInfo;
import cn.garmevio.image.filter;

import com.elnenor.frame.listener.Interpolator;
import com.elnenor.frame.util.FileUtil;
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
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.photoedit.fragment.LabelSelectFragment;
import com.elnenor.kidscamera.photoedit.manager.LabelCreateManager;
import com.elnenor.kidscamera.photoedit.touch.utils.EffectUtil;
import com.elnenor.kidscamera.photoedit.touch.view.LabelView;
import com.elnenor.kidscamera.photoedit.touch.view.OverlayView;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.publish.compress.utils.CompressUtils;
import com.elnenor.kidscamera.shop.views.EditStickerPop;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.tracker.PocoFaceTracker;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.BitmapUtil;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.utils.ClickUtils;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.FilterPop;
import frame.view.KidsCustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the listener for both the filter popup and the sticker popup, so their selections call
 * straight back into onFilterSelect, filterProgressChanged, filterOnStopTrackingTouch and
 * stickerSelect.
 */
public class PhotoEditActivity extends BaseActivity implements OnFilterSelectListener, OnEditStickerSelectListener {
    private static final String TAG ="PhotoEditActivity" ;
    @BindView(R.id.tv_back_photo_edit)
    AlphaTextView mTvBack;
    @BindView(R.id.iv_photo_edit)
    ImageView mIvPhoto;
    @BindView(R.id.iv_photoChange_edit)
    ImageView mIvChangePhoto;
    @BindView(R.id.tv_filter_photo_edit)
    AlphaTextView mTvFilter;
    @BindView(R.id.tv_sticker_photo_edit)
    AlphaTextView mTvSticker;
    @BindView(R.id.tv_tag_photo_edit)
    AlphaTextView mTvTag;
    @BindView(R.id.iv_save_photo_edit)
    AlphaImageView mIvSave;
    @BindView(R.id.rl_container_edit)
    RelativeLayout mRlContainerEdit;
    @BindView(R.id.rl_root_photo_edit)
    RelativeLayout mRlRoot;
    @BindView(R.id.rl_container_overlay)
    RelativeLayout mRlContainerOverlay;
    @BindView(R.id.bottom_menu_photo_edit)
    RelativeLayout bottom_menu_photo_edit;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    /**
     * Every label added through addLabel, in the order added; gotoSave reads their beans from
     * here, and label deletion removes them here too.
     */
    private List<LabelView> mLabelViews;
    @BindView(R.id.overlay_photo_edit)
    OverlayView mOverlayView;
    @BindView(R.id.fl_label_select)
    public FrameLayout mFlLabelSelect;
    private LabelSelectFragment mSelectFragment;

    /**
     * Built on the first long-press of a label and reused after that; its delete and cancel
     * listeners are set again on each showing.
     */
    private CustomPopupWindow mOperatePop;
    //是否添加过位置标签
    public boolean mHaveAddLocation;
    private String mPhotoPath;
    private String from;
    private String stickerUrl;
    private String stickerId;
    private String groupId;

    //滤镜弹窗
    public FilterPop filterPop;

    private List<Filter> filterDownList;
    private List<FilterRender> filterRenderList;
    private List<FilterCube> filterCubeList;
    private List<FilterGroup> filterGroupList;
    /**
     * Starts empty rather than null, so the first non-null filter path given to onFilterSelect
     * always differs from it and gets rendered.
     */
    private String lastFilterPath = "";
    private String lastFilterName = "";
    private String mFilterGroupId;
    private String mFilterId;
    /**
     * The decoded, rotated source photo. Once a filter is applied or cleared, it is rescaled to
     * the preview size, so later filter copies work at view resolution.
     */
    private Bitmap original;

    private Map<String, List<StaticSticker>> mStaticStickerMap;
    private List<StaticStickerGroup> mStaticStickerGroupList;
    private EditStickerPop editStickerPop;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Registered first so filter and sticker events can arrive as soon as the screen exists;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Screen sizes drive every preview dimension below; for example, on a 1080-pixel-wide
        // screen a 4:3 camera photo gets a 1080x1440 preview.
        int screenW = ScreenUtils.getScreenWidth(this);
        int screenH = ScreenUtils.getScreenTotalHeight(this);
        // The views must be inflated and bound before any BindView field below is read.
        setContentView(R.layout.edit_activity_photo);
        ButterKnife.bind(this);
        //追踪初始化
        initTricker();
        //照片地址
        mPhotoPath = getIntent().getStringExtra("photoPath");
        //解析图片以8K最大限制
        //1、加载压缩图
        original = CompressUtils.compressBitmap(mPhotoPath, 8192);

        //修改图片旋转角度
        int degree = BitmapUtil.getBitmapDegree(mPhotoPath);
        // Applies the rotation from the file's orientation data, so the bitmap is shown and
        // filtered upright rather than as stored.
        original = BitmapUtil.rotateBitmapByDegree(original, degree);

        //filter展示
        mTempDstbmp = original;
        // mTempDstbmp starts as the unfiltered photo, so saving with no filter chosen still writes
        // the plain image.
        mIvPhoto.setImageBitmap(original);

        //图片宽高比
        float mPhotoRatio = getIntent().getFloatExtra("photoRatio", 4 / (float) 3);
        //来源
        from = getIntent().getStringExtra("from");
        //预览布局大小设置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlContainerEdit.getLayoutParams();
        // The menu's params are only changed on the album path (bottom margin), but they are
        // applied back in both cases.
        RelativeLayout.LayoutParams bottom_menuParams = (RelativeLayout.LayoutParams) bottom_menu_photo_edit.getLayoutParams();
        ViewGroup.LayoutParams photolp = mIvPhoto.getLayoutParams();
        // For camera photos the aspect ratio comes from the intent, and the exact float
        // comparisons work because the same expressions (4/(float)3, 16/(float)9) produce the
        // extra and its default.
        if (TextUtils.equals(from, "CameraPreviewActivity")) {//相机进入
            // A square photo fills the width and is pushed down by the R.dimen.x120 top margin; on
            // a 1080-wide screen, both views become 1080x1080.
            if (mPhotoRatio == 1.0f) {
                layoutParams.width = screenW;
                layoutParams.height = screenW;
                layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x120), 0, 0);
                photolp.width = screenW;
                photolp.height = screenW;
            } else if (mPhotoRatio == 4 / (float) 3) {
                // A 4:3 photo fills the width at four thirds of it in height, with no extra rule
                // or margin.
                layoutParams.width = screenW;
                layoutParams.height = (int) (screenW * 4 / (float) 3);
                photolp.width = screenW;
                photolp.height = (int) (screenW * 4 / (float) 3);
            } else if (mPhotoRatio == 16 / (float) 9) {
                // A 16:9 photo is centered in the parent, for example 1080x1920, and switches the
                // menu to its white icons and text.
                layoutParams.width = screenW;
                layoutParams.height = (int) (screenW * 16 / (float) 9);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                photolp.width = screenW;
                photolp.height = (int) (screenW * 16 / (float) 9);
                modifyViewColor();
            } else if (mPhotoRatio > 16 / (float) 9) {//全面屏 使整个画面中的图片填充View
                // Ratios above 16:9 scale the height straight from the ratio, so a 2.0 ratio on a
                // 1080-wide screen gives 2160, again with white menu styling.
                layoutParams.width = screenW;
                layoutParams.height = (int) (screenW * mPhotoRatio);
                photolp.width = screenW;
                photolp.height = (int) (screenW * mPhotoRatio);
                modifyViewColor();
            } else {
                // Any other ratio is centered, and only the photo height is set here, so the image
                // view keeps the width from its layout.
                layoutParams.width = screenW;
                layoutParams.height = (int) (screenW * mPhotoRatio);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                photolp.height = (int) (screenW * mPhotoRatio);
            }
        } else {//相册进入
            // Album photos use their own pixel ratio, height over width, since the intent's ratio
            // applies only to camera photos.
            float screenRatio = screenH * 1.0f / screenW;
            float ratio = original.getHeight() * 1.0f / original.getWidth();
            bottom_menuParams.bottomMargin = (int) getResources().getDimension(R.dimen.x30);
            //预览界面高度
            layoutParams.height = (int) (screenW * 4 / (float) 3) + (int) getResources().getDimension(R.dimen.x138);
            // The preview height is four thirds of the screen width plus R.dimen.x138. If that
            // height at the photo's ratio is wider than the screen, the photo fills the width;
            // otherwise it fills the height. With a 1.5 ratio and a 1578 preview height, 1578/1.5
            // is 1052, which is under 1080, so the photo is 1052 wide and 1578 high.
            if (layoutParams.height / ratio > screenW) {//判断是否填满屏幕
                photolp.width = screenW;
                photolp.height = (int) (photolp.width * ratio);
            } else {
                photolp.width = (int) (layoutParams.height / ratio);
                photolp.height = (int) (photolp.width * ratio);
                // On screens taller than 16:9, a photo that is itself 16:9 or taller is pushed
                // down by the R.dimen.x120 margin.
                if (screenRatio > 16 / (float) 9) {
                    if (ratio >= 16 / (float) 9)
                        layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x120), 0, 0);
                }
            }
            // Sticker preselection extras are read only for album launches; camera launches leave
            // these fields null.
            stickerUrl = getIntent().getStringExtra("stickerUrl");
            stickerId = getIntent().getStringExtra("stickerId");
            groupId = getIntent().getStringExtra("stickerGroupId");
        }
        mRlContainerEdit.setBackgroundColor( Color.parseColor("#FFFFFF"));

        // All three changed param sets are written back at this point, so the posted runnable
        // below sees the final photo size.
        mRlContainerEdit.setLayoutParams(layoutParams);
        bottom_menu_photo_edit.setLayoutParams(bottom_menuParams);
        mIvPhoto.setLayoutParams(photolp);
        //调整操作布局
        mIvPhoto.post(() -> {
            // Runs after the layout pass. It sizes the label overlay and the filter view to the
            // photo, so label positions and the filtered layer line up with the photo pixel for
            // pixel.
            ViewGroup.LayoutParams lp = mOverlayView.getLayoutParams();
            lp.width = mIvPhoto.getLayoutParams().width;
            lp.height = mIvPhoto.getLayoutParams().height;
            mOverlayView.setLayoutParams(lp);

            ViewGroup.LayoutParams lp2 = mIvChangePhoto.getLayoutParams();
            lp2.width = mIvPhoto.getLayoutParams().width;
            lp2.height = mIvPhoto.getLayoutParams().height;
            mIvChangePhoto.setLayoutParams(lp2);

            // Scales the working bitmap to the preview size; from here on, saving and the filter
            // layer use view-sized bitmaps.
            mTempDstbmp = BitmapUtil.zoomImage(mTempDstbmp, mIvPhoto.getLayoutParams().width, mIvPhoto.getLayoutParams().height);
            mIvChangePhoto.setImageBitmap(mTempDstbmp);
        });
        // Labels start empty. The label fragment is created now but shown only when the tag button
        // is tapped.
        mLabelViews = new ArrayList<>();
        addLabelSelect();
        // Clears whatever EffectUtil kept from an earlier editing session before labels are added
        // here.
        EffectUtil.clear();
        mOverlayView.setOnDrawableEventListener(mOnDrawableEventListener);
        // Sets the sticker move threshold from the x20 dimension.
        stickerView.setMoveLength(getResources().getDimension(R.dimen.x20));
        // 贴纸删除和缩放图标
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.decals_btn_delete), BitmapStickerIcon.LEFT_TOP);
        // The delete icon sits at a sticker's top-left corner and the zoom icon at its
        // bottom-right; both go to stickerView together below.
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.decals_btn_scale), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            // Tapping empty canvas closes both popups. Both popups are created later in this
            // method, so this needs no touch to arrive before setup ends.
            @Override
            public void onStickerUnTouched() {
                editStickerPop.dismiss();
                filterPop.dismiss();
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
            }
        });

        // Filter lists are fetched once for the popup; onEvent fetches them again when downloads
        // or deletions change them.
        filterDownList = FilterDataManager.getInstance().getFilterDownList();
        filterRenderList = FilterDataManager.getInstance().getFilterRenderList();
        filterCubeList = FilterDataManager.getInstance().getFilterCubeList();
        filterGroupList = FilterDataManager.getInstance().getFilterGroupList();
        // Passes this activity as the selection listener and lastFilterName (still empty here) as
        // the starting selection.
        filterPop = new FilterPop(this, false, filterDownList, filterGroupList, filterRenderList, filterCubeList, this, lastFilterName, true);

        // Both popups attach their views to the root layout, so they can show over the preview
        // without a new window.
        filterPop.addFilterView(mRlRoot);
        mStaticStickerMap=StaticStickerManager.getInstance().getStaticStickerMap();
        mStaticStickerGroupList=StaticStickerManager.getInstance().getStaticStickerDownAndInnerGroupList();

        editStickerPop=new EditStickerPop(this, false, mStaticStickerMap, mStaticStickerGroupList, this);
        editStickerPop.addStickerView( mRlRoot);
        // An album launch with a sticker URL opens the sticker popup on that group and adds the
        // sticker after 500 ms. The sticker file is looked up by the URL's last path segment under
        // EDIT_STICKER_PATH, so a URL ending in "/s1.png" maps to EDIT_STICKER_PATH + "s1.png".
        if (TextUtils.equals(from, "Album")) {//从相册进来的 模板选中
            if (!TextUtils.isEmpty(stickerUrl)) {
                //贴图弹窗选择-适配
                editStickerPop.setListId(groupId);
                new Handler().postDelayed(() -> {
                    editStickerPop.show();
                    stickerSelect(stickerId, groupId,
                            CreateConstants.EDIT_STICKER_PATH + stickerUrl.substring(stickerUrl.lastIndexOf("/") + 1),
                            false);
                }, 500);
            }
        }
    }

    /**
     * 初始化追踪SDK
     */
    private void initTricker() {
        // Starts the face tracker off the main thread only when its SDK check fails; onResume then
        // reads faces from it.
        if (!PocoFaceTracker.getInstance().checkSdkIsValid()) {
            KidsApplication.getInstance().mostExecutor.execute(() -> PocoFaceTracker.getInstance().initTracker(getApplicationContext(), 5));
        }
    }

    /**
     * 改变界面UI颜色-全面屏时
     */
    private void modifyViewColor() {
        // Switches the four menu buttons to white icon and text variants; it is called only for
        // camera photos of 16:9 or taller.
        mTvBack.setCompoundDrawables(null, drawable(R.drawable.edit_ic_back_w), null, null);
        mTvFilter.setCompoundDrawables(null, drawable(R.drawable.edit_ic_filter_w), null, null);
        mTvSticker.setCompoundDrawables(null, drawable(R.drawable.edit_ic_decals_w), null, null);
        mTvTag.setCompoundDrawables(null, drawable(R.drawable.edit_ic_tags_w), null, null);
        mTvBack.setTextColor(getResources().getColor(R.color.white));
        mTvFilter.setTextColor(getResources().getColor(R.color.white));
        mTvSticker.setTextColor(getResources().getColor(R.color.white));
        mTvTag.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume() {
        // Face data is tracked again on each resume from the current original and fed into every
        // filter render through faceInfos.
        super.onResume();
        // 图片追踪
        faceInfos = PocoFaceTracker.getInstance().trackFaces2(original);
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M06_P19_L1");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the virtual keys again each time the window regains focus.
        if (hasFocus) {
            setHideVirtualKey(getWindow());
        }
    }
    /**
     * 添加标签选择器
     */
    private void addLabelSelect() {
        // Creates the label selector only; it is attached to fl_label_select later by
        // replaceFragment or setFrameVisible.
        mSelectFragment = new LabelSelectFragment();
    }
    /**
     * 获得图标
     */
    private Drawable drawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws a drawable only within bounds already set on it, so the
        // bounds are set to its intrinsic minimum size here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
    @OnClick({R.id.tv_back_photo_edit, R.id.tv_filter_photo_edit, R.id.iv_save_photo_edit, R.id.tv_tag_photo_edit, R.id.tv_sticker_photo_edit})
    public void onViewClicked(View view) {
        // Back, filter and sticker taps pass through ClickUtils.isFastClick before acting; save
        // and tag taps do not.
        switch (view.getId()) {
            case R.id.tv_back_photo_edit://回退
                if (ClickUtils.isFastClick()) {
                    back();
                }
                break;
            case R.id.tv_filter_photo_edit://滤镜
                if (ClickUtils.isFastClick()) {
                    filterPop.show();
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P19_L1_F02");
                }
                break;
            case R.id.iv_save_photo_edit://保存并跳转到发布界面
                // Saving to publish needs both a login and a family. Each missing step offers a
                // dialog, and both dialogs can still save to the gallery.
                if (UserManager.getInstance().isLogin()) {//登录
                    if (FamilyManager.getInstance().isHaveFamily()) {
                        showLoading();
                        // gotoSave writes the composite file off the main thread behind a loading
                        // view; it switches back to the UI thread itself to open the publish
                        // screen.
                        new Thread(() -> {
                            gotoSave();
                            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P19_L1_F01");
                        }).start();
                    } else {
                        showBabyDialog();
                    }
                } else {
                    showLoginDialog();
                }

                break;
            case R.id.tv_tag_photo_edit://标签
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P19_L1_F04");
                if (UserManager.getInstance().isLogin()) {
                    try {
                        // The listener must be set before the fragment shows, so any label created
                        // there comes back through labelCreate to addLabel.
                        mFlLabelSelect.setVisibility(View.VISIBLE);
                        //创建标签监听
                        setLabelCreateListener();
                        replaceFragment(mSelectFragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Logged-out users are sent to login instead of the label picker.
                    LoginActivity.createActivity(this, false);
                }
                break;
            case R.id.tv_sticker_photo_edit://贴纸
                if (ClickUtils.isFastClick()) {
                    editStickerPop.show();
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P19_L1_F03");
                }
                break;
        }
    }

    /**
     * 显示登录弹框
     */
    private void showLoginDialog() {
        // Offers login, a local save with watermark through savePictureToGrally, or cancel.
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(this)
                .setMessage("请先登录，再发布吧")
                .setConfirmListener("登录", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    LoginActivity.createActivity(PhotoEditActivity.this, true);

                })
                .setSaveListener("保存到本地", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    savePictureToGrally();
                })
                .setCancelListener("取消", (dialogInterface, which) -> dialogInterface.dismiss())
                .build();
        dialog.show();
    }

    /**
     * 显示添加宝宝框
     */
    public void showBabyDialog() {
        KidsCustomDialog richDataDialog = new KidsCustomDialog.Builder(this)
                .setMessage("需要添加宝宝\n才能保存操作")
                .setCancelListener("以后再说", (dialogInterface, which) -> dialogInterface.dismiss())
                .setConfirmListener("添加宝宝", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // Opens AddBabyActivity 400 ms later on the application handler, once the
                    // dialog dismissal has begun.
                    KidsApplication.getInstance().handler.postDelayed(() ->
                            AddBabyActivity.createActivity(PhotoEditActivity.this, -1, -1l, false), 400);
                })
                .setSaveListener("保存到本地", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    savePictureToGrally();
                })
                .build();
        richDataDialog.show();
    }

    private void setLabelCreateListener() {
        LabelCreateManager.getInstance().setOnLabelCreateListener(new LabelCreateManager.OnLabelCreateListener() {
            @Override
            public void labelCreate(LabelBean labelBean) {
                // A label whose first level id is 2 marks that a location label now exists;
                // deleting that label in showLabelEdit clears the flag again.
                if (labelBean.getFirstLevelId() == 2) {
                    mHaveAddLocation = true;
                }
                // New labels start at direction 1, which the overlay click handler flips to the
                // left side on the first tap.
                labelBean.setDirection(1);
                addLabel(labelBean);
            }
        });
    }

    private void savePictureToGrally() {
        // Runs on the single executor, so gallery saves queue one after another.
        KidsApplication.getInstance().singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // First merges stickers onto mTempDstbmp into a temp file, then decodes it again
                // to add the watermark.
                File file = new File(CreateConstants.TEMP_PATH, System.currentTimeMillis() + ".png");
                stickerView.save(file,mTempDstbmp);
                Bitmap bitmap = BitmapUtil.addWaterMask(PhotoEditActivity.this, BitmapFactory.decodeFile(file.getAbsolutePath()), R.drawable.camera_watermark, false);
                File file1 = new File(CreateConstants.PHOTO_ALBUM_PATH, System.currentTimeMillis() + ".png");
                // The watermarked copy goes to PHOTO_ALBUM_PATH under a fresh millisecond
                // timestamp name; the temp file is deleted afterward on the UI thread.
                BitmapUtil.saveBitmapToFile(bitmap, file1);

                // The media scanner broadcast makes the new file show in the system gallery.
                Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);//是为刷新相册

                intent2.setData(Uri.fromFile(file1));

                sendBroadcast(intent2);
                runOnUiThread(() -> {
                    AppToast.getInstance().show("成功保存到本地");
                    FileUtil.deleteFile(file);
                });
            }
        });

    }

    /**
     * Called from a worker thread. The publish screen gets the path of the sticker-merged image
     * plus each label's bean, with no watermark.
     */
    private void gotoSave() {
        String fileName = System.currentTimeMillis() + ".png";
        String mOutRootPath = BaseAppConfig.TEMP_DIR + File.separator;
        File file = new File(mOutRootPath, fileName);

        stickerView.save(file,mTempDstbmp);
        //结果转化成标签
        List<LabelBean> mLabelBeans = new ArrayList<>();
        // Collects the beans in the order the labels were added; the log line records each bean's
        // stored position.
        for (int i = 0; i < mLabelViews.size(); i++) {
            LabelView labelView = mLabelViews.get(i);
            LabelBean labelBean = labelView.getLabelBean();
            mLabelBeans.add(labelBean);
            Log.d(TAG, "checkToInitLabel gotoSave: labelBean x = "+ labelBean.getPositionX() + " y = " + labelBean.getPositionY());
        }
        // Packs exactly one photo entry with sort 1 and hands it to PublishWorkActivity on the UI
        // thread.
        List<LabelInfoBean.DataBean> list = new ArrayList<>();
        LabelInfoBean.DataBean dataBean = new LabelInfoBean.DataBean();
        dataBean.setUrl(file.getAbsolutePath());
        dataBean.setBaseTouchLabelInfoVOS(mLabelBeans);
        dataBean.setSort(1);
        list.add(dataBean);
        runOnUiThread(() -> PublishWorkActivity.createActivity(PhotoEditActivity.this, list, null, 1, -1));
        dismissLoading();
    }

    /**
     * The extra keys must match the ones onBaseCreate reads. from selects the layout branch:
     * "CameraPreviewActivity" for camera photos, while "Album" also enables sticker preselection.
     */
    public static void actionStart(Activity activity, String photoPath, float photoRatio, String from, String stickerUrl, String stickerId, String stickerGroupId) {
        Intent intent = new Intent(activity, PhotoEditActivity.class);
        intent.putExtra("photoPath", photoPath);
        intent.putExtra("photoRatio", photoRatio);
        intent.putExtra("from", from);
        intent.putExtra("stickerUrl", stickerUrl);
        intent.putExtra("stickerId", stickerId);
        intent.putExtra("stickerGroupId", stickerGroupId);
        activity.startActivity(intent);
    }

    /**
     * Places a new editable label on the overlay, sized to the current photo dimensions, at offset
     * 0,0, and records it for gotoSave and deletion.
     */
    private void addLabel(LabelBean labelBean) {
        LabelView mLabel = new LabelView(this);
        mLabel.initLabelBean(labelBean);
        EffectUtil.addLabelEditable(mOverlayView, mRlContainerOverlay, mIvPhoto.getLayoutParams().width, mIvPhoto.getLayoutParams().height, mLabel, 0, 0);
        mLabelViews.add(mLabel);
    }
    /**
     * 设置标签选择器是否展示
     *
     * @param isShow      是否展示
     * @param isClearAll  是否清楚所有监听
     */
    public void setFrameVisible(boolean isShow, boolean isClearAll) {
        // Clearing drops every back listener and puts a fresh transaction for the stored fragment
        // into the container; the visibility change applies in both cases.
        if (isClearAll) {
            BackAssist.getInstance().clearAllBackListener();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_label_select, mSelectFragment).commit();
        }
        mFlLabelSelect.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    /**
     * 替换Fragment
     *
     * @param fragment 替换目标
     */
    private void replaceFragment(Fragment fragment) {
        // The fragment must implement Interpolator, since it is cast and registered with
        // BackAssist to take part in back handling.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_label_select, fragment).commit();
        BackAssist.getInstance().addBackInterpolator((Interpolator) fragment);
    }

    private OverlayView.OnDrawableEventListener mOnDrawableEventListener = new OverlayView.OnDrawableEventListener() {
        @Override
        public void onClick(LabelView label) {
            // A tap flips the label's side: directions 0 and 1 move it left and set 2, and
            // direction 2 moves it right and sets 1, so repeated taps alternate.
            int direction = label.getDirection();
            switch (direction) {
                case 0:
                case 1:
                    label.setLeft();
                    label.setDirection(2);
                    break;
                case 2:
                    label.setRight();
                    label.setDirection(1);
                    break;
            }
        }

        @Override
        public void onLongClick(LabelView labelView) {
            showLabelEdit(labelView);

        }
    };

    /**
     * 标签编辑弹框
     */
    private void showLabelEdit(LabelView label) {
        // The popup is inflated once; later long-presses reuse it with new listeners.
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
        // The listeners are replaced on each showing, so delete always acts on the label that was
        // just long-pressed.
        tvDelete.setOnClickListener(v -> {
            mOperatePop.dismiss();
            EffectUtil.removeLabelEditable(mOverlayView, mRlContainerOverlay, label);
            // The location flag is reset only if the removed label was tracked and had first level
            // id 2.
            if (mLabelViews.contains(label)) {
                if (label.getLabelBean().getFirstLevelId() == 2) {
                    mHaveAddLocation = false;
                }
                mLabelViews.remove(label);
            }
        });
        tvCancel.setOnClickListener(v -> mOperatePop.dismiss());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the label creation listener so the manager stops calling into this finished
        // screen.
        LabelCreateManager.getInstance().clearListener();
        EventBus.getDefault().unregister(this);
        // Both bitmaps are recycled here; mTempDstbmp may be the same object as original after a
        // filter is cleared.
        if (original != null)original.recycle();
        if (mTempDstbmp != null)mTempDstbmp.recycle();
    }

    @Override
    public void onBackPressed() {
        // The editor's own back step runs only when BackAssist.backPress() returns true.
        if (BackAssist.getInstance().backPress()) {
            back();
        }
    }
    /**
     * 返回
     */
    private void back() {
        // With no filter name, no stickers and no labels, the screen closes at once; otherwise the
        // user must confirm. Either way, a camera photo's file is deleted on leaving.
        if (TextUtils.isEmpty(currentFilter) && stickerView.isNoneSticker() && mOverlayView.isNotContainLabel()) {
            if (TextUtils.equals(from, "CameraPreviewActivity") && mPhotoPath != null) {
                FileUtils.deleteFile(new File(mPhotoPath));
            }
            finish();
        } else {
            KidsCustomDialog deleteDialog = new KidsCustomDialog
                    .Builder(this)
                    .setMessage("确认放弃编辑?")
                    .setConfirmListener("确定", (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        if (TextUtils.equals(from,"CameraPreviewActivity") && mPhotoPath!= null){
                            FileUtils.deleteFile(new File(mPhotoPath));
                        }
                        finish();
                        overridePendingTransition(0, 0);
                    }).setCancelListener("取消", (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                    })
                    .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                    .build();
            deleteDialog.show();
        }

    }

    /**
     * Delivered on the main thread, so the popups and image views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventMassage messageEvent) {
        if (messageEvent instanceof FilterEventMessage) {//滤镜下载事件更新

            FilterEventMessage filterEventMessage = (FilterEventMessage) messageEvent;

            // Only the download and render lists are fetched again; group and cube lists keep
            // their values from creation.
            filterDownList = FilterDataManager.getInstance().getFilterDownList();
            filterRenderList = FilterDataManager.getInstance().getFilterRenderList();

            filterPop.update(filterDownList, filterRenderList, filterEventMessage.filterName);


            //如果选中
            if (filterEventMessage.filterName != null && filterEventMessage.filterPath != null) {
                // A downloaded filter is applied only when the event's start page is "edit_page".
                if (TextUtils.equals(filterEventMessage.startFrome, "edit_page")) {
                    onFilterSelect(filterEventMessage.filterId, filterEventMessage.filterGroupId, filterEventMessage.filterPath, filterEventMessage.filterName);
                }
            }


        } else if (messageEvent instanceof EditStickerEvent) {//贴纸下载事件更新

            EditStickerEvent editStickerEvent = (EditStickerEvent) messageEvent;

            // The sticker is added only when its URL, parent id and id are all set, and the file
            // name again comes from the URL's last path segment. The popup list id is updated even
            // when no sticker was added.
            if (editStickerEvent.getEditSticker() != null && editStickerEvent.getEditStickerPId() != null && editStickerEvent.getEditStickerId() != null)
                stickerSelect(editStickerEvent.getEditStickerId(), editStickerEvent.getEditStickerGroupId(), CreateConstants.EDIT_STICKER_PATH + editStickerEvent.getEditSticker().substring(editStickerEvent.getEditSticker().lastIndexOf("/") + 1), false);
            editStickerPop.setListId(editStickerEvent.getEditStickerPId());
        } else if (messageEvent instanceof DeleteEventMessage) {
            // A "贴纸" deletion only resets the sticker popup list. A "滤镜" deletion checks whether
            // the current filter still exists.
            if (((DeleteEventMessage) messageEvent).getDELETE_FROM_WHERE().equals("贴纸")) {
                editStickerPop.setListId(null);
            } else if (((DeleteEventMessage) messageEvent).getDELETE_FROM_WHERE().equals("滤镜")) {

                filterDownList = FilterDataManager.getInstance().getFilterDownList();
                filterRenderList = FilterDataManager.getInstance().getFilterRenderList();
                //判断下列表中选择的滤镜是否还存在，如果不存在，取消选择
                String path = "";
                // Looks up the current filter by title among downloaded filters; with an empty or
                // null list, path stays empty.
                if (filterDownList != null && filterDownList.size() > 0) {
                    for (Filter filter : filterDownList) {
                        if (TextUtils.equals(filter.getTitle(), currentFilter)) {
                            path = filter.getFilePath();
                            break;
                        }
                    }
                }
                // If the current filter is gone, it is cleared and onFilterSelect gets all nulls,
                // which reaches the no-path branch of onFilterSet.
                if (TextUtils.isEmpty(path)) {
                    currentFilter = "";
                    onFilterSelect(null, null, null, null);
                }
                // Updated with the possibly cleared name, so the popup highlight matches what is
                // on screen.
                filterPop.update(filterDownList, filterRenderList, currentFilter);

            }
        }
    }

    /**
     * Name of the applied filter, or null or empty when none is applied; back() treats an empty
     * value as no edit.
     */
    private String currentFilter;
    /**
     * The current filter's inputs are kept in these fields so filterOnStopTrackingTouch can render
     * again at a new strength without reloading files.
     */
    private Bitmap colorTable;
    private Bitmap[] masks;
    private int[] blendTypes;
    private int[] opas;
    private boolean isvignette;
    private boolean isHollow;
    /**
     * Faces found by the tracker in onResume; passed to each render, where isHollow decides
     * whether face areas are skipped.
     */
    private PocoFaceInfo[] faceInfos;
    /**
     * The bitmap that save paths merge stickers onto: the unfiltered photo, the last full-strength
     * render, or whichever of these the slider choice picked.
     */
    Bitmap mTempDstbmp;

    /**
     * Renders a filter onto a copy of original and stacks the result over the plain photo. The
     * source bitmap is never changed, so clearing the filter only needs the top layer emptied.
     */
    public void onFilterSet(String filterPath, String filterName, FilterRender filterRender, List<FilterCube> filterCubeList) {
        // An empty or null path means no filter. The else branch empties the top layer and makes
        // the plain photo the working bitmap.
        if (!TextUtils.isEmpty(filterPath)){
            //复制原图用于滤镜处理
            Bitmap mDstbmp = original.copy(Bitmap.Config.ARGB_8888, true);

            // The cube list is split into entry 0 as the color table and entries 1..n-1 as masks,
            // so the three mask arrays hold n-1 slots. With three cubes there are two masks, at
            // index 0 and 1.
            colorTable = null;
            masks = new Bitmap[filterCubeList.size() - 1];
            blendTypes = new int[filterCubeList.size() - 1];
            opas = new int[filterCubeList.size() - 1];
            //是否对人像部分镂空
            isHollow = filterRender.isSkipFace();
            //0是colortable 1到N是微调变化mask，根据滤镜cube列表创建表里的每张滤镜图片
            for (int i = 0; i < filterCubeList.size(); i++) {
                // Only entry 0 is decoded as the color table; every later entry fills the mask
                // slot one below its own index.
                if (i == 0) {
                    //colortable
                    colorTable = BitmapFactory.decodeFile(filterCubeList.get(0).getImg());
                } else {
                    //微调 变化mark
                    String imgName = filterCubeList.get(i).getImg();
                    masks[i - 1] = BitmapFactory.decodeFile(imgName);
                    // Each mask's params are a JSON array whose first value is the blend type and
                    // whose second is the opacity, so "[2, 60]" stores blend type 2 and opacity
                    // 60. A parse failure leaves that slot at 0.
                    String params = filterCubeList.get(i).getParams();
                    try {
                        JSONArray jsonArray = new JSONArray(params);
                        blendTypes[i - 1] = jsonArray.getInt(0);
                        opas[i - 1] = jsonArray.getInt(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            //滤镜色彩及微调 V2 faceinfos 表示当前人像传入
            try {
                // If the native render runs out of memory, the copy is freed and the method
                // returns, so the previous filter layer stays on screen.
                mDstbmp = filter.loadFilterV2(mDstbmp, colorTable, masks, blendTypes, opas, faceInfos, isHollow);
            }catch (OutOfMemoryError e){
                if (mDstbmp != null && !mDstbmp.isRecycled())mDstbmp.recycle();
                System.gc();
                return;
            }
            // The vignette flag is saved with the other render inputs so slider re-renders apply
            // it the same way.
            isvignette = filterRender.isVignette();
            //暗角
            if (isvignette) {
                // The vignette runs after the color pass, on the filtered bitmap.
                mDstbmp = filter.darkCorner_v2(mDstbmp, PhotoEditActivity.this);
            }
            //按滤镜透明度设置进度条
            filterPop.getFilterSb().setProgress(Integer.parseInt(filterRender.getAlpha()));
            // The filter's alpha string is a 0-100 percent. It sets the slider above and the layer
            // opacity below, so "70" gives 70 on the slider and 0.7 alpha.
            mDstbmp = BitmapUtil.zoomImage(mDstbmp, mIvPhoto.getLayoutParams().width, mIvPhoto.getLayoutParams().height);
            // Both layers are scaled to the preview size so they overlap exactly.
            original = BitmapUtil.zoomImage(original, mIvPhoto.getLayoutParams().width, mIvPhoto.getLayoutParams().height);
            mIvChangePhoto.setImageBitmap(mDstbmp);
            mIvChangePhoto.setAlpha(Integer.parseInt(filterRender.getAlpha()) * 1.0f / 100);
            mIvPhoto.setImageBitmap(original);
            // The saved image takes the full-strength render; the view's alpha only affects what
            // is shown on screen.
            mTempDstbmp = mDstbmp;
            // Reports the group and filter ids stored by onFilterSelect before this call, along
            // with the default strength.
            SensorsUtil.sensorCameraFilter(mFilterGroupId, mFilterId, Integer.parseInt(filterRender.getAlpha()));
        }else {
            mIvChangePhoto.setImageBitmap(null);
            // Clearing the filter scales original to the preview and makes it the working bitmap
            // again.
            original = BitmapUtil.zoomImage(original, mIvPhoto.getLayoutParams().width, mIvPhoto.getLayoutParams().height);
            mTempDstbmp = original;
            mIvPhoto.setImageBitmap(original);
        }
    }

    @Override
    public void stickerSelect(String id, String groupId, String stickerDir, boolean isBuiltin) {
        DrawableSticker sticker;
        // Built-in stickers are read from assets by relative name, while downloaded ones are
        // decoded from a file path. Either way, each call adds a new sticker.
        if (isBuiltin) {
            // 从assets文件夹中取贴纸
            sticker = new DrawableSticker(new BitmapDrawable(getResources(), FileUtils.getImageFromAssetsFile(getApplicationContext(), stickerDir)));
        } else {
            // 下载的贴纸
            sticker = new DrawableSticker(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(stickerDir)));
        }
        stickerView.addSticker(sticker);
    }

    @Override
    public void onFilterBeautyPopDismiss() {

    }

    @Override
    public void onFilterSelect(String filterId, String filterGroupId, String filterPath, String filterName) {
        // The current name is recorded even when the path matches the last one and nothing is
        // rendered again.
        currentFilter=filterName;
        // A null path always passes, so clearing is never skipped. A repeat of the last path is
        // skipped, so picking the same filter again does no extra render.
        if (filterPath == null ||!filterPath.equals(lastFilterPath)){
            mFilterGroupId=filterGroupId;
            mFilterId=filterId;
            // The render and cube list are looked up by filter id in the data manager, not from
            // the popup's lists.
            FilterRender selectFilterRender = FilterDataManager.getInstance().getSelectFilterRender(filterId);
            List<FilterCube> selectFilterCubeList = FilterDataManager.getInstance().getSelectFilterCubeList(selectFilterRender);
            onFilterSet(filterPath, filterName, selectFilterRender, selectFilterCubeList);
            // Stored only after rendering, so a render that ran out of memory still counts as
            // applied for the duplicate check.
            lastFilterPath = filterPath;
            lastFilterName = filterName;
        }
    }

    @Override
    public void filterProgressChanged(int progress) {
        // While the slider moves, only the layer's alpha changes; the bitmap is rendered again
        // only when the touch ends.
        if (mTempDstbmp != null){
            mIvChangePhoto.setAlpha(progress * 1.0f / 100);
        }
    }

    @Override
    public void filterOnStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Renders the filter again from original with every mask opacity set to the slider value, then
     * picks which bitmap save will use.
     */
    @Override
    public void filterOnStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        SensorsUtil.sensorCameraFilter(mFilterGroupId, mFilterId, progress);
        Bitmap mDstbmp=original.copy(Bitmap.Config.ARGB_8888,true);
        // newops is the same array as opas, so the stored opacities become the slider value for
        // later renders too.
        int[] newops = opas;
        for (int i = 0; i < newops.length; i++) {
            newops[i] = progress;
        }
        //色彩处理
        mDstbmp = filter.loadFilterV2(mDstbmp, colorTable, masks, blendTypes, newops, faceInfos, isHollow);
        //是否暗角
        if (isvignette) {
            mDstbmp = filter.darkCorner_v2(mDstbmp, PhotoEditActivity.this);
        }

        // With no masks the switch point is 50, so at 30 the plain photo is saved and at 60 the
        // render is saved. With masks the switch point is 10. Only mTempDstbmp changes here; the
        // on-screen layer does not.
        if (masks.length == 0) {//无mask处理返回
            if (progress < 50) {
                mTempDstbmp = original;
            } else {
                mTempDstbmp = mDstbmp;
            }
        } else {
            if (progress < 10) {
                mTempDstbmp = original;
            } else {
                mTempDstbmp = mDstbmp;
            }
        }
    }
}
