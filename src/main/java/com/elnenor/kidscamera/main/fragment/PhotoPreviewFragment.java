/*
 * Shows one picture in a pager page with zoom and tap handling, and overlays touch labels fetched
 * from the network. newInstance stores the picture id and URL; onBaseCreateView reads them back,
 * starts the image load and, for non-GIF pictures, the label request, then applies the saved
 * show/hide state and registers listeners. Whenever PhotoView reports a new displayed rectangle,
 * dealLabelPosition maps each label's relative coordinates onto it and creates a LabelView per
 * touch label id the first time that id appears. The static showMap remembers per URL whether
 * labels are shown, and tapping a label opens a full-screen list of all labels.
 */
package com.elnenor.kidscamera.main.fragment;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.activity.DingWeiActivity;
import com.elnenor.kidscamera.main.activity.PhotoPreviewActivity;
import com.elnenor.kidscamera.main.adapter.LabelListAdapter;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.bean.PictureTouchLabelsBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.utils.GlideSizeTransform;
import com.elnenor.kidscamera.photoedit.touch.view.LabelView;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import frame.fragment.BaseFragment;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPreviewFragment extends BaseFragment {
    private static final String PIC_PIC_ID_KEY = "PIC_PIC_ID_KEY";
    private static final String PIC_URL_KEY = "PIC_URL_KEY";
    private static final String TAG = "PhotoPreviewFragment";
    @BindView(R.id.iv_photo_preview_fragment)
    PhotoView mIvPhoto;
    @BindView(R.id.rl_photo_preview_fragment)
    RelativeLayout mRlPhoto;
    @BindView(R.id.tv_photo_preview_control_visible)
    AlphaTextView mTvControlVisible;
    /*大图专属的popwindow*/
    private CustomPopupWindow mLabelPop;
    @BindView(R.id.rl_root_label_list)
    RelativeLayout mRlRootLabelList;
    /**
     * LabelViews keyed by touch label id. They are created lazily in dealLabelPosition, so each
     * one is added to mRlPhoto once and afterwards only moved.
     */
    private Map<Integer, LabelView> mLabelViewMap;
    private boolean isShow;
    /**
     * Static and keyed by picture URL, so it is shared by every instance for the life of the
     * process. A URL gets true the first time it is seen, which means labels start out visible,
     * and later toggles overwrite that value.
     */
    public static Map<String, Boolean> showMap = new HashMap<>();
    private List<LabelBean> mLabelData;
    private String mPicUrl;
    private int mPicId;
    /**
     * The last displayed-image rectangle reported by PhotoView, in view coordinates; it stays null
     * until the first matrix change.
     */
    private RectF mRectf;
    /**
     * The same list that was handed to initLabelData. It is read by dealLabelPosition and by label
     * clicks, and stays null until the label request succeeds.
     */
    private List<LabelBean> data;
    private int screenWidth;
    private int isFirst;

    public static PhotoPreviewFragment newInstance(int picId,String url) {
        PhotoPreviewFragment photoPreviewFragment = new PhotoPreviewFragment();
        Bundle args = new Bundle();
        args.putInt(PIC_PIC_ID_KEY,picId);
        args.putString(PIC_URL_KEY, url);
        photoPreviewFragment.setArguments(args);
        return photoPreviewFragment;
    }

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_photo_preview, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        mIvPhoto.setScaleType(ImageView.ScaleType.CENTER);
        isFirst = 0;
        // Order matters: initConfig fills mPicId and mPicUrl, initData sets isShow from showMap,
        // and initView then applies isShow.
        initConfig();
        initData();
        initView();
        initListener();
    }

    private void initConfig() {
        Bundle bundle = getArguments();
        mPicId = bundle.getInt(PIC_PIC_ID_KEY);
        mPicUrl = bundle.getString(PIC_URL_KEY);
    }

    private void initData() {
        if (!TextUtils.isEmpty(mPicUrl)) {
            // An empty or null URL skips this whole block, so isShow keeps its default of false
            // and labels start hidden.
            if (!showMap.containsKey(mPicUrl)) {
                showMap.put(mPicUrl, true);
            }
            isShow = showMap.get(mPicUrl);
            // A GIF is loaded straight into the view and no label request is made for it. Any
            // other picture is decoded to a Bitmap through a SimpleTarget and is followed by a
            // label request.
            if (mPicUrl.endsWith(".gif")) {
                mIvPhoto.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mPicUrl)
                        .transform(new GlideSizeTransform(mContext, screenWidth))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mIvPhoto);
            } else {
                mIvPhoto.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mPicUrl)
                        .asBitmap()
                        .transform(new GlideSizeTransform(mContext, screenWidth))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvPhoto.setImageBitmap(resource);
                            }
                        });
                // The label request starts as soon as the load is queued, not when it finishes.
                // The response can arrive before PhotoView reports a rectangle, and in that case
                // dealLabelPosition does nothing until mRectf is set.
                initNet(mPicId);
            }
        }
    }

    private void initView() {
        setLabelShow(isShow);
    }

    private void initListener() {
        mTvControlVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow = !isShow;
                setLabelShow(isShow);
            }
        });
        /**
         * 图片缩放监听 缩放的时候将标签隐藏
         */
        mIvPhoto.setOnScaleChangeListener(new PhotoViewAttacher.OnScaleChangeListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                //执行了缩放 直接隐藏标签
                PLog.d(TAG, "onScaleChange: ---------------------");
                // Any zoom hides the labels and stores false for this URL, so they stay hidden
                // when the page is shown again until the user toggles them back.
                isShow = false;
                setLabelShow(false);
            }
        });
        /**
         * 图片单击监听 单击返回
         */
        mIvPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                //单击关闭当前页面
                PhotoPreviewActivity activity = (PhotoPreviewActivity) getActivity();
                activity.finish();
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });
        mIvPhoto.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rectF) {
                // Zooming, panning and a newly set image all change the rectangle, and every label
                // is repositioned from it.
                mRectf = rectF;
                dealLabelPosition();
            }
        });
    }

    /**
     * 调整标签的位置
     */
    private void dealLabelPosition() {
        if (mRectf != null) {
            //先计算图片相关属性 
            float left = mRectf.left;
            float top = mRectf.top;
            float picWidth = mRectf.right - mRectf.left;
            float picHeight = mRectf.bottom - mRectf.top;
            // If the rectangle has zero size, the labels have not been fetched yet, or the layout
            // is unbound, the labels are left untouched.
            if (picWidth > 0 && picHeight > 0 && data != null && mRlPhoto != null) {
                //遍历标签列表中的标签 调整位置和我们手动添加的标签括展示存放在map中
                for (int i = 0; i < data.size(); i++) {
                    if (mLabelViewMap == null) {
                        mLabelViewMap = new HashMap<>();
                    }
                    //初始化标签
                    LabelBean labelBean = data.get(i);
                    //获取标签位置属性 如果当前图片位置属性不变，标签的位置就不变
                    int positionX = (int) (labelBean.getPositionX() * (picWidth) + left);
                    int positionY = (int) (labelBean.getPositionY() * (picHeight) + top);
                    Log.d(TAG, "dealLabelPosition: labelBean = " + labelBean.getPositionX() + "," + labelBean.getPositionY());
                    Log.d(TAG, "dealLabelPosition: labelBean = " + labelBean);
                    //判断有无当前位置的标签 没有则初始化
                    if (!mLabelViewMap.containsKey(labelBean.getTouchLabelId())) {
                        LabelView labelView = new LabelView(mContext);
                        labelView.initLabelBean(labelBean);
                        mLabelViewMap.put(labelBean.getTouchLabelId(), labelView);
                        //添加标签到屏幕
                        mRlPhoto.addView(labelView);
                    }
                    LabelView labelView = mLabelViewMap.get(labelBean.getTouchLabelId());
                    if (labelView != null) {
                        labelView.refreshPosition(positionX, positionY, labelBean.getDirection(), (int) picWidth, (int) picHeight);
                        // The listener is replaced on every matrix change, and a click lists the
                        // whole data list, not only the label that was tapped.
                        labelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击标签popwindow显示标签列表信息
                                PLog.d(TAG, "onClick: labelView");
                                showLabelList(data);
                                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M04_P13_L1_F01");
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 初始化标签数据
     */
    private void initLabelData(List<LabelBean> data) {
        this.data = data;
        // The toggle is only made visible here for a non-empty list; the empty case is hidden in
        // onSuccess.
        if (data != null && data.size() > 0) {
            mTvControlVisible.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示图片标签列表
     */
    private void showLabelList(List<LabelBean> simpleVOS) {
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M07_P30_L1");
        // The popup is built once and reused, while the adapter and its listeners are rebuilt on
        // every show.
        if (mLabelPop == null) {
            mLabelPop = new CustomPopupWindow.Builder(mContext)
                    .setContentView(R.layout.main_pop_label_list)
                    .setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .builder();
        }
        mLabelPop.showAtLocation(mRlRootLabelList, Gravity.CENTER, 0, 0);
        // This view is looked up in the popup's content; it shadows the field of the same name,
        // which is used above only as the anchor for showAtLocation.
        RelativeLayout mRlRootLabelList = (RelativeLayout) mLabelPop.getItemView(R.id.rl_root_label_list);
        RecyclerView rvLabelList = (RecyclerView) mLabelPop.getItemView(R.id.rv_label_preview_list);
        AlphaImageView ivQuitLabelList = (AlphaImageView) mLabelPop.getItemView(R.id.iv_quit_label_list);

        LabelListAdapter adapter = new LabelListAdapter(mContext);
        rvLabelList.setAdapter(adapter);
        rvLabelList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setData(simpleVOS);
        ivQuitLabelList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出弹窗
                mLabelPop.dismiss();
            }
        });
        //标签的地点选择监听
        adapter.setOnLocationCheckListener(new LabelListAdapter.OnLocationCheckListener() {
            @Override
            public void checkLocation(int position) {
                // position indexes simpleVOS, the same list that was given to adapter.setData.
                LabelBean labelBean = simpleVOS.get(position);
                String locationName = labelBean.getLocationName();
                String dingWeiName = labelBean.getName();
                double lat = labelBean.getLat();
                double lng = labelBean.getLng();
                PLog.d(TAG, "checkLocation: locationName = " + locationName + "name = " + dingWeiName + "lat = " + lat + "lng" + lng);
                DingWeiActivity.createActivity(getActivity(), locationName, dingWeiName, lat, lng);
            }
        });
        //标签的成员选择监听
        adapter.setOnPersonInviteListener(new LabelListAdapter.OnPersonInviteListener() {
            @Override
            public void invitePerson(int position) {
                AppToast.getInstance().show("邀请加入");
            }
        });
    }

    /**
     * 初始化网络请求
     */
    private void initNet(int id) {
        // The time is in Unix seconds. picId and ctime go as strings into the map that
        // UrlEncryption signs, and the body carries the same values, with picId as an int,
        // alongside the resulting sign.
        long ctime = System.currentTimeMillis() / 1000;
        String time = String.valueOf(ctime);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("picId", String.valueOf(id));
        hashMap.put("ctime", time);
        String sign = UrlEncryption.getUrl(hashMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("picId", id);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            // On a JSONException the request is still sent with whatever fields were already put.
            e.printStackTrace();
        }
        SocialNetHelper.getInstance().postPictureLabels(String.valueOf(jsonObject), new NetWorkCallBack<PictureTouchLabelsBean>() {

            @Override
            public void onSuccess(Call<PictureTouchLabelsBean> call, Response<PictureTouchLabelsBean> response) {
                PictureTouchLabelsBean body = response.body();
                // Only a 200 response with a body and non-null data changes any state; every other
                // response leaves the labels as they were.
                if (response.code() == 200 && body != null && body.getData() != null) {
                    mLabelData = body.getData();
                    if (mLabelData.size() == 0) {
                        //没有标签时直接隐藏标签开关
                        mTvControlVisible.setVisibility(View.GONE);
                    }
                    initLabelData(mLabelData);
                    // This positions the labels right away if PhotoView has already reported a
                    // rectangle; otherwise the next matrix change does it.
                    dealLabelPosition();
                }
            }

            @Override
            public void onError(Call<PictureTouchLabelsBean> call, Throwable t) {
                // Only errors whose message equals this network-failure text produce a toast; all
                // other errors are dropped without feedback.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * 根据isShow判断标签应该显示还是隐藏
     */
    private void setLabelShow(boolean isShow) {
        // The state is stored under mPicUrl so the page restores it later. Hiding mRlPhoto hides
        // every LabelView because they are its children; the parameter shadows the field, and
        // callers pass the field's value.
        showMap.put(mPicUrl, isShow);
        //设置标签是否显示 及 按钮名字文案显示
        if (isShow) {
            mRlPhoto.setVisibility(View.VISIBLE);
            mTvControlVisible.setText("隐藏标签");
        } else {
            mRlPhoto.setVisibility(View.GONE);
            mTvControlVisible.setText("显示标签");
        }
    }
}
