/*
 * Declares Java entry points into a native library, which is loaded when the class initializes.
 * They cover format checks, reading and writing JPEG, PNG, BMP and FASTBMP, JPEG encoding, and GIF
 * reading and writing. The GIF methods take no handle, so their numbered steps must run in order
 * against state held natively. Reading goes: path, size and frame count, then delay and drawing
 * per frame, then destroy. Writing goes: path, one add per image, then finish.
 */
package cn.garmevio.imagecore;

import android.graphics.Bitmap;

public class ImageUtils
{
	static
	{
		System.loadLibrary("BeautyImage");
	}

	/**
	 * Its empty body means a call only triggers class loading, and with it the static library
	 * load.
	 */
	public static void Init()
	{
	}

	/**
	 * Always creates a bitmap in ARGB_8888, which uses four bytes per pixel.
	 */
	public static Bitmap CreateBmp(int w, int h)
	{
		return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}
	public static native Bitmap DecodeJpg(byte[] data, int scale);//NDK缩放读取

	public native static int CheckIfJpg(String path);
	public native static int CheckIfBmp(String path);
	public native static int CheckIfGif(String path);
	public native static int CheckIfPng(String path);
	public native static int CheckIfFastBmp(String path);//FASTBMP
	public native static Bitmap ReadJpg(String path, int scale);
	public native static int WriteJpg(Bitmap bmp, int quality, String path);
	public native static Bitmap ReadPng(String path, int scale);
	public native static int WritePng(Bitmap bmp, int quality, String path);
	public native static Bitmap ReadBmp(String path, int scale);
	public native static int WriteBmp(Bitmap bmp, int compress, String path);
	public native static Bitmap ReadFastBmp(String path, int scale);
	public native static int WriteFastBmp(Bitmap bmp, int compress, String path);
	public native static byte[] JpgEncode(Bitmap bmp, int quality);

	public native static int ReadGif_Step1Path(String path);
	public native static int ReadGif_Step2GetW();
	public native static int ReadGif_Step2GetH();
	public native static int ReadGif_Step2GetFrames();
	public native static int ReadGif_Step3GetDelay(int frameIndex);
	public native static int ReadGif_Step3Draw2Bmp(int frameIndex, Bitmap bmp);
	public native static int ReadGif_Step4DestroyImage();

	public native static int WriteGif_Step1Path(String path, int w, int h);
	public native static int WriteGif_Step2AddImage(Bitmap bmp, int delay);
	public native static int WriteGif_Step3Finish();
}
