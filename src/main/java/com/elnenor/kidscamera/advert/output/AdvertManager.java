package com.elnenor.kidscamera.advert.output;

import android.text.TextUtils;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.advert.config.AdvertConfig;
import com.elnenor.kidscamera.advert.database.BootAdvertHelper;
import com.elnenor.kidscamera.advert.output.bean.BootAdvert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import frame.config.BaseAppConfig;
import frame.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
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

    /**
     * The first commit names no advert service: the boot adverts are asked of the family service's hosts.
     */
    private static final String ADVERT_BASEURL = "https://family.api.example/";
    private static final String ADVERT_DEBUG_BASEURL = "http://203.0.113.10:44001/";

    /**
     * volatile makes the double-checked locking hold: without it another thread could see the
     * reference before the constructor has finished.
     */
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
        // The database is opened only to have the table made, and closed right away.
        BootAdvertHelper.getInstance().getReadableDatabase().close();
    }

    /**
     * Prepares the advert directories and gets the boot adverts from the advert service: each
     * picture is saved under BOOT_ADVERT_DIR and each advert stored for the next start.
     */
    public void initAdvert() {
        // Called first so AdvertConfig is set up before anything is saved under BOOT_ADVERT_DIR.
        AdvertConfig.getInstance();
        // Debug mode picks the other host; the path is the same on both.
        String url = (BaseAppConfig.getInstance().getDebugMode() ? ADVERT_DEBUG_BASEURL : ADVERT_BASEURL) + "services/advert/boot";
        // The callbacks run on OkHttp's background thread, so the blocking downloads in save and
        // the database writes stay off the caller's thread.
        client().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.d(TAG, "initAdvert failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    PLog.d(TAG, "initAdvert failed: " + response.code());
                    // An unsuccessful reply is closed to free its connection.
                    response.close();
                    return;
                }
                JsonElement root;
                try {
                    root = JsonParser.parseString(response.body().string());
                } catch (JsonParseException e) {
                    PLog.d(TAG, "initAdvert failed: " + e.getMessage());
                    // A malformed reply leaves the stored adverts and the isGetAdvert flag as they
                    // were.
                    return;
                }
                // The expected shape is {"data":[advert, ...]}; anything else stops here without a
                // log line.
                JsonElement data = root.isJsonObject() ? root.getAsJsonObject().get("data") : null;
                if (data == null || !data.isJsonArray()) {
                    return;
                }
                for (BootAdvert bootAdvert : new Gson().fromJson(data, BootAdvert[].class)) {
                    String[] paths = bootAdvert.getResourcePaths();
                    for (int i = 0; i < paths.length; i++) {
                        // The url is replaced by the local path before the advert is stored. A
                        // failed download throws out of onResponse, so this advert and the rest
                        // are not stored and the flag stays unset.
                        paths[i] = save(paths[i]);
                    }
                    // Nothing here removes stored adverts that are missing from the reply.
                    BootAdvertHelper.getInstance().insertOrUpdate(bootAdvert);
                }
                // Set only after every advert in the reply has been stored.
                AdvertConfig.getInstance().setIsGetAdvert(true);
            }
        });
    }

    /**
     * Downloads one advert file into BOOT_ADVERT_DIR, under the last part of its url; returns its path.
     */
    private String save(String url) throws IOException {
        // The file is named after the url's last segment, so ".../img/a.jpg" becomes a.jpg. Two
        // adverts with the same name overwrite each other.
        File file = new File(AdvertConfig.BOOT_ADVERT_DIR, url.substring(url.lastIndexOf('/') + 1));
        try (Response response = client().newCall(new Request.Builder().url(url).get().build()).execute();
             FileOutputStream out = new FileOutputStream(file)) {
            if (!response.isSuccessful()) {
                throw new IOException("advert file " + url + ": " + response.code());
            }
            // The whole file is held in memory before it is written.
            out.write(response.body().bytes());
        }
        return file.getPath();
    }

    /**
     * synchronized because the network callbacks and the caller's thread share this one client,
     * which is made on first use.
     */
    private synchronized OkHttpClient client() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        return mOkHttpClient;
    }

    /**
     * Hands the boot advert to show now to the listener: the first stored one whose time window
     * (beginTime to endTime, in milliseconds) holds the current time; null when there is none.
     */
    public void setOnBootAdvertListener(OnBootAdvertListener listener) {
        mBootAdvertListener = listener;
        String jsonStr = null;
        long now = System.currentTimeMillis();
        // When time windows overlap, findAll's order decides which advert wins.
        List<BootAdvert> bootAdverts = BootAdvertHelper.getInstance().findAll();
        for (BootAdvert bootAdvert : bootAdverts) {
            if (isInTime(bootAdvert, now)) {
                jsonStr = toJson(bootAdvert);
                break;
            }
        }
        // The listener is called on the caller's thread before this returns. With a null listener
        // the lookup still runs.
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
        Request request = new Request.Builder().url(monitorUrl).get().build();
        // The report is sent and forgotten: a failure is only logged, and the reply is not read.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.d(TAG, "doMonitor failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing frees the connection; the body is never read.
                response.close();
            }
        });
    }

    private static boolean isInTime(BootAdvert bootAdvert, long now) {
        // Both bounds are inclusive. A begin of "100" with an empty end gives the window 100 to
        // Long.MAX_VALUE.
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
            // Surrounding spaces are trimmed. Text such as "1.5e12" counts as unreadable and
            // leaves that end open.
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
                // Unknown types reach the splash screen as "other".
                return "other";
        }
    }

    private static String toJson(BootAdvert bootAdvert) {
        JSONObject json = new JSONObject();
        try {
            // A null value leaves its key out, because JSONObject.put with null removes the key.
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
            // The listener then gets null, as if no advert matched.
            return null;
        }
        return json.toString();
    }
}
