/*
 * Fetches the background music list from the server on an IntentService worker thread and caches
 * it. onHandleIntent builds the request and BgMusicNetHelper performs it. On success,
 * parseMusicInfo turns the response into BgMusic objects, upserts them through BgMusicHelper and
 * tells BgMusicManager to reload and notify its listeners. On a network error or a JSON parse
 * error, nothing is stored and no listener is called.
 */
package com.elnenor.kidscamera.material.bg_music.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.material.bg_music.bean.BgMusic;
import com.elnenor.kidscamera.material.bg_music.database.BgMusicHelper;
import com.elnenor.kidscamera.material.bg_music.manager.BgMusicManager;
import com.elnenor.kidscamera.material.bg_music.network.BgMusicNetHelper;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BgMusicService extends IntentService {
    public void getBackMusic() {
        String versionName = "3.0.0";
        JSONObject requestParam = CommonUtils.getGroupRequestParam(UrLManage.getIs_beta(),
                "6", "-2,-1");
        // The request parameters are packed into one string, which is sent as the single query
        // parameter req.
        final String reqBase64 = CommonUtils.musicMakeComeFromJsonBase64(false, versionName, requestParam, KidsApplication.mApplication);
        HashMap<String, String> param = new HashMap<>();
        param.put("req", reqBase64);
        BgMusicNetHelper.getInstance().postAssetInfo(UrLManage.getAssert(), param, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    parseMusicInfo(response.body());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Call<String> call, Throwable t) {
            }
        });

    }

    /**
     * Expects the items under data.ret_data.list. Each item's id, name, cover, download_url,
     * duration and stat_id fill the matching BgMusic fields. isDown is never set from the server,
     * so the upsert keeps any download flag already stored.
     */
    private void parseMusicInfo(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        JSONObject data = JSONUtil.getJSONObject(json, "data");
        JSONObject ret_data = JSONUtil.getJSONObject(data, "ret_data");
        JSONArray listArray = JSONUtil.getJSONArray(ret_data, "list");
        int size = listArray.length();
        List<BgMusic> bgMusicList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject musicJson = listArray.getJSONObject(i);
            BgMusic bgMusic = new BgMusic();
            bgMusic.setMusicId(JSONUtil.getString(musicJson, "id"));
            bgMusic.setName(JSONUtil.getString(musicJson, "name"));
            bgMusic.setCover(JSONUtil.getString(musicJson, "cover"));
            bgMusic.setDownloadUrl(JSONUtil.getString(musicJson, "download_url"));
            bgMusic.setDuration(JSONUtil.getString(musicJson, "duration"));
            bgMusic.setStatId(JSONUtil.getString(musicJson, "stat_id"));
            bgMusicList.add(bgMusic);
        }
        // Saving must finish before doMusicComplete, because that call reloads the list from the
        // database.
        BgMusicHelper.getInstance().insertOrUpdate(bgMusicList);
        BgMusicManager.getInstance().doMusicComplete();
    }


    public BgMusicService() {
        super("BgMusicService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Each start intent triggers one fetch, and the intent's contents are not read.
        getBackMusic();
    }
}
