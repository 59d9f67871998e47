/*
 * Process-wide front end that routes face detection to a camera tracker for YUV frames or an image
 * tracker for bitmaps, chosen by the DetectType codes. The camera tracker is fetched when the
 * singleton is built, and the image tracker only when initTracker is called for that type.
 * releaseTracker drops either one, and the next matching initTracker fetches it again. Detection
 * calls return null while the needed tracker is absent, and bitmap calls re-run initialisation
 * first so that a tracker whose earlier start failed gets another try.
 */
package com.elnenor.tracker;

import android.content.Context;
import android.graphics.Bitmap;

import cn.garmevio.image.PocoFace;
import cn.garmevio.image.PocoFaceInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;

/**
 * 人脸跟踪
 */

public class PocoFaceTracker
{
	private static PocoFaceTracker instance = null;
	private AbsTracker sTracker;
	private AbsTracker imageTracker;
	/**
	 * Cap from the last initTracker call, used to trim trackFacesToList results.
	 */
	private int maxFaceNum = 1;

	private PocoFaceTracker()
	{
		ensureTracker(0);
	}

	/**
	 * Fills only a slot that is still null, so repeated calls keep the existing tracker.
	 */
	private void ensureTracker(@DetectType int type)
	{
		if (type == DetectType.Camera && sTracker == null)
		{
			sTracker = STTracker.getInstance();
		} else if (type == DetectType.Image && imageTracker == null)
		{
			imageTracker = STImageDetector.getInstance();
		}
	}

	public static PocoFaceTracker getInstance()
	{
		if (instance == null)
		{
			synchronized (PocoFaceTracker.class)
			{
				if (instance == null)
				{
					instance = new PocoFaceTracker();
				}
			}
		}
		return instance;
	}

	/**
	 * 检查当前是否在许可证使用期限内
	 */
	public boolean checkSdkIsValid()
	{
		return checkSdkIsValid(new Date().getTime());
	}

	/**
	 * 检查指定时间是否在许可证使用期限内
	 */
	public boolean checkSdkIsValid(long time)
	{
		// Only the camera tracker is consulted. Any exception yields false, such as the one thrown
		// by the licence check before initTracker has set a context.
		if (sTracker != null)
		{
			if (time <= 0)
			{
				time = new Date().getTime();
			}
			try
			{
				return sTracker.checkSdkIsValid(time);
			} catch (Throwable t)
			{
			}
		}
		return false;
	}

	public int getMaxFaceNum()
	{
		return maxFaceNum;
	}

	/**
	 * 获取许可证的到期时间
	 */
	public long getSdkDeadLine()
	{
		if (sTracker != null)
		{
			try
			{
				return sTracker.getSdkDeadLine();
			} catch (Throwable t)
			{
			}
		}
		// -2 means no deadline could be read, which differs from the 0 returned for a licence
		// outside its window or for an unlisted package.
		return -2;
	}

	public AbsTracker getTracker(@DetectType int type)
	{
		if (type == DetectType.Camera)
		{
			return sTracker;
		} else if (type == DetectType.Image)
		{
			return imageTracker;
		}
		return null;
	}

	public int getTrackerType()
	{
		if (sTracker != null)
		{
			return sTracker.getTrackerType();
		}
		// 0 equals TrackerType.None when no camera tracker exists.
		return 0;
	}

	/**
	 * 初始化指定类型的跟踪器
	 * @param maxFaceNum 识别的最大人脸数
	 */
	public void initTracker(@DetectType int type, Context context, int maxFaceNum)
	{
		// Stored whatever happens next, so trackFacesToList uses this cap even if initialisation
		// fails.
		this.maxFaceNum = maxFaceNum;
		ensureTracker(type);
		if (type == DetectType.Camera && sTracker != null)
		{
			try
			{
				// The tracker starts its engine on a background thread, so detection can still
				// return null right after this returns; runtime exceptions are printed and
				// swallowed.
				sTracker.initTracker(context, maxFaceNum);
			} catch (RuntimeException ex)
			{
				ex.printStackTrace();
			}
		} else if (type == DetectType.Image && imageTracker != null)
		{
			try
			{
				imageTracker.initTracker(context, maxFaceNum);
			} catch (RuntimeException ex)
			{
				ex.printStackTrace();
			}
		}
	}

