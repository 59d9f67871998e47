/*
 * Turns application-level result codes from server responses into user-facing messages and, for a
 * set of token codes, starts a token refresh as a side effect. turnCode2Error returns either a
 * message to show or the sentinel string that BaseNetHelper treats as "no toast", and unknown
 * codes also get that sentinel. refreshToken asks LoginTask for new tokens. On success it writes
 * them into the current user and saves that user; on failure it logs the user out and shows a
 * dialog that leads back to MainActivity.
 */
package com.elnenor.kidscamera.http;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.bean.RefreshTokenBean;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.data.bean.UserBean;
import com.elnenor.kidscamera.personal_center.data.database.UserHelper;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;

import frame.insert.TokenInsertManager;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;

public class NetWorkBaseCode {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static NetWorkBaseCode instance;

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static NetWorkBaseCode getInstance() {
        if (instance == null)
            synchronized (NetWorkBaseCode.class) {
                if (instance == null) {
                    instance = new NetWorkBaseCode();
                }
            }
        return instance;
    }

    /**
     * Not a pure lookup, because the token cases also call refreshToken, so each call with one of
     * those codes starts another refresh request. Codes are matched by exact value, and grouped
     * labels fall through to one shared assignment.
     */
    public String turnCode2Error(int code) {
        String errorCode = "";
        switch (code) {
            case 55005:
                errorCode = "输入密码有误，请重新输入";
                break;
            case 55001:
            case 55002:
            case 50009:
            case 55511:
            case 50217:
            case 55513:
                errorCode = "登录失败";
                break;
            case 55003:
            case 55004:
            case 50205:
                errorCode = "用户不存在";
                break;
            case 55033:
                errorCode = "手机号已注册";
                break;
            case 55951:
            case 55952:
            case 55953:
            case 55954:
            case 50801:
            case 50802:
                // token invalid: the message is not shown, a refresh is attempted instead
                errorCode = "自定义错误码";
                // The refresh result comes back later through LoginTask's listener, not through
                // this method's return value, which is already the sentinel.
                refreshToken();
                break;

            case 55036:
                errorCode = "你输入的密保答案错误";
                break;

            case 55037:
                errorCode = "您输入的密保答案错误 还有最后一次机会哦";
                break;

            case 55038:
                errorCode = "您输入的密保答案错误";
                break;

            // These four codes share one message, so 151003 returns exactly the same text as
            // 151001.
            case 151001:
            case 151002:
            case 151003:
            case 151004:
                errorCode = "您已点赞";
                break;

            case 160200:
                errorCode = "请勿重复邀请";
                break;

            case 101:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：101";
                break;

            case 100:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：100";
                break;

            case 300:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：300";
                break;

            case 301:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：301";
                break;

            case 152001:
            case 152002:
            case 152003:
            case 152004:
                errorCode = "您的相册空间已满";
                break;

            case 153001:
                errorCode = "您的相册空间已满";
                break;

            case 155001:
                errorCode = "您的相册空间已满";
                break;

            case -50099:
                errorCode = "系统错误";
                break;

            case 154001:
                errorCode = "评论失败";
                break;

            case 154002:
            case 154004:
                errorCode = "点赞失败";
                break;

            case 154003:
                errorCode = "取消点赞失败";
                break;

            case 154005:
            case 154007:
            case 154008:
            case 154009:
            case 154010:
                errorCode = "删除失败";
                break;

            case 154006:
                errorCode = "分享失败";
                break;

            case 187:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：187";
                break;

            case 186:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：186";
                break;

            case 230:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：230";
                break;

            case 154011:
                errorCode = "系统错误";
                break;

            case 501:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：501";
                break;

            case 502:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：502";
                break;

            case 155002:
            case 155003:
            case 155004:
            case 155005:
            case 155006:
            case 155007:
            case 155008:
            case 155009:
            case 155010:
                errorCode = "嘤嘤嘤，系统出错了";
                break;

            case 500:
                errorCode = "嘤嘤嘤，系统出错了，错误代码：500";
                break;

            case 155012:
                break;

            case 155011:
                errorCode = "标签添加未成功";
                break;

            case 155102:
            case 155103:
            case 156001:
            case 156002:
            case 156003:
                errorCode = "当前不能添加，换一个试试吧";
                break;

            case 55503:
                errorCode = "验证码发送次数超过上限";
                break;

            case 55504:
                errorCode = "请稍后重新获取验证码";
                break;

            case 55512:
                errorCode = "验证码错误";
                break;

            case 55506:
                errorCode = "验证码发送失败，请稍后重试!";
                break;

            case 55507:
                errorCode = "验证码发送已达上限";
                break;
            case 55526:
                errorCode = "操作失败";
                break;

            case 55525:
                errorCode = "新的密码格式错误";
                break;

            // This block of 30xxx codes all return one generic message, while the 30002 group
            // below has its own.
            case 30304:
            case 30001:
            case 30504:
            case 30400:
            case 30505:
            case 30008:
            case 30700:
            case 30301:
            case 30500:
            case 30014:
            case 30305:
            case 30401:
            case 30019:
            case 30303:
            case 30302:
            case 30004:
                errorCode = "嘤嘤嘤，系统出错了";
                break;

            case 30002:
            case 30005:
            case 30003:
            case 30007:
                errorCode = "支付失败";
                break;

            case 30402:
            case 30502:
            case 30501:
                errorCode = "稍后重试";
                break;

            case 30308:
            case 30309:
            case 30307:
                errorCode = "订单异常";
                break;

            case 160201:
                errorCode = "尚无密保问题，请使用账号登录";
                break;

            case 160202:
                errorCode = "尚无密保问题，请使用账号登录";
                break;

            case 160212:
            case 160208:
                errorCode = "您输入的手机号码不一致，请核对后再试试";
                break;

            case 160222:
                errorCode = "接受邀请失败，请联系邀请人撤销并重新邀请";
                break;

            case 160220:
                errorCode = "您的操作太频繁了哦，请稍后再试";
                break;

            case 160219:
                errorCode = "该角色已被邀请，请勿重复邀请";
                break;

            case 160218:
                errorCode = "您邀请的用户加入的家庭已达上限，换个人邀请吧";
                break;

            case 160217:
                errorCode = "您邀请的用户已经是其他家庭的爸爸&妈妈了，换个人邀请吧";
                break;

            case 160216:
                errorCode = "该用户已被邀请，请勿重复邀请";
                break;

            case 160215:
            case 160213:
            case 160204:
                errorCode = "邀请失败";
                break;

            case 160214:
                errorCode = "该家庭不存在";
                break;

            case 160211:
                errorCode = "邀请已失效，请联系邀请者撤销邀请并重新邀请";
                break;

            case 160210:
                errorCode = "当前页面已失效，请重新打开链接";
                break;

            case 160209:
                // The same sentinel as the token cases but with no refresh call, so 160209
                // produces no toast and no side effect.
                errorCode = "自定义错误码";
                break;

            case 160203:
                errorCode = "您输入的答案有误，请重新输入";
                break;

            case 160207:
                errorCode = "密保问题失效，请联系你的家人帮你激活密保问题";
                break;

            case 160206:
                errorCode = "邀请已过期，请联系邀请者重新邀请";
                break;

            case 160205:
                errorCode = "已提交，请勿重复点击";
                break;

            case 160223:
                errorCode = "您已经是某个家庭的成员了，无法创建新的家庭";
                break;

            case 160224:
                errorCode = "今日已签到";
                break;

            // Any code not listed becomes the sentinel, including the 0 that comes from a body
            // without a code field. For example, 99999 returns it and BaseNetHelper shows nothing.
            default:
                errorCode = "自定义错误码";
                break;

        }
        return errorCode;
    }


