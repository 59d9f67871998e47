/*
 * Connects a CameraPreviewActivity to the views of its layout in ButterKnife's binding form. The
 * constructor looks up each required view by id, casts it and stores it in an activity field, and
 * sends clicks from eleven views to the activity's one clickView method through debouncing
 * listeners. The clickable views are also kept here so that unbind can detach their listeners
 * later. unbind clears every field and listener the constructor set, and it works only once: a
 * second call throws.
 */
package com.elnenor.kidscamera.camera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garmevio.camera.MyRenderView;
import cn.garmevio.camera.ui.MaskView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.GifButton;
import com.elnenor.kidscamera.camera.view.LightBarView;
import com.elnenor.kidscamera.camera.view.RecordButton;
import com.elnenor.kidscamera.camera.view.RecordProgressView;
import com.elnenor.kidscamera.camera.view.TimeTextView;
import com.elnenor.kidscamera.camera.view.TouchTabView;
import com.elnenor.kidscamera.camera.view.VerticalSeekBar;

import frame.view.AlphaImageView;
import frame.view.AlphaRelativeLayout;

public class CameraPreviewActivity_ViewBinding implements Unbinder
{
	/**
	 * The constructor sets this and unbind nulls it, so a null value means the bindings are
	 * already cleared.
	 */
	private CameraPreviewActivity target;
	/**
	 * These fields hold the clickable views only so unbind can remove their listeners; for the
	 * volume icon, ivVolumeView is the only reference, because the activity has no field for it.
	 */
	private View ivBackView;
	private View ivCountDownView;
	private View ivToolsView;
	private View ivSwitchCameraView;
	private View ivCaptureView;
	private View rlBurstView;
	private View bottomBarLeft1View;
	private View bottomBarLeft2View;
	private View bottomBarRight1View;
	private View bottomBarRight2View;
	private View ivVolumeView;

