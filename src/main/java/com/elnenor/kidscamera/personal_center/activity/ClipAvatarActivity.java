/*
 * Lets the user crop a local photo into an avatar and upload it. The image path arrives through
 * the "base_data" bundle, is decoded against the screen size, rotated by its recorded degree and
 * shown in the ClipPhotoLayout. Finish crops and saves on the application's singleExecutor,
 * returns through the application handler, then uploads the file with a signed request. On success
 * it closes AlbumManager and, 400 ms later, posts a KidsData event carrying the new picture URL
 * and calls exitFinish. Cancel, an empty path or an undecodable image leads straight to
 * exitFinish.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.bean.UpLoadBean;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.network.PersonalLoginNetHelper;
import com.elnenor.kidscamera.personal_center.utils.ClipBitmapUtils;
import com.elnenor.kidscamera.personal_center.views.ClipPhotoLayout;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.jaeger.library.StatusBarUtil;

import frame.activity.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ClipAvatarActivity extends BaseActivity {
    public static final String TAG = "ClipAvatarActivity";
    /**
     * Path of the picture to crop, read from the launch bundle; an empty value makes initClipView
     * exit at once.
     */
    private String localImagePath;

    @BindView(R.id.avatar_select_select_container)
    RelativeLayout mSelectContainer;
    @BindView(R.id.avatar_clip_container)
    RelativeLayout mClipContainer;
    @BindView(R.id.avatar_clip_layout)
    ClipPhotoLayout clipPhotoLayout;
    /**
     * Decoded, possibly rotated picture that is handed to clipPhotoLayout.
     */
    private Bitmap sourceBitmap;
    private int widthOfScreen;
    private int heightOfScreen;
    private int mClipWidth;
    /**
     * URL from a successful upload, kept in a field so the delayed runnable can read it.
     */
    String mPicUrl;

    /**
     * The path is stored under "clipAvatarImagePath"; onBaseCreate reads that key back out of the
     * intent's "base_data" bundle.
     */
    public static void createActivity(Activity activity, String localImagePath) {
        Bundle bundle = new Bundle();
        bundle.putString("clipAvatarImagePath", localImagePath);
        ((BaseActivity) activity).goToActivity(ClipAvatarActivity.class, bundle);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.kids_color_000000));
        setBaseContentView(R.layout.personal_activity_clip_avatar);
        // Binding must come before initClipView, which uses clipPhotoLayout.
        ButterKnife.bind(this);
        Bundle baseData = getIntent().getBundleExtra("base_data");
        localImagePath = baseData.getString("clipAvatarImagePath");
        initClipView();
    }

    private void initClipView() {
        if (TextUtils.isEmpty(localImagePath)) {
            exitFinish();
            return;
        }
        // The screen width and height are passed as the target size for decoding the file.
        widthOfScreen = getWindowManager().getDefaultDisplay().getWidth();
        heightOfScreen = getWindowManager().getDefaultDisplay().getHeight();
        sourceBitmap = ClipBitmapUtils.decodeSampledBitmapFromFile(localImagePath, widthOfScreen, heightOfScreen);
        if (sourceBitmap == null) {
            exitFinish();
            return;
        }
        // readPictureDegree returns the rotation recorded for the file; a value of 0 keeps the
        // decoded bitmap as is.
        int degree = ClipBitmapUtils.readPictureDegree(localImagePath);
        if (degree != 0) {
            sourceBitmap = ClipBitmapUtils.rotaingImageBitmap(ClipBitmapUtils.readPictureDegree(localImagePath), sourceBitmap);
        }
        Log.d(TAG, "initClipView: sourceBitmapWWW" + sourceBitmap.getWidth() + ",HHH" + sourceBitmap.getHeight());
        clipPhotoLayout.setImageBitmap(sourceBitmap);
    }

    /**
     * 裁剪图片
     */
    private void cropPhotoView() {
        // The loading view stays up until the upload callback or the save-failure branch dismisses
        // it.
        showLoading();
        KidsApplication.getInstance().singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Cropping and saving run on singleExecutor, keeping bitmap work and file writing
                // off the calling thread.
                final Bitmap bitmap = clipPhotoLayout.clipBitmap();
                final String path = ClipBitmapUtils.saveBitmap(bitmap);
                // The cropped bitmap is recycled once it has been written; only the saved path is
                // carried forward.
                bitmap.recycle();
                // Results return through the application handler, so the toast, the loading view
                // and the upload call all run on that handler's thread.
                KidsApplication.getInstance().handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path == null) {
                            dismissLoading();
                            AppToast.getInstance().show("保存到本地sd卡异常");
                            return;
                        }
                        upLoadAvatar(path);
                    }
                });
            }
        });
    }

    /**
     * 上传头像
     */
    private void upLoadAvatar(String path) {
        if (path == null) return;
        // The TreeMap orders keys with MyComparator. That gives the JSON param string a fixed key
        // order, which matters because the same string is both signed and sent.
        TreeMap<String, String> treeMap = new TreeMap<>(new MyComparator());
        treeMap.put("accessToken", String.valueOf(KidsUser.ACCESSTOKEN));
        treeMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        JSONObject jsonObject = new JSONObject(treeMap);
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("appName", "kids_camera_android");
        stringHashMap.put("param", jsonObject.toString());
        // The signature covers appName and param together, computed by UrlEncryption.getUrl from
        // this map.
        String sign = UrlEncryption.getUrl(stringHashMap);
        PersonalLoginNetHelper.getInstance().postUploadAvatar("kids_camera_android", new File(path), jsonObject.toString(), sign, new NetWorkCallBack<UpLoadBean>() {
            @Override
            public void onSuccess(Call<UpLoadBean> call, Response<UpLoadBean> response) {
                dismissLoading();
                UpLoadBean body = response.body();
                // Success needs HTTP 200, a non-null body and a body code of 200; any other
                // combination shows the failure toast.
                if (response.code() == 200 && body != null && body.getCode() == 200) {
                    mPicUrl = body.getData().getPicUrl();
                    if (mPicUrl != null) {
                        AlbumManager.getInstance().close();
                        // After a 400 ms delay, a KidsData built with code 10000001 and the new
                        // URL is posted to the default EventBus, and then the activity exits.
                        KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                KidsData data = new KidsData(10000001);
                                data.setPicUrl(mPicUrl);
                                EventBus.getDefault().post(data);
                                exitFinish();
                            }
                        }, 400);
                    }
                } else {
                    AppToast.getInstance().show("头像上传失败");
                }
            }

            @Override
            public void onError(Call<UpLoadBean> call, Throwable t) {
                // A network error ends like a rejected response: loading is dismissed, the failure
                // toast shows and the activity stays open.
                dismissLoading();
                AppToast.getInstance().show("头像上传失败");
            }
        });
    }

    @OnClick({R.id.avatar_select_select_cancel, R.id.avatar_select_select_finish})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the id decides the action. Finish starts the crop
        // and upload, and cancel exits without saving.
        switch (view.getId()) {
            case R.id.avatar_select_select_finish:
                cropPhotoView();
                break;
            case R.id.avatar_select_select_cancel:
                exitFinish();
                break;
        }
    }
}
