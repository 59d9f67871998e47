/*
 * Pages through local images by position, keeping per-position BitmapInfo state in mCacheInfo next
 * to the page views in mCacheView, both keyed by the same Integer positions. decodeAndCheckInfo
 * creates that state and starts decoding, either at once or deferred through mCacheDecodeUri until
 * the page's first layout. Subclasses supply the decoders; results come back through
 * mBitmapCallBack, are matched by image uri and pushed to the page with update. Inserting or
 * deleting items shifts both maps so cached pages follow their items, and zooming past
 * mCriticalScale requests a sharper decode of the current page.
 */
package cn.garmevio.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Iterator;

public abstract class AbsLocalAdapter extends AbsPhotoAdapter
{
	protected HashMap mCacheInfo = new HashMap();//根据当前位置缓存模型（缩略图，预览图是否解析失败，是否正在解析）
	protected ArraySet mCacheDecodeUri = new ArraySet();//缓存被滑动但是没有被显示的，不用解析的

	public AbsLocalAdapter(PhotosViewPager viewPager, int width, int height)
	{
		super(viewPager, width, height);
	}

	public void addItem(int position, Object item)
	{
		if(position >= 0 && position <= mItemInfos.size())
		{
			// lastPos is the last cached position, clamped to the last index. Example: current 2,
			// offscreen limit 1, five items, insert at 1: lastPos = 3, and the loop moves entries
			// 3→4, 2→3, 1→2. Nothing is removed because 1 < 2, and the pager then moves to item 3,
			// so the same image stays on screen.
			int lastPos = mViewPager.getCurrentItem() + mViewPager.getOffscreenPageLimit();
			lastPos = lastPos >= mItemInfos.size() ? mItemInfos.size() - 1 : lastPos;

			// getItemPosition always answers POSITION_NONE, so the pager tears pages down when the
			// data changes; without this flag those destroyItem calls would removeCache the
			// entries just shifted.
			mBlockClearCache = true;
			//从后往前移动view，并且回收超出缓存范围的view
			for(int i = lastPos + 1; i > position; i--)
			{
				moveCache(i, i - 1);
			}

			//移除要添加到position位置的缓存view
			if(position < mViewPager.getCurrentItem())
			{
				//在之前添加，不用管
			}
			else
			{
				// Inserting at or after the current item pushes an entry to lastPos+1, past the
				// kept window, so it is closed and dropped; e.g. current 2, limit 1, insert at 3
				// moves 3→4 and then removes 4.
				lastPos++;//当前在添加之后，需要将移除位置向后推移
				removeCache(lastPos);
			}

			mItemInfos.add(position, item);
			notifyDataSetChanged();

			mBlockClearCache = false;

			//根据当前位置调整item位置
			if(position <= mViewPager.getCurrentItem())
			{
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
			}
		}
	}

	/**
	 * Precondition: position must index mItemInfos, since a new entry reads
	 * mItemInfos.get(position). With needUseRealInfo the normal decode is only marked and its uri
	 * queued, to start on the page's first layout; otherwise it starts now. The clear decode is
	 * reached only when a normal bitmap exists or is already decoding, and only if
	 * includeClearDecode is set; a failed normal decode blocks both.
	 */
	protected BitmapInfo decodeAndCheckInfo(int position, boolean needUseRealInfo, boolean includeClearDecode)
	{
		BitmapInfo info;
		if(mCacheInfo.containsKey(position))
		{
			info = (BitmapInfo)mCacheInfo.get(position);
		}
		else
		{
			info = new BitmapInfo();
			info.imgUri = (String)getImgUri(mItemInfos.get(position));
			mCacheInfo.put(position, info);
		}
		if(!info.isDecodeNormalFailed)//正常预览图未解析失败
		{
			if(info.normalBitmap == null && !info.isDecodingNormal)//没有正常预览
			{
				if(!TextUtils.isEmpty(info.imgUri))
				{
					if(needUseRealInfo)
					{
						info.isDecodingNormal = true;
						mCacheDecodeUri.add(info.imgUri);
					}
					else
					{
						info.isDecodingNormal = true;
						decodeNormalBp(mContext, mBitmapCallBack, info.imgUri, mWidth, mHeight);
					}
				}
			}
			else if(includeClearDecode && !info.isDecodeClearFailed && info.clearBitmap == null && !info.isDecodingClear)//解析高清图
			{
				if(!TextUtils.isEmpty(info.imgUri))
				{
					info.isDecodingClear = true;
					decodeClearBp(mContext, mBitmapCallBack, info.imgUri, mWidth, mHeight);

				}
			}
		}
		return info;
	}

	protected abstract void decodeClearBp(Context context, BitmapCallBack callBack, String imgUri, int width, int height);

	protected abstract void decodeNormalBp(Context context, BitmapCallBack callBack, String imgUri, int width, int height);

