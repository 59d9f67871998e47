/*
 * Builds the signed JSON envelope strings used as request bodies. Each static method wraps the
 * caller's payload with fixed client fields, a timestamp and, in some variants, the current access
 * token and user id. It first collects those fields as strings in a map, with the serialised
 * payload under "param", and passes the map to UrlEncryption.getUrl for a signature. Then it
 * writes the same fields, the payload and that signature as "sign" into a new JSON object and
 * returns its text. The variants differ only in the JSON library, which session fields they carry
 * and how the payload is placed.
 */
package com.elnenor.kidscamera.personal_center.network;

import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.utils.UrlEncryption;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state; KidsUser and Key values are read at call time, so a changed access token or user
 * id shows up in the next envelope.
 */
public class RequestParams {

    /**
     * Carries the access token but no user id, using org.json.
     */
    public static String requestWithParams(JSONObject bodyCont) {

        // Read once so the signed map and the returned JSON carry the same ctime; the map stores
        // it as decimal text and the JSON as a number.
        long ctime = System.currentTimeMillis();
        // This trimmed text is what gets signed, so the body must already hold its final content
        // when passed in.
        String eyParamsStr = bodyCont.toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("accessToken", KidsUser.ACCESSTOKEN);
        // Each key signed here is written into params below as well, and "sign" is added only
        // there.
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        JSONObject params = new JSONObject();
        try {
            params.put("appName", "kids_camera_android");
            params.put("deviceMark", "qinzi");
            params.put("version", Key.VERSION);
            params.put("osType", "android");
            params.put("isEnc", "0");
            params.put("ctime", ctime);
            params.put("accessToken", KidsUser.ACCESSTOKEN);
            // bodyCont is nested as an object while its text was signed: a body {"id":5} is signed
            // as the string {"id":5} and sent as "param":{"id":5}.
            params.put("param", bodyCont);
            params.put("sign", encryptionOfPart1);

        } catch (JSONException e) {
            // A failed put is only printed; the object built so far is still returned, possibly
            // without "sign".
            e.printStackTrace();
        }
        return String.valueOf(params);
    }

    /**
     * fastjson variant that adds the user id. The map gets it as text through string
     * concatenation, so a value of 42 is signed as "42", while the envelope holds the field's raw
     * value. No try block is needed because fastjson's put declares no checked exception.
     */
    public static String requestWithParamsWithUserId(com.alibaba.fastjson.JSONObject bodyCont) {

        long ctime = System.currentTimeMillis();
        String eyParamsStr = bodyCont.toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("accessToken", KidsUser.ACCESSTOKEN);
        map.put("userId", KidsUser.USER_USERID + "");
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();

        params.put("appName", "kids_camera_android");
        params.put("deviceMark", "qinzi");
        params.put("version", Key.VERSION);
        params.put("osType", "android");
        params.put("isEnc", "0");
        params.put("ctime", ctime);
        params.put("accessToken", KidsUser.ACCESSTOKEN);
        params.put("userId", KidsUser.USER_USERID);
        params.put("param", bodyCont);
        params.put("sign", encryptionOfPart1);

        return String.valueOf(params);
    }

