/*
 * Shows one line-overlay image, inflating a layout that holds a single ImageView and loading the
 * picture into it with Glide. The image name comes from the constructor that takes it. A flag
 * picks the source: a file under the app's cameraline assets folder, or a file under the folder
 * given by CreateConstants.LINE_PATH.
 */
package com.elnenor.kidscamera.shop.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.bumptech.glide.Glide;

import java.io.File;

public class CameraLineView extends FrameLayout {
    private Context context;
    private String cover;
    private ImageView mIv_line_cameraLineView;
    /**
     * When true, cover is read from the bundled assets; when false, it is read from the local line
     * folder.
     */
    private boolean isBuiltAssert;

    public CameraLineView(@NonNull Context context,
                          String cover, boolean isBuiltAssert) {
        super(context);
        this.context = context;
        this.cover = cover;
        this.isBuiltAssert = isBuiltAssert;
        initLayout();
    }

    /**
     * This constructor leaves cover unset, so initLayout loads a path ending in "null".
     */
    public CameraLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public CameraLineView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        inflate(context, R.layout.material_layout_camera_line_view, this);
        mIv_line_cameraLineView = (ImageView) findViewById(R.id.iv_line_cameralineview);

        // Glide gets an asset URI as a string, so it decodes straight from the APK's assets.
        if (isBuiltAssert) {
            Glide.with(context)
                    .load("file:///android_asset/cameraline/" + cover)
                    .into(mIv_line_cameraLineView);
        } else {
            // The file's existence is only logged, not checked, so a missing file still reaches
            // Glide, which then has nothing to show.
            File file = new File(CreateConstants.LINE_PATH + cover);
            Log.d("CameraLineView", "initLayout: cover = " + cover + " file = " + file.exists());
            Glide.with(context).load(file).asBitmap().into(mIv_line_cameraLineView);
        }
    }
}
