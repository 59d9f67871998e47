/*
 * Lists background music tracks in a pop-up dialog and lets the user preview them and pick one.
 * Tapping a row either starts a download with FileDownloader or, if the file is already stored,
 * plays, pauses or resumes it through the shared MediaPlayerManager. Three ids shape every redraw:
 * playingMusic sets which row shows the pause icon, showingMusic sets which row shows the use
 * button, and pausedState switches every row to the play icon. Download completion and playback
 * completion update these ids and redraw all rows. The use button hands the local file path to the
 * listener and remembers the choice, so setMusicDialogShow can play it again later.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.manager.MediaPlayerManager;
import com.elnenor.kidscamera.material.bg_music.bean.BgMusic;
import com.elnenor.kidscamera.material.bg_music.manager.BgMusicManager;
import com.elnenor.kidscamera.shop.listener.OnMusicSelectListener;
import com.elnenor.kidscamera.shop.views.MusicSelectDialogView;
import com.elnenor.kidscamera.utils.AppToast;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import frame.view.AlphaTextView;
import frame.view.RoundImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MusicSelectPopAdapter extends RecyclerView.Adapter<MusicSelectPopAdapter.MyViewHolder> {

    private List<BgMusic> bgMusicList;
    /**
     * The context is held weakly and read on each use for inflating, image loading and playback.
     */
    private WeakReference<Context> wr;
    private MediaPlayerManager cameraMpm;

    private OnMusicSelectListener mOnMusicSelectListener;
    private MusicSelectDialogView mMusicSelectDialogView;

    /**
     * 当前暂停状态
     */
    private boolean pausedState = true;
    /**
     * 播放中的音乐
     */
    private String playingMusic;
    /**
     * 播放器要显示的音乐
     */
    private String showingMusic;

    /**
     * Ids of tracks whose download has been requested, in the order they were first tapped; only
     * the last one starts playing when its download finishes.
     */
    private List<String> loadingList;
    /**
     * Id of the track last handed to the player, used to decide whether a tap should pause or
     * resume that same track instead of starting a new one.
     */
    private String lastPlayingMusic;

    public MusicSelectPopAdapter(MusicSelectDialogView customMusicSelectDialog, MediaPlayerManager cameraMpm, Context context, List<BgMusic> bgMusicList, OnMusicSelectListener listener) {
        this.mMusicSelectDialogView = customMusicSelectDialog;
        this.cameraMpm = cameraMpm;
        if (wr == null || wr.get() == null || ((Activity) wr.get()).isDestroyed())
            wr = new WeakReference<>(context);
        mOnMusicSelectListener = listener;
        this.bgMusicList = bgMusicList;
        loadingList = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(wr.get()).inflate(R.layout.material_recycle_item_music, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        if (bgMusicList != null) {
            final BgMusic bgMusic = bgMusicList.get(position);
            // The local path is the shared music directory plus the last segment of the download
            // URL, so a URL ending in "a/b/song.mp3" gives MUSIC_PATH + "song.mp3".
            final String musicPath = CreateConstants.MUSIC_PATH + bgMusic.getDownloadUrl().substring(bgMusic.getDownloadUrl().lastIndexOf("/") + 1);
            Glide.with(wr.get()).load(bgMusic.getCover()).into(holder.music_select_item_pic);
            holder.music_select_item_name.setText(bgMusic.getName());
            String duration = bgMusic.getDuration();
            if (TextUtils.equals(duration, ""))
                holder.music_select_item_duration.setVisibility(View.GONE);
            else {
                holder.music_select_item_duration.setVisibility(View.VISIBLE);
                // Only the empty string hides the label; any other value gets an "00:" prefix, so
                // "45" is shown as "00:45".
                holder.music_select_item_duration.setText("00:" + duration);
            }

            // The use button appears only on the row whose id matches showingMusic and stays
            // invisible, keeping its space, on every other row.
            if (TextUtils.equals(showingMusic, bgMusic.getMusicId())) {
                holder.music_select_item_usebtn.setVisibility(View.VISIBLE);
            } else {
                holder.music_select_item_usebtn.setVisibility(View.INVISIBLE);
            }

            // 根据暂停，播放状态显示按钮
            if (pausedState) {
                holder.music_select_item_statebtn.setImageResource(R.drawable.music_sign_play);
            } else {
                if (TextUtils.equals(bgMusic.getMusicId(), playingMusic))
                    holder.music_select_item_statebtn.setImageResource(R.drawable.music_sign_pause);
                else
                    holder.music_select_item_statebtn.setImageResource(R.drawable.music_sign_play);
            }

            holder.music_select_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A track not yet downloaded is queued as the newest request, given the
                    // loading icon, and downloaded to its local path. The row position is stored
                    // as the task's plain tag because the download listener reads it back to find
                    // the track.
                    if (!bgMusic.isDown()) { //未下载
                        addToLoadList(bgMusic.getMusicId());
                        holder.music_select_item_statebtn.setImageResource(R.drawable.music_sign_loading);
                        FileDownloader.getImpl()
                                .create(bgMusic.getDownloadUrl())
                                .setPath(musicPath)
                                .setListener(mMusicDownloadListener)
                                .setTag(position)
                                .setTag(R.id.music_select_item_usebtn, holder.music_select_item_usebtn)
                                .setTag(R.id.music_select_item_statebtn, holder.music_select_item_statebtn)
                                .start();
                    } else { //已下载
                        // A tap on the track that is already playing pauses it; a tap on the
                        // paused current track resumes it; any other tap starts that track from
                        // its local file and makes it the current one.
                        if (cameraMpm.isPlaying() && TextUtils.equals(lastPlayingMusic, bgMusic.getMusicId())) { //播放
                            toPauseState();
                            cameraMpm.pause();
                            notifyDataSetChanged();
                        } else { //暂停
                            if (cameraMpm.isPause() && TextUtils.equals(lastPlayingMusic, bgMusic.getMusicId())) {
                                cameraMpm.resume();
                            } else {
                                playMusic(musicPath);
                                lastPlayingMusic = bgMusic.getMusicId();
                            }
                            toPlayState(bgMusic.getMusicId());
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            holder.music_select_item_usebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the local path and the cover; the track id and download
                    // URL are kept so setMusicDialogShow can replay this choice.
                    mOnMusicSelectListener.onMusicSelect(musicPath, bgMusic.getCover());
                    mOnMusicSelectListener.dismiss();
                    toPauseState();
                    notifyDataSetChanged();
                    lastUseingMusic = bgMusic.getMusicId();
                    lastUseingMusicUrl = bgMusic.getDownloadUrl();
                    mMusicSelectDialogView.dismiss();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bgMusicList != null ? bgMusicList.size() : 0;
    }

    private String lastUseingMusic;
    private String lastUseingMusicUrl;

    /**
     * Clears only the playing id, so the row that showed the use button keeps it after a pause.
     */
    public void toPauseState() {
        pausedState = true;
        playingMusic = "";
    }

    /**
     * The ids change only when a different track starts, so resuming the same track leaves
     * showingMusic as it was.
     */
    public void toPlayState(String musicId) {
        pausedState = false;
        if (!TextUtils.equals(playingMusic, musicId)) {
            showingMusic = musicId;
            playingMusic = musicId;
        }
    }

    /**
     * An id tapped again while already queued is not re-added, so its place in the queue stays
     * where it was first added.
     */
    public void addToLoadList(String musicId) {
        if (!loadingList.contains(musicId))
            loadingList.add(musicId);
    }

    /**
     * Besides pausing, this clears showingMusic, so no row shows the use button once the dialog
     * closes.
     */
    public void setMusicDialogDismiss() {
        toPauseState();
        showingMusic = "";
        notifyDataSetChanged();
    }

    public void setMusicDialogShow() {
        // Replays the last chosen track only when both its id and URL are known; after clearMusic,
        // or before any choice, nothing happens.
        if (!TextUtils.isEmpty(lastUseingMusic) && !TextUtils.isEmpty(lastUseingMusicUrl)) {
            toPlayState(lastUseingMusic);
            notifyDataSetChanged();
            // The stored download URL is what is passed to the player here, not the local path
            // built from it.
            playMusic(lastUseingMusicUrl);
        }
    }

    /**
     * Empties the remembered choice so that the next setMusicDialogShow does not start playback.
     */
    public void clearMusic() {
        lastUseingMusic = "";
        lastUseingMusicUrl = "";
    }

    /**
     * Playback does not loop, and the completion listener is set on the player after the track
     * starts; when the track ends every row goes back to the play icon.
     */
    private void playMusic(String musicPath) {
        cameraMpm.playNoLooping(wr.get(), musicPath);
        cameraMpm.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                toPauseState();
                notifyDataSetChanged();
            }
        });
    }

    FileDownloadListener mMusicDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The row position saved as the task tag picks out the track that just finished
            // downloading.
            int position = (int) task.getTag();
            BgMusic bgMusic = bgMusicList.get(position);
            // Only the most recently queued new id starts playing; a finished download that is no
            // longer the newest request leaves everything paused instead.
            if (TextUtils.equals(loadingList.get(loadingList.size() - 1), bgMusic.getMusicId())) {
                playMusic(CreateConstants.MUSIC_PATH + bgMusic.getDownloadUrl().substring(bgMusic.getDownloadUrl().lastIndexOf("/") + 1));
                lastPlayingMusic = bgMusic.getMusicId();
                toPlayState(bgMusic.getMusicId());
            } else {
                toPauseState();
            }
            notifyDataSetChanged();
            // The downloaded flag is set and saved through BgMusicManager, so the next tap plays
            // the stored file instead of downloading again.
            bgMusic.setDown(true);
            BgMusicManager.getInstance().updateBgMusicDown(bgMusic);
        }


        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Any download failure shows a toast and resets the icons.
            AppToast.getInstance().show("音乐下载失败");
            toPauseState();
            notifyDataSetChanged();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }


        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }
    };

    /**
     * Holds one row's views, looked up once when the holder is created and reused on every bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout music_select_item_root;
        private TextView music_select_item_duration;
        private RoundImageView music_select_item_pic;
        private ImageView music_select_item_statebtn;
        private TextView music_select_item_name;
        private AlphaTextView music_select_item_usebtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            music_select_item_root = itemView.findViewById(R.id.music_select_item_root);
            music_select_item_pic = itemView.findViewById(R.id.music_select_item_pic);
            music_select_item_statebtn = itemView.findViewById(R.id.music_select_item_statebtn);
            music_select_item_name = itemView.findViewById(R.id.music_select_item_name);
            music_select_item_duration = itemView.findViewById(R.id.music_select_item_duration);
            music_select_item_usebtn = itemView.findViewById(R.id.music_select_item_usebtn);
        }
    }
}
