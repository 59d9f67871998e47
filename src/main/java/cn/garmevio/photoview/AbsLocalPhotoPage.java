/*
 * Shows one image's BitmapInfo in the inherited photo view, choosing what to display from that
 * state and telling the subclass through four hooks. setData and update both go through
 * setAndCheckData. onPageUnSelected drops the sharp bitmap and zooms back out.
 */
package cn.garmevio.photoview;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import java.io.File;

public abstract class AbsLocalPhotoPage extends AbsPhotoPage
{
	protected BitmapInfo mData;

	public AbsLocalPhotoPage(@NonNull Context context)
	{
		super(context);
	}

	public float mCriticalScale = (PhotoViewAttacher.DEFAULT_MID_SCALE + PhotoViewAttacher.DEFAULT_MAX_SCALE) / 2;//临界缩放值，当缩放值大于该值就应该检查数据

	//解析出错
	protected abstract void decodeBitmapFailed();

	//解析成功正在使用预览图显示
	protected abstract void decodeBitmapSucceed();

	//解析时候显示
	protected abstract void decodingBitmap();

	//文件不存在
	protected abstract void fileNotExists();

	/**
	 * Midpoint of the medium and maximum scales, e.g. 2 and 3 give 2.5; if the photo view does not
	 * exist yet it returns the last value, which starts as the midpoint of the default scales.
	 */
	public float getCriticalScale()
	{
		if(mPhotoView != null)
		{
			mCriticalScale = (mPhotoView.getMediumScale() + mPhotoView.getMaximumScale()) / 2;
		}
		return mCriticalScale;
	}

	public BitmapInfo getData()
	{
		return mData;
	}

	@Override
	protected void initPhotoView()
	{
		super.initPhotoView();
		mPhotoView.setBaseMaxScale(3);
		mPhotoView.setIsResetMatrix(false);
	}

	@Override
	public void onClose()
	{
		// Only the data reference is dropped; onPageUnSelected after this leaves the view as it is.
		mData = null;
	}

	@Override
	public void onPageSelected()
	{
	}

	@Override
	public void onPageUnSelected()
	{
		if(mData == null)
		{
			return;
		}
		// Releasing the clear bitmap lets the adapter decode it again the next time the user zooms
		// past the threshold.
		mData.clearBitmap = null;
		if(mPhotoView != null)
		{
			mPhotoView.setImageBitmap(mData.normalBitmap);
			mPhotoView.setScale(mPhotoView.getMinimumScale(), true);
		}
	}

	protected void setAndCheckData(BitmapInfo info)
	{
		mData = info;
		if(mData != null)
		{
			// imgUri is used as a file path and must be non-null, and mPhotoView must already
			// exist, since neither is checked; the checks run in priority order: missing file
			// first, then clear, normal, decoding, and failed.
			File f = new File(mData.imgUri);
			if(!f.exists())
			{
				fileNotExists();
			}
			else if(!mData.isDecodeClearFailed && mData.clearBitmap != null)
			{
				mPhotoView.setImageBitmap(mData.clearBitmap);
			}
			else if(!mData.isDecodeNormalFailed && mData.normalBitmap != null)
			{
				decodeBitmapSucceed();
				mPhotoView.setImageBitmap(mData.normalBitmap);
			}
			else if(mData.isDecodingNormal)
			{
				decodingBitmap();
				mPhotoView.setImageBitmap(null);
			}
			else
			{
				decodeBitmapFailed();
				mPhotoView.setImageBitmap(null);
			}
		}
	}

	@Override
	public void setData(Object info)
	{
		if(info instanceof BitmapInfo)
		{
			setAndCheckData((BitmapInfo)info);
		}
	}

	public void setScaleChangeListener(OnScaleChangedListener listener)
	{
		if(mPhotoView != null)
		{
			mPhotoView.setOnScaleChangeListener(listener);
		}
	}

	@Override
	public void update(Object info)
	{
		if(info instanceof BitmapInfo)
		{
			setAndCheckData((BitmapInfo)info);
		}
	}

	protected Handler mHandler;
}