	public void deleteItem(int position)
	{
		if(position >= 0 && position < mItemInfos.size())
		{
			int lastPos = mViewPager.getCurrentItem() + mViewPager.getOffscreenPageLimit();
			lastPos = lastPos >= mItemInfos.size() ? mItemInfos.size() - 1 : lastPos;

			mBlockClearCache = true;
			removeCache(position);
			// Shifts the entries after the removed one down by one, up to the clamped lastPos;
			// e.g. current 1, limit 1, delete 0: entry 0 is closed, 1 moves to 0, 2 moves to 1,
			// and the pager then steps back to 0.
			for(int i = position; i < lastPos; i++)
			{
				moveCache(i, i + 1);
			}

			mItemInfos.remove(position);
			notifyDataSetChanged();

			mBlockClearCache = false;

			if(position < mViewPager.getCurrentItem())
			{
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
			}
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// Skipped while items are inserted or deleted, so shifted pages survive the pager's
		// teardown; the view is still detached from the container.
		if(!mBlockClearCache)
		{
			removeCache(position);
		}
		container.removeView((View)object);
	}


	public Bitmap getBitmap(int position)
	{
		return mCacheInfo.containsKey(position) ? ((BitmapInfo)mCacheInfo.get(position)).normalBitmap : null;
	}

	public Bitmap getCurBitmap()
	{
		return getBitmap(mCurPageIndex);
	}

	@Override
	public int getItemPosition(Object object)
	{
		return POSITION_NONE;
	}

	protected abstract AbsLocalPhotoPage initLocalPhotoPage(Context context);

	@Override
	protected AbsPhotoPage initPhotoView(Context context)
	{
		return initLocalPhotoPage(context);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		AbsLocalPhotoPage photoView;
		if(mCacheView.containsKey(position) && mCacheView.get(position) != null)
		{
			photoView = (AbsLocalPhotoPage)mCacheView.get(position);
		}
		else
		{
			photoView = initLocalPhotoPage(container.getContext());
			photoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
			{
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
				{
					// Removing itself first makes the deferred decode fire only once, on the first
					// layout; a uri is decoded only if it is still queued and its page still lacks
					// a normal bitmap.
					v.removeOnLayoutChangeListener(this);
					if(v instanceof AbsLocalPhotoPage)
					{
						BitmapInfo info = ((AbsLocalPhotoPage)v).getData();
						if(info != null && info.imgUri != null && info.normalBitmap == null && mCacheDecodeUri.contains(info.imgUri))
						{
							decodeNormalBp(mContext, mBitmapCallBack, info.imgUri, mWidth, mHeight);
							mCacheDecodeUri.remove(info.imgUri);
						}
					}
				}
			});
			mCacheView.put(position, photoView);
		}
		// A page with no cached state uses deferred decoding (needUseRealInfo true), so its decode
		// waits for the page's first layout.
		photoView.setData(mCacheInfo.containsKey(position) ? ((BitmapInfo)mCacheInfo.get(position)) : decodeAndCheckInfo(position, true, false));
		container.addView(photoView);
		return photoView;
	}

	protected void moveCache(int targetPos, int srcPos)
	{
		// Moves only when both maps hold srcPos; an entry already at targetPos is overwritten
		// without onClose.
		if(mCacheView.containsKey(srcPos) && mCacheInfo.containsKey(srcPos))
		{
			mCacheView.put(targetPos, mCacheView.get(srcPos));
			mCacheInfo.put(targetPos, mCacheInfo.get(srcPos));

			mCacheView.remove(srcPos);
			mCacheInfo.remove(srcPos);
		}
	}

	@Override
	public void onClose()
	{
		super.onClose();
		mBitmapCallBack = null;
	}

	@Override
	protected void onPageSelected(int oldPos, int curPos)
	{
		super.onPageSelected(oldPos, curPos);
		//正序滑动，预解析下一页，倒序滑动，预解析上一页
		if(oldPos < curPos && curPos < mItemInfos.size() -1)
		{
			// Prefetches the neighbour in the swipe direction with an immediate decode; e.g.
			// moving from 2 to 3 of 10 items decodes item 4, while reaching the last or first page
			// prefetches nothing.
			decodeAndCheckInfo(curPos + 1, false, false);
		}
		else if(oldPos > curPos && curPos > 0)
		{
			decodeAndCheckInfo(curPos - 1, false, false);
		}
	}

	@Override
	public void removeAllCache()
	{
		super.removeAllCache();
		mCacheInfo.clear();
		mCacheDecodeUri.clear();
	}

	//抽取方法，单独移除某一个index的view和缓存
	protected void removeCache(int position)
	{
		if(mCacheView.containsKey(position))
		{
			((AbsLocalPhotoPage)mCacheView.get(position)).onClose();
			mCacheView.remove(position);
		}

		if(mCacheInfo.containsKey(position))
		{
			BitmapInfo removeInfo = (BitmapInfo)mCacheInfo.get(position);
			if(removeInfo.imgUri != null && mCacheDecodeUri.contains(removeInfo.imgUri))
			{
				mCacheDecodeUri.remove(removeInfo.imgUri);
			}
			mCacheInfo.remove(position);
		}
	}

