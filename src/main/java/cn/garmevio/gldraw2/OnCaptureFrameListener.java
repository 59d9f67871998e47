/*
 * Callback that receives captured frame pixels as ints, with width and height.
 */
package cn.garmevio.gldraw2;

import java.nio.IntBuffer;

public interface OnCaptureFrameListener {
    void onCaptureFrame(IntBuffer data,int width, int height);
}
