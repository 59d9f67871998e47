/*
 * Holds the in-memory list of background music and the listeners waiting for network refreshes.
 * init loads the cached rows from BgMusicHelper and starts BgMusicService. When that service has
 * stored the server list, it calls doMusicComplete, which reloads the list from the database and
 * notifies each registered listener. The list is null until init or doMusicComplete runs.
 */
package com.elnenor.kidscamera.material.bg_music.manager;

import android.content.Intent;
import android.util.Log;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.bg_music.bean.BgMusic;
import com.elnenor.kidscamera.material.bg_music.database.BgMusicHelper;
import com.elnenor.kidscamera.material.bg_music.listener.OnBgMusicNetListener;
import com.elnenor.kidscamera.material.bg_music.service.BgMusicService;

import java.util.ArrayList;
import java.util.List;

public class BgMusicManager {

    private static volatile BgMusicManager instance;

    private List<BgMusic> bgMusicList;
    /**
     * Created lazily on the first add, and stays null if no listener is ever added.
     */
    private List<OnBgMusicNetListener> onBgMusicNetListenerList;


    public static BgMusicManager getInstance() {
        if(instance == null) {
            synchronized (BgMusicManager.class) {
                if(instance == null) {
                    instance = new BgMusicManager();
                }
            }
        }
        return instance;
    }

    private BgMusicManager() {}

    // 读取数据库中的音乐并启动服务拉取网络数据
    public void init() {
        bgMusicList = BgMusicHelper.getInstance().findAll();
        Intent intent = new Intent(KidsApplication.mApplication, BgMusicService.class);
        KidsApplication.mApplication.startService(intent);
    }

    // 初始化数据库
    public void initDatabase() {
        BgMusicHelper.getInstance().init();
    }

    // 数据库的数据
    public List<BgMusic> getBgMusicList() {
        // Returns the list object the manager holds, which is replaced as a whole on each reload.
        return bgMusicList;
    }

    //下载
    public void updateBgMusicDown(BgMusic bgMusic){
        // Writes only the database flag, and the cached list is not reloaded here.
        BgMusicHelper.getInstance().updateMusicDown(bgMusic);
    }

    public void doMusicComplete() {
        // Replaces the cached list before notifying, so a listener that calls getBgMusicList sees
        // the saved data.
        bgMusicList = BgMusicHelper.getInstance().findAll();
        if(bgMusicList != null) {
            for(BgMusic bgMusic : bgMusicList) {
                Log.d("BgMusicManager", "doMusicComplete: bgMusic = " + bgMusic);
            }
        }

        if(onBgMusicNetListenerList != null && onBgMusicNetListenerList.size() > 0) {
            for(OnBgMusicNetListener onBgMusicNetListener : onBgMusicNetListenerList) {
                onBgMusicNetListener.onComplete();
            }
        }
    }

    public void addOnBgMusicListener(OnBgMusicNetListener bgMusicNetListener) {
        // Null listeners are ignored, and a listener added twice is called twice per completion.
        if(onBgMusicNetListenerList == null) {
            onBgMusicNetListenerList = new ArrayList<>();
        }
        if(bgMusicNetListener != null) {
            onBgMusicNetListenerList.add(bgMusicNetListener);
        }
    }

    public void removeOnBgMusicListener(OnBgMusicNetListener bgMusicNetListener) {
        if(onBgMusicNetListenerList != null && bgMusicNetListener != null) {
            onBgMusicNetListenerList.remove(bgMusicNetListener);
        }
    }
}
