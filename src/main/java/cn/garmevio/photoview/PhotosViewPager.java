package cn.garmevio.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager holding the zoomable photo pages of an AbsPhotoAdapter.
 */
public class PhotosViewPager extends ViewPager
{
	/**
	 * A plain ViewPager; AbsPhotoAdapter uses it for its context and its page listener.
	 */
	public PhotosViewPager(Context context)
	{
		super(context);
	}

	public PhotosViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
