/*
 * Sends comment requests through the SocialNetHelper singleton and turns each reply into a
 * DataRequestListener call. Each public method posts a request; the NetWorkCallBack it passes
 * forwards transport errors to loadFailure, checks the HTTP status, then reads the JSON body and
 * checks the body's own code field. Only when both codes are 200 does loadSuccess fire, with a
 * List of CommentBean for getAllComment, one CommentBean for addComment and null for
 * deleteComment. The class has no fields, so each reply reaches only the listener passed with its
 * own request.
 */
package com.elnenor.kidscamera.main.mvp.model;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.DataRequestListener;
import com.elnenor.kidscamera.main.network.SocialNetHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AllCommentsModel {
    /**
     * Non-200 HTTP codes reach the listener as a generic failure; transport errors reach
     * onError.
     */
    public void getAllComment(String albumId, final DataRequestListener listener){
        SocialNetHelper.getInstance().postGetAllComments(albumId, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                int code = response.code();
                if (code == 200){
                    // parseAllData makes the listener call itself for this branch, so nothing
                    // follows it here.
                    parseAllData(response.body(),listener);
                }else{
                    listener.loadFailure(new Throwable("请求数据错误"));
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                listener.loadFailure(t);
            }
        });
    }

    /**
     * Maps each element of the body's data array to a CommentBean in array order, then reports the
     * whole list in one loadSuccess call. For example, {"code":200,"data":[{...},{...}]} gives a
     * two-item list, an empty array gives an empty list, and {"code":500} gives loadFailure. A
     * body that is not JSON ends in the catch below, which prints the stack trace and calls
     * neither listener method.
     */
    private void parseAllData(String body, DataRequestListener listener) {
        List<TimeFlowBean.CommentBean> threeCommentList  = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            int code = JSONUtil.getInt(jsonObject, "code");
            if (code == 200) {
                JSONArray data = JSONUtil.getJSONArray(jsonObject, "data");
                for (int j = 0; j < data.length(); j++) {
                    JSONObject commentsJson = data.getJSONObject(j);
                    TimeFlowBean.CommentBean commentBean = new TimeFlowBean.CommentBean();
                    commentBean.setId(JSONUtil.getInt(commentsJson, "id"));
                    commentBean.setReviewerId(JSONUtil.getLong(commentsJson, "reviewId"));
                    commentBean.setReviewerName(JSONUtil.getString(commentsJson, "reviewName"));
                    commentBean.setReviewerPhoto(JSONUtil.getString(commentsJson, "reviewProfilePhoto"));
                    commentBean.setReplierId(JSONUtil.getLong(commentsJson, "replyId"));
                    commentBean.setReplierName(JSONUtil.getString(commentsJson, "replyName"));
                    commentBean.setCommentContent(JSONUtil.getString(commentsJson, "reviewInfo"));
                    commentBean.setCreateTime(JSONUtil.getLong(commentsJson, "gmtCreated"));
                    threeCommentList.add(commentBean);
                }
                // Reporting only after the loop means the view never receives a partial list; an
                // exception inside the loop skips this call entirely.
                listener.loadSuccess(threeCommentList);
            }else{
                listener.loadFailure(new Throwable("请求数据错误"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-200 HTTP responses get a generic failure, as in getAllComment.
     */
    public void addComment(String params, final DataRequestListener listener) {
        SocialNetHelper.getInstance().postAddComment(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                int code = response.code();
                if (code==200){
                    parseAddJson(response.body(),listener);
                }else{
                    listener.loadFailure(new Throwable("请求数据错误"));
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                listener.loadFailure(t);
            }
        });
    }

    /**
     * A JSONException leaves the listener without any callback.
     */
    private void parseAddJson(String body, DataRequestListener listener) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            int code = JSONUtil.getInt(jsonObject, "code");
            if (code == 200) {
                // Here data is a single object rather than an array, and its fields map onto
                // CommentBean the same way as in parseAllData.
                JSONObject data = JSONUtil.getJSONObject(jsonObject,"data");
                TimeFlowBean.CommentBean commentBean = new TimeFlowBean.CommentBean();
                commentBean.setId(JSONUtil.getInt(data, "id"));
                commentBean.setReviewerId(JSONUtil.getLong(data, "reviewId"));
                commentBean.setReviewerName(JSONUtil.getString(data, "reviewName"));
                commentBean.setReviewerPhoto(JSONUtil.getString(data, "reviewProfilePhoto"));
                commentBean.setReplierId(JSONUtil.getLong(data, "replyId"));
                commentBean.setReplierName(JSONUtil.getString(data, "replyName"));
                commentBean.setCommentContent(JSONUtil.getString(data, "reviewInfo"));
                commentBean.setCreateTime(JSONUtil.getLong(data, "gmtCreated"));
                listener.loadSuccess(commentBean);
            }else{
                listener.loadFailure(new Throwable("请求数据错误"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * params goes to postDeleteComment as is, whereas TimeFlowModel.deleteComment first builds its
     * body with SocialRequestParams.getDeleteCommentJson. Success carries null, because nothing
     * but the body code is read from the reply.
     */
    public void deleteComment(String params, final DataRequestListener listener) {
        SocialNetHelper.getInstance().postDeleteComment(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                int code = response.code();
                if (code == 200){
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int bodyCode = JSONUtil.getInt(jsonObject, "code");
                        // Example: HTTP 200 with {"code":200} gives loadSuccess(null), HTTP 200
                        // with {"code":403} gives loadFailure, and HTTP 500 never reaches this
                        // parse.
                        if (bodyCode == 200) {
                            listener.loadSuccess(null);
                        }else{
                            listener.loadFailure( new Throwable("请求数据错误"));
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON stops here after printing the stack trace, with
                        // no listener call.
                        e.printStackTrace();
                    }
                }else{
                    listener.loadFailure( new Throwable("请求数据错误"));
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                listener.loadFailure(t);
            }
        });
    }
}
