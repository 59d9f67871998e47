package com.elnenor.frame.activity;

/**
 * Called once a permission request is answered.
 */
public interface OnPermissionResultListener
{
	/**
	 * 权限回调
	 * @param granted 是否授予
     */
	void permissionResult(boolean granted);
}
