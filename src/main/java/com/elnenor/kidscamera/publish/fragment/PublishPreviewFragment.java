/*
 * Shows one publish-preview picture in a zoomable PhotoView, with its labels overlaid at positions
 * given as fractions of the image. The arguments carry the picture URL and its label list.
 * Whenever the PhotoView's displayed rectangle changes, each label view is created or moved to
 * match. Whether labels are shown is kept per URL in a static map that is shared by all instances,
 * so each page keeps its choice. Zooming hides the labels, the toggle button flips them, and
 * tapping the photo closes the hosting activity.
 */
package com.elnenor.kidscamera.publish.fragment;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.utils.GlideSizeTransform;
import com.elnenor.kidscamera.photoedit.touch.view.LabelView;
import com.elnenor.kidscamera.publish.activity.PublishPreviewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import frame.fragment.BaseFragment;
import frame.utils.ScreenUtils;
import frame.view.AlphaTextView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PublishPreviewFragment extends BaseFragment {
    private final static String TAG = "PublishPreviewFragment";
    private static final String PIC_URL_KEY = "PIC_URL_KEY";
    private static final String LABEL_DATA_KEY = "LABEL_DATA_KEY";

    @BindView(R.id.iv_publish_preview_fragment)
    PhotoView mIvPhoto;
    @BindView(R.id.rl_publish_preview_fragment)
    RelativeLayout mRlPublishPreviewFragment;

    @BindView(R.id.tv_publish_preview_control_visible)
    AlphaTextView mTvControlVisible;

    @BindView(R.id.rl_root_publish_preview)
    RelativeLayout mRlRoot;

    private String resourceUrl;

    private boolean isShow;
    private List<LabelBean> mData;

    private int screenWidth;

    /**
     * Static, so the show or hide choice for each URL outlives this fragment and is seen by the
     * other preview pages.
     */
    public static Map<String, Boolean> labelShowMap = new HashMap<>();
    private List<LabelBean> data;
    /**
     * Label views keyed by taglibId and created lazily on the first matrix change; beans that
     * share an id share one view.
     */
    private Map<Integer, LabelView> mLabelViewMap;

    public static PublishPreviewFragment newInstance(String url, List<LabelBean> baseTouchLabelInfoVOS) {
        PublishPreviewFragment fragment = new PublishPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PIC_URL_KEY, url);
        // The cast throws if the list passed in is not Serializable.
        bundle.putSerializable(LABEL_DATA_KEY, (Serializable) baseTouchLabelInfoVOS);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_publish_photo_preview, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        mIvPhoto.setScaleType(ImageView.ScaleType.CENTER);
        // Registered before the image is loaded, so the first layout of the loaded image already
        // positions the labels; zooming and panning trigger it again.
        mIvPhoto.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rectF) {
                Log.d(TAG, "onMatrixChanged: rectF = " + rectF.left + " , " + rectF.top + " , " + rectF.right + " , " + rectF.bottom);
                dealLabelPosition(rectF);
            }
        });

        // Order matters: initConfig reads the URL and labels, initData then uses the URL and sets
        // isShow, and initView applies that value.
        initConfig();
        initData();
        initView();
        initListener();
    }

    /**
     * rectF is the displayed image in the PhotoView's coordinates. For example, with left 0, top
     * 200, right 1080 and bottom 1010, the image is 1080 by 810, so a label at 0.5 and 0.25 is
     * placed at x 540 and y (int)(202.5 + 200) = 402.
     */
    private void dealLabelPosition(RectF rectF) {
        float parentX = rectF.left;
        float parentY = rectF.top;

        float bitmapWidth = rectF.right - rectF.left;
        float bitmapHeight = rectF.bottom - rectF.top;

        // An empty rect, for example before a bitmap is set, would put every label at the corner,
        // so nothing is done.
        if (bitmapWidth <= 0 || bitmapHeight <= 0 || data == null || mRlRoot == null) {
            return;
        }


        for (int i = 0; i < data.size(); i++) {
            if (mLabelViewMap == null) {
                mLabelViewMap = new HashMap<>();
            }
            LabelBean labelBean = data.get(i);
            int x = (int) (labelBean.getPositionX() * bitmapWidth + parentX);
            int y = (int) (labelBean.getPositionY() * bitmapHeight + parentY);

            Log.d(TAG, "dealLabelPosition: labelBean = " + labelBean.getPositionX() + "," + labelBean.getPositionY());
            Log.d(TAG, "dealLabelPosition: labelBean = " + labelBean);
            if (!mLabelViewMap.containsKey(labelBean.getTaglibId())) {
                LabelView labelView = new LabelView(mContext);
                labelView.initLabelBean(labelBean);
                mLabelViewMap.put(labelBean.getTaglibId(), labelView);
                // Labels are added to the overlay layout, so toggling that layout shows or hides
                // all of them together.
                mRlPublishPreviewFragment.addView(labelView);
            }
            LabelView labelView = mLabelViewMap.get(labelBean.getTaglibId());
            if (labelView != null) {
                // Also receives the displayed image size, so each label can be laid out against
                // the current zoom.
                labelView.refreshPosition(x, y, labelBean.getDirection(), (int) bitmapWidth, (int) bitmapHeight);
            }
        }


    }

    private void initConfig() {
        Bundle bundle = getArguments();
        resourceUrl = bundle.getString(PIC_URL_KEY);
        mData = (List<LabelBean>) bundle.getSerializable(LABEL_DATA_KEY);
        // Also stores the list in data, which is the list that dealLabelPosition reads.
        initLabelButtonVisible(mData);
    }

    private void initListener() {
        mTvControlVisible.setOnClickListener(v -> {
            isShow = !isShow;
            setLabelShow(isShow);
        });
        // Any zoom hides the labels and records that choice for this URL.
        mIvPhoto.setOnScaleChangeListener(new PhotoViewAttacher.OnScaleChangeListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                isShow = false;
                setLabelShow(isShow);
            }
        });
        mIvPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                ((PublishPreviewActivity) getActivity()).finish();
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });
    }

    private void initData() {
        if (!TextUtils.isEmpty(resourceUrl)) {
            // A URL seen for the first time starts with its labels shown.
            if (!labelShowMap.containsKey(resourceUrl)) {
                labelShowMap.put(resourceUrl, true);
            }
            isShow = labelShowMap.get(resourceUrl);
            // GIFs are loaded straight into the view so they can animate; everything else is
            // decoded to a bitmap first and set by hand.
            if (resourceUrl.endsWith(".gif")) {
                mIvPhoto.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(resourceUrl)
                        .transform(new GlideSizeTransform(mContext, screenWidth))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mIvPhoto);
            } else {
                mIvPhoto.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(resourceUrl)
                        .asBitmap()
                        .transform(new GlideSizeTransform(mContext, screenWidth))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvPhoto.setImageBitmap(resource);
                            }
                        });
            }
        }
    }

    /**
     * The toggle is made visible only when there is at least one label; otherwise it keeps the
     * visibility it has in the layout.
     */
    private void initLabelButtonVisible(List<LabelBean> data) {
        this.data = data;
        if (data != null && data.size() > 0) {
            mTvControlVisible.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        setLabelShow(isShow);
    }


    /**
     * Writes the state back into labelShowMap first, even when resourceUrl is empty. The button
     * text then switches between the hide and show prompts.
     */
    private void setLabelShow(boolean isShow) {
        labelShowMap.put(resourceUrl, isShow);
        if (isShow) {
            mRlPublishPreviewFragment.setVisibility(View.VISIBLE);
            mTvControlVisible.setText("隐藏标签");
        } else {
            mRlPublishPreviewFragment.setVisibility(View.GONE);
            mTvControlVisible.setText("显示标签");
        }
    }
}
