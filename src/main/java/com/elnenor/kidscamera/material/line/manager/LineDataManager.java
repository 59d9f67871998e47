/*
 * Keeps an in-memory snapshot of line groups and their lines, read from two database helpers, and
 * tells registered listeners when that snapshot is refreshed. init loads the snapshot and then
 * starts MaterialBuildLineService. That service parses data, stores it, and calls
 * doBuildLineComplete. doBuildLineComplete reloads the snapshot and calls onComplete on each
 * listener. Each reload replaces the group list and the map, so a caller still holding an earlier
 * reference keeps the old data.
 */
package com.elnenor.kidscamera.material.line.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.line.bean.BuildLine;
import com.elnenor.kidscamera.material.line.bean.BuildLineGroup;
import com.elnenor.kidscamera.material.line.database.BuildLineGroupHelper;
import com.elnenor.kidscamera.material.line.database.BuildLineHelper;
import com.elnenor.kidscamera.material.line.listener.OnBuildLineDataListener;
import com.elnenor.kidscamera.material.line.service.MaterialBuildLineService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 边线数据管理类
 */

public class LineDataManager {

	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance to other
	 * threads.
	 */
	private volatile static LineDataManager instance = null;
	private List<BuildLineGroup> buildLineGroupList;
	/**
	 * Lines grouped by group id, as looked up with BuildLineGroup.getGroupId() in reGetMaterial.
	 */
	private Map<String, List<BuildLine>> buildLineMap;

	/**
	 * 边线数据监听列表
	 */
	private List<OnBuildLineDataListener> onBuildLineDataListenerList;

	public static LineDataManager getInstance() {
		if (instance == null) {
			synchronized (LineDataManager.class) {
				if (instance == null) {
					instance = new LineDataManager();
				}
			}
		}
		return instance;
	}

	private LineDataManager() {
	}

	/**
	 * 初始化方法
	 */
	public void init() {
		// Loads what is already stored so the getters have data before the service finishes its
		// work.
		reGetMaterial();
		Intent intent = new Intent(KidsApplication.mApplication, MaterialBuildLineService.class);
		KidsApplication.mApplication.startService(intent);
	}

	/**
	 * 初始化数据库
	 */
	public void initDatabase() {
		BuildLineHelper.getInstance().init();
		BuildLineGroupHelper.getInstance().init();
	}

	/**
	 * 返回当前所有的边线组信息，以List形式
	 *
	 * @return 边线组信息列表
	 */
	public List<BuildLineGroup> getBuildLineList() {
		return buildLineGroupList;
	}

	/**
	 * 返回当前所有的边线信息，以Map形式
	 *
	 * @return 边线信息Map
	 */
	public Map<String, List<BuildLine>> getBuildLineMap() {
		return buildLineMap;
	}

	/**
	 * Looks up the group's list by groupId, then scans it for a matching lineId. Returns null when
	 * the group is absent, its list is empty, or no line matches.
	 */
	public BuildLine getBuildLineById(String groupId, String lineId) {
		List<BuildLine> buildLines = buildLineMap.get(groupId);
		if (buildLines != null && buildLines.size() > 0) {
			for (BuildLine buildLine : buildLines) {
				if (TextUtils.equals(lineId, buildLine.getLineId())) {
					return buildLine;
				}
			}
		}
		return null;
	}

	/**
	 * 从数据库重新获取边线信息，内置的边线组排在最后
	 */
	private void reGetMaterial() {
		buildLineGroupList = BuildLineGroupHelper.getInstance().findAll();
		buildLineMap = BuildLineHelper.getInstance().findAllWithMap();
		// Groups marked inner are collected here so they can be moved to the end of the list after
		// the loop.
		List<BuildLineGroup> innerLineList=new ArrayList<>();
		if (buildLineGroupList != null) {
			for (BuildLineGroup buildLineGroup : buildLineGroupList) {
				if(buildLineGroup.isInner()){
					innerLineList.add(buildLineGroup);
				}
				Log.d("LineDataManager", "doBuildLineComplete: buildLineGroup = "+buildLineGroup );
				// This inner lookup only feeds the debug log and does not change any state.
				List<BuildLine> buildLineList = buildLineMap.get(buildLineGroup.getGroupId());
				if (buildLineList != null) {
					for (BuildLine buildLine : buildLineList) {
						Log.d("LineDataManager", "doBuildLineComplete: buildLine = "+buildLine );
					}
				}
			}
			// removeAll followed by addAll moves inner groups to the end and keeps their relative
			// order, e.g. [A(inner), B, C(inner)] becomes [B, A, C].
			buildLineGroupList.removeAll(innerLineList);
			buildLineGroupList.addAll(innerLineList);
		}
	}

	/**
	 * 刷新数据
	 */
	public void doBuildLineComplete() {
		reGetMaterial();
		// Listeners run on whatever thread calls this method. On the asset path that is the
		// IntentService worker thread.
		if (onBuildLineDataListenerList != null && onBuildLineDataListenerList.size() > 0) {
			for (OnBuildLineDataListener buildLineNetListener : onBuildLineDataListenerList) {
				buildLineNetListener.onComplete();
			}
		}
	}

	/**
	 * 增加边线数据监听
	 *
	 * @param buildLineNetListener 边线数据监听
	 */
	public void addOnStickerListener(OnBuildLineDataListener buildLineNetListener) {
		// The list is created lazily. A listener added twice is stored twice and receives
		// onComplete twice.
		if (onBuildLineDataListenerList == null) {
			onBuildLineDataListenerList = new ArrayList<>();
		}
		if (buildLineNetListener != null) {
			onBuildLineDataListenerList.add(buildLineNetListener);
		}
	}

	/**
	 * 移除边线数据监听
	 *
	 * @param buildLineNetListener 边线数据监听
	 */
	public void removeOnStickerListener(OnBuildLineDataListener buildLineNetListener) {
		if (onBuildLineDataListenerList != null && buildLineNetListener != null) {
			// List.remove drops only the first matching occurrence of the listener.
			onBuildLineDataListenerList.remove(buildLineNetListener);
		}
	}

}
