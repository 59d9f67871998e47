package cn.garmevio.imagecore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.garmevio.tianutils.CommonUtils;
import cn.garmevio.tianutils.MakeBmpV2;
import cn.garmevio.tianutils.ShareData;

import java.io.FileInputStream;

public class Utils
{
	public static int MAX_SIZE = 4096;
	public static int MAX_SHOW_SIZE = 1280;

	public static Bitmap DecodeFile(String path, BitmapFactory.Options options)
	{
		return DecodeFile(path, options, false);
	}

	public static Bitmap DecodeFile(String path, BitmapFactory.Options options, boolean fix)
	{
		Bitmap bmp = null;
		if(!TextUtils.isEmpty(path))
		{
			if(options != null && options.inJustDecodeBounds)
			{
				if(ImageUtils.CheckIfFastBmp(path) != 0)
				{
					FileInputStream in = null;
					try
					{
						in = new FileInputStream(path);
						//"FASTBMP\0" header, then height and width as little-endian ints
						if(in.read() == 'F' && in.read() == 'A' && in.read() == 'S' && in.read() == 'T' && in.read() == 'B' && in.read() == 'M' && in.read() == 'P' && in.read() == '\0')
						{
							// Height comes before width in this header; each is read byte by byte
							// so the value is little-endian, and bytes past the end read as -1.
							options.outHeight = in.read() | in.read() << 8 | in.read() << 16 | in.read() << 24;
							options.outWidth = in.read() | in.read() << 8 | in.read() << 16 | in.read() << 24;
						}
					}
					catch(Throwable t)
					{
						t.printStackTrace();
					}
					finally
					{
						if(in != null)
						{
							try
							{
								in.close();
							}
							catch(Throwable t)
							{
								t.printStackTrace();
							}
						}
					}
				}
				else
				{
					BitmapFactory.decodeFile(path, options);
				}

				// Callers divide by inSampleSize, so zero or a negative value is raised to 1.
				if(options.inSampleSize <= 0)
				{
					options.inSampleSize = 1;
				}
			}
			else
			{
				if(ImageUtils.CheckIfFastBmp(path) != 0)
				{
					bmp = ImageUtils.ReadFastBmp(path, (options != null) ? options.inSampleSize : 1);
				}
				else if(ImageUtils.CheckIfJpg(path) != 0)
				{
					bmp = ImageUtils.ReadJpg(path, (options != null) ? options.inSampleSize : 1);
					if(fix)
					{
						int[] o = CommonUtils.GetImgInfo(path);
						// A JPEG is only rebuilt when the rotation is not a whole turn or a mirror
						// flag is set; the unrotated bitmap is recycled.
						if(o[0] % 360 != 0 || o[1] != 0)
						{
							Bitmap temp = MakeBmpV2.CreateBitmapV2(bmp, o[0], o[1], -1.0f, -1, -1, Bitmap.Config.ARGB_8888);
							bmp.recycle();
							bmp = temp;
						}
					}
				}
				else if(ImageUtils.CheckIfPng(path) != 0)
				{
					BitmapFactory.Options bounds = new BitmapFactory.Options();
					bounds.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(path, bounds);
					// Only PNGs under 2000 px on both sides go through the native reader; larger
					// or unreadable ones use the platform decoder with the caller's options.
					if(bounds.outWidth > 0 && bounds.outWidth < 2000 && bounds.outHeight > 0 && bounds.outHeight < 2000)
					{
						bmp = ImageUtils.ReadPng(path, (options != null) ? options.inSampleSize : 1);
					}
					else
					{
						bmp = BitmapFactory.decodeFile(path, options);
					}
				}
				else
				{
					bmp = BitmapFactory.decodeFile(path, options);
				}

				// Results are always made mutable so later drawing on them works.
				if(bmp != null && !bmp.isMutable())
				{
					bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
				}
			}
		}
		return bmp;
	}

