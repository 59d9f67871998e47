/*
 * Wraps the Sensors Analytics SDK in static helpers for login, logout, user profile properties and
 * event tracking, each taking the SDK instance from KidsApplication.getInstance(). The page-view
 * and click helpers build a one-entry property map and, like the custom-event helper, route
 * through postSensorStatics, which copies the map into a JSONObject before calling track.
 * JSONException from the conversion is caught and only printed, so callers never see it and that
 * event or profile update is not sent.
 */
package com.elnenor.kidscamera.utils;

import android.support.annotation.Nullable;

import com.elnenor.kidscamera.KidsApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorStatisticsUtils
{
    private final static String TAG = "SensorStatisticsUtils";

    /**
     * 发送sensor统计登录
     * @param userId
     */
    public static void postSensorLogin(String userId)
    {
        SensorsDataAPI.sharedInstance(KidsApplication.getInstance()).login(userId);
    }

    /**
     * 发送sensor退出登录
     */
    public static void postSensorLogout()
    {
        SensorsDataAPI.sharedInstance(KidsApplication.getInstance()).logout();
    }

    /**
     * 发送sensor个人属性统计
     * @param profile
     */
    public static void postSensorProfile(@Nullable Map<String,Object> profile)
    {
        try
        {
            // A null profile sends nothing at all, unlike postSensorStatics, which still tracks
            // the event with no properties.
            if (null == profile)
                return;
            JSONObject jsonObject = new JSONObject();
            Set<Map.Entry<String,Object>> entries = profile.entrySet();
            for (Map.Entry<String,Object> entry : entries)
            {
                // Any entry that makes put throw JSONException abandons the whole loop, so
                // profileSet is skipped and no entry of the map is sent.
                jsonObject.put(entry.getKey(),entry.getValue());

            }
            SensorsDataAPI.sharedInstance(KidsApplication.getInstance()).profileSet(jsonObject);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 统计页面跳转
     * @param jumpPage 跳转页面
     */
    public static void postSensorViewScreenStatics(String jumpPage)
    {
        // Example: a call with a page name such as LOGIN_PAGE tracks event $AppViewScreen with
        // properties {"$screen_name": that name}.
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("$screen_name",jumpPage);
        postSensorStatics("$AppViewScreen",properties);
    }

    /**
     * 统计用户点击
     * @param id
     */
    public static void postSensorClickStatics(String id)
    {
        // Example: a call with id "btn" tracks event $AppClick with properties {"$element_id":
        // "btn"}.
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("$element_id",id);
        postSensorStatics("$AppClick",properties);
    }

    /**
     * 发送sensor自定义统计
     * @param eventName 自定义事件名称
     * @param properties 自定义事件的属性
     */
    public static void postSensorEventStatics(String eventName,@Nullable Map<String,Object> properties)
    {
        postSensorStatics(eventName,properties);
    }

    /**
     * 发送sensor统计
     * @param eventName
     * @param properties
     */
    private static void postSensorStatics(String eventName,@Nullable Map<String,Object> properties)
    {
        try
        {
            // Replacing null with an empty map keeps the event: it is still tracked, with an empty
            // JSONObject as its properties.
            if (null == properties)
                properties = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            Set<Map.Entry<String,Object>> entries = properties.entrySet();
            for (Map.Entry<String,Object> entry : entries)
            {
                jsonObject.put(entry.getKey(),entry.getValue());
            }
            // track is reached only after every entry has been copied, so a partly built
            // JSONObject is never sent.
            SensorsDataAPI.sharedInstance(KidsApplication.getInstance()).track(eventName,jsonObject);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
