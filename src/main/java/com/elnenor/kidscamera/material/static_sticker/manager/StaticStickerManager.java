/*
 * Keeps an in-memory cache of sticker groups, stickers keyed by group id and goods info, all read
 * from three database helpers, and serves filtered views of that cache. reGetMaterial reloads all
 * three caches together; init, updateStaticStickerGroupDown and doStickerComplete call it, and
 * doStickerComplete then notifies the registered listeners. The filters sort groups by their data
 * group string ("0" built-in, "-1" recommended) together with the download and shop flags. Before
 * any reload, most getters return null, while the downloaded and combined lists come back empty.
 */
package com.elnenor.kidscamera.material.static_sticker.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticGoodsInfo;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.database.StaticGoodsInfoHelper;
import com.elnenor.kidscamera.material.static_sticker.database.StaticStickerGroupHelper;
import com.elnenor.kidscamera.material.static_sticker.database.StaticStickerHelper;
import com.elnenor.kidscamera.material.static_sticker.listener.OnStaticStickerListener;
import com.elnenor.kidscamera.material.static_sticker.service.StaticStickerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StaticStickerManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile StaticStickerManager instance;
    private List<StaticStickerGroup> staticStickerGroupList; //贴纸组集合
    /**
     * Filled by addOnStickerListener and iterated by doStickerComplete.
     */
    private List<OnStaticStickerListener> onStaticStickerListenerList;
    private List<StaticGoodsInfo> mStaticGoodsInfoList; //购买商品集合
    /**
     * Rebuilt on every call to getStaticStickerDownGroupList, so it only holds that call's last
     * result.
     */
    private List<StaticStickerGroup> staticStickerDownGroupList; //贴纸组（包含下载的）集合
    private Map<String, List<StaticSticker>> staticStickerMap; // 贴纸集合，按贴纸组id分组

    private StaticStickerManager() {
    }

    public static StaticStickerManager getInstance() {

        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (null == instance) {
            synchronized (StaticStickerManager.class) {
                if (null == instance) {
                    instance = new StaticStickerManager();
                }
            }
        }

        return instance;
    }


    public void init() {
        //重新拉取一遍最新的贴纸
        reGetMaterial();
        // The caches are loaded before the service is started, using the application context.
        Intent service = new Intent(KidsApplication.mApplication, StaticStickerService.class);
        KidsApplication.mApplication.startService(service);
    }

    /**
     * 初始化数据库
     */
    public void initDatabase() {
        // reGetMaterial queries these three helpers.
        StaticStickerGroupHelper.getInstance().init();
        StaticStickerHelper.getInstance().init();
        StaticGoodsInfoHelper.getInstance().init();
    }

    /**
     * 获取贴纸组集合
     */
    public List<StaticStickerGroup> getStaticStickerGroupList() {
        // Returns the live cached reference, which each reload replaces; null before the first
        // load.
        return staticStickerGroupList;
    }

    /**
     * 获取贴纸下载组 包括下载、推荐、内置的贴纸组
     */
    public List<StaticStickerGroup> getStaticStickerDownAndInnerGroupList() {
        // The three sources never overlap: recommended groups are "-1" and not downloaded,
        // downloaded groups exclude "0", and built-in groups are only "0", so no group appears
        // twice. The order is recommended, then downloaded, then built-in. Null sources are
        // skipped, so the result is never null.
        List<StaticStickerGroup> staticStickerDownAndInnerGroupList = new ArrayList<>();
        List<StaticStickerGroup> recommendList = getStaticStickerRecommendGroupList();  //未下载推荐的素材包集合
        List<StaticStickerGroup> downList = getStaticStickerDownGroupList(); //下载的素材包集合
        List<StaticStickerGroup> innerList = getStaticStickerInnerGroupList(); //内置的贴纸组
        if (recommendList != null) {
            staticStickerDownAndInnerGroupList.addAll(recommendList);
        }
        if (downList != null) {
            staticStickerDownAndInnerGroupList.addAll(downList);
        }
        if (innerList != null) {
            staticStickerDownAndInnerGroupList.addAll(innerList);
        }
        return staticStickerDownAndInnerGroupList;
    }

    /**
     * 获取非内置（数据组不为0）并且已上线的贴纸组数据
     * 按贴纸组id升序排序
     */
    public List<StaticStickerGroup> getStaticStickerGroupNetList() {
        List<StaticStickerGroup> voList = new ArrayList<>();
        if (staticStickerGroupList != null) {
            for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
                // Keeps shop groups whose data group is anything but "0", so recommended "-1"
                // groups pass too.
                if (staticStickerGroup.isShop() && !TextUtils.equals("0", staticStickerGroup.getDataGroup())) {
                    voList.add(staticStickerGroup);
                }
            }
            //按贴纸组id升序排序
            Collections.sort(voList, (o1, o2) -> {
                // Ascending by id; for example, ids 5, 2, 9 come out as 2, 5, 9.
                return o1.getId() > o2.getId() ? 1 : (o1.getId() == o2.getId() ? 0 : -1);
            });
        } else {
            // Null rather than an empty list signals that the cache was never loaded.
            voList = null;
        }
        return voList;
    }

    /**
     * 0：预置  -1：推荐
     * 获取服务器端为-1且未下载的贴纸组数据，代表推荐的贴纸组
     */
    public List<StaticStickerGroup> getStaticStickerRecommendGroupList() {
        List<StaticStickerGroup> voList = new ArrayList<>();
        if (staticStickerGroupList != null) {
            for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
                //代表推荐贴纸组
                if (TextUtils.equals(staticStickerGroup.getDataGroup(), "-1") && !staticStickerGroup.isDown()) {
                    // Once a group is marked downloaded it leaves this list and shows up in
                    // getStaticStickerDownGroupList instead.
                    voList.add(staticStickerGroup);
                }
            }
        } else {
            voList = null;
        }
        return voList;
    }

    /**
     * 获取内置的贴纸组
     */
    public List<StaticStickerGroup> getStaticStickerInnerGroupList() {
        List<StaticStickerGroup> voList = new ArrayList<>();
        if (staticStickerGroupList != null) {
            for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
                //代表内置数据
                if (TextUtils.equals(staticStickerGroup.getDataGroup(), "0")) {
                    // Built-in groups are included whatever their download flag.
                    voList.add(staticStickerGroup);
                }
            }
        } else {
            voList = null;
        }
        return voList;
    }

    /**
     * 根据groupid获取贴纸组
     */
    public StaticStickerGroup getStaticStickerGroupById(String stickerGroupId) {
        if (staticStickerGroupList != null) {
            for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
                // Returns the first match; TextUtils.equals treats two nulls as equal, so a null
                // id matches a group whose id is null.
                if (TextUtils.equals(staticStickerGroup.getStickerGroupId(), stickerGroupId)) {
                    return staticStickerGroup;
                }
            }
        }
        return null;
    }

    /**
     * 根据组id获取贴纸素材
     */
    public List<StaticSticker> getStaticStickerList(String stickerGroupId) {
        if (staticStickerMap != null) {
            // Null covers both cases: the map not yet loaded and the id not present.
            if (staticStickerMap.containsKey(stickerGroupId)) {
                return staticStickerMap.get(stickerGroupId);
            }
        }
        return null;
    }

    /**
     * 得到 StaticSticker 集合 map
     */
    public Map<String, List<StaticSticker>> getStaticStickerMap() {
        return staticStickerMap;
    }

    /**
     * 获取贴纸下载组
     */
    public List<StaticStickerGroup> getStaticStickerDownGroupList() {
        // Allocates a fresh list on each call, so callers can modify the returned list without
        // affecting later calls.
        staticStickerDownGroupList = new ArrayList<>();
        if (staticStickerGroupList != null) {
            for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
                // Downloaded groups, excluding built-in ones even when their download flag is set.
                if (staticStickerGroup.isDown() && !TextUtils.equals(staticStickerGroup.getDataGroup(), "0")) {
                    staticStickerDownGroupList.add(staticStickerGroup);
                }
            }
        }

        return staticStickerDownGroupList;
    }

    /**
     * 根groupid获取商品信息
     */
    public StaticGoodsInfo getStaticGoodsInfo(String stickerGroupId) {
        if (mStaticGoodsInfoList != null) {
            for (StaticGoodsInfo staticGoodsInfo : mStaticGoodsInfoList) {
                // Linear scan that returns the first goods entry with the group id, or null.
                if (TextUtils.equals(staticGoodsInfo.getStickerGroupId(), stickerGroupId)) {
                    return staticGoodsInfo;
                }
            }
        }
        return null;
    }

    /**
     * 解锁贴纸包
     */
    public void updateStaticStickerGroupUnLock(StaticStickerGroup staticStickerGroup) {
        // Only the database is updated; the cached lists are not reloaded here, so the getters
        // show the change only after the next reGetMaterial.
        StaticStickerGroupHelper.getInstance().updateUnLock(staticStickerGroup);
    }

    /**
     * 下载了贴纸组随之状态改变
     */
    public void updateStaticStickerGroupDown(StaticStickerGroup staticStickerGroup) {
        StaticStickerGroupHelper.getInstance().updateDown(staticStickerGroup);
        // Reloads immediately so the downloaded and recommended lists reflect the new download
        // state.
        reGetMaterial();
    }

    /**
     * 更新贴纸组
     */
    public void updateStaticStickerGroup(StaticStickerGroup staticStickerGroup) {
        // Like the unlock update, this does not refresh the in-memory caches.
        StaticStickerGroupHelper.getInstance().insertOrUpdate(staticStickerGroup);
    }

    /**
     * 重新拉取素材
     */
    private void reGetMaterial() {
        // Replaces all three references with fresh query results; callers still holding the old
        // lists keep seeing the old data.
        staticStickerMap = StaticStickerHelper.getInstance().findAllWithMap();
        staticStickerGroupList = StaticStickerGroupHelper.getInstance().findAllDesc();
        mStaticGoodsInfoList = StaticGoodsInfoHelper.getInstance().findAll();
    }

    /**
     * 贴纸拉取完成
     */
    public void doStickerComplete() {
        // Reloads before notifying so listeners read the new data from the getters.
        reGetMaterial();
        // If no listener was ever added, the reload still happens but nobody is notified.
        if (onStaticStickerListenerList != null && onStaticStickerListenerList.size() > 0) {
            for (OnStaticStickerListener listener : onStaticStickerListenerList) {
                listener.onComplete();
            }
        }
    }

    public void addOnStickerListener(OnStaticStickerListener staticStickerListener) {
        // Created lazily on the first registration.
        if (onStaticStickerListenerList == null) {
            onStaticStickerListenerList = new ArrayList<>();
        }
        if (staticStickerListener != null) {
            // Nulls are ignored, but duplicates are not, so a listener added twice is called twice
            // per completion.
            onStaticStickerListenerList.add(staticStickerListener);
        }
    }

    public void removeOnStickerListener(OnStaticStickerListener staticStickerListener) {
        if (onStaticStickerListenerList != null) {
            if (staticStickerListener != null) {
                // List.remove drops only the first equal occurrence.
                onStaticStickerListenerList.remove(staticStickerListener);
            }
        }
    }

}
