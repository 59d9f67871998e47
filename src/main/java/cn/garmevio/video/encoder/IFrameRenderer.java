package cn.garmevio.video.encoder;

/**
 * 帧渲染接口
 */
public interface IFrameRenderer {

    /**
     * 设置视域
     */
    void setViewport();

    /**
     * 设置投影矩阵
     */
    void setProjectionMatrix(float[] matrix);

    /**
     * 设置为当前的渲染上下文
     */
    void makeCurrent();

    /**
     * 刷新一帧
     */
    void swapBuffers();
}