	public void setBitmap(int position, Bitmap bitmap)
	{
		if(bitmap != null && position >= 0 && position < mItemInfos.size())
		{
			BitmapInfo info;
			if(mCacheInfo.containsKey(position))
			{
				info = (BitmapInfo)mCacheInfo.get(position);
				// Resetting isDecodingClear makes onClearBitmapResult ignore any clear decode
				// still in flight, so it cannot replace the bitmap set here.
				info.isDecodingNormal = false;
				info.isDecodingClear = false;
				info.clearBitmap = null;
			}
			else
			{
				info = new BitmapInfo();
				info.imgUri = (String)getImgUri(mItemInfos.get(position));
			}
			info.normalBitmap = bitmap;
			mCacheInfo.put(position, info);

			if(mCacheDecodeUri.contains(info.imgUri))
			{
				mCacheDecodeUri.remove(info.imgUri);
			}

			if(mCacheView.containsKey(position))
			{
				((AbsPhotoPage)mCacheView.get(position)).update(info);
			}
		}
	}

	public void setCurBitmap(Bitmap bitmap)
	{
		setBitmap(mCurPageIndex, bitmap);
	}

	@Override
	protected void setPageSelectedState(int position, boolean selected)
	{
		AbsLocalPhotoPage photoPage = (AbsLocalPhotoPage)mCacheView.get(position);
		if(photoPage != null)
		{
			if(selected)
			{
				photoPage.onPageSelected();
				photoPage.setScaleChangeListener(mOnScaleChangedListener);

				mCriticalScale = photoPage.getCriticalScale();
			}
			else
			{
				photoPage.onPageUnSelected();
				photoPage.setScaleChangeListener(null);
			}
		}
	}

	public void updateItem(int position, Object item)
	{
		if(position >= 0 && position < mItemInfos.size())
		{
			mItemInfos.set(position, item);
			// Dropping the state makes decodeAndCheckInfo rebuild it from the new item and decode
			// at once; a page that is not cached gets its state when it is next instantiated.
			mCacheInfo.remove(position);
			if(mCacheView.containsKey(position))
			{
				((AbsLocalPhotoPage)mCacheView.get(position)).update(decodeAndCheckInfo(position, false, false));
			}
		}
	}

	//监听当缩放比例已经大过指定比例，就重新解析bitmap
	protected float mCriticalScale = (PhotoViewAttacher.DEFAULT_MID_SCALE + PhotoViewAttacher.DEFAULT_MAX_SCALE) / 2;
	//由于item添加删除导致缓存view清除和移动的锁
	protected boolean mBlockClearCache = false;

	protected OnScaleChangedListener mOnScaleChangedListener = new OnScaleChangedListener()
	{
		@Override
		public void onScaleChange(float scale)
		{
			if(scale >= mCriticalScale)
			{
				decodeAndCheckInfo(mCurPageIndex, false, true);
			}
		}
	};

	protected BitmapCallBack mBitmapCallBack = new BitmapCallBack()
	{
		@Override
		public void onClearBitmapResult(String imgUri, Bitmap bitmap)
		{
			BitmapInfo info = null;
			int index = 0;
			// Linear scan by uri; the first position found with that uri wins, so if the same
			// image sits at two positions only one of them is updated.
			for(Iterator i = mCacheInfo.keySet().iterator(); i.hasNext(); )
			{
				index = (int)i.next();
				if(TextUtils.equals(((BitmapInfo)mCacheInfo.get(index)).imgUri, imgUri))
				{
					info = (BitmapInfo)mCacheInfo.get(index);
					break;
				}
			}

			// Requires isDecodingClear, so results for entries reset by setBitmap or recreated
			// since the request are dropped.
			if(info != null && info.isDecodingClear)//没有被清除，还能找到该bean
			{
				info.isDecodingClear = false;
				if(bitmap != null)
				{
					info.clearBitmap = bitmap;
					info.isDecodeClearFailed = false;
				}
				else
				{
					info.clearBitmap = null;
					info.isDecodeClearFailed = true;
				}
				if(mCacheView.containsKey(index))
				{
					((AbsPhotoPage)mCacheView.get(index)).update(info);
				}
			}
		}

		@Override
		public void onNormalBitmapResult(String imgUri, Bitmap bitmap)
		{
			BitmapInfo info = null;
			int index = 0;
			for(Iterator i = mCacheInfo.keySet().iterator(); i.hasNext(); )
			{
				index = (int)i.next();
				if(TextUtils.equals(((BitmapInfo)mCacheInfo.get(index)).imgUri, imgUri))
				{
					info = (BitmapInfo)mCacheInfo.get(index);
					break;
				}
			}

			// Unlike the clear result, this one is accepted whether or not isDecodingNormal is
			// still set.
			if(info != null)//没有被清除，还能找到该bean
			{
				info.isDecodingNormal = false;
				if(bitmap != null)
				{
					info.normalBitmap = bitmap;
					info.isDecodeNormalFailed = false;
				}
				else
				{
					info.normalBitmap = null;
					info.isDecodeNormalFailed = true;
				}
				if(mCacheView.containsKey(index))
				{
					((AbsPhotoPage)mCacheView.get(index)).update(info);
				}
			}
		}
	};
}
