/*
 * Shows another family member's profile page: avatar, remark name, role line, a row of up to three
 * thumbnails of the member's published works, and a settings entry that only admins see. The
 * caller passes in the member through setMembeanAndBabyName before the view is built.
 * onBaseCreateView then fills the header from those fields and subscribes to FamilyManager
 * updates, and onDestroy cancels that subscription. Each onResume posts a signed request for the
 * member's works and shows or hides the works row based on the reply. Clicks open the works list,
 * the settings fragment, or a remark dialog whose submit goes through UpdateInfoTask and rewrites
 * the header on success.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.activity.PublishActivity;
import com.elnenor.kidscamera.personal_center.bean.PublishBarBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.personal_center.network.PersonalSocialNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.AlphaTextView;
import frame.view.CustomWithEditDialog;
import frame.view.KidsToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements OnUpdateListener so that onUpdate receives FamilyManager notifications between
 * registration and onDestroy.
 */
public class OtherDataFragment extends BaseFragment implements OnUpdateListener{
    @BindView(R.id.other_data_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.other_data_message)
    RelativeLayout mMessage;
    @BindView(R.id.other_data_publish)
    RelativeLayout mPublish;
    @BindView(R.id.other_data_setting)
    RelativeLayout mSetting;
    @BindView(R.id.other_data_set_remark)
    AlphaTextView mSetRemark;
    @BindView(R.id.other_data_remark_role)
    TextView mRole;
    @BindView(R.id.other_data_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.other_data_remark)
    TextView mRemark;
    @BindView(R.id.other_thumbnail_one)
    ImageView mThumbnailOne;
    @BindView(R.id.other_thumbnail_two)
    ImageView mThumbnailTwo;
    @BindView(R.id.other_thumbnail_three)
    ImageView mThumbnailThree;
    /**
     * Stays null until the first remark click builds it, and is reused after that.
     */
    private CustomWithEditDialog mRemarkDialog;
    /**
     * The member being viewed. The header, the works request, the settings arguments and the
     * remark update all read it, so it must be set before any of them run.
     */
    private MemberBean memBean;
    /**
     * The signed-in user's own member record. It drives the admin check and supplies the
     * familyMemberId for remark and settings requests.
     */
    private MemberBean selfMemBean;
    /**
     * Set only by getPublishBar once it passes its early-return check, and forwarded to the works
     * list on click.
     */
    private String familyIds;
    private String babyName;
    /**
     * Items from the last successful works reply. initThumbnail indexes them directly by position
     * 0 to 2.
     */
    private List<PublishBarBean.DataBean> dataBeans;
    public static final String TAG = OtherDataFragment.class.getSimpleName();

