/*
 * Bridges a DialogInterface click to CameraPreviewActivity.showDeleteDialogCancel, forwarding the
 * dialog and the which value unchanged, so the activity decides what the click means.
 */
package com.elnenor.kidscamera.camera.activity;

import android.content.DialogInterface;

final class DeleteDialogCancelListener implements DialogInterface.OnClickListener
{
	private final CameraPreviewActivity activity;

	private DeleteDialogCancelListener(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static DialogInterface.OnClickListener createInstance(CameraPreviewActivity activity)
	{
		return new DeleteDialogCancelListener(activity);
	}

	public static DialogInterface.OnClickListener create(CameraPreviewActivity activity)
	{
		return new DeleteDialogCancelListener(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is the id the dialog framework reports, such as DialogInterface.BUTTON_NEGATIVE
		// for a negative button.
		activity.showDeleteDialogCancel(dialog, which);
	}
}
