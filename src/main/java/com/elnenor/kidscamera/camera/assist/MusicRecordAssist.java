/*
 * Singleton that owns one video RecordManager and four MediaPlayerManager players (camera music,
 * sticker background, sticker delay and sticker action) and wraps each operation on them in a null
 * check. init stores the context and listener as weak references, creates the record manager only
 * once, and builds four new players on every call. The record manager's prepare, start, time and
 * stop events go to the weakly held OnMusicRecordListener; pause and resume events are dropped.
 * clear stops the players and releases them together with the shared instance, so until init runs
 * again every player wrapper does nothing.
 */
package com.elnenor.kidscamera.camera.assist;

import android.app.Activity;
import android.content.Context;

import cn.garmevio.video.OnRecordListener;
import cn.garmevio.video.RecordManager;
import cn.garmevio.video.encoder.MediaMuxerWrapper;
import cn.garmevio.voice.RecordVoiceUtils;

import com.elnenor.kidscamera.camera.listener.OnMusicRecordListener;
import com.elnenor.kidscamera.camera.manager.MediaPlayerManager;
import com.elnenor.kidscamera.utils.AppToast;

import java.lang.ref.WeakReference;

public class MusicRecordAssist {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object to another thread.
     */
    private static volatile MusicRecordAssist instance;
    /**
     * Replaced only when it is unset, collected, or its activity is destroyed. The stored context
     * is cast to Activity, so it is expected to be one.
     */
    private WeakReference<Context> contextWr;

    /**
     * Once set and still reachable, a different listener passed to a later init is ignored.
     */
    private WeakReference<OnMusicRecordListener> listenerWr;

    /**
     * Created lazily by initRecordMgr and kept across repeated init calls, so its context and
     * listener are fixed at first creation.
     */
    private RecordManager mRecordManager;

    /**
     * One player per sound source, so camera music, sticker background, delay and action sounds
     * can be controlled independently.
     */
    private MediaPlayerManager cameraMpm;
    private MediaPlayerManager stickerBgmMpm;
    private MediaPlayerManager stickerDelayMpm;
    private MediaPlayerManager stickerActionMpm;

    private MusicRecordAssist() {
    }

    public static MusicRecordAssist getInstance() {
        if (instance == null) {
            synchronized (MusicRecordAssist.class) {
                if (instance == null) {
                    instance = new MusicRecordAssist();
                }
            }
        }
        return instance;
    }

    /**
     * The context must be stored before initRecordMgr runs, because the record manager is built
     * from contextWr.get().
     */
    public void init(Context context, OnMusicRecordListener listener) {
        if (contextWr == null || contextWr.get() == null || ((Activity) contextWr.get()).isDestroyed()) {
            contextWr = new WeakReference<Context>(context);
        }
        if (listenerWr == null || listenerWr.get() == null) {
            listenerWr = new WeakReference<OnMusicRecordListener>(listener);
        }
        initRecordMgr();
        // The players are replaced here without stopping the previous ones first.
        cameraMpm = new MediaPlayerManager();
        stickerBgmMpm = new MediaPlayerManager();
        stickerDelayMpm = new MediaPlayerManager();
        stickerActionMpm = new MediaPlayerManager();
    }

    public void clear() {
        cameraMpm.stop();
        stickerBgmMpm.stop();
        stickerDelayMpm.stop();
        stickerActionMpm.stop();
        // Clearing the static instance makes the next getInstance build a fresh object; a caller
        // still holding this one finds null players, so its wrappers do nothing.
        instance = null;
        mRecordManager = null;
        cameraMpm = null;
        stickerBgmMpm = null;
        stickerDelayMpm = null;
        stickerActionMpm = null;
    }

    private void initRecordMgr() {
        if (mRecordManager == null) {
            // Without recording permission the manager is still created, but with audio capture
            // turned off, so videos record silently.
            boolean audioEnable = RecordVoiceUtils.isRecordVoiceEnable();
            if (!audioEnable) {
                AppToast.getInstance().show("请检查录音权限是否开启");
            }
            mRecordManager = new RecordManager(contextWr.get());
            mRecordManager.initDefaultPath();
            mRecordManager.setAudioRecordEnable(audioEnable);
            // Each callback reads the weak listener when it fires, so a listener collected after
            // init simply stops receiving events.
            mRecordManager.setOnRecordListener(new OnRecordListener() {
                @Override
                public void onPrepare(MediaMuxerWrapper mediaMuxerWrapper) {
                    // Every callback reads the weak listener once. If the listener has been
                    // collected, the callback is skipped.
                    OnMusicRecordListener listener = listenerWr.get();
                    if (listener != null) {
                        listener.onRecordMangerPrepare(mediaMuxerWrapper);
                    }
                }

                @Override
                public void onStart(MediaMuxerWrapper mediaMuxerWrapper) {
                    OnMusicRecordListener listener = listenerWr.get();
                    if (listener != null) {
                        listener.onRecordMangerStart(mediaMuxerWrapper);
                    }
                }

                @Override
                public void onTime(int time) {
                    OnMusicRecordListener listener = listenerWr.get();
                    if (listener != null) {
                        listener.onRecordMangerTime(time);
                    }
                }

                // Pause and resume are not forwarded to the listener.
                @Override
                public void onPause() {
                }

                @Override
                public void onResume() {
                }

                @Override
                public void onStop(boolean isValid, String filePath) {
                    OnMusicRecordListener listener = listenerWr.get();
                    if (listener != null) {
                        listener.onRecordMangerStop(isValid, filePath);
                    }
                }
            });
        }
    }

