/*
 * Callbacks for a filter pick, slider progress, the start and end of touch tracking on a SeekBar,
 * and a dismiss notice.
 */
package com.elnenor.kidscamera.camera.listener;

import android.widget.SeekBar;

/**
 * 编辑界面滤镜选择回调
 */
public interface OnFilterSelectListener {
    void onFilterSelect(String filterGroupId, String filterId,String groupName, String filterPath);
    void filterProgressChanged(int progress);
    void filterOnStartTrackingTouch(SeekBar seekBar);
    void filterOnStopTrackingTouch(SeekBar seekBar);
    void onFilterBeautyPopDismiss();
}
