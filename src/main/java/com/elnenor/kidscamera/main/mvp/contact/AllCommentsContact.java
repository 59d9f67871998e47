/*
 * Holds, as a nested interface, the callbacks a comments view implements to receive the full
 * comment list, one added comment, a deleted comment's id, a visibility change with a
 * CommentConfig, and failures given as an int.
 */
package com.elnenor.kidscamera.main.mvp.contact;

import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;

import java.util.List;

public class AllCommentsContact {
    public interface AllCommentsView{
        void updateGetAllCommentsSuccess(List<TimeFlowBean.CommentBean> list);

        void updateAllFail(int position);

        void updateAllAddCommentSuccess(TimeFlowBean.CommentBean commentBean);

        void updateAllDeleteCommentSuccess(int commentId);

        void updateAllEditBodyVisible(int visibility, CommentConfig commentConfig);
    }
}
