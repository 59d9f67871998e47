/*
 * Footer for the refresh layout's load-more gesture. The refresh layout drives it through two
 * calls: onStateChanged swaps the text and spinner for each state, and setLoadmoreFinished sets or
 * clears the no-more-data mode.
 */
package frame.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The app's load-more footer: a spinner while loading, and "no more" once the list has ended.
 */
public class KidsLoadMoreFooter extends LinearLayout implements RefreshFooter
{
	private final TextView mTitle;
	private final ProgressBar mProgress;
	private boolean mNoMoreData;

	public KidsLoadMoreFooter(Context context)
	{
		super(context);
		// Inflated with this view as the attached parent, so the views found below are its
		// children.
		LayoutInflater.from(context).inflate(R.layout.frame_load_more_footer, this, true);
		mTitle = findViewById(R.id.frame_load_more_text);
		mProgress = findViewById(R.id.frame_load_more_progress);
		mTitle.setText(R.string.frame_load_more_pull_up);
	}

	@NonNull
	@Override
	public View getView()
	{
		return this;
	}

	@Override
	public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState)
	{
		// Once no-more-data is set, state changes leave the "no more" text in place until
		// setLoadmoreFinished(false) clears it.
		if (mNoMoreData)
		{
			return;
		}
		switch (newState)
		{
			case PullToUpLoad:
				mProgress.setVisibility(GONE);
				mTitle.setText(R.string.frame_load_more_pull_up);
				break;
			case Loading:
				mProgress.setVisibility(VISIBLE);
				mTitle.setText(R.string.frame_load_more_loading);
				break;
			case LoadFinish:
				mProgress.setVisibility(GONE);
				mTitle.setText(R.string.frame_load_more_pull_up);
				break;
			// Other states only hide the spinner and keep the current text.
			default:
				mProgress.setVisibility(GONE);
				break;
		}
	}

	@Override
	public boolean setLoadmoreFinished(boolean finished)
	{
		mNoMoreData = finished;
		mProgress.setVisibility(GONE);
		// Finishing shows the "no more" text, and clearing returns to the pull-up text. The
		// spinner is hidden in both cases.
		mTitle.setText(finished ? R.string.frame_load_more_no_more : R.string.frame_load_more_pull_up);
		return true;
	}
}
