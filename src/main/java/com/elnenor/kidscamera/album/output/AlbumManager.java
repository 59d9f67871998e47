package com.elnenor.kidscamera.album.output;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elnenor.kidscamera.album.activity.AlbumActivity;

import java.util.List;

/**
 * Entry of the album module: opens the phone's album for choosing pictures or a video and hands
 * the choice to the listener. The album stays open after a choice until close() is called.
 */
public class AlbumManager {

    public static final int MODE_SINGLE_PHOTO = 1;
    public static final int MODE_PHOTO_VIDEO = 2;

    /**
     * volatile, so a thread never sees a half-built instance through the unlocked first check.
     */
    private static volatile AlbumManager instance;

    /**
     * Application context from init, never an activity, so holding it keeps no screen alive.
     */
    private Context mContext;
    /**
     * One listener at a time: opening the album again replaces it, and it is dropped when the
     * registered album screen goes away.
     */
    private AlbumListener mAlbumListener;
    private Activity mAlbumActivity;

    public interface AlbumListener {
        /**
         * @param activity the album screen
         * @param pathList paths of the chosen pictures
         */
        void onPhotoChose(Activity activity, List<String> pathList);

        void onVideoChose(Activity activity, String videoPath);

        /**
         * The album was left without a choice.
         */
        void onCancel();

        /**
         * The album screen went away (after a choice, a cancel or close()).
         */
        void onDestory();
    }

    public static AlbumManager getInstance() {
        if (instance == null) {
            synchronized (AlbumManager.class) {
                if (instance == null) {
                    instance = new AlbumManager();
                }
            }
        }
        return instance;
    }

    private AlbumManager() {
    }

    /**
     * Called once from the application start.
     */
    public static void init(Context context) {
        getInstance().mContext = context.getApplicationContext();
    }

    /**
     * Opens the album with pictures only; the user chooses one (or several with isMultiple).
     */
    public void openChooseSinglePhoto(Activity activity, boolean isMultiple, AlbumListener listener) {
        open(activity, MODE_SINGLE_PHOTO, isMultiple, listener);
    }

    /**
     * Opens the album with pictures and videos.
     */
    public void openChoosePhotoVideo(Activity activity, boolean isMultiple, AlbumListener listener) {
        open(activity, MODE_PHOTO_VIDEO, isMultiple, listener);
    }

    private void open(Activity activity, int mode, boolean isMultiple, AlbumListener listener) {
        // Set before the screen starts, so it is in place when the screen first asks for it.
        mAlbumListener = listener;
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra(AlbumActivity.EXTRA_MODE, mode);
        intent.putExtra(AlbumActivity.EXTRA_MULTIPLE, isMultiple);
        activity.startActivity(intent);
    }

    public AlbumListener getAlbumListener() {
        return mAlbumListener;
    }

    /**
     * Called by the album screen when it opens.
     */
    public void setAlbumActivity(Activity albumActivity) {
        mAlbumActivity = albumActivity;
    }

    /**
     * Called by the album screen when it goes away; a newer album screen stays known.
     */
    public void onAlbumDestroyed(Activity albumActivity) {
        // A screen destroyed after a newer one registered leaves the newer screen and the listener
        // in place.
        if (mAlbumActivity == albumActivity) {
            mAlbumActivity = null;
            // Cleared before the call, so a listener that opens the album again from onDestory
            // keeps its new listener.
            AlbumListener listener = mAlbumListener;
            mAlbumListener = null;
            if (listener != null) {
                listener.onDestory();
            }
        }
    }

    /**
     * Closes the album screen, if it is open; the listener hears onDestory when it has gone.
     */
    public void close() {
        if (mAlbumActivity != null) {
            mAlbumActivity.finish();
        }
    }
}
