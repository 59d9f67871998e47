package com.elnenor.kidscamera.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of a text with the key the caller gives, Base64 text out. The key must
 * be 16 characters; any other key gives null, as does a failure.
 */
public class AES {

    public static String Encrypt(String content, String key) {
        // The length check counts characters; the AES key is the UTF-8 bytes of them, which is 16
        // bytes only when every character is single-byte.
        if (content == null || key == null || key.length() != 16) {
            return null;
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("utf-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
            // NO_WRAP gives a single line of Base64 with no line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
