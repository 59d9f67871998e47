/*
 * Camera-mode tracker around the native human-action engine. initTracker creates the engine and
 * loads a video model on a background thread. trackFaces checks frame size, readiness and licence
 * before passing YUV data to the engine and converting the result to face objects. The deadline
 * and activation key come from STLicenseCheck through the stored context, so initTracker must run
 * before any validity check can pass. release tears the engine down under the shared lock.
 */
package com.elnenor.tracker;

import android.content.Context;
import android.graphics.Bitmap;

import cn.garmevio.image.FaceDataUtils;
import cn.garmevio.image.PocoFace;
import cn.garmevio.image.PocoFaceInfo;

import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.model.STHumanAction;

import java.util.Date;

/**
 * SenseTime人脸检测类(VideoMode)
 * 一般用于照相和视频场合
 */

public class STTracker extends AbsTracker
{
	private static STTracker instance;
	/**
	 * Null until the init thread creates it and again after release; the image subclass uses this
	 * same field.
	 */
	protected STMobileHumanActionNative mTracker;
	private int modelConfig = 131152;
	private long actionConfig = 1L;
	/**
	 * Last orientation sent to the engine, after the swap applied to non-camera data.
	 */
	private int orientation = 0;

	/**
	 * 无自定义new实例化
	 */
	protected STTracker()
	{
	}

	/**
	 * 检测人脸
	 *
	 * @param decodedData YUV数据
	 * @return 人脸Poco数据对象
	 */
	private PocoFace[] detectFaces(byte[] decodedData, int imgWidth, int imgHeight, int orientation, boolean isCamera)
	{
		PocoFace[] faces = null;

		// Example: non-camera data with orientation 0 is sent as 2, and 2 is sent as 0; other
		// values, and all camera data, pass through unchanged.
		this.orientation = orientation;
		if (!isCamera)
		{
			// 非相机数据时交换0与180度方向
			switch (orientation)
			{
				case 0:
					this.orientation = 2;
					break;

				case 2:
					this.orientation = 0;
					break;
			}
		}

		STHumanAction result = detect(decodedData, 3, actionConfig, this.orientation, imgWidth, imgHeight);

		if (result != null)
		{
			if (result.faceCount > 0)
			{
				faces = FaceDataUtils.STconvert2PocoFace(result, isCamera, imgWidth, imgHeight, 0);
			} else
			{
				// Called whenever no face comes back, whether the result is empty or null.
				FaceDataUtils.resetFaceAction(true);
			}
		} else
		{
			FaceDataUtils.resetFaceAction(true);
		}
		return faces;
	}

	public static STTracker getInstance()
	{
		if (instance == null)
		{
			synchronized (STTracker.class)
			{
				if (instance == null)
				{
					instance = new STTracker();
				}
			}
		}
		return instance;
	}

	public boolean loadModel(String path, int config)
	{
		// True only when the engine exists and the native call returns 0.
		return mTracker != null && mTracker.createInstance(path, config) == 0;
	}

	public boolean loadModelFromAssets(String path, int config)
	{
		// Needs mContext, which initTracker sets before starting its thread.
		return mTracker != null && mTracker.createInstanceFromAssetFile(path, config, mContext.getAssets()) == 0;
	}

	public boolean AddModelFromAssets(String path)
	{
		return mTracker != null && mTracker.addSubModelFromAssetFile(path, mContext.getAssets()) == 0;
	}

	protected STHumanAction detect(byte[] imageData, int format, long config, int orientation, int imgWidth, int imgHeight)
	{
		STHumanAction results = null;
		if (mTracker != null)
		{
			results = mTracker.humanActionDetect(imageData, format, config, orientation, imgWidth, imgHeight);
		}
		return results;
	}

	@Override
	public int getTrackerType()
	{
		return TrackerType.STTracker;
	}

	@Override
	public long getSdkDeadLine()
	{
		return STLicenseCheck.getLicenseDeadLine(mContext);
	}

	@Override
	public String getActivationKey()
	{
		// checkSdkIsValid accepts any non-null string, and null marks a failed licence.
		return STLicenseCheck.checkLicense(mContext) ? "valid" : null;
	}

	@Override
	public void initTracker(Context context, final int maxFaceNum)
	{
		this.mContext = context;
		this.mMaxFaceNum = maxFaceNum;
		if (!mInitSuccess)
		{
			Thread initThread = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					synchronized (THREAD_LOCK)
					{
						// Re-checked under the lock. If the licence does not validate, nothing is
						// created and mThreadIsFinish stays false, so detection stays off.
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
								if (loadModelFromAssets("M_SenseME_Face_Video_5.3.3.model", modelConfig))
								{
									mInitSuccess = true;
									setMaxFaceNum(maxFaceNum);
								}
							}
							mThreadIsFinish = true;
						}
					}
				}
			}, "initSTTracker");
			initThread.start();
		}
	}

	@Override
	public void release()
	{
		// Holding the lock makes release wait for a running init thread. Clearing the flags makes
		// detection return null, and clearing instance lets getInstance build a new tracker.
		synchronized (THREAD_LOCK)
		{
			mThreadIsFinish = false;
			mInitSuccess = false;
			if (mTracker != null)
			{
				mTracker.destroyInstance();
			}
			mTracker = null;
			mContext = null;
			instance = null;
		}
	}

	@Override
	public void reset(int maxFaceNum, int isOnlyCheckHasFace)
	{
		if (mTracker != null)
		{
			mTracker.reset();
		}
	}

	@Override
	public PocoFace[] trackFaces(Bitmap bitmap)
	{
		return null;
	}

	@Override
	public PocoFace[] trackFaces(byte[] yuvData, int imgWidth, int imgHeight, int orientation, boolean isCamera, int trackStep)
	{
		PocoFace[] faces = null;
		// The length must equal width*height*1.5, the size of a 4:2:0 YUV frame; 640x480 needs
		// 460800 bytes, and any other length returns null.
		if (yuvData != null && yuvData.length == imgWidth * imgHeight * 1.5f && mThreadIsFinish && mInitSuccess && mTracker != null)
		{
			if (checkSdkIsValid(new Date().getTime()))
			{
				faces = detectFaces(yuvData, imgWidth, imgHeight, orientation, isCamera);
			}
		}
		return faces;
	}

	@Override
	public PocoFaceInfo[] trackFaces2(Bitmap bitmap)
	{
		return null;
	}

	public boolean setMaxFaceNum(int max_num)
	{
		// False when no engine exists or the native call fails.
		return mTracker != null && mTracker.setParam(3, max_num) == 0;
	}
}
