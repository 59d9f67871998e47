/*
 * Collects a new baby's details (avatar, sex, name, birthday and, when no role is passed in, the
 * parent relation) and submits them to be added to a family. Each input handler updates one of
 * four boolean flags and then checks all four together through checkAddBabyBtn, so the submit
 * button is enabled only once sex, name, birthday and relation are all set. The avatar comes from
 * the album or the camera; it is compressed, shown and uploaded, and the returned picture URL is
 * kept for submission. Submission goes through AddBabyTask, while the next screen is chosen in
 * onUpdate when FamilyManager reports update type 1; the activity registers for those updates on
 * create and unregisters on destroy.
 */
package com.elnenor.kidscamera.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.frame.util.KeyBoardUtils;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.login.task.AddBabyTask;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.utils.AppToast;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.activity.BaseActivity;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zenretor.imagecompress.ImageCompress;

import okhttp3.MultipartBody;

/**
 * 添加宝宝
 */

public class AddBabyActivity extends BaseActivity implements OnUpdateListener {
    public static final String TAG = AddBabyActivity.class.getSimpleName();

    @BindView(R.id.add_baby_root_container)
    FrameLayout mRoot;

    @BindView(R.id.add_baby_back)
    ImageView mBack;
    @BindView(R.id.add_baby_select_avatar)
    CircleImageView mSelectAvatar;

    @BindView(R.id.add_baby_select_boy)
    CircleImageView mSelectBoy;
    @BindView(R.id.add_baby_select_girl)
    CircleImageView mSelectGirl;
    @BindView(R.id.add_baby_select_no_born)
    CircleImageView mSelectNoBorn;

    /**
     * Each tick image below pairs with one of the three sex avatars above; signMap links them so
     * only the selected one is shown.
     */
    @BindView(R.id.add_baby_select_boy_sign)
    ImageView mSelectBoySign;
    @BindView(R.id.add_baby_select_girl_sign)
    ImageView mSelectGirlSign;
    @BindView(R.id.add_baby_select_no_born_sign)
    ImageView mNoBornSign;

    @BindView(R.id.add_baby_baby_name)
    ClearEditText mBabyName;

    @BindView(R.id.add_baby_birthday)
    EditText mBirthday;

    @BindView(R.id.add_baby_relation)
    EditText mRelation;
    @BindView(R.id.add_baby_relation_ll)
    LinearLayout mRelationContainer;

    @BindView(R.id.add_baby_add_baby)
    TextView mAddBaby;

    /**
     * The four readiness flags below start false and are combined with AND on every change. All
     * four must be true before the add button is enabled.
     */
    private boolean isSelectSex;
    private boolean isHasName;
    private boolean isHasBirthday;
    private boolean isHasRelation;


    /**
     * Keyed by the bound avatar views, so it can only be filled after ButterKnife.bind has run
     * (see initView).
     */
    @SuppressLint("UseSparseArrays")
    Map<CircleImageView, ImageView> signMap = new HashMap<>();

    /**
     * Both are overwritten from the launch bundle in getArgs. A role of -1 means no role was
     * given, so the relation picker must set it to 1 or 2.
     */
    private long mFamilyId = -1;
    private int mRole = -1;

    /**
     * Set only by a successful avatar upload, so it stays null if no avatar was uploaded before
     * submission.
     */
    private String mPicUrl;
    /**
     * 1 for boy, 2 for girl, 3 for the not-yet-born option, as assigned in selectWhatSex.
     */
    private int mPicSex;
    /**
     * Birthday parts passed to AddBabyTask; picMonth is 1-based because the picker callback adds 1
     * to Calendar.MONTH.
     */
    private int picYear;
    private int picMonth;
    private int picDay;

