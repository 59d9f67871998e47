/*
 * Hosts one photo for editing, stacking a photo ImageView, a second ImageView for an altered copy,
 * a label overlay and a sticker layer taken from an inflated layout. The constructor decodes the
 * file at once. A background executor then builds a compressed, rotated bitmap and replaces
 * original with it. Back through the application handler, it sizes the photo, fits the overlay and
 * the second image to it, and wires the sticker and label listeners. The other members hold filter
 * and face state for other code, and forward sticker touches and label long presses to an
 * OnBurstViewListener.
 */
package com.elnenor.kidscamera.photoedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garmevio.image.PocoFaceInfo;

import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.photoedit.touch.view.LabelView;
import com.elnenor.kidscamera.photoedit.touch.view.OverlayView;
import com.elnenor.kidscamera.publish.compress.utils.CompressUtils;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.BitmapUtil;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.Arrays;

/**
 * BurstView
 * 创建保存原图
 * 滤镜图片的几种状态
 * 保存滤镜的几个属性
 */

public class BurstView extends FrameLayout {
    private static final String TAG = "BurstView";
    /**
     * view宽度
     */
    private int screenW;
    public PocoFaceInfo[] faceInfos;
    /**
     * 保证当前原图
     */
    private Bitmap original;
    /**
     * Height divided by width of the loaded bitmap; it stays 0 until the background load has
     * posted back.
     */
    private float ratio;
    /**
     * 不修改的临时图
     */
    private Bitmap mTempDstbmp;
    /**
     * 保存图片
     */
    @BindView(R.id.iv_photo_burst_view)
    ImageView mIvPhoto;
    /**
     * 删除背景已经删除之后的图用于处理
     */
    @BindView(R.id.iv_photo_burstChange_view)
    ImageView mIvChnagePhopto;
    /**
     * label
     */
    @BindView(R.id.overlayview_burst_view)
    OverlayView mOverlayView;
    /**
     * 贴纸
     */
    @BindView(R.id.sticker_view_burst)
    StickerView mStickerView;
    /**
     * 贴纸和label用的裁切
     */
    @BindView(R.id.rl_container_overlay_burst)
    RelativeLayout mRlOverlay;
    public Bitmap colorTable;
    //算法相关
    public boolean isHollow;
    public boolean isvignette;
    public int[] opas;
    public Bitmap[] masks;
    public int[] blendTypes;
    /**********滤镜相关*************/
    private int currentAlpha = -1;
    private String currentFilterName;
    private String currentFilterGroupId;
    private String currentFilterId;
    private String currentFilterPath;
    private OnBurstViewListener mOnBurstViewListener;
    private Context context;

