package com.elnenor.kidscamera.photoedit.touch.utils;

import android.view.ViewGroup;

import com.elnenor.kidscamera.photoedit.touch.view.LabelView;
import com.elnenor.kidscamera.photoedit.touch.view.OverlayView;

/**
 * Places touch labels on one page of the burst edit screen; the label positions are taken
 * relative to the page's label container as it is laid out.
 */
public class EffectUtil2 {

    /**
     * Keeps no static list. Each burst page's overlay is the only record of its labels.
     */
    public static void addLabelEditable(OverlayView overlay, ViewGroup container, LabelView label, int left, int top) {
        // No photo size is passed, so the position is taken against the container as laid out.
        label.addTo(container, left, top);
        overlay.addLabel(label);
    }

    public static void removeLabelEditable(OverlayView overlay, ViewGroup container, LabelView label) {
        container.removeView(label);
        overlay.removeLabel(label);
    }
}
