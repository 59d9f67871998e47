package cn.garmevio.camera.data;

import android.text.TextUtils;

import cn.garmevio.resource.VideoStickerRes;
import cn.garmevio.sticker.StickerRes;
import cn.garmevio.utils.FileUtils;

import com.google.gson.Gson;

import java.io.File;

public class StickerData {
	/**
	 * Builds a VideoStickerRes from stickerDir/sticker.json; an empty dir or a missing or
	 * unparseable file gives null.
	 */
	public static VideoStickerRes getStickerRes(String stickerDir) {
		if (TextUtils.isEmpty(stickerDir)) {
			return null;
		}
		// The file name is fixed: every sticker folder must hold sticker.json at its top.
		File json = new File(stickerDir, "sticker.json");
		String jsonStr = FileUtils.getStrFromFile(json);
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		StickerEntity entity;
		try {
			entity = new Gson().fromJson(jsonStr, StickerEntity.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (entity == null) {
			return null;
		}
		VideoStickerRes res = new VideoStickerRes();
		// id is a numeric string; a null or non-numeric value throws NumberFormatException, as in
		// FilterData.
		res.m_id = Integer.valueOf(entity.getId());
		res.music = entity.getMusic();
		res.actionName = entity.getAction();

		StickerRes stickerRes = new StickerRes();
		stickerRes.m_id = res.m_id;
		stickerRes.m_name = entity.getName();
		stickerRes.m_dir = stickerDir;
		if (entity.getRes() != null) {
			// Frame names become paths under stickerDir. With no res list, m_frames is left unset.
			stickerRes.m_frames = new String[entity.getRes().size()];
			for (int i = 0; i < stickerRes.m_frames.length; i++) {
				stickerRes.m_frames[i] = stickerDir + File.separator + entity.getRes().get(i);
			}
		}
		res.mStickerRes = stickerRes;
		return res;
	}
}
