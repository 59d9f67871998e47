/*
 * Gson binding for filter.json. Each field takes the JSON key with the same name, including
 * watermark_pic, and a missing key leaves the field null or false. FilterData reads id, name,
 * alpha, vignette and the res list from it.
 */
package cn.garmevio.camera.data;

import java.util.List;

public class FilterEntity {

	/**
	 * Kept as text, like alpha, even though FilterData parses both with Integer.valueOf.
	 */
	private String id;
	private String name;
	private String listThumb;
	private String alpha;
	private String thumb;
	private boolean camera;
	private boolean watermark;
	private String watermark_pic;
	private boolean vignette;
	/**
	 * Top-level flag. FilterData takes skipFace from each ResBean instead.
	 */
	private boolean skipFace;
	/**
	 * One entry per image. FilterData copies at most three of them into a fixed-size array.
	 */
	private List<ResBean> res;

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

	public String getListThumb() {
		return listThumb;
	}

	public void setListThumb(String listThumb) {
		this.listThumb = listThumb;
	}

	public String getAlpha() {
		return alpha;
	}

	public void setAlpha(String alpha) {
		this.alpha = alpha;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public boolean isCamera() {
		return camera;
	}

	public void setCamera(boolean camera) {
		this.camera = camera;
	}

	public boolean isWatermark() {
		return watermark;
	}

	public void setWatermark(boolean watermark) {
		this.watermark = watermark;
	}

	public String getWatermark_pic() {
		return watermark_pic;
	}

	public void setWatermark_pic(String watermark_pic) {
		this.watermark_pic = watermark_pic;
	}

	public boolean isVignette() {
		return vignette;
	}

	public void setVignette(boolean vignette) {
		this.vignette = vignette;
	}

	public boolean isSkipFace() {
		return skipFace;
	}

	public void setSkipFace(boolean skipFace) {
		this.skipFace = skipFace;
	}

	public List<ResBean> getRes() {
		return res;
	}

	public void setRes(List<ResBean> res) {
		this.res = res;
	}

	/**
	 * A single image entry. img is a path relative to the filter directory, and FilterData joins
	 * the two with the file separator. params holds two integers, and FilterData raises the first
	 * to at least 1.
	 */
	public static class ResBean {

		private String img;
		private boolean skipFace;
		private List<Integer> params;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public boolean isSkipFace() {
			return skipFace;
		}

		public void setSkipFace(boolean skipFace) {
			this.skipFace = skipFace;
		}

		public List<Integer> getParams() {
			return params;
		}

		public void setParams(List<Integer> params) {
			this.params = params;
		}
	}
}
