/*
 * Builds a FilterRes from a filter directory. It reads filter.json there with Gson and copies id,
 * name, alpha, vignette and the per-image settings, resolving image paths against the directory.
 */
package cn.garmevio.camera.data;

import android.text.TextUtils;

import cn.garmevio.resource.FilterRes;
import cn.garmevio.utils.FileUtils;

import com.google.gson.Gson;

import java.io.File;

public class FilterData {
	public static FilterRes getFilterRes(String filterDir) {
		FilterRes temp = new FilterRes();
		if (TextUtils.isEmpty(filterDir)) {
			temp.m_id = 0;
			temp.m_name = "无";
		} else {
			File json = new File(filterDir, "filter.json");
			String jsonStr = FileUtils.getStrFromFile(json);
			Gson gson = new Gson();
			FilterEntity entity = gson.fromJson(jsonStr, FilterEntity.class);

			// A null parse, which Gson returns for empty text, gives the same id 0 and name as an
			// empty directory.
			if (entity == null) {
				temp.m_id = 0;
				temp.m_name = "无";
			} else {
				// id and alpha must be decimal integer strings, since Integer.valueOf throws on
				// anything else.
				temp.m_id = Integer.valueOf(entity.getId());
				temp.m_name = entity.getName();
				temp.m_filterAlpha = Integer.valueOf(entity.getAlpha());
				temp.m_isHasvignette = entity.isVignette();

				if (entity.getRes() != null && entity.getRes().size() > 0) {
					// At most three res entries fit. Slots past the list's size stay null.
					temp.m_datas = new FilterRes.FilterData[3]; //数组长度为3，固定性
					for (int i = 0; i < entity.getRes().size(); i++) {
						temp.m_datas[i] = new FilterRes.FilterData();
						temp.m_datas[i].m_res = filterDir + File.separator + entity.getRes().get(i).getImg();
						temp.m_datas[i].m_isSkipFace = entity.getRes().get(i).isSkipFace();
						temp.m_datas[i].m_params = new int[2];
						int item = entity.getRes().get(i).getParams().get(0);
						// The first param is raised to at least 1 (0 or -2 become 1, 4 stays 4),
						// and the second is copied as is, so each params list needs two values.
						temp.m_datas[i].m_params[0] = item > 0 ? item : 1;
						temp.m_datas[i].m_params[1] = entity.getRes().get(i).getParams().get(1);
					}
				}
			}
		}
		return temp;
	}
}
