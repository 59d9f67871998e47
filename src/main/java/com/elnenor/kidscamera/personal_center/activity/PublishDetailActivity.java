/*
 * Shows one published work, either a set of pictures or a video, passed in from the previous
 * screen, and lets the user like it, open its comments, share it, save the current media to the
 * device, or delete it when it is their own. onBaseCreate binds the views, then getArgs reads the
 * bundle, builds the share link, picks the save mode and asks the server whether the work is
 * liked. commitFragment then hands the same bundle to a picture or video fragment, and initView
 * fills the title and caption. The isLike flag, set by checkLike and doFavor, decides which
 * request the like button sends, and taps on popup items all arrive in onClick.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.activity.AllCommentsActivity;
import com.elnenor.kidscamera.main.bean.DeleteCommentBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.view.LikeView;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.fragment.PublishDetailsFragment;
import com.elnenor.kidscamera.personal_center.fragment.PublishDetailsVideoFragment;
import com.elnenor.kidscamera.personal_center.network.PersonalSocialNetHelper;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.jaeger.library.StatusBarUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.KidsCustomDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is also the click listener for every item in both bottom popups, so all their taps
 * arrive in onClick below, while the toolbar views are bound through ButterKnife in onViewClicked.
 */
public class PublishDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for the log line in getArgs.
     */
    public static final String TAG = PublishDetailActivity.class.getSimpleName();
    public static final String ALBUM_ID = "ALBUM_ID";
    /**
     * 是否是本人的作品
     */
    private boolean isSelf;
    @BindView(R.id.publish_details_back)
    AlphaImageView mBack;
    @BindView(R.id.publish_details_title)
    TextView mTitle;
    @BindView(R.id.publish_details_more)
    AlphaImageView mMore;
    @BindView(R.id.fragment_publish_details_root)
    RelativeLayout mRoot;
    @BindView(R.id.publish_details_content)
    TextView mContent;
    @BindView(R.id.frame_publish_details_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.publish_details_like)
    AlphaTextView mLike;
    @BindView(R.id.publish_details_comment)
    AlphaTextView mComment;
    @BindView(R.id.publish_details_like_animate)
    LikeView mLikeView;

    /**
     * 获取上一页传递过来的数据
     */
    Bundle data;
    /**
     * The work being shown, read from the bundle in getArgs; nearly every method reads its id,
     * owner, family, content type and media list.
     */
    private PublishListBean.DataBeanX.DataBean dataBean;

    /**
     * 是否保存为图片
     */
    private boolean isSavePicture;

    /**
     * Index of the picture page currently visible, updated by the picture fragment's page
     * listener; savePicture uses it to pick which URL to download, and it stays 0 for a video.
     */
    private int mCurrentPosition;

    /**
     * 编辑的pop
     */
    private CustomPopupWindow mEditPop;
    /**
     * 分享的pop
     */
    private CustomPopupWindow mSharePop;
    /**
     * 删除的弹窗
     */
    private KidsCustomDialog mDeleteDialog;


    /**
     * Built once in setShareParams from the Base64-encoded album and family ids, then passed to
     * every share call.
     */
    private String shareJumpUrl;
    /**
     * First video frame or first picture URL; stays null when the content type is neither "1" nor
     * "2" or the picture list is empty.
     */
    private String shareImage;
    /**
     * Current like state as last confirmed by the server; doFavor reads it to choose between
     * removing and adding a like.
     */
    private boolean isLike;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Content view and ButterKnife binding come first because getArgs, commitFragment and
        // initView all write to bound views.
        setContentView(R.layout.personal_activity_publish_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.kids_color_000000));
        // getArgs must run before commitFragment and initView, since both read dataBean and the
        // forwarded bundle it sets.
        getArgs();
        commitFragment();
        initView();
    }

    private void getArgs() {
        // The whole bundle is kept because commitFragment forwards it unchanged as the fragment's
        // arguments.
        data = getIntent().getBundleExtra("base_data");
        dataBean = (PublishListBean.DataBeanX.DataBean) data.getSerializable("PERSONAL_WORK_BEAN");
        Log.d(TAG, "getArgs: dataBean = " + dataBean.toString());
        // Controls whether the delete item is shown in the edit popup.
        isSelf = data.getBoolean("PERSONAL_WORK_IS_SELF");
        // A content type ending in "1" means pictures and one ending in "2" means a video; a type
        // matching neither leaves isSavePicture false, so saving then takes the video path.
        if (dataBean.getContentType() != null && dataBean.getContentType().endsWith("1")) {
            isSavePicture = true;
        }
        if (dataBean.getContentType() != null && dataBean.getContentType().endsWith("2")) {
            isSavePicture = false;
        }
        if (this.dataBean != null) {
            setShareParams();
        }

        // Starts the like-state request; until it answers, isLike is false and the icon keeps its
        // layout default.
        checkLike();

    }

    /**
     * 请求是否点过赞
     */
    private void checkLike() {
        // The same ctime string goes into both the signature map and the JSON body, so the sign
        // covers exactly the values sent.
        String ctime = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("albumId", String.valueOf(dataBean.getId()));
        signParams.put("userId", String.valueOf(dataBean.getUserId()));
        signParams.put("ctime", ctime);
        String sign = UrlEncryption.getUrl(signParams);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", dataBean.getId());
            jsonObject.put("userId", dataBean.getUserId());
            jsonObject.put("ctime", ctime);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The state changes only when HTTP status is 200, the body is present and the JSON code is
        // 200; data 1 means liked, 0 means not liked, and any other value leaves isLike and the
        // icon as they were.
        PersonalSocialNetHelper.getInstance().postCheckLike(String.valueOf(jsonObject), new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String body = response.body();

                if (response.code() == 200 && body != null) {
                    try {
                        JSONObject object = new JSONObject(body);
                        if (object.getInt("code") == 200) {
                            if (object.getInt("data") == 1) {
                                isLike = true;
                                //已赞
                                Drawable drawable = getResources().getDrawable(R.drawable.home_icon_like_select);
                                // setCompoundDrawables draws nothing without bounds, so they are
                                // set to the drawable's own minimum size first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mLike.setCompoundDrawables(drawable, null, null, null);
                            } else if (object.getInt("data") == 0) {
                                //未赞
                                isLike = false;
                                Drawable drawable = getResources().getDrawable(R.drawable.main_time_like_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mLike.setCompoundDrawables(drawable, null, null, null);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed check changes nothing, so isLike stays false and the next tap on like sends
            // an add request.
            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 替换fragment
     */
    private void commitFragment() {
        // Looking the fragment up by tag first keeps a restored fragment from being added a second
        // time when the activity is recreated.
        FragmentManager fm = getSupportFragmentManager();
        // contentType为1加载图片的fragment，为2加载视频的fragment
        if (dataBean.getContentType() != null && dataBean.getContentType().equals("1")) {
            if (fm.findFragmentByTag(PublishDetailsFragment.TAG) == null) {
                PublishDetailsFragment fragment = new PublishDetailsFragment();
                // Each page change replaces the title with the time text the fragment supplies and
                // records the page index for saving.
                fragment.setPagerChangeListener(new PublishDetailsFragment.PagerChangeListener() {
                    @Override
                    public void onPageChange(String time, int currentPosition) {
                        mCurrentPosition = currentPosition;
                        mTitle.setText(time);
                    }
                });
                fragment.setArguments(data);
                fm.beginTransaction()
                        .add(R.id.frame_publish_details_container, fragment, PublishDetailsFragment.TAG)
                        .commit();
            }
        } else if (dataBean.getContentType() != null && dataBean.getContentType().equals("2")) {
            // The video fragment is added under this literal tag, and the same literal is used for
            // the lookup.
            if (fm.findFragmentByTag("PublishDetailsVideoFrag") == null) {
                PublishDetailsVideoFragment fragment = new PublishDetailsVideoFragment();
                fragment.setArguments(data);
                fm.beginTransaction()
                        .add(R.id.frame_publish_details_container, fragment, "PublishDetailsVideoFrag")
                        .commit();
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The title shows the formatted creation date over a page counter starting at the first
        // item, for example date plus "\n1/5" for five items; the picture fragment's page listener
        // later overwrites it.
        if (dataBean.getGmtCreated() != null && dataBean.getAlbumUploadMesVOS() != null && dataBean.getAlbumUploadMesVOS().size() > 0) {
            mTitle.setText(DateFormatUtils.getChineseDate(dataBean.getGmtCreated()) + "\n1/" + dataBean.getAlbumUploadMesVOS().size());
        }
        // The caption view is hidden entirely when there is no text, rather than shown empty.
        if (dataBean.getContent() != null) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(dataBean.getContent());
        } else {
            mContent.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化编辑的pop
     */
    private void initEditPop() {
        // The popup is built on the first tap and reused, but its item listeners and labels are
        // set again on every show.
        if (mEditPop == null) {
            mEditPop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.publish_details_edit_pop)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        // The popup is shown before its item views are looked up and wired.
        mEditPop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        AlphaTextView share = (AlphaTextView) mEditPop.getItemView(R.id.publish_details_pop_share);
        share.setOnClickListener(this);
        AlphaTextView delete = (AlphaTextView) mEditPop.getItemView(R.id.publish_details_pop_delete);
        delete.setOnClickListener(this);
        AlphaTextView save = (AlphaTextView) mEditPop.getItemView(R.id.publish_details_pop_save);
        // The save label becomes "save picture" or "save video" by content type, and stays empty
        // when the type matches neither.
        String saveMessage = "";
        if (dataBean.getContentType() != null && dataBean.getContentType().endsWith("1")) {
            saveMessage = "保存图片";
        }
        if (dataBean.getContentType() != null && dataBean.getContentType().endsWith("2")) {
            saveMessage = "保存视频";
        }
        save.setText(saveMessage);
        save.setOnClickListener(this);
        AlphaTextView cancel = (AlphaTextView) mEditPop.getItemView(R.id.publish_details_pop_cancel);
        cancel.setOnClickListener(this);
        // Only the owner of the work sees the delete item.
        delete.setVisibility(isSelf ? View.VISIBLE : View.GONE);
    }

    /**
     * 分享的pop
     */
    private void initSharePop() {
        // Built once like the edit popup; it is opened from the edit popup's share item after that
        // popup is dismissed.
        if (mSharePop == null) {
            mSharePop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.main_pop_share_layout)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        mSharePop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        // The four share targets and cancel are all handled in onClick, each dismissing this popup
        // first.
        AlphaTextView shareWeChat = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_wechat);
        shareWeChat.setOnClickListener(this);
        AlphaTextView sharePYQ = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_pyq);
        sharePYQ.setOnClickListener(this);
        AlphaTextView shareQQ = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_QQ);
        shareQQ.setOnClickListener(this);
        AlphaTextView shareWeiBo = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_weibo);
        shareWeiBo.setOnClickListener(this);
        AlphaTextView cancel = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_cancel);
        cancel.setOnClickListener(this);
    }

    /**
     * 设置分享的参数
     */
    private void setShareParams() {
        if (dataBean != null) {
            // Each id is turned into its decimal string, Base64-encoded, then trimmed because
            // Base64.DEFAULT appends a trailing newline that would otherwise end up inside the
            // link.
            String encodeFamilyId = Base64.encodeToString(String.valueOf(dataBean.getFamilyId()).getBytes(), Base64.DEFAULT).trim();
            String encodeAlbumId = Base64.encodeToString(String.valueOf(dataBean.getId()).getBytes(), Base64.DEFAULT).trim();
            // Debug mode selects the development host; otherwise the production host is used with
            // the same query parameters.
            if (BaseAppConfig.getInstance().getDebugMode()) {
                shareJumpUrl = "http://community-dev.example/services/community/share/content-page?albumId=" + encodeAlbumId + "&familyId=" + encodeFamilyId;
            } else {
                shareJumpUrl = "https://openapi.example/services/community/share/content-page?albumId=" + encodeAlbumId + "&familyId=" + encodeFamilyId;
            }
            // A video shares its first frame and pictures share the first picture, regardless of
            // the page currently shown.
            if ("2".equals(dataBean.getContentType())) {
                shareImage = dataBean.getFirstFrame();
            } else if ("1".equals(dataBean.getContentType())) {
                if (dataBean.getAlbumUploadMesVOS() != null && dataBean.getAlbumUploadMesVOS().size() > 0) {
                    shareImage = dataBean.getAlbumUploadMesVOS().get(0).getUrl();
                }
            }
        }

    }

    private void initDeleteDialog() {
        // The dialog is built once, with a message chosen by content type asking to delete all
        // photos or the video.
        if (mDeleteDialog == null) {
            String message = "";
            if (dataBean.getContentType() != null && dataBean.getContentType().endsWith("1")) {
                message = "确定要删除全部照片吗?";
            }
            if (dataBean.getContentType() != null && dataBean.getContentType().endsWith("2")) {
                message = "确定要删除该视频吗?";
            }
            mDeleteDialog = new KidsCustomDialog.Builder(this)
                    .setMessage(message)
                    .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming only starts the request; the dialog is dismissed on a
                            // successful response, not here.
                            deleteAlbum();
                        }
                    })
                    .setCancelListener("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                    .build();
        }
        mDeleteDialog.show();
    }

    /**
     * 删除作品
     */
    private void deleteAlbum() {
        // ctime goes into the signature map as a string but into the JSON body as a number.
        long ctime = System.currentTimeMillis();
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("albumId", String.valueOf(dataBean.getId()));
        signParams.put("familyId", String.valueOf(dataBean.getFamilyId()));
        signParams.put("albumOwnerId", String.valueOf(dataBean.getUserId()));
        // The deleter is the logged-in user from KidsUser, sent alongside the album owner id, so
        // the request carries both who owns and who deletes.
        signParams.put("deleterId", String.valueOf(KidsUser.USER_USERID));
        signParams.put("ctime", String.valueOf(ctime));
        String sign = UrlEncryption.getUrl(signParams);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", dataBean.getId());
            jsonObject.put("familyId", dataBean.getFamilyId());
            jsonObject.put("albumOwnerId", dataBean.getUserId());
            jsonObject.put("deleterId", KidsUser.USER_USERID);
            jsonObject.put("ctime", ctime);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading indicator is shown before the request and dismissed first thing in both
        // callbacks.
        showLoading();
        PersonalSocialNetHelper.getInstance().postDeleteAlbum(String.valueOf(jsonObject), new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissLoading();
                String body = response.body();
                if (response.code() == 200 && body != null) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        // Deletion counts as done only when the JSON success flag is true and its
                        // code is 200; anything else shows the delete-failed toast.
                        if (object.getBoolean("success") && object.getInt("code") == 200) {
                            if (mDeleteDialog != null) {
                                mDeleteDialog.dismiss();
                                // A KidsData event is posted on the default EventBus before the
                                // screen closes, so subscribers elsewhere receive it.
                                EventBus.getDefault().post(new KidsData(10000003));
                                exitFinish();
                            }
                        } else {
                            AppToast.getInstance().show(getString(R.string.kids_删除失败));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                dismissLoading();
                // Only an error whose message equals that exact network-error text gets a toast;
                // other failures close the loading indicator silently.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * Toolbar and bottom-bar views bound through ButterKnife; popup items are not listed here
     * because their views live inside the popups.
     */
    @OnClick({R.id.publish_details_back, R.id.publish_details_more, R.id.publish_details_like, R.id.publish_details_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_details_back:
                exitFinish();
                break;
            case R.id.publish_details_more:
                initEditPop();
                break;
            case R.id.publish_details_like:
                doFavor();
                break;
            case R.id.publish_details_comment:
                // Opens the comments screen with the work id, its owner id and 0.
                AllCommentsActivity.createActivity(this, dataBean.getId(), dataBean.getUserId(), 0);
                break;
            default:
                break;

        }
    }

    /**
     * 点赞
     */
    private void doFavor() {
        // isLike picks the request: an already liked work sends a removal, otherwise an add; the
        // icon changes only after the server answers.
        if (isLike) {
            //取消点赞
            String deleteFavorParams = SocialRequestParams.getDeleteFavorJson(dataBean.getId());
            SocialNetHelper.getInstance().postDeleteFavor(deleteFavorParams, new NetWorkCallBack<DeleteCommentBean>() {
                @Override
                public void onSuccess(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                    DeleteCommentBean body = response.body();
                    // Removal counts as done on HTTP 200 with any non-null body; the body's own
                    // fields are not checked.
                    if (response.code() == 200 && body != null) {
                        isLike = false;
                        Drawable drawable = getResources().getDrawable(R.drawable.main_time_like_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mLike.setCompoundDrawables(drawable, null, null, null);
                    }
                }

                @Override
                public void onError(Call<DeleteCommentBean> call, Throwable t) {
                    AppToast.getInstance().show("取消点赞失败，请重新操作");
                }
            });
        } else {
            //点赞
            String likeParams = SocialRequestParams.getAddLikeJson(dataBean);
            SocialNetHelper.getInstance().postAddFavor(likeParams, new NetWorkCallBack<String>() {
                @Override
                public void onSuccess(Call<String> call, Response<String> response) {
                    // Adding a like requires HTTP 200 and a JSON code of 200, read through
                    // JSONUtil; only then does the icon change and the like animation play.
                    if (response.code() == 200) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int code = JSONUtil.getInt(object, "code");
                            if (code == 200) {
                                isLike = true;
                                Drawable drawable = getResources().getDrawable(R.drawable.home_icon_like_select);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mLike.setCompoundDrawables(drawable, null, null, null);
                                mLikeView.start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable t) {
                    AppToast.getInstance().show("点赞失败，请重新操作");
                }
            });
        }
    }

    /**
     * Handles items of both popups, since the activity registered itself as their listener in
     * initEditPop and initSharePop.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_details_share_wechat:
                mSharePop.dismiss();
                // Every share call gets a title, a description, the share image and the share link
                // built in setShareParams.
                ShareUtil.getInstance().share2WeCheatFriend(this, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", 
                        "宝宝来啦,帮您记录下宝宝的每个瞬间", shareImage, shareJumpUrl);
                break;
            case R.id.publish_details_share_pyq:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatMoments(this, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", 
                        "宝宝来啦,帮您记录下宝宝的每个瞬间", shareImage, shareJumpUrl);
                break;
            case R.id.publish_details_share_QQ:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2QqFriend(this, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", 
                        "宝宝来啦,帮您记录下宝宝的每个瞬间", shareImage, shareJumpUrl);
                break;
            case R.id.publish_details_share_weibo:
                mSharePop.dismiss();
                // This share target gets an empty description, unlike the other three.
                ShareUtil.getInstance().share2SinaWeibo(this, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", 
                        "", shareImage, shareJumpUrl);
                break;
            case R.id.publish_details_share_cancel:
                mSharePop.dismiss();
                break;
            // The edit popup closes before the share popup opens, so only one bottom popup is
            // shown at a time.
            case R.id.publish_details_pop_share:
                mEditPop.dismiss();
                initSharePop();
                break;
            case R.id.publish_details_pop_save:
                //保存图片或者视频
                if (isSavePicture) {
                    savePicture();
                } else {
                    saveVideo();
                }
                break;
            case R.id.publish_details_pop_delete:
                mEditPop.dismiss();
                // The delete dialog appears 200 ms after the popup is dismissed, through the
                // application's shared handler.
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initDeleteDialog();
                    }
                }, 200);

                break;
            case R.id.publish_details_pop_cancel:
                mEditPop.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 保存视频
     */
    private void saveVideo() {
        // A video's URL is always its first media item.
        String shareVideoUrl = dataBean.getAlbumUploadMesVOS().get(0).getUrl();
        if (dataBean != null || shareVideoUrl != null) {
            showLoading();
            // The file name is the current time in milliseconds plus the extension, so repeated
            // saves create separate files in the album directory.
            String path = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".mp4";
            FileDownloader.getImpl().create(shareVideoUrl).setPath(path)
                    .setListener(mFileDownloadListener).start();
        }
    }

    private void savePicture() {
        if (dataBean != null) {
            showLoading();
            // The picture saved is the one on the page currently shown, as tracked in
            // mCurrentPosition.
            String shareImageUrl = dataBean.getAlbumUploadMesVOS().get(mCurrentPosition).getUrl();
            String path = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".jpg";
            FileDownloader.getImpl().create(shareImageUrl).setPath(path)
                    .setListener(mFileDownloadListener).start();
        }
    }

    /**
     * 下载监听
     */
    FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // On success the edit popup closes, a saved toast appears, and the file path is passed
            // to FileUtils.scanFile.
            mEditPop.dismiss();
            dismissLoading();
            AppToast.getInstance().show("保存成功");
            FileUtils.scanFile(KidsApplication.getInstance(), task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // A download error closes the loading indicator with no toast and leaves the edit
            // popup open.
            dismissLoading();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // FileDownloader calls warn when an identical task is already running; this is
            // reported as a failed save.
            dismissLoading();
            AppToast.getInstance().show("保存失败");
        }
    };


    @Override
    public void onBackPressed() {
        // Adds nothing to the default back behaviour.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the shared video player whenever the screen pauses, so playback from the video
        // fragment stops when the user leaves.
        VideoViewManager.instance().releaseVideoPlayer();
    }
}
