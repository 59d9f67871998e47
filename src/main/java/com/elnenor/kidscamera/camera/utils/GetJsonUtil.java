/*
 * Opens an asset by name, reads it as UTF-8 line by line and returns the joined text; if opening
 * or reading fails, the error is logged and the method returns whatever text it gathered before
 * the failure.
 */
package com.elnenor.kidscamera.camera.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a bundled json file from assets.
 */
public class GetJsonUtil {

    /*读取 assets 下的 json 文件，读不到时返回空字符串*/
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line breaks, so the result contains none of them.
                builder.append(line);
            }
        } catch (IOException e) {
            Log.e("GetJsonUtil", "getJson: e = " + e);
        }
        return builder.toString();
    }
}
