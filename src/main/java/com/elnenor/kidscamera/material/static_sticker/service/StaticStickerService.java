/*
 * Loads static sticker groups, their stickers and goods records into local database helpers, first
 * from a bundled JSON asset and then from a server response. Each intent imports the bundled asset
 * once, guarded by a config flag, and then posts a request whose callback parses the returned list
 * and reconciles it against stored rows. parseDataList returns a group and also appends that
 * group's stickers to a list the caller passes in, so both sources build a group list and a
 * sticker list side by side before saving them. Reconciliation deletes, flags and upserts in a
 * fixed order, and StaticStickerManager is told once each source has been saved.
 */
package com.elnenor.kidscamera.material.static_sticker.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.camera.utils.GetJsonUtil;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticGoodsInfo;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.config.StaticStickerConfig;
import com.elnenor.kidscamera.material.static_sticker.database.StaticGoodsInfoHelper;
import com.elnenor.kidscamera.material.static_sticker.database.StaticStickerGroupHelper;
import com.elnenor.kidscamera.material.static_sticker.database.StaticStickerHelper;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;
import com.elnenor.kidscamera.material.static_sticker.network.StaticStickerNetHelper;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 静态贴纸下载与本地数据库相应更新
 */

public class StaticStickerService extends IntentService {

    /**
     * IntentService needs a public no-argument constructor so the system can create the service;
     * the string passed up names its worker thread.
     */
    public StaticStickerService() {
        super("StaticStickerService");
    }

