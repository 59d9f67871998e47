package com.elnenor.kidscamera.advert.output;

import android.text.TextUtils;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.advert.config.AdvertConfig;
import com.elnenor.kidscamera.advert.database.BootAdvertHelper;
import com.elnenor.kidscamera.advert.output.bean.BootAdvert;

import frame.utils.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry of the advert module. The boot adverts live in the BootAdvert table (BootAdvertHelper);
 * the splash screen asks for the one to show through setOnBootAdvertListener and reports shows
 * and clicks through doMonitor.
 */
public class AdvertManager {
    private static final String TAG = "AdvertManager";

    /**
     * BootAdvert.advertType values and the ad_type names the splash screen reads.
     */
    public static final int ADVERT_TYPE_PICTURE = 1;
    public static final int ADVERT_TYPE_DYNAMIC = 2;
    public static final int ADVERT_TYPE_VIDEO = 3;

    private static volatile AdvertManager instance;

    private OnBootAdvertListener mBootAdvertListener;
    private OkHttpClient mOkHttpClient;

    public interface OnBootAdvertListener {
        /**
         * @param jsonStr the advert to show as JSON (ad_type, path, show_time, click_url,
         *                show_monitor, click_monitor, advert_id, id), or null when there is none
         */
        void onBootAdvert(String jsonStr);
    }

    public static AdvertManager getInstance() {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                if (instance == null) {
                    instance = new AdvertManager();
                }
            }
        }
        return instance;
    }

    private AdvertManager() {
    }

    /**
     * Opens the advert table so that it exists before the first advert is read or stored.
     */
    public void initDatabase() {
        BootAdvertHelper.getInstance().getReadableDatabase().close();
    }

    /**
     * Prepares the advert directories.
     */
    public void initAdvert() {
        AdvertConfig.getInstance();
    }

    /**
     * Hands the boot advert to show now to the listener: the first stored one whose time window
     * (beginTime to endTime, in milliseconds) holds the current time; null when there is none.
     */
    public void setOnBootAdvertListener(OnBootAdvertListener listener) {
        mBootAdvertListener = listener;
        String jsonStr = null;
        long now = System.currentTimeMillis();
        List<BootAdvert> bootAdverts = BootAdvertHelper.getInstance().findAll();
        for (BootAdvert bootAdvert : bootAdverts) {
            if (isInTime(bootAdvert, now)) {
                jsonStr = toJson(bootAdvert);
                break;
            }
        }
        if (mBootAdvertListener != null) {
            mBootAdvertListener.onBootAdvert(jsonStr);
        }
    }

    public void clearBootAdvertListener() {
        mBootAdvertListener = null;
    }

    public void deleteBootAdvertById(int id) {
        BootAdvertHelper.getInstance().deleteById(id);
    }

    /**
     * Reports a show or a click of the advert to its monitor url; an empty url reports nothing.
     */
    public void doMonitor(String monitorUrl, String advertId) {
        PLog.d(TAG, "doMonitor: advertId = " + advertId + ", url = " + monitorUrl);
        if (TextUtils.isEmpty(monitorUrl)) {
            return;
        }
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        Request request = new Request.Builder().url(monitorUrl).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.d(TAG, "doMonitor failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    private static boolean isInTime(BootAdvert bootAdvert, long now) {
        long begin = parseTime(bootAdvert.getBeginTime(), Long.MIN_VALUE);
        long end = parseTime(bootAdvert.getEndTime(), Long.MAX_VALUE);
        return begin <= now && now <= end;
    }

    /**
     * An empty or unreadable time leaves that end of the window open.
     */
    private static long parseTime(String time, long open) {
        if (TextUtils.isEmpty(time)) {
            return open;
        }
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return open;
        }
    }

    private static String typeName(int advertType) {
        switch (advertType) {
            case ADVERT_TYPE_PICTURE:
                return "picture";
            case ADVERT_TYPE_DYNAMIC:
                return "dynamic";
            case ADVERT_TYPE_VIDEO:
                return "video";
            default:
                return "other";
        }
    }

    private static String toJson(BootAdvert bootAdvert) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", bootAdvert.getId());
            json.put("advert_id", bootAdvert.getAdvertId());
            json.put("ad_type", typeName(bootAdvert.getAdvertType()));
            json.put("path", StringUtils.getStringByArray(bootAdvert.getResourcePaths()));
            json.put("show_time", bootAdvert.getShowTime());
            json.put("click_url", bootAdvert.getClickUrl());
            json.put("show_monitor", bootAdvert.getShowMonitor());
            json.put("click_monitor", bootAdvert.getClickMonitor());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json.toString();
    }
}
