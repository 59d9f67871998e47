/*
 * Acts as the view side of the all-comments presenter. init stores the screen's adapter, state
 * layout and input manager, creates the presenter, requests the comment list, and wires up sending
 * from the input box and long-pressing a comment. Presenter results come back through the update
 * methods. These keep mCommentsData and the adapter in step and, when position is not 0, pass each
 * add or delete to the listener held by AddCommentManager so the time flow list can update the
 * same item. One shared instance holds this state, and after clear() nulls the activity, late
 * results are ignored.
 */
package com.elnenor.kidscamera.main.task;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.main.activity.AllCommentsActivity;
import com.elnenor.kidscamera.main.adapter.AllCommentsAdapter;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.manager.AddCommentManager;
import com.elnenor.kidscamera.main.manager.AllCommentsInputManager;
import com.elnenor.kidscamera.main.manager.MyInputManager;
import com.elnenor.kidscamera.main.mvp.contact.AllCommentsContact;
import com.elnenor.kidscamera.main.mvp.presenter.AllCommentsPresenter;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.utils.AppToast;

import frame.view.KidsStateLayout;

import java.util.List;

/**
 * <p>
 * 所有评论界面的实现业务类
 */
public class AllCommentsTask implements AllCommentsContact.AllCommentsView {
    //单例本体
    private static AllCommentsTask instance;
    //上下文
    private AllCommentsActivity mActivity;
    //评论的作品id
    private int mAlbumId;
    //评论内容数据
    private List<TimeFlowBean.CommentBean> mCommentsData;
    //评论adapter
    private AllCommentsAdapter mCommentsAdapter;
    //状态布局
    private KidsStateLayout mStateLayout;
    //第几个位置，用于外部时光流更新数据
    private int mPosition;
    //评论输入框管理器
    private AllCommentsInputManager mInputManager;
    //评论配置数据
    private CommentConfig mCommentConfig;
    //presenter
    private AllCommentsPresenter mPresenter;
    //根布局
    private ViewGroup mRootView;
    //作品所属用户id
    private long mAlbumOwnerId;

    /**
     * 获取单例对象
     *
     * @return 返回单例本体
     */
    public static AllCommentsTask getInstance() {
        // Double-checked creation: one shared instance, made under the class lock only while it is
        // still null.
        if (instance == null) {
            synchronized (AllCommentsTask.class) {
                if (instance == null) {
                    instance = new AllCommentsTask();
                }
            }
        }

        return instance;
    }


    /**
     * 初始化操作
     *
     * @param activity       上下文
     * @param albumId        作品id，评论内容的依附
     * @param albumOwnerId   作品所属用户id
     * @param commentsAdapter 评论adapter
     * @param stateLayout    状态布局
     * @param position       第几个位置，用于外部时光流更新数据
     * @param inputManager   评论输入框管理器
     * @param rootView       根布局
     */
    public void init(AllCommentsActivity activity, int albumId, long albumOwnerId, AllCommentsAdapter commentsAdapter,
                     KidsStateLayout stateLayout, int position, AllCommentsInputManager inputManager, ViewGroup rootView) {
        // All of this state is replaced on every init, so the latest screen to call init owns the
        // shared instance.
        this.mActivity = activity;
        this.mCommentsAdapter = commentsAdapter;
        this.mStateLayout = stateLayout;
        this.mPosition = position;
        this.mInputManager = inputManager;
        this.mAlbumId = albumId;
        this.mAlbumOwnerId = albumOwnerId;
        this.mRootView = rootView;
        //创建控制器
        mPresenter = new AllCommentsPresenter(this);
        //将控制器传给adapter
        mCommentsAdapter.setPresenter(mPresenter);
        //获取所有评论的内容数据
        mPresenter.getAllComments(SocialRequestParams.getAllCommentsJson(albumId));
        //输入框管理器设置监听回调
        inputManager.setListener(new MyInputManager.InputListener() {
            @Override
            public void onSend(String content) {
                // Empty or null content shows a toast and sends nothing. Otherwise a loading view
                // is shown and the comment is posted.
                if (TextUtils.isEmpty(content)) {
                    AppToast.getInstance().show("评论内容不能为空");
                } else {
                    mActivity.showLoading();
                    //发表评论
                    mPresenter.addComment(SocialRequestParams.getContentJson(content, mAlbumId, mAlbumOwnerId, mCommentConfig));
                    // The request is built before this call because hiding the input replaces
                    // mCommentConfig with a new public config; reversing the order would drop
                    // reply details.
                    updateAllEditBodyVisible(View.GONE, null);
                }
            }
        });
        //设置评论长按回调监听
        mCommentsAdapter.setPopListener(new AllCommentsAdapter.CommendEditPopListener() {
            // The adapter position is one more than the index into mCommentsData. For example,
            // position 3 opens the edit popup for the comment at index 2.
            @Override
            public void onCommendEditListener(int position) {
                //长按所在位置
                TimeFlowBean.CommentBean commentsEntity = mCommentsData.get(position - 1);
                //长按事件回调
                CommentsEditPopTask.getInstance().showPop(mActivity, commentsEntity, mRootView, mPresenter);
            }
        });
    }

