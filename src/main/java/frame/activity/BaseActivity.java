package frame.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.kidscamera.R;

import java.util.ArrayList;
import java.util.List;

import frame.dialog.LoadingDialog;
import frame.fragment.BaseFragment;
import frame.insert.TokenInsertManager;

/**
 * Base of the app's screens: subclasses build their page in onBaseCreate, start each other with
 * goToActivity (the arguments travel under the "base_data" extra), leave with exitFinish, ask for
 * permissions with checkPermission and show a shared loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity
{
	/**
	 * Extra key of the Bundle that goToActivity hands to the next screen.
	 */
	public static final String BASE_DATA = "base_data";

	private static final int PERMISSION_REQUEST_CODE = 0x1001;

	private LoadingDialog mLoadingDialog;
	private OnPermissionResultListener mPermissionListener;

	/**
	 * Final, so subclasses cannot override onCreate. Their setup goes in onBaseCreate, which runs
	 * after the super call.
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		onBaseCreate(savedInstanceState);
	}

	/**
	 * Takes the place of onCreate: sets up the page.
	 */
	protected abstract void onBaseCreate(Bundle savedInstanceState);

	public void setBaseContentView(@LayoutRes int layoutId)
	{
		setContentView(layoutId);
	}

	public void setBaseContentView(View view)
	{
		setContentView(view);
	}

	/**
	 * Starts the given screen with the bundle under "base_data" (when given) and the forward
	 * slide animation.
	 */
	public void goToActivity(Class<?> cls, Bundle bundle)
	{
		goToActivity(cls, bundle, false);
	}

	public void goToActivity(Class<?> cls, boolean isFinish)
	{
		goToActivity(cls, null, isFinish);
	}

	/**
	 * @param isFinish also close this screen once the next one is started
	 */
	public void goToActivity(Class<?> cls, Bundle bundle, boolean isFinish)
	{
		Intent intent = new Intent(this, cls);
		if (bundle != null)
		{
			// The bundle is nested under BASE_DATA, so the next screen reads it with
			// getBundleExtra(BASE_DATA), not from its top-level extras.
			intent.putExtra(BASE_DATA, bundle);
		}
		startActivity(intent);
		// overridePendingTransition takes effect only when called right after startActivity or
		// finish.
		overridePendingTransitionEnter();
		if (isFinish)
		{
			finish();
		}
	}

	/**
	 * Forward slide: the new screen comes in from the right.
	 */
	public void overridePendingTransitionEnter()
	{
		overridePendingTransition(R.anim.anim_in_right, R.anim.anim_out_left);
	}

	/**
	 * Backward slide: the screen leaves to the right.
	 */
	public void overridePendingTransitionExit()
	{
		overridePendingTransition(R.anim.anim_in_left, R.anim.anim_out_right);
	}

	/**
	 * Closes this screen with the backward slide.
	 */
	public void exitFinish()
	{
		finish();
		// The transition comes after finish for the same reason.
		overridePendingTransitionExit();
	}

	/**
	 * Calls the listener at once when every permission is held; otherwise asks for the missing
	 * ones and calls it from onRequestPermissionsResult with whether all of them were granted.
	 */
	public void checkPermission(String[] permissions, OnPermissionResultListener listener)
	{
		List<String> missing = new ArrayList<>();
		// Below Android M, permissions are granted at install time, so nothing counts as missing
		// and the listener gets true at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			for (String permission : permissions)
			{
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
				{
					missing.add(permission);
				}
			}
		}
		if (missing.isEmpty())
		{
			if (listener != null)
			{
				listener.permissionResult(true);
			}
			return;
		}
		// Only one listener waits for an answer. A second request before the answer replaces the
		// first listener, which is then never called.
		mPermissionListener = listener;
		ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != PERMISSION_REQUEST_CODE)
		{
			return;
		}
		// An empty result, as from an interrupted request, counts as denied.
		boolean granted = grantResults.length > 0;
		for (int result : grantResults)
		{
			if (result != PackageManager.PERMISSION_GRANTED)
			{
				granted = false;
				break;
			}
		}
		OnPermissionResultListener listener = mPermissionListener;
		// Cleared before the call, so a listener that asks again can register a fresh one.
		mPermissionListener = null;
		if (listener != null)
		{
			listener.permissionResult(granted);
		}
	}

	/**
	 * Shows the shared loading dialog (made on first use).
	 */
	public void showLoading()
	{
		// No dialog is shown on a screen that is already closing.
		if (isFinishing())
		{
			return;
		}
		if (mLoadingDialog == null)
		{
			mLoadingDialog = new LoadingDialog(this);
		}
		if (!mLoadingDialog.isShowing())
		{
			mLoadingDialog.show();
		}
	}

	public void dismissLoading()
	{
		if (mLoadingDialog != null && mLoadingDialog.isShowing())
		{
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * Hides the navigation bar (immersive sticky), keeping the layout full screen.
	 */
	public void setHideVirtualKey(Window window)
	{
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_FULLSCREEN;
		// Immersive sticky exists only from KitKat on. Older versions get just the hide flags,
		// which the next touch clears.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}
		window.getDecorView().setSystemUiVisibility(uiOptions);
	}

	/**
	 * The shown BaseFragment gets the back key first; when none takes it the screen goes back as
	 * usual.
	 */
	@Override
	public void onBackPressed()
	{
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		// Fragments are walked from the last added, so the topmost visible BaseFragment is asked
		// before those beneath it.
		for (int i = fragments.size() - 1; i >= 0; i--)
		{
			Fragment fragment = fragments.get(i);
			if (fragment instanceof BaseFragment && fragment.isVisible() && ((BaseFragment) fragment).onBackPressed())
			{
				return;
			}
		}
		super.onBackPressed();
	}

	/**
	 * The resumed screen is the one TokenInsertManager offers for the forced-logout dialog.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		TokenInsertManager.getInstance().onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		TokenInsertManager.getInstance().onPause();
	}

	@Override
	protected void onDestroy()
	{
		// The dialog is dismissed before super.onDestroy, so its window does not outlive the
		// activity's.
		dismissLoading();
		super.onDestroy();
	}
}
