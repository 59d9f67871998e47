/*
 * Shows the media store's pictures, plus videos in photo-video mode, in a four-column grid, and
 * reports the user's choice to the listener AlbumManager holds. onBaseCreate registers the
 * activity with AlbumManager, reads the mode and the multiple flag from the intent, and routes
 * adapter taps to onMediaClick. A video tap goes to onVideoChose, while a single-mode picture tap
 * and the done button go through chosePhotos. Both paths set mChose, so that a later back press
 * does not also report a cancel.
 */
package com.elnenor.kidscamera.album.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.adapter.AlbumAdapter;
import com.elnenor.kidscamera.album.output.AlbumManager;

import java.util.ArrayList;
import java.util.List;

import frame.activity.BaseActivity;

/**
 * The album: a grid of the phone's pictures (and videos in photo-video mode), newest first. A tap
 * on a video chooses it; a tap on a picture chooses it, or in multiple mode marks it and the
 * "done" button hands over the marked ones.
 */
public class AlbumActivity extends BaseActivity {

    public static final String EXTRA_MODE = "album_mode";
    public static final String EXTRA_MULTIPLE = "album_multiple";

    private AlbumAdapter mAdapter;
    private boolean mMultiple;
    /**
     * Set once anything has been handed to the listener. onBackPressed checks it and skips
     * onCancel when it is set.
     */
    private boolean mChose;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.album_activity_album);
        AlbumManager.getInstance().setAlbumActivity(this);
        // Without extras, the album opens in single-photo, non-multiple mode.
        int mode = getIntent().getIntExtra(EXTRA_MODE, AlbumManager.MODE_SINGLE_PHOTO);
        mMultiple = getIntent().getBooleanExtra(EXTRA_MULTIPLE, false);

        RecyclerView recyclerView = findViewById(R.id.album_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new AlbumAdapter(this, loadMedia(mode), mMultiple);
        mAdapter.setOnMediaClickListener(this::onMediaClick);
        recyclerView.setAdapter(mAdapter);

        TextView done = findViewById(R.id.album_done);
        done.setVisibility(mMultiple ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> {
            if (!mAdapter.getSelectedPaths().isEmpty()) {
                // Copies the selection into a new list, so the listener gets a list separate from
                // the one the adapter returns. With nothing marked, the button does nothing.
                chosePhotos(new ArrayList<>(mAdapter.getSelectedPaths()));
            }
        });
        findViewById(R.id.album_back).setOnClickListener(v -> onBackPressed());
    }

    private void onMediaClick(AlbumAdapter.MediaItem item) {
        AlbumManager.AlbumListener listener = AlbumManager.getInstance().getAlbumListener();
        // Videos are chosen at once, even in multiple mode. Pictures in multiple mode fall through
        // both branches, which leaves the done button as the only way to hand them over.
        if (item.isVideo) {
            mChose = true;
            if (listener != null) {
                listener.onVideoChose(this, item.path);
            }
        } else if (!mMultiple) {
            List<String> paths = new ArrayList<>();
            paths.add(item.path);
            chosePhotos(paths);
        }
    }

    private void chosePhotos(List<String> paths) {
        mChose = true;
        AlbumManager.AlbumListener listener = AlbumManager.getInstance().getAlbumListener();
        if (listener != null) {
            listener.onPhotoChose(this, paths);
        }
    }

    /**
     * Reads the pictures (and videos in photo-video mode) from the media store.
     */
    private List<AlbumAdapter.MediaItem> loadMedia(int mode) {
        List<AlbumAdapter.MediaItem> items = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection;
        if (mode == AlbumManager.MODE_PHOTO_VIDEO) {
            // Photo-video mode matches either media type with an OR of two placeholders, filled in
            // order by args below (image, then video). Other modes ask for images only.
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " = ? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?";
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?";
        }
        String[] args = mode == AlbumManager.MODE_PHOTO_VIDEO
                ? new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)}
                : new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
        // Only the path and media type columns are read, newest DATE_ADDED first. A null cursor
        // yields an empty list.
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE},
                selection, args, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                boolean isVideo = cursor.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                // Rows without a path are skipped, so the adapter is never given a null path.
                if (path != null) {
                    items.add(new AlbumAdapter.MediaItem(path, isVideo));
                }
            }
            cursor.close();
        }
        return items;
    }

    @Override
    public void onBackPressed() {
        AlbumManager.AlbumListener listener = AlbumManager.getInstance().getAlbumListener();
        if (!mChose && listener != null) {
            listener.onCancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands this activity back to AlbumManager, pairing with the setAlbumActivity call in
        // onBaseCreate.
        AlbumManager.getInstance().onAlbumDestroyed(this);
    }
}
