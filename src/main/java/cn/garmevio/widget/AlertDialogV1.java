package cn.garmevio.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.garmevio.tianutils.ShareData;

/**
 * Base of the app's alert dialogs: a plain Dialog without title or frame whose content sits in a
 * white card with rounded corners, plus the button backgrounds that match the card (rounded only
 * at the card's bottom corners, white with a grey pressed state).
 */
public class AlertDialogV1 extends Dialog
{
	protected Context mContext;
	protected FrameLayout mContainer;
	protected float mRadius;

	public AlertDialogV1(Context context)
	{
		super(context);
		mContext = context;
		// The one radius the card and every button background share, so the button's bottom
		// corners line up with the card's.
		mRadius = ShareData.getRealPixel_720P(20);

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		if(window != null)
		{
			// A transparent window background lets only the rounded card show; otherwise the
			// dialog's default background would fill in behind the corners.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		mContainer = new FrameLayout(context);
		GradientDrawable bk = new GradientDrawable();
		bk.setColor(0xFFFFFFFF);
		bk.setCornerRadius(mRadius);
		mContainer.setBackgroundDrawable(bk);
		setContentView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Puts the view into the card, replacing what was there.
	 */
	public void addContentView(View view)
	{
		// The card holds one child, so a second call drops the view added before.
		mContainer.removeAllViews();
		mContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/**
	 * Radii for GradientDrawable.setCornerRadii: top left, top right, bottom right, bottom left.
	 */
	private float[] radii(boolean bottomLeft, boolean bottomRight)
	{
		float l = bottomLeft ? mRadius : 0;
		float r = bottomRight ? mRadius : 0;
		// Each corner takes an x and a y radius. With mRadius 20 and only bottomLeft set, the
		// result is {0,0,0,0,0,0,20,20}.
		return new float[]{0, 0, 0, 0, r, r, l, l};
	}

	private Drawable shape(int color, boolean bottomLeft, boolean bottomRight)
	{
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadii(radii(bottomLeft, bottomRight));
		return d;
	}

	private Drawable pressed(int color, int pressedColor, boolean bottomLeft, boolean bottomRight)
	{
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, bottomLeft, bottomRight));
		// The empty state set matches every state. StateListDrawable takes the first match, so
		// this entry must come after the pressed one.
		d.addState(new int[]{}, shape(color, bottomLeft, bottomRight));
		return d;
	}

	/**
	 * A plain colour; with roundBottom both bottom corners follow the card.
	 */
	public Drawable getShapeDrawable(boolean roundBottom, int color)
	{
		return shape(color, roundBottom, roundBottom);
	}

	/**
	 * Colour with a pressed colour; with roundBottom both bottom corners are rounded (a button that
	 * fills the whole row).
	 */
	public Drawable getShapePressedDrawable(boolean roundBottom, int color, int pressedColor)
	{
		return pressed(color, pressedColor, roundBottom, roundBottom);
	}

	/**
	 * Colour with a pressed colour for the first (isLeft) or last button of a row, rounded at that
	 * bottom corner.
	 */
	public Drawable getPressedDrawable(boolean isLeft, int color, int pressedColor)
	{
		return pressed(color, pressedColor, isLeft, !isLeft);
	}

	/**
	 * Colour with a pressed colour and square corners, for a button in the middle of a row.
	 */
	public Drawable getPressedDrawable(int color, int pressedColor)
	{
		return pressed(color, pressedColor, false, false);
	}
}
