/*
 * Lets the user pick a segment of a video, up to 30 seconds long, and trims it. The video loops in
 * a VideoView while a worker thread fills a strip of thumbnails, one every five seconds. The
 * borders of the ThumbnailView plus the strip's scroll offset rvX are turned into whole-second
 * cutStart and cutEnd by getCutTime. A ValueAnimator sweeps positionIcon across the chosen span,
 * and on every repeat it seeks playback back to cutStart. Finishing runs the native trim on a new
 * thread, then opens VideoEditActivity with the saved file.
 */
package com.elnenor.kidscamera.videoedit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garmevio.video.NativeUtils;

import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.utils.AppToast;
import com.dyhdyh.compat.mmrc.MediaMetadataRetrieverCompat;

import frame.activity.BaseActivity;
import frame.utils.Mp4Util;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class VideoCutActivity extends BaseActivity
{
	@BindView(R.id.tbv_tbv_video_edit_cut)
	ThumbnailView mCutRectView;

	@BindView(R.id.rv_showframe_video_edit_cut)
	RecyclerView mRvFrame;

	@BindView(R.id.vv_video_cut)
	VideoView mVideoView;

	@BindView(R.id.iv_back_video_edit_cut)
	AlphaImageView mIv_back_videoEditCut;

	@BindView(R.id.tv_finish_video_edit_cut)
	AlphaTextView mTv_finish_videEditCut;

	@BindView(R.id.tv_left_time)
	TextView mTv_left_time;

	@BindView(R.id.tv_right_time)
	TextView mTv_right_time;

	@BindView(R.id.positionIcon)
	ImageView positionIcon;

	@BindView(R.id.rl_video_cut)
	RelativeLayout mRlVideoCut;

	private Bitmap frameBitmap;

	private VideoFrameAdapter videoFrameAdapter;
	private ArrayList<Bitmap> frameList = new ArrayList<>();
	private int frameCount;
	private String mVideoPath;

	/**
	 * MAXTIME is the number of seconds that the x456-pixel strip width stands for; it also caps
	 * the marker's sweep at 30000 ms. INTERVAL is the number of seconds between thumbnails.
	 */
	private static final int MAXTIME = 30;
	private static final int INTERVAL = 5;

	/**
	 * Running sum of the RecyclerView's horizontal dx, added to the border positions so the times
	 * count from the strip's start rather than the visible edge.
	 */
	private int rvX = 0;
	/**
	 * Height-to-width ratio of the video, used by initVideoLayout as height = width * mVideoRatio.
	 */
	private float mVideoRatio;
	private float mScreenRatio;
	private float moveLength = 0;
	private ValueAnimator animator;
	/**
	 * Whole seconds, written only by getCutTime and read by the seek calls and by cutVideo.
	 */
	private int cutStart = 0;
	private int cutEnd = 0;
	private String savePath;
	private int screenWidth;
	private int screenHeight;
	private MediaMetadataRetrieverCompat mmr;
	private String oritation;
	/**
	 * Thumbnail worker started in initData; onPause interrupts it only when the activity is
	 * finishing.
	 */
	private Thread thread;

	@Override
	protected void onBaseCreate(Bundle savedInstanceState)
	{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.edit_activity_videocut);
		ButterKnife.bind(this);
		screenWidth = ScreenUtils.getScreenWidth(this);
		screenHeight = ScreenUtils.getScreenTotalHeight(this);
		// Height over width, compared with 16:9 to choose the layout height and the top margins.
		mScreenRatio = screenHeight * 1.0f / screenWidth;
		mVideoPath = getIntent().getStringExtra("videoPath");
		mVideoView.setVideoPath(mVideoPath);
		mVideoView.start();
		initData();
		initListener();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// cutVideo disables this button, so returning here makes another trim possible.
		if (!mTv_finish_videEditCut.isEnabled())
		{
			mTv_finish_videEditCut.setEnabled(true);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
		{
			setHideVirtualKey(getWindow());
		}

	}

	private void initData()
	{
		mCutRectView.setMinInterval((int) getDimension(R.dimen.x140));
		mmr = new MediaMetadataRetrieverCompat();
		try
		{
			mmr.setMediaDataSource(mVideoPath);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		// duration is in milliseconds; duration / 1000 truncates to whole seconds before the
		// division. Example: 23500 ms gives 23 s, 23 / 5 = 4.6, so 5 frames, and ratio (23 % 5) /
		// 5 = 0.6 is handed to the adapter.
		int duration = Integer.parseInt(durationStr);
		frameCount = (int) Math.ceil(duration / 1000 * 1.0f / INTERVAL);
		float ratio = (duration / 1000 % INTERVAL) * 1.0f / INTERVAL;
		// When the length divides evenly (25 s gives 5 frames with remainder 0), the last frame
		// counts as a full one. A video under one second gives frameCount 0.
		if (ratio == 0)
		{
			ratio = 1.0f;
		}
		oritation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
		mVideoRatio = Mp4Util.getVideoRatio(mVideoPath);
		initVideoLayout();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRvFrame.setLayoutManager(layoutManager);
		videoFrameAdapter = new VideoFrameAdapter(this, frameList, frameCount, ratio);
		mRvFrame.setAdapter(videoFrameAdapter);
		// Starts the marker with the default bounds before any border has moved; anim caps the
		// duration at 30 s.
		anim(0, 0, duration);
		// Frame extraction runs off the UI thread, and each frame posts an adapter update.
		thread = new Thread(() ->
		{
			getFrameList();
		});
		thread.start();
	}

	/**
	 * Takes the screen height minus x336, also minus the status bar on screens of 16:9 or less. If
	 * a video of that height would be wider than the screen, the width is pinned to screenWidth;
	 * otherwise it is centred. Example: 1000 px available, ratio 16/9 and a 720-px screen give
	 * width 562, height 999.
	 */
	private void initVideoLayout()
	{
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlVideoCut.getLayoutParams();
		if (mScreenRatio > 16f / 9f)
		{
			layoutParams.height = (int) (ScreenUtils.getScreenTotalHeight(this) - getResources().getDimension(R.dimen.x336));
		}
		else
		{
			layoutParams.height = (int) (ScreenUtils.getScreenTotalHeight(this) - getResources().getDimension(R.dimen.x336) - ScreenUtils.getStatusHeight(this));
		}
		if ((layoutParams.height / mVideoRatio) > screenWidth)
		{
			layoutParams.width = screenWidth;
			layoutParams.height = (int) (layoutParams.width * mVideoRatio);
			if (mVideoRatio == 1.0f)
			{
				layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x120), 0, 0);
			}
			else if (mVideoRatio == 4f / 3f)
			{
				if (mScreenRatio > 16f / 9f)
				{
					layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x120), 0, 0);
				}
			}
			else if (mVideoRatio < 1.0f)
			{
				layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x200), 0, 0);
			}
		}
		else
		{
			layoutParams.width = (int) (layoutParams.height / mVideoRatio);
			// Recomputing the height from the truncated width keeps the box at the video's ratio
			// after the int casts.
			layoutParams.height = (int) (layoutParams.width * mVideoRatio);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			if (mScreenRatio > 16f / 9f)
			{
				layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x120), 0, 0);
			}
		}

		mRlVideoCut.setLayoutParams(layoutParams);
	}

	/**
	 * left and right are the ThumbnailView intervals; both zero means the first, full-strip sweep.
	 * time is in ms. A new animator is built on every call, which is why OnScrollBorder cancels
	 * the running one first.
	 */
	private void anim(int left, int right, int time)

	{
		int moveTime;
		if (time <= MAXTIME * 1000)
		{
			moveTime = time;
		}
		else
		{
			moveTime = MAXTIME * 1000;
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) positionIcon.getLayoutParams();
		float start;
		float end;
		if (left == 0 && right == 0)
		{
			start = getResources().getDimension(R.dimen.x132);
			// Right end of the strip, measured from the screen width.
			end = screenWidth - (moveLength + getDimension(R.dimen.x138));// 宽度 -spaceLayout右边距 - poistionIcon的宽度
		}
		else
		{
			start = (int) getResources().getDimension(R.dimen.x100) + left + (int) getResources().getDimension(R.dimen.x32);
			end = (int) getResources().getDimension(R.dimen.x100) + right - (int) (getResources().getDimension(R.dimen.x6));// 拖动条的右边距
		}
		animator = ValueAnimator.ofFloat(start, end).setDuration(moveTime);
		// Each repeat fires onAnimationRepeat below, which keeps the marker and the playback
		// starting together.
		animator.setRepeatCount(ValueAnimator.INFINITE);// 无限重复
		animator.setInterpolator(new LinearInterpolator());// 设置Interpolator
		animator.addUpdateListener((animation) -> {
			float value = (float) animation.getAnimatedValue();
			params.leftMargin = (int) value;
			positionIcon.setLayoutParams(params);
		});
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationRepeat(Animator animation)
			{
				super.onAnimationRepeat(animation);
				mVideoView.pause();
				// cutStart is in seconds and seekTo takes milliseconds.
				mVideoView.seekTo(cutStart * 1000);
				mVideoView.start();
			}
		});

		animator.start();
	}

	/**
	 * Reuses the animator from anim, so anim must have run first; initData guarantees this. The
	 * right end here subtracts x38 where anim subtracts x6.
	 */
	private void setAnim(float left, float right, int time)
	{
		animator.setDuration(time);
		float start = (int) getResources().getDimension(R.dimen.x100) + left + (int) getResources().getDimension(R.dimen.x32);
		float end = (int) getResources().getDimension(R.dimen.x100) + right - (int) (getResources().getDimension(R.dimen.x38));
		animator.setFloatValues(start, end);
		animator.start();
	}

	private void initListener()
	{
		mVideoView.setOnPreparedListener((player) ->
		{
			player.start();
			// Looping keeps the video playing between the marker's repeats.
			player.setLooping(true);
		});
		mCutRectView.setOnScrollBorderListener(new ThumbnailView.OnScrollBorderListener()
		{
			@Override
			public void OnScrollBorder(float start, float end)
			{

				// Pauses, stops the old sweep, recomputes the times, restarts the marker over the
				// new span and moves the labels under the borders.
				mVideoView.pause();
				if (animator != null)
				{
					if (animator.isRunning())
					{
						animator.cancel();
					}
				}
				getCutTime();
				mTv_left_time.setText(cutStart + "s");
				mTv_right_time.setText(cutEnd + "s");
				anim((int) mCutRectView.getLeftInterval(), (int) mCutRectView.getRightInterval(), (cutEnd - cutStart) * 1000);
				int textL = (int) (getDimension(R.dimen.x100) + start);
				RelativeLayout.LayoutParams lpl = (RelativeLayout.LayoutParams) mTv_left_time.getLayoutParams();
				lpl.leftMargin = textL;
				mTv_left_time.setLayoutParams(lpl);

				// Offset scaled to the screen width: 66 px at 720 px wide, 99 px at 1080.
				int textR = (int) end + screenWidth * 66 / 720;
				RelativeLayout.LayoutParams lpr = (RelativeLayout.LayoutParams) mTv_right_time.getLayoutParams();
				lpr.leftMargin = textR;
				mTv_right_time.setLayoutParams(lpr);
			}

			@Override
			public void onScrollStateChange()
			{
				// Called when the border drag state changes; restarts playback from the new
				// cutStart.
				mVideoView.pause();
				mVideoView.seekTo(cutStart * 1000);
				mVideoView.start();
			}
		});
		mRvFrame.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);

				if (newState == RecyclerView.SCROLL_STATE_IDLE)
				{

					// After a fling the video may be paused by the DRAGGING branch. It is then
					// restarted at cutStart, and the marker is restarted over the current span.
					if (!mVideoView.isPlaying())
					{
						mVideoView.resume();
						PLog.i("video", cutStart + "");
						mVideoView.pause();
						mVideoView.seekTo(cutStart * 1000);
						mVideoView.start();
						Log.i("gy", "底图: " + cutStart);
					}
					setAnim(mCutRectView.getLeftInterval(), mCutRectView.getRightInterval(), (cutEnd - cutStart) * 1000);
				}
				else if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
				{
					mVideoView.pause();
				}

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				// Times are updated live while the strip scrolls, since the same border now covers
				// a different second.
				rvX += dx;
				getCutTime();
				mTv_left_time.setText(cutStart + "s");
				mTv_right_time.setText(cutEnd + "s");

			}
		});
	}

	/**
	 * Runs on the worker thread. Timestamps are in microseconds: frame i is taken at i * 5 s and
	 * scaled to x132 by x76 before rotation.
	 */
	public void getFrameList()
	{
		frameList.clear();
		for (int i = 0; i < frameCount; i++)
		{
			frameBitmap = mmr.getScaledFrameAtTime(i * INTERVAL * 1000000, MediaMetadataRetriever.OPTION_CLOSEST, (int) getDimension(R.dimen.x132), (int) getDimension(R.dimen.x76));
			if (frameList != null)
			{
				if (frameBitmap != null)
				{
					frameList.add(adjustPhotoRotation(frameBitmap, Integer.parseInt(oritation)));
				}
				else if (frameList != null && frameList.size() != 0)
				{
					// No frame at this position: repeat the previous thumbnail
					frameList.add(frameList.get(frameList.size() - 1));
				}
				updateUi();
			}
		}
	}

	private void updateUi()
	{
		// The adapter is handed the same list the worker keeps filling.
		runOnUiThread(() -> videoFrameAdapter.update(frameList));
	}

	@OnClick({R.id.iv_back_video_edit_cut, R.id.tv_finish_video_edit_cut})
	public void onViewClick(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_back_video_edit_cut:
				finish();
				break;

			case R.id.tv_finish_video_edit_cut:
				showLoading();
				cutVideo();
				break;

			default:
				break;
		}
	}

	private void cutVideo()
	{
		// Prevents a second trim while one runs; onResume turns it back on.
		mTv_finish_videEditCut.setEnabled(false);
		new Thread(() ->
		{
			String videoPath = mVideoPath;
			File file = new File(CreateConstants.VIDEO_PATH);
			if (!file.exists())
			{
				file.mkdirs();
			}
			// A millisecond timestamp names the output so that successive trims do not overwrite
			// each other.
			savePath = CreateConstants.VIDEO_PATH + System.currentTimeMillis() + ".mp4";
			NativeUtils.mixVideoSegment(videoPath, savePath, cutStart, cutEnd);
			int i = NativeUtils.endMixing();
			// A negative result from endMixing is treated as failure; any other result opens the
			// editor with the new file, the ratio and the rotation.
			if (i >= 0)
			{
				dismissLoading();
				VideoCutActivity.this.runOnUiThread(() -> VideoEditActivity.actionStart(VideoCutActivity.this, savePath, mVideoRatio, oritation, null, 3));
			}
			else
			{
				dismissLoading();
				AppToast.getInstance().show("裁剪失败");
			}
		}).start();
	}

	/**
	 * The strip maps x456 px to MAXTIME seconds. If x456 is 456 px that is 15.2 px/s, so a left
	 * edge at 152 px gives 10 s. The right edge first drops x32.
	 */
	private void getCutTime()
	{
		float leftInterval = mCutRectView.getLeftInterval() + rvX;
		float rightInterval = mCutRectView.getRightInterval() + rvX;
		cutStart = Math.round((leftInterval) / (getDimension(R.dimen.x456) / MAXTIME));
		cutEnd = Math.round((rightInterval - getDimension(R.dimen.x32)) / ((getDimension(R.dimen.x456) / MAXTIME)));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Drops the bitmap references and removes the animator listeners so no repeat seeks a
		// destroyed VideoView.
		if (frameBitmap != null)
		{
			frameBitmap = null;
		}
		if (frameList != null)
		{
			frameList = null;
		}
		if (animator != null)
		{
			animator.removeAllUpdateListeners();
			animator.removeAllListeners();
		}
	}

	/**
	 * The videoPath extra is read back in onBaseCreate.
	 */
	public static void actionStart(Activity activity, String videoPath)
	{
		Intent intent = new Intent(activity, VideoCutActivity.class);
		intent.putExtra("videoPath", videoPath);
		activity.startActivity(intent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (isFinishing())
		{
			thread.interrupt();
		}

	}

	private float getDimension(int dimen)
	{
		return getResources().getDimension(dimen);
	}

	/**
	 * Rotates a thumbnail about its centre, then shifts it so the result starts at the origin. For
	 * 90 or 270 degrees the target swaps to x76 by x132. Example: 132 x 76 at 90 degrees gives
	 * targetX -28 and targetY 28, moving the rotated box to 0..76 by 0..132.
	 */
	public Bitmap adjustPhotoRotation(Bitmap bm, int orientationDegree)
	{
		Bitmap bm1 = null;
		try
		{

			int width = bm.getWidth();
			int height = bm.getHeight();
			Matrix matrix = new Matrix();
			matrix.setRotate(orientationDegree, (float) width / 2, (float) height / 2);
			float targetX = 0;
			float targetY = 0;
			if (orientationDegree == 90 || orientationDegree == 270)
			{

				bm1 = Bitmap.createBitmap((int) getDimension(R.dimen.x76), (int) getDimension(R.dimen.x132), Bitmap.Config.RGB_565);
				if (width > height)
				{
					targetX = (float) height / 2 - (float) width / 2;
					targetY = 0 - targetX;
				}
				else
				{
					targetY = (float) width / 2 - (float) height / 2;
					targetX = 0 - targetY;
				}
			}
			else if (orientationDegree == 0 || orientationDegree == 180)
			{
				bm1 = Bitmap.createBitmap((int) getDimension(R.dimen.x132), (int) getDimension(R.dimen.x76), Bitmap.Config.RGB_565);
			}
			matrix.postTranslate(targetX, targetY);
			final Paint paint = new Paint();
			Canvas canvas = new Canvas(bm1);
			canvas.drawBitmap(bm, matrix, paint);

			// The source is recycled once drawn, so callers must use only the returned bitmap.
			bm.recycle();

		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			return bm1 = bm;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return bm1 = bm;
		}

		return bm1;
	}

}
