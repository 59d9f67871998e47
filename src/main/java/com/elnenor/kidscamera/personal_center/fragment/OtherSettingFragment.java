/*
 * Shows the extra settings for one family member: reactivating that member's password question,
 * removing the member from the family, and opening the per-member permission screen. On creation
 * it reads the member bean from the arguments and hides the delete row for an admin. It also asks
 * the server whether the password question can be reactivated, and the answer decides whether the
 * activate button is enabled. Clicks open confirmation dialogs that are built on first use and
 * kept in fields. Confirming sends a network request whose callback updates the label, shows a
 * toast, or finishes the host activity.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.alibaba.fastjson.JSONObject;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.KidsCustomDialog;
import frame.view.KidsToolBar;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 其他设置界面
 */

public class OtherSettingFragment extends BaseFragment {

    public static final String TAG = OtherSettingFragment.class.getSimpleName();
    @BindView(R.id.other_setting_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.other_setting_active)
    TextView mActive;
    @BindView(R.id.other_setting_delete)
    KidsSettingLayout mDelete;
    @BindView(R.id.other_setting_delete_line)
    View deleteLine;

    /**
     * Member being edited, taken from the "remarkfamilymemberbean" argument. Every request here
     * reads its ids, so it must be set before any network call.
     */
    private MemberBean memberBean;
    /**
     * Dialogs are created on first use and kept, so later clicks show the same instance.
     */
    private KidsCustomDialog deleteDialog;
    private KidsCustomDialog reActiveDialog;
    private KidsCustomDialog saveContentDialog;
    private long selfMemberId;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before getArgs toggles the delete row, and getArgs
        // must fill memberBean before getPasswordQuestion reads its user id.
        View view = inflater.inflate(R.layout.personal_fragment_other_setting, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        getArgs();
        getPasswordQuestion();
        initListener();
    }

