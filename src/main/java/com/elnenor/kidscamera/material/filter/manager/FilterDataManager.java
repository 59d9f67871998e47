/*
 * Keeps an in-memory copy of filter groups, filters, cubes and render entries read through the
 * four database helpers, and answers lookups against that copy. resetMaterial rebuilds every
 * cached collection, and it runs from init, updateGroupDown and doFilterComplete, so new database
 * contents reach the getters only after one of those calls. init also starts
 * MaterialFilterService, which parses asset and network JSON into the database and then calls
 * doFilterComplete; that reloads the copy and notifies each registered OnFilterNetListener.
 * initDatabase sets up the helpers that all of these reads go through.
 */
package com.elnenor.kidscamera.material.filter.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterCube;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;
import com.elnenor.kidscamera.material.filter.database.FilterCubeHelper;
import com.elnenor.kidscamera.material.filter.database.FilterGroupHelper;
import com.elnenor.kidscamera.material.filter.database.FilterHelper;
import com.elnenor.kidscamera.material.filter.database.FilterRenderHelper;
import com.elnenor.kidscamera.material.filter.listener.OnFilterNetListener;
import com.elnenor.kidscamera.material.filter.service.MaterialFilterService;
import com.elnenor.kidscamera.material.filter.task.UnZipFilterTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FilterDataManager {


    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * instance.
     */
    private static volatile FilterDataManager instance;

    private FilterDataManager() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the outer check from each building one.
     */
    public static FilterDataManager getInstance() {
        if (instance == null) {
            synchronized (FilterDataManager.class) {
                if (instance == null) {
                    instance = new FilterDataManager();
                }
            }
        }

        return instance;
    }

    /**
     * Groups in the order findAllDesc returns them; null until resetMaterial first runs.
     */
    private List<FilterGroup> filterGroupList;
    /**
     * Filters keyed by group id, exactly as findAllWithMap builds them.
     */
    private Map<String, List<Filter>> filterMap;

    /**
     * Flattened filters of every group flagged down, rebuilt on each reload.
     */
    private List<Filter> filterDownList;

    private List<FilterRender> filterRenderList;
    private List<FilterCube> filterCubeList;

    /**
     * Created on first registration, so it stays null until then; doFilterComplete checks for
     * that.
     */
    private List<OnFilterNetListener> onFilterNetListenerList;


    /**
     * Loads the cache synchronously before starting the service, so the getters already return
     * stored data while the service runs and later triggers a second reload.
     */
    public void init() {
        resetMaterial();

        Intent intent = new Intent(KidsApplication.mApplication, MaterialFilterService.class);
        KidsApplication.mApplication.startService(intent);
    }

    public void initDatabase() {
        //数据库初始化
        FilterHelper.getInstance().init();
        FilterGroupHelper.getInstance().init();
        FilterCubeHelper.getInstance().init();
        FilterRenderHelper.getInstance().init();
    }

    public List<FilterGroup> getFilterGroupList() {
        return filterGroupList;
    }

    /**
     * Returns a new list of shop groups whose data group is not "0", sorted by ascending id, e.g.
     * ids 7, 3, 5 come out 3, 5, 7. Returns null rather than an empty list when nothing is cached
     * yet.
     */
    public List<FilterGroup> getFilterGroupNetList() {
        List<FilterGroup> filterGroupList = null;

        if (this.filterGroupList != null) {
            filterGroupList = new ArrayList<>();

            for (FilterGroup filterGroup : this.filterGroupList) {
                if (filterGroup.isShop()) {
                    if (!TextUtils.equals(filterGroup.getDataGroup(), "0")) {
                        filterGroupList.add(filterGroup);
                    }
                }
            }

            Collections.sort(filterGroupList, (o1, o2) -> o1.getId() > o2.getId() ? 1 : (o1.getId() == o2.getId() ? 0 : -1));

        }

        return filterGroupList;
    }

    /**
     * Same selection as getFilterGroupNetList but on the down flag, keeping cached order with no
     * sorting.
     */
    public List<FilterGroup> getFilterGroupHasDownList() {
        List<FilterGroup> filterGroupList = new ArrayList<>();
        for (FilterGroup filterGroup : this.filterGroupList) {
            if (filterGroup.isDown()) {
                if (!TextUtils.equals(filterGroup.getDataGroup(), "0")) {
                    filterGroupList.add(filterGroup);
                }
            }
        }
        return filterGroupList;
    }

    public Map<String, List<Filter>> getFilterMap() {
        return filterMap;
    }

    public List<Filter> getFilterDownList() {
        return filterDownList;
    }

    public List<FilterRender> getFilterRenderList() {
        return filterRenderList;
    }

    public List<FilterCube> getFilterCubeList() {
        return filterCubeList;
    }

    /**
     * Linear scan returning the first render whose filter id matches, or null. TextUtils.equals
     * treats two nulls as equal, so a null filterId matches a render whose filter id is null.
     */
    public FilterRender getSelectFilterRender(String filterId) {
        if (filterRenderList != null) {
            for (FilterRender filterRender : filterRenderList) {
                if ((TextUtils.equals(filterId, filterRender.getFilterId()))) {
                    return filterRender;
                }
            }
        }
        return null;
    }

    /**
     * Collects every cube sharing the render's filter id in cached order; a null render gives an
     * empty list, not null.
     */
    public List<FilterCube> getSelectFilterCubeList(FilterRender filterRender) {
        List<FilterCube> mFilterCubeList = new ArrayList<>();

        if (filterRender != null) {
            for (FilterCube mFilterCube : filterCubeList) {
                if ((TextUtils.equals(filterRender.getFilterId(), mFilterCube.getFilterId()))) {
                    mFilterCubeList.add(mFilterCube);
                }
            }
        }
        return mFilterCubeList;
    }

    /**
     * Returns null both when nothing is cached and when the group id has no entry, so callers
     * cannot tell those cases apart.
     */
    public List<Filter> getFilterListByGroupId(String groupId) {
        if (filterMap != null) {
            if (filterMap.containsKey(groupId)) {
                return filterMap.get(groupId);
            }
        }
        return null;
    }

    /**
     * First cached group whose data group is "-1", or null.
     */
    public FilterGroup getRecommendFilter() {
        if (filterGroupList != null) {

            for (FilterGroup filterGroup : filterGroupList) {
                if (TextUtils.equals(filterGroup.getDataGroup(), "-1")) {
                    return filterGroup;
                }
            }
        }
        return null;
    }

    public FilterGroup getFilterGroupByGroupId(String groupId) {

        if (filterGroupList != null) {

            for (FilterGroup filterGroup : filterGroupList) {
                if (TextUtils.equals(filterGroup.getGroupId(), groupId)) {
                    return filterGroup;
                }
            }
        }
        return null;
    }

    /**
     * Searches the list passed in rather than the cache, matching the filter's group id; the first
     * match wins.
     */
    public FilterGroup getFilterGroupByFilter(List<FilterGroup> filterGroupList, Filter filter) {

        if (filterGroupList != null) {

            for (FilterGroup filterGroup : filterGroupList) {
                if (TextUtils.equals(filter.getGroupId(), filterGroup.getGroupId())) {
                    return filterGroup;
                }
            }
        }
        return null;
    }

    /**
     * Writes straight to the database; the cached lists keep their old contents until the next
     * reload.
     */
    public void insertOrUpdateFilterList(List<Filter> filterList) {
        FilterHelper.getInstance().insertOrUpdate(filterList);
    }

    /**
     * Unlike updateGroupDown, this does not call resetMaterial afterwards, so the cache is not
     * rebuilt from the database.
     */
    public void updateGroupUnLock(FilterGroup filterGroup) {
        FilterGroupHelper.getInstance().updateGroupUnLock(filterGroup);
    }

    /**
     * Reloading after the write lets filterDownList pick up the filters of the newly downloaded
     * group.
     */
    public void updateGroupDown(FilterGroup filterGroup) {
        FilterGroupHelper.getInstance().updateGroupDown(filterGroup);
        resetMaterial();
    }


    /**
     * Any JSONException from the unzip task passes straight through to the caller.
     */
    public void parserFilterZipData(String filterParentPath) throws JSONException {
        UnZipFilterTask.getInstance().unZipFilterResource(filterParentPath);
    }


    /**
     * Replaces all five cached collections from the database. Example: group A (down) with filters
     * f1, f2 and group B (not down) with f3 give filterDownList [f1, f2]; a down group with no map
     * entry adds nothing.
     */
    private void resetMaterial() {
        filterGroupList = FilterGroupHelper.getInstance().findAllDesc();
        filterMap = FilterHelper.getInstance().findAllWithMap();
        filterCubeList = FilterCubeHelper.getInstance().findAll();
        filterRenderList = FilterRenderHelper.getInstance().findAll();

        //已下载滤镜列表
        filterDownList = new ArrayList<>();
        for (FilterGroup group : filterGroupList) {
            Log.d("FilterDataManager", "resetMaterial: filterGroup = " + group);
            if (group.isDown()) {
                List<Filter> groupFilters = filterMap.get(group.getGroupId());
                if (groupFilters != null) {
                    filterDownList.addAll(groupFilters);
                }
            }
        }
    }


    /**
     * Rebuilds the cache, logs every group and its filters, then calls onComplete on each listener
     * in registration order on the caller's thread. The service calls this after each successful
     * parse.
     */
    public void doFilterComplete() {
        resetMaterial();
        Log.d("FilterDataManager", "doFilterComplete: filterMap = " + filterMap);
        if (filterGroupList != null && filterMap != null) {

            for (FilterGroup group : filterGroupList) {
                Log.d("FilterDataManager", "doFilterComplete: filterGroup = " + group);

                List<Filter> filterList = filterMap.get(group.getGroupId());

                if (filterList != null) {
                    for (Filter filter : filterList) {
                        Log.d("FilterDataManager", "doFilterComplete: filter = " + filter);
                    }
                }
            }

        }
        if (onFilterNetListenerList != null && onFilterNetListenerList.size() > 0) {
            for (OnFilterNetListener onFilterNetListener : onFilterNetListenerList) {
                onFilterNetListener.onComplete();
            }
        }

    }

    /**
     * 注册滤镜接口完成的回调
     */
    public void addOnStickerListener(OnFilterNetListener filterNetListener) {

        // The list is created even when the listener is null; null listeners are ignored, and a
        // listener added twice is called twice.
        if (onFilterNetListenerList == null) {
            onFilterNetListenerList = new ArrayList<>();
        }

        if (filterNetListener != null) {
            onFilterNetListenerList.add(filterNetListener);
        }
    }


    /**
     * 注销滤镜接口完成的回调
     */
    public void removeOnStickerListener(OnFilterNetListener filterNetListener) {
        // List.remove drops only the first entry equal to the listener.
        if (onFilterNetListenerList != null && filterNetListener != null) {
            onFilterNetListenerList.remove(filterNetListener);
        }
    }
}
