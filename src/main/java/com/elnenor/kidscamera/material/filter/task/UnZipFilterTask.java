/*
 * Reads the filter.json descriptor from an unpacked filter folder and turns it into one
 * FilterRender record plus one FilterCube per entry of its "res" array, then stores them through
 * FilterRenderHelper and FilterCubeHelper. The thumb and each cube image path are made absolute by
 * prefixing the folder path. Every cube carries the filter id and its array index, which ties it
 * to its render and keeps the cubes in order. The class is a lazily created singleton.
 */
package com.elnenor.kidscamera.material.filter.task;

import android.util.Log;

import com.elnenor.frame.util.FileUtil;
import com.elnenor.frame.util.JSONUtil;
import com.elnenor.kidscamera.material.filter.bean.FilterCube;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;
import com.elnenor.kidscamera.material.filter.database.FilterCubeHelper;
import com.elnenor.kidscamera.material.filter.database.FilterRenderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 解压出来的滤镜资源相关任务
 */
public class UnZipFilterTask {
	/**
	 * volatile so that the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private volatile static UnZipFilterTask instance;
	
	public static UnZipFilterTask getInstance() {
		if (instance == null) {
			synchronized (UnZipFilterTask.class) {
				if (instance == null) {
					instance = new UnZipFilterTask();
				}
			}
		}
		return instance;
	}
	private UnZipFilterTask() {}
	
	/**
	 * parentPath must be the folder that holds filter.json; if the text is not a valid JSON
	 * object, a JSONException is thrown before anything reaches the database.
	 */
	public void unZipFilterResource(String parentPath) throws JSONException {
		String filePath = parentPath + File.separator + "filter.json";
		Log.d("UnZipFilterTask", "unZipFilterResource: filePath = " + filePath + " file = " + (new File(filePath)).exists());
		String filterStr = FileUtil.readFile(filePath);
		Log.d("UnZipFilterTask", "unZipFilterResource: filterStr = " + filterStr);
		JSONObject filterJson = new JSONObject(filterStr);
		
		List<FilterCube> filterCubeList = new ArrayList<>();
		
		FilterRender filterRender = new FilterRender();
		String filterId = JSONUtil.getString(filterJson, "id");
		filterRender.setFilterId(filterId);
		filterRender.setName(JSONUtil.getString(filterJson, "name"));
		filterRender.setListThumb(JSONUtil.getString(filterJson, "listThumb"));
		filterRender.setAlpha(JSONUtil.getString(filterJson, "alpha"));
		// Only thumb is joined with parentPath; listThumb and watermark_pic are stored exactly as
		// written in the JSON.
		filterRender.setThumb(parentPath + File.separator + JSONUtil.getString(filterJson, "thumb"));
		filterRender.setCamera(JSONUtil.getBoolean(filterJson, "camera"));
		filterRender.setWaterMark(JSONUtil.getBoolean(filterJson, "watermark"));
		filterRender.setWaterMarkPic(JSONUtil.getString(filterJson, "watermark_pic"));
		filterRender.setVignette(JSONUtil.getBoolean(filterJson, "vignette"));
		filterRender.setSkipFace(JSONUtil.getBoolean(filterJson, "skipFace"));
		
		JSONArray resArray = JSONUtil.getJSONArray(filterJson, "res");
		
		// Example: a "res" array of three objects yields cubes at positions 0, 1 and 2, all
		// sharing filterId.
		for (int i = 0; i < resArray.length(); i++) {
			JSONObject filterCubeJson = resArray.getJSONObject(i);
			
			FilterCube filterCube = new FilterCube();
			filterCube.setImg(parentPath + File.separator + JSONUtil.getString(filterCubeJson, "img"));
			// The params array is kept as its JSON text rather than parsed into fields.
			filterCube.setParams(JSONUtil.getJSONArray(filterCubeJson, "params").toString());
			filterCube.setSkipFace(JSONUtil.getBoolean(filterCubeJson, "skipFace"));
			
			filterCube.setFilterId(filterId);
			filterCube.setPosition(i);
			
			filterCubeList.add(filterCube);
		}
		
		// The render is written before its cubes, and both writes happen only after the whole JSON
		// has been parsed.
		FilterRenderHelper.getInstance().insertOrUpdate(filterRender);
		FilterCubeHelper.getInstance().insert(filterCubeList);
		
		// The read-back value is only logged, next to the in-memory render, and is not returned.
		FilterRender filterRender1 = FilterRenderHelper.getInstance().findByFilterId(filterId);
		
		Log.d("UnZipFilterTask", "unZipFilterResource: ================== = ");
		Log.d("UnZipFilterTask", "unZipFilterResource: filterRender = " + filterRender);
		Log.d("UnZipFilterTask", "unZipFilterResource: filterRender1 = " + filterRender1);
		
		
	}
}
