/*
 * Shows one family member's personal home screen: an avatar, a name label, a strip of up to three
 * thumbnails of the member's published works, and rows to edit info, open the works list or leave
 * the family. The host must call setMemberBean before the view is created, because
 * onBaseCreateView fills the header from memberBean and every onResume request reads it without a
 * null check. Each onResume posts a signed works-bar request, and its callback stores the list in
 * dataBeans for initThumbnail to draw. The fragment registers with FamilyManager when its view is
 * created and unregisters in onDestroy, so member changes reach onUpdate in between.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.PublishActivity;
import com.elnenor.kidscamera.personal_center.bean.PublishBarBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.network.PersonalSocialNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.KidsCustomDialog;
import frame.view.KidsToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalHomeFragment extends BaseFragment implements OnUpdateListener
{
	public static final String TAG = PersonalHomeFragment.class.getSimpleName();
	@BindView(R.id.personal_center_home_toolbar)
	KidsToolBar mHomeToolbar;
	@BindView(R.id.personal_home_avatar)
	CircleImageView mAvatar;     //用户头像
	@BindView(R.id.personal_home_name)
	TextView mName;         //角色加昵称
	@BindView(R.id.personal_center_publish)
	RelativeLayout mCenterPublish;  //发布(我的作品)
	/**
	 * getArgs hides this row for admins (admin == 1) and shows it for everyone else.
	 */
	@BindView(R.id.personal_center_exit_family)
	RelativeLayout mExitFamily;
	/**
	 * initThumbnail shows or hides each of the three slots from how many works the last request
	 * returned.
	 */
	@BindView(R.id.personal_thumbnail_one)
	ImageView mThumbnailOne;
	@BindView(R.id.personal_thumbnail_two)
	ImageView mThumbnailTwo;
	@BindView(R.id.personal_thumbnail_three)
	ImageView mThumbnailThree;
	@BindView(R.id.personal_edit_message)
	RelativeLayout mEditMessage;

	/**
	 * Kept in a field so the button listeners and exitFamily's success callback can check
	 * isShowing and dismiss the same instance.
	 */
	private KidsCustomDialog mExitDialog;
	private KidsCustomDialog mKeepContentDialog;

	/**
	 * Filled by each successful getPublishBar response and read by index in initThumbnail.
	 */
	private List<PublishBarBean.DataBean> dataBeans;
	private MemberBean memberBean;
	/**
	 * Captured from FamilyManager when setMemberBean is called and not refreshed afterwards.
	 */
	private String mBabyName;

	/**
	 * Set at the start of each getPublishBar call and reused for the works screen bundle, so it
	 * stays null until the first request is built.
	 */
	private String familyIds;


	@Override protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.personal_fragment_personal_home, container, false);
		setBaseContentView(rootView);
		// Binding must come before getArgs and initView, because both write to the bound views.
		ButterKnife.bind(this, rootView);
		// Paired with removeUpdateListener in onDestroy.
		FamilyManager.getInstance().addUpdateListener(this);
		getArgs();
		initView();
	}

	public void setMemberBean(MemberBean memberBean)
	{
		this.memberBean = memberBean;
		mBabyName = FamilyManager.getInstance().getCurrentBabyName();
	}

	private void getArgs()
	{
		if (memberBean != null)
		{
			if (memberBean.getIcon() != null)
			{
				// With no icon the avatar keeps whatever the layout shows by default.
				Glide.with(KidsApplication.mApplication).load(memberBean.getIcon()).into(mAvatar);
			}
			// The label joins the baby name and the role name with a connecting character, e.g.
			// "Tom" and "Dad" give "Tom的Dad".
			mName.setText(mBabyName + "的" + memberBean.getRoleName());
			// getAdmin returns a boxed value, so the null test must come first: comparing a null
			// Integer with 1 would throw while unboxing.
			mExitFamily.setVisibility(memberBean.getAdmin() != null && memberBean.getAdmin() == 1 ? View.GONE : View.VISIBLE);
		}
	}


	private void initView()
	{
		// The cast requires the host activity to be a BaseActivity.
		mHomeToolbar.setBack(new KidsToolBar.OnChildBackListener()
		{
			@Override public void back()
			{
				((BaseActivity) mContext).exitFinish();
			}
		});
	}

	@Override public void onResume()
	{
		super.onResume();
		// Reloads the works bar on every resume, including each return from PublishActivity.
		getPublishBar();
	}

	private void getPublishBar()
	{
		familyIds = FamilyManager.getInstance().getFamilyIds();
		// One timestamp feeds both the signature and the body, so the ctime the server checks
		// matches the one that was signed.
		final String time = String.valueOf(System.currentTimeMillis());

		//请求参数签名
		HashMap<String, String> treeMap = new HashMap<>();
		treeMap.put("masterId", String.valueOf(memberBean.getMemberUserId()));
		treeMap.put("watcherId", String.valueOf(KidsUser.USER_USERID));
		treeMap.put("role", String.valueOf(memberBean.getRole()));
		treeMap.put("familyIds", familyIds);
		treeMap.put("ctime", time);
		String sign = UrlEncryption.getUrl(treeMap);

		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("masterId", memberBean.getMemberUserId());
			jsonObject.put("watcherId", KidsUser.USER_USERID);
			jsonObject.put("familyIds", familyIds);
			jsonObject.put("role", memberBean.getRole());
			jsonObject.put("ctime", time);
			jsonObject.put("sign", sign);
		}
		catch (JSONException e)
		{
			// A JSON error is only logged, and the request still goes out with whatever fields
			// were added.
			e.printStackTrace();
		}
		String content = String.valueOf(jsonObject);
		PersonalSocialNetHelper.getInstance().postPublishBar(content, new NetWorkCallBack<PublishBarBean>()
		{
			@Override public void onSuccess(Call<PublishBarBean> call, Response<PublishBarBean> response)
			{
				PublishBarBean publishBarBean = response.body();
				// Both the HTTP status and the body's own code must be 200; any other outcome
				// leaves the bar as it was.
				if (response.code() == 200 && publishBarBean != null)
				{
					if (publishBarBean.getCode() == 200)
					{
						mCenterPublish.setVisibility(View.VISIBLE);
						dataBeans = publishBarBean.getData();
						if (dataBeans != null && dataBeans.size() > 0)
						{
							int size = dataBeans.size();
							// The count picks the slots: 1 shows the first, 2 the first two, 3 or
							// more all three, and entries past the third are ignored.
							switch (size)
							{
								case 1:
									initThumbnail(true, false, false);
									break;
								case 2:
									initThumbnail(true, true, false);
									break;
								default:
									initThumbnail(true, true, true);
									break;
							}
						}
						else
						{
							// A null or empty list hides the whole publish row that was just made
							// visible.
							mCenterPublish.setVisibility(View.GONE);
						}
					}
				}
			}

			@Override public void onError(Call<PublishBarBean> call, Throwable t)
			{

			}
		});
	}

	/**
	 * For each shown slot whose item has a non-null url, a content type of 2 loads firstFrame and
	 * a type of 1 loads url. Callers pass only (t,f,f), (t,t,f) or (t,t,t), and dataBeans must
	 * hold at least as many items as there are true flags. An item with a null url leaves its
	 * slot's previous image in place.
	 */
	private void initThumbnail(boolean isOne, boolean isTwo, boolean isThree)
	{
		mThumbnailOne.setVisibility(isOne ? View.VISIBLE : View.GONE);
		mThumbnailTwo.setVisibility(isTwo ? View.VISIBLE : View.GONE);
		mThumbnailThree.setVisibility(isThree ? View.VISIBLE : View.GONE);
		String url = null;

		if (isOne && isTwo && isThree)
		{
			if (dataBeans.get(0).getUrl() != null)
			{
				if (dataBeans.get(0).getContentType() == 2)
				{
					if (dataBeans.get(0).getFirstFrame() != null)
					{
						url = dataBeans.get(0).getFirstFrame();
					}
				}
				else if (dataBeans.get(0).getContentType() == 1)
				{
					url = dataBeans.get(0).getUrl();
				}

				// asBitmap makes Glide decode the source as a still bitmap.
				Glide.with(KidsApplication.mApplication).load(url)
						.asBitmap()
						.into(mThumbnailOne);
			}
			if (dataBeans.get(1).getUrl() != null)
			{
				if (dataBeans.get(1).getContentType() == 2)
				{
					if (dataBeans.get(1).getFirstFrame() != null)
					{
						url = dataBeans.get(1).getFirstFrame();
					}
				}
				else if (dataBeans.get(1).getContentType() == 1)
				{
					url = dataBeans.get(1).getUrl();
				}
				Glide.with(KidsApplication.mApplication).load(url)
						.asBitmap()
						.into(mThumbnailTwo);
			}
			if (dataBeans.get(2).getUrl() != null)
			{
				if (dataBeans.get(2).getContentType() == 2)
				{
					if (dataBeans.get(2).getFirstFrame() != null)
					{
						url = dataBeans.get(2).getFirstFrame();
					}
				}
				else if (dataBeans.get(2).getContentType() == 1)
				{
					url = dataBeans.get(2).getUrl();
				}
				Glide.with(KidsApplication.mApplication).load(url)
						.asBitmap()
						.into(mThumbnailThree);
			}
		}
		else if (isOne && isTwo)
		{
			if (dataBeans.get(0).getUrl() != null)
			{
				if (dataBeans.get(0).getContentType() == 2)
				{
					if (dataBeans.get(0).getFirstFrame() != null)
					{
						url = dataBeans.get(0).getFirstFrame();
					}
				}
				else if (dataBeans.get(0).getContentType() == 1)
				{
					url = dataBeans.get(0).getUrl();
				}
				Glide.with(KidsApplication.mApplication).load(url)
						.asBitmap()
						.into(mThumbnailOne);
			}
			if (dataBeans.get(1).getUrl() != null)
			{
				if (dataBeans.get(1).getContentType() == 2)
				{
					if (dataBeans.get(1).getFirstFrame() != null)
					{
						url =dataBeans.get(1).getFirstFrame();
					}
				}
				else if (dataBeans.get(1).getContentType() == 1)
				{
					url = dataBeans.get(1).getUrl();
				}
				Glide.with(KidsApplication.mApplication).load(url)
						.asBitmap()
						.into(mThumbnailTwo);
			}
		}
		else if (isOne)
		{
			if (dataBeans.get(0).getUrl() != null)
			{
				if (dataBeans.get(0).getContentType() == 2)
				{
					if (dataBeans.get(0).getFirstFrame() != null)
					{
						url = dataBeans.get(0).getFirstFrame();
					}
				}
				else if (dataBeans.get(0).getContentType() == 1)
				{
					url = dataBeans.get(0).getUrl();
				}
				Glide.with(KidsApplication.mApplication).load(url)
						.asBitmap()
						.into(mThumbnailOne);
			}
		}
	}

	/**
	 * One handler serves all three clickable rows and branches on the clicked view's id.
	 */
	@OnClick({R.id.personal_edit_message, R.id.personal_center_publish, R.id.personal_center_exit_family,})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			//编辑个人信息
			case R.id.personal_edit_message:
				PersonalEditFragment editFragment = new PersonalEditFragment();
				// The editor gets the same member object this screen shows.
				editFragment.setMemberBean(memberBean);
				goToFragment(R.id.frame_personal_edit_container, editFragment, 6661, PersonalEditFragment.TAG);
				break;
			//我的作品
			case R.id.personal_center_publish:
				Bundle her = new Bundle();
				her.putLong("PERSONAL_WORK_MASTERID", memberBean.getMemberUserId());
				her.putLong("PERSONAL_WORK_WATCHERID", KidsUser.USER_USERID);
				// Uses the familyIds from the most recent getPublishBar call.
				her.putString("PERSONAL_WORK_FAMILYIDS", familyIds);
				her.putBoolean("PERSONAL_WORK_IS_SELF", true);
				// putInt takes a primitive, so a null role is left out of the bundle rather than
				// unboxed.
				if (memberBean.getRole() != null) {
					her.putInt("PERSONAL_WORK_ROLE", memberBean.getRole());
				}
				goToActivity(PublishActivity.class, her);
				// The click is recorded after the works screen is launched.
				SensorStatisticsUtils.postSensorClickStatics("P420_B01_M10_P41_L1_F02");
				break;
			//退出家庭
			case R.id.personal_center_exit_family:
				initExitDialog();
				break;
		}
	}

	private void initExitDialog()
	{
		// A fresh dialog is built on each tap. Confirm only sends the request while the dialog is
		// still showing, and it leaves the dialog up until exitFamily succeeds and dismisses it.
		mExitDialog = new KidsCustomDialog.Builder(mContext).setMessage("确定退出家庭吗？")
				.setConfirmListener("确定", new DialogInterface.OnClickListener()
				{
					@Override public void onClick(DialogInterface dialog, int which)
					{
						if (mExitDialog != null && mExitDialog.isShowing())
						{
							exitFamily(1);
						}
					}
				}).setCancelListener("取消", new DialogInterface.OnClickListener()
				{
					@Override public void onClick(DialogInterface dialog, int which)
					{
						if (mExitDialog != null && mExitDialog.isShowing()) { mExitDialog.dismiss(); }
					}
				}).build();
		mExitDialog.show();
	}

	/**
	 * Answering yes sends delPhoto 2 and no sends delPhoto 1. Neither button dismisses this dialog
	 * here.
	 */
	private void initKeepContentDialog()
	{
		mKeepContentDialog = new KidsCustomDialog.Builder(mContext).setMessage("是否保留删除用户\n所发在家庭相册中的内容?")
				.setConfirmListener("是", new DialogInterface.OnClickListener()
				{
					@Override public void onClick(DialogInterface dialog, int which)
					{
						if (mKeepContentDialog != null && mKeepContentDialog.isShowing())
						{
							exitFamily(2);
						}
					}
				}).setCancelListener("否", new DialogInterface.OnClickListener()
				{
					@Override public void onClick(DialogInterface dialog, int which)
					{
						if (mKeepContentDialog != null && mKeepContentDialog.isShowing())
						{
							exitFamily(1);
						}
					}
				}).build();
		mKeepContentDialog.show();
	}

	private void exitFamily(int delPhoto)
	{
		// MyComparator decides key order in the TreeMap, and the fastjson object is built from
		// that map before RequestParams turns it into the request content.
		TreeMap<String, Object> exitParams = new TreeMap<String, Object>(new MyComparator());
		exitParams.put("id", memberBean.getMemberId());
		exitParams.put("familyId", memberBean.getFamilyId());
		exitParams.put("delPhoto", delPhoto);
		exitParams.put("userId", KidsUser.USER_USERID);
		com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject(exitParams);
		String content = RequestParams.requestWithParamsWithUserId(params);
		// The loading indicator stays up until one of the task callbacks dismisses it.
		showLoading();
		UpdateInfoTask.getInstance().exitFamily(KidsUser.USER_USERID, content, new UpdateInfoTask.OnUpdateTaskListener()
		{
			@Override public void success()
			{
				dismissLoading();
				if (mExitDialog != null && mExitDialog.isShowing())
				{
					mExitDialog.dismiss();
				}
				// After a 400 ms delay on the application's handler, posts a KidsData event and
				// then opens MainActivity.
				KidsApplication.getInstance().handler.postDelayed(new Runnable()
				{
					@Override public void run()
					{
						EventBus.getDefault().post(new KidsData(100000011));
						goToActivity(MainActivity.class,null);
					}
				},400);
			}

			// On failure the exit dialog stays open, so the user can confirm again.
			@Override public void failed()
			{
				dismissLoading();
				AppToast.getInstance().show("退出家庭失败");
			}
		});
	}


	/**
	 * Only update type 2 is handled, and its object must be a MemberBean. A non-null icon or
	 * remark name in the incoming bean triggers a redraw that reads the memberBean field. The
	 * remark name replaces the whole label, dropping the baby-name and role form.
	 */
	@Override public void onUpdate(int type, Object object)
	{
		switch (type)
		{
			case 2:
				MemberBean bean = (MemberBean) object;
				if (bean != null)
				{
					if (bean.getIcon() != null)
					{
						Glide.with(KidsApplication.mApplication).load(memberBean.getIcon()).into(mAvatar);
					}

					if (bean.getRoleName() != null)
					{
					}
					if (bean.getRemarkName() != null)
					{
						mName.setText(memberBean.getRemarkName());
					}
				}
				break;
		}
	}

	@Override public void onDestroy()
	{
		super.onDestroy();
		// After this, FamilyManager no longer calls into this fragment.
		FamilyManager.getInstance().removeUpdateListener(this);
	}
}
