/*
 * Runs on an IntentService worker thread and loads filter metadata into the database from two
 * sources in turn: the bundled assets JSON, then a network list. parseFilterJson turns each source
 * into FilterGroup and Filter records and extracts each filter's zip under
 * CreateConstants.FILTER_PATH for UnZipFilterTask. After each successful parse,
 * FilterDataManager.doFilterComplete reloads its cache and notifies listeners. The network pass
 * also clears the shop flag on stored groups that are missing from its response.
 */
package com.elnenor.kidscamera.material.filter.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.database.FilterGroupHelper;
import com.elnenor.kidscamera.material.filter.database.FilterHelper;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.material.filter.network.FilterNetHelper;
import com.elnenor.kidscamera.material.filter.task.UnZipFilterTask;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MaterialFilterService extends IntentService {


    public MaterialFilterService() {
        super("MaterialFilterService");
    }

    /**
     * Assets are handled first, so bundled filters are stored and announced even if the network
     * request later fails.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // 获取滤镜数据
        initFilterAssets();
        initFilterNet();
    }


    /**
     * Assets里的滤镜
     */
    private void initFilterAssets() {

        String filterJson = FileUtils.getJsonFromAssets("filter/filter.json", getApplicationContext());

        // All database writes happen only after the whole array is parsed, so a JSON error skips
        // every write for the asset pass and also skips doFilterComplete.
        try {
            JSONArray jsonArray = new JSONArray(filterJson);

            parseFilterJson(jsonArray, true);
            FilterDataManager.getInstance().doFilterComplete();

        } catch (JSONException e) {
            Log.e("MaterialFilterService", "initFilterAssets: e = " + e);
            e.printStackTrace();
        }

    }


    /**
     * 接口的列表
     */

    private void initFilterNet() {
        // The single req query parameter is built by CommonUtils from a fixed version, module id
        // and affix string.
        String version = "3.0.0";
        String is_beta = UrLManage.getIs_beta();//测试接口
        String module_id = "7";
        String affix = "-2,-1";
        JSONObject obj_req = CommonUtils.getGroupRequestParam(is_beta, module_id, affix);
        String req = CommonUtils.MakeComeFromJsonBase64(false, version, obj_req, KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", req);

        // The body is read as data, then ret_data, then list. Any exception while parsing or
        // storing is printed and dropped, and then doFilterComplete does not run for that
        // response.
        FilterNetHelper.getInstance().postAssetInfo(UrLManage.getAssert(), maps, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONObject data = JSONUtil.getJSONObject(jsonObject, "data");
                    JSONObject ret_data = JSONUtil.getJSONObject(data, "ret_data");
                    JSONArray jsonArray = JSONUtil.getJSONArray(ret_data, "list");

                    parseFilterJson(jsonArray, false);

                    FilterDataManager.getInstance().doFilterComplete();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * A null or empty array returns before any database access, so an empty network list leaves
     * existing shop flags untouched. Writes run in a fixed order: groups dropped from the shop,
     * then the parsed groups, then all of their filters.
     */
    private void parseFilterJson(JSONArray jsonArray, boolean isInner) throws JSONException {
        if (jsonArray == null) {
            return;
        }

        int len = jsonArray.length();

        if (len == 0) {
            return;
        }

        List<FilterGroup> filterGroupList = new ArrayList<>();
        List<Filter> lineList = new ArrayList<>();

        for (int i = 0; i < len; i++) {
            JSONObject lineGroupJson = jsonArray.getJSONObject(i);
            FilterGroup filterGroup = getFilter(lineGroupJson, lineList, isInner);


            // Bundled groups get a descending down time from their position: with three groups,
            // indices 0, 1 and 2 get 3, 2 and 1. Network groups get the shop flag instead.
            if (isInner) {
                filterGroup.setDownTime(len - i);
            } else {
                filterGroup.setShop(true);
            }


            filterGroupList.add(filterGroup);
        }


        // Checks every stored group against the parsed ids. Only on the network pass is a stored
        // group that is absent from the response marked not shop and queued for update.
        List<FilterGroup> filterGroupAllList = FilterGroupHelper.getInstance().findAllDesc();

        List<FilterGroup> unShopList = new ArrayList<>();

        for (FilterGroup filterGroupDb : filterGroupAllList) {
            boolean isShop = false;

            for (FilterGroup filterGroup : filterGroupList) {
                if (TextUtils.equals(filterGroup.getGroupId(), filterGroupDb.getGroupId())) {
                    isShop = true;
                    break;
                }
            }

            if (!isShop && !isInner) {
                filterGroupDb.setShop(false);
                unShopList.add(filterGroupDb);
            }
        }


        FilterGroupHelper.getInstance().insertOrUpdate(unShopList);
        FilterGroupHelper.getInstance().insertOrUpdate(filterGroupList);

        FilterHelper.getInstance().insertOrUpdate(lineList);
    }


    /**
     * Copies the group's string fields from the JSON. Then it builds one Filter for each entry of
     * the group array, tags it with the group id and the inner flag, and appends it to the
     * caller's lineList.
     */
    private FilterGroup getFilter(JSONObject lineGroupJson, List<Filter> lineList, boolean isInner) throws JSONException {
        FilterGroup filterGroup = new FilterGroup();


        String groupId = JSONUtil.getString(lineGroupJson, "id");

        filterGroup.setGroupId(groupId);
        filterGroup.setSearchKey(JSONUtil.getString(lineGroupJson, "search_key"));
        filterGroup.setIcon(JSONUtil.getString(lineGroupJson, "icon"));
        filterGroup.setCover(JSONUtil.getString(lineGroupJson, "cover"));
        filterGroup.setTagColor(JSONUtil.getString(lineGroupJson, "tag_color"));
        filterGroup.setName(JSONUtil.getString(lineGroupJson, "name"));
        filterGroup.setDesc(JSONUtil.getString(lineGroupJson, "desc"));
        filterGroup.setUnlockTitle(JSONUtil.getString(lineGroupJson, "unlock_title"));
        filterGroup.setUnlockUrl(JSONUtil.getString(lineGroupJson, "unlock_url"));
        filterGroup.setUnlockStr(JSONUtil.getString(lineGroupJson, "unlock_str"));
        filterGroup.setUnlockImg(JSONUtil.getString(lineGroupJson, "unlock_img"));
        filterGroup.setShareTitle(JSONUtil.getString(lineGroupJson, "share_title"));
        filterGroup.setShareUrl(JSONUtil.getString(lineGroupJson, "share_url"));
        filterGroup.setShareStr(JSONUtil.getString(lineGroupJson, "share_str"));
        filterGroup.setShareImg(JSONUtil.getString(lineGroupJson, "share_img"));
        filterGroup.setStatId(JSONUtil.getString(lineGroupJson, "stat_id"));
        filterGroup.setDataGroup(JSONUtil.getString(lineGroupJson, "data_group"));
        filterGroup.setUnlockType(JSONUtil.getString(lineGroupJson, "unlock_type"));


        // Bundled groups count as downloaded at once, because their zips are extracted from assets
        // below.
        if (isInner) {
            filterGroup.setDown(true);
        }
        JSONArray lineArray = JSONUtil.getJSONArray(lineGroupJson, "group");

        for (int j = 0, lenLine = lineArray.length(); j < lenLine; j++) {
            JSONObject lineJson = lineArray.getJSONObject(j);
            Filter filter = new Filter();
            filter.setFilterId(JSONUtil.getString(lineJson, "id"));
            filter.setTitle(JSONUtil.getString(lineJson, "title"));
            filter.setCover(JSONUtil.getString(lineJson, "cover"));
            filter.setDownloadUrl(JSONUtil.getString(lineJson, "download_url"));
            filter.setStatId(JSONUtil.getString(lineJson, "stat_id"));
            filter.setGroupId(groupId);
            filter.setInner(isInner);

            if (isInner) {
                String url = filter.getDownloadUrl();
                try {
                    FileUtils.unZip(KidsApplication.mApplication, "filter/" + filter.getDownloadUrl(), CreateConstants.FILTER_PATH, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Stripping the extension gives the extracted folder: a download url of abc.zip
                // becomes FILTER_PATH followed by abc.
                String parentPath = CreateConstants.FILTER_PATH + url.substring(0, url.lastIndexOf("."));
                UnZipFilterTask.getInstance().unZipFilterResource(parentPath);

                filter.setFilePath(parentPath);
            } else {

                // A network filter's zip is read from the external storage root under the url's
                // last path segment: a url ending in /x/abc.zip reads abc.zip there and yields
                // FILTER_PATH followed by abc. On any failure the file path stays unset, but the
                // filter is still added.
                String URL = filter.getDownloadUrl();
                String zipName = URL.substring(URL.lastIndexOf("/") + 1);
                try {
                    String localZipPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + zipName;
                    String filePath = CreateConstants.FILTER_PATH + zipName.substring(0, zipName.lastIndexOf("."));

                    FileUtils.unzipFile(localZipPath, CreateConstants.FILTER_PATH, true);

                    FilterDataManager.getInstance().parserFilterZipData(filePath);
                    filter.setFilePath(filePath);
                } catch (Exception e) {

                }

            }


            lineList.add(filter);
        }

        return filterGroup;
    }

}
