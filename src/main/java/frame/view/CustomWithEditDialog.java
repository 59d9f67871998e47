/*
 * Builds and shows a message dialog from a fixed layout, with an optional bold message, an
 * optional view that replaces the button area, and an optional negative button. Builder collects
 * settings through chained setters. build() inflates the layout, fills in only the parts that were
 * set, and hides the cancel button when no text was given. The window gets a pop-up animation at
 * construction and a fixed width from a dimension resource on each show.
 */
package frame.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;

public class CustomWithEditDialog extends Dialog
{
	private Context mContext;

	public CustomWithEditDialog(@NonNull Context context)
	{
		super(context);
	}

	public CustomWithEditDialog(@NonNull Context context, int themeResId)
	{
		super(context, themeResId);
		// Only this constructor stores the context, which show() later needs to read the width
		// dimension.
		this.mContext = context;

		Window window = getWindow();
		if (window != null)
		{
			//dialog弹出动画
			window.setWindowAnimations(R.style.dialog_Anim_Style);
		}

	}

	protected CustomWithEditDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
	}

	@Override
	public void show()
	{
		// Window sizing runs after super.show(), once the dialog window is up; the width comes
		// from the x590 dimension and the height follows the content.
		super.show();
		Window window = getWindow();
		if (window != null)
		{
			//获取dialog布局的params属性
			WindowManager.LayoutParams attributes = window.getAttributes();
			mContext.getResources().getDisplayMetrics();
			attributes.width = (int) mContext.getResources().getDimension(R.dimen.x590);
			attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(attributes);
		}
	}

	public static class Builder
	{
		private Context mContext;
		private String message;
		private boolean bold;
		private String negativeText;
		private DialogInterface.OnClickListener negativeOnclickListener;
		private View contentView;
		private boolean isCancelOutSide=true;    //是否允许外部取消dialog

		public Builder(Context context)
		{
			this.mContext = context;
		}

		public Builder setCancelListener( String negativeText, DialogInterface.OnClickListener negativeOnclickListener)
		{
			this.negativeText = negativeText;
			this.negativeOnclickListener = negativeOnclickListener;
			return this;
		}


		public Builder setMessage(String message)
		{
			this.message = message;
			return this;
		}

		public Builder setMessageType(boolean bold)
		{
			this.bold = bold;
			return this;
		}

		public Builder setContentView(View view)
		{
			this.contentView = view;
			return this;
		}

		public Builder isCancelOutSide(boolean isCancelOutSide)
		{
			this.isCancelOutSide = isCancelOutSide;
			return this;
		}


		public CustomWithEditDialog build()
		{
			final LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Uses the two-argument constructor so the dialog has a stored context for show() and
			// gets the pop-up animation.
			final CustomWithEditDialog mCustomDialog = new CustomWithEditDialog(mContext, R.style.KidsCustomDialog);
			if (!isCancelOutSide)
			{
				mCustomDialog.setCanceledOnTouchOutside(false);
			}
			else
			{
				mCustomDialog.setCanceledOnTouchOutside(true);
			}
			assert mInflater != null;
			View view = mInflater.inflate(R.layout.kids_custom_dialog_with_edit, null);
			mCustomDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// An empty or null message leaves the layout's message text as it is.
			if (!TextUtils.isEmpty(message))
			{
				TextView messageView = view.findViewById(R.id.tv_message_edit);
				messageView.setText(message);
				if(bold){
					messageView.getPaint().setFakeBoldText(true);
				}
			}
			if (contentView != null)
			{
				LinearLayout mContentLayout = view.findViewById(R.id.dialog_btn_container_edit);
				mContentLayout.removeAllViews();
				// The cast below holds only after addView, because LinearLayout gives an added
				// child LinearLayout.LayoutParams; the child is then stretched to the container's
				// height.
				mContentLayout.addView(contentView);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
				layoutParams.weight = -1;
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				contentView.setLayoutParams(layoutParams);
			}
			// Without negative text the cancel button is hidden; with text but no listener it is
			// shown with no click action set here.
			if (!TextUtils.isEmpty(negativeText))
			{
				AlphaTextView btn_cancle = view.findViewById(R.id.btn_cancle_edit);
				btn_cancle.setText(negativeText);
				if (negativeOnclickListener != null)
				{
					btn_cancle.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// The listener receives this dialog and BUTTON_NEGATIVE, as a standard
							// dialog button would report; nothing here dismisses the dialog, so
							// the listener must do that itself.
							negativeOnclickListener.onClick(mCustomDialog, DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			}
			else
			{
				View btn_cancle = view.findViewById(R.id.btn_cancle_edit);
				btn_cancle.setVisibility(View.GONE);
			}
			mCustomDialog.setContentView(view);
			return mCustomDialog;
		}
	}
}
