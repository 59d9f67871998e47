/*
 * Keeps an in-memory cache of sticker groups, stickers keyed by group id, downloaded stickers and
 * goods info, all loaded from three database helpers by resetMaterial. init fills the cache and
 * starts ArcStickerService. doStickerComplete reloads the cache and then notifies every registered
 * OnArcStickerListener. The getters hand out the cached collections themselves and return null
 * until the first reload. Download and unlock changes are written through ArcStickerHelper, and a
 * download change also patches the downloaded list.
 */
package com.elnenor.kidscamera.material.arc_sticker.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcGoodsInfo;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcStickerGroup;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcGoodsInfoHelper;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcStickerGroupHelper;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcStickerHelper;
import com.elnenor.kidscamera.material.arc_sticker.listener.OnArcStickerListener;
import com.elnenor.kidscamera.material.arc_sticker.serivce.ArcStickerService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ArcStickerManager {

    private static volatile ArcStickerManager instance;

    private List<ArcStickerGroup> arcStickerGroupList;
    /**
     * Group id to stickers; the HOT group's entry is replaced by all hot stickers sorted by
     * hotPosition.
     */
    private Map<String, List<ArcSticker>> arcStickerMap;
    /**
     * Stickers whose isDown flag is set, rebuilt on every reload.
     */
    private List<ArcSticker> arcStickerDownList;
    private List<ArcGoodsInfo> mArcGoodsInfoList;
    private List<OnArcStickerListener> onArcStickerListenerList;

    private ArcStickerManager() {

    }

    /**
     * Same double-checked singleton pattern as ArcStickerHelper.
     */
    public static ArcStickerManager getInstance() {
        if (instance == null) {
            synchronized (ArcStickerManager.class) {
                if (instance == null) {
                    instance = new ArcStickerManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        resetMaterial();

        // The service starts only after the cache has been loaded from the database.
        Intent intent = new Intent(KidsApplication.mApplication, ArcStickerService.class);
        KidsApplication.mApplication.startService(intent);
    }

    public void initDatabase() {
        // Calls init on each of the three table helpers.
        ArcStickerGroupHelper.getInstance().init();
        ArcStickerHelper.getInstance().init();
        ArcGoodsInfoHelper.getInstance().init();
    }

    public void updateGroupNew(ArcStickerGroup arcStickerGroup) {
        ArcStickerGroupHelper.getInstance().updateNew(arcStickerGroup);
    }

    public void updateStickerDown(ArcSticker arcSticker) {
        // The list exists only after resetMaterial. Before that, only the database row is updated.
        if (arcStickerDownList != null) {
            if (arcSticker.isDown() && !arcStickerDownList.contains(arcSticker)) {
                arcStickerDownList.add(arcSticker);
            } else {
                arcStickerDownList.remove(arcSticker);
            }
        }

        ArcStickerHelper.getInstance().updateDown(arcSticker);
    }

    public void updateStickerUnLock(ArcSticker arcSticker) {
        ArcStickerHelper.getInstance().updateUnLock(arcSticker);
    }

    public List<ArcStickerGroup> getArcStickerGroupList() {
        return arcStickerGroupList;
    }

    /**
     * Needs arcStickerMap, which is set only by init or doStickerComplete. Returns null for an
     * unknown group id.
     */
    public List<ArcSticker> getArcStickerList(String stickerGroupId) {
        return arcStickerMap.get(stickerGroupId);
    }

    public Map<String, List<ArcSticker>> getArcStickerMap() {
        return arcStickerMap;
    }

    public List<ArcSticker> getArcStickerDownList() {
        return arcStickerDownList;
    }

    public ArcGoodsInfo getArcGoodsInfo(String stickerId) {
        // Linear search for the first entry whose stickerId matches. TextUtils.equals treats two
        // nulls as equal.
        if (null != mArcGoodsInfoList) {
            for (ArcGoodsInfo arcGoodsInfo : mArcGoodsInfoList) {
                if (TextUtils.equals(arcGoodsInfo.getStickerId(), stickerId)) {
                    return arcGoodsInfo;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds every cached collection from the database, then collects hot stickers from all
     * groups and the downloaded ones in a single pass.
     */
    private void resetMaterial() {
        arcStickerMap = ArcStickerHelper.getInstance().findAllWithMap();
        arcStickerGroupList = ArcStickerGroupHelper.getInstance().findAll();
        mArcGoodsInfoList = ArcGoodsInfoHelper.getInstance().findAll();
        arcStickerDownList = new ArrayList<>();
        List<ArcSticker> hotList = new ArrayList<>();
        if (arcStickerMap != null) {
            Collection<List<ArcSticker>> arcStickerCollection = arcStickerMap.values();
            for (List<ArcSticker> arcStickerList : arcStickerCollection) {
                for (ArcSticker arcSticker : arcStickerList) {
                    if (arcSticker.isHot()) {
                        hotList.add(arcSticker);
                    }
                    if (arcSticker.isDown()) {
                        arcStickerDownList.add(arcSticker);
                    }
                }
            }
        }
        ArcStickerGroup hotStickerGroup = getHotStickerGroup();
        if (hotStickerGroup != null) {
            // The HOT entry is swapped for the sorted hot list only when the map already holds a
            // list for that group.
            List<ArcSticker> hotOldList = arcStickerMap.get(hotStickerGroup.getStickerGroupId());
            if (hotOldList != null) {
                hotOldList.addAll(hotList);
                hotList = sortHotGroup(hotList);
                arcStickerMap.put(hotStickerGroup.getStickerGroupId(), hotList);
            }
        }

        for (ArcSticker arcSticker : arcStickerDownList) {
            Log.d("ArcStickerManager", "resetMaterial: arcStickerDownList.arcSticker = " + arcSticker);
        }
    }

    /**
     * Returns the first group whose name is exactly "HOT", or null if there is none.
     */
    private ArcStickerGroup getHotStickerGroup() {
        if (arcStickerGroupList != null) {
            for (ArcStickerGroup arcStickerGroup : arcStickerGroupList) {
                if (TextUtils.equals(arcStickerGroup.getName(), "HOT")) {
                    return arcStickerGroup;
                }
            }
        }
        return null;
    }

    // Selection sort by hotPosition; empties the given list
    private List<ArcSticker> sortHotGroup(List<ArcSticker> hotArcStickerList) {
        List<ArcSticker> hotArcStickerNewList = new ArrayList<>();
        ArcSticker minHotSticker;

        for (int i = 0, length = hotArcStickerList.size(); i < length; i++) {
            minHotSticker = null;
            if (hotArcStickerList.size() > 0) {
                minHotSticker = hotArcStickerList.get(0);
                for (ArcSticker arcSticker : hotArcStickerList) {
                    // The strict comparison keeps the earliest of equal positions. For example,
                    // positions [3,1,2] come out in the order 1, 2, 3.
                    if (minHotSticker.getHotPosition() > arcSticker.getHotPosition()) {
                        minHotSticker = arcSticker;
                    }
                }
            }
            Log.d("ArcStickerManager", "sortHotGroup: minHotSticker = " + minHotSticker);
            hotArcStickerList.remove(minHotSticker);
            hotArcStickerNewList.add(minHotSticker);
        }

        return hotArcStickerNewList;
    }

    /**
     * Listeners are called on the caller's thread after the reload, so they see fresh data.
     */
    public void doStickerComplete() {
        resetMaterial();
        if (onArcStickerListenerList != null && onArcStickerListenerList.size() > 0) {
            for (OnArcStickerListener listener : onArcStickerListenerList) {
                listener.onComplete();
            }
        }
    }

    /**
     * The list is created lazily on first registration, and null listeners are ignored.
     */
    public void addOnStickerListener(OnArcStickerListener arcStickerListener) {
        if (onArcStickerListenerList == null) {
            onArcStickerListenerList = new ArrayList<>();
        }
        if (arcStickerListener != null) {
            onArcStickerListenerList.add(arcStickerListener);
        }
    }

    public void removeOnStickerListener(OnArcStickerListener arcStickerListener) {
        if (onArcStickerListenerList != null && arcStickerListener != null) {
            onArcStickerListenerList.remove(arcStickerListener);
        }
    }
}
