package cn.garmevio.glfilter.sticker;

import android.content.Context;

import cn.garmevio.gldraw2.FaceDataHelper;
import cn.garmevio.glfilter.base.AbstractFilter;
import cn.garmevio.listener.OnActionOccurListener;
import cn.garmevio.resource.VideoStickerRes;

import java.nio.FloatBuffer;

/**
 * AR sticker layer. It is on while DrawHelper holds a sticker and draws the previous layer
 * through. When the sticker has a face action, a face coming into view is reported once to the
 * action listener (it plays the sticker's action sound).
 */
public class StickerFilter extends AbstractFilter {

    private OnActionOccurListener mOnActionOccurListener;
    private boolean mHadFace;
    private int mFrameIndex;

    public StickerFilter(Context context, OnActionOccurListener listener) {
        super(context);
        mOnActionOccurListener = listener;
    }

    @Override
    public boolean isFilterEnable() {
        // A sticker removed through DrawHelper turns this layer off without any call on the layer
        // itself.
        return mFilterEnable && DrawHelper.getInstance().hasSticker();
    }

    /**
     * Steps to the next frame of an animated sticker; a changed sticker starts from its first
     * frame.
     */
    @Override
    public void loadNextTexture(boolean loadTexture) {
        // Taking the flag clears it. A change wins over loadTexture in the same frame and starts
        // again at frame 0.
        if (DrawHelper.getInstance().takeStickerChanged()) {
            mFrameIndex = 0;
            mHadFace = false;
        } else if (loadTexture) {
            // Advances only when asked; there is no wrap here.
            mFrameIndex++;
        }
    }

    @Override
    public void onDraw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                       int coordsPerVertex, int vertexStride, float[] texMatrix,
                       FloatBuffer texBuffer, int textureId, int texStride) {
        // The previous layer is drawn first; the face check below does not change the drawing.
        super.onDraw(mvpMatrix, vertexBuffer, firstVertex, vertexCount, coordsPerVertex, vertexStride,
                texMatrix, texBuffer, textureId, texStride);

        VideoStickerRes res = DrawHelper.getInstance().getStickerRes();
        boolean hasFace = FaceDataHelper.getInstance().getFaceCount() > 0;
        // Never reported while recording, and only for stickers with a non-empty action name.
        if (!mIsRecord && res != null && res.actionName != null && res.actionName.length() > 0) {
            // Fires only when a face appears after a frame without one. A face staying in view is
            // reported once.
            if (hasFace && !mHadFace && mOnActionOccurListener != null) {
                mOnActionOccurListener.actionOccur(true);
            }
        }
        // Updated on every draw, even while recording or without an action, so a face that appears
        // during recording is not reported afterwards.
        mHadFace = hasFace;
    }

    @Override
    public void resetFilterData() {
        mFrameIndex = 0;
        mHadFace = false;
    }

    @Override
    public void releaseProgram() {
        super.releaseProgram();
        // Dropped so a released layer never calls the listener again.
        mOnActionOccurListener = null;
    }
}
