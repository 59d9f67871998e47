package com.elnenor.kidscamera.main.view;

/**
 * A box given by its left-top corner and size, all as fractions of the frame width, used to lay
 * out the pictures of the nine-grid views.
 */
public class Boxf {
    /**
     * Height is also a fraction of the frame width. Example: on a 1080 px frame, width 0.5 and
     * height 0.25 give 540 by 270 px.
     */
    public float left;
    public float top;
    public float width;
    public float height;

    public Boxf(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
