/*
 * Turns a view click into a DialogInterface callback: the view's tag, set by
 * AlertDialogV2.addButton to the button index, becomes the which argument, and the dialog is
 * dismissed after every click, whether or not a listener is set.
 */
package cn.garmevio.widget;

import android.content.DialogInterface;
import android.view.View;

class ButtonClickListener implements View.OnClickListener
{
	private AlertDialogV2 dialog;
	private DialogInterface.OnClickListener listener;

	ButtonClickListener(AlertDialogV2 dialog, DialogInterface.OnClickListener listener)
	{
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		if (this.listener != null)
		{
			listener.onClick(dialog.self, Integer.parseInt(v.getTag().toString()));
		}

		dialog.self.dismiss();
	}
}
