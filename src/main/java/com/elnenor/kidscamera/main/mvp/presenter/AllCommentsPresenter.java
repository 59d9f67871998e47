/*
 * Connects a comment-list view to AllCommentsModel. Each request method forwards a params string
 * to the model with an anonymous DataRequestListener. On success the listener casts the result and
 * passes it to a typed view update; on failure it calls updateAllFail with a code for that
 * operation. showEditTextBody is the one method that never touches the model. The view and model
 * are set once in the constructor, and this class never clears them.
 */
package com.elnenor.kidscamera.main.mvp.presenter;

import android.view.View;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.DataRequestListener;
import com.elnenor.kidscamera.main.mvp.contact.AllCommentsContact;
import com.elnenor.kidscamera.main.mvp.model.AllCommentsModel;

import java.util.List;

public class AllCommentsPresenter {
    private static final String TAG = "AllCommentsPresenter";
    private AllCommentsContact.AllCommentsView mView;
    private AllCommentsModel mModel;

    public AllCommentsPresenter(AllCommentsContact.AllCommentsView mView) {
        this.mView = mView;
        mModel = new AllCommentsModel();
    }

    public void showEditTextBody(CommentConfig config) {
        if (mView != null) {
            mView.updateAllEditBodyVisible(View.VISIBLE, config);
        }
    }

    /**
     * A success result that is not a List makes the unchecked cast throw ClassCastException inside
     * the listener; the List's elements are not checked by the cast.
     */
    public void getAllComments(String params) {
        if (mModel == null || mView == null) return;
        mModel.getAllComment(params, new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                List<TimeFlowBean.CommentBean>  allCommentsBean= (List<TimeFlowBean.CommentBean>) result;
                mView.updateGetAllCommentsSuccess(allCommentsBean);
            }

            @Override
            public void loadFailure(Throwable t) {
                // Failures are told apart only by this code: 3 for loading all comments, 1 for
                // adding and 2 for deleting. The Throwable itself is dropped.
                mView.updateAllFail(3);
            }
        });
    }

    public void addComment(String params) {
        if (mModel == null || mView == null) return;
        PLog.d(TAG, "addComment: ------------");
        mModel.addComment(params, new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                TimeFlowBean.CommentBean commentsDOBean = (TimeFlowBean.CommentBean) result;
                mView.updateAllAddCommentSuccess(commentsDOBean);
            }

            @Override
            public void loadFailure(Throwable t) {
                mView.updateAllFail(1);
            }
        });
    }

    /**
     * commentId is not sent by this method. It is captured so the success callback can tell the
     * view which comment to remove, while params alone carries the request.
     */
    public void deleteComment(String params, final int commentId) {
        if (mModel == null || mView == null) return;
        mModel.deleteComment(params, new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                mView.updateAllDeleteCommentSuccess(commentId);
            }

            @Override
            public void loadFailure(Throwable t) {
                mView.updateAllFail(2);
            }
        });
    }
}
