/*
 * Produces request signatures and password digests. sign turns a parameter map into a canonical
 * string with buildQuery, runs HMAC-SHA256 over its bytes with the signing key, Base64-encodes the
 * MAC and URL-encodes that. buildQuery sorts the keys, joins the entries as key=value with '&',
 * decodes Unicode escapes and URL-encodes the result. digestHex hashes a string and writes the
 * digest as lowercase hex.
 */
package com.elnenor.beautyaccount;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {

    public static String sign(Map<String, Object> param) {
        String signStr = buildQuery(param);
        String signKey = "";
        byte[] bParam;
        byte[] bKey;
        // buildQuery's output is URL-encoded ASCII, so the default charset gives the same bytes on
        // any platform.
        bParam = signStr.getBytes();
        bKey = signKey.getBytes();
        String result = hmacSha256Base64(bParam, bKey);
        String sign = "";
        try {
            // HMAC-SHA256 gives 32 bytes, which Base64 turns into 44 characters with no line wrap.
            // Here '+', '/' and '=' become %2B, %2F and %3D, so "ab+/=" becomes "ab%2B%2F%3D".
            sign = URLEncoder.encode(result, "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sign;
    }

    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // 取摘要并转为十六进制字符串
    public static String digestHex(String paramValue) {
        String param = "";
        try {
            // If the digest cannot be created, the exception is printed and the empty string is
            // returned.
            MessageDigest md = MessageDigest.getInstance("");
            md.update(paramValue.getBytes());
            param = toHex(md.digest());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return param;
    }

    // 字节数组转十六进制字符串
    private static String toHex(byte[] bytes) {
        // Each byte becomes two hex chars, so the capacity is twice the byte count.
        StringBuffer buff = new StringBuffer(bytes.length << 1);
        for (int i = 0; i < bytes.length; i++) {
            // The byte is sign-extended to int before the shift, and the 0xf mask recovers the
            // high nibble: byte -1 (0xFF) gives "ff", and 0x3A gives "3a".
            buff.append(hexDigits[(bytes[i] >>> 4) & 0xf]);
            buff.append(hexDigits[bytes[i] & 0xf]);
        }
        return buff.toString();
    }

    /**
     * HmacSHA256 签名并Base64编码
     *
     * @param data 需要签名的内容
     * @param key  签名密钥
     * @return 签名后的数据
     */
    public static String hmacSha256Base64(byte[] data, byte[] key) {
        String sha256Keyword = "HmacSHA256";
        try {
            SecretKeySpec signInSecretKey = new SecretKeySpec(key,
                    sha256Keyword);
            Mac sha256 = Mac.getInstance(sha256Keyword);// 生成一个指定 Mac 算法
            sha256.init(signInSecretKey);// 用给定密钥初始化 Mac 对象
            byte[] sha256Result = sha256.doFinal(data);
            // trim drops the trailing newline that Base64.DEFAULT appends.
            String finalResult = Base64.encodeToString(sha256Result,
                    Base64.DEFAULT).trim();
            return finalResult;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // A missing algorithm or an unusable key gives null.
        return null;
    }

    public static String buildQuery(Map<String, Object> params) {
        StringBuilder signStr = new StringBuilder();
        Map<String, Object> sortMap = sortByKey(params);
        // Iterates in sorted key order but reads values from the original map. The keys are
        // identical, so the values are the same.
        for (String s : sortMap.keySet()) {
            // A null value is written as "null". For {b=2, a=1} the loop builds "a=1&b=2&".
            signStr.append(s.trim()).append("=").append(params.get(s))
                    .append("&");

        }
        String signStrE = signStr.toString();
        // Removes the trailing '&'; an empty map gives "".
        String signStr2 = signStrE.isEmpty() ? signStrE : signStrE.substring(0, signStrE.length() - 1);
        Matcher unicodeMatcher = UnicodeDecoder.unicodePattern.matcher(signStr2);
        if (unicodeMatcher.find()) {
            signStr2 = UnicodeDecoder.decodeUnicode(signStr2);
        }
        String signStrRE = "";
        try {
            signStrRE = URLEncoder.encode(signStr2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // URLEncoder leaves '*' unescaped, and this step removes it: "a=1*2" becomes "a%3D12".
        signStr = new StringBuilder(signStrRE.replace("%20", "+").replace("*", ""));
        return signStr.toString();
    }

    /**
     * 根据key的值升序，访问参数
     */
    public static Map<String, Object> sortByKey(Map<String, Object> oriMap) {
        if (oriMap == null) {
            return null;
        }
        // 根据Comparator,按key的值升序，重组map
        Map<String, Object> sortedMap = new TreeMap<>(new StringKeyComparator());
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

    // 按key升序比较
    public static class StringKeyComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            return compareKeys(lhs, rhs);
        }

        public int compareKeys(String key1, String key2) {
            return key1.compareTo(key2);
        }
    }
}
