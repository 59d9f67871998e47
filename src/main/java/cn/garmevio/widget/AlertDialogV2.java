/*
 * Builds a dialog body in code: a vertical root with a title row, a centred message area of a
 * given width and minimum height, and a row of buttons that share the width equally. The
 * constructor puts in a default "提示" title and one "确定" button. The first addButton call relabels
 * that default button instead of adding another, and later calls append buttons and restyle the
 * previous last one's background by its position. Setters return self so calls can be chained.
 * Each button's click goes through ButtonClickListener, which reports the button's tag as its
 * index and then dismisses the dialog.
 */
package cn.garmevio.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garmevio.tianutils.ShareData;

@SuppressWarnings("unused")
public class AlertDialogV2 extends AlertDialogV1
{
	private static String TAG = AlertDialogV2.class.getName();
	/**
	 * This is the instance returned by the chained setters; ButtonClickListener passes it to
	 * listeners and dismisses through it.
	 */
	AlertDialogV2 self = this;

	private int pressedColor = 0xF4F4F4F4;
	private TextView titleTextView;

	private int contentMinHeight = 0;

	private int contentWidth = 0;
	/**
	 * Stays false until the first addButton call takes over the default button; after that, every
	 * call appends a new button.
	 */
	private boolean firstButtonSet;
	private LinearLayout rootLayout;
	public LinearLayout titleLayout;
	public LinearLayout contentLayout;
	public TextView content;
	public LinearLayout btnLayout;

	/**
	 * These are shared scratch layout params, and each addView is given a newly built instance.
	 */
	private LinearLayout.LayoutParams lp;

	public AlertDialogV2(Context context)
	{
		// The defaults are 80% of screen width and 5% of screen height; on a 720x1280 screen that
		// is 576 wide with a 64 minimum height.
		this(context, (int)(ShareData.getScreenW() * 0.8f), (int)(ShareData.getScreenH() * 0.05f));
	}

	/**
	 * @param context          上下文
	 * @param contentWidth     内容布局的宽度
	 * @param contentMinHeight 内容布局的高度
	 */
	public AlertDialogV2(Context context, int contentWidth, int contentMinHeight)
	{
		super(context);

		mContext = context;

		this.contentWidth = contentWidth;

		this.contentMinHeight = contentMinHeight;

		this.rootLayout = new LinearLayout(mContext);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		this.addContentView(rootLayout);

		// This side padding is shared by the title row and the content area.
		final int l = ShareData.getRealPixel_720P(15);

		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleLayout = new LinearLayout(mContext);
		titleLayout.setPadding(l, ShareData.getRealPixel_720P(20), l, 0);
		rootLayout.addView(titleLayout, lp);

		// This must come after titleLayout exists, because setTitleView places the title inside
		// it.
		addTitle("提示");

		lp = new LinearLayout.LayoutParams(this.contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout = new LinearLayout(mContext);
		contentLayout.setMinimumHeight(this.contentMinHeight);
		contentLayout.setPadding(l, 0, l, ShareData.getRealPixel_720P(20));
		contentLayout.setGravity(Gravity.CENTER);
		rootLayout.addView(contentLayout, lp);

		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		content = new TextView(mContext);
		content.setTextSize(18);
		content.setMinLines(1);
		contentLayout.addView(this.content, lp);


		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ShareData.getRealPixel_720P(100));
		btnLayout = new LinearLayout(mContext);
		// The 1-pixel top padding leaves a strip of btnLayout's translucent background showing
		// above the buttons, like a divider line.
		btnLayout.setPadding(0, 1, 0, 0);
		btnLayout.setBackgroundDrawable(getShapeDrawable(true, 0x1E000000));
		rootLayout.addView(btnLayout, lp);

		// This default button gets tag 0 and the single-button background.
		this.addButton("确定", null);
	}

