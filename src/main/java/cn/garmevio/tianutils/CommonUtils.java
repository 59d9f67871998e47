package cn.garmevio.tianutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Shared helpers of the libraries: files, app version, shared preferences, a view's rendering
 * (GPU or software), a picture's EXIF rotation and the Base64 request envelope of the material
 * server.
 */
public class CommonUtils {

    /**
     * Opens url in the phone's browser.
     */
    public static void OpenBrowser(Context context, String url) {
        // Failures such as no app for the link are printed and dropped.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Outside an Activity, NEW_TASK is required to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Creates the folder and its parents when missing.
     */
    public static boolean MakeFolder(String path) {
        if (path == null) {
            return false;
        }
        File folder = new File(path);
        // True when the folder exists or was created; an existing regular file at path also gives
        // true.
        return folder.exists() || folder.mkdirs();
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] ReadFile(String path) {
        InputStream in = null;
        // Read in 8 KB chunks until the end; the finally block closes the stream on every path.
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The app's versionCode, 0 when unknown.
     */
    @SuppressWarnings("deprecation")
    public static int GetAppVerCode(Context context) {
        try {
            // Flags 0: only the basic package data is needed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Throwable t) {
            // Any Throwable gives 0 rather than failing the caller.
            t.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads every entry of the shared preferences file spName into data.
     */
    @SuppressWarnings("unchecked")
    public static void SP_ReadSP(Context context, String spName, Map data) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Adds to data without clearing it, so keys already there survive unless the file has them
        // too.
        data.putAll(sp.getAll());
    }

    /**
     * Replaces the content of the shared preferences file spName with data (values kept as text).
     */
    public static void SP_SaveMap(Context context, String spName, Map<?, ?> data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        // Clearing first drops keys missing from data. Entries with a null key or value are
        // skipped. Values become text, e.g. 3 is stored as "3", so they read back as strings.
        editor.clear();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                editor.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        // apply writes to disk in the background; the in-memory values change at once.
        editor.apply();
    }

    /**
     * Draws the view in software (needed e.g. by Movie for GIFs).
     */
    public static void CancelViewGPU(View view) {
        // A null paint gives the layer default compositing.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Draws the view on the GPU again.
     */
    public static void LaunchViewGPU(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * The clockwise rotation and the mirror flags (MakeBmpV2.FLIP_H / FLIP_V) that the picture's
     * EXIF orientation asks for: {angle, flip}. {0, 0} when the file has none.
     */
    public static int[] GetImgInfo(String path) {
        int[] out = new int[]{0, 0};
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as NORMAL, giving {0, 0}.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    out[1] = MakeBmpV2.FLIP_H;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    out[0] = 180;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    out[1] = MakeBmpV2.FLIP_V;
                    break;
                // TRANSPOSE and TRANSVERSE both pair a quarter turn (90 and 270) with the same
                // horizontal mirror.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    out[0] = 90;
                    out[1] = MakeBmpV2.FLIP_H;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    out[0] = 90;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    out[0] = 270;
                    out[1] = MakeBmpV2.FLIP_H;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    out[0] = 270;
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            // An unreadable file falls through with {0, 0}.
            t.printStackTrace();
        }
        return out;
    }

    /**
     * The material server's request: a JSON envelope {version, os_type, ctime, app_name, is_enc,
     * param} around param, as Base64 text (the "req" field). The app name is the package name.
     * Nothing is encrypted here: isEnc is only recorded in is_enc.
     */
    public static String MakeComeFromJsonBase64(boolean isEnc, String version, JSONObject param, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("os_type", "android");
            // Unix seconds as text, e.g. 1000000000000 ms gives "1000000000".
            json.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
            json.put("app_name", context != null ? context.getPackageName() : "");
            json.put("is_enc", isEnc ? "1" : "0");
            // A null param becomes an empty object, so the envelope always has a param.
            json.put("param", param != null ? param : new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getBytes uses the platform charset, UTF-8 on Android. NO_WRAP keeps the text on one line
        // with no trailing newline.
        return Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
    }
}
