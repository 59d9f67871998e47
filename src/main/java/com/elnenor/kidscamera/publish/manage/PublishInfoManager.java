/*
 * Holds one process-wide instance that passes the results of the publish flow's pickers back to
 * whoever registered for them: a chosen moment, a chosen location with its address parts, and a
 * chosen set of members with a permission choice. One screen sets a listener, and another fetches
 * it with the getter and invokes it. The getter returns null if nothing was set or the listener
 * was cleared, so callers must check for null.
 */
package com.elnenor.kidscamera.publish.manage;

import com.elnenor.kidscamera.main.bean.CreateMomentBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PublishInfoManager {
    private static PublishInfoManager instance;
    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static PublishInfoManager getInstance() {
        if (instance == null) {
            synchronized (PublishInfoManager.class) {
                if (instance == null) {
                    instance = new PublishInfoManager();
                }
            }
        }
        return instance;
    }

    private PublishInfoManager() {}


    //*****************动态搜索监听********************//
    private OnMomentSearchListener mOnMomentSearchListener;
    public interface OnMomentSearchListener {
        void onMomentSearch(CreateMomentBean.DataBean moment);
    }
    public OnMomentSearchListener getOnMomentSearchListener() {
        return mOnMomentSearchListener;
    }

    public void setOnMomentSearchListener(OnMomentSearchListener onSearchListener) {
        mOnMomentSearchListener = onSearchListener;
    }


    //*****************位置搜索监听********************//
    private OnLocationSearchListener mOnLocationSearchListener;
    public interface OnLocationSearchListener {
        void onLocationChooseSearch(PoiInfo poiInfo,String address,String country,String province,String city,String district);
    }
    public OnLocationSearchListener getOnLocationSearchListener() {
        return mOnLocationSearchListener;
    }

    public void setOnLocationSearchListener(OnLocationSearchListener onSearchListener) {
        mOnLocationSearchListener = onSearchListener;
    }

    //*****************选择浏览权限监听********************//
    private OnPermissionSelectListener mOnPermissionSelectListener;
    public interface OnPermissionSelectListener {
        void onPermissionSelect(List<MemberBean> list,int which);
    }
    public OnPermissionSelectListener getOnPermissionSelectListener() {
        return mOnPermissionSelectListener;
    }

    public void setOnPermissionSelectListener(OnPermissionSelectListener onSelectListener) {
        mOnPermissionSelectListener = onSelectListener;
    }

    /**
     * Sets the location-search listener to null; the moment-search and permission-select listeners
     * keep their last value.
     */
    public void clearListener(){
        mOnLocationSearchListener = null;
        mOnLocationSearchListener = null;
    }



}
