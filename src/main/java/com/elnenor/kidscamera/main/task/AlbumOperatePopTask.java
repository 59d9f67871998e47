/*
 * Shows a bottom popup with share, save, delete and cancel actions for a previewed photo or played
 * video, and passes the chosen action to a listener set from outside. One shared instance holds
 * the popup, which is built on the first show and reused after that. Each show stores the
 * activity, root view, owner id and moment flag again, reattaches the button clicks and decides
 * again whether delete is visible. Share calls back only after a delay that follows the dismiss,
 * and delete calls back only after a confirmation dialog. clear() drops the popup, so the next
 * show builds a new one for the activity it is given.
 */
package com.elnenor.kidscamera.main.task;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;

import frame.activity.BaseActivity;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.KidsCustomDialog;

import java.util.List;

/**
 * <p>
 * 在相片预览和视频播放模块显示的操作选项列表
 */
public class AlbumOperatePopTask implements View.OnClickListener {
    //context
    private BaseActivity mActivity;
    //删除按钮
    private AlphaTextView mTvDelete;
    //rootview
    private ViewGroup mRootView;
    //该相片所属用户id，用于判断是否显示删除按钮
    private long mUserId;
    //是否是时光流界面调用，是则不显示删除按钮
    private boolean mIsMoment;
    //操作事件监听
    private OnAlbumOperateListener mOnOperateListener;
    //操作弹出框
    private CustomPopupWindow mOperatePop;
    //单例本体
    private static AlbumOperatePopTask instance;

    /**
     * 获取单例
     *
     * @return 返回单例本体
     */
    public static AlbumOperatePopTask getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AlbumOperatePopTask.class) {
                if (instance == null) {
                    instance = new AlbumOperatePopTask();
                }
            }
        }

        return instance;
    }

    /**
     * 显示相片预览图片操作弹出框
     *
     * @param activity 上下文
     * @param rootView 父布局
     * @param userId 相片所属用户id
     * @param contentType 内容类型
     * @param isMoment 是否是时光流界面调用
     */
    public void show(BaseActivity activity, ViewGroup rootView, long userId, String contentType, boolean isMoment) {
        mActivity = activity;
        mRootView = rootView;
        //相片所属用户id
        mUserId = userId;
        mIsMoment = isMoment;
        // The popup is built only while the field is null, so it stays bound to the activity from
        // the first show until clear() resets it; after that, the next show builds it again with
        // the new activity.
        if (mOperatePop == null) {
            mOperatePop = new CustomPopupWindow.Builder(mActivity)
                    .setContentView(R.layout.main_pop_photo_preview_operate)
                    .setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        //显示在底部，偏移量为0
        mOperatePop.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        //分享按钮
        AlphaTextView tvShare = (AlphaTextView) mOperatePop.getItemView(R.id.tv_preview_share);
        //保存按钮
        AlphaTextView tvSave = (AlphaTextView) mOperatePop.getItemView(R.id.tv_preview_save);
        //删除按钮
        mTvDelete = (AlphaTextView) mOperatePop.getItemView(R.id.tv_preview_delete);
        //取消按钮
        AlphaTextView tvCancel = (AlphaTextView) mOperatePop.getItemView(R.id.tv_preview_cancel);
        //更新保存按钮文本
        tvSave.setText(contentType);
        //分享、保存、删除和取消按钮添加点击事件
        tvShare.setOnClickListener(this);
        // setOnClickListener replaces any earlier listener, so reattaching on every show does not
        // stack handlers on the reused views.
        tvSave.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        //设置删除按钮显示
        setDeleteVisible();
    }

    /**
     * 设置删除按钮显示
     */
    private void setDeleteVisible() {
        //是否是管理员身份,默认为不是管理员
        boolean isAdmin = false;
        // The admin list is scanned for the logged-in user's id; an empty list leaves isAdmin
        // false, and the loop stops at the first match.
        List<MemberBean> memberByAdmin = FamilyManager.getInstance().getMemberByAdmin();
        for (int i = 0; i < memberByAdmin.size(); i++) {
            MemberBean memberBean = memberByAdmin.get(i);
            long memberUserId = memberBean.getMemberUserId();
            //当前用户在管理员列表中则为管理员
            if (memberUserId == KidsUser.USER_USERID) {
                isAdmin = true;
                break;
            }
        }

        // Delete is shown only outside the time flow screen, and only to the item's owner or an
        // admin. Example: owner 5, current user 7 on the admin list and isMoment false gives
        // visible; the same call with isMoment true gives gone.
        if (!mIsMoment && (KidsUser.USER_USERID == mUserId || isAdmin)) {
            mTvDelete.setVisibility(View.VISIBLE);
        } else {
            //弹出框会被复用，需重置上次的显示状态
            mTvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves all four buttons, and each one is told apart by its view id.
        switch (v.getId()) {
            //分享
            case R.id.tv_preview_share:
                //弹出框消失后延迟回调分享
                mOperatePop.dismiss();
                // The share callback runs on the application handler 400 ms after the dismiss. The
                // listener is read when the delay ends, so a clear() in between means no callback.
                KidsApplication.getInstance().handler.postDelayed(() -> {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onShare();
                    }
                }, 400);
                break;
            //保存
            case R.id.tv_preview_save:
                // Save calls back straight away and leaves the popup open, unlike share, delete
                // and cancel.
                if (mOnOperateListener != null) {
                    mOnOperateListener.onSave();
                }
                break;
            //删除
            case R.id.tv_preview_delete:
                // The popup closes before the dialog opens. onDelete fires only from the confirm
                // button, and the cancel button just closes the dialog.
                mOperatePop.dismiss();
                //弹出确认删除对话框
                KidsCustomDialog dialog = new KidsCustomDialog.Builder(mActivity)
                        .setMessage("确定要删除该作品吗？")
                        .setConfirmListener("确认", (dia, which) -> {
                            dia.dismiss();
                            if (mOnOperateListener != null) {
                                mOnOperateListener.onDelete();
                            }
                        })
                        .setCancelListener("取消", (dia, which) -> dia.dismiss())
                        .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                        .build();
                dialog.show();
                break;
            //取消
            case R.id.tv_preview_cancel:
                // The isShowing check skips the dismiss when the popup is already closed, for
                // example after an outside tap.
                if (mOperatePop.isShowing()) {
                    mOperatePop.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 操作弹出框消失
     */
    public void dismiss() {
        // This calls the popup directly, so it needs a show() before it and no clear() since then.
        mOperatePop.dismiss();
    }

    /**
     * 设置相册操作事件监听
     *
     * @param onOperateListener 监听对象
     */
    public void setOnOperateListener(OnAlbumOperateListener onOperateListener) {
        this.mOnOperateListener = onOperateListener;
    }

    /**
     * 清除资源
     */
    public void clear() {
        // mUserId and mIsMoment are kept here, but the next show overwrites them before they are
        // read.
        mActivity = null;
        mOnOperateListener = null;
        mRootView = null;
        mOperatePop = null;
        mTvDelete = null;
    }

    //用于外接操作事件回调的接口类
    public interface OnAlbumOperateListener {
        //分享回调
        void onShare();

        //保存回调
        void onSave();

        //删除回调
        void onDelete();
    }
}
