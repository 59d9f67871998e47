/*
 * Declares the operations a filter manager offers its callers: switches for stickers, beauty,
 * shape, color filters, watermark, split screen and face overlays; setup of sizes, matrices,
 * textures and framebuffers; per-frame drawing; and release. The three type parameters let each
 * implementation pick its own data types.
 */
package cn.garmevio.gldraw2;

import android.graphics.Bitmap;

import cn.garmevio.glfilter.sticker.OnDrawStickerResListener;

/**
 * BeautyData is the argument type of setBeautyData, ShapeData of setShapeData, and FilterRes of
 * the changeColorFilter overload that takes a resource.
 */
public interface IFilterManager<BeautyData, ShapeData, FilterRes> {

    void setStickerEnable(boolean isEnable);

    void setOnDrawStickerResListener(OnDrawStickerResListener listener);

    void setVideoTextureEnable(boolean isEnable);

    /**
     * 设置相机预览角度
     */
    void setPreviewDegree(int degree, boolean isBackCamera);

    void setCameraSize(int outWidth, int outHeight);

    void initMVPMatrix(int width, int height);

    void scaleMVPMatrix(float transX, float transY);

    void setMatrix(float[] matrix);

    void initFilter();

    void loadNextTexture(boolean isFromTexture);

    void setBeautifyParams(float[] params);

    void setShapeEnable(boolean isEnable);

    void setShapeData(ShapeData shapeData);

    void setBeautyData(BeautyData beautyData);

    void setColorEnable(boolean isEnable);

    void setVideoTextureSize(int width, int height);

    void setVideoSize(int videoWidth, int videoHeight, int textureId);

    void setFacePointsEnable(boolean isEnable);

    void setFaceRectEnable(boolean isEnable);

    void setSplitScreenEnable(boolean isEnable);

    void initGLFramebuffer();

    void setFaceAdjustEnable(boolean isEnable);

    void changeShapeFilter(int type);

    int createTexture();

    void updatePreviewFrame(byte[] data, int width, int height);

    void setSurfaceSize(int w, int h, float ratio);

    void setWaterMarkEnable(boolean isEnable);

    void setWaterMarkOrientation(int orientationType);

    void prepareWaterMark(boolean isMirror);

    void setDrawType(boolean isRoundRect);

    /**
     * Overloaded with changeColorFilter(FilterRes) below, so the call chosen depends on whether an
     * int index or a FilterRes value is passed.
     */
    void changeColorFilter(int index);

    void changeColorFilterRenderStyle(boolean isSplitMode);

    void setDrawEnding(boolean isDrawEnding);

    void setEndingFrameCount(int count, Bitmap bitmap);

    void resetFilterData();

    void changeColorFilter(FilterRes filterRes);

    void setIsDrawCache(boolean isOrientationPortrait);

    void setBeautyEnable(boolean isEnable);

    void setBusinessBeautyEnable(boolean isEnable);

    boolean onDrawVideoFrame(int pixelFormat, int texture, float[] matrix);

    boolean stopRecord();

    void setRatioAndOrientation(float curRatio, int curOrientation, int previewDegree);

    /**
     * Takes one camera texture and its transform matrix.
     */
    void drawFrame(int cameraTexture, float[] matrix);

    /**
     * Takes a second, preview texture with its own matrix, so each texture carries a separate
     * transform.
     */
    void drawFrame(int cameraTexture, float[] matrix, int previewTexture, float[] matrix2);

    void release(boolean isReset);
}
