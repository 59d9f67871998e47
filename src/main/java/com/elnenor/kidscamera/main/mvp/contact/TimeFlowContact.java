/*
 * Declares the view callbacks for an album feed: a list of albums to show, a list of further
 * albums, favor and comment changes keyed by album id, a visibility change with a CommentConfig,
 * and failures carrying a Throwable and an int.
 */
package com.elnenor.kidscamera.main.mvp.contact;

import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;

import java.util.List;

public interface TimeFlowContact {
    interface TimeLineView {
        void updateTimeFlowDataSuccess2(List<TimeFlowBean> list);
        void loadMoreTimeFlowDataSuccess(List<TimeFlowBean> list);
        void updateAddFavorSuccess(int albumId);
        // delete favor
        void updateDeleteFavorSuccess(int albumId);
        void updateAddCommentSuccess(int albumId,TimeFlowBean.CommentBean commentBean);
        // delete comment
        void updateDeleteCommentSuccess(int albumId,int commentId);
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig );
        // 发生异常
        void updateFailure(Throwable throwable,int position);
    }
}
