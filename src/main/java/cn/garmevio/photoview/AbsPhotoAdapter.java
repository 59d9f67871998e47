package cn.garmevio.photoview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pager adapter of photo pages: the items (mItemInfos), the pages made for them by position
 * (mCacheView) and the selected page. It listens to its PhotosViewPager and tells the pages when
 * they are selected or left.
 */
public abstract class AbsPhotoAdapter extends PagerAdapter
{
	protected PhotosViewPager mViewPager;
	protected Context mContext;
	protected int mWidth;
	protected int mHeight;
	/**
	 * Raw list of items; getCount is its size.
	 */
	protected List mItemInfos = new ArrayList();
	/**
	 * Keyed by pager position; a position with no entry gets no selected or unselected calls.
	 */
	protected HashMap<Integer, AbsPhotoPage> mCacheView = new HashMap<Integer, AbsPhotoPage>();
	protected int mCurPageIndex = 0;

	/**
	 * mCurPageIndex is updated before the hook runs, so subclasses already read the new position
	 * there.
	 */
	protected ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener()
	{
		@Override
		public void onPageSelected(int position)
		{
			int old = mCurPageIndex;
			mCurPageIndex = position;
			AbsPhotoAdapter.this.onPageSelected(old, position);
		}
	};

	/**
	 * @param width  width the pictures are decoded for
	 * @param height height the pictures are decoded for
	 */
	public AbsPhotoAdapter(PhotosViewPager viewPager, int width, int height)
	{
		mViewPager = viewPager;
		mContext = viewPager.getContext();
		mWidth = width;
		mHeight = height;
		// This listener stays on the pager until onClose removes it.
		mViewPager.addOnPageChangeListener(mOnPageChangeListener);
	}

	/**
	 * The picture location of an item, e.g. a file path.
	 */
	protected abstract Object getImgUri(Object item);

	protected abstract AbsPhotoPage initPhotoView(Context context);

	@Override
	public int getCount()
	{
		return mItemInfos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// The object kept for a position is expected to be the page view itself.
		return view == object;
	}

	/**
	 * The page left loses its selected state and the new one gets it.
	 */
	protected void onPageSelected(int oldPos, int curPos)
	{
		// Reselecting the same position sends only the selected call.
		if(oldPos != curPos)
		{
			setPageSelectedState(oldPos, false);
		}
		setPageSelectedState(curPos, true);
	}

	protected void setPageSelectedState(int position, boolean selected)
	{
		AbsPhotoPage page = mCacheView.get(position);
		if(page != null)
		{
			if(selected)
			{
				page.onPageSelected();
			}
			else
			{
				page.onPageUnSelected();
			}
		}
	}

	public void removeAllCache()
	{
		for(AbsPhotoPage page : mCacheView.values())
		{
			if(page != null)
			{
				page.onClose();
			}
		}
		// Cleared after closing so that no closed page is told later that it is selected.
		mCacheView.clear();
	}

	/**
	 * Stops listening to the pager and closes every page.
	 */
	public void onClose()
	{
		// The listener is removed first, so no selection change reaches pages while they close.
		mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
		removeAllCache();
	}
}
