/*
 * Posts album-feed, comment and favor requests through the SocialNetHelper singleton and answers
 * each through the DataRequestListener passed with it. In every callback onError forwards the
 * transport Throwable. onSuccess checks the HTTP status and, for adding a comment, deleting a
 * comment and adding a favor, also the code field inside the JSON body, before choosing
 * loadSuccess or loadFailure. updateFlowData2 yields a list of TimeFlowBean that parseData builds
 * with each album's resources, location, comments and likes; addComment yields the CommentBean
 * read from the reply, deleteFavor yields the data of a typed DeleteCommentBean reply, and
 * deleteComment and addFavor report success with null. Apart from the log tag the class holds no
 * state.
 */
package com.elnenor.kidscamera.main.mvp.model;

import android.util.Log;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.DeleteCommentBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.DataRequestListener;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TimeFlowModel {
    /**
     * Tag for the debug lines this class writes through PLog and Log.
     */
    private static final String TAG = "TimeFlowModel";

    /**
     * addCommentJson is posted unchanged, and on success the listener gets the CommentBean read
     * from the reply's data object. Unlike AllCommentsModel.addComment, parsing here returns a
     * value and this callback makes the listener call.
     */
    public void addComment(String addCommentJson, final DataRequestListener listener) {
        SocialNetHelper.getInstance().postAddComment(addCommentJson, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                PLog.d(TAG, "onUpdateSuccess: response.body() = " + response.toString());
                int code = response.code();
                if (code == 200) {
                    TimeFlowBean.CommentBean commentBean = parseAddCommentData(response.body());
                    // The parser may return null, either on a non-200 body code or on a JSON
                    // error. That null is reported through loadFailure.
                    if (commentBean != null) {
                        listener.loadSuccess(commentBean);
                    } else {
                        listener.loadFailure(new Throwable("请求数据错误"));
                    }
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
     * Returns null unless the body parses and its code is 200. The caller reports null as a
     * failure.
     */
    private TimeFlowBean.CommentBean parseAddCommentData(String body) {
        TimeFlowBean.CommentBean commentBean = null;
        try {
            JSONObject jsonObject = new JSONObject(body);
            int code = JSONUtil.getInt(jsonObject, "code");
            if (code == 200) {
                JSONObject object = JSONUtil.getJSONObject(jsonObject, "data");
                commentBean = new TimeFlowBean.CommentBean();
                commentBean.setId(JSONUtil.getInt(object, "id"));
                commentBean.setReviewerId(JSONUtil.getLong(object, "reviewId"));
                commentBean.setReviewerName(JSONUtil.getString(object, "reviewName"));
                commentBean.setReviewerPhoto(JSONUtil.getString(object, "reviewProfilePhoto"));
                commentBean.setReplierId(JSONUtil.getLong(object, "replyId"));
                commentBean.setReplierName(JSONUtil.getString(object, "replyName"));
                commentBean.setCreateTime(JSONUtil.getLong(object, "gmtCreated"));
                commentBean.setCommentContent(JSONUtil.getString(object, "reviewInfo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commentBean;
    }

    /**
     * params is raw input that SocialRequestParams.getDeleteCommentJson turns into the request
     * body before posting. Success carries null, as only the body code is read from the reply.
     */
    public void deleteComment(String params, final DataRequestListener listener) {
        SocialNetHelper.getInstance().postDeleteComment(SocialRequestParams.getDeleteCommentJson(params), new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                int code = response.code();
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int bodyCode = JSONUtil.getInt(jsonObject, "code");
                        // Both levels must pass: HTTP 200 with {"code":200} gives
                        // loadSuccess(null), while HTTP 200 with {"code":500} gives loadFailure.
                        if (bodyCode == 200) {
                            listener.loadSuccess(null);
                        } else {
                            listener.loadFailure(new Throwable("请求数据错误"));
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON stops here with a printed stack trace and no
                        // listener call.
                        e.printStackTrace();
                    }
                } else {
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
     * params is posted unchanged; for an HTTP 200 reply, parseAddLikeData makes the single success
     * or failure call.
     */
    public void addFavor(String params, final DataRequestListener listener) {
        SocialNetHelper.getInstance().postAddFavor(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                int code = response.code();
                if (code == 200) {
                    parseAddLikeData(response.body(),listener);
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
     * Reads the body's code: 200 leads to loadSuccess with null, so the caller learns nothing
     * beyond success, and any other code leads to loadFailure. A body that is not JSON only prints
     * a stack trace.
     */
    private void parseAddLikeData(String body, DataRequestListener listener) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            int code = JSONUtil.getInt(jsonObject, "code");
            if (code == 200) {
                JSONObject object = JSONUtil.getJSONObject(jsonObject, "data");
                TimeFlowBean.LikeBean likeBean = new TimeFlowBean.LikeBean();
                likeBean.setUserId(JSONUtil.getLong(object, "userId"));
                likeBean.setUserName(JSONUtil.getString(object, "userName"));
                listener.loadSuccess(null);
            }else{
                listener.loadFailure(new Throwable("请求数据错误"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply arrives already converted into a DeleteCommentBean, so no JSON is read here and no
     * body code is checked. Success needs HTTP 200 and a non-null body, and hands the bean's
     * getData() value to the listener; HTTP 200 with a null body still counts as a failure.
     */
    public void deleteFavor(String deleteFavorJson, final DataRequestListener listener) {
        SocialNetHelper.getInstance().postDeleteFavor(deleteFavorJson, new NetWorkCallBack<DeleteCommentBean>() {
            @Override
            public void onSuccess(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                DeleteCommentBean deleteCommentBean = response.body();
                if (response.code() == 200 && deleteCommentBean != null)
                    listener.loadSuccess(deleteCommentBean.getData());
                else
                    listener.loadFailure(new Throwable("请求数据错误"));
            }

            @Override
            public void onError(Call<DeleteCommentBean> call, Throwable t) {
                listener.loadFailure(t);
            }
        });
    }

    /**
     * A null json string sends no request and fires no callback, so the caller waits with no
     * answer. A non-200 HTTP code reports a failure.
     */
    public void updateFlowData2(String timeFlowList2Json, final DataRequestListener listener) {
        if (timeFlowList2Json != null) {
            SocialNetHelper.getInstance().postTimeFlowList2(timeFlowList2Json, new NetWorkCallBack<String>() {
                @Override
                public void onSuccess(Call<String> call, Response<String> response) {
                    // The body is read before the status check; Retrofit gives null here for
                    // non-2xx replies, but the value is used only in the 200 branch.
                    String body = response.body();
                    if (response.code() == 200) {
                        Log.d(TAG, "onSuccess: loadMore3");
                        // The body's own code field is not checked, and parseData turns a body
                        // that fails to parse into an empty or partial list, so such a reply still
                        // reaches loadSuccess rather than loadFailure.
                        List<TimeFlowBean> timeFlowBeanList = parseData(body);
                        listener.loadSuccess(timeFlowBeanList);
                    } else {
                        listener.loadFailure(new Throwable("请求数据错误"));
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable t) {
                    listener.loadFailure(t);
                }
            });
        }
    }


    /**
     * The outer data field is itself a JSON string that holds another object with its own data
     * array, so the body is parsed twice. For example, the body might look like
     * {"data":"{\"data\":[...]}"}. A missing key or a wrong type throws and stops the loop,
     * leaving the albums already added; an album without a location, comments or likes is read
     * as having none. The method never returns null.
     */
    private List<TimeFlowBean> parseData(String body) {
        List<TimeFlowBean> timeFlowList = new ArrayList<>();
        try {
            JSONObject jsonData = new JSONObject(body);
            // This getString and the getJSONArray below are plain org.json calls, so a missing
            // data key at either level throws before the loop and the result stays empty.
            String jsonDataString = jsonData.getString("data");
            JSONObject jsonObject = new JSONObject(jsonDataString);
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // New lists for every album, so no two TimeFlowBeans share a resource, comment or
                // like list.
                List<TimeFlowBean.AlbumResourceBean> albumResourceList = new ArrayList<>();
                List<TimeFlowBean.CommentBean> threeCommentList = new ArrayList<>();
                List<TimeFlowBean.LikeBean> likeBeanList = new ArrayList<>();
                JSONObject json = data.getJSONObject(i);
                TimeFlowBean timeFlowBean = new TimeFlowBean();
                timeFlowBean.setAlbumId(JSONUtil.getInt(json, "id"));
                timeFlowBean.setUserId(JSONUtil.getLong(json, "userId"));
                timeFlowBean.setFamilyId(JSONUtil.getInt(json, "familyId"));
                timeFlowBean.setAlbumContent(JSONUtil.getString(json, "content"));
                timeFlowBean.setContentType(JSONUtil.getInt(json, "contentType"));
                timeFlowBean.setCreateTime(JSONUtil.getLong(json, "gmtCreated"));
                timeFlowBean.setFirstFrame(JSONUtil.getString(json, "firstFrame"));
                // Each album must have the albumUploadMesVOS key. Without it, getJSONArray throws,
                // and this album and every later one are dropped.
                JSONArray albumUploadMesVOS = json.getJSONArray("albumUploadMesVOS");
                // Resources keep array order; sort is stored on each bean but nothing is reordered
                // here.
                for (int j = 0; j < albumUploadMesVOS.length(); j++) {
                    JSONObject albumUpload = albumUploadMesVOS.getJSONObject(j);
                    TimeFlowBean.AlbumResourceBean albumResourceBean = new TimeFlowBean.AlbumResourceBean();
                    albumResourceBean.setId(JSONUtil.getInt(albumUpload, "id"));
                    albumResourceBean.setUrl(JSONUtil.getString(albumUpload, "url"));
                    albumResourceBean.setSort(JSONUtil.getInt(albumUpload, "sort"));
                    albumResourceBean.setFirstFrame(JSONUtil.getString(albumUpload, "firstFrame"));
                    albumResourceList.add(albumResourceBean);
                }
                timeFlowBean.setAlbumResourceList(albumResourceList);
                JSONObject albumLocation = JSONUtil.getJSONObject(json, "albumLocation");
                // A location bean is attached to every album that gets this far, whatever
                // albumLocation holds.
                TimeFlowBean.AlbumLocationBean albumLocationBean = new TimeFlowBean.AlbumLocationBean();
                albumLocationBean.setAlias(JSONUtil.getString(albumLocation, "alias"));
                albumLocationBean.setLocationId(JSONUtil.getInt(albumLocation, "id"));
                albumLocationBean.setDetail(JSONUtil.getString(albumLocation, "detail"));
                timeFlowBean.setAlbumLocationBean(albumLocationBean);

                JSONArray commentsArray = JSONUtil.getJSONArray(json, "commentsList");
                // If JSONUtil.getJSONArray gives null, the null check in the loop condition ends
                // the loop at once, and the album gets an empty comment list instead of an
                // exception.
                for (int k = 0; commentsArray != null && k < commentsArray.length(); k++) {
                    JSONObject commentsJson = commentsArray.getJSONObject(k);
                    TimeFlowBean.CommentBean commentBean = new TimeFlowBean.CommentBean();
                    commentBean.setId(JSONUtil.getInt(commentsJson, "id"));
                    commentBean.setCommentContent(JSONUtil.getString(commentsJson, "reviewInfo"));
                    commentBean.setCreateTime(JSONUtil.getLong(commentsJson, "gmtCreated"));
                    commentBean.setReviewerId(JSONUtil.getLong(commentsJson, "reviewId"));
                    commentBean.setReviewerName(JSONUtil.getString(commentsJson, "reviewName"));
                    commentBean.setReviewerPhoto(JSONUtil.getString(commentsJson, "reviewProfilePhoto"));
                    commentBean.setReplierId(JSONUtil.getLong(commentsJson, "replyId"));
                    commentBean.setReplierName(JSONUtil.getString(commentsJson, "replyName"));

                    threeCommentList.add(commentBean);
                }
                // The list passed here is never null, even when no comments were read.
                timeFlowBean.setCommentList(threeCommentList);

                JSONArray likeJsonArray = JSONUtil.getJSONArray(json, "albumLikeList");

                // Same null guard as the comment loop: a null likes array yields an empty like
                // list.
                for (int l = 0; likeJsonArray != null && l < likeJsonArray.length(); l++) {
                    JSONObject likeJson = likeJsonArray.getJSONObject(l);
                    TimeFlowBean.LikeBean likeBean = new TimeFlowBean.LikeBean();
                    likeBean.setUserId(JSONUtil.getLong(likeJson, "userId"));
                    likeBean.setUserName(JSONUtil.getString(likeJson, "userName"));

                    likeBeanList.add(likeBean);
                }
                timeFlowBean.setLikeList(likeBeanList);
                Log.d(TAG, "parseData: bean = " + timeFlowBean.toString());
                // The album is appended only after every part of it is read, so the returned list
                // never holds a half-built album.
                timeFlowList.add(timeFlowBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timeFlowList;
    }


}
