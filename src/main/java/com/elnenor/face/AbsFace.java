/*
 * Holds one detected face: its points, rectangle and head angles are read through the wrapped
 * faceInfo, while the flat 2D and 3D point arrays, action flags, eye data and extra points are
 * public fields that other code fills in. calculateOpenGLPoints turns the top-left-origin
 * rectangle and points, taken to be in the 0..1 range, into OpenGL coordinates from -1 to 1. It
 * does this once and caches the result behind a flag. getGLRect and getGLPoints return null until
 * that call has run with a faceInfo set. getFaceAction maps a FaceActionType constant to one flag
 * of faceActionInfo.
 */
package com.elnenor.face;

import android.graphics.PointF;
import android.graphics.RectF;

import cn.garmevio.image.PocoFaceInfo;

public class AbsFace implements IFace {

    public PointF[] mGLPoints;
    public RectF mGLRect;

    public PointF eyeBallCenter[];
    public PointF eyeBallCounter[];

    public FaceActionInfo faceActionInfo;
    /**
     * Always sized for 106 entries, whatever getPointsCount reports.
     */
    public float[] visibilityArray = new float[106]; // 人脸点有效性
    public PocoFaceInfo faceInfo;


    /**
     * 人脸点的数组格式为
     * 关键点坐标偏移，每两个值为一个关键点
     */
    public float[] points66;
    /**
     * 3D脸的坐标信息
     * 3D脸的坐标
     * 数组格式为关键点坐标偏移，每三个值为一个关键点
     */
    public float[] points3D;
    public int pointsCount3D;

    /**
     * 额外扩展的点
     */
    public PointF[] extraPoints;

    /**
     * Set after the first conversion and never cleared in this class, so replacing faceInfo later
     * keeps the old GL rectangle and points.
     */
    protected boolean mIsOpenGLPoints;

    @Override
    public float[] get66Points() {
        return points66;
    }

    @Override
    public float[] get3DPoints() {
        return points3D;
    }

    @Override
    public int get3DPointsCount() {
        return pointsCount3D;
    }


    @Override
    public IFace clone() {
        IFace iFace;

        try {
            // Object.clone makes a shallow copy: the arrays, faceInfo and faceActionInfo are
            // shared with the copy, and the copy also inherits mIsOpenGLPoints. If cloning fails,
            // the method returns null.
            iFace = (IFace) super.clone();
        } catch (CloneNotSupportedException e) {
            iFace = null;
            e.printStackTrace();
        }

        return iFace;
    }

    @Override
    public void calculateOpenGLPoints() {
        if (getRect() == null || getPoints() == null || mIsOpenGLPoints) {
            return;
        }
        mGLRect = new RectF();
        // Maps 0..1 to -1..1; for example, left 0.25 gives (0.25 - 0.5) * 2 = -0.5.
        mGLRect.left = (getRect().left - 0.5f) * 2;
        mGLRect.right = (getRect().right - 0.5f) * 2;
        // Y is negated because image y grows downward while OpenGL y grows upward; for example,
        // top 0.2 gives -(0.2 - 0.5) * 2 = 0.6.
        mGLRect.top = -(getRect().top - 0.5f) * 2;
        mGLRect.bottom = -(getRect().bottom - 0.5f) * 2;
        // The length comes from faceInfo's point count, and each entry is read from getPoints at
        // the same index.
        mGLPoints = new PointF[getPointsCount()];
        for (int i = 0; i < getPointsCount(); i++) {
            mGLPoints[i] = new PointF();
            mGLPoints[i].x = (getPoints()[i].x - 0.5f) * 2;
            mGLPoints[i].y = -(getPoints()[i].y - 0.5f) * 2;
        }
        mIsOpenGLPoints = true;
    }

    @Override
    public RectF getGLRect() {
        return mGLRect;
    }

    @Override
    public PointF[] getGLPoints() {
        return mGLPoints;
    }

    @Override
    public int getPointsCount() {
        // Returns 0 when no faceInfo is set, so the conversion loop then runs zero times.
        return faceInfo != null ? faceInfo.getPointsCount() : 0;
    }

    @Override
    public PointF[] getPoints() {
        return faceInfo != null ? faceInfo.getPoints() : null;
    }

    @Override
    public boolean getFaceAction(int faceAction) {
        if (faceActionInfo != null) {
            switch (faceAction) {
                case FaceActionType.OpenMouth:
                    return faceActionInfo.isOpenMouth();
                case FaceActionType.RaiseEyeBrow:
                    return faceActionInfo.isTiaoMei();
                case FaceActionType.Blink:
                    return faceActionInfo.isZhaYan();
                case FaceActionType.NodHead:
                    return faceActionInfo.isNodHead();
                case FaceActionType.OpenEye:
                    return faceActionInfo.isOpenEye();
                case FaceActionType.RaiseHead:
                    return faceActionInfo.isRaisedHead();
                case FaceActionType.TurnLeft:
                    return faceActionInfo.isTurnLeft();
                case FaceActionType.TurnRight:
                    return faceActionInfo.isTurnRight();
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public IFace updateFace(float timeDelta) {
        // The base version does not update anything and returns null.
        return null;
    }

    @Override
    public RectF getRect() {
        return faceInfo != null ? faceInfo.getRect() : null;
    }

    @Override
    public float getPitch() {
        return faceInfo != null ? faceInfo.getPitch() : 0;
    }

    @Override
    public float getYaw() {
        return faceInfo != null ? faceInfo.getYaw() : 0;
    }

    @Override
    public float getRoll() {
        return faceInfo != null ? faceInfo.getRoll() : 0;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    public FaceActionInfo getFaceActionInfo() {
        return faceActionInfo;
    }
}
