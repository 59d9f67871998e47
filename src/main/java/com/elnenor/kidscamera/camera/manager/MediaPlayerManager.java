/*
 * Wraps one MediaPlayer that every method reuses. Each load call first resets it, then sets a
 * source from a URI string, a raw resource id or an asset, and prepares it synchronously. The play
 * variants register a prepared callback that sets isPrepared, chooses looping and starts playback.
 * The prepare variants register a callback that only sets the flag, and, except in
 * prepareNoLooping, turns looping on, leaving the start to resume. pause and resume toggle isPause
 * around the shared player, and stop resets it and clears isPrepared, so resume does nothing until
 * a later load is prepared.
 */
package com.elnenor.kidscamera.camera.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * 多媒体播放器
 */
public class MediaPlayerManager {
    private MediaPlayer mediaPlayer;
    /**
     * Set only when pause actually paused a playing player and cleared by resume; stop and reset
     * leave it unchanged.
     */
    private boolean isPause;
    /**
     * Set by the prepared callbacks and cleared only by stop; resume starts playback only while it
     * is true.
     */
    private boolean isPrepared;

    /**
     * The player is created once here; the load methods call reset on it instead of creating a new
     * one.
     */
    public MediaPlayerManager() {
        mediaPlayer = new MediaPlayer();
    }

    public void playLooping(Context context, String uri) {
        try {
            // reset returns the player to the idle state, so a new data source can be set even
            // when one was loaded before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(uri));
            // prepare blocks the calling thread until the source is ready. An IOException from
            // setDataSource or prepare is printed, and the method returns without starting
            // playback.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playNoLooping(Context context, String uri) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(uri));
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposes the shared player, so calls made on it from outside change the state that isPrepared
     * and isPause describe.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void playLooping(Context context, int raw) {
        try {
            mediaPlayer.reset();
            // Raw resources are addressed through an android.resource URI built by
            // resourceIdToUri.
            mediaPlayer.setDataSource(context, resourceIdToUri(context, raw));
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playNoLooping(Context context, int raw) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, resourceIdToUri(context, raw));
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playAssets(Context context, String assetsPath) {
        try {
            AssetManager am = context.getAssets();
            // openFd returns a descriptor plus an offset and length because the asset sits inside
            // the package file, so all three are passed to setDataSource.
            AssetFileDescriptor afd = am.openFd(assetsPath);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                // Asset playback always loops; there is no non-looping asset variant.
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void prepareAssets(Context context, String assetsPath) {
        try {
            AssetManager am = context.getAssets();
            AssetFileDescriptor afd = am.openFd(assetsPath);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                // Only looping is set here; playback starts when resume is called.
                mediaPlayer.setLooping(true);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void prepare(Context context, String uri) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(uri));
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mediaPlayer.setLooping(true);
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void prepareNoLooping(Context context, String uri) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(uri));
            mediaPlayer.prepare();
            // Only marks the player as prepared; looping is not touched and nothing is started.
            mediaPlayer.setOnPreparedListener(mp -> isPrepared = true);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void prepare(Context context, int raw) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, resourceIdToUri(context, raw));
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mediaPlayer.setLooping(true);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // The isPlaying check skips stop when the player is idle; reset and clearing isPrepared
        // then make resume a no-op until a new load is prepared.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        isPrepared = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;                     //释放音乐文件
        }
    }

    public void pause() {
        // Only a playing player is paused, so isPause stays false when this is called while the
        // player is stopped or unprepared.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public void resume() {
        // isPrepared prevents starting a player with no prepared source, and a player that is
        // already playing is left alone.
        if (isPrepared && !isPlaying()) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    public void setVolume(float volume) {
        // The same value goes to the left and right channels; MediaPlayer takes a scalar from 0.0
        // to 1.0.
        mediaPlayer.setVolume(volume, volume);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public boolean isPause() {
        return isPause;
    }

    public void reset() {
        // Returns the shared player to idle; a new load call is needed before it can play again.
        mediaPlayer.reset();
    }

    public void seekTo(int msec) {
        // The position is in milliseconds and is only valid once a source has been prepared.
        mediaPlayer.seekTo(msec);
    }

    private static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getPackageName() + "/" + resourceId);
    }
}
