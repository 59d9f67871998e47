/*
 * Runs one recording session. prepare builds a MediaMuxerWrapper that writes a time-named mp4 into
 * the chosen directory, adds a video encoder, an audio encoder if audio is enabled, and an
 * optional background MediaPlayer. The video encoder reports back through the MediaEncoderListener
 * methods. onPrepared marks preparation done, onStarted starts the music and the tick timer,
 * onPaused and onResumed pause and restart the music, onStopped cancels the timer, and onReleased
 * tears down and reports the saved path on the UI thread. A directory must be set through
 * initDefaultPath or setVideoPath before prepare or startRecord is called.
 */
package cn.garmevio.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;

import cn.garmevio.video.encoder.MediaAudioEncoder;
import cn.garmevio.video.encoder.MediaEncoder;
import cn.garmevio.video.encoder.MediaMuxerWrapper;
import cn.garmevio.video.encoder.MediaVideoEncoder;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录制视频逻辑管理：录制的准备、开始、暂停、恢复、停止以及资源释放。
 */
public class RecordManager implements MediaEncoder.MediaEncoderListener {

    //录制后保存视频的地址目录
    private String mVideoFileDir;
    //保存视频地址
    private String mVideoFilePath;
    //背景音乐的存放路径；如果存放的路径是在 assets，这里的路径格式前面没有 "/"；如果是存放在 SDcard这里的设置 "/"代表从SDcard的路径读取
    private String mBgMusicPath;
    //是否启用声音
    private boolean mAudioRecordEnable;

    //预处理状态:-1:未开始，0:执行中，1:结束
    private int mPrepareState = -1;
    //录制状态：0:未开始，1:准备，2:等待，3：开始，4：恢复，5：正在录制，6：暂停，7：停止，8：结束
    private int mRecordState;


    /**
     * Created in prepare and set to null in releaseAll. It is handed to the listener in onPrepare
     * and onStart.
     */
    private MediaMuxerWrapper mMediaMuxerWrapper;
    /**
     * Used both as the timer period in milliseconds and as the value sent to onTime, so every tick
     * reports 130 rather than the elapsed time.
     */
    private int mTickTime = 130;
    private Timer timer;
    /**
     * -1 means the tick timer has not run. executeCountDownTimer sets it to the wall-clock time,
     * and stopRecord treats -1 as an invalid recording.
     */
    private long mRecordTime = -1;

    /**
     * Set by stopRecord and read by onReleased, both directly and on the UI thread, to decide
     * whether to keep the file and report its path.
     */
    private boolean isValid;


    private OnRecordListener mOnRecordListener;
    private MediaPlayer mMediaPlayer;
    private Context mContext;

    /**
     * Sets the video height as 720 * ratio. With 4/3f this is (int) 960.00004 = 960, which gives a
     * 720x960 encoder.
     */
    public float ratio = 4 / 3f;

    public RecordManager(Context context) {
        this.mContext = context;
    }

