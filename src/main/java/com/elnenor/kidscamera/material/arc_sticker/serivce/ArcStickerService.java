/*
 * Background job that, for any intent it receives, asks the server for the arc sticker catalogue,
 * hands the response text to the parser and then signals the manager. Parsing runs before
 * doStickerComplete, so a JSONException skips the completion signal.
 */
package com.elnenor.kidscamera.material.arc_sticker.serivce;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.material.arc_sticker.network.ArcStickerNetHelper;
import com.elnenor.kidscamera.material.arc_sticker.task.ArcStickerTask;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ArcStickerService extends IntentService {

    public ArcStickerService() {
        super("MaterialStickerService");
    }

    /**
     * Runs on the IntentService worker thread; the intent's contents are never read.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        getActSticker();
    }

    private void getActSticker() {
        String url = UrLManage.getAssert();
        String version = "3.0.0";
        // The parameter object and the chain string come from shared helpers, using the beta flag
        // and a fixed version string. The result is sent as the single query parameter req.
        JSONObject mJsonObject = CommonUtils.getRequestParam(UrLManage.getIs_beta(), "1");
        String chainStr = CommonUtils.MakeComeFromJsonBase64(false, version, mJsonObject, KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", chainStr);
        ArcStickerNetHelper.getInstance().postAssetInfo(url, maps, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    // Parsing writes the database before completion is signalled, so
                    // doStickerComplete only runs once the stored records are updated. A parse
                    // failure is only logged.
                    ArcStickerTask.getInstance().parseArcSticker(response.body());
                    ArcStickerManager.getInstance().doStickerComplete();
                } catch (JSONException e) {
                    Log.e("MaterialStickerService", "onSuccess: e = " + e);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });
    }
}
