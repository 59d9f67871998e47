/*
 * Still-image variant of the camera tracker that loads a picture model and works on bitmaps.
 * Bitmaps whose shorter side exceeds 720 pixels are scaled down to 720, and the pixels are copied
 * to a byte array for the engine. The engine's result is then converted to face objects.
 * Initialisation is asynchronous and guarded by the shared lock, and detection returns null until
 * it has finished successfully and the licence check passes.
 */
package com.elnenor.tracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import cn.garmevio.image.FaceDataUtils;
import cn.garmevio.image.PocoFace;
import cn.garmevio.image.PocoFaceInfo;

import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.model.STHumanAction;

import java.nio.ByteBuffer;
import java.util.Date;

/**
 * SenseTime人脸检测类(ImageMode)
 * 一般用于静态图像人脸检测
 */

public class STImageDetector extends STTracker
{
	private static STImageDetector instance;

	private static int modelConfig = 327744;
	private static long actionConfig = 1L;


	private STImageDetector()
	{
		super();
	}

	private PocoFace[] detectFaces(Bitmap bmp)
	{
		PocoFace[] faces = null;
		if (bmp != null)
		{
			int width = bmp.getWidth();
			int height = bmp.getHeight();
			// rowBytes times height holds every row including any padding, which
			// copyPixelsToBuffer needs.
			ByteBuffer buf = ByteBuffer.allocate(bmp.getRowBytes() * bmp.getHeight());
			bmp.copyPixelsToBuffer(buf);
			byte[] imgData = buf.array();
			if (mThreadIsFinish && mInitSuccess && mTracker != null)
			{
				if (checkSdkIsValid(new Date().getTime()))
				{
					STHumanAction result = this.detect(imgData, 6, actionConfig, 0, width, height);
					if (result != null && result.faceCount > 0)
					{
						faces = FaceDataUtils.STconvert2PocoFace(result, false, width, height, 1);
					}
					// Resets the engine after each image, so every bitmap starts from a reset
					// engine.
					mTracker.reset();
				}
			}
		}
		return faces;
	}

	public static STImageDetector getInstance()
	{
		if (instance == null)
		{
			// Locks the same monitor as the camera singleton's getInstance.
			synchronized (STTracker.class)
			{
				if (instance == null)
				{
					instance = new STImageDetector();
				}
			}
		}
		return instance;
	}


	@Override
	public void initTracker(Context context, final int maxFaceNum)
	{
		this.mContext = context;
		this.mMaxFaceNum = maxFaceNum;
		// No thread is started once a load has succeeded, and the re-check inside the lock stops
		// queued threads from creating the engine twice.
		if (!mInitSuccess)
		{
			Thread initThread = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					synchronized (THREAD_LOCK)
					{
						if (!mInitSuccess && checkSdkIsValid(new Date().getTime()) && mTracker == null)
						{
							try
							{
								mTracker = new STMobileHumanActionNative();
							} catch (RuntimeException ex)
							{
								ex.printStackTrace();
								mTracker = null;
							}
							if (mTracker != null)
							{
								if (loadModelFromAssets("M_SenseME_Face_Picture_5.3.3.model", modelConfig))
								{
									mInitSuccess = true;
									setMaxFaceNum(maxFaceNum);
								}
							}
							// Also set when the model fails to load, so detection then sees a
							// finished but unsuccessful start and returns null.
							mThreadIsFinish = true;
						}
					}
				}
			}, "initSTImageTracker");
			initThread.start();
		}
	}


	@Override
	public PocoFace[] trackFaces(Bitmap bitmap)
	{
		PocoFace[] result = null;

		if (bitmap != null)
		{
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int minSize = Math.min(width, height);

			// Example: 1080x1920 gives a scale of 720/1080, about 0.667, for roughly 720x1280.
			// Because minSize exceeds 720 here, viewSize[0] is always 720.
			if (minSize > 720)
			{
				float[] viewSize = new float[]{Math.min(720.0f, width), Math.min(720.0f, height)};
				float scale = viewSize[0] / minSize;
				Matrix matrix = new Matrix();
				matrix.setScale(scale, scale);
				Bitmap bmp_scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

				if (bmp_scaled != null)
				{
					result = detectFaces(bmp_scaled);
					// The scaled copy is recycled straight after use, and the caller's bitmap is
					// left as it was.
					bmp_scaled.recycle();
				}
			} else
			{
				result = detectFaces(bitmap);
			}
		}
		return result;
	}

	@Override
	public PocoFaceInfo[] trackFaces2(Bitmap bitmap)
	{
		PocoFaceInfo[] revFaces = null;
		if (bitmap != null)
		{
			PocoFace[] faces = this.trackFaces(bitmap);
			if (faces != null && faces.length > 0)
			{
				revFaces = new PocoFaceInfo[faces.length];
				for (int i = 0; i < revFaces.length; i++)
				{
					// Each face's faceInfo is wrapped, so the array length equals the number of
					// faces found.
					revFaces[i] = new PocoFaceInfo(faces[i].faceInfo);
				}
			}
		}
		return revFaces;
	}
}
