/*
 * Loads a native library when the class is first used and declares two native calls on ARGB_8888
 * bitmaps with face point arrays: swapf works on a face image and a target image, and beauty works
 * on a single bitmap with its size and face count.
 */
package com.elnenor.faceswaplibrary;

import android.graphics.Bitmap;

public class FaceSwap {
	static {
		System.loadLibrary("PocoImage");
	}

	/**
	 *
	 * @param bmpSrc 人脸图，Bitmap.Config.ARGB_8888
	 * @param bmpDst 大图(合成图)，Bitmap.Config.ARGB_8888
     */
	public static native int swapf(Bitmap bmpSrc, float[] srcPoint, Bitmap bmpDst, float[] dstPoint);

	/**
	 *
	 * @param src Bitmap.Config.ARGB_8888
     */
	public static native int beauty(Bitmap src,float[] facePoints, int width, int height, int faceCount);
}
