package cn.garmevio.photoview;

import android.widget.ImageView;

/**
 * A callback to be invoked when the user taps outside of the displayed photo.
 */
public interface OnOutsidePhotoTapListener
{
    /**
     * Unlike OnPhotoTapListener, this callback gets no tap coordinates.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
