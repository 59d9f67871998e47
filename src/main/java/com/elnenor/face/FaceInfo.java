/*
 * Holds one detected face: its landmark points with a separate count, its bounding rect and its
 * yaw, pitch and roll angles, set and read through plain getters and setters.
 */
package com.elnenor.face;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One detected face: its landmark points, bounding rect and pose angles (yaw, pitch, roll).
 * PocoFaceInfo adds the tracker-specific views of these points.
 */
public class FaceInfo {

    protected PointF[] points;
    /**
     * Kept apart from the points array; nothing here ties it to points.length.
     */
    protected int pointsCount;
    protected RectF rect;
    protected float yaw;
    protected float pitch;
    protected float roll;

    public PointF[] getPoints() {
        return points;
    }

    public void setPoints(PointF[] points) {
        // Keeps the caller's array itself, so later changes to it show through getPoints.
        this.points = points;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public RectF getRect() {
        return rect;
    }

    public void setRect(RectF rect) {
        // Keeps the caller's RectF itself, not a copy.
        this.rect = rect;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }
}