    private void getArgs() {
        // The arguments bundle must exist and hold a MemberBean under "remarkfamilymemberbean";
        // neither is checked before use.
        Bundle bundle = getArguments();
        memberBean = (MemberBean) bundle.getSerializable("remarkfamilymemberbean");
        selfMemberId = bundle.getLong("familyMemberId");
        // Only admin == 1 hides the delete row and its divider. A null or any other admin value
        // keeps them visible; for example, admin 0 shows delete.
        if (memberBean.getAdmin() != null && memberBean.getAdmin() == 1) {
            mDelete.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        } else {
            mDelete.setVisibility(View.VISIBLE);
            deleteLine.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        mToolbar.setBack(new KidsToolBar.OnChildBackListener() {
            @Override
            public void back() {
                backFragment();
            }
        });
    }

    /**
     * One ButterKnife click handler serves three views and dispatches by view id.
     */
    @OnClick({R.id.other_setting_active, R.id.other_setting_delete, R.id.other_setting_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_setting_active:
                initReActiveDialog();
                break;
            case R.id.other_setting_delete:
                initDeleteDialog();
                break;
            case R.id.other_setting_permission:
                // PermissionFragment takes the same member argument.
                PermissionFragment permission = new PermissionFragment();
                permission.setArguments(getArguments());
                goToFragment(R.id.frame_other_edit_container, permission, 6661, PermissionFragment.TAG);
                break;
        }
    }

    private void initReActiveDialog() {
        if (reActiveDialog == null) {
            // Confirming sends the reactivation request. The dialog is not dismissed here but in
            // repeatActive's callbacks.
            reActiveDialog = new KidsCustomDialog.Builder(mContext).setMessage("是否激活该用户的口令问题?")
                    .setConfirmListener("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            repeatActive();
                        }
                    }).setCancelListener("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reActiveDialog.dismiss();
                        }
                    }).build();
        }
        reActiveDialog.show();
    }

    private void initDeleteDialog() {
        if (deleteDialog == null) {
            // Confirming deletes with delPhoto 1. The dialog stays up while the request runs, and
            // the success callback dismisses it.
            deleteDialog = new KidsCustomDialog.Builder(mContext).setMessage("确定在家庭中删除该用户吗?")
                    .setCancelListener("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteMember(1);
                        }
                    })
                    .build();
        }
        deleteDialog.show();
    }

    private void initSaveContentDialog() {
        if (saveContentDialog == null) {
            saveContentDialog = new KidsCustomDialog.Builder(mContext).setMessage("是否保留删除用户\n所发在家庭相册中的内容?")
                    .setCancelListener("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveContentDialog.dismiss();
                            deleteMember(1);
                        }
                    })
                    .setConfirmListener("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveContentDialog.dismiss();
                            deleteMember(2);
                        }
                    })
                    .build();
        }
        saveContentDialog.show();
    }

    private void deleteMember(int delPhoto) {
        // Request body holds the member id, family id, delete-photo flag and current user id. The
        // keys are ordered by MyComparator, and RequestParams adds the user id when wrapping the
        // body.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("id", memberBean.getMemberId());
        map.put("familyId",memberBean.getFamilyId());
        map.put("delPhoto", delPhoto);
        map.put("userId", KidsUser.USER_USERID);
        JSONObject json = new JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(json);
        // Loading indicator covers the request; both callbacks dismiss it.
        showLoading();
        UpdateInfoTask.getInstance().deleteMember(memberBean.getMemberId(), params, new UpdateInfoTask.OnUpdateTaskListener() {
            @Override
            public void success() {
                dismissLoading();
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                // Finishing is posted 400 ms later on the application handler rather than done at
                // once. mContext must be a BaseActivity for the cast to succeed.
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) mContext).exitFinish();
                    }
                }, 400);
            }

            @Override
            public void failed() {
                dismissLoading();
                // On failure the screen and the delete dialog stay as they were, and only a toast
                // is shown.
                AppToast.getInstance().show("删除成员失败");
            }
        });
    }

    private void getPasswordQuestion() {
        // Button starts disabled and is enabled only by a positive server reply. A slow, failed or
        // unparsable reply therefore leaves it disabled.
        checkActiveBtn(false);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("invitedUserId", String.valueOf(memberBean.getMemberUserId()));
        org.json.JSONObject json = new org.json.JSONObject(hashMap);
        String params = RequestParams.requestWithParams(json);
        PersonalBusNetHelper.getInstance().postIsPasswordInvalid(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String body = response.body();
                if (response.code() == 200 && body != null) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(body);
                        // Enabled only when success is true, data is true and code is 200; for
                        // example, success true, data true, code 500 disables it. A missing key
                        // throws JSONException, which is only logged, so the button keeps its
                        // earlier disabled state.
                        if (json.getBoolean("success")) {
                            if (json.getBoolean("data")) {
                                if (json.getInt("code") == 200) {
                                    checkActiveBtn(true);
                                } else {
                                    checkActiveBtn(false);
                                }
                            } else {
                                checkActiveBtn(false);
                            }
                        } else {
                            checkActiveBtn(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    checkActiveBtn(false);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                checkActiveBtn(false);
            }
        });
    }

    private void repeatActive() {
        // This request uses a plain natural-order TreeMap, and RequestParams wraps the body with
        // its outside-token variant.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("invitedFamilyMemberId", memberBean.getMemberId());
        treeMap.put("invitedUserId", memberBean.getMemberUserId());
        JSONObject json = new JSONObject(treeMap);
        String params = RequestParams.requestWithFastJsonOutSideToken(json);
        showLoading();
        PersonalBusNetHelper.getInstance().postRepeatActiveQuestion(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissLoading();
                // reActiveDialog is non-null here because this request is only sent from that
                // dialog's confirm button.
                reActiveDialog.dismiss();
                String body = response.body();
                if (response.code() == 200 && body != null) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(body);
                        // The success toast and label change need code 200, data equal to "1" and
                        // success true. Any other body returned with HTTP 200 ends without a
                        // toast, and a missing key throws and is only logged.
                        if (json.getInt("code") == 200 && json.getString("data").equals("1")) {
                            if (json.getBoolean("success")) {
                                AppToast.getInstance().show("口令问题已激活");
                                // After activation the label shows the activated text and the
                                // button is disabled again, so the request can't be sent twice
                                // from this screen.
                                mActive.setText("已激活");
                                checkActiveBtn(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AppToast.getInstance().show("口令问题激活失败");
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                dismissLoading();
                reActiveDialog.dismiss();
                AppToast.getInstance().show("口令问题激活失败");
            }
        });
    }

    private void checkActiveBtn(boolean enable) {
        // Disabled state is shown at 20% opacity. Setting clickable to false also stops the click
        // handler for this view.
        mActive.setAlpha(enable ? 1.0f : 0.2f);
        mActive.setClickable(enable);
    }
}
