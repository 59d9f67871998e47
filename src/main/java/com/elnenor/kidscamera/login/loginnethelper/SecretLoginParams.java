/*
 * Builds the signed request envelope: fixed app fields, a timestamp and the caller's param object.
 * The fields go into a string map that UrlEncryption turns into a signature, then the same values
 * plus sign are placed in a JSON object and returned as text.
 */
package com.elnenor.kidscamera.login.loginnethelper;

import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * 类描述：登录post请求体参数
 */

public class SecretLoginParams {

    /**
     * 获取请求的请求体  外面的还是根据接口文档的类型来，然后param里面的来自于签名
     * @param param 上面接口传递过来的参数
     */
    public static String requestWithParams(JSONObject param) {
        //获取当前时间的时间戳 long类型--》String
        long time = System.currentTimeMillis();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("version" , Key.VERSION);
        map.put("osType" , "android");
        map.put("isEnc" , "0");
        map.put("ctime", String.valueOf(time));
        // The map signs the param's trimmed text, while the envelope embeds the object itself.
        map.put("param", param.toString().trim());
        //拿到签名
        String sign = UrlEncryption.getUrl(map);


        JSONObject object = new JSONObject();
        try {
            object.put("appName" , "kids_camera_android");
            object.put("version" , Key.VERSION);
            object.put("osType" , "android");
            object.put("isEnc" , "0");
            object.put("ctime", time);
            object.put("param", param);
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf calls toString, which returns the envelope as JSON text.
        return String.valueOf(object);

    }

}
