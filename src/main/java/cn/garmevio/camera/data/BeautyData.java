/*
 * Holds two beauty strengths as public floats, both starting at 0.
 */
package cn.garmevio.camera.data;

public class BeautyData {
	//光滑磨皮
	public float skinBuffing = 0;
	//美白
	public float skinBeauty = 0;
}
