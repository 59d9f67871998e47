/*
 * Runs the screen where a captured picture set or video is reviewed, tagged and then either
 * published to the family album or saved to the phone. createActivity packs the media into intent
 * extras. onBaseCreate binds the views before initData reads those extras, fills the baby tags and
 * the preview, and starts an album-space request whose callback may arrive before or after the
 * synchronous size check. mWorkType picks the picture or video branch in nearly every method.
 * hasCompress picks whether the compressed mNewDataList or the original mDataList is used for
 * display, publishing and saving. Publishing first asks PublishWorkTask for upload credentials and
 * only on success hands the files to OssUploadTask; saving watermarks the media on a background
 * thread or through the FFmpeg callbacks this class implements.
 */
package com.elnenor.kidscamera.publish.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.FileUtil;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.bubble.BubbleAssist;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.listener.OnGifWaterMarkListener;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.camera.utils.WaterMarkUtil;
import com.elnenor.kidscamera.family.activity.CapacityActivity;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.task.AlbumSpaceTask;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.CreateMomentBean;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.bean.PublishStsBean;
import com.elnenor.kidscamera.main.task.OssUploadTask;
import com.elnenor.kidscamera.main.utils.VideoUtils;
import com.elnenor.kidscamera.main.view.NineShowView;
import com.elnenor.kidscamera.main.view.PublishPreviewVideoView;
import com.elnenor.kidscamera.personal_center.bean.AlbumSpaceBean;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.publish.compress.manager.PicCompressManager;
import com.elnenor.kidscamera.publish.compress.manager.VideoCompressManager;
import com.elnenor.kidscamera.publish.manage.PublishInfoManager;
import com.elnenor.kidscamera.publish.network.PublishRequestParams;
import com.elnenor.kidscamera.publish.task.CheckSpacePop;
import com.elnenor.kidscamera.publish.task.PublishWorkTask;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.videoedit.VideoFFmpegManger;
import com.elnenor.kidscamera.videoedit.listener.FFmpegExecuteListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.jaeger.library.StatusBarUtil;
import com.xiaopo.flying.sticker.BitmapUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.utils.CharUtil;
import frame.utils.ClickUtils;
import frame.utils.ImageUtils;
import frame.utils.Mp4Util;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements FFmpegExecuteListener so the video watermark job started in addWaterMark reports back
 * here, and OnTouchListener so the text box can scroll inside the outer ScrollView.
 */
