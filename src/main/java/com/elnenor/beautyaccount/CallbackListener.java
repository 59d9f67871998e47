/*
 * Receives the outcome of one request, tagged with the action string the caller supplied.
 */
package com.elnenor.beautyaccount;

import com.alibaba.fastjson.JSONObject;

public interface CallbackListener {
    void success(JSONObject data, String action);

    void failure(int errorCode, String errorInfo, String action);
}
