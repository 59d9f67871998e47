/*
 * Builds signed request bodies for the account endpoints. Each builder puts its fields into a map
 * sorted by key. When passwords are non-empty it hashes them with SignUtil.digestHex, and when
 * phone numbers are non-empty it encrypts them with AesCipher. encryptJson then wraps the field
 * JSON in an envelope carrying appName, device mark, version, OS type, time and a signature from
 * SignUtil.sign, and the builder returns it as JSON text for HttpRequest.postRequest.
 * uploadPicParam instead returns a multipart form holding the picture and a signed "param" part.
 */
package com.elnenor.beautyaccount;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParam {

    /**
     * zoneNum must parse as an int: Integer.valueOf throws NumberFormatException on null or
     * non-numeric text, and the exception reaches the caller. A null or empty phone is sent as
     * given.
     */
    public static String sendSmsParam(String zoneNum, String phone, String type) {
        String encryptPhone = phone;
        if (!TextUtils.isEmpty(phone)) {
            encryptPhone = AesCipher.encrypt(phone, "");
        }
        // The TreeMap orders keys by String.compareTo, so these three keys sort as phone, type,
        // zoneNum.
        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("phone", encryptPhone);
        param.put("type", type);
        param.put("zoneNum", Integer.valueOf(zoneNum));
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    public static String checkSmsParam(String zoneNum, String phone, String verifyCode, String type) {
        String encryptPhone = phone;
        if (!TextUtils.isEmpty(phone)) {
            encryptPhone = AesCipher.encrypt(phone, "");
        }
        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("phone", encryptPhone);
        param.put("type", type);
        param.put("zoneNum", Integer.valueOf(zoneNum));
        param.put("verifyCode", verifyCode);
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    public static String registerParam(String zoneNum, String phone, String password, String verifyCode) {
        String encryptPhone = phone;
        String encryptPwd = password;
        if (!TextUtils.isEmpty(phone)) {
            encryptPhone = AesCipher.encrypt(phone, "");
        }
        if (!TextUtils.isEmpty(password)) {
            // The password is replaced by its hex digest and never sent as given, unless it is
            // empty.
            encryptPwd = SignUtil.digestHex(password);
        }
        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("phone", encryptPhone);
        param.put("", encryptPwd);
        param.put("zoneNum", Integer.valueOf(zoneNum));
        param.put("verifyCode", verifyCode);
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    public static String resetPwdParam(String zoneNum, String phone, String verifyCode, String password) {
        String encryptPhone = phone;
        String encryptPwd = password;
        if (!TextUtils.isEmpty(phone)) {
            encryptPhone = AesCipher.encrypt(phone, "");
        }
        if (!TextUtils.isEmpty(password)) {
            encryptPwd = SignUtil.digestHex(password);
        }
        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("phone", encryptPhone);
        param.put("password", encryptPwd);
        param.put("zoneNum", Integer.valueOf(zoneNum));
        param.put("verifyCode", verifyCode);
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    /**
     * The userId and accessToken JSON is sent as a plain form part, not through encryptJson. The
     * signature covers only "param" and "appName": not the file, and there is no time or version
     * field.
     */
    public static MultipartBody uploadPicParam(Long userId, String accessToken, File file) {
        Map<String, Object> infoParam = new TreeMap<>(new ParamKeyComparator());
        infoParam.put("userId", userId);
        infoParam.put("accessToken", accessToken);
        JSONObject infoJson = new JSONObject(infoParam);
        // A HashMap is enough here because SignUtil.sign sorts the keys itself.
        Map<String, Object> param = new HashMap<>();
        param.put("param", infoJson.toString());
        param.put("appName", LoginConstant.appName);
        // The signature is taken over the same infoJson text that goes into the "param" part, so
        // the two must stay built from one object.
        String sign = SignUtil.sign(param);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userIcon", file.getName(),
                        RequestBody.create(HttpRequest.MEDIA_TYPE_IMG, file))
                .addFormDataPart("param", infoJson.toString())
                .addFormDataPart("appName", LoginConstant.appName)
                .addFormDataPart("sign", sign).build();
    }

    /**
     * With fastjson's default settings, a null field such as a missing nickName is left out of the
     * JSON text rather than written as null.
     */
    public static String userInfoParam(Long userId, String accessToken, String userIcon, String nickName) {
        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("userId", userId);
        param.put("accessToken", accessToken);
        param.put("userIcon", userIcon);
        param.put("nickName", nickName);
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    public static String loginParam(String zoneNum, String phone, String password) {
        String encryptPhone = phone;
        String encryptPwd = password;
        if (!TextUtils.isEmpty(phone)) {
            encryptPhone = AesCipher.encrypt(phone, "");
        }
        if (!TextUtils.isEmpty(password)) {
            encryptPwd = SignUtil.digestHex(password);
        }
        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("phone", encryptPhone);
        param.put("password", encryptPwd);
        param.put("zoneNum", Integer.valueOf(zoneNum));
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    public static String refreshTokenParam(Long userId, String token) {
        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("userId", userId);
        param.put("refreshToken", token);
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    /**
     * A non-null caller map is changed in place: the password entry checked below is replaced with
     * its digest. A null map yields an envelope with empty fields.
     */
    public static String updateUserInfoParam(Map<String, Object> dataParam) {
        Map<String, Object> param = dataParam;
        if (param == null) {
            param = new HashMap<>();
        }

        if (param.containsKey("")) {
            Object p = param.get("");
            if (p != null) {
                // String.valueOf accepts any value type; for example, Integer 1234 becomes "1234"
                // before hashing.
                String pwd = String.valueOf(p);
                if (!TextUtils.isEmpty(pwd)) {
                    param.put("", SignUtil.digestHex(pwd));
                }
            }
        }

        // Copies the map into key order. Every key must be non-null, because the comparator calls
        // compareTo on it.
        param = sortMapByKeyAsc(param);

        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    /**
     * 根据key的值升序，访问参数
     */
    private static Map<String, Object> sortMapByKeyAsc(Map<String, Object> oriMap) {
        if (oriMap == null) {
            return null;
        }
        // 根据Comparator,按key的值升序，重组map
        Map<String, Object> sortedMap = new TreeMap<>(new ParamKeyComparator());
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

    public static String modifyPassword(Long userId, String accessToken,
                                        String password, String oldPassword) {
        // Null or empty passwords are sent without hashing.
        String newPwd = password;
        String oldPwd = oldPassword;

        if (!TextUtils.isEmpty(password)) {
            newPwd = SignUtil.digestHex(password);
        }
        if (!TextUtils.isEmpty(oldPassword)) {
            oldPwd = SignUtil.digestHex(oldPassword);
        }

        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("userId", userId);
        param.put("accessToken", accessToken);
        param.put("", oldPwd);
        param.put("", newPwd);
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    public static String getUserInfoParam(Long userId, String accessToken) {
        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("userId", userId);
        param.put("accessToken", accessToken);
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    public static String openAppRecord(Long userId, String accessToken, String flag) {

        Map<String, Object> param = new TreeMap<>(new ParamKeyComparator());
        param.put("userId", userId);
        // deviceMark is added only when a device id has been set.
        if (!TextUtils.isEmpty(LoginConstant.deviceId)) {
            param.put("deviceMark", LoginConstant.deviceId);
        }
        param.put("accessToken", accessToken);
        param.put("dayFirst", flag);
        JSONObject jsonObject = new JSONObject(param);
        return encryptJson(jsonObject).toString();
    }

    /**
     * 封装param、appName字段
     */
    private static JSONObject encryptJson(JSONObject param) {
        // One timestamp is used for both the signed map and the envelope, so the signed "ctime"
        // matches the one that is sent.
        long currentTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        // The signature is computed over the field JSON's text form, while the envelope below
        // carries it as a nested object.
        map.put("param", param.toString());
        map.put("appName", LoginConstant.appName);
        // deviceMark is added or left out under the same condition in both maps, so the signed
        // keys match the sent keys.
        if (!TextUtils.isEmpty(LoginConstant.deviceId)) {
            map.put("deviceMark", LoginConstant.deviceId);
        }
        map.put("version", LoginConstant.version);
        map.put("osType", "android");
        map.put("ctime", currentTime);
        map.put("", "0");
        // SignUtil.sign sorts the keys, so the HashMap's iteration order does not affect the
        // signature.
        String sign = SignUtil.sign(map);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("param", param);
        jsonObject.put("appName", LoginConstant.appName);
        if (!TextUtils.isEmpty(LoginConstant.deviceId)) {
            jsonObject.put("deviceMark", LoginConstant.deviceId);
        }
        jsonObject.put("version", LoginConstant.version);
        jsonObject.put("osType", "android");
        jsonObject.put("ctime", currentTime);
        jsonObject.put("", "0");
        // "sign" is added after signing, so it is not part of its own input.
        jsonObject.put("sign", sign);
        return jsonObject;
    }

    /**
     * Orders keys by UTF-16 code units, so upper case sorts before lower case; "userIcon" sorts
     * before "userId" because 'c' comes before 'd'.
     */
    private static class ParamKeyComparator implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            return compareKeys(lhs, rhs);
        }

        public int compareKeys(String key1, String key2) {
            return key1.compareTo(key2);
        }
    }
}
