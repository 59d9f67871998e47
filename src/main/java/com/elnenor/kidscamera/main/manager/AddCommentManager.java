/*
 * Holds one app-wide slot for a listener that is told when a comment is added to or deleted from a
 * timeflow entry. One part of the app registers the listener with the setter, and another fetches
 * it with the getter to fire the callbacks. Only one listener is kept, so a later set replaces the
 * earlier one.
 */
package com.elnenor.kidscamera.main.manager;

import com.elnenor.kidscamera.main.bean.TimeFlowBean;

public class AddCommentManager {

    /**
     * 添加评论 && 删除评论 的监听
     */
    public interface OnCommentAddListener {
        void addComment(int timeflow_id, TimeFlowBean.CommentBean gameCommentBean);

        void deleteComment(int timeflow_id, int comment_id);
    }

    private static AddCommentManager instance = null;

    private OnCommentAddListener mOnCommentAddListener;

    /**
     * Creates the instance lazily, checking for null again inside the class lock so that two
     * threads passing the first check still build only one instance.
     */
    public static AddCommentManager getInstance() {
        if (instance == null) {
            synchronized (AddCommentManager.class) {
                if (instance == null) {
                    instance = new AddCommentManager();
                }
            }
        }
        return instance;
    }

    private AddCommentManager() {
    }

    public void setOnCommentAddListener(OnCommentAddListener onCommentAddListener) {
        mOnCommentAddListener = onCommentAddListener;
    }

    public OnCommentAddListener getOnCommentAddListener() {
        return mOnCommentAddListener;
    }

}