public class PublishWorkActivity extends BaseActivity implements FFmpegExecuteListener, View.OnTouchListener
{
	private static final String TAG = "PublishWorkActivity";
	public static final String KEY_PUBLISH_TYPE = "KEY_PUBLISH_TYPE";
	/**
	 * These two values are stored under KEY_PUBLISH_TYPE; the switches in createActivity and
	 * initData match only them, while the later size checks treat every non-picture value as
	 * video.
	 */
	public static final int     WORK_PUBLISH_PICTURE = 1;
	public static final int     WORK_PUBLISH_VIDEO   = 2;
	public static final String KEY_LIST_LABELS = "KEY_LIST_LABELS";
	public static final String KEY_SAVE_TO_PUBLISH_VIDEO = "KEY_SAVE_TO_PUBLISH_VIDEO";
	public static final String KEY_VIDEO_FROM = "KEY_VIDEO_FROM";
	//顶部工具栏
	@BindView(R.id.iv_back_publish)
	AlphaImageView      mIvBackPublish;
	@BindView(R.id.rl_save)
	RelativeLayout      mRlSave;
	@BindView(R.id.iv_save_publish)
	ImageView           mIvSave;
	@BindView(R.id.tv_save_publish)
	TextView            mTvSave;
	@BindView(R.id.tv_pub_publish)
	AlphaTextView       mTvPubPublish;
	//内容编辑
	@BindView(R.id.et_content_publish)
	EditText            mEtContentPublish;
	@BindView(R.id.view_line_et)
	View                mViewLineEt;
	//显示文件
	@BindView(R.id.nine_view_publish)
	NineShowView        mNineView;
	@BindView(R.id.video_player_publish)
	PublishPreviewVideoView mVideoPlayerPublish;
	//大瞬间
	@BindView(R.id.ll_big_moment)
	RelativeLayout      mLlBigMoment;
	@BindView(R.id.view_line_big_moment)
	View                mViewLineBigMoment;
	@BindView(R.id.tv_moment_publish)
	TextView            mTvMomentPublish;
	@BindView(R.id.tv_publish_moments)
	TextView            mTvPublishMoments;
	//地址选择
	@BindView(R.id.ll_location_publish)
	RelativeLayout      mLlLocationPublish;
	@BindView(R.id.view_line_location_publish)
	View                mViewLineLocationPublish;
	@BindView(R.id.tv_location_publish)
	TextView            mTvLocationPublish;
	@BindView(R.id.tv_publish_location)
	TextView            mTvPublishLocation;
	//可见范围
	@BindView(R.id.ll_can_watch)
	RelativeLayout      mLlCanWatch;
	@BindView(R.id.tv_permission_publish)
	TextView            mTvPermissionPublish;
	@BindView(R.id.tv_publish_watchers)
	TextView            mTvPublishWatchers;
	//分割线
	@BindView(R.id.view_end_line)
	View                mViewEndLine;
	@BindView(R.id.rl_baby_select)
	RelativeLayout      mRlBabySelect;
	@BindView(R.id.sv_content_publish)
	ScrollView          mSvContentPublish;
	@BindView(R.id.rl_publish_work_container)
	RelativeLayout      mRlPublishWorkContainer;
	@BindView(R.id.tf_babys)
	TagFlowLayout       mTfBabys;
	@BindView(R.id.tv_baby_publish)
	TextView            mTvBabyPublish;
	@BindView(R.id.ll_baby_select)
	RelativeLayout      mLlBabySelect;
	@BindView(R.id.view_line_baby_select)
	View                mViewLineBabySelect;
	private List<LabelInfoBean.DataBean>        mDataList;
	private List<BabyBean> mBabyList;
	private int                 mWorkType;
	private String              mVideoPath;
	/**
	 * Static, so it is readable from other classes as PublishWorkActivity.mFramePath and is not
	 * tied to one instance; initData sets it for videos and the back-confirm handler sets it to
	 * null.
	 */
	public static String mFramePath; // 第一帧图
	private PoiInfo             mPoiInfo;
	private String              mAddress;
	private String              mCountry;
	private String              mProvince;
	private String              mCity;
	private String              mDistrict;
	private List<MemberBean> mPermissionList = new ArrayList<>();
	private List<BabyBean>   mSelectBabys    = new ArrayList<>();
	/**
	 * Visibility type shown by setPermissionText: 1, 2 and 3 map to the three labels; it starts at
	 * 1 and is replaced only by the permission screen's callback.
	 */
	private int mPermissionType = 1;
	private int mMomentId;
	private CreateMomentBean.DataBean mMomentInfo;
	private List<LabelInfoBean.DataBean>        mNewDataList;
	/**
	 * Set to true as soon as a compression pass starts, not when it ends, and reset to false on
	 * failure; the publish and save buttons read it to choose between mNewDataList and mDataList.
	 */
	private boolean hasCompress = false;
	private String               outPutPath;
	/**
	 * Image passed to FFmpeg as the watermark overlay in addWaterMark and deleted again by
	 * deleteTempFiles.
	 */
	private String               waterMarkPath = CreateConstants.TEMP_PATH + "camera_watermark.png";
	private String               videoSavePath;
	private AlbumSpaceBean mSpaceBean;
	/**
	 * Total picture size in KB from calSize, kept so the album-space callback can recheck a
	 * compressed list without recomputing it.
	 */
	private long         newLength;
	private KidsCustomDialog backDialog;
	private String      gifSavePath;
	private int         videoFrom;

	/**
	 * Only one media payload is stored per type: picture mode keeps the label list and drops
	 * videoSavePath, video mode keeps the path and drops the list. For example, type 2 with a path
	 * stores only the path plus KEY_VIDEO_FROM. Any other type stores neither, and videoFrom is
	 * always stored.
	 */
	public static void createActivity(BaseActivity activity, List<LabelInfoBean.DataBean> list, String videoSavePath, int mWorkType, int videoFrom) {
		Intent intent = new Intent(activity, PublishWorkActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_PUBLISH_TYPE, mWorkType);
		switch (mWorkType) {
			case WORK_PUBLISH_PICTURE:
				bundle.putSerializable(KEY_LIST_LABELS, (Serializable) list);
				break;
			case WORK_PUBLISH_VIDEO:
				bundle.putString(KEY_SAVE_TO_PUBLISH_VIDEO, videoSavePath);
				break;
		}
		bundle.putInt(KEY_VIDEO_FROM, videoFrom);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.overridePendingTransitionEnter();
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
		// The layout must be set and bound before initData, which writes to the bound views
		// straight away.
		setBaseContentView(R.layout.publish_activity_publish_work);
		ButterKnife.bind(this);
		initData();
		initListener();
		BubbleAssist.showPublishBigMomentBubble(this, mLlBigMoment);
	}

	private void initListener() {
		// Tapping a tag only ever removes that baby from mSelectBabys and returns true;
		// getBabyBeans reads the tag layout's own selected set as well, so both sources decide who
		// is published.
		mTfBabys.setOnTagClickListener((view, position, parent) -> {
			BabyBean babyBean = mBabyList.get(position);
			if (mSelectBabys.contains(babyBean)) {
				mSelectBabys.remove(babyBean);
			}
			return true;
		});
		//设置最多字数
		CharUtil.LengthFilter lengthFilter = new CharUtil.LengthFilter(80);
		lengthFilter.setOnLengthOverListener(isOver -> {
			if (isOver) {
				AppToast.getInstance().show("当前只能输入80个字哦");
			}
		});
		mEtContentPublish.setFilters(new InputFilter[]{lengthFilter});
		mEtContentPublish.setOnTouchListener(this);
	}

