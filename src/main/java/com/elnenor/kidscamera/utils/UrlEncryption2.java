/*
 * Runs the same signing pipeline as the String-valued variant, but parameter values may be any
 * Object and are written into the joined text through StringBuilder.append, that is, through their
 * toString. getUrl and getTreeUrl share getUrlEncode, which trims keys and leaves each encoded
 * space as '+'. getUrlAli uses getAliUrlEncode, which keeps keys as given and turns spaces into
 * %20. The result is the Base64 HMAC-SHA256 of that text under the fixed key, URL-encoded again.
 */
package com.elnenor.kidscamera.utils;

import android.util.Base64;
import android.util.Log;

import com.elnenor.frame.util.PLog;

import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UrlEncryption2 {

    private static final String TAG = UrlEncryption2.class.getSimpleName();
    /**
     * This is the HMAC secret, turned into bytes with the platform default charset by each entry
     * point.
     */
    private static final String key = "YOUR_SIGNING_KEY";

    /**
     * @param ParammeterMap get请求参数的map(url中的参数)
     * @function 生成一个URL加密请求串
     */
    public static String getUrl(Map<String, Object> ParammeterMap) {
        String urlEncodeUrl = getUrlEncode(ParammeterMap);
        PLog.i("TAG", "urlEncodeUrl = " + urlEncodeUrl);
        String hmacsha256 = HMACSHA256(urlEncodeUrl.getBytes(), key.getBytes());
        PLog.i(TAG, "getUrl:  hmacsha256" + hmacsha256);
        String lasturl = URLEncoder.encode(hmacsha256).trim();
        PLog.i("sign", "sign" + lasturl);

        return lasturl;
    }

    /**
     * The passed TreeMap's own ordering is not used: getUrlEncode copies it into a new TreeMap
     * with MapKeyComparator, so the result equals getUrl for the same entries.
     */
    public static String getTreeUrl(TreeMap<String, Object> ParammeterMap) {
        String urlEncodeUrl = getUrlEncode(ParammeterMap);
        PLog.i("TAG", "urlEncodeUrl = " + urlEncodeUrl);
        String hmacsha256 = HMACSHA256(urlEncodeUrl.getBytes(), key.getBytes());
        PLog.i(TAG, "getUrl:  hmacsha256" + hmacsha256);
        String lasturl = URLEncoder.encode(hmacsha256).trim();
        PLog.i("sign", "sign" + lasturl);

        return lasturl;
    }

    /**
     * @param ParammeterMap get请求参数的map(url中的参数)
     * @function 生成一个URL加密请求串
     */
    public static String getUrlAli(Map<String, Object> ParammeterMap) {
        String urlEncodeUrl = getAliUrlEncode(ParammeterMap);
        PLog.d("双节棍", "urlEncodeUrl = " + urlEncodeUrl);
        String hmacsha256 = HMACSHA256(urlEncodeUrl.getBytes(), key.getBytes());
        String lasturl = URLEncoder.encode(hmacsha256).trim();

        return lasturl;
    }

    /**
     * @param parammeterMap
     * @Description:返回一个URLencode的ParammeterMap字典串并以key排序
     */
    public static String getUrlEncode(Map<String, Object> parammeterMap) {
        StringBuilder stringBuilder = new StringBuilder();
        //先按key排序
        parammeterMap = sortMapByKey(parammeterMap);
        Set<String> keySet = parammeterMap.keySet();

        for (String key : keySet) {
            // Values go through append(Object), so the number 5 becomes "5", another object
            // becomes its toString, and null becomes "null".
            stringBuilder.append(key.trim()).append("=").append(parammeterMap.get(key)).append("&");
        }
        String trimUrl = stringBuilder.toString();
        // Logs the joined text, with its trailing '&' still attached, through android.util.Log
        // instead of PLog.
        Log.d(TAG, "getUrlEncode: trimUrl = "+trimUrl);
        // Needs at least one entry; for null or empty input sortMapByKey has already returned
        // null, and keySet above throws.
        String substring = trimUrl.substring(0, trimUrl.length() - 1);
        PLog.i(TAG, "getUrlEncode:   substring  = " + substring);
        String encodeurl = URLEncoder.encode(substring);
        PLog.i(TAG, "getUrlEncode:   encodeurl      " + encodeurl);

        // Unlike in getAliUrlEncode, spaces come out as '+' here, so {q="a b"} gives q%3Da+b,
        // while '*' and '~' are still rewritten to %2A and '~'.
        encodeurl = encodeurl.replace("%20", "+");
        encodeurl = encodeurl.replace("*", "%2A");

        encodeurl = encodeurl.replace("%7E", "~");
        return encodeurl;
    }

    /**
     * @param parammeterMap
     * @Description:返回一个URLencode的ParammeterMap字典串并以key排序
     */
    public static String getAliUrlEncode(Map<String, Object> parammeterMap) {
        StringBuilder stringBuilder = new StringBuilder();
        //先按key排序
        parammeterMap = sortMapByKey(parammeterMap);
        Set<String> keySet = parammeterMap.keySet();

        for (String key : keySet) {
            // Keys are not trimmed, so " k" and "k" produce different text here, although
            // getUrlEncode trims both to the same "k".
            stringBuilder.append(key).append("=").append(parammeterMap.get(key)).append("&");
        }
        String trimUrl = stringBuilder.toString();
        String substring = trimUrl.substring(0, trimUrl.length() - 1);
        PLog.i(TAG, "getUrlEncode:   substring  = " + substring);
        String encodeurl = URLEncoder.encode(substring);

        // Here spaces become %20, so {q="a b"} gives q%3Da%20b.
        encodeurl = encodeurl.replace("+", "%20");
        encodeurl = encodeurl.replace("*", "%2A");

        encodeurl = encodeurl.replace("%7E", "~");
        PLog.i(TAG, "getUrlEncode:   encodeurl      " + encodeurl);

        return encodeurl;
    }


    /*使用HMAC-SHA-256加密*/
    public static String HMACSHA256(byte[] data, byte[] key) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
            // Base64.DEFAULT ends the 44 characters with a newline, and trim keeps it out of the
            // signature; on either exception the stack trace is printed and null is returned.
            return Base64.encodeToString(mac.doFinal(data), Base64.DEFAULT).trim();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * @Function:按照key进行排序
     */
    public static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }
    }

    /**
     * @param map
     * @Function: 按照key进行从小到大顺序 返回一个新的TreeMap
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        // Returns null, not an empty map, for missing or empty input, so each encoder above then
        // throws a NullPointerException at keySet.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // A new map is always built, so the caller's map is left unchanged; a null key in the
        // input throws inside putAll through the comparator.
        Map<String, Object> sortMap = new TreeMap<>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

}
