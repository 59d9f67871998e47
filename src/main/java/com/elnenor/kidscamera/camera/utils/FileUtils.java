/*
 * Static helpers that share no state apart from the log tag and the GIF frame step. The reading,
 * writing and copying helpers catch IOException, log it and carry on, while unZip from assets
 * passes the exception to its caller. Both zip entry points share one extractor, and the file copy
 * and the extractor both use the private copy loop. videoToGif samples frames with
 * MediaMetadataRetriever and feeds them to an AnimatedGifEncoder.
 */
package com.elnenor.kidscamera.camera.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.elnenor.kidscamera.camera.utils.gifmaker.AnimatedGifEncoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers of the camera and material code: assets, zips, copies, bitmaps and the media scanner.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /*GIF 每帧的间隔（毫秒）*/
    private static final int GIF_FRAME_DELAY = 100;

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // Returns false both when the file is missing and when deleting it fails.
        return file.exists() && file.delete();
    }

    /*删除文件夹及里面的所有文件*/
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            // Children are deleted first, because File.delete removes a directory only when it is
            // empty; failures are ignored, so a directory that still holds files can remain.
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirWihtFile(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /*文件的后缀名，带 "."，没有后缀时为空字符串*/
    public static String getFileSuffix(String path) {
        int dot = path.lastIndexOf(".");
        // A dot before the last separator belongs to a folder name: /a/b.c/file gives an empty
        // string, while /a/photo.jpg gives .jpg.
        if (dot < 0 || dot < path.lastIndexOf(File.separator)) {
            return "";
        }
        return path.substring(dot);
    }

    /*复制文件，isReplace 为 false 时目标文件已存在就不复制*/
    public static void fileCopy(String oldPath, String newPath, boolean isReplace) {
        File target = new File(newPath);
        if (target.exists() && !isReplace) {
            return;
        }
        // Missing parent folders are created so that the output stream can open.
        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(oldPath); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            Log.e(TAG, "fileCopy: e = " + e);
        }
    }

    /*读取 assets 里的文本文件，读不到时返回空字符串*/
    public static String getJsonFromAssets(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line ends, so the lines are joined with no separator between
                // them.
                builder.append(line);
            }
        } catch (IOException e) {
            Log.e(TAG, "getJsonFromAssets: e = " + e);
        }
        return builder.toString();
    }

    /*读取 assets 里的图片，读不到时返回 null*/
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            Log.e(TAG, "getImageFromAssetsFile: e = " + e);
            return null;
        }
    }

    /*保存图片到 dir/fileName，返回保存的文件*/
    public static File saveBitmapToStorage(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String dir, String fileName) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmapToStorage: e = " + e);
        }
        // The file object is returned in every case, including after an error has been logged.
        return file;
    }

    /*通知媒体库扫描文件，让相册能看到*/
    public static void scanFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /*解压 assets 里的 zip 到 outDir*/
    public static void unZip(Context context, String assetName, String outDir, boolean isReplace) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            unZip(in, outDir, isReplace);
        }
    }

    /*解压 sd 卡上的 zip 到 outDir，失败只记日志*/
    public static void unzipFile(String zipPath, String outDir, boolean isReplace) {
        try (InputStream in = new FileInputStream(zipPath)) {
            unZip(in, outDir, isReplace);
        } catch (IOException e) {
            Log.e(TAG, "unzipFile: e = " + e);
        }
    }

    private static void unZip(InputStream in, String outDir, boolean isReplace) throws IOException {
        File dir = new File(outDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Canonical paths resolve .. segments and links, so the check below compares where each
        // entry would really be written.
        String dirPath = dir.getCanonicalPath();
        ZipInputStream zis = new ZipInputStream(in);
        ZipEntry entry;
        while ((entry = zis.getNextEntry()) != null) {
            File file = new File(dir, entry.getName());
            String filePath = file.getCanonicalPath();
            // The separator is appended so that a sibling folder such as /out2 is not mistaken for
            // /out. An entry such as ../x.png fails the check and ends the extraction with an
            // IOException; entries written before it stay on disk.
            if (!filePath.equals(dirPath) && !filePath.startsWith(dirPath + File.separator)) {
                zis.close();
                throw new IOException("Zip entry outside of target dir: " + entry.getName());
            }
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            // An entry can be skipped without reading it, because getNextEntry moves past the rest
            // of its data.
            if (file.exists() && !isReplace) {
                continue;
            }
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                // copy stops at the end of the current entry, since ZipInputStream reports -1
                // there.
                copy(zis, out);
            }
        }
        zis.close();
    }

    /*视频转 GIF：每隔 GIF_FRAME_DELAY 取一帧*/
    public static void videoToGif(String videoPath, String gifPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is in milliseconds; a missing value gives 0, and so a single frame
            // taken at the start.
            long duration = durationStr == null ? 0 : Long.parseLong(durationStr);
            File gifFile = new File(gifPath);
            if (gifFile.getParentFile() != null && !gifFile.getParentFile().exists()) {
                gifFile.getParentFile().mkdirs();
            }
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            try (OutputStream out = new FileOutputStream(gifFile)) {
                encoder.start(out);
                encoder.setRepeat(0);
                encoder.setDelay(GIF_FRAME_DELAY);
                // Example: a 1050 ms video gives frames at 0, 100, ... 1000 ms, eleven in all;
                // getFrameAtTime takes microseconds, hence the * 1000. Frames that cannot be read
                // are left out while the delay stays the same, so the GIF then runs shorter than
                // the video.
                for (long time = 0; time <= duration; time += GIF_FRAME_DELAY) {
                    Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                    if (frame != null) {
                        encoder.addFrame(frame);
                    }
                }
                encoder.finish();
            }
        } catch (Exception e) {
            Log.e(TAG, "videoToGif: e = " + e);
        } finally {
            try {
                // Release sits in finally so that the retriever is freed after any failure; an
                // error from release itself is only logged.
                retriever.release();
            } catch (Exception e) {
                Log.e(TAG, "videoToGif: release e = " + e);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Neither stream is closed here; the callers own both and close them.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
