/*
 * A bottom dialog for picking background music, shown over a screen whose system bars stay hidden.
 * onCreate sets up the window, and initView fills a RecyclerView with the list from BgMusicManager
 * through a MusicSelectPopAdapter. That adapter shares this dialog, a MediaPlayerManager and the
 * select listener. show tells the adapter 200 ms later, on the UI thread, that the dialog is open.
 * dismiss tells the adapter, stops playback and notifies the listener.
 */
package com.elnenor.kidscamera.shop.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.manager.MediaPlayerManager;
import com.elnenor.kidscamera.material.bg_music.bean.BgMusic;
import com.elnenor.kidscamera.material.bg_music.manager.BgMusicManager;
import com.elnenor.kidscamera.shop.adapter.MusicSelectPopAdapter;
import com.elnenor.kidscamera.shop.decoration.MusicItemDecoration;
import com.elnenor.kidscamera.shop.listener.OnMusicSelectListener;

import frame.utils.ScreenUtils;
import frame.view.AlphaImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MusicSelectDialogView extends Dialog {

    private  boolean iscancelable;
    private boolean isBackCancelable;
    Context context;
    MusicSelectPopAdapter adapter;
    private OnMusicSelectListener musicSelectListener;
    private Timer timer;

    private MediaPlayerManager mMediaPlayerManager;

    /**
     * The two flags are only stored here and take effect in onCreate.
     */
    public MusicSelectDialogView(Context context, boolean iscancelable, boolean isBackCancelable,OnMusicSelectListener musicSelectListener) {
        super(context);
        this.context=context;
        this.iscancelable=iscancelable;
        this.isBackCancelable=isBackCancelable;
        this.musicSelectListener=musicSelectListener;
        mMediaPlayerManager=new MediaPlayerManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent because setContentView gives the dialog window its parent.
        View view=LayoutInflater.from(context).inflate(R.layout.material_layout_pop_camera_music,null);
        setContentView(view);
        final Window window=getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Each time the system bars come back, the flags are set again so the navigation and
        // status bars hide again.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions;
                uiOptions = 0;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                if (Build.VERSION.SDK_INT >= 19) {
                    uiOptions |= 0x00001000;
                } else {
                    uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                window.getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(null);
        // The window fills the screen width, and its height is the screen height minus the x200
        // dimension, anchored at the bottom.
        WindowManager.LayoutParams params=window.getAttributes();
        params.width= ScreenUtils.getScreenWidth(context);
        params.height=(int)((ScreenUtils.getScreenHeight(context)-context.getResources().getDimension(R.dimen.x200)));
        window.setAttributes(params);
        //设置进场和出场动画
        window.setWindowAnimations(R.style.MusicSelectDialog);
        setCancelable(iscancelable); //设置返回是否可以触发消失
        setCanceledOnTouchOutside(isBackCancelable);
        initView(view);
    }

    /**
     * Runs from onCreate, so the timer and adapter exist only after the first show. The list is
     * given its own height, screen height minus the x380 dimension.
     */
    private void initView(View view) {
        timer=new Timer();
        final List<BgMusic> bgMusicList= BgMusicManager.getInstance().getBgMusicList();
        RecyclerView music_select_Rv=(RecyclerView)view.findViewById(R.id.music_select_Rv);
        FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)music_select_Rv.getLayoutParams();
        layoutParams.height=(int)(ScreenUtils.getScreenHeight(context)-context.getResources().getDimension(R.dimen.x380));
        music_select_Rv.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        music_select_Rv.setLayoutManager(linearLayoutManager);
        music_select_Rv.addItemDecoration(new MusicItemDecoration(context,LinearLayoutManager.VERTICAL));
        adapter=new MusicSelectPopAdapter(this,mMediaPlayerManager,context,bgMusicList,musicSelectListener);
        music_select_Rv.setAdapter(adapter);
        TextView dissMissTv=(TextView)view.findViewById(R.id.music_select_dismiss);
        dissMissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        AlphaImageView music_select_none=(AlphaImageView)view.findViewById(R.id.music_select_none);
        music_select_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "none" clears the adapter's selection and reports none before closing.
                // The dismiss that follows also sends the listener its dismiss call.
                adapter.clearMusic();
                musicSelectListener.none();
                dismiss();
            }
        });

    }
    @Override
    public void show() {
        // super.show comes first because it is what runs onCreate on first use, which creates the
        // timer and adapter used next.
        super.show();
        // The task runs on the Timer's background thread, so the adapter call is posted back to
        // the UI thread. That needs context to be an Activity.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setMusicDialogShow();
                    }
                });
            }
        },200);

    }

    /**
     * Always stops the shared player, so a preview that is still playing ends when the dialog
     * closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        adapter.setMusicDialogDismiss();
        mMediaPlayerManager.stop();
        musicSelectListener.dismiss();
    }
}