    public BurstView(@NonNull Context context, final String path) {
        super(context);
        this.context = context;
        // Inflated with no parent and then added, so the layout root becomes the single child of
        // this FrameLayout, and ButterKnife binds the fields from that root.
        View view = LayoutInflater.from(context).inflate(R.layout.view_burst_edit, null);
        addView(view);
        ButterKnife.bind(this, view);
        // Screen width is the horizontal bound used to size the photo in initPhoto.
        screenW = ScreenUtils.getScreenWidth(context);
        // Decoded synchronously so original is non-null while the background work runs.
        original = BitmapFactory.decodeFile(path);
        // Compression and rotation run off the calling thread; the result replaces original before
        // the view update is posted.
        KidsApplication.getInstance().mostExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap originalTemp = CompressUtils.compressBitmap(path, 2048);
                // Rotates by the angle BitmapUtil reports for the file, so width, height and hence
                // ratio reflect the rotated image.
                int degree = BitmapUtil.getBitmapDegree(path);
                originalTemp = BitmapUtil.rotateBitmapByDegree(originalTemp, degree);
                original = originalTemp;
                // View and layout work is posted through the application handler; the null check
                // skips it if mIvPhoto is not bound.
                KidsApplication.getInstance().handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mIvPhoto != null) {
                            mIvPhoto.setImageBitmap(original);
                            // Must be computed before initPhoto, which sizes the ImageView from
                            // it.
                            ratio = original.getHeight() * 1.0f / original.getWidth();
                            initPhoto();
                            initStickerView();
                            initOverLayView();
                        }
                    }
                });
            }
        });
    }

    /**
     * Fits the photo to the screen width and caps its height at 4/3 of that width. Up to a ratio
     * of 4/3 the width is screenW and the height is screenW times ratio; a 3000x4000 image on a
     * 1080 screen gives 1080x1440. Taller images get a narrower width instead: ratio 2 gives
     * 1080*4/3/2 = 720 wide and 1440 high.
     */
    private void initPhoto() {
        ViewGroup.LayoutParams lp = mIvPhoto.getLayoutParams();
        if (ratio == 1.0f) {
            lp.width = screenW;
            lp.height = (int) (lp.width * ratio);
        } else if (ratio < 1.0f) {
            lp.width = screenW;
            lp.height = (int) (lp.width * ratio);
        } else if (ratio <= 1.3333334f) {
            lp.width = screenW;
            lp.height = (int) (screenW * ratio);
        } else {
            lp.width = (int) (screenW * 4.0f / 3.0f / ratio);
            lp.height = (int) (lp.width * ratio);
        }
        mIvPhoto.setLayoutParams(lp);
        // The temp bitmap starts as the same object as original.
        mTempDstbmp = original;
        // Posted so it runs after mIvPhoto has been laid out with the new params, since reading
        // its size earlier would return the old size; the overlay and the change view then match
        // the photo, so labels and the altered image line up with it.
        mIvPhoto.post(new Runnable() {
            @Override
            public void run() {
                //可以获取到宽高
                ViewGroup.LayoutParams lp = mOverlayView.getLayoutParams();
                lp.width = mIvPhoto.getWidth();
                lp.height = mIvPhoto.getHeight();
                mOverlayView.setLayoutParams(lp);
                ViewGroup.LayoutParams changePhotoLp = mIvChnagePhopto.getLayoutParams();
                changePhotoLp.width = mIvPhoto.getWidth();
                changePhotoLp.height = mIvPhoto.getHeight();
                mIvChnagePhopto.setLayoutParams(changePhotoLp);
            }
        });

    }

    private void initStickerView() {
        mStickerView.setMoveLength(context.getResources().getDimension(R.dimen.x20));
        // 添加自定义控件图标
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.drawable.decals_btn_delete), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        // The second argument positions each icon, so delete (0) and zoom (3) sit at different
        // places on the sticker.
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.drawable.decals_btn_scale), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        // The sticker view gets just these two icons.
        mStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));
        mStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            // Only touch down and release are forwarded, as true and false, so the listener can
            // track whether a sticker is being touched; the other callbacks only log.
            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
                if (mOnBurstViewListener != null) {
                    mOnBurstViewListener.OnisCLickSticker(true);
                }
            }

            @Override
            public void onStickerUnTouched() {
                Log.d(TAG, "onStickerUnTouched");
                if (mOnBurstViewListener != null) {
                    mOnBurstViewListener.OnisCLickSticker(false);
                }
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });
    }

    private void initOverLayView() {
        mOverlayView.setOnDrawableEventListener(new OverlayView.OnDrawableEventListener() {
            //label点击
            @Override
            public void onClick(LabelView label) {
                // A tap flips the bubble side: direction 0 or 1 shows the left bubble and stores
                // 2, and direction 2 shows the right bubble and stores 1; other values are left as
                // they are. Two taps starting from 0 therefore end at 1, not 0.
                int mDirection = label.getDirection();
                switch (mDirection) {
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

            //label长按
            @Override
            public void onLongClick(LabelView labelView) {
                // Calls the listener without a null check, so setOnBurstViewListener is expected
                // to run before a long press can happen.
                mOnBurstViewListener.OnLongClickOverLay(labelView, getOverlayView(), getRlOverlay());
            }
        });
    }

    public OverlayView getOverlayView() {
        return mOverlayView;
    }

    public RelativeLayout getRlOverlay() {
        return mRlOverlay;
    }

    public String getCurrentFilterPath() {
        return currentFilterPath;
    }

    public void setCurrentFilterPath(String currentFilterPath) {
        this.currentFilterPath = currentFilterPath;
    }

    public String getCurrentFilterId() {
        return currentFilterId;
    }

    public void setCurrentFilterId(String currentFilterId) {
        this.currentFilterId = currentFilterId;
    }

    public String getCurrentFilterGroupId() {
        return currentFilterGroupId;
    }

    public void setCurrentFilterGroupId(String currentFilterGroupId) {
        this.currentFilterGroupId = currentFilterGroupId;
    }

    /**
     * Until the background load finishes, this is the direct decode of the file; afterwards it is
     * the compressed, rotated copy.
     */
    public Bitmap getOriginal() {
        return original;
    }

    public void setOriginal(Bitmap original) {
        this.original = original;
    }

    public Bitmap getTempDstbmp() {
        return mTempDstbmp;
    }

    public void setTempDstbmp(Bitmap mTempDstbmp) {
        this.mTempDstbmp = mTempDstbmp;
    }

    /**
     * 0 until the loaded bitmap has been posted back.
     */
    public float getRatio() {
        return ratio;
    }

    public PocoFaceInfo[] getFaceInfos() {
        return faceInfos;
    }

    public void setFaceInfos(PocoFaceInfo[] faceInfos) {
        this.faceInfos = faceInfos;
    }

    public int getCurrentAlpha() {
        return currentAlpha;
    }

    public void setCurrentAlpha(int Alpha) {
        this.currentAlpha = Alpha;
    }

    public String getCurrentFilterName() {
        return currentFilterName;
    }

    public void setCurrentFilterName(String currentFilterName) {
        this.currentFilterName = currentFilterName;
    }

    public StickerView getStickerView() {
        return mStickerView;
    }

    public ImageView getIvPhoto() {
        return mIvPhoto;
    }

    public ImageView getIvChnagePhopto() {
        return mIvChnagePhopto;
    }

    public void setOnBurstViewListener(OnBurstViewListener onBurstViewListener) {
        mOnBurstViewListener = onBurstViewListener;
    }

    /**
     * Callback for the host: OnisCLickSticker gets true on sticker touch-down and false on
     * release, and OnLongClickOverLay receives the pressed label with this view's overlay and its
     * container.
     */
    public interface OnBurstViewListener {
        void OnisCLickSticker(boolean isTRUE);

        void OnLongClickOverLay(LabelView labelView, OverlayView overlayView, RelativeLayout relativeLayout);
    }
}
