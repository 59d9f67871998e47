/*
 * Drives the time-flow view. Each request method checks that the view and model are present, then
 * calls TimeFlowModel with a listener. The listener routes the response to the matching view
 * update, or to updateFailure with an operation code from 1 to 6. Album positions, ids and configs
 * passed in are captured as finals and echoed back on success, so the view learns which list item
 * to change. recycle detaches the view, and every callback checks mView before use, so responses
 * that arrive after that are dropped.
 */
package com.elnenor.kidscamera.main.mvp.presenter;

import android.view.View;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.DataRequestListener;
import com.elnenor.kidscamera.main.mvp.contact.TimeFlowContact;
import com.elnenor.kidscamera.main.mvp.model.TimeFlowModel;

import java.util.List;

public class TimeFlowPresenter {
    private static final String TAG = "TimeFlowPresenter";
    private TimeFlowContact.TimeLineView mView;
    private TimeFlowModel mModel;

    public TimeFlowPresenter(TimeFlowContact.TimeLineView timeLineView) {
        mModel = new TimeFlowModel();
        mView = timeLineView;
    }

    public void updateFlowData2(String params) {
        // The callbacks check mView again, since a recycle() may run between request and
        // response.
        if (mView == null || mModel == null) return;
        mModel.updateFlowData2(params, new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                List<TimeFlowBean> mDatas = (List<TimeFlowBean>) result;
                if (mView == null) return;
                mView.updateTimeFlowDataSuccess2(mDatas);
            }

            @Override
            public void loadFailure(Throwable t) {
                if (mView == null) return;
                mView.updateFailure(t, 1);
            }
        });
    }

    /**
     * Issues the same model request as updateFlowData2 and differs only in routing: success goes
     * to loadMoreTimeFlowDataSuccess and failure carries code 2 instead of 1, so which page is
     * fetched depends entirely on params.
     */
    public void loadMoreData(String params) {
        if (mView == null || mModel == null) return;
        mModel.updateFlowData2(params, new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                List<TimeFlowBean> mDatas = (List<TimeFlowBean>) result;
                if (mView == null) return;
                mView.loadMoreTimeFlowDataSuccess(mDatas);
            }

            @Override
            public void loadFailure(Throwable t) {
                if (mView == null) return;
                mView.updateFailure(t, 2);
            }
        });

    }

    public void showEditBody(CommentConfig config) {
        if (mView == null) return;
        PLog.d(TAG, "showEditBody: -----------");
        mView.updateEditTextBodyVisible(View.VISIBLE, config);
    }

    /**
     * config must be non-null, because its timeLinePosition, read only when the response arrives,
     * tells the view which time-line item gets the new comment. A null config sends nothing.
     */
    public void addComment(String params, final CommentConfig config) {
        if (config == null || mView == null || mModel == null) return;
        mModel.addComment(params, new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                TimeFlowBean.CommentBean commentsDOBean = (TimeFlowBean.CommentBean) result;
                if (mView == null) return;
                mView.updateAddCommentSuccess(config.timeLinePosition, commentsDOBean);
            }

            @Override
            public void loadFailure(Throwable t) {
                if (mView == null) return;
                mView.updateFailure(t, 3);
            }
        });
    }

    /**
     * The request body is just the decimal id: for example, commentId 42 sends "42". albumPosition
     * never reaches the model and only comes back with the success.
     */
    public void deleteComment(final int albumPosition, final int commentId) {
        if (mView == null) return;
        PLog.d(TAG, "deleteComment: ----------");
        if (mModel == null) return;
        mModel.deleteComment(String.valueOf(commentId), new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                if (mView == null) return;
                mView.updateDeleteCommentSuccess(albumPosition, commentId);
            }

            @Override
            public void loadFailure(Throwable t) {
                if (mView == null) return;
                mView.updateFailure(t, 4);
            }
        });
    }

    public void addFavor(final int albumPosition, String params) {
        if (mView == null || mModel == null) return;
        mModel.addFavor(params, new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                if (mView == null) return;
                mView.updateAddFavorSuccess(albumPosition);
            }

            @Override
            public void loadFailure(Throwable t) {
                if (mView == null) return;
                mView.updateFailure(t, 5);
            }
        });
    }

    /**
     * As in addFavor, albumPosition is kept only for the success callback, and the failure code 6
     * is the highest code this presenter uses.
     */
    public void deleteFavor(final int albumPosition, String params) {
        if (mView == null) return;
        PLog.d(TAG, "deleteFavor: ----------");
        if (mModel == null) return;
        mModel.deleteFavor(params, new DataRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                if (mView == null) return;
                mView.updateDeleteFavorSuccess(albumPosition);
            }

            @Override
            public void loadFailure(Throwable t) {
                if (mView == null) return;
                mView.updateFailure(t, 6);
            }
        });
    }

    /**
     * Only the view is released; the model stays, so requests already in flight still finish, and
     * their callbacks return early on the null view. Any later call to a public method also
     * returns without sending a request.
     */
    public void recycle() {
        mView = null;
    }
}