    /**
     * Intents are handled one at a time. The asset import runs before the network request, so by
     * the time the callback's dealDifferentData reads findAllDesc, the bundled groups are already
     * stored. The network results are handled only inside the callback given to postAssetInfo.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // The flag is set only after both asset inserts finish, so a JSONException during the
        // import leaves it false and the import is tried again on the next intent.
        if (!StaticStickerConfig.getInstance().isInitStaticSticker()) {
            initStaticStickerAssets();
        }
        getStaticSticker();

    }

    /**
     * 初始化镜头自带的贴纸
     */
    private void initStaticStickerAssets() {

        // Reads the bundled list from the app's assets as one JSON string, which must hold a
        // top-level array of group objects.
        String json = GetJsonUtil.getJson(this, "sticker/sticker.json");
        try {
            // If the text is not a JSON array, the catch below only prints the stack trace:
            // nothing is inserted, the flag stays false and the manager is not notified.
            JSONArray dataListArray = new JSONArray(json);
            int listLength = dataListArray.length();
            List<StaticStickerGroup> staticStickerGroupList = new ArrayList<>();
            List<StaticSticker> staticStickerList = new ArrayList<>();
            for (int i = 0; i < listLength; i++) {
                JSONObject dataJson = dataListArray.getJSONObject(i);
                StaticStickerGroup staticStickerGroup = parseDataList(dataJson, staticStickerList, true);
                // Gives earlier entries larger values, counting down to 1. For example, with 3
                // entries, index 0 gets 3, index 1 gets 2 and index 2 gets 1.
                staticStickerGroup.setDownTime(listLength - i);
                staticStickerGroupList.add(staticStickerGroup);
            }
            // Stickers are saved before their groups. Both lists come from the same loop, so each
            // sticker's groupId matches a group in the second list.
            StaticStickerHelper.getInstance().insertOrUpdate(staticStickerList);
            StaticStickerGroupHelper.getInstance().insertOrUpdate(staticStickerGroupList);
            StaticStickerConfig.getInstance().setIsInitStaticSticker(true);
            StaticStickerManager.getInstance().doStickerComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取线上静态贴纸
     */
    private void getStaticSticker() {
        // Builds the request body that is sent as the single form field "req". The arguments are
        // passed through exactly as written here.
        JSONObject object = CommonUtils.getGroupRequestParam(UrLManage.getIs_beta(), "3", "-2,-1");
        String req = CommonUtils.MakeComeFromJsonBase64(false, "3.0.0", object,KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", req);

        StaticStickerNetHelper.getInstance().postAssetInfo(UrLManage.getAssert(), maps, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {

                try {
                    // Any exception from here to the end of the block, whether from parsing or
                    // saving, is caught and logged below. The steps after the failing one are
                    // skipped, including the doStickerComplete call.
                    JSONObject fatherJsonObject = new JSONObject(response.body());
                    JSONObject jsonObject = JSONUtil.getJSONObject(fatherJsonObject, "data");
                    JSONObject ret_data_js = JSONUtil.getJSONObject(jsonObject, "ret_data");
                    JSONArray dataListArray = JSONUtil.getJSONArray(ret_data_js, "list");
                    int listLength = dataListArray.length();
                    List<StaticStickerGroup> staticStickerGroupList = new ArrayList<>();
                    List<StaticSticker> staticStickerList = new ArrayList<>();
                    List<StaticGoodsInfo> staticGoodsInfoList = new ArrayList<>();

                    for (int i = 0; i < listLength; i++) {
                        JSONObject dataJson = dataListArray.getJSONObject(i);
                        // isInner is false here, so every group from the server starts as not
                        // downloaded and locked. Only bundled groups get true.
                        StaticStickerGroup staticStickerGroup = parseDataList(dataJson, staticStickerList, false);
                        // Every fetched group is marked as a shop group. dealDifferentData later
                        // sets this flag to false for stored groups that are missing from this
                        // response.
                        staticStickerGroup.setShop(true);
                        staticStickerGroupList.add(staticStickerGroup);
                        // Goods info is read only for groups whose unlock_type is "pay".
                        // TextUtils.equals accepts null, so a group with no unlock type simply
                        // gets no goods record.
                        if(TextUtils.equals(staticStickerGroup.getUnlockType(), "pay")) {
                            JSONObject goods_info = JSONUtil.getJSONObject(dataJson, "goods_info");
                            StaticGoodsInfo staticGoodsInfo = parseGoodsInfo(goods_info, staticStickerGroup.getStickerGroupId());
                            if(staticGoodsInfo != null) {
                                staticGoodsInfoList.add(staticGoodsInfo);
                            }
                        }

                    }
                    //下载到的数据与本地数据进行对比
                    dealDifferentData(staticStickerGroupList, staticStickerList);
                    // Goods are reconciled after the sticker data is saved. Because only "pay"
                    // groups add entries, a group that stops being "pay" loses its stored goods
                    // record here.
                    dealDifferentGoodsInfo(staticGoodsInfoList);
                    //静态贴纸更新完毕，通知更新管理类中的数据
                    StaticStickerManager.getInstance().doStickerComplete();
                } catch (Exception e) {
                    Log.e("MaterialStickerService", "getStaticSticker: e = " + e);
                }
            }

            // On a network failure nothing is written and doStickerComplete is not called. The
            // manager keeps whatever data it had before.
            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 解析JSON中的贴纸数据，保存到对象中
     * @param dataJson                  数据源
     * @param staticStickerList         用于存储该贴纸组下贴纸
     * @param isInner                   是否为本地贴纸
     * @return                          返回贴纸组对象
     * @throws JSONException
     */
    private StaticStickerGroup parseDataList(JSONObject dataJson, List<StaticSticker> staticStickerList, boolean isInner) throws JSONException {

        // Copies each field as a string. The group id read here is stamped onto every sticker
        // below, which links stickers to their group in the database.
        StaticStickerGroup staticStickerGroup = new StaticStickerGroup();
        String groupId = JSONUtil.getString(dataJson, "id");
        staticStickerGroup.setStickerGroupId(groupId);
        staticStickerGroup.setSearchKey(JSONUtil.getString(dataJson, "search_key"));
        staticStickerGroup.setCoverImgUrl(JSONUtil.getString(dataJson, "cover"));
        String name = JSONUtil.getString(dataJson, "name");
        staticStickerGroup.setName(name);
        staticStickerGroup.setDesc(JSONUtil.getString(dataJson, "desc"));
        staticStickerGroup.setUnlockType(JSONUtil.getString(dataJson, "unlock_type"));
        staticStickerGroup.setUnlockImg(JSONUtil.getString(dataJson, "unlock_img"));
        staticStickerGroup.setUnlockTitle(JSONUtil.getString(dataJson, "unlock_title"));
        staticStickerGroup.setUnlockStr(JSONUtil.getString(dataJson, "unlock_str"));
        staticStickerGroup.setUnlockUrl(JSONUtil.getString(dataJson, "unlock_url"));
        staticStickerGroup.setShareImg(JSONUtil.getString(dataJson, "share_img"));
        staticStickerGroup.setShareTitle(JSONUtil.getString(dataJson, "share_title"));
        staticStickerGroup.setShareStr(JSONUtil.getString(dataJson, "share_str"));
        staticStickerGroup.setShareUrl(JSONUtil.getString(dataJson, "share_url"));
        staticStickerGroup.setStatId(JSONUtil.getString(dataJson, "stat_id"));
        staticStickerGroup.setDataGroup(JSONUtil.getString(dataJson, "data_group"));   //0为应用内置，其余为线上下载
        // Bundled groups are stored as already downloaded and unlocked. Server groups get false
        // for both.
        staticStickerGroup.setDown(isInner);
        staticStickerGroup.setUnLock(isInner);

        JSONArray groupArray = JSONUtil.getJSONArray(dataJson, "group");
        int groupLength  = groupArray.length();
        for (int j = 0; j < groupLength; j++) {
            JSONObject stickerObject = groupArray.getJSONObject(j);
            StaticSticker staticSticker = new StaticSticker();
            staticSticker.setStickerId(JSONUtil.getString(stickerObject, "id"));
            staticSticker.setSearchKey(JSONUtil.getString(stickerObject, "search_key"));

            if(staticStickerGroup.getDataGroup().equals("0")) {
                staticSticker.setCoverImgUrl("file:///android_asset/sticker/" + JSONUtil.getString(stickerObject, "cover"));
                staticSticker.setPicUrl("sticker/" + JSONUtil.getString(stickerObject, "pic"));
            } else {
                staticSticker.setCoverImgUrl(JSONUtil.getString(stickerObject, "cover"));
                staticSticker.setPicUrl(JSONUtil.getString(stickerObject, "pic"));
            }
            staticSticker.setUnlockType(JSONUtil.getString(stickerObject, "unlock_type"));
            staticSticker.setUnlockImg(JSONUtil.getString(stickerObject, "unlock_img"));
            staticSticker.setUnlockTitle(JSONUtil.getString(stickerObject, "unlock_title"));
            staticSticker.setUnlockStr(JSONUtil.getString(stickerObject, "unlock_str"));
            staticSticker.setUnlockUrl(JSONUtil.getString(stickerObject, "unlock_url"));
            staticSticker.setShareImg(JSONUtil.getString(stickerObject, "share_img"));
            staticSticker.setShareTitle(JSONUtil.getString(stickerObject, "share_title"));
            staticSticker.setShareStr(JSONUtil.getString(stickerObject, "share_str"));
            staticSticker.setShareUrl(JSONUtil.getString(stickerObject, "share_url"));
            staticSticker.setStatId(JSONUtil.getString(stickerObject, "stat_id"));
            staticSticker.setGroupId(groupId);
            // All groups add to the same caller-owned list, so it ends up holding the stickers of
            // every parsed group in input order.
            staticStickerList.add(staticSticker);
        }

        return staticStickerGroup;
    }

    /**
     * 读取购买产品的信息
     * @param goods_info            商品信息
     * @param stickerGroupId        商品对应贴纸组id
     * @return                      商品实体类
     */
    private StaticGoodsInfo parseGoodsInfo(JSONObject goods_info, String stickerGroupId) throws JSONException {
        // Builds one goods record tied to the given group id. Each call creates a new object, and
        // the result is never null.
        StaticGoodsInfo staticGoodsInfo = new StaticGoodsInfo();

        staticGoodsInfo.setStickerGroupId(stickerGroupId);
        staticGoodsInfo.setGoodsId(JSONUtil.getString(goods_info, "goods_id"));
        staticGoodsInfo.setUserId(JSONUtil.getString(goods_info, "user_id"));
        staticGoodsInfo.setProjectName(JSONUtil.getString(goods_info, "project_name"));
        staticGoodsInfo.setStatus(JSONUtil.getString(goods_info, "status"));
        staticGoodsInfo.setGoodsType(JSONUtil.getString(goods_info, "goods_type"));
        staticGoodsInfo.setAddTime(JSONUtil.getString(goods_info, "add_time"));
        staticGoodsInfo.setUpdateTime(JSONUtil.getString(goods_info, "update_time"));
        staticGoodsInfo.setPrice(JSONUtil.getString(goods_info, "price"));
        staticGoodsInfo.setTitle(JSONUtil.getString(goods_info, "title"));
        staticGoodsInfo.setCoverImgUrl(JSONUtil.getString(goods_info, "cover_img_url"));
        staticGoodsInfo.setDescription(JSONUtil.getString(goods_info, "description"));
        staticGoodsInfo.setCustomData("custom_data");

        return staticGoodsInfo;
    }

    /**
     * 将下载到的静态贴纸数据与本地数据库进行对比：循环遍历将本地有，线上已下架的数据删除;
     * 本地已下载的数据加入或刷新进去;对于新下载数据进行标记更新状态
     * @param staticStickerGroupList    下载到的StaticStickerGroup数据
     * @param staticStickerList         下载到的StaticSticker数据
     */
    private void dealDifferentData(List<StaticStickerGroup> staticStickerGroupList, List<StaticSticker> staticStickerList) {
        List<StaticStickerGroup> staticStickerGroupDbList = StaticStickerGroupHelper.getInstance().findByNoDownAll();   //查询所有未下载的贴纸组
        List<StaticStickerGroup> staticStickerGroupDeleteList = new ArrayList<>();
        // First pass: a stored group that is not downloaded is queued for deletion when no fetched
        // group has the same id. The lists are matched by nested loops, so the cost grows with the
        // product of their sizes.
        for (StaticStickerGroup staticStickerGroupDb : staticStickerGroupDbList) {
            boolean isCanDelete = true;
            for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
               if(TextUtils.equals(staticStickerGroup.getStickerGroupId(), staticStickerGroupDb.getStickerGroupId())) {
                   isCanDelete = false;
                   break;
               }
            }
            if(isCanDelete) {
                staticStickerGroupDeleteList.add(staticStickerGroupDb);
            }
        }
        //将下架所涉及到的未下载贴纸组及其StaticSticker数据删除
        StaticStickerGroupHelper.getInstance().deleteByStickerId(staticStickerGroupDeleteList);
        // The stickers of each removed group are deleted by group id, so no stickers remain for a
        // group that is gone.
        for (StaticStickerGroup staticStickerGroup : staticStickerGroupDeleteList) {
            StaticStickerHelper.getInstance().deleteByStickerGroupId(staticStickerGroup.getStickerGroupId());
        }
        // The delete list holds the same instances taken from this list, so removeAll removes them
        // even if equals is not overridden. The "new" check below then compares only against
        // stored groups that are not downloaded and that survived.
        staticStickerGroupDbList.removeAll(staticStickerGroupDeleteList);
        //标记本地未下载列表中没有的线上贴纸组为新贴纸组
        for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
            // A fetched group is marked new unless it matches a surviving stored group that is not
            // downloaded. Downloaded groups are not in that list, so they do not clear the flag.
            // For example, with fetched ids A and B and only A stored as not downloaded, A gets
            // false and B gets true.
            boolean isNew = true;
            for (StaticStickerGroup staticStickerGroupDb : staticStickerGroupDbList) {
                if(TextUtils.equals(staticStickerGroup.getStickerGroupId(), staticStickerGroupDb.getStickerGroupId())) {
                    isNew = false;
                    break;
                }
            }
            staticStickerGroup.setNew(isNew);
        }

        //将线上已没有的本地贴纸组标记为非商店贴纸组
        List<StaticStickerGroup> stickerGroupAllList = StaticStickerGroupHelper.getInstance().findAllDesc();
        List<StaticStickerGroup> unShopList = new ArrayList<>();
        // Runs after the deletions, so it covers bundled groups and every remaining stored group.
        // Any of them that is missing from the response has its shop flag cleared. For example, if
        // bundled group X is not in the fetched list, X is saved with shop set to false.
        for (StaticStickerGroup stickerGroupDb : stickerGroupAllList) {
            boolean isShop = false;
            for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
                if(TextUtils.equals(staticStickerGroup.getStickerGroupId(), stickerGroupDb.getStickerGroupId())) {
                    isShop = true;
                    break;
                }
            }
            if(!isShop) {
                stickerGroupDb.setShop(false);
                unShopList.add(stickerGroupDb);
            }
        }
        // The cleared shop flags are written before the fetched rows are upserted. No fetched
        // group can be in unShopList, so the two writes never touch the same group.
        StaticStickerGroupHelper.getInstance().insertOrUpdate(unShopList);

        // The fetched stickers and groups are upserted last, carrying down and unlock set to
        // false, shop set to true and the new flag computed above.
        StaticStickerHelper.getInstance().insertOrUpdate(staticStickerList);
        StaticStickerGroupHelper.getInstance().insertOrUpdate(staticStickerGroupList);
        //测试
        List<StaticSticker> staticStickerDbTestList = StaticStickerHelper.getInstance().findAll();
        List<StaticStickerGroup> staticStickerGroupTestList = StaticStickerGroupHelper.getInstance().findAllDesc();
        Log.d("MaterialStickerService", "dealDifferentData: =========================== ");
        Log.d("MaterialStickerService", "dealDifferentData: staticStickerDbTestList.length = " + staticStickerDbTestList.size());
        Log.d("MaterialStickerService", "dealDifferentData: staticStickerGroupTestList.length = " + staticStickerGroupTestList.size());
        for (StaticStickerGroup staticStickerGroup : staticStickerGroupTestList) {
            Log.d("MaterialStickerService", "dealDifferentData: staticStickerGroup = " + staticStickerGroup);
        }

        for (StaticSticker staticSticker : staticStickerDbTestList) {
            Log.d("MaterialStickerService", "dealDifferentData: staticSticker1 = " + staticSticker);
        }
        Log.d("MaterialStickerService", "dealDifferentData: =========================== ");
    }

    /**
     * 将下载到的商品数据与本地数据库进行对比：循环遍历将本地有，线上已下架的数据删除
     *
     * @param staticGoodsInfoList 下载到的StaticGoodsInfo数据
     */
    private void dealDifferentGoodsInfo(List<StaticGoodsInfo> staticGoodsInfoList) {
        // Any stored goods record whose goods id matches no fetched record is deleted, and then
        // all fetched records are upserted. An empty fetched list therefore deletes every stored
        // goods record.
        List<StaticGoodsInfo> staticGoodsInfoDbList = StaticGoodsInfoHelper.getInstance().findAll();
        List<StaticGoodsInfo> staticGoodsInfoDeleteList = new ArrayList<>();
        for (StaticGoodsInfo arcStickerDb : staticGoodsInfoDbList) {
            boolean isCanDelete = true;
            for (StaticGoodsInfo arcSticker : staticGoodsInfoList) {
                if(TextUtils.equals(arcSticker.getGoodsId(), arcStickerDb.getGoodsId())) {
                    isCanDelete = false;
                    break;
                }
            }
            if(isCanDelete) {
                staticGoodsInfoDeleteList.add(arcStickerDb);
            }
        }
        StaticGoodsInfoHelper.getInstance().delete(staticGoodsInfoDeleteList);
        StaticGoodsInfoHelper.getInstance().insertOrUpdate(staticGoodsInfoList);


    }

}
