/*
 * Small view helpers. One sets a VideoView's volume by reading its private MediaPlayer field
 * through reflection; others set a view's end margin from a dimension resource.
 */
package com.elnenor.kidscamera.camera.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

public class CreateUtils {
    /**
     * 通过反射设置VideoView的音量
     *
     * @param volume
     * @param videoView
     */
    public static void setVideoVolume(float volume, Object videoView) {
        try {
            // Reflection on the VideoView class itself, so a subclass instance still works. If the
            // player does not exist yet the field is null; the resulting NullPointerException is
            // caught and printed like any other failure.
            Field field = Class.forName("android.widget.VideoView").getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) field.get(videoView);
            // The same gain goes to the left and right channels; MediaPlayer expects values from
            // 0.0 to 1.0.
            mediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     *  LinearLayout 设置右边距
     * @param context
     * @param view  要设置的View
     * @param dimenRes  资源id
     */
    public static void setLinearLayoutMarginRight(Context context,View view, int dimenRes) {
        // The view's parent must be a LinearLayout; any other layout-params type throws
        // ClassCastException, which this method does not catch.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // getDimension returns pixels as a float and the cast truncates them, so 12.6 becomes 12.
        // The end margin is the right side only in left-to-right layouts.
        layoutParams.setMarginEnd((int) context.getResources().getDimension(dimenRes));
        // Setting the params again makes the view request a new layout with the changed margin.
        view.setLayoutParams(layoutParams);
    }
    public static void setRelativeLayoutMarginRight(Context context,View view, int dimenRes) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMarginEnd((int) context.getResources().getDimension(dimenRes));
        view.setLayoutParams(layoutParams);
    }

    /**
     * 获取资源尺寸
     * @param context
     * @param dimenRes
     * @return
     */
   public static float getDimension(Context context,int dimenRes){
        return context.getResources().getDimension(dimenRes);
    }


}