    /**
     * Order matters here: views must be bound before getArgs writes to them. getArgs also relies
     * on setMembeanAndBabyName having already run, because it dereferences selfMemBean without a
     * null check.
     */
    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_fragment_other_data, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        getArgs();
        // Paired with removeUpdateListener in onDestroy.
        FamilyManager.getInstance().addUpdateListener(this);
        initListener();
    }

    /**
     * Must be called before the fragment's view is created. It snapshots the self member and the
     * current baby name from FamilyManager at call time, so later changes there do not show up in
     * these fields.
     */
    public void setMembeanAndBabyName(MemberBean bean){
        memBean = bean;
        selfMemBean = FamilyManager.getInstance().getSelfMember();
        babyName = FamilyManager.getInstance().getCurrentBabyName();
    }

    /**
     * Fills the header. With a remark name, it shows the remark, the modify label, and a visible
     * role line built from the role name. Without one, it shows babyName joined to the role name
     * as the title and hides the role line; for example, baby "Lily" and role name "Dad" give
     * "Lily的Dad".
     */
    @SuppressLint("SetTextI18n")
    private void getArgs() {
        // When memBean is null the header views keep their layout defaults, but the settings check
        // below still runs.
        if(memBean != null){
            if(memBean.getIcon() != null){
                Glide.with(KidsApplication.mApplication).load(memBean.getIcon()).into(mAvatar);
            }
            if(memBean.getRoleName() != null){

            }
            if(memBean.getRemarkName() != null){
                mRemark.setText(memBean.getRemarkName());
                mSetRemark.setText("修改备注");
                mRole.setVisibility(View.VISIBLE);
                mRole.setText("家庭角色："+ "宝宝" + memBean.getRoleName());
            }else{
                mRemark.setText(babyName + "的" + memBean.getRoleName());
                mSetRemark.setText("设置备注");
                mRole.setVisibility(View.GONE);
            }
        }
        // getAdmin is checked for null before it is unboxed, so a missing flag counts as non-admin
        // and hides settings.
        mSetting.setVisibility(selfMemBean.getAdmin() != null && selfMemBean.getAdmin() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Refetches the works row on every resume, so returning from another screen shows current
     * data.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPublishBar();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M10_P44_L1");
    }

    /**
     * Returns with no request and no loading indicator if the current user has no member record or
     * no role. Otherwise it posts the query and toggles mPublish from the reply.
     */
    private void getPublishBar() {
        MemberBean userMem = FamilyManager.getInstance().getMemberByMemberUserId(KidsUser.USER_USERID);
        if(userMem == null || userMem.getRole() == null){
            return;
        }
        // Stored in the field because the works-list click forwards it.
        familyIds = String.valueOf(UserManager.getInstance().getCurrentFamilyId());
        // One timestamp feeds both the signed map and the JSON body, so the sign matches the ctime
        // that is sent.
        String time = String.valueOf(System.currentTimeMillis());//时间戳
        /**签名sign*/
        HashMap<String,String> hashMap = new HashMap<>();
        // The signature is computed over string forms of the same five fields placed in the JSON
        // below. Adding or renaming a field in one place but not the other makes the two disagree.
        hashMap.put("masterId", String.valueOf(memBean.getMemberUserId()));
        hashMap.put("watcherId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("familyIds", familyIds);
        hashMap.put("role", String.valueOf(userMem.getRole()));
        hashMap.put("ctime",time);
        String sign = UrlEncryption.getUrl(hashMap);
        /**创建Json*/
        JSONObject jsonObject = new JSONObject();
        // The JSON carries the values in their native types, plus the sign.
        jsonObject.put("masterId", memBean.getMemberUserId());
        jsonObject.put("watcherId", KidsUser.USER_USERID);
        jsonObject.put("familyIds", familyIds);
        jsonObject.put("role", userMem.getRole());
        jsonObject.put("ctime", time);
        jsonObject.put("sign",sign);
        // Both callback branches call dismissLoading, so every showLoading here is matched.
        showLoading();
        PersonalSocialNetHelper.getInstance().postPublishBar(String.valueOf(jsonObject), new NetWorkCallBack<PublishBarBean>() {
            @Override
            public void onSuccess(Call<PublishBarBean> call, Response<PublishBarBean> response) {
                dismissLoading();
                PublishBarBean body = response.body();
                // The works row shows only when the HTTP status and the body code are both 200 and
                // the list is non-empty. Every other outcome hides it.
                if(response.code() == 200 && body != null && body.getCode() == 200){
                    mPublish.setVisibility(View.VISIBLE);
                    dataBeans = body.getData();
                    if(dataBeans != null && dataBeans.size() > 0){
                        int size = dataBeans.size();
                        // The list size decides how many thumbnails show: 1 shows the first, 2 the
                        // first two, and anything larger shows three using only indices 0 to 2.
                        // For example, 7 items still yield three thumbnails.
                        switch (size) {
                            case 1:
                                initThumbnail(true, false,false);
                                break;
                            case 2:
                                initThumbnail(true, true,false);
                                break;
                            default:
                                initThumbnail(true, true,true);
                                break;
                        }
                    }else{
                        mPublish.setVisibility(View.GONE);
                    }
                }else{
                    mPublish.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Call<PublishBarBean> call, Throwable t) {
                dismissLoading();
                mPublish.setVisibility(View.GONE);
                // A toast appears only when the error message equals this exact text. Other
                // failures just hide the row without any message.
                if("网络异常".equals(t.getMessage())){
                    AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                }
            }
        });
    }

    /**
     * Sets each thumbnail's visibility from its flag, then loads images into the visible slots.
     * Callers pass true only for slots whose index exists in dataBeans; for example,
     * true,true,false needs at least two items. An item whose getUrl is null is skipped, and its
     * slot stays visible without a new load.
     */
    private void initThumbnail(boolean one, boolean two, boolean three) {
        mThumbnailOne.setVisibility(one ? View.VISIBLE : View.GONE);
        mThumbnailTwo.setVisibility(two ? View.VISIBLE : View.GONE);
        mThumbnailThree.setVisibility(three ? View.VISIBLE : View.GONE);
        if(one && two && three){
            if(dataBeans.get(0).getUrl() != null){
                // Content type 2 uses the first-frame URL when present, and type 1 uses the URL
                // itself. Any other type leaves frameUrl null when it is handed to Glide.
                String frameUrl = null;
                if(dataBeans.get(0).getContentType() == 2){
                    if(dataBeans.get(0).getFirstFrame() != null){
                        frameUrl = dataBeans.get(0).getFirstFrame();
                    }
                }else if(dataBeans.get(0).getContentType() == 1){
                    frameUrl = dataBeans.get(0).getUrl();
                }
                Glide.with(KidsApplication.mApplication).load(frameUrl).asBitmap().into(mThumbnailOne);
            }
            if(dataBeans.get(1).getUrl() != null){
                String frameUrl = null;
                if(dataBeans.get(1).getContentType() == 2){
                    if(dataBeans.get(1).getFirstFrame() != null){
                        frameUrl = dataBeans.get(1).getFirstFrame();
                    }
                }else if(dataBeans.get(1).getContentType() == 1){
                    frameUrl = dataBeans.get(1).getUrl();
                }
                Glide.with(KidsApplication.mApplication).load(frameUrl).asBitmap().into(mThumbnailTwo);
            }
            if(dataBeans.get(2).getUrl() != null){
                String frameUrl = null;
                if(dataBeans.get(2).getContentType() == 2){
                    if(dataBeans.get(2).getFirstFrame() != null){
                        frameUrl = dataBeans.get(2).getFirstFrame();
                    }
                }else if(dataBeans.get(2).getContentType() == 1){
                    frameUrl = dataBeans.get(2).getUrl();
                }
                Glide.with(KidsApplication.mApplication).load(frameUrl).asBitmap().into(mThumbnailThree);
            }
        }else if(one && two){
            if(dataBeans.get(0).getUrl() != null){
                String frameUrl = null;
                if(dataBeans.get(0).getContentType() == 2){
                    if(dataBeans.get(0).getFirstFrame() != null){
                        frameUrl = dataBeans.get(0).getFirstFrame();
                    }
                }else if(dataBeans.get(0).getContentType() == 1){
                    frameUrl = dataBeans.get(0).getUrl();
                }
                Glide.with(KidsApplication.mApplication).load(frameUrl).asBitmap().into(mThumbnailOne);
            }
            if(dataBeans.get(1).getUrl() != null){
                String frameUrl = null;
                if(dataBeans.get(1).getContentType() == 2){
                    if(dataBeans.get(1).getFirstFrame() != null){
                        frameUrl = dataBeans.get(1).getFirstFrame();
                    }
                }else if(dataBeans.get(1).getContentType() == 1){
                    frameUrl = dataBeans.get(1).getUrl();
                }
                Glide.with(KidsApplication.mApplication).load(frameUrl).asBitmap().into(mThumbnailTwo);
            }
        }else if(one){
            if(dataBeans.get(0).getUrl() != null){
                String frameUrl = null;
                if(dataBeans.get(0).getContentType() == 2){
                    if(dataBeans.get(0).getFirstFrame() != null){
                        frameUrl = dataBeans.get(0).getFirstFrame();
                    }
                }else if(dataBeans.get(0).getContentType() == 1){
                    frameUrl = dataBeans.get(0).getUrl();
                }
                Glide.with(KidsApplication.mApplication).load(frameUrl).asBitmap().into(mThumbnailOne);
            }
        }
    }

    /**
     * Back finishes the host through BaseActivity.exitFinish, so mContext must be a BaseActivity.
     */
    private void initListener() {
        mToolbar.setBack(new KidsToolBar.OnChildBackListener() {
            @Override
            public void back() {
                ((BaseActivity)mContext).exitFinish();
            }
        });
    }


    @OnClick({R.id.other_data_message, R.id.other_data_publish, R.id.other_data_setting, R.id.other_data_set_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_data_set_remark://设置备注
                initRemarkDialog();
                break;
            case R.id.other_data_publish://作品发布

                // Extras for the works list: the viewed member as master, the current user as
                // watcher, and familyIds from the last getPublishBar call. The self flag is false
                // because this screen shows another member.
                Bundle pubBundle = new Bundle();
                pubBundle.putLong("PERSONAL_WORK_MASTERID", memBean.getMemberUserId());
                pubBundle.putLong("PERSONAL_WORK_WATCHERID", KidsUser.USER_USERID);
                pubBundle.putString("PERSONAL_WORK_FAMILYIDS", familyIds);
                pubBundle.putBoolean("PERSONAL_WORK_IS_SELF",false);
                // The role extra is added only when it is known; otherwise the receiving activity
                // gets no role at all.
                MemberBean userMem = FamilyManager.getInstance().getMemberByMemberUserId(KidsUser.USER_USERID);
                if(userMem != null && userMem.getRole() != null){
                    pubBundle.putInt("PERSONAL_WORK_ROLE",userMem.getRole());
                }
                goToActivity(PublishActivity.class,pubBundle);

                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M10_P44_L1_F02");
                break;
            case R.id.other_data_setting://设置
                // Settings receives the viewed member and the self member id. The container id and
                // the value 6661 are passed through unchanged to goToFragment.
                OtherSettingFragment target = new OtherSettingFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("remarkfamilymemberbean",memBean);
                bundle.putLong("familyMemberId", selfMemBean.getMemberId());
                target.setArguments(bundle);
                goToFragment(R.id.frame_other_edit_container, target,6661,OtherSettingFragment.TAG);
                break;
        }
    }

    /**
     * Inflates a new editor on each call and prefills it with any existing remark. Finish is
     * enabled only for non-empty text and sends the current text to modifyRemark.
     */
    private void initRemarkDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.other_data_remark_setting, null, false);
        ClearEditText remark = contentView.findViewById(R.id.remark_setting_other_edit);
        AlphaTextView finish = contentView.findViewById(R.id.remark_setting_finish);

        // Sets the initial state before the prefill below. setText then fires the watcher, which
        // re-evaluates whether finish is enabled.
        finish.setEnabled(remark.getText().length() > 0);

        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                finish.setEnabled(editable.length() > 0);
                // Caps input at 18 characters: pasting 20 keeps the first 18 and shows a toast.
                // The deletion re-enters afterTextChanged, which then sees length 18 and stops.
                if (editable.length() > 18) {
                    editable.delete(18, editable.length());
                    AppToast.getInstance().show("超出昵备注输入限制啦");
                }
            }
        });

        // Puts the cursor at the end of the prefilled remark.
        if(memBean != null && memBean.getRemarkName() != null){
            remark.setText(memBean.getRemarkName());
            remark.setSelection(memBean.getRemarkName().length());
        }

        // Built only once and reused on later clicks. Cancel only dismisses the dialog and sends
        // nothing.
        if (mRemarkDialog == null) {
            mRemarkDialog = new CustomWithEditDialog.Builder(mContext)
                    .setContentView(contentView)
                    .setCancelListener("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mRemarkDialog.dismiss();
                        }
                    })
                    .setMessage(getString(R.string.kids_设置他的家庭备注名称))
                    .build();
        }
        // Submit does not close the dialog itself. Apart from cancel, the only dismiss is in
        // onUpdate.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyRemark(remark.getText().toString());
            }
        });
        mRemarkDialog.show();
    }

    /**
     * A TreeMap orders the keys with MyComparator, and RequestParams wraps them into the request
     * string that UpdateInfoTask sends for memBean. An empty remark cannot arrive here from the
     * dialog, because finish is disabled for empty text.
     */
    private void modifyRemark(final String remark) {

        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("familyMemberId", selfMemBean.getMemberId());
        map.put("remarkFamilyMemberId", memBean.getMemberId());
        map.put("remarkName", remark);

        JSONObject paramsJson = new JSONObject(map);
        String params = RequestParams.requestWithFastJsonOutSideToken(paramsJson);
        showLoading();
        UpdateInfoTask.getInstance().updateMember(memBean, params, new UpdateInfoTask.OnUpdateTaskListener() {
            @Override
            public void success() {
                dismissLoading();
                AppToast.getInstance().show(getString(R.string.kids_添加备注成功));
                // On success the header switches to the same state getArgs shows for a member with
                // a remark, without reloading memBean.
                mRemark.setText(remark);
                mSetRemark.setText("修改备注");
                mRole.setVisibility(View.VISIBLE);
                mRole.setText("家庭角色："+ "宝宝" + memBean.getRoleName());
            }

            @Override
            public void failed() {
                dismissLoading();
                AppToast.getInstance().show(getString(R.string.kids_添加备注失败));
            }
        });
    }

    /**
     * Handles only type 3 with a non-null MemberBean: it closes an open remark dialog and shows
     * that bean's remark name. The bean is not compared with memBean.
     */
    @Override
    public void onUpdate(int type, Object param) {
        if(type == 3){
            MemberBean memberBean = (MemberBean) param;
            if(memberBean != null){
                if(mRemarkDialog != null && mRemarkDialog.isShowing()){
                    mRemarkDialog.dismiss();
                }
                mRemark.setText(memberBean.getRemarkName());
                PLog.i(TAG,"memberBean="+memberBean);
            }
        }
    }

    /**
     * Unregisters the listener added in onBaseCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FamilyManager.getInstance().removeUpdateListener(this);
    }
}
