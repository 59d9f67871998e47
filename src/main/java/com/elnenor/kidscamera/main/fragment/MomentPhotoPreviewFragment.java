/*
 * Shows one photo loaded from a URL, requests that picture's touch labels from the server by id,
 * and overlays one LabelView per label on the photo at positions scaled to the photo's on-screen
 * rectangle. newInstance stores the id and URL as arguments; onBaseCreateView binds the views,
 * then initData starts the image load and label request, initView applies the remembered show/hide
 * state, and initListener hooks the toggle button and PhotoView's scale and matrix callbacks.
 * Labels are placed from two paths, the network callback and each matrix change, and placement
 * does work only once both the display rectangle and the label list are present. The show/hide
 * choice is kept per URL in the static showMap, shared by all instances.
 */
package com.elnenor.kidscamera.main.fragment;

import android.app.ProgressDialog;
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
import butterknife.Unbinder;

import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.activity.DingWeiActivity;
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

public class MomentPhotoPreviewFragment extends BaseFragment {

    private static final String KEY_PIC_ID = "KEY_PIC_ID";
    private static final String PIC_URL_KEY = "PIC_URL_KEY";
    private static final String TAG = "PhotoPreviewFragment";

    @BindView(R.id.iv_photo_preview_fragment)
    PhotoView mIvPhoto;
    @BindView(R.id.rl_photo_preview_fragment)
    RelativeLayout mRlPhoto;
    @BindView(R.id.tv_photo_preview_control_visible)
    AlphaTextView mTvControlVisible;
    @BindView(R.id.rl_root_label_list)
    RelativeLayout mRlRootLabelList;

    private int frameWidth = -1;
    private int frameHeight = -1;

    private int bitmapWidth = -1;
    private int bitmapHeight = -1;
    /**
     * Last label list received from the server; initLabelData stores the same list in data.
     */
    private List<LabelBean> mData;
    private int initCount;

    private List<LabelBean> data;
    /**
     * One LabelView per touchLabelId, created lazily, so repeated matrix changes move existing
     * views instead of adding new ones.
     */
    private Map<Integer, LabelView> mLabelViewMap;
    /**
     * The photo's displayed rectangle in view coordinates, as reported by PhotoView; null until
     * the first matrix change.
     */
    private RectF mRectf;
    private CustomPopupWindow mLabelPop;


    /**
     * Current visibility of the label layer: flipped by the toggle button, forced false by any
     * zoom.
     */
    private boolean isShow;
    private String resourceUrl;
    /**
     * Static and keyed by URL, so the choice outlives this fragment and is seen by every instance;
     * a URL seen for the first time defaults to showing labels.
     */
    public static Map<String, Boolean> showMap = new HashMap<>();

    Unbinder unbinder;
    ProgressDialog progressDialog;
    private int screenWidth;

