/*
 * Preview width-to-height ratios stored as floats: 16:9 is about 1.778, 1:1 is 1, and 4:3 is about
 * 1.333.
 */
package cn.garmevio.config;

public class CameraConfig {

	/**
	 * 相机预览尺寸比例: 16:9
	 */
	public static final float CAMERA_PREVIEW_RATIO_16_9 = 16.0F / 9.0F;

	/**
	 * 相机预览尺寸比例: 1:1
	 */
	public static final float CAMERA_PREVIEW_RATIO_1_1 = 1.0F / 1;

	/**
	 * 相机预览尺寸比例: 4:3
	 */
	public static final float CAMERA_PREVIEW_RATIO_4_3 = 4.0F / 3.0F;
}