	public static Bitmap DecodeByteArr(byte[] data, BitmapFactory.Options options)
	{
		Bitmap bmp = null;
		if(options != null && options.inJustDecodeBounds)
		{
			if(data != null)
			{
				try
				{
					// Same FASTBMP layout as files: bytes 8-11 height, 12-15 width; a short array
					// throws and is caught here.
					if(data[0] == 'F' && data[1] == 'A' && data[2] == 'S' && data[3] == 'T' && data[4] == 'B' && data[5] == 'M' && data[6] == 'P' && data[7] == '\0')
					{
						options.outHeight = (data[8] & 0xFF) | (data[9] & 0xFF) << 8 | (data[10] & 0xFF) << 16 | (data[11] & 0xFF) << 24;
						options.outWidth = (data[12] & 0xFF) | (data[13] & 0xFF) << 8 | (data[14] & 0xFF) << 16 | (data[15] & 0xFF) << 24;
					}
					else
					{
						BitmapFactory.decodeByteArray(data, 0, data.length, options);
					}
				}
				catch(Throwable t)
				{
					t.printStackTrace();
				}
			}

			if(options.inSampleSize <= 0)
			{
				options.inSampleSize = 1;
			}
		}
		else
		{
			if(data != null)
			{
				// FASTBMP data is not decoded here, so such input yields null.
				if(!(data[0] == 'F' && data[1] == 'A' && data[2] == 'S' && data[3] == 'T' && data[4] == 'B' && data[5] == 'M' && data[6] == 'P' && data[7] == '\0'))
				{
					BitmapFactory.Options bounds = new BitmapFactory.Options();
					bounds.inJustDecodeBounds = true;
					BitmapFactory.decodeByteArray(data, 0, data.length, bounds);

					// JPEG data goes to the native decoder with the sample size; other formats use
					// BitmapFactory.
					if(bounds.outMimeType != null && bounds.outMimeType.equals("image/jpeg"))
					{
						bmp = ImageUtils.DecodeJpg(data, (options != null) ? options.inSampleSize : 1);
					}
					else
					{
						bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
					}
				}
			}

			if(bmp != null && !bmp.isMutable())
			{
				bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
			}
		}
		return bmp;
	}


	/**
	 * @param src  (Resource, local path, or byte[])
	 * @param maxSize   max width and height for result
	 */
	public static Bitmap DecodeFinalImage(Context ctx, Object src, int maxSize)
	{
		return DecodeFinalImage(ctx, src, maxSize, maxSize);
	}

	/**
	 * @param src  (Resource, local path, or byte[])
	 * @param angle  rotate angle
	 * @param dstScale  width / height ratio for result
	 * @param maxW   max width for result (negative or larger than MAX_SIZE means MAX_SIZE)
	 * @param maxH   max height for result (negative or larger than MAX_SIZE means MAX_SIZE)
	 */
	public static Bitmap DecodeFinalImage(Context ctx, Object src, int angle, float dstScale, int maxW, int maxH)
	{
		return DecodeFinalImage(ctx, src, angle, dstScale, 0, maxW, maxH);
	}

	/**
	 * @param src  (Resource, local path, or byte[])
	 * @param angle  rotate angle
	 * @param dstScale  width / height ratio for result
	 * @param mirror  mirror
	 * @param maxW   max width for result (negative or larger than MAX_SIZE means MAX_SIZE)
	 * @param maxH   max height for result (negative or larger than MAX_SIZE means MAX_SIZE)
	 */
	public static Bitmap DecodeFinalImage(Context ctx, Object src, int angle, float dstScale, int mirror, int maxW, int maxH)
	{
		if(maxW < 0 || maxW > MAX_SIZE)
		{
			maxW = MAX_SIZE;
		}
		if(maxH < 0 || maxH > MAX_SIZE)
		{
			maxH = MAX_SIZE;
		}

		Bitmap bmp = DecodeImage(ctx, src, angle, dstScale, maxW, maxH);
		if(bmp != null)
		{
			// The bitmap is rebuilt whenever it is too large, must be turned, cropped to a ratio
			// or mirrored, or is not a mutable ARGB_8888 bitmap.
			if((maxW > 0 && bmp.getWidth() > maxW) || (maxH > 0 && bmp.getHeight() > maxH) || angle != 0 || dstScale > 0 || mirror != 0 || !bmp.isMutable() || bmp.getConfig() != Bitmap.Config.ARGB_8888)
			{
				Bitmap dst = MakeBmpV2.CreateBitmapV2(bmp, angle, mirror, dstScale, maxW, maxH, Bitmap.Config.ARGB_8888);
				bmp.recycle();
				bmp = dst;
			}
		}

		return bmp;
	}

	/**
	 * Rotation and mirror are read from the image info when src is a path.
	 *
	 * @param src  (Resource, local path, or byte[])
	 * @param maxW   max width for result (negative or larger than MAX_SIZE means MAX_SIZE)
	 * @param maxH   max height for result (negative or larger than MAX_SIZE means MAX_SIZE)
	 */
	public static Bitmap DecodeFinalImage(Context ctx, Object src, int maxW, int maxH)
	{
		int angle = 0;
		int mirror = 0;
		if(src instanceof String)
		{
			int[] tempInt = CommonUtils.GetImgInfo((String)src);
			angle = tempInt[0];
			mirror = tempInt[1];
		}

		// A ratio of -1 keeps the image's own proportions.
		return DecodeFinalImage(ctx, src, angle, -1, mirror, maxW, maxH);
	}

