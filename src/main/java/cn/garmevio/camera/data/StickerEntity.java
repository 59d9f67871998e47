package cn.garmevio.camera.data;

import java.util.List;

/**
 * Gson model of sticker.json in an AR sticker folder. id stays a string because the JSON carries
 * it as one.
 */
public class StickerEntity {

	private String id;
	private String name;
	private String action;
	/**
	 * Null when sticker.json has no res list; StickerData then sets no frames.
	 */
	private List<String> res;
	/**
	 * Null when sticker.json has no music list. It is handed as it is to VideoStickerRes.music.
	 */
	private List<MusicBean> music;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Text telling the user the face action that plays the sticker's action sound; empty when the
	 * sticker has none.
	 */
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Frame images, relative to the sticker folder.
	 */
	public List<String> getRes() {
		return res;
	}

	public void setRes(List<String> res) {
		this.res = res;
	}

	public List<MusicBean> getMusic() {
		return music;
	}

	public void setMusic(List<MusicBean> music) {
		this.music = music;
	}

	/**
	 * One sound of the sticker. type is "bgm" (looped background), "se1" (played after delay
	 * seconds) or "se2" (played on the face action); d is the file name in the sticker folder.
	 */
	public static class MusicBean {

		private String type;
		private String d;
		/**
		 * Kept as text from the JSON. Only "se1" sounds use it.
		 */
		private String delay;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getD() {
			return d;
		}

		public void setD(String d) {
			this.d = d;
		}

		public String getDelay() {
			return delay;
		}

		public void setDelay(String delay) {
			this.delay = delay;
		}
	}
}
