/*
 * Keeps the signed-in user's state in memory: the login flag, user id, the UserBean read through
 * UserHelper, and a cached current family id. init restores that state from PersonConfig and the
 * database, then requests fresh user info and hands the result to LoginTask and the sensor
 * profile. updateUser switches to a new id and registers the push tag; setLogin(false) clears the
 * persisted id, the in-memory user and the alias. updateValue copies userBean into the static
 * KidsUser fields, so it runs after every change of userBean. Each setLogin call is passed on to
 * the registered OnLoginListeners.
 */
package com.elnenor.kidscamera.personal_center.data.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.login.bean.KidsUserBean;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.main.manager.UpdateAliaTagManager;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.personal_center.config.PersonConfig;
import com.elnenor.kidscamera.personal_center.data.bean.UserBean;
import com.elnenor.kidscamera.personal_center.data.database.UserHelper;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 用户信息管理
 * 1，管理当前用户对象
 * 2，管理用户登录状态
 * <p>
 * <p>
 * 默认的初始化调用
 * 1，通过 isLogin 方法，查看用户当前登录状态，|返回 |0 （未登录）|
 * 如果已登陆 |初始化用户信息
 */
public class UserManager {

    /**
     * Created lazily by getInstance with double-checked locking.
     */
    private static UserManager instance;
    /**
     * Stays null until the first addLoginListener call, which is why setLogin and
     * removeLoginListener check it for null.
     */
    public List<OnLoginListener> loginListenerList;
    private boolean isLogin;
    private UserBean userBean;
    private long userId;
    /**
     * A value of 0 means not cached, and getCurrentFamilyId then reads the database.
     */
    private int currentFamilyId;

