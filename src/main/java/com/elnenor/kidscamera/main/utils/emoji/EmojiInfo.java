/*
 * Holds one emoji's drawable resource id together with its resource name.
 */
package com.elnenor.kidscamera.main.utils.emoji;

/**
 * 存储基本表情信息
 */

public class EmojiInfo {
    public int resId;
    public String resName;
}
