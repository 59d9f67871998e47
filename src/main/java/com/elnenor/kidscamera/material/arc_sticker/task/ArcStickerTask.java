/*
 * Turns the server's sticker catalogue JSON into group, sticker and goods records and syncs them
 * with the local database. parseArcSticker walks data.ret_data.list, and parseDataList fills three
 * shared lists: ordinary stickers, stickers from the group named HOT, and goods of paid stickers.
 * dealDifferentData then folds the hot stickers into the ordinary list, deletes stored stickers
 * and groups the server no longer lists, flags new groups, points covers at local files while
 * starting their downloads, and saves everything. dealDifferentGoodsInfo syncs goods the same way.
 * The singleton keeps no parsing state, so each call starts from fresh lists.
 */
package com.elnenor.kidscamera.material.arc_sticker.task;

import android.text.TextUtils;
import android.util.Log;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcGoodsInfo;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcStickerGroup;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcGoodsInfoHelper;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcStickerGroupHelper;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcStickerHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArcStickerTask {
    private static volatile ArcStickerTask instance;

    private ArcStickerTask() {

    }

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen.
     */
    public static ArcStickerTask getInstance() {
        if (instance == null) {
            synchronized (ArcStickerTask.class) {
                if (instance == null) {
                    instance = new ArcStickerTask();
                }
            }
        }
        return instance;
    }

    /**
     * Throws JSONException when the text is not a JSON object or a list entry is not an object. No
     * database write happens before that point, because writes only begin in dealDifferentData.
     */
    public void parseArcSticker(String jsonStr) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject data = JSONUtil.getJSONObject(jsonObject, "data");
        JSONObject ret_data = JSONUtil.getJSONObject(data, "ret_data");
        JSONArray dataList = JSONUtil.getJSONArray(ret_data, "list");
        int listLength = dataList.length();

        List<ArcStickerGroup> arcStickerGroupList = new ArrayList<>();
        List<ArcSticker> arcStickerList = new ArrayList<>();
        List<ArcSticker> arcStickerHotList = new ArrayList<>();

        List<ArcGoodsInfo> arcGoodsInfoList = new ArrayList<>();

        // Every server group becomes a group record, including the HOT one. Its stickers are
        // appended to the shared lists as a side effect.
        for(int i = 0; i < listLength; i++) {
            JSONObject dataObject = dataList.getJSONObject(i);

            ArcStickerGroup arcStickerGroup = parseDataList(dataObject, arcStickerList, arcStickerHotList, arcGoodsInfoList);
            arcStickerGroupList.add(arcStickerGroup);
        }
        // Stickers and groups are synced first, then goods. The goods step uses only its own list.
        dealDifferentData(arcStickerGroupList, arcStickerList, arcStickerHotList);
        dealDifferentGoodsInfo(arcGoodsInfoList);
    }

    /**
     * Builds one group from its JSON fields and, for each entry of its group array, a sticker
     * tagged with this group's id. Stickers go to the hot list when the group name is exactly HOT
     * (case-sensitive), otherwise to the ordinary list.
     */
    private ArcStickerGroup parseDataList(JSONObject dataJson, List<ArcSticker> arcStickerList,
                                          List<ArcSticker> arcStickerHotList, List<ArcGoodsInfo> arcGoodsInfoList) throws JSONException {
        ArcStickerGroup arcStickerGroup = new ArcStickerGroup();
        String groupId = JSONUtil.getString(dataJson, "id");
        arcStickerGroup.setStickerGroupId(groupId);
        arcStickerGroup.setSearchKey(JSONUtil.getString(dataJson, "search_key"));
        arcStickerGroup.setCoverImgUrl(JSONUtil.getString(dataJson, "cover"));
        String name = JSONUtil.getString(dataJson, "name");
        boolean isHot = TextUtils.equals("HOT", name);
        arcStickerGroup.setName(name);
        arcStickerGroup.setDesc(JSONUtil.getString(dataJson, "desc"));
        arcStickerGroup.setUnlockType(JSONUtil.getString(dataJson, "unlock_type"));
        arcStickerGroup.setUnlockImg(JSONUtil.getString(dataJson, "unlock_img"));
        arcStickerGroup.setUnlockTitle(JSONUtil.getString(dataJson, "unlock_title"));
        arcStickerGroup.setUnlockStr(JSONUtil.getString(dataJson, "unlock_str"));
        arcStickerGroup.setUnlockUrl(JSONUtil.getString(dataJson, "unlock_url"));
        arcStickerGroup.setShareImg(JSONUtil.getString(dataJson, "share_img"));
        arcStickerGroup.setShareStr(JSONUtil.getString(dataJson, "share_str"));
        arcStickerGroup.setShareTitle(JSONUtil.getString(dataJson, "share_title"));
        arcStickerGroup.setShareUrl(JSONUtil.getString(dataJson, "share_url"));
        arcStickerGroup.setStatId(JSONUtil.getString(dataJson, "stat_id"));
        arcStickerGroup.setDataGroup(JSONUtil.getString(dataJson, "data_group"));
        JSONArray groupJsonArray = JSONUtil.getJSONArray(dataJson, "group");
        int stickerLength = groupJsonArray.length();
        for(int i = 0; i < stickerLength; i++) {
            JSONObject stickerJson = groupJsonArray.getJSONObject(i);
            ArcSticker arcSticker = new ArcSticker();
            String stickerId = JSONUtil.getString(stickerJson, "id");
            arcSticker.setStickerId(stickerId);
            arcSticker.setSearchKey(JSONUtil.getString(stickerJson, "search_key"));
            arcSticker.setCoverImgUrl(JSONUtil.getString(stickerJson, "cover"));
            arcSticker.setDownloadUrl(JSONUtil.getString(stickerJson, "download_url"));
            String unLockType = JSONUtil.getString(stickerJson, "unlock_type");
            arcSticker.setUnlockType(unLockType);
            arcSticker.setUnlockImg(JSONUtil.getString(stickerJson, "unlock_img"));
            arcSticker.setUnlockTitle(JSONUtil.getString(stickerJson, "unlock_title"));
            arcSticker.setUnlockStr(JSONUtil.getString(stickerJson, "unlock_str"));
            arcSticker.setUnlockUrl(JSONUtil.getString(stickerJson, "unlock_url"));
            arcSticker.setShareImg(JSONUtil.getString(stickerJson, "share_img"));
            arcSticker.setShareTitle(JSONUtil.getString(stickerJson, "share_title"));
            arcSticker.setShareStr(JSONUtil.getString(stickerJson, "share_str"));
            arcSticker.setShareUrl(JSONUtil.getString(stickerJson, "share_url"));
            arcSticker.setHaveMusic(JSONUtil.getBoolean(stickerJson, "music"));
            arcSticker.setStatId(JSONUtil.getString(stickerJson, "stat_id"));
            arcSticker.setDeadLine(JSONUtil.getBoolean(stickerJson, "is_deadline"));
            // Hot stickers therefore carry the HOT group's id, and they keep that id when no
            // ordinary copy exists.
            arcSticker.setStickerGroupId(groupId);

            if(isHot) {
                arcStickerHotList.add(arcSticker);
            } else {
                arcStickerList.add(arcSticker);
            }

            // Only stickers whose unlock type is exactly pay read goods_info. The goods record is
            // keyed by this sticker's id.
            if(TextUtils.equals(unLockType, "pay")) {
                JSONObject goodsInfoJson = JSONUtil.getJSONObject(stickerJson, "goods_info");
                ArcGoodsInfo arcGoodsInfo = parseGoodsInfo(goodsInfoJson, stickerId);
                if(arcGoodsInfo != null) {
                    arcGoodsInfoList.add(arcGoodsInfo);
                }
            }
        }
        return arcStickerGroup;
    }

    /**
     * Merges hot stickers into the ordinary list, then syncs stickers and groups with the
     * database. A hot sticker whose id already appears in the ordinary list only marks that entry
     * hot, with its index in the hot list; otherwise the hot sticker itself is appended. Example:
     * hot [A, B] and ordinary [B, C] give B hot at position 1 and append A at position 0, so the
     * saved list is [B, C, A].
     */
    private void dealDifferentData(List<ArcStickerGroup> arcStickerGroupList, List<ArcSticker> arcStickerList, List<ArcSticker> arcStickerHotList) {
        int hotLength = arcStickerHotList.size();
        Log.d("ArcStickerTask", "dealDifferentData: hotLength = " + hotLength);
        for(int i = 0; i < hotLength; i++) {
            ArcSticker stickerHot = arcStickerHotList.get(i);
            Log.d("ArcStickerTask", "dealDifferentData: stickerHot = " + stickerHot);
            boolean isHaveSame = false;
            for(ArcSticker arcSticker : arcStickerList) {
                if(TextUtils.equals(arcSticker.getStickerId(), stickerHot.getStickerId())) {
                    isHaveSame = true;
                    arcSticker.setHot(true);
                    arcSticker.setHotPosition(i);
                    // Stops at the first match, so if ordinary stickers share an id, only the
                    // first one is marked hot.
                    break;
                }
            }
            if(!isHaveSame) {
                Log.d("ArcStickerTask", "dealDifferentData: stickerHot = " + stickerHot);
                stickerHot.setHot(true);
                stickerHot.setHotPosition(i);
                arcStickerList.add(stickerHot);
            }
        }

        // Read before deleteNoUseSticker removes stale groups, and this one snapshot decides both
        // the deletions and the new flag. Only groups absent from the server list are removed, so
        // the flag comes out the same either way.
        List<ArcStickerGroup> arcStickerGroupDbList = ArcStickerGroupHelper.getInstance().findAll();
        deleteNoUseSticker(arcStickerGroupList, arcStickerList, arcStickerGroupDbList);

        // A group is new when no stored group has its id. Despite the loop variable's name, these
        // are the server's groups.
        for(ArcStickerGroup arcStickerDbGroup : arcStickerGroupList) {
            boolean isNew = true;
            for(ArcStickerGroup arcStickerGroup : arcStickerGroupDbList) {
                if(TextUtils.equals(arcStickerDbGroup.getStickerGroupId(), arcStickerGroup.getStickerGroupId())) {
                    isNew = false;
                    break;
                }
            }
            arcStickerDbGroup.setNew(isNew);
        }

        // Runs after deletion, so only kept stickers get their covers downloaded. A sticker with
        // an empty cover is skipped and keeps its empty value.
        for(ArcSticker arcSticker : arcStickerList) {
            String coverImgUrl = arcSticker.getCoverImgUrl();
            Log.d("ArcStickerTask", "dealDifferentData: coverImgUrl = " + coverImgUrl);
            if(TextUtils.isEmpty(coverImgUrl)) {
                continue;
            }
            // Keeps the text after the last slash: a/b/cover.png becomes ACTSTICKER_COVER plus
            // cover.png. With no slash, lastIndexOf gives -1, so the whole string is kept. Covers
            // with the same file name from different paths share one local path.
            String coverImgUrlResult = CreateConstants.ACTSTICKER_COVER + coverImgUrl.substring(coverImgUrl.lastIndexOf("/") + 1);
            arcSticker.setCoverImgUrl(coverImgUrlResult);
            // FileDownloader runs the download asynchronously, so the record already holds the
            // local path before the file exists.
            FileDownloader.getImpl().create(coverImgUrl)
                    .setPath(coverImgUrlResult)
                    .setListener(mfileDownloadListener).start();

        }

        // Saved after the cover rewrite, so the database holds local cover paths. Stickers are
        // written before groups.
        ArcStickerHelper.getInstance().insertOrUpdate(arcStickerList);
        ArcStickerGroupHelper.getInstance().insertOrUpdate(arcStickerGroupList);

        ArcStickerHelper.getInstance().findAll();
        ArcStickerGroupHelper.getInstance().findAll();
    }

    /**
     * Deletes stored goods whose goods id is absent from the new list, then inserts or updates the
     * new ones. Matching is by goods id, not sticker id, and an empty new list deletes every
     * stored goods row.
     */
    private void dealDifferentGoodsInfo(List<ArcGoodsInfo> arcGoodsInfoList) {
        List<ArcGoodsInfo> arcGoodsInfoDbList = ArcGoodsInfoHelper.getInstance().findAll();
        List<ArcGoodsInfo> arcGoodsInfoDeleteList = new ArrayList<>();
        for(ArcGoodsInfo arcStickerDb : arcGoodsInfoDbList) {
            boolean isCanDelete = true;
            for(ArcGoodsInfo arcSticker : arcGoodsInfoList) {
                if(TextUtils.equals(arcSticker.getGoodsId(), arcStickerDb.getGoodsId())) {
                    isCanDelete = false;
                    break;
                }
            }
            if(isCanDelete) {
                arcGoodsInfoDeleteList.add(arcStickerDb);
            }
        }
        ArcGoodsInfoHelper.getInstance().delete(arcGoodsInfoDeleteList);
        ArcGoodsInfoHelper.getInstance().insertOrUpdate(arcGoodsInfoList);
    }

    /**
     * Copies the goods_info fields as strings and links the record, through stickerId, to the
     * sticker that carried it.
     */
    private ArcGoodsInfo parseGoodsInfo(JSONObject goodsInfoJson, String stickerId) throws JSONException {
        ArcGoodsInfo arcGoodsInfo = new ArcGoodsInfo();
        arcGoodsInfo.setStickerId(stickerId);
        arcGoodsInfo.setGoodsId(JSONUtil.getString(goodsInfoJson, "goods_id"));
        arcGoodsInfo.setUserId(JSONUtil.getString(goodsInfoJson, "user_id"));
        arcGoodsInfo.setProjectName(JSONUtil.getString(goodsInfoJson, "project_name"));
        arcGoodsInfo.setStatus(JSONUtil.getString(goodsInfoJson, "status"));
        arcGoodsInfo.setGoodsType(JSONUtil.getString(goodsInfoJson, "goods_type"));
        arcGoodsInfo.setAddTime(JSONUtil.getString(goodsInfoJson, "add_time"));
        arcGoodsInfo.setUpdateTime(JSONUtil.getString(goodsInfoJson, "update_time"));
        arcGoodsInfo.setPrice(JSONUtil.getString(goodsInfoJson, "price"));
        arcGoodsInfo.setTitle(JSONUtil.getString(goodsInfoJson, "title"));
        arcGoodsInfo.setCoverImgUrl(JSONUtil.getString(goodsInfoJson, "cover_img_url"));
        arcGoodsInfo.setDescription(JSONUtil.getString(goodsInfoJson, "description"));
        arcGoodsInfo.setCustomData(JSONUtil.getString(goodsInfoJson, "custom_data"));
        return arcGoodsInfo;
    }

    /**
     * Finds stored stickers whose id is missing from the merged list, and stored groups whose id
     * is missing from the server groups. It deletes both from the database, then removes them from
     * the in-memory lists. The sticker check uses the list after hot merging, so a sticker that
     * appears only in the HOT group is kept.
     */
    private void deleteNoUseSticker(List<ArcStickerGroup> arcStickerGroupList, List<ArcSticker> arcStickerList,
                                    List<ArcStickerGroup> arcStickerGroupDbList) {
        List<ArcSticker> arcStickerDbList = ArcStickerHelper.getInstance().findAll();
        List<ArcSticker> arcStickerDeleteList = new ArrayList<>();
        for(ArcSticker arcStickerDb : arcStickerDbList) {
            boolean isCanDelete = true;
            for(ArcSticker arcSticker : arcStickerList) {
                if(TextUtils.equals(arcSticker.getStickerId(), arcStickerDb.getStickerId())) {
                    isCanDelete = false;
                    break;
                }
            }
            if(isCanDelete) {
                arcStickerDeleteList.add(arcStickerDb);
            }
        }

        List<ArcStickerGroup> arcStickerGroupDeleteList = new ArrayList<>();
        for(ArcStickerGroup arcStickerGroupDb : arcStickerGroupDbList) {
            boolean isCanDelete = true;
            for(ArcStickerGroup arcStickerGroup : arcStickerGroupList) {
                if(TextUtils.equals(arcStickerGroup.getStickerGroupId(), arcStickerGroupDb.getStickerGroupId())) {
                    isCanDelete = false;
                    break;
                }
            }
            if(isCanDelete) {
                arcStickerGroupDeleteList.add(arcStickerGroupDb);
            }
        }

        ArcStickerHelper.getInstance().deleteByStickerId(arcStickerDeleteList);
        ArcStickerGroupHelper.getInstance().deleteByStickerId(arcStickerGroupDeleteList);

        arcStickerList.removeAll(arcStickerDeleteList);
        arcStickerGroupList.removeAll(arcStickerGroupDeleteList);
    }

    /**
     * Shared by every cover download. All of its callbacks have empty bodies, so download
     * progress, completion or errors change no record.
     */
    FileDownloadListener mfileDownloadListener = new FileDownloadListener() {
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
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

}
