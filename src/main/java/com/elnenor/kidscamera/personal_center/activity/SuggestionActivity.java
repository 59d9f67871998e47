/*
 * Collects a feedback entry and posts it to the server. The entry has a type, a text, a contact
 * field and an optional picture. Two text watchers keep the commit button disabled until both text
 * fields are non-empty, and the radio group keeps type at 1 or 2. A picture comes from the album
 * picker or from the camera (request 1001); it is compressed, shown in the preview and remembered
 * as mLocalPath. On commit, uploadNet uploads that file first when one is set and calls initData
 * from the upload's success callback; without a picture it calls initData directly, and initData
 * builds the signed JSON body and sends it.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.bean.SuggestionBean;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.bumptech.glide.Glide;

import frame.activity.BaseActivity;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import me.zenretor.imagecompress.ImageCompress;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述:意见反馈
 */
public class SuggestionActivity extends BaseActivity {
    public static final String TAG = SuggestionActivity.class.getSimpleName();
    @BindView(R.id.suggest_root)
    CoordinatorLayout mRoot;
    @BindView(R.id.set_center_top_container)
    LinearLayout mTopContainer;
    @BindView(R.id.suggest_feedback_pic)
    RoundImageView mUploadPic;
    @BindView(R.id.suggest_welcome)
    EditText mWelcome;
    @BindView(R.id.suggest_connect_way)
    ClearEditText mConnectWay;
    @BindView(R.id.suggest_commit)
    AlphaTextView mCommit;
    @BindView(R.id.suggest_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.suggest_crash_error)
    RadioButton mCrashError;
    @BindView(R.id.suggest_suggestion)
    RadioButton mSuggestion;

    /**
     * Built lazily by initPopupWindows on the first tap of the picture, then reused for later
     * taps.
     */
    private CustomPopupWindow mUploadPicPop;
    /**
     * Evaluated once when the activity instance is created, so every camera capture in this
     * instance targets the same file name under the album directory; onActivityResult reads this
     * same path back.
     */
    public String tackPhotoPath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".jpg";