    /**
     * A failure to start is only printed; no callback reports it to the listener.
     */
    public void setRecordManagerStart() {
        if (mRecordManager != null) {
            try {
                mRecordManager.startRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The ratio is written before prepare so that prepare sees the current preview ratio.
     */
    public void setRecordManagerParpare(float mCurRatio) {
        if (mRecordManager != null) {
            mRecordManager.ratio = mCurRatio;
            try {
                mRecordManager.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setRecordManagerStop() {
        if (mRecordManager != null) {
            mRecordManager.stopRecord();
        }
    }

    public void setCameraMpmVolume(float volume) {
        if (cameraMpm != null) {
            cameraMpm.setVolume(volume);
        }
    }

    public void setCameraMpmResume() {
        if (cameraMpm != null) {
            cameraMpm.resume();
        }
    }

    public void setCameraMpmPause() {
        if (cameraMpm != null) {
            cameraMpm.pause();
        }
    }

    public void setCameraMpmParpare(String musicPath) {
        if (cameraMpm != null) {
            cameraMpm.prepare(contextWr.get(), musicPath);
        }
    }

    public void setCameraMpmStop() {
        if (cameraMpm != null) {
            cameraMpm.stop();
        }
    }

    public void setCameraMpmSeekTo(int msec) {
        if (cameraMpm != null) {
            cameraMpm.seekTo(msec);
        }
    }

    /**
     * Returns 0 when the player is absent, the same as a player at its start.
     */
    public int getCameraMpmPosition() {
        if (cameraMpm != null) {
            return cameraMpm.getMediaPlayer().getCurrentPosition();
        }
        return 0;
    }

    public void setBgmMpmResume() {
        if (stickerBgmMpm != null) {
            stickerBgmMpm.resume();
        }
    }

    public void setBgmMpmPause() {
        if (stickerBgmMpm != null) {
            stickerBgmMpm.pause();
        }
    }

    public void setBgmMpmStop() {
        if (stickerBgmMpm != null) {
            stickerBgmMpm.stop();
        }
    }

    /**
     * Unlike setBgmMpmParpare, this starts playback and repeats the track.
     */
    public void setBgmMpmPlay(String musicPath) {
        if (stickerBgmMpm != null) {
            stickerBgmMpm.playLooping(contextWr.get(), musicPath);
        }
    }

    public void setBgmMpmParpare(String bgmPath) {
        if (stickerBgmMpm != null) {
            stickerBgmMpm.prepare(contextWr.get(), bgmPath);
        }
    }

    public void setActionMpmResume() {
        if (stickerActionMpm != null) {
            stickerActionMpm.resume();
        }
    }

    public void setActionMpmPause() {
        if (stickerActionMpm != null) {
            stickerActionMpm.pause();
        }
    }

    public void setActionMpmStop() {
        if (stickerActionMpm != null) {
            stickerActionMpm.stop();
        }
    }

    /**
     * The action sound is prepared to play once rather than loop.
     */
    public void setActionMpmParpareNoLooping(String actionMusicPath) {
        if (stickerActionMpm != null) {
            stickerActionMpm.prepareNoLooping(contextWr.get(), actionMusicPath);
        }
    }

    public void setDelayMpmResume() {
        if (stickerDelayMpm != null) {
            stickerDelayMpm.resume();
        }
    }

    public void setDelayMpmPause() {
        if (stickerDelayMpm != null) {
            stickerDelayMpm.pause();
        }
    }

    public void setDelayMpmStop() {
        if (stickerDelayMpm != null) {
            stickerDelayMpm.stop();
        }
    }

    public void setDelayMpmParpare(String delayMusicPath) {
        if (stickerDelayMpm != null) {
            stickerDelayMpm.prepare(contextWr.get(), delayMusicPath);
        }
    }

    public void setDelayMpmPlay(String delayMusicPath) {
        if (stickerDelayMpm != null) {
            stickerDelayMpm.playLooping(contextWr.get(), delayMusicPath);
        }
    }

    /**
     * Stops only the three sticker players; the camera music player keeps its state.
     */
    public void setStickerMusicStop() {
        setBgmMpmStop();
        setDelayMpmStop();
        setActionMpmStop();
    }

    public void setStickerMusicPause() {
        setBgmMpmPause();
        setDelayMpmPause();
        setActionMpmPause();
    }

}