    /**
     * Packs the role, family id and the flag that decides, after a successful add, whether the
     * invite screen opens. It uses the same three keys that getArgs reads back.
     */
    public static void createActivity(BaseActivity baseActivity, int role, long familyId, boolean isNext) {
        Bundle bundle = new Bundle();
        bundle.putInt("ADD_BABY_ROLE", role);
        bundle.putLong("ADD_BABY_FAMILY_ID", familyId);
        bundle.putBoolean("ADD_BABY_ROLE_IS_NEXT", isNext);
        baseActivity.goToActivity(AddBabyActivity.class, bundle);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before the flags are checked, before getArgs
        // toggles the relation row and before initView uses the views as map keys.
        setBaseContentView(R.layout.login_activity_add_baby);
        ButterKnife.bind(this);
        // Publishes this instance through a static field; onDestroy sets it back to null, so the
        // reference never outlives the activity.
        LoginRegisterConfig.addBabyActivity = this;
        FamilyManager.getInstance().addUpdateListener(this);
        // All flags are still false here, so this starts the add button disabled at alpha 0.3.
        checkAddBabyBtn(isSelectSex && isHasName && isHasBirthday && isHasRelation);
        KeyBoardUtils.closeKeyboard(mBabyName, this);
        getArgs();
        initView();
        initListener();
    }

