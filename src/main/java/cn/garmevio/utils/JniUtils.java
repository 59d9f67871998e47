/*
 * Declares three native methods backed by the "utilitys" library.
 */
package cn.garmevio.utils;

import android.graphics.Bitmap;

public class JniUtils {

	/**
	 * 将YUV图片数据转换为RGB.
	 */
	public native static void yuv2rgb(int width, int height, int pixelStride, byte[] data, int[] rgbbuffers);

	public native static boolean getMaskedBitmap(Bitmap inputBitmap, Bitmap outputBitmap);

	public native static boolean imgFilter(String content);
	
	static {
		// Runs at class initialization, before any native call; if loading fails,
		// UnsatisfiedLinkError is thrown.
		System.loadLibrary("utilitys");
	}

}
