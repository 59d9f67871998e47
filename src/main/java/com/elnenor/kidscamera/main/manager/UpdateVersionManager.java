/*
 * Asks the server whether a newer app version exists and reports the answer to one listener.
 * checkAppUpdateVersion builds a signed JSON request from fixed app fields, the current time and
 * Key.VERSION. It sends the request through PersonalBusNetHelper and compares the returned version
 * with the installed version name. A version that differs from the installed one counts as an
 * update and is reported with its data. Every other outcome, including a network error, is
 * reported as no update with null data.
 */
package com.elnenor.kidscamera.main.manager;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.UpdateVersionBean;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.utils.APKVersionCodeUtils;
import com.elnenor.kidscamera.utils.UrlEncryption;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateVersionManager {

    private static UpdateVersionManager instance;

    /**
     * Lazily creates the shared instance, checking for null again inside the lock so two threads
     * racing on first use still get one object.
     */
    public static UpdateVersionManager getInstance() {
        if (instance == null) {
            synchronized (UpdateVersionManager.class) {
                if (instance == null) {
                    instance = new UpdateVersionManager();
                }
            }
        }
        return instance;
    }


    //检查app是否有更新
    public void checkAppUpdateVersion(final UpdateVersionListener updateVersionListener) {
        // The param value is a JSON object holding only the version; it is signed in its trimmed
        // string form but sent as a nested object.
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("version", Key.VERSION);
        final JSONObject params = new JSONObject(jsonMap);
        long time = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(time));
        map.put("param", params.toString().trim());
        // The sign is computed over the string-valued map, so ctime is a string here while the
        // request body below carries it as a number; both come from the same time value.
        String sign = UrlEncryption.getUrl(map);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appName", "kids_camera_android");
            jsonObject.put("deviceMark", "qinzi");
            jsonObject.put("version", Key.VERSION);
            jsonObject.put("osType", "android");
            jsonObject.put("isEnc", "0");
            jsonObject.put("ctime", time);
            jsonObject.put("param", params);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PersonalBusNetHelper.getInstance().postCheckAppVersion(String.valueOf(jsonObject), new NetWorkCallBack<UpdateVersionBean>() {
            @Override
            public void onSuccess(Call<UpdateVersionBean> call, Response<UpdateVersionBean> response) {
                final UpdateVersionBean body = response.body();
                if (response.code() == 200 && body != null && body.getCode() == 200) {
                    if (body.getData() != null && body.getData().getVersion() != null) {
                        // Any mismatch counts as an update, not only a higher version: a server
                        // 2.1.0 against an installed 2.1.0 gives no update, while 2.0.9 against
                        // 2.1.0 still gives one.
                        if (!body.getData().getVersion().equals(APKVersionCodeUtils.getVerName(KidsApplication.mApplication))) {
                            // Only the update result is posted through the application's handler;
                            // the no-update results below are delivered directly on the callback's
                            // own thread.
                            KidsApplication.getInstance().handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (updateVersionListener != null) {
                                        updateVersionListener.update(true, body.getData());
                                    }
                                }
                            });
                        } else {
                            if (updateVersionListener != null) {
                                updateVersionListener.update(false, null);
                            }
                        }
                    } else {
                        if (updateVersionListener != null) {
                            updateVersionListener.update(false, null);
                        }
                    }
                } else {
                    if (updateVersionListener != null) {
                        updateVersionListener.update(false, null);
                    }
                }
            }

            @Override
            public void onError(Call<UpdateVersionBean> call, Throwable t) {
                if (updateVersionListener != null) {
                    updateVersionListener.update(false, null);
                }
            }
        });
    }


    public interface UpdateVersionListener {
        void update(boolean hasUpdata, UpdateVersionBean.DataBean dataBean);
    }

}