    /**
     * Static, so turnCode2Error can call it without an instance. Its outcome is delivered only
     * through the listener callbacks, which either update shared user state or show a dialog.
     */
    private static void refreshToken() {
        LoginTask.getInstance().refreshToken(new LoginTask.OnRefreshTokenListener() {
            @Override
            public void success(RefreshTokenBean.DataBean bean) {
                // Every field of the refreshed token data is copied onto the current user object
                // before it is saved, so the saved record carries the new tokens and expiry time.
                UserBean userBean = UserManager.getInstance().getCurrentUserBean();
                userBean.setUserId(bean.getUserId());
                userBean.setAccessToken(bean.getAccessToken());
                userBean.setRefreshToken(bean.getRefreshToken());
                userBean.setExpireTime(bean.getExpireTime());
                userBean.setAppId(bean.getAppId());
                userBean.setAddTime(bean.getAddTime());
                userBean.setUpdateTime(bean.getUpdateTime());
                // The record is saved before UserManager.updateUser is called with the same user
                // id.
                UserHelper.getInstance().insertOrUpdate(userBean);
                UserManager.getInstance().updateUser(userBean.getUserId());
            }

            @Override
            public void failed(int code) {
                // The dialog needs an activity, so the work is registered as a listener on
                // TokenInsertManager and runs with whatever activity that manager passes to it.
                TokenInsertManager.getInstance().setListener(activity -> {
                    // Login state is cleared before the dialog is built, so the user counts as
                    // logged out even if the dialog is never tapped.
                    UserManager.getInstance().setLogin(false);
                    View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.user_info_invalid, null, false);
                    // Taps outside don't close the dialog and its button row is hidden, so the
                    // inflated text view is the only way to dismiss it.
                    KidsCustomDialog outLogin = new KidsCustomDialog.Builder(activity)
                            .setContentView(view)
                            .isCancelOutSide(false)
                            .isBtnLayoutGone(true)
                            .build();
                    AlphaTextView outLoginText = (AlphaTextView) view.findViewById(R.id.user_info_invalid);
                    outLoginText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            outLogin.dismiss();
                            // The intent is started from the application context, which has no
                            // task of its own, so FLAG_ACTIVITY_NEW_TASK is added.
                            Intent intent = new Intent(KidsApplication.mApplication, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            KidsApplication.mApplication.startActivity(intent);
                        }
                    });
                    outLogin.show();
                });
                // Called only after the listener is set, so the listener is in place when the
                // activity is requested.
                TokenInsertManager.getInstance().giveMeActivity();
            }
        });
    }


    private OnTokenInvalidListener listener;

    public void setListener(OnTokenInvalidListener listener) {
        this.listener = listener;
    }

    public interface OnTokenInvalidListener {
        void tokenRefresh();
    }
}