    /**
     * Reads the same three keys that createActivity writes, from the bundle stored under
     * "base_data".
     */
    private void getArgs() {
        Bundle extra = getIntent().getBundleExtra("base_data");
        mRole = extra.getInt("ADD_BABY_ROLE");
        mFamilyId = extra.getLong("ADD_BABY_FAMILY_ID");
        isNext = extra.getBoolean("ADD_BABY_ROLE_IS_NEXT");
        // When a role is supplied, the relation row is hidden and that flag is set right away, so
        // only sex, name and birthday are still needed.
        if (mRole == -1) {//没有角色时需要选择关系
            mRelationContainer.setVisibility(View.VISIBLE);
        } else {
            isHasRelation = true;
            mRelationContainer.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The containsKey guards keep each avatar-to-tick pairing to a single entry.
        if (!signMap.containsKey(mSelectBoy)) {
            signMap.put(mSelectBoy, mSelectBoySign);
        }
        if (!signMap.containsKey(mSelectGirl)) {
            signMap.put(mSelectGirl, mSelectGirlSign);
        }
        if (!signMap.containsKey(mSelectNoBorn)) {
            signMap.put(mSelectNoBorn, mNoBornSign);
        }
    }

    private void initListener() {
        mBabyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as a name, including whitespace only; clearing the
                // field disables the button again.
                isHasName = s.toString().length() > 0;
                checkAddBabyBtn(isSelectSex && isHasName && isHasBirthday && isHasRelation);
            }
        });
    }


    /**
     * 隐藏其他性别选中状态，显示当前选中状态
     */
    private void selectWhatSex(CircleImageView circleImageView) {
        // Hides every tick and clears every border first, so exactly one option looks selected
        // after each tap.
        for (ImageView signs :
                signMap.values()) {
            signs.setVisibility(View.GONE);
        }
        if (signMap.containsKey(circleImageView)) {
            signMap.get(circleImageView).setVisibility(View.VISIBLE);
        }

        for (CircleImageView imageView :
                signMap.keySet()) {
            imageView.setBorderColor(0);
        }
        if (circleImageView == mSelectBoy) {
            mPicSex = 1;
            circleImageView.setBorderColor(Color.parseColor("#fec934"));
        } else if (circleImageView == mSelectGirl) {
            mPicSex = 2;
            circleImageView.setBorderColor(Color.parseColor("#fec934"));
        } else {
            mPicSex = 3;
            circleImageView.setBorderColor(Color.parseColor("#fec934"));
        }
        isSelectSex = true;
        checkAddBabyBtn(isSelectSex && isHasName && isHasBirthday && isHasRelation);
    }


    /**
     * Built lazily on the first birthday tap and reused after that, so its range is fixed when it
     * is first built.
     */
    private TimePickerView mTimePickerView;

    private void initBornPop() {
        if (mTimePickerView == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();
            int y = endDate.get(Calendar.YEAR);
            int m = endDate.get(Calendar.MONTH);
            int d = endDate.get(Calendar.DAY_OF_MONTH);
            // The selectable range runs from today minus 100 years to today plus 20 years, with
            // today as the initial selection; for current year y that is y-100 to y+20.
            startDate.set(y - 100, m, d);
            endDate.set(y + 20, m, d);
            currentDate.set(y, m, d);

            // Runs when returnData is called from the custom finish button. It writes the
            // formatted date into the field and splits it into year, 1-based month and day.
            mTimePickerView = new TimePickerView.Builder(this, (date, view) -> {
                PLog.d(TAG, "date==" + date);
                mBirthday.setText(DateFormatUtils.getTime(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                picYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so a March date gives 2 here and picMonth becomes
                // 3.
                picMonth = calendar.get(Calendar.MONTH) + 1;
                picDay = calendar.get(Calendar.DAY_OF_MONTH);
                isHasBirthday = !mBirthday.getText().toString().isEmpty();
                checkAddBabyBtn(isSelectSex && isHasName && isHasBirthday && isHasRelation);
            })
                    .setContentSize(18)
                    .setTextColorCenter(0xFF888888)//字体颜色
                    .setLineSpacingMultiplier(2.0f)
                    .setDate(currentDate)
                    .setRangDate(startDate, endDate)
                    .setTextColorCenter(getResources().getColor(R.color.kids_color_333333))
                    .setLayoutRes(R.layout.pickerview_custom_born, v -> {
                        AlphaTextView tvSubmit = (AlphaTextView) v.findViewById(R.id.picker_finish);
                        AlphaTextView ivCancel = (AlphaTextView) v.findViewById(R.id.picker_cancel);
                        tvSubmit.setOnClickListener(v1 -> {
                            // returnData fires the selection callback above; without it the finish
                            // button would only close the picker and no date would be stored.
                            mTimePickerView.returnData();
                            mTimePickerView.dismiss();
                        });

                        ivCancel.setOnClickListener(v12 -> mTimePickerView.dismiss());
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .setDividerColor(0x33000000)
                    .setBackgroundId(0x66000000)
                    .build();
        }
        mTimePickerView.show();


    }

    private CustomPopupWindow mAvatarPop;
    /**
     * Fixed when the activity instance is created, so every camera capture in this instance writes
     * to the same timestamped file under the album directory.
     */
    public String tackPhotoPath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".jpg";

    private void initPopupWindows() {
        if (mAvatarPop == null) {
            // The popup is built once, but the three click listeners below are set again on every
            // open, which replaces the previous ones.
            mAvatarPop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.select_pop_mybaby)
                    .setOutSideCancel(true)
                    .setwidth(-1)
                    .setheight(-2)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        mAvatarPop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        TextView cancel = (TextView) mAvatarPop.getItemView(R.id.tv_cancel_mybabyic);
        TextView take_photo = (TextView) mAvatarPop.getItemView(R.id.tv_take_mybabyic);
        TextView select = (TextView) mAvatarPop.getItemView(R.id.tv_select_mybabyic);
        cancel.setOnClickListener(v -> {
            mAvatarPop.dismiss();
        });
        select.setOnClickListener(v -> {
            mAvatarPop.dismiss();
            AlbumManager.getInstance().openChooseSinglePhoto(this, false, new AlbumManager.AlbumListener() {

                @Override
                public void onPhotoChose(Activity activity, List<String> arrImgChoice) {
                    AlbumManager.getInstance().close();
                    // Single-choice mode, so only the first entry is used; it must be non-empty
                    // and exist on disk before it is compressed.
                    String iconPath = arrImgChoice.get(0);
                    mAvatarPop.dismiss();
                    if (!TextUtils.isEmpty(iconPath) && FileUtils.fileExists(iconPath)) {
                        comPressImageAndLoad(iconPath);
                    } else {
                        AppToast.getInstance().show("图片选择失败，请重新选择");
                    }
                }

                @Override
                public void onVideoChose(Activity activity, String std) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDestory() {

                }
            });
        });
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAvatarPop.dismiss();
                // The camera opens only after the permission is granted and external storage is
                // mounted; if storage is not mounted, nothing is launched and no message is shown.
                AddBabyActivity.this.checkPermission(new String[]{Manifest.permission.CAMERA}, new OnPermissionResultListener() {
                    @Override
                    public void permissionResult(boolean isSuccess) {
                        if (isSuccess) {
                            String state = Environment.getExternalStorageState();
                            if (state.equals(Environment.MEDIA_MOUNTED)) {
                                File imageDir = new File(tackPhotoPath);
                                if (!imageDir.exists()) {
                                    try {
                                        // Creates an empty placeholder at the target path before
                                        // the camera app is asked to write to it.
                                        imageDir.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The file Uri tells the camera app to save the full image at
                                // tackPhotoPath instead of returning a thumbnail in the result
                                // intent.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tackPhotoPath)));

                                // The request code 1001 is matched in onActivityResult, which
                                // reads the photo back from tackPhotoPath.
                                AddBabyActivity.this.startActivityForResult(intent, 1001);
                            }
                        } else {
                            AppToast.getInstance().show("请在设置页手动打开相机权限");
                        }
                    }
                });
            }
        });
    }

    OptionsPickerView mRolePickView;

    /**
     * Offers two relations, "爸爸" and "妈妈", and maps the chosen index to role 1 or 2.
     */
    private void initRelationPick() {
        if (mRolePickView == null) {
            List<String> role = new ArrayList<>();
            role.add("爸爸");
            role.add("妈妈");
            mRolePickView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                mRelation.setText(role.get(options1));
                if (role.get(options1).equals("爸爸")) {
                    mRole = 1;
                } else if (role.get(options1).equals("妈妈")) {
                    mRole = 2;
                }
                // Both list entries set a role, so any confirmed pick makes this true.
                isHasRelation = mRole != -1;
                checkAddBabyBtn(isSelectSex && isHasName && isHasBirthday && isHasRelation);
            })
                    .setLayoutRes(R.layout.options_custom_born, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            AlphaTextView tvSubmit = (AlphaTextView) v.findViewById(R.id.picker_finish);
                            AlphaTextView ivCancel = (AlphaTextView) v.findViewById(R.id.picker_cancel);
                            tvSubmit.setOnClickListener(v1 -> {
                                // As with the date picker, returnData is what delivers the
                                // selection to the callback before the dialog closes.
                                mRolePickView.returnData();
                                mRolePickView.dismiss();
                            });

                            ivCancel.setOnClickListener(v12 -> mRolePickView.dismiss());
                        }
                    })
                    .setTitleSize(R.dimen.x46)
                    .setLineSpacingMultiplier(2.4f)
                    .setTextColorCenter(getResources().getColor(R.color.kids_color_333333))
                    .setDividerColor(0x33000000)
                    .setBackgroundId(0x66000000)
                    .build();
            mRolePickView.setPicker(role);
        }
        mRolePickView.show();

    }

    /**
     * Both callbacks only hide the loading view; moving on after a successful add happens in
     * onUpdate, not here.
     */
    private void addBaby() {
        showLoading();
        // Sends whatever is current: name text, birthday parts, uploaded picture URL (possibly
        // null), role and sex code.
        AddBabyTask.getInstance().addBaby(mFamilyId, mBabyName.getText().toString(), picYear, picMonth, picDay, mPicUrl, mRole, mPicSex, new AddBabyTask.AddBabyListener() {
            @Override
            public void success() {
                dismissLoading();
            }

            @Override
            public void failed() {
                dismissLoading();
            }
        });
    }


    /**
     * Compresses into the album directory. On success the compressed file is shown in the avatar
     * view at once and then uploaded with the current user's id and token.
     */
    private void comPressImageAndLoad(String iconPath) {
        ImageCompress.with(this)
                .load(iconPath)
                .setTargetDir(CreateConstants.PHOTO_ALBUM_PATH)
                .ignoreBy(150)
                .setOnCompressListener(new ImageCompress.OnCompressListener() {
                    @Override
                    public void onStart() {
                        PLog.e("compress", "onStart");
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        PLog.e("compress", "onSuccess=" + filePath);
                        Glide.with(AddBabyActivity.this).load(filePath).into(mSelectAvatar);
                        MultipartBody multipartBody = RequestParam.uploadPicParam(KidsUser.USER_USERID, KidsUser.ACCESSTOKEN, new File(filePath));
                        HttpRequest.getInstance().uploadPic(LoginConstant.UPLOAD_PIC_LIMIT_ONE, multipartBody, new CallbackListener() {
                            @Override
                            public void success(JSONObject jsonObject, String msg) {
                                // Stores the server's "picUrl" for addBaby; a failed upload leaves
                                // the previous value in place and shows a toast asking to pick
                                // again.
                                mPicUrl = jsonObject.getString("picUrl");
                            }

                            @Override
                            public void failure(int errorCode, String errorMsg, String errorUrl) {
                                AppToast.getInstance().show("头像上传失败，请重新选择");
                            }
                        }, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.e("compress", "onError");
                    }
                }).launch();
    }

    /**
     * 添加宝宝按钮是否可用
     */
    private void checkAddBabyBtn(boolean enable) {
        // Disabling blocks taps, and the alpha of 1.0 versus 0.3 shows that state.
        mAddBaby.setEnabled(enable);
        mAddBaby.setAlpha(enable ? 1.0f : 0.3f);
    }

    @OnClick({R.id.add_baby_select_avatar, R.id.add_baby_select_boy, R.id.add_baby_select_girl, R.id.add_baby_select_no_born, R.id.add_baby_birthday, R.id.add_baby_relation
            , R.id.add_baby_add_baby, R.id.add_baby_back})
    public void onViewClicked(View view) {
        // The avatar, birthday and relation cases open their pickers; the three sex cases update
        // selection and flags directly; add submits and back finishes.
        switch (view.getId()) {
            case R.id.add_baby_select_avatar:
                initPopupWindows();
                break;
            case R.id.add_baby_select_boy:
                selectWhatSex(mSelectBoy);
                break;
            case R.id.add_baby_select_girl:
                selectWhatSex(mSelectGirl);
                break;
            case R.id.add_baby_select_no_born:
                selectWhatSex(mSelectNoBorn);
                break;
            case R.id.add_baby_birthday:
                initBornPop();
                break;
            case R.id.add_baby_relation:
                initRelationPick();
                break;

            case R.id.add_baby_add_baby:
                addBaby();
                break;

            case R.id.add_baby_back:
                exitFinish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture for 1001 reaches this check, since the file was created empty
        // before the camera was launched and a cancelled capture leaves it empty.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The same path that was handed to the camera through EXTRA_OUTPUT, so the captured
            // image is read from here.
            File photoFile = new File(tackPhotoPath);
            if (photoFile.exists()) {
                comPressImageAndLoad(tackPhotoPath);
            } else {
                AppToast.getInstance().show("图片文件不存在");
            }
        }
    }

    /**
     * Read from the launch bundle in getArgs; onUpdate uses it to choose between opening the
     * invite screen and finishing.
     */
    private boolean isNext;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginRegisterConfig.addBabyActivity = null;
        // Pairs with the registration in onBaseCreate, so no FamilyManager update reaches a
        // destroyed activity.
        FamilyManager.getInstance().removeUpdateListener(this);
    }

    @Override
    public void onUpdate(int type, Object param) {
        // Only type 1 is handled. It hides loading and, only when a family now exists, opens the
        // invite screen if isNext is true and otherwise finishes; with no family the screen stays
        // open.
        switch (type) {
            case 1:
                dismissLoading();
                if (FamilyManager.getInstance().isHaveFamily()) {
                    if (isNext) {
                        FamilyInviteActivity.createActivity(this, true);
                    } else {
                        exitFinish();
                    }
                }
                break;
        }
    }
}
