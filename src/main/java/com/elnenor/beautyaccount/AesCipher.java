/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. The raw AES key is the UTF-8 bytes of a 16-character key string. encrypt and
 * decrypt are inverses: decrypt Base64-decodes its input, deciphers it and rebuilds a UTF-8
 * string. Both return null when the key is null, when its length is not 16, or when any step
 * fails.
 */
package com.elnenor.beautyaccount;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对AES加/解密
 */
public class AesCipher {
    /**
     * AES加密
     * 输入明文和密钥，输出密文
     *
     * @param content 需要被加密的内容
     * @param key     加密密钥
     * @return 密文
     */
    public static String encrypt(String content, String key) {
        if (key != null) {
            int keyLength = key.length();
            String encrypted = null;
            // The check counts chars, not bytes. Only an ASCII key is sure to give 16 UTF-8 bytes,
            // which means an AES-128 key.
            if (keyLength != 16) {
                return null;
            }
            try {
                byte[] raw = key.getBytes("utf-8");
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                byte[] encrypted1 = cipher.doFinal(content.getBytes("utf-8"));
                // Base64.DEFAULT does not set NO_WRAP, so the text is wrapped every 76 characters
                // and ends with a newline.
                encrypted = Base64.encodeToString(encrypted1, Base64.DEFAULT);
            } catch (Exception e) {
                // On any failure the exception is only printed, so encrypted stays null and null
                // is returned.
                e.printStackTrace();
            }
            return encrypted;
        }
        return null;
    }

    /**
     * AES解密
     * 输入密文和密钥，输出明文
     *
     * @param content 被加密的内容
     * @param key     加密密钥
     * @return 明文
     */
    public static String decrypt(String content, String key) {
        try {
            {
                if (key != null) {
                    int keyLength = key.length();
                    if (keyLength != 16) {
                        return null;
                    }

                    String decrypted = null;
                    byte[] raw = key.getBytes("utf-8");
                    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                    byte[] encrypted1 = Base64.decode(content, Base64.DEFAULT);
                    decrypted = new String(cipher.doFinal(encrypted1), "utf-8");

                    return decrypted;
                } else {
                    return null;
                }
            }
        } catch (Exception ex) {

        }
        return null;
    }

}