    private int type;//反馈类型  1 意见 2 应用卡顿/报错
    /**
     * Path of the last successfully compressed picture; it stays null until a compression
     * succeeds, and while it is null uploadNet skips the picture upload.
     */
    String mLocalPath;
    /**
     * URL returned by the picture upload and passed to initData, which leaves imageUrl out of the
     * request when it is null.
     */
    String mNetImageUrl;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.personal_activity_suggestion);
        // Binding has to run before initListener, since the listeners are attached to the injected
        // views.
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        // The default button is checked before the change listener exists, so the listener does
        // not fire for it and type is set to 1 by hand to match.
        mSuggestion.setChecked(true);
        type = 1;
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons leave type unchanged.
                switch (checkedId) {
                    case R.id.suggest_suggestion:
                        type = 1;
                        break;
                    case R.id.suggest_crash_error:
                        type = 2;
                        break;
                }

            }
        });
        mWelcome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Both hasSuggest and hasConnect start false, so the button starts disabled and dimmed
        // until the watchers see text in both fields.
        checkCommitBtn(false);
        mWelcome.addTextChangedListener(new MyTextWatcher(R.id.suggest_welcome));
        mConnectWay.addTextChangedListener(new MyTextWatcher(R.id.suggest_connect_way));
    }

    /**
     * Sends the feedback. The same fields go into a string map, from which UrlEncryption derives
     * sign, and into the JSON body together with that sign. Both use one ctime string, so the
     * signed values and the sent values match. The map holds userId and type as strings, while the
     * JSON holds them as their own types.
     */
    private void initData(String imageUrl) {
        //接口加密使用
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        // imageUrl is added only when it is non-null, in both the map and the JSON, so a
        // submission without a picture carries no imageUrl key.
        if (imageUrl != null)
            hashMap.put("imageUrl", imageUrl);
        hashMap.put("content", mWelcome.getText().toString());
        hashMap.put("contactWay", mConnectWay.getText().toString());
        hashMap.put("type", String.valueOf(type));
        hashMap.put("appSystem", "android");
        hashMap.put("version", Key.VERSION);
        hashMap.put("ctime", time);
        String sign = UrlEncryption.getUrl(hashMap);

        JSONObject json = new JSONObject();
        try {
            json.put("userId", KidsUser.USER_USERID);
            if (imageUrl != null)
                json.put("imageUrl", imageUrl);
            json.put("content", mWelcome.getText().toString());
            json.put("contactWay", mConnectWay.getText().toString());
            json.put("type", type);
            json.put("appSystem", "android");
            json.put("version", Key.VERSION);
            json.put("ctime", time);
            json.put("sign", sign);

        } catch (JSONException e) {
            // A JSONException is only logged; the request still goes out with whatever fields were
            // put before it.
            e.printStackTrace();
        }
        // On the picture path uploadNet has already shown the loading indicator, so it is shown a
        // second time here.
        showLoading();
        PersonalBusNetHelper.getInstance().postCommitSuggestion(String.valueOf(json), new NetWorkCallBack<SuggestionBean>() {
            @Override
            public void onSuccess(Call<SuggestionBean> call, Response<SuggestionBean> response) {
                dismissLoading();
                SuggestionBean body = response.body();
                // Only an HTTP 200 with a parsed body is examined. Business code 200 reports
                // success and opens FeedBackActivity, and 301 reports a bad contact field. Any
                // other code, like a non-200 HTTP status, just closes the loading indicator with
                // no message.
                if (response.code() == 200 && body != null) {
                    switch (body.getCode()) {
                        case 200:
                            AppToast.getInstance().show("反馈成功");
                            goToActivity(FeedBackActivity.class, null);
                            break;
                        case 301:
                            AppToast.getInstance().show("联系方式填写有误,请重新填写");
                            break;
                    }
                }
            }

            @Override
            public void onError(Call<SuggestionBean> call, Throwable t) {
                AppToast.getInstance().show("反馈失败");
                dismissLoading();
            }
        });
    }

    /**
     * Shows the bottom picture-source popup and attaches its button handlers again on each call;
     * the window itself is built only on the first call.
     */
    private void initPopupWindows() {
        if (mUploadPicPop == null) {
            mUploadPicPop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.avatar_select_pop)
                    .setOutSideCancel(true)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        mUploadPicPop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        AlphaTextView cancel = (AlphaTextView) mUploadPicPop.getItemView(R.id.avatar_select_pop_cancel);
        AlphaTextView take_photo = (AlphaTextView) mUploadPicPop.getItemView(R.id.avatar_select_pop_take);
        AlphaTextView select = (AlphaTextView) mUploadPicPop.getItemView(R.id.avatar_select_pop_from_list);
        cancel.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          mUploadPicPop.dismiss();
                                      }
                                  }

        );
        // The labels follow the handlers below: the view with id avatar_select_pop_take opens the
        // album picker, and the one with id avatar_select_pop_from_list opens the camera.
        take_photo.setText("选择照片");
        select.setText("拍摄照片");
        cancel.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          mUploadPicPop.dismiss();
                                      }
                                  }

        );

        take_photo.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              mUploadPicPop.dismiss();
                                              AlbumManager.getInstance().openChooseSinglePhoto(SuggestionActivity.this, false, new AlbumManager.AlbumListener() {
                                                  @Override
                                                  public void onPhotoChose(Activity activity, List<String> pathList) {
                                                      AlbumManager.getInstance().close();
                                                      // Only the first returned path is used. It is
                                                      // compressed only if it is non-empty and the file
                                                      // exists; otherwise the user is asked to choose
                                                      // again.
                                                      String iconPath = pathList.get(0);
                                                      mUploadPicPop.dismiss();
                                                      if (!TextUtils.isEmpty(iconPath) && FileUtils.fileExists(iconPath)) {
                                                          comPressImageAndLoad(iconPath);
                                                      } else {
                                                          AppToast.getInstance().show("图片选择失败，请重新选择");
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
                                      }

        );

        select.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          mUploadPicPop.dismiss();
                                          // Camera permission is requested first; a denial only
                                          // shows a toast pointing to the settings page.
                                          checkPermission(new String[]{Manifest.permission.CAMERA}, new OnPermissionResultListener() {
                                              @Override
                                              public void permissionResult(boolean isSuccess) {
                                                  if (isSuccess) {
                                                      // Without mounted external storage nothing happens
                                                      // and no message is shown.
                                                      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                          final File imageDir = new File(tackPhotoPath);
                                                          // The target file is created ahead of time if it is
                                                          // missing; an IOException here is only logged, and
                                                          // the capture is still started.
                                                          if (!imageDir.exists()) {
                                                              try {
                                                                  imageDir.createNewFile();
                                                              } catch (IOException e) {
                                                                  e.printStackTrace();
                                                              }
                                                          }
                                                          Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                                                          // The camera writes the full-size image to
                                                          // tackPhotoPath through EXTRA_OUTPUT, so
                                                          // onActivityResult does not need the result intent's
                                                          // data.
                                                          getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tackPhotoPath)));
                                                          // Request code 1001 is the one onActivityResult
                                                          // checks.
                                                          startActivityForResult(getImageByCamera, 1001);
                                                      }
                                                  } else {
                                                      AppToast.getInstance().show("请在设置页手动打开相机权限");
                                                  }

                                              }
                                          });
                                      }
                                  }

        );


    }


    /**
     * Compresses the chosen picture into the album directory asynchronously. On success the output
     * becomes the current attachment: mLocalPath is replaced and the preview is loaded with Glide.
     * On failure the previous attachment, if any, stays.
     */
    private void comPressImageAndLoad(String iconPath) {
        ImageCompress.with(this)
                .load(iconPath)                         //传入要压缩的图片
                .setTargetDir(CreateConstants.PHOTO_ALBUM_PATH)                        //设置压缩后文件存储位置
                .ignoreBy(150)                                  //不压缩的阈值，单位为K
                .setOnCompressListener(new ImageCompress.OnCompressListener() {
                    @Override
                    public void onStart() {
                        //开始压缩
                        PLog.e("compress", "onStart");
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        //压缩成功后调用，返回压缩后的图片文件
                        PLog.e("compress", "onSuccess=" + filePath);
                        // A null or missing output leaves mLocalPath unchanged, so an earlier
                        // picture remains the one that will be uploaded.
                        if (filePath != null && new File(filePath).exists()) {
                            mLocalPath = filePath;
                            Glide.with(SuggestionActivity.this).load(filePath).into(mUploadPic);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //当压缩过程出现问题时调用
                        e.printStackTrace();
                    }
                }).launch();
    }

    /**
     * One handler, dispatched by view id, serves back, the my-feedback list, the picture preview
     * and commit.
     */
    @OnClick({R.id.suggest_feedback_back, R.id.suggest_feedback_my, R.id.suggest_feedback_pic, R.id.suggest_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suggest_feedback_back:
                exitFinish();
                break;
            case R.id.suggest_feedback_my:
                goToActivity(FeedBackActivity.class, null);
                break;
            case R.id.suggest_feedback_pic:
                initPopupWindows();
                break;
            case R.id.suggest_commit:
                uploadNet();
                break;
        }
    }

    /**
     * Commits in two steps when a picture is attached: it uploads the file with the user's id and
     * access token, then sends the feedback with the returned picUrl. mLocalPath is never cleared
     * here, so each commit with a picture uploads it again.
     */
    private void uploadNet() {
        if (mLocalPath != null) {    //马上提交
            if (new File(mLocalPath).exists()) {   //图片存在将上传图片，回调数据之后提交反馈
                showLoading();
                MultipartBody multipartBody = RequestParam.uploadPicParam(KidsUser.USER_USERID, KidsUser.ACCESSTOKEN, new File(mLocalPath));
                HttpRequest.getInstance().uploadPic(LoginConstant.UPLOAD_PIC_LIMIT_ONE, multipartBody, new CallbackListener() {
                    @Override
                    public void success(com.alibaba.fastjson.JSONObject jsonObject, String msg) {
                        // initData runs only from this success callback, so the feedback is never
                        // sent with a picture that failed to upload; the loading indicator stays
                        // shown until initData's request ends.
                        mNetImageUrl = jsonObject.getString("picUrl");
                        initData(mNetImageUrl);
                    }

                    @Override
                    public void failure(int code, String msg, String description) {
                        dismissLoading();
                        AppToast.getInstance().show("反馈失败");
                    }
                }, null);

            } else {
                // If the file was removed after compression, the commit stops here and nothing is
                // sent.
                AppToast.getInstance().show("图片路径不存在，请重新选择");
            }
        } else {  //图片没有选择的情况下
            // mNetImageUrl is always null here, because it is set only after an upload, an upload
            // needs mLocalPath, and mLocalPath is never reset to null. imageUrl is therefore left
            // out of the request.
            initData(mNetImageUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Success requires RESULT_OK as well as an existing capture file.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A cancelled capture never reaches this point, so any earlier attachment stays; a
            // successful capture goes through the same compression step as an album pick.
            File photoFile = new File(tackPhotoPath);
            if (photoFile.exists()) {
                comPressImageAndLoad(tackPhotoPath);
            } else {
                AppToast.getInstance().show("图片文件不存在");
            }
        }
    }

    /**
     * Watches one of the two required fields, identified by the view id given at construction, and
     * recomputes the commit button from both flags after every edit.
     */
    class MyTextWatcher implements TextWatcher {
        private int resId;

        public MyTextWatcher(int resId) {
            this.resId = resId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (resId) {
                case R.id.suggest_welcome:
                    // Only emptiness counts, so a single space marks the field as filled. For
                    // example, content "a" with an empty contact field gives true && false, and
                    // the button stays disabled.
                    hasSuggest = s.length() > 0;
                    break;
                case R.id.suggest_connect_way:
                    hasConnect = s.length() > 0;
                    break;
            }
            checkCommitBtn(hasSuggest && hasConnect);
        }
    }

    /**
     * Filled flags shared by both watchers; each watcher updates only its own flag, then both
     * flags are read together.
     */
    private boolean hasSuggest;
    private boolean hasConnect;

    /**
     * A disabled button is also dimmed to 20% opacity so its state is visible; enabling it
     * restores full opacity.
     */
    private void checkCommitBtn(boolean able) {
        if (!able) {
            mCommit.setEnabled(false);
            mCommit.setAlpha(0.2f);
        } else {
            mCommit.setEnabled(true);
            mCommit.setAlpha(1f);

        }
    }

}
