package cn.garmevio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.garmevio.pocolibs.R;

/**
 * ImageView button that switches images on press and lowers its alpha while touched. imageMode 1
 * means the images come from resource ids, 2 means they come from bitmaps.
 */
public class PressedButton extends ImageView
{
	private int enabledResId = -1;
	private int pressedResId = -1;
	private boolean imagesSwapped;
	private Bitmap normalBitmap = null;
	private Bitmap pressedBitmap = null;
	private StateListDrawable stateDrawable = null;
	private int pressedAlpha = 255;
	private boolean checked = false;
	private OnCheckedChangeListener checkedChangeListener;
	private boolean initialized;

	private int measuredWidth;
	private int measuredHeight;
	private int tintColor;
	private int imageMode;
	private int rotation;
	private boolean uiEnabled = true;

	/**
	 * init normal.
	 *
	 * @param context
	 */
	public PressedButton(Context context)
	{
		this(context, null);
	}

	/**
	 * init with image resources id.
	 *
	 * @param context         context
	 * @param normalResourceId normal state image
	 * @param pressedResourceId pressed state image
	 */
	public PressedButton(Context context, int normalResourceId, int pressedResourceId)
	{
		super(context);
		setButtonImage(normalResourceId, pressedResourceId);
	}

	/**
	 * init with attributes.
	 * find state image from attributes.
	 *
	 * @param context set attributes.
	 * @param attrs   attributes set.
	 */
	public PressedButton(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * @param context  see AttributeSet.
	 * @param attrs    see AttributeSet.
	 * @param defStyle see AttributeSet.
	 */
	public PressedButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		uiEnabled = true;
		setScaleType(ScaleType.CENTER_INSIDE);
		if (attrs != null)
		{
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PressedButton, defStyle, 0);
			enabledResId = typedArray.getResourceId(R.styleable.PressedButton_normalImage, -1);
			pressedResId = typedArray.getResourceId(R.styleable.PressedButton_pressedImage, -1);
			this.pressedAlpha = typedArray.getInteger(R.styleable.PressedButton_pressedAlpha, 255);
			typedArray.recycle();
			setStateImages(enabledResId, pressedResId, pressedAlpha);
		}
	}

	/**
	 * @param alpha float type alpha [0.0f~1.0f]
	 * @return int type alpha [0~255]
	 */
	private static int floatToAlpha(float alpha)
	{
		if (alpha < 0.0f)
		{
			alpha = 0.0f;
		}
		else if (alpha > 1.0f)
		{
			alpha = 1.0f;
		}
		return (int)(255.0f * alpha);
	}

	/**
	 * @param alpha int type alpha [0~255]
	 * @return adjusted alpha [0~255]
	 */
	private static int clampAlpha(int alpha)
	{
		if (alpha < 0)
		{
			alpha = 0;
		}
		else if (alpha > 255)
		{
			alpha = 255;
		}
		return alpha;
	}

	/**
	 * set state changed image and alpha.
	 *
	 * @param enabledResId normal state image.
	 * @param pressedResId pressed state image.
	 * @param alpha        pressed state alpha.
	 */
	private void setStateImages(int enabledResId, int pressedResId, int alpha)
	{
		// Ids and alpha are only recorded until a call gives both images, or after a reset; later
		// calls, such as swapping images in setSwitchState, show other images but keep the
		// recorded pair.
		if (!initialized)
		{
			this.enabledResId = enabledResId;
			this.pressedResId = pressedResId;
			this.pressedAlpha = clampAlpha(alpha);
			initialized = enabledResId != -1 && pressedResId != -1;
			// The button becomes checked as soon as its images are first set.
			checked = true;
		}
		imageMode = 1;

		Resources res = getContext().getResources();
		// When either id is -1, imageMode still becomes 1 but the shown image stays unchanged.
		if (enabledResId != -1 && pressedResId != -1)
		{
			stateDrawable = new StateListDrawable();
			stateDrawable.addState(new int[]{
					android.R.attr.state_pressed
			}, res.getDrawable(pressedResId));
			stateDrawable.addState(new int[]{
					android.R.attr.state_enabled
			}, res.getDrawable(enabledResId));

			if (stateDrawable == null && enabledResId != -1)
			{
				this.setImageResource(enabledResId);
			}
			else
			{
				setImageDrawable(stateDrawable);
			}
		}
	}

	/**
	 * set state changed images with tint color.
	 *
	 * @param enabledResId normal state image.
	 * @param pressedResId pressed state image.
	 * @param tintColor    tint color.
	 * @param alpha        pressed state alpha.
	 */
	private void setStateImagesTinted(int enabledResId, int pressedResId, int tintColor, int alpha)
	{
		// Both -1 and 0 count as "no tint", so opaque white (0xFFFFFFFF, which equals -1) and
		// fully transparent black can never be used as tint colors.
		if (tintColor != -1 && tintColor != 0)
		{
			setButtonImage(
					BitmapFactory.decodeResource(getContext().getResources(), enabledResId),
					BitmapFactory.decodeResource(getContext().getResources(), pressedResId),
					tintColor, alpha);
		}
		else
		{
			this.tintColor = 0;
			setStateImages(enabledResId, pressedResId, alpha);
		}
	}

	/**
	 * change bitmap color.
	 *
	 * @param bitmap bitmap
	 * @param color  color
	 * @return changed bitmap.
	 */
	public Bitmap changeColor(Bitmap bitmap, int color)
	{
		if (bitmap != null && !bitmap.isRecycled())
		{
			if (!bitmap.isMutable())
			{
				// Immutable bitmaps are copied before drawing, so the bitmap returned may be a
				// different object than the one passed in.
				bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			}
			Canvas canvas = new Canvas(bitmap);
			// SRC_IN keeps each pixel's alpha and replaces its color, which paints the icon's
			// shape in a single color.
			canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
		}
		return bitmap;
	}

	/**
	 * check checked state.
	 *
	 * @return is checked.
	 */
	public boolean isChecked()
	{
		return this.checked;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.save();
		// Rotates about the centre worked out in onMeasure; a 100x60 view turns around (50, 30).
		canvas.rotate(rotation, measuredWidth / 2, measuredHeight / 2);
		super.onDraw(canvas);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredWidth = getSuggestedMinimumWidth();
		measuredHeight = getSuggestedMinimumHeight();
		measuredWidth = resolveSize(measuredWidth, widthMeasureSpec);
		measuredHeight = resolveSize(measuredHeight, heightMeasureSpec);
		// If the measured size comes out zero, the current laid-out size is used instead.
		if (measuredWidth == 0)
		{
			measuredWidth = getWidth();
		}
		if (measuredHeight == 0)
		{
			measuredHeight = getHeight();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!uiEnabled)
		{
			return super.onTouchEvent(event);
		}
		else
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// View.setAlpha(float) is called with 0..255 instead of 0..1; any value of 1 or
				// more draws fully opaque, and 0 hides the view.
				this.setAlpha(this.pressedAlpha);
			}
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				this.setAlpha(255);
			}
			return super.onTouchEvent(event);
		}
	}

	/**
	 * reset button color.
	 *
	 * @param color
	 *            color
	 */
	public void resetBtnColor(int color)
	{
		if (color != -1 && color != 0)
		{
			if (this.imageMode == 1)
			{
				setStateImagesTinted(this.enabledResId, this.pressedResId, color, this.pressedAlpha);
			}
			else if (this.imageMode == 2)
			{
				this.tintColor = color;
				// Tints the held bitmaps, which changeColor may do in place; the same bitmaps
				// passed back to setButtonImage are not recycled.
				this.setButtonImage(this.changeColor(this.normalBitmap, this.tintColor), this.changeColor(this.pressedBitmap, this.tintColor), this.pressedAlpha);
			}
		}
	}

	/**
	 * set button image.
	 *
	 * @param normalResourceId normal state image resource Id
	 * @param pressedResourceId pressed state image resource Id
	 */
	public void setButtonImage(int normalResourceId, int pressedResourceId)
	{
		setStateImages(normalResourceId, pressedResourceId, this.pressedAlpha);
	}

	/**
	 * set button image with alpha.
	 *
	 * @param enabledResId normal state image resource Id
	 * @param pressedResId pressed state image resource Id
	 * @param alpha        alpha [0.0~1.0]
	 */
	public void setButtonImage(int enabledResId, int pressedResId, float alpha)
	{
		setStateImages(enabledResId, pressedResId, floatToAlpha(alpha));
	}

	/**
	 * 设置按钮图片和颜色
	 */
	public void setButtonImage(int enabledResId, int pressedResId, int tintColor)
	{
		setStateImagesTinted(enabledResId, pressedResId, tintColor, this.pressedAlpha);
	}

	public void setButtonImage(int enabledResId, int pressedResId, int tintColor, float alpha)
	{
		setStateImagesTinted(enabledResId, pressedResId, tintColor, floatToAlpha(alpha));
	}

	/**
	 * @param enabledResId normal state image resource Id
	 * @param pressedResId pressed state image resource Id
	 * @param reset        为 true 时重新记录资源配置
	 */
	public void setButtonImage(int enabledResId, int pressedResId, boolean reset)
	{
		// When reset is true, the ids and alpha are recorded again, and the button becomes
		// checked.
		initialized = initialized && !reset;
		setStateImages(enabledResId, pressedResId, this.pressedAlpha);
	}

	public void setButtonImage(int enabledResId, int pressedResId, boolean reset, int tintColor)
	{
		this.initialized = this.initialized && !reset;
		if (tintColor != -1 && tintColor != 0)
		{
			if (!initialized)
			{
				this.enabledResId = enabledResId;
				this.pressedResId = pressedResId;
				initialized = true;
				checked = true;
			}

			this.tintColor = tintColor;
			setButtonImage(
					BitmapFactory.decodeResource(getContext().getResources(), enabledResId),
					BitmapFactory.decodeResource(getContext().getResources(), pressedResId),
					tintColor, this.pressedAlpha);
		}
		else
		{
			this.tintColor = 0;
			setStateImages(enabledResId, pressedResId, this.pressedAlpha);
		}
	}

	/**
	 * set button image.
	 *
	 * @param enabledBitmap normal state image
	 * @param pressedBitmap pressed state image
	 */
	public void setButtonImage(Bitmap enabledBitmap, Bitmap pressedBitmap)
	{
		setButtonImage(enabledBitmap, pressedBitmap, this.pressedAlpha);
	}

	/**
	 * set button image with alpha.
	 *
	 * @param normalBitmap normal state image
	 * @param pressedBitmap pressed state image
	 * @param alpha        alpha [0.0~1.0]
	 */
	public void setButtonImage(Bitmap normalBitmap, Bitmap pressedBitmap, float alpha)
	{
		setButtonImage(normalBitmap, pressedBitmap, floatToAlpha(alpha));
	}

	/**
	 * set button image with image and pressed image.
	 * previously held bitmaps are recycled when the new ones can be shown.
	 *
	 * @param normalBitmap normal state image
	 * @param pressedBitmap pressed state image
	 * @param alpha        pressed state alpha
	 */
	public void setButtonImage(Bitmap normalBitmap, Bitmap pressedBitmap, int alpha)
	{
		// keep bitmaps that are passed in again (e.g. recolored in place), and keep the shown
		// ones when the new pair cannot be shown
		boolean usable = normalBitmap != null && !normalBitmap.isRecycled() && pressedBitmap != null && !pressedBitmap.isRecycled();
		if (usable && this.normalBitmap != null && !this.normalBitmap.isRecycled() && this.normalBitmap != normalBitmap)
		{
			this.normalBitmap.recycle();
			this.normalBitmap = null;
		}
		if (usable && this.pressedBitmap != null && !this.pressedBitmap.isRecycled() && this.pressedBitmap != pressedBitmap)
		{
			this.pressedBitmap.recycle();
			this.pressedBitmap = null;
		}

		this.normalBitmap = normalBitmap;
		this.pressedBitmap = pressedBitmap;

		// With a missing or recycled bitmap the new references are still kept, but the shown
		// drawable, alpha and mode stay as they were.
		if (this.normalBitmap == null || this.normalBitmap.isRecycled() ||
				this.pressedBitmap == null || this.pressedBitmap.isRecycled())
		{
			return;
		}

		this.pressedAlpha = clampAlpha(alpha);
		imageMode = 2;

		Bitmap enabledBitmap = normalBitmap;
		pressedBitmap = this.pressedBitmap;

		if (enabledBitmap != null && pressedBitmap != null)
		{
			Resources res = getContext().getResources();
			stateDrawable = new StateListDrawable();
			stateDrawable.addState(new int[]{
					android.R.attr.state_pressed
			}, new BitmapDrawable(res, pressedBitmap));
			stateDrawable.addState(new int[]{
					android.R.attr.state_enabled
			}, new BitmapDrawable(res, enabledBitmap));

		}

		if (stateDrawable == null && enabledBitmap != null)
		{
			setImageBitmap(enabledBitmap);
		}
		else
		{
			setImageDrawable(stateDrawable);
		}
	}

	/**
	 * set button image with image and pressed image.
	 *
	 * @param enabledBitmap normal state image
	 * @param pressedBitmap pressed state image
	 * @param tintColor     tint color
	 * @param alpha         pressed alpha
	 */
	public void setButtonImage(Bitmap enabledBitmap, Bitmap pressedBitmap, int tintColor, float alpha)
	{
		setButtonImage(enabledBitmap, pressedBitmap, tintColor, floatToAlpha(alpha));
	}

	/**
	 * set button image with image and pressed image.
	 *
	 * @param enabledBitmap normal state image
	 * @param pressedBitmap pressed state image
	 * @param tintColor     tint color
	 * @param alpha         pressed alpha
	 */
	public void setButtonImage(Bitmap enabledBitmap, Bitmap pressedBitmap, int tintColor, int alpha)
	{
		this.imagesSwapped = false;
		if (tintColor != -1 && tintColor != 0)
		{
			this.tintColor = tintColor;
			setButtonImage(
					changeColor(enabledBitmap, tintColor),
					changeColor(pressedBitmap, tintColor),
					alpha);
		}
		else
		{
			this.tintColor = 0;
			setButtonImage(enabledBitmap, pressedBitmap, alpha);
		}
	}

	/**
	 * set checked.
	 * it changes the image.
	 *
	 * @param checked checked
	 */
	public void setChecked(boolean checked)
	{
		// Unchecking shows the pressed image in the normal state and the normal image in the
		// pressed state.
		this.setSwitchState(checked);
		this.checked = checked;
		if (this.checkedChangeListener != null)
		{
			this.checkedChangeListener.onCheckedChanged(this, checked);
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
	{
		this.checkedChangeListener = listener;
	}

	public void setRotate(int rotate)
	{
		this.rotation = rotate;
		this.invalidate();
	}

	public void setSwitchState(boolean checked)
	{
		if (this.imageMode == 1)
		{
			if (checked)
			{
				setButtonImage(this.enabledResId, this.pressedResId);
			}
			else
			{
				setButtonImage(this.pressedResId, this.enabledResId);
			}
		}
		else if (this.imageMode == 2)
		{
			Bitmap enabledBitmap = this.normalBitmap;
			Bitmap pressedBitmap = this.pressedBitmap;
			// imagesSwapped records that the fields hold the images in swapped order, so the real
			// normal and pressed images can be recovered before they are swapped again.
			if (this.imagesSwapped)
			{
				enabledBitmap = this.pressedBitmap;
				pressedBitmap = this.normalBitmap;
			}

			// Clearing the fields first stops setButtonImage from recycling the two bitmaps that
			// are passed right back in.
			this.normalBitmap = null;
			this.pressedBitmap = null;
			if (!checked)
			{
				this.imagesSwapped = true;
				this.setButtonImage(pressedBitmap, enabledBitmap);
			}
			else
			{
				this.imagesSwapped = false;
				this.setButtonImage(enabledBitmap, pressedBitmap);
			}
		}
		this.checked = checked;
	}

	public void setUIEnable(boolean state)
	{
		this.uiEnabled = state;
	}

	/**
	 * checked listener.
	 */
	public interface OnCheckedChangeListener
	{
		/**
		 * Call when state is changed.
		 *
		 * @param view    button view.
		 * @param checked checked state.
		 */
		void onCheckedChanged(View view, boolean checked);
	}
}
