/*
 * A singleton that sends four invitation requests through PersonalBusNetHelper: cancel, send,
 * repeat, and query invite type. Each request reports through an InviteListener, using
 * inviteSuccess with a payload or inviteFailed with a code. In most paths -1 means a network error
 * or an unparsable body, -2 a non-200 HTTP status or empty body, and other codes are passed
 * through from the server. A cancel also deletes the member locally and notifies FamilyManager's
 * update listeners, and a send triggers a full family refresh.
 */
package com.elnenor.kidscamera.personal_center.data.task;

import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.bean.InviteSuccessBean;
import com.elnenor.kidscamera.personal_center.bean.InviteTypeBean;
import com.elnenor.kidscamera.personal_center.data.database.MemberHelper;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InviteTask {

    private static final String TAG = "UpdateInfoTask";
    /**
     * volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile InviteTask instance;

    public static InviteTask getInstance() {

        if (instance == null) {
            synchronized (InviteTask.class) {
                if (instance == null) {
                    instance = new InviteTask();
                }
            }
        }
        return instance;
    }

    private InviteTask() {

    }


    /**
     * params is built by the caller; memberId is used only for the local deletion and the listener
     * notification.
     */
    public void cancelInviteMember(final long memberId, String params, final InviteListener inviteListener) {
        PersonalBusNetHelper.getInstance().postInviteCancel(params, new NetWorkCallBack<String>() {

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                 // The body is parsed as a raw JSON string; a missing "data" or "code" key throws
                 // JSONException, which is reported as inviteFailed(-1).
                 String  inviteSuccessBean = response.body();
                if (response.code() == 200) {
                    try {
                            JSONObject jsonObject = new JSONObject(inviteSuccessBean);
                            boolean data = jsonObject.getBoolean("data");
                            // When data is false or code is not 200, neither callback is called.
                            if ((data)&&(jsonObject.getInt("code") == 200)) {
                                AppToast.getInstance().show("邀请已撤销");
                                List<OnUpdateListener> onUpdateListenerList = FamilyManager.getInstance().getOnUpdateListenerList();
                                // The local member row is deleted only when FamilyManager has a
                                // listener list.
                                if (onUpdateListenerList != null) {
                                    MemberHelper.getInstance().deleteByMemberId(memberId);
                                    for (OnUpdateListener onUpdateListener : onUpdateListenerList) {
                                        // Event 4 carries the member id narrowed to int.
                                        onUpdateListener.onUpdate(4, (int) memberId); //通知去主页刷新邀请
                                    }
                                }
                                if (inviteListener != null) {
                                    inviteListener.inviteSuccess(null);
                                }
                            }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (inviteListener != null) {
                            inviteListener.inviteFailed(-1);
                        }
                    }
                } else {
                    if (inviteListener != null) {
                        inviteListener.inviteFailed(-1);
                    }
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                if (inviteListener != null) {
                    inviteListener.inviteFailed(-1);
                }
                // The toast is shown only for the exact message "网络异常"; the listener gets -1 for
                // any error.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * 发送邀请码给对方
     */
    public void sendInviteMember(String param, final InviteListener inviteListener) {
        PersonalBusNetHelper.getInstance().postSendInvite(param, new NetWorkCallBack<InviteSuccessBean>() {
            @Override
            public void onSuccess(Call<InviteSuccessBean> call, Response<InviteSuccessBean> response) {
                InviteSuccessBean inviteSuccessBean = response.body();
                // A 200 status with a body and a server code of 200 is a success; any other server
                // code is passed to inviteFailed; a bad status or a null body gives -2.
                if (response.code() == 200 && inviteSuccessBean != null) {
                    if (inviteSuccessBean.getCode() == 200) {
                        //邀请成功，刷新家庭成员信息
                        UpdateInfoTask.getInstance().updateAllFamilyInfoByRefresh(UserManager.getInstance().getUserId(), null);
                        if(inviteListener != null){
                            inviteListener.inviteSuccess(inviteSuccessBean.getData());
                        }
                    } else {
                        if (inviteListener != null) {
                            inviteListener.inviteFailed(inviteSuccessBean.getCode());
                        }
                    }
                } else {
                    if (inviteListener != null) {
                        inviteListener.inviteFailed(-2);
                    }
                }
            }

            @Override
            public void onError(Call<InviteSuccessBean> call, Throwable t) {
                if (inviteListener != null) {
                    inviteListener.inviteFailed(-1);
                }
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * 重新邀请身份
     */
    public void repeatInvite(String param, final InviteListener inviteListener) {
        PersonalBusNetHelper.getInstance().postRepeatInvite(param, new NetWorkCallBack<InviteSuccessBean>() {
            @Override
            public void onSuccess(Call<InviteSuccessBean> call, Response<InviteSuccessBean> response) {
                InviteSuccessBean inviteSuccessBean = response.body();
                // Unlike sendInviteMember, a non-200 status or a null body calls neither callback,
                // and no refresh follows a success.
                if (response.code() == 200 && inviteSuccessBean != null) {
                    if (inviteSuccessBean.getCode() == 200) {
                        if (inviteListener != null) {
                            inviteListener.inviteSuccess(inviteSuccessBean.getData());
                        }
                    } else {
                        if (inviteListener != null) {
                            inviteListener.inviteFailed(inviteSuccessBean.getCode());
                        }
                    }
                }
            }

            @Override
            public void onError(Call<InviteSuccessBean> call, Throwable t) {
                if (inviteListener != null) {
                    inviteListener.inviteFailed(-1);
                }
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }


    /**
     * @param familyId 家庭ID
     * @param invitedRole  邀请身份
     */
    public void getInviteType(int familyId,int invitedRole,final  InviteListener listener) {
        // MyComparator sets the key order of the map that is turned into JSON and wrapped by
        // RequestParams.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("familyId", familyId);
        // USER_USERID is filled by UserManager.updateValue and is 0 after logout.
        map.put("userId", KidsUser.USER_USERID);
        map.put("invitedRole", invitedRole);
        JSONObject json = new JSONObject(map);
        String param = RequestParams.requestWithParams(json);

        PersonalBusNetHelper.getInstance().postInviteType(param, new NetWorkCallBack<InviteTypeBean>() {

            @Override
            public void onSuccess(Call<InviteTypeBean> call, Response<InviteTypeBean>  response) {
                InviteTypeBean inviteTypeBean = response.body();
                // A success whose data holds inviteInfo gives inviteSuccess(data); a success
                // without it gives inviteFailed(0); other responses fall through to the 160209
                // check.
                if ((response.code() == 200) && (inviteTypeBean != null) && (inviteTypeBean.isSuccess())) {
                    InviteTypeBean.DataBean data = inviteTypeBean.getData();
                    if ((data != null) && (data.getInviteInfo() != null)) {
                        if (listener != null) {
                            listener.inviteSuccess(data);
                        }
                    } else {
                        if (listener != null) {
                            listener.inviteFailed(0);
                        }
                    }
                } else if ((response.code() == 200) && (inviteTypeBean != null) &&  (inviteTypeBean.getCode() == 160209)) {
                    if (listener != null) {
                        // Here the payload is an Integer rather than a DataBean, so listeners must
                        // check its type; any other response calls no callback.
                        listener.inviteSuccess(inviteTypeBean.getCode());
                    }

                }
            }

            @Override
            public void onError(Call<InviteTypeBean> call, Throwable t) {
                // Unlike the other methods, only the "网络异常" message maps to -1, and every other
                // error is reported as 0.
                if ("网络异常".equals(t.getMessage())) {
                    if (listener != null) {
                        listener.inviteFailed(-1);
                    }
                } else{
                    if (listener != null) {
                        listener.inviteFailed(0);
                    }
                }
            }
        });
    }

    /**
     * The inviteSuccess payload is null for a cancel, the server's data for send and repeat, and
     * either a DataBean or an Integer code for getInviteType.
     */
    public interface InviteListener {

        void inviteSuccess(Object data);

        void inviteFailed(int code);
    }

}
