/*
 * Shows a dialog that cannot be cancelled; its positive button opens the store details page for
 * the package name in MPN, and both buttons end the process. MPN must be set before this runs,
 * otherwise the URI ends in "null".
 */
package cn.garmevio.dlg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.garmevio.pocolibs.R;

public class DlgFactory
{
	public static String MPN = null;
	
	/**
	 * @param context
	 * Activity
	 */
	public static void CreateDlg1(final Context context)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.d);
		builder.setMessage(R.string.b);
		// With cancelling off, back and outside touches do nothing, so the user must choose one of
		// the two buttons.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.c, new DialogInterface.OnClickListener() {
			public final void onClick(DialogInterface dlg, int which)
			{
				dlg.dismiss();
				try{
					StringBuilder uri = new StringBuilder().append("market://details?id=").append(MPN);
					Uri obj = Uri.parse(uri.toString());
					Intent intent = new Intent(Intent.ACTION_VIEW, obj);
					// NEW_TASK lets startActivity succeed when context is not an Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}catch (Throwable e){e.printStackTrace();}
				// Exit runs even if opening the store failed, because the catch swallows the
				// error.
				System.exit(0);
			}
		});
		builder.setNegativeButton(R.string.a, new DialogInterface.OnClickListener() {
			public final void onClick(DialogInterface dlg, int which)
			{
				dlg.dismiss();
				System.exit(0);
			}
		});
		AlertDialog obj = builder.create();
		obj.show();
	}
}
