/*
 * Lets the user see the current avatar and choose a new picture, either from the system camera or
 * from a single-photo album pick. In both cases the chosen file goes to ClipAvatarActivity. A new
 * avatar URL comes back through an EventBus KidsData event with code EVENT_AVATAR and is stored in
 * mPicUrl. When the user presses back, postEvent sends that URL as EVENT_AVATAR_URL and then
 * finishes the activity. The launching intent must carry a Key.BASE_DATA bundle that holds the old
 * URL under Key.AVATAR_URL. The activity is registered on EventBus from creation until
 * destruction.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.bean.UpLoadBean;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.network.PersonalLoginNetHelper;
import com.elnenor.kidscamera.personal_center.utils.ClipBitmapUtils;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.bumptech.glide.Glide;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoView;

public class AvatarSelectActivity extends BaseActivity {
    public static final String TAG = AvatarSelectActivity.class.getSimpleName();

    @BindView(R.id.avatar_select_select_cancel)
    AlphaTextView mCancel;
    @BindView(R.id.avatar_select_back)
    AlphaImageView mSelectBack;
    @BindView(R.id.avatar_select_select)
    AlphaImageView mSelectMore;
    @BindView(R.id.kids_avatar_show_image)
    ImageView mSelectImage;
    @BindView(R.id.avatar_select_select_image)
    PhotoView mPhotoImage;
    @BindView(R.id.avatar_select_select_finish)
    AlphaTextView mFinish;
    @BindView(R.id.avatar_select_container)
    FrameLayout mContainer;
    @BindView(R.id.avatar_select_show_container)
    RelativeLayout mShowContainer;
    @BindView(R.id.avatar_select_select_container)
    RelativeLayout mSelectContainer;
    @BindView(R.id.avatar_clip_container)
    RelativeLayout mClipContainer;

    /**
     * Starts empty and is replaced in getArgs; it is used only for the first load of the avatar
     * picture.
     */
    private String beforeUrl = "";
    /**
     * Holds the newest avatar URL, set by a successful upload or by an EVENT_AVATAR event. While
     * it is null, postEvent posts nothing.
     */
    private String mPicUrl;
    private int mClipWidth;

    /**
     * Built once, on the first call to initPopupWindows, and reused after that.
     */
    private CustomPopupWindow mPopupWindow;
    /**
     * The timestamp is taken once, when the activity is constructed. Every camera capture in this
     * instance therefore writes to, and reads back from, this same file.
     */
    public String tackPhotoPath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".jpg";

    /**
     * The context must be a BaseActivity, or the cast throws. getArgs later expects the new intent
     * to carry the Key.BASE_DATA bundle.
     */
    public static void createActivity(Activity context, Bundle bundle) {
        ((BaseActivity) context).goToActivity(AvatarSelectActivity.class, bundle);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.personal_activity_avatar_select);

        // Binding must happen before getArgs, because getArgs loads into mSelectImage.
        ButterKnife.bind(this);
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getArgs();
    }

    private void getArgs() {
        // Throws if the intent has no Key.BASE_DATA bundle; a missing URL key just gives a null
        // URL to Glide.
        beforeUrl = getIntent().getBundleExtra(Key.BASE_DATA).getString(Key.AVATAR_URL);
        // Loads with the application context, so the request is not tied to this activity's
        // lifecycle.
        Glide.with(KidsApplication.mApplication).load(beforeUrl).into(mSelectImage);
    }

    private void upLoadAvatar(String path) {
        if (path != null) {
            // MyComparator fixes the key order, so the JSON text of accessToken and userId is the
            // same each time. That one string is used both for the signed URL and as the upload's
            // param.
            TreeMap<String, String> stringStringTreeMap = new TreeMap<>(new MyComparator());
            stringStringTreeMap.put("accessToken", String.valueOf(KidsUser.ACCESSTOKEN));
            stringStringTreeMap.put("userId", String.valueOf(KidsUser.USER_USERID));
            JSONObject json = new JSONObject(stringStringTreeMap);

            // This map holds appName and the JSON param; UrlEncryption builds the request URL from
            // it.
            HashMap<String, String> treeMap = new HashMap<>();
            treeMap.put("appName", Key.APPNAME);
            treeMap.put("param", json.toString());
            String lastUrl = UrlEncryption.getUrl(treeMap);

            PersonalLoginNetHelper.getInstance().postUploadAvatar(Key.APPNAME, new File(path), json.toString(), lastUrl, new NetWorkCallBack<UpLoadBean>() {

                @Override
                public void onSuccess(Call<UpLoadBean> call, Response<UpLoadBean> response) {
                    // The loading view is dismissed first, so every reply clears it. A reply that
                    // is not 200, or one with no picture URL, leaves the view unchanged and shows
                    // no message.
                    dismissLoading();
                    UpLoadBean infoBean = response.body();
                    // Both the HTTP status and the code in the body must be 200.
                    if (response.code() == 200 && infoBean != null) {
                        if (infoBean.getCode() == 200) {
                            mPicUrl = infoBean.getData().getPicUrl();
                            if (mPicUrl != null) {
                                Glide.with(KidsApplication.mApplication).load(mPicUrl).into(mSelectImage);
                                // Switches to the preview layout that shows the uploaded picture.
                                changeLayout(false);
                            }
                        }
                    }
                }

                @Override
                public void onError(Call<UpLoadBean> call, Throwable t) {
                    dismissLoading();
                    AppToast.getInstance().show("头像上传失败");
                }
            });
        }
    }

    /**
     * true shows the select container and hides the preview; false does the opposite, so exactly
     * one of the two is visible.
     */
    private void changeLayout(boolean is) {
        if (is) {
            mSelectContainer.setVisibility(View.VISIBLE);
            mShowContainer.setVisibility(View.GONE);
        } else {
            mSelectContainer.setVisibility(View.GONE);
            mShowContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initPopupWindows() {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomPopupWindow.Builder(this).setContentView(R.layout.avatar_select_pop).setOutSideCancel(true).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.bottom_pop).builder();
        }
        mPopupWindow.showAtLocation(mContainer, Gravity.BOTTOM, 0, 0);
        // The popup is reused, so these listeners are set again on every call and replace the
        // previous ones.
        AlphaTextView cancel = (AlphaTextView) mPopupWindow.getItemView(R.id.avatar_select_pop_cancel);
        AlphaTextView take_photo = (AlphaTextView) mPopupWindow.getItemView(R.id.avatar_select_pop_take);
        AlphaTextView select = (AlphaTextView) mPopupWindow.getItemView(R.id.avatar_select_pop_from_list);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The camera path closes the popup before asking for permission. The album path
                // below closes it only once permission is granted, so after a denial the popup
                // stays open.
                checkPermission(new String[]{Manifest.permission.CAMERA}, new OnPermissionResultListener() {
                    @Override
                    public void permissionResult(boolean isSuccess) {
                        if (isSuccess) {
                            // 创建拍照存储的图片文件
                            File imageDir = new File(tackPhotoPath);
                            // Creates an empty target file for the camera to write into. An
                            // IOException is only printed, and the camera is still launched.
                            if (!imageDir.exists()) {
                                try {
                                    imageDir.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // 打开手机中的相机
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            //设置系统相机拍摄照片完成后图片文件的存放地址
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tackPhotoPath)));
                            // 1001 must match the requestCode that onActivityResult checks.
                            startActivityForResult(intent, 1001);
                        } else {
                            AppToast.getInstance().show("请在设置页手动打开相机权限");
                        }
                    }
                });
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResultListener() {
                    @Override
                    public void permissionResult(boolean isSuccess) {
                        if (isSuccess) {
                            mPopupWindow.dismiss();
                            openAlbum();
                        } else {
                            AppToast.getInstance().show("请允许权限");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Called on back: tells subscribers about a new avatar URL if there is one, and finishes in
     * either case.
     */
    private void postEvent() {
        if (mPicUrl != null) {
            KidsData kidsData = new KidsData(Key.EVENT_AVATAR_URL);
            kidsData.setPicUrl(mPicUrl);
            EventBus.getDefault().post(kidsData);
        }
        exitFinish();
    }

    @OnClick({R.id.avatar_select_back, R.id.avatar_select_select, R.id.avatar_select_select_cancel, R.id.avatar_select_select_finish})
    public void onViewClicked(View view) {
        // Only the back and select-more ids have a case, so a click on any other bound id does
        // nothing.
        switch (view.getId()) {
            case R.id.avatar_select_back:
                postEvent();
                break;
            case R.id.avatar_select_select:
                initPopupWindows();
                break;
        }
    }

    private void cropPhotoView() {
        showLoading();
        KidsApplication.getInstance().singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int padding = (int) getResources().getDimension(R.dimen.x32);
                if (mPhotoImage.getHeight() != 0 && mPhotoImage.getWidth() != 0) {
                    Bitmap bitmap = Bitmap.createBitmap(mPhotoImage.getWidth(), mPhotoImage.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    mPhotoImage.draw(canvas);
                    final Bitmap bitmap2 = Bitmap.createBitmap(bitmap, padding, mPhotoImage.getHeight() / 2 - mClipWidth / 2, mClipWidth, mClipWidth);
                    bitmap.recycle();
                    final String imagePath = ClipBitmapUtils.saveBitmap(bitmap2);
                    KidsApplication.getInstance().handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imagePath == null) {
                                AppToast.getInstance().show("保存到本地sd卡异常");
                                dismissLoading();
                            } else {
                                upLoadAvatar(imagePath);
                            }

                        }
                    });
                }
            }
        });

    }

    private void openAlbum() {
        // Asks for a single photo. Only the first returned path is passed on for clipping, and an
        // empty or null list shows a message instead.
        AlbumManager.getInstance().openChooseSinglePhoto(this, false, new AlbumManager.AlbumListener() {
            @Override
            public void onPhotoChose(Activity activity, List<String> pathList) {
                if (pathList != null && pathList.size() > 0) {
                    ClipAvatarActivity.createActivity(AvatarSelectActivity.this, pathList.get(0));
                } else {
                    AppToast.getInstance().show("图片不存在，请重新选择");
                }
            }

            @Override
            public void onVideoChose(Activity activity, String videoPath) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDestory() {

            }
        });

    }

    /**
     * Runs on the main thread, so it can call Glide and update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KidsData event) {
        switch (event.getRequestCode()) {
            case Key.EVENT_AVATAR:
                // A null URL is ignored, so the earlier mPicUrl and the picture on screen stay as
                // they were.
                if (event.getPicUrl() != null) {
                    mPicUrl = event.getPicUrl();
                    Glide.with(KidsApplication.mApplication).load(event.getPicUrl()).into(mSelectImage);
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onBaseCreate, so a destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a camera result with RESULT_OK is handled; a cancelled capture does nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) { // 系统相机返回
            File file = new File(tackPhotoPath);
            if (file.exists()) {
                // The file is scanned first so the system gallery lists it, and then it is opened
                // for clipping.
                FileUtils.scanFile(this, tackPhotoPath); // 刷新相册
                ClipAvatarActivity.createActivity(AvatarSelectActivity.this, tackPhotoPath);
            } else {
                AppToast.getInstance().show("图片不存在，请重新选择");
            }
        }

    }
}
