package frame.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import frame.activity.BaseActivity;

/**
 * Base of the app's fragments: subclasses inflate their page in onBaseCreateView and hand it to
 * setBaseContentView. goToFragment opens a fragment on the back stack over this one, backFragment
 * goes back, and onBackPressed lets the shown fragment take the back key (see BaseActivity).
 */
public abstract class BaseFragment extends Fragment
{
	protected Context mContext;
	private View mContentView;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		mContext = context;
	}

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// Covers the case where onAttach has not set the context.
		if (mContext == null)
		{
			mContext = getActivity();
		}
		// Subclasses must call setBaseContentView here. Otherwise no view, or the one set earlier,
		// is returned.
		onBaseCreateView(inflater, container, savedInstanceState);
		return mContentView;
	}

	/**
	 * Takes the place of onCreateView: inflates the page and passes it to setBaseContentView.
	 */
	protected abstract void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

	public void setBaseContentView(View view)
	{
		mContentView = view;
	}

	/**
	 * Called by BaseActivity when the back key is pressed while this fragment is shown.
	 *
	 * @return true when the press was handled here
	 */
	public boolean onBackPressed()
	{
		return false;
	}

	/**
	 * Adds the fragment to the container over this one, hides this one and puts the step on the
	 * back stack under the tag; this fragment is the new one's target with the request code.
	 */
	public void goToFragment(@IdRes int containerId, Fragment fragment, int requestCode, String tag)
	{
		FragmentManager manager = getFragmentManager();
		if (manager == null)
		{
			return;
		}
		// The new fragment can reach this one through getTargetFragment and send results with
		// requestCode.
		fragment.setTargetFragment(this, requestCode);
		// This fragment is hidden rather than replaced, so its view and state survive until back.
		// Committing after state is saved may lose the step.
		manager.beginTransaction()
				.hide(this)
				.add(containerId, fragment, tag)
				.addToBackStack(tag)
				.commitAllowingStateLoss();
	}

	/**
	 * Adds the fragment to the container without a back stack step; this fragment stays shown.
	 */
	public void goToFragmentNoStack(@IdRes int containerId, Fragment fragment, int requestCode, String tag)
	{
		FragmentManager manager = getFragmentManager();
		if (manager == null)
		{
			return;
		}
		// With no back stack step, the back key does not remove this fragment; the caller has to
		// remove it.
		fragment.setTargetFragment(this, requestCode);
		manager.beginTransaction()
				.add(containerId, fragment, tag)
				.commitAllowingStateLoss();
	}

	/**
	 * Goes back one step of the back stack (the fragment shown before this one comes back).
	 */
	public void backFragment()
	{
		FragmentManager manager = getFragmentManager();
		if (manager != null)
		{
			// Pops asynchronously; does nothing when the back stack is empty.
			manager.popBackStack();
		}
	}

	public void goToActivity(Class<?> cls, Bundle bundle)
	{
		Activity activity = getActivity();
		// Does nothing when the host is not a BaseActivity.
		if (activity instanceof BaseActivity)
		{
			((BaseActivity) activity).goToActivity(cls, bundle);
		}
	}

	public void showLoading()
	{
		Activity activity = getActivity();
		if (activity instanceof BaseActivity)
		{
			((BaseActivity) activity).showLoading();
		}
	}

	public void dismissLoading()
	{
		Activity activity = getActivity();
		if (activity instanceof BaseActivity)
		{
			((BaseActivity) activity).dismissLoading();
		}
	}
}
