package com.elnenor.kidscamera.shop.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "param" objects of the store's requests and their Base64 envelope; the envelope itself is
 * made by cn.garmevio.tianutils.CommonUtils.
 */
public class CommonUtils {

    /**
     * Wraps param in the request envelope (version, os, time, app) and encodes it as Base64.
     */
    public static String MakeComeFromJsonBase64(boolean isEnc, String version, JSONObject param, Context context) {
        return cn.garmevio.tianutils.CommonUtils.MakeComeFromJsonBase64(isEnc, version, param, context);
    }

    /**
     * The envelope of the background-music list request; same form as the other store requests.
     */
    public static String musicMakeComeFromJsonBase64(boolean isEnc, String version, JSONObject param, Context context) {
        return MakeComeFromJsonBase64(isEnc, version, param, context);
    }

    /**
     * Material list of one module.
     */
    public static JSONObject getRequestParam(String is_beta, String module_id) {
        JSONObject param = new JSONObject();
        try {
            // Android's JSONObject.put drops the key when the value is null, so a null argument
            // leaves it out of the request instead of failing.
            param.put("is_beta", is_beta);
            param.put("module_id", module_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Material groups of one module; affix names the kinds of group to include, e.g. "-2,-1".
     */
    public static JSONObject getGroupRequestParam(String is_beta, String module_id, String affix) {
        // Starts from the list parameters, so group requests also carry is_beta and module_id.
        JSONObject param = getRequestParam(is_beta, module_id);
        try {
            param.put("affix", affix);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * A new order for one material group; pay_way "1" Alipay, "2" WeChat.
     */
    public static JSONObject getCreateOrderRequestParam(String user_id, String access_token, String group_id, String pay_way, String goods_id) {
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", user_id);
            param.put("access_token", access_token);
            param.put("group_id", group_id);
            param.put("pay_way", pay_way);
            // goods_id goes with group_id; both are sent as given, with no check here.
            param.put("goods_id", goods_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Updating or reading one order.
     */
    public static JSONObject getCheckOutParam(String user_id, String access_token, String order_code) {
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", user_id);
            param.put("access_token", access_token);
            param.put("order_code", order_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * The materials of one module the user has paid for.
     */
    public static JSONObject getUserPayedParam(String is_beta, String module_id, String user_id) {
        // Unlike the order requests, this one sends no access_token, only user_id.
        JSONObject param = getRequestParam(is_beta, module_id);
        try {
            param.put("user_id", user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }
}
