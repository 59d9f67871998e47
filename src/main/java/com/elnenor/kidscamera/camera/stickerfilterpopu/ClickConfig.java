/*
 * Holds static, process-wide sticker selection state; strings start empty and position starts at
 * -1.
 */
package com.elnenor.kidscamera.camera.stickerfilterpopu;

public class ClickConfig {

    public static String clickGroupId = "";
    public static String stickerId = "";
    public static String downLoad = "";
    public static int position = -1;
}
