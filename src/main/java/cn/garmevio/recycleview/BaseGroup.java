/*
 * Marks a BaseItem as a row's group view, which BaseExAdapter's click handler uses to toggle the
 * group instead of selecting a sub; the constructors only forward to BaseItem.
 */
package cn.garmevio.recycleview;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public abstract class BaseGroup extends BaseItem implements IGroup
{
	public BaseGroup(@NonNull Context context)
	{
		super(context);
	}

	public BaseGroup(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BaseGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

}