	/**
	 * Binds against the window's decor view, so the activity's content view must already be set or
	 * the first required lookup fails.
	 */
	@UiThread
	public CameraPreviewActivity_ViewBinding(CameraPreviewActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Binds from any view tree that holds these ids. Each lookup is required and throws if its id
	 * is absent, so a failure stops binding partway, with the earlier fields already assigned and
	 * the earlier listeners already attached.
	 */
	@UiThread
	public CameraPreviewActivity_ViewBinding(final CameraPreviewActivity target, View source)
	{
		this.target = target;
		// findRequiredViewAsType looks up and casts in one step; the quoted text names the field
		// in the error when the id is missing or the view has the wrong type.
		target.mLlTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar_camera, "field 'mLlTopBar'", RelativeLayout.class);
		target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_camera, "field 'mRlRoot'", RelativeLayout.class);
		// A view that also takes clicks is first found as a plain View, with a description that
		// names both the field and clickView, and is only then cast, so the error for a missing id
		// covers both bindings.
		View view = Utils.findRequiredView(source, R.id.iv_back_camera, "field 'mIvBack' and method 'clickView'");
		target.mIvBack = Utils.castView(view, R.id.iv_back_camera, "field 'mIvBack'", AlphaImageView.class);
		// The uncast reference is kept so unbind can remove the listener attached below.
		ivBackView = view;
		// The debouncing listener ignores rapid repeat clicks and passes the clicked view to
		// clickView, which gets the same call from all eleven clickable views and must tell them
		// apart by the view it receives.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_countdown_camera, "field 'mIvCountDown' and method 'clickView'");
		target.mIvCountDown = Utils.castView(view, R.id.iv_countdown_camera, "field 'mIvCountDown'", AlphaImageView.class);
		ivCountDownView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_tools_camera, "field 'mIvTools' and method 'clickView'");
		target.mIvTools = Utils.castView(view, R.id.iv_tools_camera, "field 'mIvTools'", AlphaImageView.class);
		ivToolsView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'mIvSwitchCamera' and method 'clickView'");
		target.mIvSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'mIvSwitchCamera'", AlphaImageView.class);
		ivSwitchCameraView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		// Views without click handling are found and cast directly, and nothing is kept here for
		// them, because unbind only has to null the activity's field.
		target.mRecordProgsView = Utils.findRequiredViewAsType(source, R.id.record_progress_view, "field 'mRecordProgsView'", RecordProgressView.class);
		target.mIvLineC = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'mIvLineC'", ImageView.class);
		target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_camera, "field 'mTvHint'", TextView.class);
		target.mRlVolume = Utils.findRequiredViewAsType(source, R.id.rl_volume_camera, "field 'mRlVolume'", RelativeLayout.class);
		target.mVsVolume = Utils.findRequiredViewAsType(source, R.id.vs_volume_camera, "field 'mVsVolume'", VerticalSeekBar.class);
		target.mLbvBright = Utils.findRequiredViewAsType(source, R.id.lbv_bright_camera, "field 'mLbvBright'", LightBarView.class);
		// The preview render view and the mask overlay are bound like the other plain views, with
		// the same required lookup and cast.
		target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mPreviewView'", MyRenderView.class);
		target.mMaskView = Utils.findRequiredViewAsType(source, R.id.camera_mask, "field 'mMaskView'", MaskView.class);
		// The capture icon follows the click pattern: it is looked up as a View, cast to the
		// activity's field type, stored for unbind, and wired to clickView.
		view = Utils.findRequiredView(source, R.id.iv_capture_camera, "field 'mIvCapture' and method 'clickView'");
		target.mIvCapture = Utils.castView(view, R.id.iv_capture_camera, "field 'mIvCapture'", AlphaImageView.class);
		ivCaptureView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		// The record and GIF buttons are bound without click listeners here;
		// PreviewRatioRenderRunnable later toggles their clickable state through these fields.
		target.mRbRecord = Utils.findRequiredViewAsType(source, R.id.rb_record_camera, "field 'mRbRecord'", RecordButton.class);
		target.mGifRecord = Utils.findRequiredViewAsType(source, R.id.gb_record_camera, "field 'mGifRecord'", GifButton.class);
		target.mRlCapture = Utils.findRequiredViewAsType(source, R.id.rl_capture_camera, "field 'mRlCapture'", RelativeLayout.class);
		// The burst container is cast to AlphaRelativeLayout rather than an image view, but
		// otherwise uses the same click wiring as the icons.
		view = Utils.findRequiredView(source, R.id.rl_burst_camera, "field 'mRlBurst' and method 'clickView'");
		target.mRlBurst = Utils.castView(view, R.id.rl_burst_camera, "field 'mRlBurst'", AlphaRelativeLayout.class);
		rlBurstView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		target.mTtvTime = Utils.findRequiredViewAsType(source, R.id.ttv_time_camera, "field 'mTtvTime'", TimeTextView.class);
		target.mRlBottomToolBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_toolbar_camera, "field 'mRlBottomToolBar'", RelativeLayout.class);
		// The four bottom-bar icons are bound one after another with the same look-up, cast, store
		// and listen steps, and all send their clicks to clickView.
		view = Utils.findRequiredView(source, R.id.iv_camera_bottomBarLeft_1, "field 'mBottomBarLeft1' and method 'clickView'");
		target.mBottomBarLeft1 = Utils.castView(view, R.id.iv_camera_bottomBarLeft_1, "field 'mBottomBarLeft1'", AlphaImageView.class);
		bottomBarLeft1View = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_camera_bottomBarLeft_2, "field 'mBottomBarLeft2' and method 'clickView'");
		target.mBottomBarLeft2 = Utils.castView(view, R.id.iv_camera_bottomBarLeft_2, "field 'mBottomBarLeft2'", AlphaImageView.class);
		bottomBarLeft2View = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_camera_bottomBarRight_1, "field 'mBottomBarRight1' and method 'clickView'");
		target.mBottomBarRight1 = Utils.castView(view, R.id.iv_camera_bottomBarRight_1, "field 'mBottomBarRight1'", AlphaImageView.class);
		bottomBarRight1View = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_camera_bottomBarRight_2, "field 'mBottomBarRight2' and method 'clickView'");
		target.mBottomBarRight2 = Utils.castView(view, R.id.iv_camera_bottomBarRight_2, "field 'mBottomBarRight2'", AlphaImageView.class);
		bottomBarRight2View = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});

		target.mTtvMediaMode = Utils.findRequiredViewAsType(source, R.id.ttv_media_mode_camera, "field 'mTtvMediaMode'", TouchTabView.class);
		// topView, bottomView and burstAnimView only need to be plain Views, so they are found
		// without a cast; burstAnimView is the overlay whose background BurstAnimEndListener
		// clears.
		target.topView = Utils.findRequiredView(source, R.id.view_top_camera_preview, "field 'topView'");
		target.bottomView = Utils.findRequiredView(source, R.id.view_bottom_camera_preview, "field 'bottomView'");
		target.burstAnimView = Utils.findRequiredView(source, R.id.view_burst_anim_camera, "field 'burstAnimView'");
		// The volume icon gets a click handler but no activity field, so its description names
		// only the method, and the view is neither cast nor stored on the activity.
		view = Utils.findRequiredView(source, R.id.iv_volume_camera, "method 'clickView'");
		ivVolumeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickView(v);
			}
		});
	}

	/**
	 * Classes that override unbind have to call this version so that the fields and listeners here
	 * are still cleared.
	 */
	@Override
	@CallSuper
	public void unbind()
	{
		// Copying target to a local and then nulling the field before any clearing makes a second
		// call fail at the null check instead of touching the views again.
		CameraPreviewActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulls every activity field the constructor assigned, so the activity no longer holds its
		// views once unbound.
		target.mLlTopBar = null;
		target.mRlRoot = null;
		target.mIvBack = null;
		target.mIvCountDown = null;
		target.mIvTools = null;
		target.mIvSwitchCamera = null;

		target.mRecordProgsView = null;
		target.mIvLineC = null;
		target.mTvHint = null;
		target.mRlVolume = null;
		target.mVsVolume = null;
		target.mLbvBright = null;
		target.mPreviewView = null;

		target.mMaskView = null;
		target.mIvCapture = null;
		target.mRbRecord = null;
		target.mGifRecord = null;
		target.mRlCapture = null;
		target.mRlBurst = null;
		target.mTtvTime = null;
		target.mRlBottomToolBar = null;
		target.mBottomBarLeft1 = null;
		target.mBottomBarLeft2 = null;
		target.mBottomBarRight1 = null;
		target.mBottomBarRight2 = null;
		target.mTtvMediaMode = null;

		target.topView = null;
		target.bottomView = null;
		target.burstAnimView = null;

		// Each stored view has its listener removed before the reference is dropped. The anonymous
		// listeners capture target, so if they stayed attached, the views would keep the activity
		// reachable.
		this.ivBackView.setOnClickListener(null);
		this.ivBackView = null;

		this.ivCountDownView.setOnClickListener(null);
		this.ivCountDownView = null;
		this.ivToolsView.setOnClickListener(null);
		this.ivToolsView = null;

		this.ivSwitchCameraView.setOnClickListener(null);
		this.ivSwitchCameraView = null;
		this.ivCaptureView.setOnClickListener(null);
		this.ivCaptureView = null;

		this.rlBurstView.setOnClickListener(null);
		this.rlBurstView = null;
		this.bottomBarLeft1View.setOnClickListener(null);
		this.bottomBarLeft1View = null;

		this.bottomBarLeft2View.setOnClickListener(null);
		this.bottomBarLeft2View = null;
		this.bottomBarRight1View.setOnClickListener(null);
		this.bottomBarRight1View = null;

		this.bottomBarRight2View.setOnClickListener(null);
		this.bottomBarRight2View = null;
		// The volume icon is handled last, like the other ten; no activity field is cleared for
		// it.
		this.ivVolumeView.setOnClickListener(null);
		this.ivVolumeView = null;
	}
}