	private void initData() {
		// Initialised before checkPicSize runs below, because that check may start a compression
		// pass.
		PicCompressManager.getInstance().init();
		//获取跳转过来的参数
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mWorkType = bundle.getInt(KEY_PUBLISH_TYPE);
			videoFrom = bundle.getInt(KEY_VIDEO_FROM);
		}
		//填充babyItem
		mBabyList = FamilyManager.getInstance().getCurrentBaby();
		PLog.d(TAG, "initData: mBabyList = " + mBabyList.toString());
		mSelectBabys.addAll(mBabyList);
		if (mBabyList.size() == 1) {
			mLlBabySelect.setVisibility(View.GONE);
			mViewLineBabySelect.setVisibility(View.GONE);
		}
		mTfBabys.setAdapter(new TagAdapter<BabyBean>(mBabyList) {
			@Override
			public View getView(FlowLayout parent, int position, BabyBean babyBean) {
				TextView textView = (TextView) LayoutInflater.from(PublishWorkActivity.this).inflate(R.layout.publish_tag_flow_item_layout,
						mTfBabys, false);
				textView.setText(babyBean.getNickname());
				return textView;
			}

			@Override
			public boolean setSelected(int position, BabyBean babyBean) {
				// Returns true for every real position, so every tag is drawn selected at first,
				// matching the pre-filled mSelectBabys.
				return position != -1;
			}
		});
		//取出Video路径
		switch (mWorkType) {
			case WORK_PUBLISH_PICTURE:
				mNineView.setVisibility(View.VISIBLE);
				mVideoPlayerPublish.setVisibility(View.GONE);
				// Reads the bundle without a null check, unlike the video branch, so picture mode
				// relies on createActivity having supplied extras.
				mDataList = (List<LabelInfoBean.DataBean>) bundle.getSerializable(KEY_LIST_LABELS);
				break;
			case WORK_PUBLISH_VIDEO:
				mNineView.setVisibility(View.GONE);
				mVideoPlayerPublish.setVisibility(View.VISIBLE);
				if (bundle != null) {
					mVideoPath = bundle.getString(KEY_SAVE_TO_PUBLISH_VIDEO);
				}
				PLog.d(TAG, "initData: mVideoPath = " + mVideoPath);
				//获取第一帧图片
				Bitmap videoThumbnail = VideoUtils.getLocalVideoThumbnail(mVideoPath);
				//保存图片到temp
				String tempUrl = "temp" + System.currentTimeMillis() + ".jpg";
				FileUtils.saveBitmapToStorage(videoThumbnail, Bitmap.CompressFormat.PNG, 100, BaseAppConfig.TEMP_DIR, tempUrl);
				mFramePath = BaseAppConfig.TEMP_DIR + File.separator + tempUrl;
				//设置封面
				mVideoPlayerPublish.setCoverUrl(mFramePath);
				mVideoPlayerPublish.setOnClickListener(v -> {
					VideoPreviewActivity.createActivity(this, mVideoPath, mFramePath, true, 0, 0, 0L, videoFrom);
				});
				break;
		}
		// The callback may arrive after the synchronous check below. Once a compression pass has
		// started, only the album space of its result is checked, so no second pass runs.
		AlbumSpaceTask.getInstance().getAlbumSpace(object -> {
			if (object instanceof AlbumSpaceBean) {
				mSpaceBean = (AlbumSpaceBean) object;
				if (mWorkType == WORK_PUBLISH_PICTURE) {
					if (!hasCompress) {
						checkPicSize(mDataList);
					} else if (mNewDataList != null) {
						checkAlbumSpace(newLength, mNewDataList);
					}
				} else {
					checkVideoSize(mVideoPath, mFramePath);
				}
			}
		});
		// Runs at once; if mSpaceBean is still null here, checkAlbumSpace and checkVideoSize skip
		// the space comparison, leaving it to the callback above.
		if (mWorkType == WORK_PUBLISH_PICTURE) {
			checkPicSize(mDataList);
		} else {
			checkVideoSize(mVideoPath, mFramePath);
		}
	}

	@OnClick({R.id.iv_back_publish, R.id.tv_pub_publish, R.id.rl_save, R.id.ll_big_moment, R.id.ll_location_publish, R.id.ll_can_watch})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back_publish:
				SensorStatisticsUtils.postSensorClickStatics("P420_B01_M09_P33_L1_F00");
				initBackDialog();
				break;
			case R.id.tv_pub_publish:
				// The publish path runs only when isFastClick returns true, so repeated taps do
				// not start several publish requests.
				if (ClickUtils.isFastClick()) {
					List<BabyBean> babys = getBabyBeans();
					// A null result means getBabyBeans has already shown the "choose a baby"
					// dialog, so the handler returns without showing the loading view.
					if (babys == null || babys.size() == 0) {
						return;
					}
					showLoading();
					if (mWorkType == WORK_PUBLISH_PICTURE) {
						if (hasCompress) {
							go2PublishPictures(mNewDataList, babys);
						} else {
							go2PublishPictures(mDataList, babys);
						}
					} else {
						// publishVideo calls getBabyBeans again itself rather than reusing the
						// list checked just above.
						publishVideo();
					}

					SensorStatisticsUtils.postSensorClickStatics("P420_B01_M09_P33_L1_F01");
				}
				break;
			case R.id.rl_save:
				{
					// The loading view shown here is dismissed by the save paths: the last picture
					// written, the GIF watermark callback, or the FFmpeg success or fail
					// callbacks.
					showLoading();
					if (mWorkType == WORK_PUBLISH_PICTURE) {
						if (hasCompress) {
							saveCompressPic(mNewDataList);
						} else {
							saveCompressPic(mDataList);
						}
					} else {
						save2Local();
					}
				}
				break;
			case R.id.ll_big_moment:
				SensorStatisticsUtils.postSensorClickStatics("P420_B01_M09_P33_L1_F04");
				// The result listener is registered on the shared PublishInfoManager before the
				// search screen opens, because the chosen moment comes back through it rather than
				// through an activity result. The current mMomentInfo is passed in so it can be
				// shown as the current choice.
				PublishInfoManager.getInstance().setOnMomentSearchListener(info ->
				{
					mMomentInfo = info;
					mMomentId = info.getId();
					mTvPublishMoments.setText(info.getTheme());
				});
				PublishMomentSearchActivity.createActivity(this, mMomentInfo);
				break;
			case R.id.ll_location_publish:
				SensorStatisticsUtils.postSensorClickStatics("P420_B01_M09_P33_L1_F05");
				PublishInfoManager.getInstance().setOnLocationSearchListener((info, address, country, province, city, district) -> {
					mPoiInfo = info;
					mAddress = address;
					mCountry = country;
					mProvince = province;
					mCity = city;
					mDistrict = district;
					mTvPublishLocation.setText(mPoiInfo.name);
				});
				// The location search opens only if both location permissions are granted;
				// otherwise the user is told to enable them in settings.
				checkPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, isSuccess -> {
					if (isSuccess) {
						//跳转到搜索页面
						PublishLocationSearchActivity.createActivity(PublishWorkActivity.this);
					} else {
						AppToast.getInstance().show("请在设置中打开地理位置权限");
					}
				});
				break;
			case R.id.ll_can_watch:
				SensorStatisticsUtils.postSensorClickStatics("P420_B01_M09_P33_L1_F06");
				// The same pattern is used as for moments. The returned members and type replace
				// the current ones and are passed back in the next time the screen opens.
				PublishInfoManager.getInstance().setOnPermissionSelectListener((memberBeans, permissionType) -> {
					mPermissionList = memberBeans;
					mPermissionType = permissionType;
					setPermissionText(permissionType, memberBeans);
				});
				PublishPermissionActivity.createActivity(this, mPermissionList, mPermissionType);
				break;
		}
	}

	/**
	 * Builds the babies to publish. If the tag layout reports more selected positions than
	 * mSelectBabys holds, the positions are mapped back through mBabyList; otherwise mSelectBabys
	 * is used. For example, with 3 babies and one tag tapped, mSelectBabys shrinks to 2 while the
	 * selected set still has 3, so all 3 are returned by index. An empty result shows a dialog and
	 * yields null.
	 */
	private List<BabyBean> getBabyBeans() {
		List<BabyBean> babys = new ArrayList<>();
		Set<Integer> selectedList = mTfBabys.getSelectedList();
		PLog.d(TAG, "onViewClicked: selectedList.size() = " + selectedList.size());
		if (selectedList.size() > mSelectBabys.size()) {
			for (Integer integer : selectedList) {
				babys.add(mBabyList.get(integer));
			}
		} else {
			// This is the field itself, not a copy, so the publish request receives the same list
			// object.
			babys = mSelectBabys;
		}
		if (babys.size() == 0) {
			KidsCustomDialog dialog = new KidsCustomDialog.Builder(this).setMessage("记得选择宝宝哟")
					.setConfirmListener("好的", (dialog1, which) -> {
						dialog1.dismiss();
					})
					.setCancelListener("取消", (dialog12, which) -> {
						dialog12.dismiss();
					}).build();
			dialog.show();
			babys = null;
		}
		return babys;
	}

	/**
	 * Only the label changes; memberBeans is not read here, and types other than 1 to 3 leave the
	 * text as it was.
	 */
	private void setPermissionText(int permissionType, List<MemberBean> memberBeans) {
		switch (permissionType) {
			case 1:
				mTvPublishWatchers.setText("公开");
				break;
			case 2:
				mTvPublishWatchers.setText("私密");
				break;
			case 3:
				mTvPublishWatchers.setText("部分可见");
				break;
		}
	}

	/**
	 * The dialog is built on first use and reused afterwards. Confirming clears the static frame
	 * path, finishes the screen and deletes the watermark and output temp files.
	 */
	private void initBackDialog() {
		if (backDialog == null) {
			backDialog = new KidsCustomDialog.Builder(this).setMessage("是否要取消此次发布?").setConfirmListener("确定", (dialog, which) -> {
				//释放封面图片
				if (mFramePath != null) {
					mFramePath = null;
				}
				exitFinish();
				deleteTempFiles();
			}).setCancelListener("取消", (dialog, which) -> {
				dialog.dismiss();
			})
					.setConfirmColor(R.drawable.material_shape_delete_select_msg)
					.build();
		}
		backDialog.show();
	}

	/**
	 * Both file sizes are taken in KB, and both the sum and total minus current are divided by
	 * 1024 before comparing. For example, total 2048 and current 1024 give 1.0; a 900 KB video
	 * plus a 100 KB frame give about 0.98, which is below 1.0, so no dialog appears. Nothing is
	 * compared until mSpaceBean is known.
	 */
	private void checkVideoSize(String videoPath, String mFramePath) {
		long frameLength = new File(mFramePath).length() / 1024;
		long videoLength = new File(videoPath).length() / 1024;
		if (mSpaceBean != null && mSpaceBean.getData() != null) {
			float total = mSpaceBean.getData().getTotal();
			float current = mSpaceBean.getData().getCurrent();
			float remainSpace = (total - current) * 1.0f / 1024;
			float dataLength = (videoLength + frameLength) * 1.0f / 1024;
			PLog.d(TAG, "go2PublishVideo: frameLength = " + frameLength + " videoLength = " + videoLength + " remainSpace = " + remainSpace);
			if (dataLength >= remainSpace) {
				//空间不够，保存到本地或者去扩容
				showNoSpaceDialog(mDataList);
			}
		}
	}

	//检测图片大小
	private void checkPicSize(List<LabelInfoBean.DataBean> list) {
		//单张GIF直接显示
		if (mDataList.size() == 1 && (mDataList.get(0).getUrl().substring(mDataList.get(0).getUrl().length() - 3,
				mDataList.get(0).getUrl().length())).equalsIgnoreCase("gif")) {
			mNineView.setListData(mDataList);
			bindListener(mDataList);
		} else if (checkIsThereBiggerThanLimit()) {
			hasCompress = true;
			showLoading();
			//开启压缩
			PicCompressManager.getInstance().startPicCompress(list, new PicCompressManager.PicCompressListener() {
				@Override
				public void success(ArrayList<LabelInfoBean.DataBean> new1DataList) {
					hasCompress = true;
					mNewDataList = new1DataList;
					dismissLoading();
					// After compression the original files are deleted in the background, and the
					// space check and preview click handler switch to the compressed list.
					deleteOldData(mDataList);
					//重新计算大小
					newLength = calSize(mNewDataList);
					checkAlbumSpace(newLength, mNewDataList);
					bindListener(mNewDataList);
				}

				@Override
				public void failed() {
					hasCompress = false;
					dismissLoading();
					PLog.d(TAG, "checkPicSize: 5");
				}
			});
		} else {
			hasCompress = false;
			//计算文件大小
			newLength = calSize(mDataList);
			checkAlbumSpace(newLength, mDataList);
			mNineView.setListData(mDataList);
			bindListener(mDataList);
		}
	}

	/**
	 * Updates the grid through runOnUiThread because this can be reached from the compression
	 * callback. When space is not yet known it fills the grid directly, and the dialog is offered
	 * only when the data size reaches or exceeds the remaining space.
	 */
	private void checkAlbumSpace(long length, List<LabelInfoBean.DataBean> newDataList) {
		if (mSpaceBean != null && mSpaceBean.getData() != null) {
			float total = mSpaceBean.getData().getTotal();
			float current = mSpaceBean.getData().getCurrent();
			float remainSpace = (total - current) * 1.0f / 1024;
			float dataLength = length * 1.0f / 1024;
			if (dataLength >= remainSpace) {
				runOnUiThread(() -> {
					mNineView.setListData(newDataList);
					//空间不够，保存到本地或者去扩容
					showNoSpaceDialog(newDataList);
				});
			} else {
				runOnUiThread(() -> {
					mNineView.setListData(newDataList);
				});
			}
		} else {
			mNineView.setListData(newDataList);
		}
	}

	/**
	 * Sums the sizes in KB, truncating each file separately: a 1500-byte and a 900-byte file count
	 * as 1 + 0 = 1 KB. A path that does not exist counts as 0.
	 */
	private long calSize(List<LabelInfoBean.DataBean> list) {
		long totalLength = 0;
		for (int i = 0; i < list.size(); i++) {
			String url = list.get(i).getUrl();
			PLog.d(TAG, "success: url = " + url);
			long length = new File(url).length() / 1024;
			totalLength += length;
		}
		return totalLength;
	}

	private void bindListener(List<LabelInfoBean.DataBean> newDataList) {
		//点击图片进入预览
		mNineView.setListener(new NineShowView.NickShowListener() {
			@Override
			public void onClick(int position) {
				PublishPreviewActivity.createActivity(PublishWorkActivity.this, newDataList, position);
				SensorStatisticsUtils.postSensorClickStatics("P420_B01_M09_P33_L1_F02");
			}
		});
	}

	/**
	 * Does the work off the UI thread. A lone GIF gets a GIF watermark into the album path. Every
	 * other picture is decoded, watermarked, written to a temp file, copied to the album and
	 * announced to the media scanner. Only the last item dismisses the loading view and shows the
	 * success toast.
	 */
	private void saveCompressPic(List<LabelInfoBean.DataBean> newDataList) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (newDataList.size() == 1 && (newDataList.get(0).getUrl().substring(newDataList.get(0).getUrl().length() - 3,
						newDataList.get(0).getUrl().length())).equalsIgnoreCase("gif")) {
					gifSavePath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".gif";
					WaterMarkUtil.addGIFWaterMark(PublishWorkActivity.this, newDataList.get(0).getUrl(), gifSavePath, new OnGifWaterMarkListener() {
						@Override
						public void gifAddWaterMarkFinish() {
							dismissLoading();
							AppToast.getInstance().show("成功保存到本地");
						}
					});
				} else {
					for (int i = 0; i < newDataList.size(); i++) {
						LabelInfoBean.DataBean bean = newDataList.get(i);
						String url = bean.getUrl();
						Bitmap sourceBmp = BitmapFactory.decodeFile(url);
						Bitmap targetBmp = BitmapUtil.addWaterMask(PublishWorkActivity.this, sourceBmp, R.drawable.camera_watermark, false);
						//保存到临时文件，然后复制到相册
						File tempFile = new File(CreateConstants.TEMP_PATH, System.currentTimeMillis() + ".jpg");
						BitmapUtil.saveBitmapToFile(targetBmp, tempFile);
						File file = new File(CreateConstants.PHOTO_ALBUM_PATH, System.currentTimeMillis() + ".jpg");
						FileUtil.copyFile(tempFile.getAbsolutePath(), file.getAbsolutePath());
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri uri = Uri.fromFile(file);
						intent.setData(uri);
						PublishWorkActivity.this.sendBroadcast(intent);
						if (i == newDataList.size() - 1) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									dismissLoading();
									(AppToast.getInstance()).show("成功保存到本地");
								}
							});
						}
					}
				}
			}
		}).start();
	}


	/**
	 * Deletes the given files on a new thread so the compression success callback is not held up
	 * by disk work.
	 */
	private void deleteOldData(List<LabelInfoBean.DataBean> dataBeen) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < dataBeen.size(); i++) {
					LabelInfoBean.DataBean bean = dataBeen.get(i);
					String url = bean.getUrl();
					FileUtil.deleteFile(url);
				}
			}
		}).start();
	}

	//检测非GIF文件是否大于512K
	private boolean checkIsThereBiggerThanLimit() {
		boolean ret = false;
		for (LabelInfoBean.DataBean bean : mDataList) {
			File file = new File(bean.getUrl());
			PLog.i("今晚打老虎", "checkIsThereBiggerThanLimit: " + file.getName());
			if (file.getName().substring(file.getName().length() - 3, file.getName().length()).equalsIgnoreCase("gif")) {
				//表示是GIF图
			} else if (file.length() > 512 * 1024) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	private void go2PublishVideo(String videoPath, List<BabyBean> babys) {
		String content = mEtContentPublish.getText().toString();
		// Random dash-free names keep each file's suffix. Frame comes before video in both
		// uuidList and videoAndFrame, so each name stays paired with its file by index during the
		// upload.
		String frameUuid = UUID.randomUUID().toString().replace("-", "") + FileUtils.getFileSuffix(mFramePath);
		String secondUuid = UUID.randomUUID().toString().replace("-", "") + FileUtils.getFileSuffix(videoPath);
		List<String> uuidList = new ArrayList<>();
		uuidList.add(frameUuid);
		uuidList.add(secondUuid);

		List<String> videoAndFrame = new ArrayList<>();
		videoAndFrame.add(mFramePath);
		videoAndFrame.add(videoPath);

		long frameLength = new File(mFramePath).length() / 1024;
		PLog.d(TAG, "go2PublishVideo: frameLength = " + frameLength);
		long videoLength = new File(videoPath).length() / 1024;
		// The listener is set on the shared task before the request is sent, so the response is
		// handled by this call's captured content, name list and paths.
		PublishWorkTask.getInstance().setOnPublishVideoListener(new PublishWorkTask.OnPublishVideoListener() {
			@Override
			public void onPublishSuccess(PublishStsBean.DataBean bean) {
				dismissLoading();
				// The upload id is the current time in milliseconds cast to int, so the value
				// wraps and keeps only the low 32 bits.
				int id = (int) System.currentTimeMillis();
				// The upload starts only after the publish request succeeds, using the returned
				// credentials and album id. The screen then posts the event, opens MainActivity
				// with the publish flag and deletes the temp files.
				OssUploadTask.getInstance().uploadVideoFiles(videoAndFrame, bean.getStsVO(), bean.getCallbackVO().getAlbumId(), uuidList, id,
						null, content, mPoiInfo != null ? mPoiInfo.name : null, false);
				EventBus.getDefault().post(new KidsData(100000014));
				Bundle bundle = new Bundle();
				bundle.putInt("publish", 123);
				goToActivity(MainActivity.class, bundle);
				deleteTempFiles();
			}

			@Override
			public void onPublishFailure(Throwable error, int code) {
				dismissLoading();
				// Error code 155001 opens the no-space dialog; every other failure only logs the
				// code and shows the generic network toast.
				if (code == 155001) {
					//空间不足
					showNoSpaceDialog(mDataList);
				} else {
					PLog.d(TAG, "onPublishFailure: code = " + code);
					AppToast.getInstance().show("网络开小差了，稍后再试试吧");
				}
			}
		});

		PublishWorkTask.getInstance().doPublishVideo(PublishRequestParams.getPublishVideoJson(WORK_PUBLISH_VIDEO, frameLength + videoLength, content, babys, secondUuid, frameUuid,
				mPermissionList, mPermissionType, mMomentId, mPoiInfo, mAddress, mCountry, mProvince, mCity, mDistrict));
	}

	private void go2PublishPictures(List<LabelInfoBean.DataBean> dataList, List<BabyBean> babys) {
		String mContent = mEtContentPublish.getText().toString();
		List<String> mUuidList = new ArrayList<>();
		List<Long> lengthList = new ArrayList<>();
		// Sizes and generated names are built in one loop, so both lists stay index-aligned with
		// dataList for the request and the later upload.
		for (int i = 0; i < dataList.size(); i++) {
			String url = dataList.get(i).getUrl();
			long length = new File(url).length() / 1024;
			String uuid = UUID.randomUUID().toString().replace("-", "") + FileUtils.getFileSuffix(url);
			mUuidList.add(uuid);
			lengthList.add(length);
		}
		PublishWorkTask.getInstance().setOnPublishWorkListener(new PublishWorkTask.OnPublishPicturesListener() {
			@Override
			public void onPublishSuccess(PublishStsBean.DataBean bean) {
				dismissLoading();
				List<String> pictures = new ArrayList<>();
				int id = (int) System.currentTimeMillis();
				for (LabelInfoBean.DataBean dataBean : dataList) {
					pictures.add(dataBean.getUrl());
				}
				PublishStsBean.DataBean.StsVOBean stsVO = bean.getStsVO();
				int albumId = bean.getCallbackVO().getAlbumId();
				OssUploadTask.getInstance().uploadPictureFiles(pictures, stsVO, albumId, mUuidList, id,
						dataList, mContent, mPoiInfo != null ? mPoiInfo.name : null, false);
				EventBus.getDefault().post(new KidsData(100000014));
				Bundle bundle = new Bundle();
				bundle.putInt("publish", 123);
				goToActivity(MainActivity.class, bundle);
			}

			@Override
			public void onPublishFailure(Throwable error, int code) {
				dismissLoading();
				if (code == 155001) {
					showNoSpaceDialog(dataList);
				} else {
					PLog.d(TAG, "onPublishFailure: code = " + code);
					AppToast.getInstance().show("网络开小差了，稍后再试试吧");
				}
			}
		});
		PublishWorkTask.getInstance().doPublishPictures(PublishRequestParams.getPublishPicturesJson(WORK_PUBLISH_PICTURE, dataList, mContent, mUuidList, mMomentId, babys
				, mPermissionList, mPermissionType, mPoiInfo, mAddress, mCountry, mProvince, mCity, mDistrict));
	}

	/**
	 * CheckSpacePop is a singleton, so each call replaces its listener. Save reuses the same save
	 * paths as the save button, Expand opens the capacity screen, and Cancel only closes the pop.
	 */
	private void showNoSpaceDialog(final List<LabelInfoBean.DataBean> dataList) {
		CheckSpacePop.getInstance().setOnSpacePopClick(new CheckSpacePop.OnSpacePopClick() {
			@Override
			public void onSave() {
				CheckSpacePop.getInstance().dismiss();
				if (mWorkType == WORK_PUBLISH_PICTURE) {
					saveCompressPic(dataList);
					showLoading();
				} else {
					showLoading();
					save2Local();
				}
			}

			@Override
			public void onExpand() {
				goToActivity(CapacityActivity.class, null);
			}

			@Override
			public void onCancel() {
				CheckSpacePop.getInstance().dismiss();
			}
		});
		CheckSpacePop.getInstance().show(this, true);
	}

	@Override
	public void onBackPressed() {
		//显示取消弹框
		initBackDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M09_P33_L1");
	}

	@Override
	protected void onDestroy() {
		// clear is called on each singleton whose listener this screen set, so none of them is
		// left holding this activity after it is destroyed.
		super.onDestroy();
		VideoCompressManager.getInstance().clear();
		PublishWorkTask.getInstance().clear();
		CheckSpacePop.getInstance().clear();
	}

	/**
	 * Both paths carry timestamps, so repeated saves do not overwrite earlier ones. The actual
	 * copy to the album happens in FFmpegExcuteSuccess after the watermark job ends.
	 */
	private void save2Local() {
		outPutPath = CreateConstants.TEMP_PATH + "out" + System.currentTimeMillis() + ".mp4";
		videoSavePath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".mp4";
		addWaterMark();
	}

	private void publishVideo() {
		List<BabyBean> babys = getBabyBeans();
		if (babys != null && babys.size() != 0) {
			go2PublishVideo(mVideoPath, babys);
		}
	}

	private void addWaterMark() {
		// Runs on the application's single-thread executor. It first copies the watermark drawable
		// to storage, then passes the first element of the video's width/height result to the
		// FFmpeg watermark job with this activity as the listener.
		KidsApplication.getInstance().singleExecutor.execute(() -> {
			ImageUtils.copyImage2Storage(PublishWorkActivity.this, R.drawable.camera_watermark, "camera_watermark", "png");
			float width = Mp4Util.getVideoWidthHeight(mVideoPath)[0];
			//加水印
			VideoFFmpegManger.getInstance().nativeVideoAddWaterMark(mVideoPath, waterMarkPath, outPutPath, width, PublishWorkActivity.this);
		});
	}

	private void deleteTempFiles() {
		FileUtil.deleteFile(outPutPath);
		FileUtil.deleteFile(waterMarkPath);
	}

	/**
	 * Toggles the save row between the saved state (not clickable, icon hidden) and the unsaved
	 * state.
	 */
	public void setSaveBtnStatus(boolean isSaved) {
		if (isSaved) {
			mRlSave.setClickable(false);
			mTvSave.setText(getResources().getText(R.string.kids_已保存到本地));
			mIvSave.setVisibility(View.INVISIBLE);
		} else {
			mRlSave.setClickable(true);
			mTvSave.setText(getResources().getText(R.string.kids_保存到本地));
			mIvSave.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void FFmpegExcuteSuccess(String s) {
		dismissLoading();
		AppToast.getInstance().show("成功保存到本地");
		// The watermarked file is written to a temp path first; here it is copied into the album
		// and scanned so that gallery apps list it.
		FileUtils.fileCopy(outPutPath, videoSavePath, false);
		FileUtils.scanFile(getApplicationContext(), videoSavePath);
	}

	@Override
	public void FFmpegExcuteFail(String s) {
		dismissLoading();
		AppToast.getInstance().show("保存到本地失败");
	}

	@Override
	public void FFmpegExcuteProgress(String s) {

	}

	/**
	 * Tells whether the text box can still scroll. For example, content 300 px high in a 200 px
	 * view gives a difference of 100, so scrollY 0 returns true because 0 < 99. Content shorter
	 * than the view gives a negative difference, and with scrollY 0 both tests fail, so the result
	 * is false.
	 */
	private boolean canVerticalScroll(EditText editText) {
		//滚动的距离
		int scrollY = editText.getScrollY();
		//控件内容的总高度
		int scrollRange = editText.getLayout().getHeight();
		//控件实际显示的高度
		int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText
				.getCompoundPaddingBottom();
		//控件内容总高度与实际显示高度的差值
		int scrollDifference = scrollRange - scrollExtent;
		if (scrollDifference == 0) {
			return false;
		}
		return (scrollY > 0) || (scrollY < scrollDifference - 1);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While the text can scroll, the ScrollView is told not to intercept touches, and on
		// finger-up interception is allowed again. Returning false lets the EditText still handle
		// the touch itself.
		if (v.getId() == R.id.et_content_publish && canVerticalScroll(mEtContentPublish)) {
			v.getParent().requestDisallowInterceptTouchEvent(true); // 禁止ScrollView截断触摸事件
			if (event.getAction() == MotionEvent.ACTION_UP) {
				v.getParent().requestDisallowInterceptTouchEvent(false); // 允许ScrollView截断触摸事件
			}
		}
		return false;
	}
}
