package com.elnenor.face;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Rect and points come as 0..1 fractions of the image with origin top-left; GL values are -1..1.
 */
public interface IFace extends Cloneable {
    /**
     * 更新人脸
     */
    public IFace updateFace(float timeDelta);

    /**
     * 复制人脸对象
     */
    public IFace clone();

    /**
     * 计算OpenGL中的人脸矩形
     */
    void calculateOpenGLPoints();

    /**
     * 获取OpenGL中矩形人脸的坐标，范围是-1到1
     *
     * @return 返回人脸矩形
     */
    public RectF getGLRect();

    /**
     * 得到人脸点,范围是-1到1
     */
    public PointF[] getGLPoints();

    /**
     * 得到人脸点的数量
     */
    public int getPointsCount();

    /**
     * 获取点的坐标，左上角为标准坐标
     */
    public PointF[] getPoints();

    /**
     * 获取人脸动作
     */
    public boolean getFaceAction(@FaceActionType int faceAction);

    /**
     * 获取人脸在图片中的位置，百分比
     * 左上角为标准坐标
     * @return 返回人脸矩形
     */
    public RectF getRect();

    /**
     * 获取人脸的上下角度
     */
    public float getPitch();

    /**
     * 获取人脸的左右角度
     */
    public float getYaw();

    /**
     * 获取人脸的翻转角度
     */
    public float getRoll();

    /**
     * 66个点的人脸数据
     * 数组格式为关键点坐标偏移，每两个值为一个关键点
     *
     * @return 返回人脸点数组
     */
    public float[] get66Points();

    /**
     * 3D脸的坐标信息
     * 3D脸的坐标
     * 数组格式为关键点坐标偏移，每三个值为一个关键点
     *
     * @return 返回人脸点数组
     */
    public float[] get3DPoints();

    /**
     * 3D脸的点个数
     *
     * @return 返回点个数
     */
    public int get3DPointsCount();
}
