/*
 * Callbacks from a filter and beauty panel: two layout clicks, a filter pick with its group, id,
 * name and path, a type click, slider progress with its maximum, and a dismiss notice.
 */
package com.elnenor.kidscamera.camera.listener;

import android.view.View;

public interface OnFilterBeautyAssistListener {
    void clickStoreLayout(View view);

    void clickRecommendLayout(View view);

    void filterBeautyFilterSelect(String groupId, String filterId,String filterName, String filterPath);
    void filterBeautyClick(int type);

    /**
     * 用于滤镜微调栏
     */
    void filterBeautySbProgressChange(int progress, int progressMax);
    void filterBeautyPopDismiss();
}
