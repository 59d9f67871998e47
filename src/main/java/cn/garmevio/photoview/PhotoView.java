package cn.garmevio.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that the user can zoom and pan; the work is done by its PhotoViewAttacher.
 */
public class PhotoView extends ImageView
{
	private PhotoViewAttacher mAttacher;

	public PhotoView(Context context)
	{
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// super can set a drawable from XML before mAttacher exists, which is why the overrides
		// below check for null.
		mAttacher = new PhotoViewAttacher(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable)
	{
		super.setImageDrawable(drawable);
		if(mAttacher != null)
		{
			// Refits the new picture; setIsResetMatrix decides whether the zoom is reset.
			mAttacher.update();
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		super.setImageBitmap(bm);
		if(mAttacher != null)
		{
			mAttacher.update();
		}
	}

	/**
	 * These delegate to the attacher, which the constructor always creates.
	 */
	public float getMinimumScale()
	{
		return mAttacher.getMinimumScale();
	}

	public float getMediumScale()
	{
		return mAttacher.getMediumScale();
	}

	public float getMaximumScale()
	{
		return mAttacher.getMaximumScale();
	}

	public float getScale()
	{
		return mAttacher.getScale();
	}

	public void setScale(float scale, boolean animate)
	{
		// animate is passed on, but the attacher applies the change at once.
		mAttacher.setScale(scale, animate);
	}

	/**
	 * Maximum zoom; the medium zoom of a double tap goes halfway to it.
	 */
	public void setBaseMaxScale(float maxScale)
	{
		mAttacher.setBaseMaxScale(maxScale);
	}

	/**
	 * With false, a new picture keeps the current zoom and position.
	 */
	public void setIsResetMatrix(boolean reset)
	{
		mAttacher.setIsResetMatrix(reset);
	}

	public void setOnScaleChangeListener(OnScaleChangedListener listener)
	{
		mAttacher.setOnScaleChangeListener(listener);
	}
}
