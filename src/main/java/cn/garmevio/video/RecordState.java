/*
 * Plain int codes for recording states rather than an enum, so any int can be stored.
 * RecordManager assigns IDLE, PREPARE and START to mRecordState and checks it against PREPARE and
 * START.
 */
package cn.garmevio.video;

public class RecordState {
    /**
     * 未开始
     */
    public static final int IDLE = 0;

    /**
     * 准备状态
     */
    public static final int PREPARE = 1;

    /**
     * 等待
     */
    public static final int WAIT = 2;

    /**
     * 开始
     */
    public static final int START = 3;

    /**
     * 恢复
     */
    public static final int RESUME = 4;

    /**
     * 正在录制
     */
    public static final int RECORDING = 5;

    /**
     * 暂停
     */
    public static final int PAUSE = 6;

    /**
     * 停止
     */
    public static final int STOP = 7;

    /**
     * 结束
     */
    public static final int ENDING = 8;

    /**
     * 捕获一帧
     */
    public static final int CAPTURE_A_FRAME = 10;


    public static final int SCREENSHOT = 10;

}
