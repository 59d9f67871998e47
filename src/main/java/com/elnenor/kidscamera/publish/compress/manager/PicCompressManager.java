/*
 * Compresses a batch of labelled pictures and reports a new list whose URLs point at the
 * compressed copies, or at the original file where no compression is needed. init must run first,
 * because it sets the shared static output root that every output path is built on.
 * startPicCompress builds all output beans and one worker thread per large picture before starting
 * any thread. Each thread marks its own entry in a map of completion flags, and the listener is
 * told once all flags are true.
 */
package com.elnenor.kidscamera.publish.compress.manager;

import android.util.Log;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.publish.compress.utils.CompressUtils;

import frame.config.BaseAppConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicCompressManager {
    public static final String TAG = PicCompressManager.class.getSimpleName();
    /**
     * Set only by init, and ends with a separator, so output paths can be built by plain string
     * concatenation.
     */
    public static String mOutRootPath;

    public interface PicCompressListener {
        void success(ArrayList<LabelInfoBean.DataBean> dataList);

        void failed();
    }

    /**
     * Holder class: the single instance is created when getInstance first touches Inner.
     */
    private static class Inner {
        public static PicCompressManager sPicCompressManager = new PicCompressManager();
    }

    private PicCompressManager() {
    }

    public static PicCompressManager getInstance() {
        return Inner.sPicCompressManager;
    }

    public void init() {
        mOutRootPath = BaseAppConfig.TEMP_DIR + File.separator;
        Log.i(TAG, "init: mOutRootPath" + mOutRootPath);
        // Strips the trailing separator that was just appended, so the directory itself is checked
        // and created.
        File file = new File(mOutRootPath.substring(0, mOutRootPath.length() - 1));
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * The returned list keeps the input order, one bean per input, whether or not that picture is
     * compressed. success runs on the caller's thread when nothing needs compressing, and on a
     * worker thread otherwise.
     */
    public void startPicCompress(List<LabelInfoBean.DataBean> mDataList, PicCompressListener picCompressListener) {
        long start = System.currentTimeMillis();
        final ArrayList<LabelInfoBean.DataBean> newDataList = new ArrayList<>();
        final HashMap<String, Boolean> compressChecks = new HashMap<>();
        final ArrayList<Thread> compressThreads = new ArrayList<>();

        for (final LabelInfoBean.DataBean dataBean : mDataList) {
            final File picFile = new File(dataBean.getUrl());
            // GIFs and images up to 512 KB are kept as they are
            if (picFile.getName().substring(picFile.getName().length() - 3, picFile.getName().length()).equalsIgnoreCase("gif")
                    || picFile.length() <= 512 * 1024) {
                copyDataBean(dataBean, newDataList, dataBean.getUrl());
            } else {
                // The identity hash of this File object is put before the name so that two inputs
                // with the same file name get different outputs, for example root + "12345" +
                // "a.jpg".
                final String outPath = mOutRootPath + System.identityHashCode(picFile) + picFile.getName();
                // The empty output file and its false flag exist before any thread starts, so the
                // completion check counts this picture from the start.
                createOutFile(outPath);
                compressChecks.put(outPath, false);
                Thread compressThread = new Thread(() -> {
                    try {
                        CompressUtils.compressAndGenImage(dataBean.getUrl(), outPath, 512);
                        boolean allDone;
                        // The update and the check run under the map's lock, so only the last
                        // thread sees it all true; success fires off the main thread.
                        synchronized (compressChecks) {
                            compressChecks.put(outPath, true);
                            allDone = checkCompliteSuccessed(compressChecks);
                        }
                        if (allDone) {
                            long end = System.currentTimeMillis();
                            long use = (end - start) / 1000;
                            PLog.i(TAG, "startPicCompress: 压缩耗时：" + use);
                            picCompressListener.success(newDataList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Each thread that throws calls failed on its own, and its flag stays
                        // false, so success is then never reported for this batch.
                        picCompressListener.failed();
                    }
                });
                compressThreads.add(compressThread);
                // The bean gets the output path at once, before its compression has run.
                copyDataBean(dataBean, newDataList, outPath);
            }
        }
        // Threads start only after the loop, so newDataList and compressChecks are complete before
        // any thread reads them. If no image needs compressing, success is reported at once.
        if (compressThreads.isEmpty()) {
            picCompressListener.success(newDataList);
        }
        starCompressThread(compressThreads);
    }

    /**
     * Builds a fresh bean from the same field values and changes only the URL, so the caller's
     * beans are left untouched.
     */
    private void copyDataBean(LabelInfoBean.DataBean dataBean, ArrayList<LabelInfoBean.DataBean> newDataList, String outPath) {
        LabelInfoBean.DataBean newDataBean = new LabelInfoBean.DataBean();
        newDataBean.setBaseTouchLabelInfoVOS(dataBean.getBaseTouchLabelInfoVOS());
        newDataBean.setId(dataBean.getId());
        newDataBean.setShowLabel(dataBean.isShowLabel());
        newDataBean.setSort(dataBean.getSort());
        newDataBean.setTouchLabelInfo(dataBean.getTouchLabelInfo());
        newDataBean.setUrl(outPath);
        newDataList.add(newDataBean);
    }

    /**
     * An IOException is only printed; the path is still used for compression.
     */
    private void createOutFile(String outPath) {
        try {
            File outfile = new File(outPath);
            if (!outfile.exists()) {
                outfile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void starCompressThread(ArrayList<Thread> compressThreads) {
        for (Thread thread : compressThreads) {
            thread.start();
        }
    }

    /**
     * Returns true only if every flag is true, which is also the case for an empty map.
     */
    private boolean checkCompliteSuccessed(HashMap<String, Boolean> compressChecks) {
        for (Map.Entry<String, Boolean> entry : compressChecks.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }
}
