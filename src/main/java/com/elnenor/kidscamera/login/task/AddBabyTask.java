/*
 * Sends a request to create a child profile and reports the outcome to a listener the caller
 * supplies. addBaby puts the child's fields into a sorted map. requestParams wraps that map in a
 * signed envelope with app and session fields read from KidsUser and Key, and the result is posted
 * through LoginBusNetHelper. On a confirmed success, a family-data refresh is started through
 * UpdateInfoTask before the listener hears success; every other outcome ends in failed(). The
 * class is a lazily created singleton.
 */
package com.elnenor.kidscamera.login.task;

import android.text.TextUtils;

import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.AddBabyBean;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.login.loginnethelper.LoginBusNetHelper;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class AddBabyTask
{
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile AddBabyTask instance;

    public static AddBabyTask getInstance()
    {
        if (instance == null)
        {
            synchronized (AddBabyTask.class)
            {
                if (instance == null)
                {
                    instance = new AddBabyTask();
                }
            }
        }
        return instance;
    }

    private AddBabyTask()
    {

    }

    //新增儿童
    public void addBaby(long familyId, final String babyName, final int picYear, final int picMonth, final int picDay,
                        String picUrl, final int role, final int sex, final AddBabyListener listener)
    {
        // Entries are ordered by MyComparator rather than by natural key order, and that map backs
        // the JSON built below.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        // A familyId of -1 means no family: the field is left out of the request rather than sent
        // as -1.
        if (familyId != -1)
        {
            map.put("familyId", familyId);
        }
        map.put("nickname", babyName);
        map.put("birthdayYear", picYear);
        map.put("birthdayMonth", picMonth);
        map.put("birthdayDay", picDay);
        map.put("userIcon", picUrl);
        map.put("role", role);
        map.put("sex", sex);
        // The user id comes from the static KidsUser session field, not from an argument, so it
        // must already hold the current user.
        map.put("userId", KidsUser.USER_USERID);
        JSONObject json = new JSONObject(map);
        String params = requestParams(json);
        LoginBusNetHelper.getInstance().postAddBabyInfo(params, new NetWorkCallBack<AddBabyBean>()
        {
            @Override
            public void onSuccess(Call<AddBabyBean> call, Response<AddBabyBean> response)
            {
                AddBabyBean addBabyBean = response.body();
                // Success is checked at two levels: first HTTP status 200 with a parsed body, then
                // the body's own code 200 and success flag; failing either level calls failed().
                if (response.code() == 200 && addBabyBean != null) //网络请求成功
                {
                    if (addBabyBean.getCode() == 200 && addBabyBean.isSuccess()) //数据请求成功
                    {
                        // The family refresh is started, with no callback, before success() is
                        // called, so listeners cannot rely on it having finished.
                        UpdateInfoTask.getInstance().updateAllFamilyInfoByRefresh(KidsUser.USER_USERID, null);
                        if (listener != null)
                        {
                            listener.success();
                        }
                    }
                    else
                    {
                        if (listener != null)
                        {
                            listener.failed();
                        }
                    }
                }
                else
                {
                    if (listener != null)
                    {
                        listener.failed();
                    }
                }
            }

            @Override
            public void onError(Call<AddBabyBean> call, Throwable t)
            {
                if (listener != null)
                {
                    listener.failed();
                }
                // The toast appears only when the throwable's text matches this exact message; any
                // other error reaches failed() without a toast.
                if (TextUtils.equals(t.toString(), "java.lang.Throwable: 网络异常"))
                {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * Builds the request body: the child JSON goes under "param" next to the app, version and
     * session fields, plus a "sign" value computed over those same fields.
     */
    private String requestParams(JSONObject json)
    {
        JSONObject smallJosn = new JSONObject();
        // The time is read once, so the ctime that is signed and the ctime that is sent are
        // identical; reading the clock twice could make them differ.
        long time = System.currentTimeMillis();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appName", "kids_camera_android");
        hashMap.put("deviceMark", "qinzi");
        hashMap.put("version", Key.VERSION);
        hashMap.put("osType", "android");
        hashMap.put("ctime", String.valueOf(time));
        hashMap.put("isEnc", "0");
        hashMap.put("accessToken", String.valueOf(KidsUser.ACCESSTOKEN));
        hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        // The signature covers the trimmed string form of the child JSON, while the body below
        // carries the JSON object itself.
        hashMap.put("param", json.toString().trim());
        String sigIn = UrlEncryption.getUrl(hashMap);
        try
        {
            smallJosn.put("appName", "kids_camera_android");
            smallJosn.put("deviceMark", "qinzi");
            smallJosn.put("version", Key.VERSION);
            smallJosn.put("osType", "android");
            smallJosn.put("isEnc", "0");
            smallJosn.put("ctime", String.valueOf(time));
            smallJosn.put("accessToken", String.valueOf(KidsUser.ACCESSTOKEN));
            smallJosn.put("userId", String.valueOf(KidsUser.USER_USERID));
            smallJosn.put("param", json);
            smallJosn.put("sign", sigIn);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // String.valueOf serialises the envelope; if a put throws, the fields added before it are
        // still returned.
        return String.valueOf(smallJosn);
    }

    /**
     * Callback for addBaby; when a response or error arrives, exactly one of these methods is
     * called.
     */
    public interface AddBabyListener
    {
        void success();

        void failed();
    }
}