    //获取所有评论回调
    @Override
    public void updateGetAllCommentsSuccess(List<TimeFlowBean.CommentBean> list) {
        // A null activity means clear() has run, so a result that arrives after the screen closed
        // is dropped.
        if (mActivity == null) {
            return;
        }
        //存储数据
        mCommentsData = list;
        // mCommentsData keeps this list; the add and delete callbacks then edit it in place.
        mActivity.dismissLoading();
        //显示数据
        mStateLayout.showContentView();
        mCommentsAdapter.setData(list);
    }

    //评论输入框显示控制
    @Override
    public void updateAllEditBodyVisible(int visibility, CommentConfig commentConfig) {
        // When visibility is VISIBLE, commentConfig must not be null because its fields are read
        // next. In the hide branch the value stored here is replaced.
        this.mCommentConfig = commentConfig;
        if (visibility == View.VISIBLE) {
            String replyUser = commentConfig.replyUser;
            Long replyId = commentConfig.replyId;
            // A non-null replyUser selects a reply hint. The name comes from the family member
            // found by replyId, and the hint uses a new-user wording when no member matches.
            if (replyUser != null) {
                //是否找到的回复的当前成员
                MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(replyId);
                if (memberBean != null) {
                    mInputManager.setHint("回复 " + memberBean.getRoleName() + " 的评论");
                } else {//找不到该成员
                    mInputManager.setHint("回复 新用户 的评论");
                }
            } else {
                mInputManager.setHint("请输入评论内容");
            }
            mInputManager.show();
        } else {
            // Hiding resets the config to a public comment, so a later send that is not opened as
            // a reply posts at the top level.
            mCommentConfig = new CommentConfig();
            mCommentConfig.commentType = CommentConfig.CommentType.PUBLIC;
            mInputManager.dismiss();
        }
    }

    //发表评论回调
    @Override
    public void updateAllAddCommentSuccess(TimeFlowBean.CommentBean commentsDOBean) {
        if (mActivity == null) {
            return;
        }
        mActivity.dismissLoading();
        AppToast.getInstance().show("评论成功");
        // Position 0 skips the outside listener; any other position passes the new comment on for
        // that item.
        if (AddCommentManager.getInstance().getOnCommentAddListener() != null && mPosition != 0) {
            AddCommentManager.getInstance().getOnCommentAddListener().addComment(mPosition, commentsDOBean);
        }
        //插入新评论
        mCommentsData.add(0, commentsDOBean);
        // The new comment was put at index 0, so it shows first in the list.
        mCommentsAdapter.notifyDataSetChanged();
    }

    //删除评论回调
    @Override
    public void updateAllDeleteCommentSuccess(int commentId) {
        if (mActivity == null) {
            return;
        }
        mActivity.dismissLoading();
        // Every entry whose id equals commentId is targeted for removal from the local list.
        for (int i = 0; i < mCommentsData.size(); i++) {
            if (mCommentsData.get(i).getId() == commentId) {
                mCommentsData.remove(i);
            }
        }
        if (AddCommentManager.getInstance().getOnCommentAddListener() != null && mPosition != 0) {
            AddCommentManager.getInstance().getOnCommentAddListener().deleteComment(mPosition, commentId);
        }
        mCommentsAdapter.notifyDataSetChanged();
    }

    //所有评论相关失败回调
    @Override
    public void updateAllFail(int errorType) {
        if (mActivity == null) {
            return;
        }
        mActivity.dismissLoading();
        // Code 1 is a failed add, 2 a failed delete and 3 a failed load, which switches to the
        // error view. Any other code only dismisses loading.
        switch (errorType) {
            //添加评论失败
            case 1:
                AppToast.getInstance().show("添加评论失败");
                break;
            //删除评论失败
            case 2:
                AppToast.getInstance().show("删除评论失败");
                break;
            //获取所有评论失败
            case 3:
                mStateLayout.showErrorView();
                break;
            default:
                break;
        }
    }

    //清除资源
    public void clear() {
        // The adapter, state layout and comment list are kept until the next init replaces them.
        // The edit popup singleton is cleared here too, so it rebuilds for the next screen.
        mActivity = null;
        mInputManager = null;
        mPresenter = null;
        mRootView = null;
        CommentsEditPopTask.getInstance().clear();
    }
}
