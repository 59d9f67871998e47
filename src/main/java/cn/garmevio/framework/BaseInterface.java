/*
 * Lifecycle callbacks an activity passes on to a hosted page, plus key, activity-result and
 * permission-result hooks. BasePage's and IPage's versions of the boolean hooks return true only
 * when they handle the event.
 */
package cn.garmevio.framework;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

public interface BaseInterface
{
	void onCreate(Bundle savedInstanceState);
	void onStart();
	void onRestoreInstanceState(Bundle savedInstanceState);
	void onRestart();
	void onResume();
	boolean onActivityKeyDown(int keyCode, KeyEvent event);
	boolean onActivityKeyUp(int keyCode, KeyEvent event);
	boolean onActivityResult_2(int requestCode, int resultCode, Intent data);
	void onSaveInstanceState(Bundle outState);
	void onPause();
	void onStop();
	void onDestroy();
	boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
