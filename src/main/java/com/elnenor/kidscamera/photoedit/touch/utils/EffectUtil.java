package com.elnenor.kidscamera.photoedit.touch.utils;

import android.view.ViewGroup;

import com.elnenor.kidscamera.photoedit.touch.view.LabelView;
import com.elnenor.kidscamera.photoedit.touch.view.OverlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Places touch labels on the single photo of the photo edit screen: the label goes into the
 * container (laid out over the photo) and the overlay takes its touches.
 */
public class EffectUtil {
    /*当前编辑的照片上的标签*/
    private static List<LabelView> labels = new ArrayList<>();

    /**
     * The list is static, so it keeps its views, and their context, alive until this is called.
     */
    public static void clear() {
        labels.clear();
    }

    /**
     * @param width  the photo's width, which the label positions are taken relative to
     * @param height the photo's height
     */
    public static void addLabelEditable(OverlayView overlay, ViewGroup container, int width, int height, LabelView label, int left, int top) {
        // The label goes into the container first. The overlay's hit test skips labels without a
        // parent, so a label only registered would never be touched.
        label.addTo(container, width, height, left, top);
        overlay.addLabel(label);
        labels.add(label);
    }

    public static void removeLabelEditable(OverlayView overlay, ViewGroup container, LabelView label) {
        // Removing from both the container and the overlay keeps a removed label from still
        // catching touches.
        container.removeView(label);
        overlay.removeLabel(label);
        labels.remove(label);
    }
}