    /**
     * Neither the signed map nor the envelope carries accessToken or userId; otherwise it is built
     * like requestWithParams.
     */
    public static String requestWithParamsInSideToken(JSONObject bodyCont) {

        long ctime = System.currentTimeMillis();
        String eyParamsStr = bodyCont.toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        JSONObject params = new JSONObject();
        try {
            params.put("appName", "kids_camera_android");
            params.put("deviceMark", "qinzi");
            params.put("version", Key.VERSION);
            params.put("osType", "android");
            params.put("isEnc", "0");
            params.put("ctime", ctime);
            params.put("param", bodyCont);
            params.put("sign", encryptionOfPart1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(params);
    }

    /**
     * fastjson counterpart of requestWithParamsInSideToken, also without a token; the payload is
     * signed in its toJSONString form without trimming, and the result also comes from
     * toJSONString.
     */
    public static String requestWithFastJson(com.alibaba.fastjson.JSONObject bodyCont) {

        long ctime = System.currentTimeMillis();
        String eyParamsStr = bodyCont.toJSONString();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("appName", "kids_camera_android");
        params.put("deviceMark", "qinzi");
        params.put("version", Key.VERSION);
        params.put("osType", "android");
        params.put("isEnc", "0");
        params.put("ctime", ctime);
        params.put("param", bodyCont);
        params.put("sign", encryptionOfPart1);


        return params.toJSONString();
    }

    /**
     * Carries both accessToken and userId, like requestWithParamsWithUserId, but signs the
     * untrimmed toJSONString form of the payload.
     */
    public static String requestWithFastJsonOutSideToken(com.alibaba.fastjson.JSONObject bodyCont) {

        long ctime = System.currentTimeMillis();
        String eyParamsStr = bodyCont.toJSONString();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("accessToken", KidsUser.ACCESSTOKEN);
        map.put("userId", KidsUser.USER_USERID + "");
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("appName", "kids_camera_android");
        params.put("deviceMark", "qinzi");
        params.put("version", Key.VERSION);
        params.put("osType", "android");
        params.put("isEnc", "0");
        params.put("ctime", ctime);
        params.put("accessToken", KidsUser.ACCESSTOKEN);
        params.put("userId", KidsUser.USER_USERID);
        params.put("param", bodyCont);
        params.put("sign", encryptionOfPart1);


        return params.toJSONString();
    }

    /**
     * Same token-free envelope as requestWithParamsInSideToken plus a "userIcon" entry holding the
     * File object.
     */
    public static String requestWithParamsFile(JSONObject bodyCont, File file) {

        long ctime = System.currentTimeMillis();
        String eyParamsStr = bodyCont.toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        JSONObject params = new JSONObject();
        try {
            // userIcon is added only to the envelope, not to the signed map, so the signature does
            // not cover it.
            params.put("userIcon", file);
            params.put("appName", "kids_camera_android");
            params.put("deviceMark", "qinzi");
            params.put("version", Key.VERSION);
            params.put("osType", "android");
            params.put("isEnc", "0");
            params.put("ctime", ctime);
            params.put("param", bodyCont);
            params.put("sign", encryptionOfPart1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(params);
    }

    /**
     * fastjson envelope with accessToken but no userId, the fastjson counterpart of
     * requestWithParams.
     */
    public static String requestWithFastJsonToken(com.alibaba.fastjson.JSONObject bodyCont) {

        long ctime = System.currentTimeMillis();
        String eyParamsStr = bodyCont.toJSONString();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("accessToken", KidsUser.ACCESSTOKEN);
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("appName", "kids_camera_android");
        params.put("deviceMark", "qinzi");
        params.put("version", Key.VERSION);
        params.put("osType", "android");
        params.put("isEnc", "0");
        params.put("ctime", ctime);
        params.put("accessToken", KidsUser.ACCESSTOKEN);
        params.put("param", bodyCont);
        params.put("sign", encryptionOfPart1);

        return params.toJSONString();
    }

    /**
     * Takes the payload as text that is already serialised and signs it exactly as given, with no
     * trim.
     */
    public static String requestWithBean(String objContent) {

        long ctime = System.currentTimeMillis();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("accessToken", KidsUser.ACCESSTOKEN);
        map.put("param", objContent);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        JSONObject params = new JSONObject();
        try {
            params.put("appName", "kids_camera_android");
            params.put("deviceMark", "qinzi");
            params.put("version", Key.VERSION);
            params.put("osType", "android");
            params.put("isEnc", "0");
            params.put("ctime", ctime);
            params.put("accessToken", KidsUser.ACCESSTOKEN);
            // A String goes into org.json as a string value, so a payload {"id":5} appears as
            // "param":"{\"id\":5}", not as a nested object as in the other methods.
            params.put("param", objContent);
            params.put("sign", encryptionOfPart1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(params);
    }

    /**
     * Same fields as requestWithFastJson, but the payload is signed in its toString().trim() form
     * and the result comes from String.valueOf(params).
     */
    public static String requestWithoutToken(com.alibaba.fastjson.JSONObject bodyCont) {

        long ctime = System.currentTimeMillis();
        String eyParamsStr = bodyCont.toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("appName", "kids_camera_android");
        params.put("deviceMark", "qinzi");
        params.put("version", Key.VERSION);
        params.put("osType", "android");
        params.put("isEnc", "0");
        params.put("ctime", ctime);
        params.put("param", bodyCont);
        params.put("sign", encryptionOfPart1);


        return String.valueOf(params);
    }

    /**
     * Builds the same token-free envelope as requestWithParamsInSideToken, field for field, with
     * the same trimmed org.json signing and the same handling of a failed put.
     */
    public static String getQuestionRequestWithParams(JSONObject bodyCont) {

        long ctime = System.currentTimeMillis();
        String eyParamsStr = bodyCont.toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "kids_camera_android");
        map.put("deviceMark", "qinzi");
        map.put("version", Key.VERSION);
        map.put("osType", "android");
        map.put("isEnc", "0");
        map.put("ctime", String.valueOf(ctime));
        map.put("param", eyParamsStr);
        //签名
        String encryptionOfPart1 = UrlEncryption.getUrl(map);
        JSONObject params = new JSONObject();
        try {
            params.put("appName", "kids_camera_android");
            params.put("deviceMark", "qinzi");
            params.put("version", Key.VERSION);
            params.put("osType", "android");
            params.put("isEnc", "0");
            params.put("ctime", ctime);
            params.put("param", bodyCont);
            params.put("sign", encryptionOfPart1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(params);
    }

}
