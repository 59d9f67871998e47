/*
 * Turns a map of request parameters into a signature string. The entries are copied into a
 * key-sorted TreeMap, joined as key=value pairs with '&', URL-encoded as one string and adjusted
 * to %20, %2A and '~' escapes. That text is then signed with HMAC-SHA256 under a fixed key,
 * Base64-encoded and URL-encoded a second time. getUrl and getUrlAli differ only in whether keys
 * are trimmed before joining. All methods are static and share only the key and the log tag.
 */
package com.elnenor.kidscamera.utils;

import android.util.Base64;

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

public class UrlEncryption {

    private static final String TAG = UrlEncryption.class.getSimpleName();
    /**
     * This is the HMAC secret; both entry points turn it into bytes with the platform default
     * charset, so the side that checks the signature must use the same bytes.
     */
    private static final String key = "YOUR_SIGNING_KEY";

    /**
     * @param ParammeterMap get请求参数的map(url中的参数)
     * @function 生成一个URL加密请求串
     */
    public static String getUrl(Map<String, String> ParammeterMap) {
        String urlEncodeUrl = getUrlEncode(ParammeterMap);
        PLog.i("TAG", "urlEncodeUrl" + urlEncodeUrl);
        String hmacsha256 = HMACSHA256(urlEncodeUrl.getBytes(), key.getBytes());
        PLog.i(TAG, "getUrl:  hmacsha256" + hmacsha256);
        // Base64 output can contain '+', '/' and '=', so this second encoding turns them into %2B,
        // %2F and %3D, which lets the signature sit inside a query value.
        String lasturl = URLEncoder.encode(hmacsha256).trim();
        PLog.i("sign", "sign" + lasturl);

        return lasturl;
    }

    /**
     * @param ParammeterMap get请求参数的map(url中的参数)
     * @function 生成一个URL加密请求串
     */
    public static String getUrlAli(Map<String, String> ParammeterMap) {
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
    public static String getUrlEncode(Map<String, String> parammeterMap) {
        StringBuilder stringBuilder = new StringBuilder();
        //先按key排序
        parammeterMap = sortMapByKey(parammeterMap);
        Set<String> keySet = parammeterMap.keySet();

        // Keys are trimmed here, but values are appended as they are, and a null value appears as
        // the text "null".
        for (String key : keySet) {
            stringBuilder.append(key.trim()).append("=").append(parammeterMap.get(key)).append("&");
        }
        String trimUrl = stringBuilder.toString();
        // Drops the trailing '&'. A null or empty map never gets this far, because sortMapByKey
        // returns null for it and keySet above throws.
        String substring = trimUrl.substring(0, trimUrl.length() - 1);
        PLog.i(TAG, "getUrlEncode:   substring  = " + substring);
        // The whole joined string is encoded at once, so '=' and '&' also become %3D and %26; for
        // {b="x y", a="1"} the sorted text a=1&b=x y becomes a%3D1%26b%3Dx+y.
        String encodeurl = URLEncoder.encode(substring);
        PLog.i(TAG, "getUrlEncode:   encodeurl      " + encodeurl);

        // URLEncoder writes a space as '+', leaves '*' as it is and escapes '~', so these replaces
        // give %20, %2A and a plain '~'; the example ends as a%3D1%26b%3Dx%20y. A '+' typed in a
        // value was already turned into %2B and is not touched.
        encodeurl = encodeurl.replace("+", "%20");
        encodeurl = encodeurl.replace("*", "%2A");

        encodeurl = encodeurl.replace("%7E", "~");

        return encodeurl;
    }

    /**
     * @param parammeterMap
     * @Description:返回一个URLencode的ParammeterMap字典串并以key排序
     */
    public static String getAliUrlEncode(Map<String, String> parammeterMap) {
        StringBuilder stringBuilder = new StringBuilder();
        //先按key排序
        parammeterMap = sortMapByKey(parammeterMap);
        Set<String> keySet = parammeterMap.keySet();

        for (String key : keySet) {
            stringBuilder.append(key).append("=").append(parammeterMap.get(key)).append("&");
        }
        String trimUrl = stringBuilder.toString();
        String substring = trimUrl.substring(0, trimUrl.length() - 1);
        PLog.i(TAG, "getUrlEncode:   substring  = " + substring);
        String encodeurl = URLEncoder.encode(substring);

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
            // The 32 MAC bytes become 44 Base64 characters, and Base64.DEFAULT ends them with a
            // newline that trim removes.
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
            // Uses plain case-sensitive String order, the same as a TreeMap with no comparator, so
            // 'Z' sorts before 'a'; a null key throws here.
            return o1.compareTo(o2);
        }
    }

    /**
     * @param map
     * @Function: 按照key进行从小到大顺序 返回一个新的TreeMap
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

}
