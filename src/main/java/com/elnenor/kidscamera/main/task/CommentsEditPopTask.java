/*
 * Shows the long-press popup for one comment, with copy, delete and cancel. The single instance
 * builds the popup once and reuses it. showPop stores the activity, comment and presenter that the
 * click handler reads later. Copy puts the comment text on the clipboard, delete asks the
 * presenter to remove the comment by its id while a loading view is shown, and every action closes
 * the popup. AllCommentsTask.clear() calls clear() here, so the next showPop builds the popup
 * against the new activity.
 */
package com.elnenor.kidscamera.main.task;

import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.AllCommentsActivity;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.presenter.AllCommentsPresenter;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.utils.AppToast;

import frame.view.CustomPopupWindow;

/**
 * <p>
 * 长按评论显示的操作选项列表
 */
public class CommentsEditPopTask implements View.OnClickListener {
    //context
    private AllCommentsActivity mActivity;
    //操作弹出框
    private CustomPopupWindow mCommentEditPop;
    //评论的内容数据
    private TimeFlowBean.CommentBean mCommentsData;
    //rootview
    private ViewGroup mRootView;
    //presenter
    private AllCommentsPresenter mPresenter;
    //单例本体
    private static CommentsEditPopTask instance;

    /**
     * The constructor is private, so getInstance is the only way to get an instance.
     */
    private CommentsEditPopTask() {

    }

    /**
     * 获取单例
     *
     * @return 返回单例本体
     */
    public static CommentsEditPopTask getInstance() {
        // Double-checked creation: the lock is taken only while the instance is still null.
        if (instance == null) {
            synchronized (CommentsEditPopTask.class) {
                if (instance == null) {
                    instance = new CommentsEditPopTask();
                }
            }
        }

        return instance;
    }

    /**
     * 显示评论操作弹出框
     *
     * @param activity      上下文
     * @param commentsEntity 评论的内容数据
     * @param rootView      父布局
     * @param presenter     用于删除评论的控制器
     */
    public void showPop(AllCommentsActivity activity, TimeFlowBean.CommentBean commentsEntity, ViewGroup rootView, AllCommentsPresenter presenter) {
        this.mActivity = activity;
        this.mCommentsData = commentsEntity;
        this.mRootView = rootView;
        this.mPresenter = presenter;
        // The popup is built only when the field is null, so after clear() it is rebuilt with the
        // activity passed here.
        if (mCommentEditPop == null) {
            mCommentEditPop = new CustomPopupWindow.Builder(mActivity)
                    .setContentView(R.layout.main_pop_comment_edit)
                    .setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        //显示在底部，偏移量为0
        mCommentEditPop.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        //复制按钮
        TextView tvCopy = (TextView) mCommentEditPop.getItemView(R.id.tv_comment_copy);
        //复制按钮添加点击事件
        tvCopy.setOnClickListener(this);
        //删除按钮
        TextView tvDel = (TextView) mCommentEditPop.getItemView(R.id.tv_comment_delete);
        //删除按钮添加点击事件
        tvDel.setOnClickListener(this);
        //取消按钮
        TextView tvCancel = (TextView) mCommentEditPop.getItemView(R.id.tv_comment_cancel);
        //取消按钮添加点击事件
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //复制
            case R.id.tv_comment_copy:
                // This uses android.text.ClipboardManager from the activity's clipboard service
                // and copies the plain comment text.
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                clipboard.setText(mCommentsData.getCommentContent());
                AppToast.getInstance().show("复制成功");
                //弹出框消失
                hidePop();
                break;
            //删除
            case R.id.tv_comment_delete:
                // The loading view shown here is dismissed by AllCommentsTask's delete-success or
                // failure callback.
                mActivity.showLoading();
                // The comment id goes into the request JSON as a string and is also passed on
                // separately as an int.
                mPresenter.deleteComment(SocialRequestParams.getDeleteCommentJson(String.valueOf(mCommentsData.getId())), mCommentsData.getId());
                //弹出框消失
                hidePop();
                break;
            //取消
            case R.id.tv_comment_cancel:
                //弹出框消失
                hidePop();
                break;
            default:
                break;
        }
    }

    /**
     * 评论操作弹出框消失
     */
    private void hidePop() {
        // The isShowing check avoids dismissing a popup that is already closed.
        if (mCommentEditPop.isShowing()) {
            mCommentEditPop.dismiss();
        }
    }

    /**
     * 清除资源
     */
    public void clear() {
        // mPresenter and mCommentsData are kept here, and the next showPop overwrites them.
        mActivity = null;
        mCommentEditPop = null;
        mRootView = null;
        mCommentEditPop = null;
    }
}
