/*
 * Returns true when external storage is mounted; otherwise shows an alert that finishes the given
 * activity once confirmed or cancelled, and returns false.
 */
package com.elnenor.kidscamera.splash.assist;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

public class SdCardAssist {
	public static boolean isValidSdcard(final Activity context) {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) { // 判断SD卡是否存在
			return true;
		} else {
			AlertDialog dlg = new AlertDialog.Builder(context).create();
			dlg.setTitle("提示");
			dlg.setMessage("未检测到SD卡,无法正常使用");
			dlg.setButton(dlg.BUTTON_POSITIVE, "确定", (dialog, which) -> context.finish());
			
			// Back-press cancellation also finishes the activity, so dismissing the alert never
			// leaves the screen running.
			dlg.setOnCancelListener(dialog -> context.finish());
			dlg.show();
		}
		// Reached right after show(), before the user responds to the alert.
		return false;
	}
}