    /**
     * 设置状态监听
     */
    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.mOnRecordListener = onRecordListener;
    }

    /**
     * 初始化默认的路径
     */
    public void initDefaultPath() {
        // Fixed folder under the external storage root, created below if it does not exist yet.
        mVideoFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Demo/video/";

        File file = new File(mVideoFileDir);
        if(!file.exists()){
            file.mkdirs();
        }
    }

    /**
     * 设置视频路径的目录
     */
    public void setVideoPath(String videoFileDir) {
        this.mVideoFileDir = videoFileDir;
    }

    /**
     * 设置背景音乐
     */
    public void setBackgroundMusicPath(String bgm) {
        this.mBgMusicPath = bgm;
    }

    /**
     * 设置录制过程中是否采集音频
     */
    public void setAudioRecordEnable(boolean isRecord) {
        this.mAudioRecordEnable = isRecord;
        //在拍摄过程中，修改音频采集属性；故这里要注意状态，防止空指针
        if (mPrepareState == 1 && mRecordState == RecordState.PREPARE && mMediaMuxerWrapper != null) {
            mMediaMuxerWrapper.setAudioEncoderEnable(mAudioRecordEnable);
        }
    }

    /**
     * 准备录制
     */
    public void prepare() throws Exception {
        if (mVideoFileDir == null) {
            throw new NullPointerException("video file directory is null");
        }
        // Skipped while a prepare is in progress (state 0). States -1 and 1 both build a new muxer
        // and file.
        if (mPrepareState != 0) {
            //判断存储卡是否可以用,可用进行视频的存储
            File sdRoot = Environment.getExternalStorageDirectory(); //sd卡根目录
            // If there is no writable external storage, the method returns with no muxer, no state
            // change and no onPrepare.
            if (sdRoot != null && sdRoot.canWrite()) {
                //创建视频混合对象，文件名自动生成；
                mMediaMuxerWrapper = new MediaMuxerWrapper(mVideoFileDir, (new Date()).getTime() + ".mp4");
                if (mMediaMuxerWrapper != null) {
                    mMediaMuxerWrapper.setAudioEncoderEnable(mAudioRecordEnable);
                    mVideoFilePath = mMediaMuxerWrapper.getOutputPath();
                    //创建录制器
                    new MediaVideoEncoder(mMediaMuxerWrapper, this, 720, (int) (720 * ratio));
                    if (mAudioRecordEnable) {
                        new MediaAudioEncoder(mMediaMuxerWrapper, null);
                    }
                }

                //如果使用背景音乐则进行创建
                if (mBgMusicPath != null) {
                    mMediaPlayer = new MediaPlayer();
                    // A leading "/" means a file system path. Any other value is opened as an
                    // asset name, and nothing is set if mContext is null.
                    if (mBgMusicPath.startsWith("/")) {//SDcard目录
                        mMediaPlayer.setDataSource(mBgMusicPath);
                    } else {//assets目录
                        if (mContext != null) {
                            AssetManager am = mContext.getAssets();
                            AssetFileDescriptor afd = am.openFd(mBgMusicPath);
                            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        }
                    }
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//使用music通道
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                }

                // Means "in progress" until onPrepared sets it to 1.
                mPrepareState = 0;
                if (mOnRecordListener != null) {
                    mOnRecordListener.onPrepare(mMediaMuxerWrapper);
                }
            }
        }
    }

    /**
     * 返回准备状态
     */
    public int getPrepareState() {
        return mPrepareState;
    }

    /**
     * 开始录制
     */
    public void startRecord() throws Exception {
        // From state -1 this prepares first. States 0 and 1 go straight to onStart, which can
        // receive null if prepare found no writable storage.
        if (mPrepareState == -1) {
            prepare();
        } else if (mPrepareState == 0) {

        }

        if (mOnRecordListener != null) {
            mOnRecordListener.onStart(mMediaMuxerWrapper);
        }
    }

    /**
     * The timer fires once immediately (delay 0) and then every 130 ms on the Timer's own thread,
     * not the UI thread. It also sets the START state that stopRecord requires.
     */
    private void executeCountDownTimer() {
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            public void run() {
                if (mOnRecordListener != null) {
                    mOnRecordListener.onTime(mTickTime);
                }
            }
        }, 0, (long) this.mTickTime);

        this.mRecordTime = System.currentTimeMillis();
        this.mRecordState = RecordState.START;
    }

    /**
     * 恢复开始录制
     */
    public void resumeRecord() {
        if (mOnRecordListener != null) {
            mOnRecordListener.onResume();
        }
    }

    /**
     * 暂停录制
     */
    public void pauseRecord() {
        if (mOnRecordListener != null) {
            mOnRecordListener.onPause();
        }
    }

    /**
     * 停止录制并完成
     */
    public void stopRecord() {
        // Acts only after onStarted has run executeCountDownTimer. A valid stop reports
        // onStop(true, null) now, and the path follows later from onReleased.
        if (mRecordState == RecordState.START) {
            isValid = true;
            if (mRecordTime == -1) {
                isValid = false;
            }
            if (isValid) {
                if (mOnRecordListener != null) {
                    mOnRecordListener.onStop(true, null);
                }
            } else {
                // Deletes the file and resets state, but only if preparation had completed (state
                // 1).
                releaseAll(true);
                if (mOnRecordListener != null) {
                    mOnRecordListener.onStop(false, null);
                }
            }
        }
    }

    /**
     * 释放资源
     */
    public void releaseAll(boolean deleteFile) {
        // Does nothing unless prepare state is 1, so a second call after a reset has no effect.
        if (mPrepareState == 1) {//正常才执行释放
            if (mMediaMuxerWrapper != null) {
                mMediaMuxerWrapper.stopRecording();
            }
            mMediaMuxerWrapper = null;

            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
            mMediaPlayer = null;

            // Returns to state -1 so the next startRecord prepares a fresh session.
            mPrepareState = -1;
            mRecordState = RecordState.IDLE;
            mRecordTime = -1;
            // With deleteFile false the path is kept, which onReleased needs so it can report it
            // after releaseAll(false).
            if (deleteFile && mVideoFilePath != null) {
                deleteInvalidFile(mVideoFilePath);
                mVideoFilePath = null;
            }
        }
    }

    private void deleteInvalidFile(String path) {

    }

    @Override
    public void onPrepared(MediaEncoder encoder) {
        if (mMediaPlayer != null) {
            try {
                // Prepares the player synchronously. On an IOException the music is dropped, but
                // recording is still marked ready below.
                mMediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        // State 1 with PREPARE enables live audio toggling and lets releaseAll act.
        mPrepareState = 1;//准备完成
        mRecordState = RecordState.PREPARE;
    }

    @Override
    public void onStarted(MediaEncoder encoder) {
        if (mMediaPlayer != null) {
            // Music starts together with the encoder, so it lines up with the recording.
            mMediaPlayer.start();
        }
        //倒计时
        executeCountDownTimer();
    }

    @Override
    public void onResumed(MediaEncoder encoder) {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void onPaused(MediaEncoder encoder) {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void onStopped(MediaEncoder encoder) {
        // Null if the encoder stopped before onStarted ever created the timer.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public void onReleased(MediaEncoder encoder) {
        // Keeps the file (deleteFile false) and resets state before the path is reported.
        if (isValid) {
            releaseAll(false);
        }
        // mContext must be an Activity, otherwise this cast throws ClassCastException.
        Activity activity = (Activity) mContext;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isValid) {
                    // Cleared before reporting so each valid stop produces one onStop with the
                    // path.
                    isValid = false;
                    if (mOnRecordListener != null) {
                        mOnRecordListener.onStop(true, mVideoFilePath);
                    }
                }

            }
        });

    }
}
