/*
 * Base FrameLayout for row pieces; BaseExAdapter treats an instance in a row container that is not
 * a BaseGroup as a sub item and reports its touches.
 */
package cn.garmevio.recycleview;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseItem extends FrameLayout implements IItem
{

	public BaseItem(@NonNull Context context)
	{
		super(context);
	}

	public BaseItem(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BaseItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Subclasses bind their item data and its list position here.
	 */
	public abstract void SetData(AbsAdapter.ItemInfo info,int position);
}
