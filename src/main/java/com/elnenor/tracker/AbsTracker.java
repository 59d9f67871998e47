/*
 * Base for face trackers: subclasses supply the licence data, initialisation and detection, and
 * this class combines them. It provides a validity check, re-initialisation from the stored
 * context and face limit, and conversion of face arrays into size-capped lists. initTracker must
 * store mContext and mMaxFaceNum, because initTrackerAgain and the list form of trackFaces2 read
 * them back.
 */
package com.elnenor.tracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import cn.garmevio.image.PocoFace;
import cn.garmevio.image.PocoFaceInfo;

import java.util.ArrayList;

/**
 * 跟踪器接口
 */

public abstract class AbsTracker
{

	/**
	 * Static, so every tracker instance shares one monitor; init threads and release synchronize
	 * on it.
	 */
	protected static final Object THREAD_LOCK = new Object();

	protected boolean mInitSuccess;
	protected boolean mThreadIsFinish;

	protected Context mContext;
	protected int mMaxFaceNum = 1;

	/**
	 * Returns null, not an empty list, when arr is null or the cap leaves no faces; -1 means no
	 * cap. With 3 faces and a cap of 1 only the first is kept, and null entries in range are
	 * dropped.
	 */
	protected ArrayList<PocoFace> arrayToList(PocoFace[] arr, int maxFaceNum)
	{
		ArrayList<PocoFace> list = null;
		if (arr != null)
		{
			int length = arr.length;
			int faceNum = maxFaceNum == -1 || length <= maxFaceNum ? length : maxFaceNum;
			if(faceNum > 0) {
				list = new ArrayList<>();
			}
			if (list != null)
			{
				for (int i = 0; i < faceNum; i++)
				{
					if (arr[i] != null)
					{
						list.add(arr[i]);
					}
				}
			}
		}
		return list;
	}

	public boolean checkSdkIsValid(long time)
	{
		// A deadline of -1 or below means no expiry, while 0 always fails; a non-null activation
		// key and a high enough platform level are also required.
		return (getSdkDeadLine() <= -1 || (getSdkDeadLine() > 0 && time< getSdkDeadLine()))
				&& getActivationKey() != null && Build.VERSION.SDK_INT >= getMinSdkVersion();
	}

	public abstract int getTrackerType();
	public abstract long getSdkDeadLine();
	public abstract String getActivationKey();
	public int getMinSdkVersion()
	{
		return 1;
	}

	public abstract void initTracker(Context context, int maxFaceNum);

	public void initTrackerAgain()
	{
		initTracker(mContext, mMaxFaceNum);
	}

	public abstract void release();

	public abstract void reset(int maxFace, int isOnlyCheckHasFace);

	public abstract PocoFace[] trackFaces(Bitmap bitmap);
	public abstract PocoFace[] trackFaces(byte[] yuvData, int imgWidth, int imgHeight, int orientation, boolean isCamera, int cameraId);
	public abstract PocoFaceInfo[] trackFaces2(Bitmap bitmap);
	public ArrayList<PocoFace> trackFaces2(byte[] yuvData, int imgWidth, int imgHeight, int orientation, boolean isCamera, int cameraId)
	{
		return arrayToList(trackFaces(yuvData, imgWidth, imgHeight, orientation, isCamera, cameraId), mMaxFaceNum);
	}

	public void printTime(String name, long startTime)
	{
		if (name == null) name = "tracker";
		System.out.println(name + ":" + (System.currentTimeMillis() - startTime));
	}
}