	public void initTracker(Context context, int maxFaceNum)
	{
		initTracker(DetectType.Camera, context, maxFaceNum);
		initTracker(DetectType.Image, context, maxFaceNum);
	}

	public void releaseTracker()
	{
		releaseTracker(-1);
	}

	public void releaseTracker(int type)
	{
		// -1 releases both trackers. The fields are nulled so later calls see no tracker until
		// initTracker fetches one again.
		if (type == -1 || type == DetectType.Camera)
		{
			if (sTracker != null)
			{
				sTracker.release();
				sTracker = null;
			}
		}
		if (type == -1 || type == DetectType.Image)
		{
			if (imageTracker != null)
			{
				imageTracker.release();
				imageTracker = null;
			}
		}
	}

	/**
	 * @param maxFaceNum          跟踪人脸个数
	 * @param isOnlyCheckHasFace  是否只检测是否有人脸
	 */
	public void resetTracker(int maxFaceNum, int isOnlyCheckHasFace)
	{
		resetTracker(DetectType.Camera, maxFaceNum, isOnlyCheckHasFace);
	}

	public void resetTracker(@DetectType int type, int maxFaceNum, int isOnlyCheckHasFace)
	{
		if (type == DetectType.Camera && sTracker != null)
		{
			sTracker.reset(maxFaceNum, isOnlyCheckHasFace);
		} else if (type == DetectType.Image && imageTracker != null)
		{
			imageTracker.reset(maxFaceNum, isOnlyCheckHasFace);
		}
	}

	public PocoFace[] trackFaces(Bitmap bitmap)
	{
		PocoFace[] faces = null;
		if (imageTracker != null)
		{
			// Retries initialisation with the tracker's stored context and cap; after a successful
			// start this only refreshes those two fields.
			imageTracker.initTrackerAgain();
			faces = imageTracker.trackFaces(bitmap);
		}
		return faces;
	}

	public PocoFace[] trackFaces(byte[] yuvData, int imgWidth, int imgHeight, int orientation, boolean mirror, int cameraId)
	{
		if (sTracker != null)
		{
			return sTracker.trackFaces(yuvData, imgWidth, imgHeight, orientation, mirror, cameraId);
		}
		return null;
	}

	public ArrayList<PocoFace> trackFaces2(byte[] yuvData, int imgWidth, int imgHeight, int orientation, boolean mirror, int cameraId)
	{
		if (sTracker != null)
		{
			return sTracker.trackFaces2(yuvData, imgWidth, imgHeight, orientation, mirror, cameraId);
		}
		return null;
	}

	public PocoFaceInfo[] trackFaces2(Bitmap bitmap)
	{
		PocoFaceInfo[] faces = null;
		if (imageTracker != null)
		{
			imageTracker.initTrackerAgain();
			faces = imageTracker.trackFaces2(bitmap);
		}
		return faces;
	}

	public ArrayList<PocoFace> trackFacesToList(Bitmap bitmap)
	{
		ArrayList<PocoFace> faces = null;
		if (imageTracker != null)
		{
			imageTracker.initTrackerAgain();
			PocoFace[] arr = imageTracker.trackFaces(bitmap);
			// The list is capped by this object's maxFaceNum rather than the tracker's own value,
			// and is null when no face is found.
			faces = imageTracker.arrayToList(arr, maxFaceNum);
		}
		return faces;
	}

	/**
	 * The annotation exists only in source; at run time the codes are plain ints.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface DetectType
	{
		int Camera = 0;
		int Image = 1;
	}

}