	public static Bitmap DecodeShowImage(Activity act, Object src, int angle, float dstScale, int mirror)
	{
		ShareData.InitData(act);

		//limited to the screen size, at most MAX_SHOW_SIZE
		int maxW = MAX_SHOW_SIZE;
		int maxH = MAX_SHOW_SIZE;
		// Screen sides larger than MAX_SHOW_SIZE are capped to it.
		if(ShareData.m_screenRealWidth <= MAX_SHOW_SIZE)
		{
			maxW = ShareData.m_screenRealWidth;
		}

		if(ShareData.m_screenRealHeight <= MAX_SHOW_SIZE)
		{
			maxH = ShareData.m_screenRealHeight;
		}

		return DecodeFinalImage(act, src, angle, dstScale, mirror, maxW, maxH);
	}

	/**
	 * @param src  (Resource, local path, or byte[])
	 * @param angle  rotate angle
	 * @param dstScale  width / height ratio for result
	 * @param maxW maxWidth for result
	 * @param maxH maxHeight for result
	 */
	public static Bitmap DecodeImage(Context ctx, Object src, int angle, float dstScale, int maxW, int maxH)
	{
		// Angles are rounded toward zero to a multiple of 90, e.g. 135 becomes 90 and -100 becomes
		// -90.
		angle = (angle / 90) * 90;
		if(maxW < 0 || maxW > MAX_SIZE)
		{
			maxW = MAX_SIZE;
		}
		if(maxH < 0 || maxH > MAX_SIZE)
		{
			maxH = MAX_SIZE;
		}

		Bitmap bmp = null;
		boolean complete = true;
		if(src != null)
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			if(src instanceof String)
			{
				DecodeFile((String)src, options);
			}
			else if(src instanceof Integer)
			{
				BitmapFactory.decodeResource(ctx.getResources(), (Integer)src, options);
			}
			else if(src instanceof byte[])
			{
				BitmapFactory.decodeByteArray((byte[])src, 0, ((byte[])src).length, options);
			}

			final int iw = options.outWidth;
			final int ow;
			final int ih = options.outHeight;
			final int oh;

			// A quarter turn swaps width and height so the limits apply to the rotated result.
			if(angle%180 != 0)
			{
				oh = iw;
				ow = ih;
			}
			else
			{
				ow = iw;
				oh = ih;
			}

			if(maxW > 0 || maxH > 0)
			{
				if(maxW <= 0)
				{
					// An unset side limit becomes twice the image side so it never restricts the
					// fit.
					maxW = (ow << 1);
				}

				if(maxH <= 0)
				{
					maxH = (oh << 1);
				}

				if(dstScale <= 0)
				{
					dstScale = ow / (float)oh;
				}

				// Fits a box of ratio dstScale inside maxW x maxH, e.g. maxW 1000, maxH 1000,
				// ratio 2 gives 1000 x 500.
				float dstW = maxH * dstScale;
				float dstH = maxH;
				if(dstW > maxW)
				{
					dstW = maxW;
					dstH = maxW / dstScale;
				}

				// Sample size is the smaller of the two side ratios, truncated, so the decoded
				// image stays at least as large as the box; 4000 x 3000 into 1000 x 500 gives 4.
				options.inSampleSize = (int)((ow / dstW < oh / dstH) ? (ow / dstW) : (oh / dstH));
				if(options.inSampleSize <= 0)
				{
					options.inSampleSize = 1;
				}
			}
			else
			{
				options.inSampleSize = 1;
			}

			long maxMem = (long)(Runtime.getRuntime().maxMemory() * MakeBmpV2.MEM_SCALE);
			// Estimates 4 bytes per pixel; if that exceeds the allowed share of heap, the sample
			// size is raised to the square root of the ratio, rounded up.
			if((ow / options.inSampleSize * oh / options.inSampleSize) << 2 > maxMem)
			{
				options.inSampleSize = (int)Math.ceil(Math.sqrt(((long)ow * oh << 2) / (double)maxMem));
			}

			options.inJustDecodeBounds = false;
			options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;

			//retry with a larger sample size on out of memory
			do
			{
				complete = true;

				try
				{
					if(src instanceof String)
					{
						bmp = DecodeFile((String)src, options);
					}
					else if(src instanceof Integer)
					{
						bmp = BitmapFactory.decodeResource(ctx.getResources(), (Integer)src, options);
					}
					else if(src instanceof byte[])
					{
						bmp = DecodeByteArr((byte[])src, options);
					}
				}
				catch(OutOfMemoryError e)
				{
					complete = false;
					// Each out-of-memory failure raises the sample size by one; above 10 it gives
					// up and returns null.
					options.inSampleSize += 1;
					if(options.inSampleSize > 10)
					{
						bmp = null;
						break;
					}
				}
			}while(!complete);
		}

		if(bmp != null && !bmp.isMutable())
		{
			bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
		}

		return bmp;
	}
}
