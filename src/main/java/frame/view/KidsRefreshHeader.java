/*
 * Pull-to-refresh header that the refresh layout drives through onStateChanged. Each state change
 * sets the spinner's visibility and a matching line of text, starting from the pull-down text set
 * at construction.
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The app's pull-to-refresh header: a spinner while refreshing and a line of text for each state.
 */
public class KidsRefreshHeader extends LinearLayout implements RefreshHeader
{
	private final TextView mTitle;
	private final ProgressBar mProgress;

	public KidsRefreshHeader(Context context)
	{
		super(context);
		LayoutInflater.from(context).inflate(R.layout.frame_refresh_header, this, true);
		mTitle = findViewById(R.id.frame_refresh_header_text);
		mProgress = findViewById(R.id.frame_refresh_header_progress);
		mTitle.setText(R.string.frame_refresh_pull_down);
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
		// Only the new state is used; the old state and the layout are ignored, so a state shows
		// the same text however it was reached.
		switch (newState)
		{
			case PullDownToRefresh:
				mProgress.setVisibility(GONE);
				mTitle.setText(R.string.frame_refresh_pull_down);
				break;
			case Refreshing:
				mProgress.setVisibility(VISIBLE);
				mTitle.setText(R.string.frame_refresh_refreshing);
				break;
			case RefreshFinish:
				mProgress.setVisibility(GONE);
				mTitle.setText(R.string.frame_refresh_finish);
				break;
			// Any other state hides the spinner and keeps the last text, e.g. the finish text
			// stays until the next pull-down.
			default:
				mProgress.setVisibility(GONE);
				break;
		}
	}
}
