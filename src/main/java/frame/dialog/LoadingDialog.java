/*
 * Builds a loading dialog entirely in code: the constructor sets window behaviour before anything
 * is shown, and onCreate centres an indeterminate spinner on a transparent, lightly dimmed window.
 */
package frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small untitled dialog holding a spinning progress bar; it cannot be closed by touching outside.
 */
public class LoadingDialog extends Dialog
{
	public LoadingDialog(@NonNull Context context)
	{
		super(context);
		// requestWindowFeature only works before any content is set, so it runs here rather than
		// after setContentView in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(getContext());
		ProgressBar progressBar = new ProgressBar(getContext());
		progressBar.setIndeterminate(true);
		container.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(container);
		Window window = getWindow();
		if (window != null)
		{
			// Without a background only the spinner shows; a dim amount of 0.2 darkens the screen
			// behind by a fifth.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setDimAmount(0.2f);
		}
	}
}
