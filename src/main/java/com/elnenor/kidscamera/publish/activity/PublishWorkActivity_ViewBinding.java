/*
 * Binds the publish screen's views to fields of a PublishWorkActivity, wires their click handling,
 * and undoes both on unbind. The constructor looks up each view by id under a root view, casts it
 * to the field's type and stores it on the activity. Six of these views also get a debouncing
 * click listener that forwards to the activity's single onViewClicked method. Those six are also
 * kept in this object's own fields so that unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.elnenor.kidscamera.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.NineShowView;
import com.elnenor.kidscamera.main.view.PublishPreviewVideoView;
import com.zhy.view.flowlayout.TagFlowLayout;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class PublishWorkActivity_ViewBinding implements Unbinder
{
	/**
	 * Activity whose fields are filled in; unbind sets this to null, and that is how a second
	 * unbind is detected.
	 */
	private PublishWorkActivity target;
	/**
	 * Clickable views are kept here only so unbind can remove their listeners; the activity's own
	 * fields are nulled separately.
	 */
	private View ivBackPublishView;
	private View tvPubPublishView;
	private View llBigMomentView;
	private View llLocationPublishView;
	private View llCanWatchView;
	private View rlSaveView;

	/**
	 * Uses the window's decor view as the search root, so the activity's content view must already
	 * be set, or the required lookups fail.
	 */
	@UiThread
	public PublishWorkActivity_ViewBinding(PublishWorkActivity target)
	{
		this(target,target.getWindow().getDecorView());
	}

	/**
	 * Every lookup here is required: a missing id makes Utils throw with the quoted field
	 * description, so the layout must contain all of these ids.
	 */
	@UiThread
	public PublishWorkActivity_ViewBinding(final PublishWorkActivity target,View source)
	{
		this.target=target;

		View view;
		// Clickable views use separate find and cast steps so that the raw View can both go into
		// the typed field and be kept for listener removal.
		view=Utils.findRequiredView(source,R.id.iv_back_publish,"field 'mIvBackPublish' and method 'onViewClicked'");
		target.mIvBackPublish=Utils.castView(view,R.id.iv_back_publish,"field 'mIvBackPublish'",AlphaImageView.class);
		ivBackPublishView=view;
		// The debouncing base class drops clicks that arrive before its re-enable post runs on the
		// main thread, so a fast double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				// All six listeners call this same method, so onViewClicked has to branch on the
				// clicked view's id.
				target.onViewClicked(view);
			}
		});
		view=Utils.findRequiredView(source,R.id.tv_pub_publish,"field 'mTvPubPublish' and method 'onViewClicked'");
		target.mTvPubPublish=Utils.castView(view,R.id.tv_pub_publish,"field 'mTvPubPublish'",AlphaTextView.class);
		tvPubPublishView=view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
		// Views without a click binding are found and cast in one call and are not kept by this
		// object.
		target.mNineView=Utils.findRequiredViewAsType(source,R.id.nine_view_publish,"field 'mNineView'",NineShowView.class);
		target.mLlBabySelect=Utils.findRequiredViewAsType(source,R.id.ll_baby_select,"field 'mLlBabySelect'",RelativeLayout.class);
		view=Utils.findRequiredView(source,R.id.ll_big_moment,"field 'mLlBigMoment' and method 'onViewClicked'");
		target.mLlBigMoment=Utils.castView(view,R.id.ll_big_moment,"field 'mLlBigMoment'",RelativeLayout.class);
		llBigMomentView=view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
		view=Utils.findRequiredView(source,R.id.ll_location_publish,"field 'mLlLocationPublish' and method 'onViewClicked'");
		target.mLlLocationPublish=Utils.castView(view,R.id.ll_location_publish,"field 'mLlLocationPublish'",RelativeLayout.class);
		llLocationPublishView=view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
		view=Utils.findRequiredView(source,R.id.ll_can_watch,"field 'mLlCanWatch' and method 'onViewClicked'");
		target.mLlCanWatch=Utils.castView(view,R.id.ll_can_watch,"field 'mLlCanWatch'",RelativeLayout.class);
		llCanWatchView=view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
		target.mSvContentPublish=Utils.findRequiredViewAsType(source,R.id.sv_content_publish,"field 'mSvContentPublish'",ScrollView.class);
		target.mEtContentPublish=Utils.findRequiredViewAsType(source,R.id.et_content_publish,"field 'mEtContentPublish'",EditText.class);
		target.mVideoPlayerPublish=Utils.findRequiredViewAsType(source,R.id.video_player_publish,"field 'mVideoPlayerPublish'",PublishPreviewVideoView.class);
		target.mRlPublishWorkContainer=Utils.findRequiredViewAsType(source,R.id.rl_publish_work_container,"field 'mRlPublishWorkContainer'",RelativeLayout.class);
		// Plain View fields need no cast, so the untyped lookup is enough.
		target.mViewLineEt=Utils.findRequiredView(source,R.id.view_line_et,"field 'mViewLineEt'");
		target.mTvBabyPublish=Utils.findRequiredViewAsType(source,R.id.tv_baby_publish,"field 'mTvBabyPublish'",TextView.class);
		target.mViewLineBabySelect=Utils.findRequiredView(source,R.id.view_line_baby_select,"field 'mViewLineBabySelect'");
		target.mTvMomentPublish=Utils.findRequiredViewAsType(source,R.id.tv_moment_publish,"field 'mTvMomentPublish'",TextView.class);
		target.mViewLineBigMoment=Utils.findRequiredView(source,R.id.view_line_big_moment,"field 'mViewLineBigMoment'");
		target.mTvLocationPublish=Utils.findRequiredViewAsType(source,R.id.tv_location_publish,"field 'mTvLocationPublish'",TextView.class);
		target.mViewLineLocationPublish=Utils.findRequiredView(source,R.id.view_line_location_publish,"field 'mViewLineLocationPublish'");
		target.mTvPermissionPublish=Utils.findRequiredViewAsType(source,R.id.tv_permission_publish,"field 'mTvPermissionPublish'",TextView.class);
		target.mTvPublishMoments=Utils.findRequiredViewAsType(source,R.id.tv_publish_moments,"field 'mTvPublishMoments'",TextView.class);
		target.mTvPublishLocation=Utils.findRequiredViewAsType(source,R.id.tv_publish_location,"field 'mTvPublishLocation'",TextView.class);
		target.mTvPublishWatchers=Utils.findRequiredViewAsType(source,R.id.tv_publish_watchers,"field 'mTvPublishWatchers'",TextView.class);
		target.mRlBabySelect=Utils.findRequiredViewAsType(source,R.id.rl_baby_select,"field 'mRlBabySelect'",RelativeLayout.class);
		target.mTfBabys=Utils.findRequiredViewAsType(source,R.id.tf_babys,"field 'mTfBabys'",TagFlowLayout.class);
		target.mViewEndLine=Utils.findRequiredView(source,R.id.view_end_line,"field 'mViewEndLine'");
		view=Utils.findRequiredView(source,R.id.rl_save,"field 'mRlSave' and method 'onViewClicked'");
		target.mRlSave=Utils.castView(view,R.id.rl_save,"field 'mRlSave'",RelativeLayout.class);
		rlSaveView=view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
		target.mTvSave=Utils.findRequiredViewAsType(source,R.id.tv_save_publish,"field 'mTvSave'",TextView.class);
		target.mIvSave=Utils.findRequiredViewAsType(source,R.id.iv_save_publish,"field 'mIvSave'",ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		PublishWorkActivity target=this.target;
		// A null target means unbind already ran, and this throw makes a second call fail with a
		// clear message.
		if(target==null)throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the field resets, so if a later step throws, a repeat call
		// is still rejected.
		this.target=null;

		target.mIvBackPublish=null;
		target.mTvPubPublish=null;
		target.mNineView=null;
		target.mLlBabySelect=null;
		target.mLlBigMoment=null;
		target.mLlLocationPublish=null;
		target.mLlCanWatch=null;
		target.mSvContentPublish=null;
		target.mEtContentPublish=null;
		target.mVideoPlayerPublish=null;
		target.mRlPublishWorkContainer=null;
		target.mViewLineEt=null;
		target.mTvBabyPublish=null;
		target.mViewLineBabySelect=null;
		target.mTvMomentPublish=null;
		target.mViewLineBigMoment=null;
		target.mTvLocationPublish=null;
		target.mViewLineLocationPublish=null;
		target.mTvPermissionPublish=null;
		target.mTvPublishMoments=null;
		target.mTvPublishLocation=null;
		target.mTvPublishWatchers=null;
		target.mRlBabySelect=null;
		target.mTfBabys=null;
		target.mViewEndLine=null;
		target.mRlSave=null;
		target.mTvSave=null;
		target.mIvSave=null;

		// Clearing the listener removes the view's reference to the anonymous class, which holds
		// the activity.
		ivBackPublishView.setOnClickListener(null);
		ivBackPublishView=null;
		tvPubPublishView.setOnClickListener(null);
		tvPubPublishView=null;
		llBigMomentView.setOnClickListener(null);
		llBigMomentView=null;
		llLocationPublishView.setOnClickListener(null);
		llLocationPublishView=null;
		llCanWatchView.setOnClickListener(null);
		llCanWatchView=null;
		rlSaveView.setOnClickListener(null);
		rlSaveView=null;
	}
}
