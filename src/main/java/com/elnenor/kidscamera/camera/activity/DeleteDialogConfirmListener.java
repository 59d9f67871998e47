/*
 * Bridges a dialog click to CameraPreviewActivity.showDeleteDialogConfirm and adds a boolean fixed
 * at creation, so one handler can be told which of two cases applies.
 */
package com.elnenor.kidscamera.camera.activity;

import android.content.DialogInterface;

final class DeleteDialogConfirmListener implements DialogInterface.OnClickListener
{
	private final CameraPreviewActivity activity;
	/**
	 * Set once and never changed, so every click on this listener reports the same value; a
	 * different value needs a new listener.
	 */
	private final boolean flag;

	private DeleteDialogConfirmListener(CameraPreviewActivity activity, boolean flag)
	{
		this.activity = activity;
		this.flag = flag;
	}

	private static DialogInterface.OnClickListener createInstance(CameraPreviewActivity activity, boolean flag)
	{
		return new DeleteDialogConfirmListener(activity, flag);
	}

	public static DialogInterface.OnClickListener create(CameraPreviewActivity activity, boolean flag)
	{
		return new DeleteDialogConfirmListener(activity, flag);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The flag comes first, ahead of the dialog and which, unlike the framework's own argument
		// order.
		activity.showDeleteDialogConfirm(flag, dialog, which);
	}
}
