/*
 * Lets the user view and change three permissions of one family member: publishing to the family
 * album, importing child photos from the camera to the phone album, and sharing them outside. On
 * creation it fetches the current values, stores the record ids and mirrors each value into a
 * switch and a boolean field. Switch changes update the booleans and enable the toolbar's right
 * action, which posts all three values back. A successful save returns to the previous screen.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.personal_center.bean.PermissionBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.views.SwitchLayout;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;

import frame.fragment.BaseFragment;
import frame.view.KidsToolBar;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 权限设置
 */
public class PermissionFragment extends BaseFragment implements SwitchLayout.SwitchChangeListener {

    public static final String TAG = PermissionFragment.class.getSimpleName();

    @BindView(R.id.permission_set_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.permission_set_publish)
    SwitchLayout mSwitchPublish;
    @BindView(R.id.permission_set_import)
    SwitchLayout mSwitchImport;
    @BindView(R.id.permission_set_share)
    SwitchLayout mSwitchShare;

    private MemberBean memberBean;
    /**
     * Local copies of the three switch states; setPermission sends these fields, not values read
     * from the switch views.
     */
    private boolean isShare;
    private boolean isImport;
    private boolean isPublish;
    /**
     * Ids of the permission record and the member, filled only by a successful getPermission.
     * Until then they stay 0, and setPermission sends 0.
     */
    private long id;
    private long familyMemberId;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_fragment_permission_set, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        // getArgs must run before getPermission, which reads the member id.
        getArgs();
        initListener();
        getPermission();
    }

    private void getArgs(){
        memberBean = (MemberBean) getArguments().getSerializable("remarkfamilymemberbean");
    }

    private void initListener(){
        mToolbar.setBack(new KidsToolBar.OnChildBackListener() {
            @Override
            public void back() {
                backFragment();
            }
        });
        // The right toolbar action saves. checkFinish(false) disables it once the server values
        // are shown, and any switch change enables it again.
        mToolbar.setNext(new KidsToolBar.OnChildRightListener() {
            @Override
            public void next() {
                setPermission();
            }
        });
        mSwitchPublish.setSwitchListener(this);
        mSwitchImport.setSwitchListener(this);
        mSwitchShare.setSwitchListener(this);
    }

    private void getPermission(){
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("id", memberBean.getMemberId());
        JSONObject json = new JSONObject(map);
        String params = RequestParams.requestWithParams(json);
        PersonalBusNetHelper.getInstance().postGetPermission(params, new NetWorkCallBack<PermissionBean>() {
            @Override
            public void onSuccess(Call<PermissionBean> call, Response<PermissionBean> response) {
                PermissionBean body = response.body();
                if (response.code() == 200 && body != null) {
                    // Only a body with code 200 and non-null data updates the screen. Other
                    // replies and network errors leave the switches at their layout state and the
                    // fields at false and 0.
                    if (body.getCode() == 200 && body.getData() != null) {
                        id = body.getData().getId();
                        familyMemberId = body.getData().getFamilyMemberId();
                        initPermission(body);
                    }
                }
            }

            @Override
            public void onError(Call<PermissionBean> call, Throwable t) {
            }
        });
    }

    /**
     * Server encoding is 1 = allowed and 2 = forbidden. Any other value leaves that switch and its
     * flag unchanged.
     */
    private void initPermission(PermissionBean body) {
        if (body.getData().getPublishAuth() == 1) {
            mSwitchPublish.setSwitchCheck(true);
            isPublish = true;
        } else  if (body.getData().getPublishAuth() == 2){
            mSwitchPublish.setSwitchCheck(false);
            isPublish = false;
        }
        if (body.getData().getImportAuth() == 1) {
            mSwitchImport.setSwitchCheck(true);
            isImport = true;
        } else  if (body.getData().getImportAuth() == 2){
            mSwitchImport.setSwitchCheck(false);
            isImport = false;
        }
        if (body.getData().getShareAuth() == 1) {
            mSwitchShare.setSwitchCheck(true);
            isShare = true;
        } else  if (body.getData().getShareAuth() == 2) {
            mSwitchShare.setSwitchCheck(false);
            isShare = false;
        }
        // Runs last so the save action starts disabled after loading and stays so until the user
        // changes a switch.
        checkFinish(false);
    }

    private void setPermission(){
        TreeMap<String,Object> map=new TreeMap<>(new MyComparator());
        map.put("id",id);
        map.put("familyMemberId",familyMemberId);// 当前设置权限的成员ID
        // Booleans are encoded back as 1 or 2; for example, isPublish true and isImport false send
        // publishAuth 1 and importAuth 2.
        map.put("publishAuth",isPublish? 1 : 2);// 发布到家庭相册的权限 1:允许 2:禁止
        map.put("importAuth",isImport? 1 : 2);// 将儿童照片从相机导入到手机相册的权限 1:允许 2:禁止
        map.put("shareAuth",isShare? 1 : 2); // 对外分享儿童照片的权限 1:允许 2:禁止
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(json);
        PLog.i(TAG, "params=" + params);
        PersonalBusNetHelper.getInstance().postSetPermission(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String body = response.body();
                if (response.code() == 200 && body != null) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(body);
                        // Only code 200 in the body counts as success, and the screen pops back
                        // before the toast. A non-200 HTTP status or body code shows a failure
                        // toast, while a body that fails to parse is only logged.
                        if (json.getInt("code") == 200) {
                            backFragment();
                            checkFinish(false);
                            AppToast.getInstance().show("权限设置成功");
                        } else {
                            AppToast.getInstance().show("权限设置失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AppToast.getInstance().show("权限设置失败");
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
            }
        });
    }

    private void checkFinish(boolean enable) {
        mToolbar.setChildEnable(enable);
    }

    @Override
    public void isOpen(View view, boolean open, @IdRes int resId) {
        // Each switch change enables saving and records the new state; nothing is sent until the
        // toolbar action.
        switch (resId) {
            case R.id.permission_set_publish:
                // 允许发布到相册
                checkFinish(true);
                isPublish = open;
                break;
            case R.id.permission_set_import:
                // 允许导入到手机相册
                checkFinish(true);
                isImport = open;
                break;
            case R.id.permission_set_share:
                // 允许外部分享
                checkFinish(true);
                isShare = open;
                break;
        }
    }
}