    public static UserManager getInstance() {

        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private UserManager() {

    }

    /**
     * 初始化用户相关的信息，主要处理登录后的操作
     * 1，判断当前是否登录
     * 2，如果已登录，去数据库中查找对应 id 的 用户
     */
    public void init() {

        isLogin = PersonConfig.getInstance().isLogin();
        if (isLogin) {
            userId = PersonConfig.getInstance().getUserId();

            // When the database has no row for the stored id, userBean stays null and the else
            // branch logs out, which resets the persisted id and the KidsUser fields.
            userBean = UserHelper.getInstance().findByUserId(userId);
            //sdk没有用户信息  以前保存的用户信息需要清空，否则判断有误
            if (userBean != null) {
                // KidsUser is filled from the stored bean before the request is sent, so the
                // cached token is usable while it is in flight.
                updateValue();

                currentFamilyId = userBean.getCurrentFamilyId();
                final String param = RequestParam.getUserInfoParam(userId, userBean.getAccessToken());

                HttpRequest.getInstance().postRequest(LoginConstant.GET_USER_INFO_URL, param, new CallbackListener() {
                    @Override
                    public void success(JSONObject response, String body) {
                        // The response can arrive after setLogin(false) has nulled userBean; in
                        // that case it is dropped.
                        if (userBean == null) {
                            return;
                        }
                        // Token, app id and time fields are taken from the stored bean, so the
                        // record given to LoginTask keeps them whatever the response holds.
                        KidsUserBean bean = new Gson().fromJson(response.toString(), KidsUserBean.class);

                        bean.setAccessToken(userBean.getAccessToken());
                        bean.setRefreshToken(userBean.getRefreshToken());
                        bean.setExpireTime(userBean.getExpireTime());
                        bean.setAppId(userBean.getAppId());
                        bean.setAddTime(userBean.getAddTime());
                        bean.setUpdateTime(userBean.getUpdateTime());

                        //存储用户信息
                        LoginTask.getInstance().setNewUserInfo(bean);

                        // Profile values come from userBean as loaded at init, not from the
                        // freshly parsed bean.
                        Map<String, Object> userProFill = new HashMap<>();
                        userProFill.put("userid", String.valueOf(userBean.getUserId()));
                        userProFill.put("sex", String.valueOf(userBean.getUserSex()));
                        userProFill.put("year", String.valueOf(userBean.getBirthdayYear()));
                        userProFill.put("phone", String.valueOf(userBean.getPhoneNumber()));
                        userProFill.put("$utm_source", MY_CHANNEL_NAME(KidsApplication.mApplication));

                        // getRegTime is treated as seconds and scaled to milliseconds, e.g. 1500
                        // becomes 1500000 before formatting.
                        userProFill.put("register_time", myTime(userBean.getRegTime() * 1000L));

                        userProFill.put("last_active", System.currentTimeMillis());//最后一次活跃时间
                        SensorStatisticsUtils.postSensorProfile(userProFill);

                    }

                    // On failure the in-memory state loaded above is left as it is.
                    @Override
                    public void failure(int code, String message, String body) {

                    }
                }, null);
            } else {
                setLogin(false);
            }
        }


    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss.SSS" in the device's default time zone.
     */
    private String myTime(long dateLong) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        return df.format(new Date(dateLong));
    }

    /**
     * Returns the MY_CHANNEL_NAME meta-data value, "poco" when that key is missing, and "" when
     * the application info lookup fails.
     */
    private String MY_CHANNEL_NAME(Context context) {
        ApplicationInfo info = null;
        String channel = "";
        try {
            info = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            channel = info.metaData.getString("MY_CHANNEL_NAME", "poco");
        }
        Log.i("MY_CHANNEL_NAME", "MY_CHANNEL_NAME: ==" + channel);
        return channel;
    }

    /**
     * Resets currentFamilyId to 0 so the next getCurrentFamilyId reads the new user's row; isLogin
     * is not changed here.
     */
    public void updateUser(long userId) {
        this.userId = userId;
        currentFamilyId = 0;
        PersonConfig.getInstance().setUserId(userId);
        userBean = UserHelper.getInstance().findByUserId(userId);
        updateValue();

        // 保存 JPush 别名
        setJPushAliasTag(userId);

        //保存神策用户id
        SensorStatisticsUtils.postSensorLogin(String.valueOf(userId));
    }

    /**
     * PersonConfig is written only when the flag changes, but the field is always set and the
     * listeners are called on every call, even when nothing changed.
     */
    public void setLogin(boolean login) {
        if (isLogin != login) {
            PersonConfig.getInstance().setIsLogin(login);
        }

        this.isLogin = login;
        if (!login) {
            //0未登录
            PersonConfig.getInstance().setUserId(0);
            // Nulls userBean and, through updateValue, clears every KidsUser field; the userId
            // field keeps its old value.
            destroyUserInfo();

            // 清除 JPush 别名
            clearAlias();

            SensorStatisticsUtils.postSensorLogout();//退出登录属性清空
        }

        if (loginListenerList != null) {
            for (OnLoginListener loginListener : loginListenerList) {
                loginListener.onLogin(login);
            }
        }
    }

    /**
     * 保存 JPush 别名
     * 1，生成请求参数
     * 2，往服务器添加 alia 与 tag 的关系
     */
    private void setJPushAliasTag(long userId) {
        // Both callbacks are empty, so the result of the tag update is ignored.
        UpdateAliaTagManager.getInstance().setOnUpdateAliaListener(new UpdateAliaTagManager.OnUpdateAliaListener() {
            @Override
            public void onUpdateSuccess() {

            }

            @Override
            public void onUpdateFailure() {

            }
        });

        // Sends this device's JPush registration id together with the user id.
        UpdateAliaTagManager.getInstance().updateUserTag(SocialRequestParams.getUpdateTagParams(JPushInterface.getRegistrationID(KidsApplication.mApplication), userId));
    }


    /**
     * 清除 JPush 别名
     */
    private void clearAlias() {
        UpdateAliaTagManager.getInstance().setOnClearAliaListener(new UpdateAliaTagManager.OnClearAliaListener() {
            @Override
            public void onClearSuccess() {

            }

            @Override
            public void onClearFailure() {

            }
        });

        UpdateAliaTagManager.getInstance().clearAliaTag(SocialRequestParams.getClearTagParams(JPushInterface.getRegistrationID(KidsApplication.mApplication)));
    }

    private void destroyUserInfo() {
        userBean = null;
        currentFamilyId = 0;
        updateValue();
    }

    public UserBean getCurrentUserBean() {
        return this.userBean;
    }

    /**
     * Example: with currentFamilyId 0 and a database row holding family 7, this returns 7 without
     * caching it; it returns 0 when there is no row.
     */
    public int getCurrentFamilyId() {
        int id;
        if (currentFamilyId == 0) {
            UserBean user = UserHelper.getInstance().findByUserId(userId);
            if (user == null) {
                id = 0;
            } else {
                id = user.getCurrentFamilyId();
            }
        } else {
            id = currentFamilyId;
        }
        return id;
    }

    /**
     * 更新当前使用的家庭 id
     */
    public void updateCurrentFamily(int id) {
        // Does nothing when no user is loaded; otherwise it updates the bean, the cache and the
        // database row together.
        if (userBean != null) {
            userBean.setCurrentFamilyId(id);
            currentFamilyId = id;
            UserHelper.getInstance().updateCurrentFamilyId(userBean);
        }
    }

    public long getUserId() {
        return userId;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * 更新 KidsUser 里保存的用户信息
     */
    public void updateValue() {
        // With no user, all ten KidsUser fields are reset to null or 0.
        if (userBean == null) {
            KidsUser.ACCESSTOKEN = null;
            KidsUser.USER_USERID = 0;
            KidsUser.USER_ADDTIME = 0;
            KidsUser.USER_APPID = 0;
            KidsUser.USER_EXPIRETIME = 0;
            KidsUser.USER_REFRESHTOKEN = null;
            KidsUser.USER_UPDATATIME = 0;
            KidsUser.USER_PHONE_NUM = null;
            KidsUser.USER_NAME = null;
            KidsUser.USER_ICON = null;
        } else {
            KidsUser.ACCESSTOKEN = userBean.getAccessToken();
            KidsUser.USER_USERID = userBean.getUserId();
            KidsUser.USER_ADDTIME = userBean.getAddTime();
            KidsUser.USER_APPID = userBean.getAppId();
            KidsUser.USER_EXPIRETIME = userBean.getExpireTime();
            KidsUser.USER_REFRESHTOKEN = userBean.getRefreshToken();
            KidsUser.USER_UPDATATIME = userBean.getUpdateTime();
            KidsUser.USER_PHONE_NUM = userBean.getPhoneNumber();
            KidsUser.USER_NAME = userBean.getUserName();
            KidsUser.USER_ICON = userBean.getUserIcon();
        }
    }

    public void addLoginListener(OnLoginListener loginListener) {
        if (loginListenerList == null) {
            loginListenerList = new ArrayList<>();
        }

        // A listener that is already present, judged by equals, is not added a second time.
        if (!loginListenerList.contains(loginListener)) {
            loginListenerList.add(loginListener);
        }
    }

    public void removeLoginListener(OnLoginListener loginListener) {
        if (loginListenerList != null) {
            loginListenerList.remove(loginListener);
        }
    }

    public interface OnLoginListener {

        void onLogin(boolean isLogin);
    }

}
