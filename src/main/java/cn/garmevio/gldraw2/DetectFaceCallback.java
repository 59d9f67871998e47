package cn.garmevio.gldraw2;

import cn.garmevio.image.PocoFace;

import java.util.ArrayList;

/**
 * Face detection hooks the render thread calls for camera frames: the tracker is reset when the
 * frame size changes, each frame is tracked, and the result is reported back.
 */
public interface DetectFaceCallback {

    void resetTracker(int type, int width, int height);

    /**
     * orientation is the preview rotation divided by 90, 0 to 3; maxFaceNum caps the faces
     * tracked.
     */
    ArrayList<PocoFace> trackFaces(byte[] data, int width, int height, int orientation, boolean isFrontCam, int maxFaceNum);

    void onDetectResult(ArrayList faces, int width, int height);
}
