package cn.garmevio.photoview;

import android.view.View;

/**
 * A callback to be invoked when the ImageView is tapped with a single tap.
 */
public interface OnViewTapListener
{
    /**
     * Unlike OnPhotoTapListener, this fires for any tap on the view, whitespace included.
     */
    void onViewTap(View view, float x, float y);
}
