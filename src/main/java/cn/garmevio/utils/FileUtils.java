/*
 * Reads whole files into memory. getAssetsData decodes the bytes from getAssetsByte into a String,
 * and getStrFromFile reads a File line by line. Failures are printed and come back as null or an
 * empty string rather than being thrown.
 */
package cn.garmevio.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Returns null when the asset is missing, unreadable or has zero length; otherwise it decodes
     * the bytes with the platform default charset.
     */
    public static String getAssetsData(Context context, String name) {
        String json = null;
        byte[] data = getAssetsByte(context, name);
        if (data != null && data.length > 0) {
            json = new String(data);
        }
        return json;
    }

    public static byte[] getAssetsByte(Context context, String name) {
        byte[] data = null;
        // A null or whitespace-only name skips the lookup and returns null.
        if (name != null && !name.trim().equals("")) {
            AssetManager am = context.getAssets();
            InputStream is = null;
            try {
                is = am.open(name);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // is stays null when open throws, so a missing asset yields null instead of an
            // exception.
            if (is != null) {
                try {
                    // The buffer is sized from available() and filled by repeated read() calls, so
                    // the array length follows what available() reports.
                    int len = is.available();
                    data = new byte[len];
                    int off = 0, n;
                    while (off < len && (n = is.read(data, off, len - off)) > 0) {
                        off += n;
                    }
                }
                catch(IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the stream even when sizing or reading throws.
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }

    public static String getStrFromFile(File f) {
        InputStreamReader isr = null;
        BufferedReader br = null;

        // Starts as "" so that any exception, including one from a null or missing file, returns
        // an empty string.
        String str = "";
        StringBuilder sb = null;
        try {
            isr = new InputStreamReader(new FileInputStream(f));
            br = new BufferedReader(isr);
            sb = new StringBuilder();
            String line;
            // readLine strips line terminators, so the lines "a" and "b" come back as "ab".
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            str = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both are closed only when both were created; closing br already closes the isr
            // beneath it.
            if (br != null && isr != null) {
                try {
                    br.close();
                    isr.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }
}