	/**
	 * 添加按钮
	 *
	 * @param text
	 * @param listener
	 * @return
	 */
	public AlertDialogV2 addButton(String text, DialogInterface.OnClickListener listener)
	{
		ButtonClickListener onClick = new ButtonClickListener(AlertDialogV2.this, listener);
		int childCount = btnLayout.getChildCount();
		// The default button makes childCount 1 here, so the first caller's text and listener
		// replace it rather than adding a second "确定".
		if (!firstButtonSet && childCount == 1)
		{
			firstButtonSet = true;
			TextView textView = (TextView)btnLayout.getChildAt(0);
			textView.setText(text);
			textView.setOnClickListener(onClick);
		}
		else
		{
			TextView btn = new TextView(mContext);
			// The tag is the button's index, which ButtonClickListener passes as the which
			// argument; the third button gets 2.
			btn.setTag(childCount);
			btn.setGravity(Gravity.CENTER);
			btn.setTextSize(20);
			btn.setTextColor(0xFF00A7FF);
			btn.setText(text);
			btn.setOnClickListener(onClick);
			// A weight of 1 on each button splits the row equally.
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			if (childCount <= 0)
			{
				btn.setBackgroundDrawable(getShapePressedDrawable(true, 0xFFFFFFFF, pressedColor));
			}
			else
			{
				View old = btnLayout.getChildAt(childCount - 1);
				// The previous button was the only one and now becomes the left end; otherwise it
				// becomes a middle button.
				if (childCount == 1)
				{
					old.setBackgroundDrawable(getPressedDrawable(true, 0xFFFFFFFF, pressedColor));
				}
				else
				{
					old.setBackgroundDrawable(getPressedDrawable(0xFFFFFFFF, pressedColor));
				}
				// A 1-pixel gap shows btnLayout's background as a divider between buttons.
				lp.leftMargin = 1;
				btn.setBackgroundDrawable(getPressedDrawable(false, 0xFFFFFFFF, pressedColor));
			}

			btnLayout.addView(btn, lp);
		}
		return self;
	}

	/**
	 * 设置标题默认样式
	 *
	 * @param text
	 */
	public void addTitle(String text)
	{
		titleTextView = new TextView(mContext);
		titleTextView.setGravity(Gravity.CENTER);
		titleTextView.setTextSize(20);
		titleTextView.setSingleLine(true);
		titleTextView.setEllipsize(TextUtils.TruncateAt.END);
		titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		titleTextView.setText(text);
		titleTextView.setMinHeight(ShareData.getRealPixel_720P(100));
		setTitleView(titleTextView);
	}

	/**
	 * 设置内容
	 * @param msg
	 */
	public AlertDialogV2 setMessage(String msg)
	{
		if (content != null)
		{
			content.setText(msg);
		}
		return self;
	}

	/**
	 * 设置文本对齐方式
	 * @param gravity
	 */
	public AlertDialogV2 setMessageGravity(int gravity)
	{
		if (content != null)
		{
			content.setGravity(gravity);
		}
		return self;
	}

	/**
	 * 设置中间内容布局
	 * @param view
	 */
	public void setMiddleContentView(View view)
	{
		if (rootLayout != null)
		{
			// This also removes the title, message and button rows; the fields still point at
			// those detached views, so later setTitle, setMessage or addButton calls are not
			// shown.
			rootLayout.removeAllViewsInLayout();
			rootLayout.addView(view);
		}
	}

	/**
	 * 设置标题默认样式的文本
	 * @param title
	 */
	public AlertDialogV2 setTitle(String title)
	{
		// This only edits the view made by addTitle, so after setTitleView is given another view
		// the change is not visible.
		if(titleTextView != null)
		{
			titleTextView.setText(title);
		}
		return self;
	}

	/**
	 * 设置标题布局,只能用在默认的布局中,不能用于整个布局被替换的情况
	 * @param view
	 */
	public void setTitleView(View view)
	{
		if (titleLayout != null)
		{
			titleLayout.removeAllViewsInLayout();
			// Passing null just leaves the title row empty.
			if (view != null)
			{
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				lp.gravity = Gravity.CENTER;
				titleLayout.addView(view, lp);
			}
		}
	}

}
