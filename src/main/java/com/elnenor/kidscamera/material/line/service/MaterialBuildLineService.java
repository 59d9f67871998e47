/*
 * Background worker that fills the line store from two sources. First it reads a bundled asset
 * JSON, only while a config flag is unset. Then it reads a network response. For each source,
 * parsing builds group records and one flat list of their lines, starts downloads of every line's
 * cover and source file, rewrites those fields to bare file names, and stores both lists. It then
 * asks LineDataManager to reload and notify listeners. Asset records are marked inner and network
 * records are not, and LineDataManager uses this mark to sort inner groups last.
 */
package com.elnenor.kidscamera.material.line.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.GetJsonUtil;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.material.line.bean.BuildLine;
import com.elnenor.kidscamera.material.line.bean.BuildLineGroup;
import com.elnenor.kidscamera.material.line.config.LineConfig;
import com.elnenor.kidscamera.material.line.database.BuildLineGroupHelper;
import com.elnenor.kidscamera.material.line.database.BuildLineHelper;
import com.elnenor.kidscamera.material.line.manager.LineDataManager;
import com.elnenor.kidscamera.material.line.network.LineNetHelper;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 边线贴纸下载服务
 */

public class MaterialBuildLineService extends IntentService {

	public MaterialBuildLineService() {
		super("MaterialBuildLineService");
	}


	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		// Assets go first, and each source triggers its own refresh. Listeners can therefore be
		// notified twice in one run.
		initBuildLineAssets();
		initBuildLineNet();
	}

	/**
	 * Every callback is empty, so downloads are fire-and-forget. Nothing reports completion or
	 * failure back to the stored data.
	 */
	FileDownloadListener fileDownloadListener = new FileDownloadListener() {
		@Override
		protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

		}

		@Override
		protected void connected(BaseDownloadTask baseDownloadTask, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

		}

		@Override
		protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

		}

		@Override
		protected void blockComplete(BaseDownloadTask baseDownloadTask) {

		}

		@Override
		protected void retry(BaseDownloadTask baseDownloadTask, Throwable throwable, int retryingTimes, int soFarBytes) {

		}

		@Override
		protected void completed(BaseDownloadTask baseDownloadTask) {

		}

		@Override
		protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

		}

		@Override
		protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {

		}

		@Override
		protected void warn(BaseDownloadTask baseDownloadTask) {

		}
	};

	/**
	 * 初始化assets文件夹中的线条数据
	 */
	private void initBuildLineAssets() {
		// The flag is set only after parsing succeeds, so a failed asset parse is retried the next
		// time the service runs.
		if (!LineConfig.getInstance().isInitLine()) {
			String builtLineJson = GetJsonUtil.getJson(this, "cameraline/cameraline.json");
			JSONArray builtLineJsonArray;
			try {
				// Any exception from here on skips both setting the flag and the refresh.
				builtLineJsonArray = new JSONArray(builtLineJson);
				parseBuildLineJson(builtLineJsonArray, true);
				LineConfig.getInstance().setIsInitLine(true);
				LineDataManager.getInstance().doBuildLineComplete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 初始化网络的线条资源
	 */
	private void initBuildLineNet() {
		//请求参数
		String vv = "3.0.0";
		// The JSON request parameters are encoded into one string and sent as the single "req"
		// query parameter.
		JSONObject jsonParams = CommonUtils.getRequestParam(UrLManage.getIs_beta(), "8");
		String jsonEncoded = CommonUtils.MakeComeFromJsonBase64(false, vv, jsonParams, KidsApplication.mApplication);
		HashMap<String, String> params = new HashMap<>();
		params.put("req", jsonEncoded);
		LineNetHelper.getInstance().postAssetInfo(UrLManage.getAssert(), params, new NetWorkCallBack<String>() {
			@Override
			public void onSuccess(Call<String> call, Response<String> response) {
				try {
					// Expects the shape data.ret_data.list. Any exception, including one from a
					// null body, is printed, and no refresh happens.
					JSONObject jsonRespond = new JSONObject(response.body());
					JSONObject jsonData = JSONUtil.getJSONObject(jsonRespond, "data");
					JSONObject jsonRetData = JSONUtil.getJSONObject(jsonData, "ret_data");
					JSONArray dataListArray = JSONUtil.getJSONArray(jsonRetData, "list");
					parseBuildLineJson(dataListArray, false);
					LineDataManager.getInstance().doBuildLineComplete();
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
	 * 解析Json数据
	 *
	 * @param dataListArray 数据主体
	 * @throws JSONException json解析异常
	 */
	private void parseBuildLineJson(JSONArray dataListArray, boolean isInner) throws JSONException {
		// A null or empty array returns without writing anything. The caller still sets its flag
		// and refreshes.
		if (dataListArray == null) {
			return;
		}
		int listLength = dataListArray.length();
		if (listLength == 0) {
			return;
		}
		JSONObject lineGroupJson;
		List<BuildLineGroup> lineGroupList = new ArrayList<>();
		BuildLineGroup buildLineGroup;
		// One list collects lines from every group. Each line carries its own group id instead.
		List<BuildLine> lineList = new ArrayList<>();
		for (int i = 0; i < listLength; i++) {
			lineGroupJson = dataListArray.getJSONObject(i);
			buildLineGroup = getBuildLine(lineGroupJson, lineList, isInner);
			lineGroupList.add(buildLineGroup);
		}
		// Downloads are started, and cover and source rewritten, before the insert. The database
		// therefore stores file names, and it may be written before the asynchronous downloads
		// finish.
		downResource(lineList);
		BuildLineGroupHelper.getInstance().insertOrUpdate(lineGroupList);
		BuildLineHelper.getInstance().insertOrUpdate(lineList);
	}


	/**
	 * 获取线条
	 *
	 * @param lineGroupJson 线条Json
	 * @param lineList      线条集合
	 * @param isInner       是否是内置模式
	 * @return 线条信息
	 * @throws JSONException Json解析异常
	 */
	private BuildLineGroup getBuildLine(JSONObject lineGroupJson, List<BuildLine> lineList, boolean isInner) throws JSONException {
		BuildLineGroup buildLineGroup = new BuildLineGroup();
		String groupId = JSONUtil.getString(lineGroupJson, "id");
		buildLineGroup.setGroupId(groupId);
		buildLineGroup.setInner(isInner);
		buildLineGroup.setName(JSONUtil.getString(lineGroupJson, "name"));
		buildLineGroup.setStatId(JSONUtil.getString(lineGroupJson, "stat_id"));
		JSONArray lineArray = JSONUtil.getJSONArray(lineGroupJson, "group");
		JSONObject lineJson;
		BuildLine buildLine;
		for (int j = 0; j < lineArray.length(); j++) {
			lineJson = lineArray.getJSONObject(j);
			buildLine = new BuildLine();
			buildLine.setLineId(JSONUtil.getString(lineJson, "id"));
			buildLine.setName(JSONUtil.getString(lineJson, "name"));
			buildLine.setCover(JSONUtil.getString(lineJson, "cover"));
			buildLine.setSource(JSONUtil.getString(lineJson, "source"));
			buildLine.setRatio(JSONUtil.getString(lineJson, "ratio"));
			buildLine.setStatId(JSONUtil.getString(lineJson, "stat_id"));
			// The group id is copied onto each line so the flat list can later be matched back to
			// its group.
			buildLine.setGroupId(groupId);
			buildLine.setInner(isInner);
			lineList.add(buildLine);
		}
		return buildLineGroup;
	}

	/**
	 * 下载相关资源
	 *
	 * @param buildLineList 线条集合
	 */
	private void downResource(List<BuildLine> buildLineList) {
		// If the folder cannot be created, the method returns before any download. Cover and
		// source then keep their full URLs and are stored that way.
		File file = new File(CreateConstants.LINE_PATH);
		if (!file.exists()) {
			boolean isSuccess = file.mkdirs();
			if (!isSuccess) {
				return;
			}
		}
		for (BuildLine buildLine : buildLineList) {
			String downCover = buildLine.getCover();
			// Keeps the text after the last slash, e.g. "a/b/c.png" becomes "c.png". With no
			// slash, lastIndexOf gives -1, so the whole string is kept. Lines with the same file
			// name write to the same path.
			String coverName = downCover.substring(downCover.lastIndexOf("/") + 1);
			FileDownloader.getImpl().create(downCover).setPath(CreateConstants.LINE_PATH + coverName).setListener(fileDownloadListener).start();
			// The bare name replaces the URL, so the stored cover is the file name under
			// LINE_PATH.
			buildLine.setCover(coverName);


			String downResource = buildLine.getSource();
			String resourceName = downResource.substring(downResource.lastIndexOf("/") + 1);
			// The source file is handled the same way as the cover: it is downloaded to LINE_PATH
			// and its field is reduced to the file name.
			FileDownloader.getImpl().create(downResource).setPath(CreateConstants.LINE_PATH + resourceName).setListener(fileDownloadListener).start();
			buildLine.setSource(resourceName);

		}

	}

}
