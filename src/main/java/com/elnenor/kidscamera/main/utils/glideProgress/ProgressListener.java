/*
 * Callback through which a single integer progress value is reported.
 */
package com.elnenor.kidscamera.main.utils.glideProgress;

public interface ProgressListener {

    void onProgress(int progress);

}
