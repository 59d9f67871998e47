/*
 * A process-wide singleton that shows a short toast with a custom layout near the top of the
 * screen. show builds the Toast and inflates its view once, from the application context, then
 * reuses them, setting only the text and position on each call.
 */
package com.elnenor.kidscamera.camera.view;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;

public class CameraToast {
    @SuppressLint("StaticFieldLeak")
    private static volatile CameraToast instance;
    private Toast mToast;
    private TextView mContent;


    /**
     * Double-checked locking on a volatile field ensures that only one instance is created, even
     * across threads.
     */
    public static CameraToast getInstance() {
        if (instance == null) {
            synchronized (CameraToast.class) {
                if (instance == null) {
                    instance = new CameraToast();
                }
            }
        }
        return instance;
    }

    public void show(String content) {
        if (mToast == null) {
            mToast = new Toast(KidsApplication.mApplication);
            View mView = LayoutInflater.from(KidsApplication.mApplication).inflate(R.layout.toast_camera, null);
            mContent = mView.findViewById(R.id.toast_camera_content);
            mToast.setView(mView);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mContent.setText(content);
        // The vertical offset comes from a dimension resource.
        mToast.setGravity(Gravity.TOP, 0, (int) KidsApplication.mApplication.getResources().getDimension(R.dimen.x140));
        mToast.show();
    }
}