    /**
     * Both values are read back in initData: picId selects the labels to request, url selects the
     * image and the showMap key.
     */
    public static MomentPhotoPreviewFragment newInstance(int picId, String url) {
        MomentPhotoPreviewFragment momentPhotoPreviewFragment = new MomentPhotoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PIC_ID, picId);
        bundle.putString(PIC_URL_KEY, url);
        momentPhotoPreviewFragment.setArguments(bundle);
        return momentPhotoPreviewFragment;
    }

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_photo_preview, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置风格为水平进度条
        progressDialog.setMessage("加载中");
        // Must be set before initData, which passes screenWidth to GlideSizeTransform.
        screenWidth = ScreenUtils.getScreenWidth(mContext);

        mIvPhoto.setScaleType(ImageView.ScaleType.CENTER);
        // Order matters: initData sets isShow from showMap before initView applies it to the
        // views.
        initCount = 0;
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        mTvControlVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setLabelShow also writes the new state into showMap for this URL.
                isShow = !isShow;
                setLabelShow(isShow);
            }
        });

        mIvPhoto.setOnScaleChangeListener(new PhotoViewAttacher.OnScaleChangeListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                PLog.d(TAG, "onScaleChange: ---------------------");
                // Zooming hides the labels and records hidden in showMap, so the next fragment for
                // the same URL starts with labels hidden.
                isShow = false;
                setLabelShow(false);
            }
        });
        mIvPhoto.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rectF) {
                // Stores the new rectangle before repositioning so label placement follows every
                // pan and zoom.
                mRectf = rectF;
                dealLabelPosition();
            }
        });
    }


    /**
     * With an empty or null URL nothing is loaded, no label request is made, and isShow keeps its
     * default false.
     */
    private void initData() {
        Bundle arguments = getArguments();
        int picId = arguments.getInt(KEY_PIC_ID);
        resourceUrl = arguments.getString(PIC_URL_KEY);
        PLog.d(TAG, "initData: picId = " + picId);
        PLog.d(TAG, "initData: url = " + resourceUrl);

        if (!TextUtils.isEmpty(resourceUrl)) {
            if (!showMap.containsKey(resourceUrl)) {
                showMap.put(resourceUrl, true);
            }
            isShow = showMap.get(resourceUrl);
            // GIF URLs go straight into the view without asBitmap, so Glide is not told to decode
            // them to a single bitmap; other URLs are decoded to one Bitmap that the target
            // callback sets on the view.
            if (resourceUrl.endsWith(".gif")) {
                mIvPhoto.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(resourceUrl)
                        .transform(new GlideSizeTransform(mContext, screenWidth))
                        .into(mIvPhoto);
                // The label request runs alongside the image load in both branches; either may
                // finish first.
                initNet(picId);
            } else {
                mIvPhoto.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(resourceUrl)
                        .asBitmap()
                        .transform(new GlideSizeTransform(mContext, screenWidth))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvPhoto.setImageBitmap(resource);
                            }
                        });
                initNet(picId);
            }
        }
    }

    private void initView() {
        setLabelShow(isShow);
    }

    /**
     * 处理标签的位置
     */
    private void dealLabelPosition() {
        // positionX and positionY act as fractions of the displayed image size, offset by its
        // top-left corner. Example: rect left 40, top 100, right 1040, bottom 850 gives width 1000
        // and height 750; a label at (0.25, 0.5) lands at x = 0.25*1000+40 = 290, y = 0.5*750+100
        // = 475.
        if (mRectf != null) {
            float originX = mRectf.left;
            float originY = mRectf.top;
            // 图片真实宽高
            float realWidth = mRectf.right - mRectf.left;
            float realHeight = mRectf.bottom - mRectf.top;
            // A zero or negative size means the image is not laid out yet, so no label can be
            // placed.
            if (realWidth <= 0 || realHeight <= 0) {
                return;
            }
            // data stays null until the label response arrives; that callback calls this method
            // again.
            if (data == null) {
                return;
            }
            if (mRlPhoto == null) {
                return;
            }

            for (int i = 0; i < data.size(); i++) {
                if (mLabelViewMap == null) {
                    mLabelViewMap = new HashMap<>();
                }
                LabelBean labelBean = data.get(i);

                int xPosition = (int) (labelBean.getPositionX() * realWidth + originX);
                int yPosition = (int) (labelBean.getPositionY() * realHeight + originY);
                Log.d(TAG, "dealLabelPosition: labelBean = " + labelBean.getPositionX() + "," + labelBean.getPositionY());
                Log.d(TAG, "dealLabelPosition: labelBean = " + labelBean);
                // Views are keyed by touchLabelId, so two labels sharing an id share one view and
                // the later one in the list sets its final position.
                if (!mLabelViewMap.containsKey(labelBean.getTouchLabelId())) {
                    LabelView labelView = new LabelView(mContext);
                    labelView.initLabelBean(labelBean);
                    mLabelViewMap.put(labelBean.getTouchLabelId(), labelView);
                    mRlPhoto.addView(labelView);
                }

                LabelView labelView = mLabelViewMap.get(labelBean.getTouchLabelId());
                if (labelView != null) {
                    // Receives the displayed size as well as the point, along with the label's
                    // direction.
                    labelView.refreshPosition(xPosition, yPosition, labelBean.getDirection(), (int) realWidth, (int) realHeight);
                    // The listener is set again on every pass; tapping any label opens the list of
                    // all labels, not only that one.
                    labelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PLog.d(TAG, "onClick: labelView");
                            showLabelList(data);
                            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M04_P13_L1_F01");
                        }
                    });
                }
            }
        }
    }

    /**
     * 初始化标签的数据
     *
     * @param data
     */
    private void initLabelData(List<LabelBean> data) {
        this.data = data;
        // The toggle button is shown only for a non-empty list; onSuccess hides it for an empty
        // one.
        if (data != null && data.size() > 0) {
            mTvControlVisible.setVisibility(View.VISIBLE);
        }
    }

    private void showLabelList(final List<LabelBean> simpleVOS) {
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M07_P30_L1");
        // The popup is built once and reused, but each call creates a fresh adapter and sets new
        // listeners on its views.
        if (mLabelPop == null) {
            mLabelPop = new CustomPopupWindow.Builder(mContext)
                    .setContentView(R.layout.main_pop_label_list)
                    .setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .builder();
        }
        mLabelPop.showAtLocation(mRlRootLabelList, Gravity.CENTER, 0, 0);
        RelativeLayout rlLabelRoot = (RelativeLayout) mLabelPop.getItemView(R.id.rl_root_label_list);
        RecyclerView rvLabelList = (RecyclerView) mLabelPop.getItemView(R.id.rv_label_preview_list);
        AlphaImageView ivQuit = (AlphaImageView) mLabelPop.getItemView(R.id.iv_quit_label_list);
        final LabelListAdapter adapter = new LabelListAdapter(mContext);
        rvLabelList.setAdapter(adapter);
        rvLabelList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setData(simpleVOS);
        ivQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLabelPop.dismiss();
            }
        });


        adapter.setOnLocationCheckListener(new LabelListAdapter.OnLocationCheckListener() {
            @Override
            public void checkLocation(int position) {
                // position indexes the same list given to the adapter, so both must stay in step.
                LabelBean labelBean = simpleVOS.get(position);
                String locationName = labelBean.getLocationName();
                String name = labelBean.getName();
                double lat = labelBean.getLat();
                double lng = labelBean.getLng();
                PLog.d(TAG, "checkLocation: locationName = " + locationName + "name = " + name + "lat = " + lat + "lng" + lng);
                DingWeiActivity.createActivity(getActivity(), locationName, name, lat, lng);
            }
        });

        adapter.setOnPersonInviteListener(new LabelListAdapter.OnPersonInviteListener() {
            @Override
            public void invitePerson(int position) {
                // Inviting only shows a toast here.
                AppToast.getInstance().show("邀请加入");
            }
        });
    }

    private void initNet(int id) {
        // ctime is in seconds, e.g. 12345678 ms becomes "12345". The sign is computed over picId
        // and ctime as strings, then all three go into the JSON body.
        String time = String.valueOf(System.currentTimeMillis() / 1000L);

        HashMap<String, String> map = new HashMap<>();
        map.put("picId", String.valueOf(id));
        map.put("ctime", time);
        String sign = UrlEncryption.getUrl(map);
        JSONObject params = new JSONObject();
        try {
            params.put("picId", id);
            params.put("ctime", time);
            params.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SocialNetHelper.getInstance().postPictureLabels(String.valueOf(params), new NetWorkCallBack<PictureTouchLabelsBean>() {
            @Override
            public void onSuccess(Call<PictureTouchLabelsBean> call, Response<PictureTouchLabelsBean> response) {
                PictureTouchLabelsBean body = response.body();
                // Only HTTP 200 with a non-null body and data is handled; any other response is
                // ignored without feedback.
                if (response.code() == 200) {
                    if (body != null && body.getData() != null) {
                        mData = body.getData();
                        if (mData.size() == 0) {
                            mTvControlVisible.setVisibility(View.GONE);
                        }
                        initLabelData(mData);
                        // Covers the case where the matrix callback fired before the labels
                        // arrived; if mRectf is still null this returns and the next matrix change
                        // places the labels.
                        dealLabelPosition();
                    }
                }
            }

            @Override
            public void onError(Call<PictureTouchLabelsBean> call, Throwable t) {
                // Only errors carrying this exact network-failure message show a toast; all others
                // pass silently.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");

                }
            }
        });
    }

    /**
     * 设置标签是否需要显示
     *
     * @param isShow
     */
    private void setLabelShow(boolean isShow) {
        // Written first so the choice is remembered for this URL; hiding mRlPhoto hides every
        // LabelView added to it.
        showMap.put(resourceUrl, isShow);
        if (isShow) {
            mRlPhoto.setVisibility(View.VISIBLE);
            mTvControlVisible.setText("隐藏标签");
        } else {
            mRlPhoto.setVisibility(View.GONE);
            mTvControlVisible.setText("显示标签");
        }
    }
}
