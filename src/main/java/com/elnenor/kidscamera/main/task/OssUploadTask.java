/*
 * Uploads a batch of local files (a set of pictures or one video) to Alibaba OSS with temporary
 * STS credentials, and reports the batch's progress to one registered listener. uploadPictureFiles
 * and uploadVideoFiles announce the batch through onCreateUpLoad and reset that batch's counter.
 * They then build one OSS client and start one asynchronous put per file. Each put carries
 * server-callback parameters, so OSS passes the file's URL and album id on to the backend. Every
 * successful put raises the batch counter, and the put that reaches the file count fires the
 * success callback. Any failure cancels all puts of that batch and reports an exception; reUpLoad
 * fetches fresh credentials for an existing album and repeats the matching upload path.
 */
package com.elnenor.kidscamera.main.task;

import android.support.annotation.NonNull;
import android.util.Log;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.bean.PublishStsBean;
import com.elnenor.kidscamera.main.bean.RecoverStsBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.utils.AppToast;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import frame.config.BaseAppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

//利用OSS上传文件
public class OssUploadTask
{
    private static final String TAG = "OssUploadTask";
    /**
     * Lazily created singleton; every batch shares its counter maps and its listener.
     */
    private static OssUploadTask instance;
    /**
     * These content-type codes are matched against TimeFlowBean.getContentType() in reUpLoad and
     * passed as fileType to onCreateUpLoad.
     */
    private static final int TYPE_UPLOAD_VIDEO = 6;//发布视频
    private static final int TYPE_UPLOAD_ONE_IMG = 7;//发布一张图片
    private static final int TYPE_UPLOAD_NINE_IMG = 8;//发布九张图片


    /**
     * A single listener serves all batches; after clearListener sets it to null, the completion
     * callbacks skip notifying.
     */
    private OnOssUploadListener mOnOssUploadListener;
    /**
     * maxMap maps a batch key (the caller's type) to the number of files expected, and countMap to
     * the successful puts so far; two batches started with the same key overwrite each other's
     * entries.
     */
    private Map<Integer, Integer> maxMap = new HashMap<>();
    private Map<Integer, Integer> countMap = new HashMap<>();
    /**
     * Holds the most recent batch state per key, stored once all of its puts have been started.
     */
    private Map<Integer, UpLoadMapBean> beanMap = new HashMap<>();

    /**
     * Double-checked creation, so concurrent first calls get one instance.
     */
    public static OssUploadTask getInstance() {
        if (instance == null) {
            synchronized (OssUploadTask.class) {
                if (instance == null) {
                    instance = new OssUploadTask();
                }
            }
        }
        return instance;
    }

    private OssUploadTask() {

    }

    private void setBeanMap(int type, UpLoadMapBean upLoadMapBean) {
        beanMap.put(type, upLoadMapBean);
    }

    /**
     * Must run before any put starts, so that success callbacks find count 0 and the target; for 3
     * files this stores max 3 and count 0.
     */
    private void uploadPicturesCount(int type, int count) {
        maxMap.put(type, count);
        countMap.put(type, 0);
    }

    /** One file of the batch done: counts it and tells whether it was the last, in one step (OSS calls back on several threads). */
    private synchronized boolean countUp(int type) {
        // With 3 files, successive calls leave the count at 1, 2, 3 and return false, false, true;
        // equals compares the Integer values, not the boxed objects.
        countMap.put(type, countMap.get(type) + 1);
        return countMap.get(type).equals(maxMap.get(type));
    }

    /**
     * Starts the put for one file of the batch and returns its task, so the caller can collect it
     * for cancellation; mUuidList must have an entry at position because that entry names the
     * object.
     */
    private OSSAsyncTask uploadPicture(OSS oss, UpLoadMapBean upLoadMapBean, final int position, final int type) {
        PublishStsBean.DataBean.StsVOBean ossVO = upLoadMapBean.mStsVOBean;
        String bucket_name = ossVO.getBucketName();
        String communityPath = ossVO.getCommunityPath();
        String endPoint = ossVO.getEndPoint();
        // The object key is communityPath followed by the uuid, so "album/" and "u1" give
        // "album/u1"; url joins scheme, bucket, endpoint and key, and is reported to the backend
        // rather than used for the upload.
        String fileKsy = communityPath + upLoadMapBean.mUuidList.get(position);
        final String url = "http://" + bucket_name + "." + endPoint + "/" + fileKsy;
        final int albumId = upLoadMapBean.mAlbumId;
        // The third argument is the local file path to upload, taken from the same position as the
        // uuid.
        PutObjectRequest put = new PutObjectRequest(bucket_name, fileKsy, upLoadMapBean.urls.get(position));
        // The callback map makes OSS post callbackBody as JSON to callbackUrl after storing the
        // object; an anonymous HashMap subclass fills it in its instance initializer.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // Produces, for example, {"url":"…","albumId":12,"uploadsCount":3}, where
                // uploadsCount is the size of the batch's file list.
                String tempStr = "{\"url\":" + "\"" + url + "\"," + "\"albumId\":" + albumId
                        + ",\"uploadsCount\":" + upLoadMapBean.urls.size() + "}";
                String callbackUrl;
                // Debug builds send the callback to a test backend and release builds to the
                // production host.
                if (BaseAppConfig.getInstance().getDebugMode()) {
                    callbackUrl = "http://203.0.113.10:46001/services/community/album/uploadCallback";
                } else {
                    callbackUrl = "https://api.upload.example/services/community/album/uploadCallback";
                }
                put("callbackUrl", callbackUrl);
                put("callbackBody", tempStr);
                put("callbackBodyType", "application/json");
            }
        });
        // Progress is only logged; the listener receives no progress events.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                PLog.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // asyncPutObject returns at once, and the result arrives later through onSuccess or
        // onFailure.
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                PLog.d(TAG, "result: success");
                // Only the success that completes the count notifies the listener, so the batch is
                // reported once with its full list of paths.
                boolean last = countUp(type);
                Log.d(TAG, "onSuccess: countMap.get(type) = "+ countMap.get(type) + " maxMap.get(type) = " + maxMap.get(type));
                if (last) {
                    Log.d(TAG, "onSuccess: countMap.get(type) = "+ countMap.get(type) + " maxMap.get(type) = " + maxMap.get(type));
                    if (mOnOssUploadListener != null) {
                        mOnOssUploadListener.onUploadPicturesSuccess(type, upLoadMapBean.mAlbumId, upLoadMapBean.urls);
                    }
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.d(TAG, "onFailure: serviceException = " + serviceException);
                // Cancels every put of the batch, this one included; mTasks is filled after the
                // start loop in uploadPictureFiles finishes.
                for (OSSAsyncTask task : upLoadMapBean.mTasks) {
                    PLog.d(TAG, "onFailure: picture");
                    task.cancel();
                }
                // Reports the failure by album id; the batch counter is not reset here.
                if (mOnOssUploadListener != null) {
                    mOnOssUploadListener.onUploadException(type, albumId);
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                    PLog.e("errorrrrrr", "");
                }
                if (serviceException != null) {
                    PLog.e("ErrorCode", serviceException.getErrorCode());
                    PLog.e("RequestId", serviceException.getRequestId());
                    PLog.e("HostId", serviceException.getHostId());
                    PLog.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        return task;
    }

    /**
     * urls are local file paths, and mUuidList gives one object name per path in the same order.
     */
    public void uploadPictureFiles(List<String> urls, PublishStsBean.DataBean.StsVOBean stsVO, int albumId,
                                   List<String> mUuidList, int type, List<LabelInfoBean.DataBean> mDataList,
                                   String content, String alias, boolean isReUpload) {
        // The listener hears of the batch before any put starts, so it can record the batch before
        // completion callbacks arrive.
        if (mOnOssUploadListener != null) {
            mOnOssUploadListener.onCreateUpLoad(type, TYPE_UPLOAD_NINE_IMG, albumId, urls, mUuidList, mDataList,
                    content, alias, isReUpload);
        }
        // If urls is empty, no put is started and no success callback ever fires for this key.
        uploadPicturesCount(type, urls.size());
        // One client per batch, built from that batch's STS token.
        OSS oss = initOss(stsVO);
        UpLoadMapBean upLoadMapBean = new UpLoadMapBean();
        upLoadMapBean.urls = urls;
        upLoadMapBean.mStsVOBean = stsVO;
        upLoadMapBean.mUuidList = mUuidList;
        upLoadMapBean.mAlbumId = albumId;
        List<OSSAsyncTask> tasks = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            // The loop index serves as the position into both urls and mUuidList.
            OSSAsyncTask ossAsyncTask = getInstance().uploadPicture(oss, upLoadMapBean, i, type);
            tasks.add(ossAsyncTask);
        }
        // Assigned only after all puts are started; failure callbacks read this list to cancel the
        // batch.
        upLoadMapBean.mTasks = tasks;
        setBeanMap(type, upLoadMapBean);
    }

    /**
     * Follows the same flow as uploadPictureFiles, but announces fileType 6 and reports success
     * through onUploadVideoSuccess.
     */
    public void uploadVideoFiles(List<String> urls, PublishStsBean.DataBean.StsVOBean stsVO, int albumId,
                                 List<String> mUuidList, int type, List<LabelInfoBean.DataBean> mDataList,
                                 String content, String alias, boolean isReUpload) {
        if (mOnOssUploadListener != null) {
            mOnOssUploadListener.onCreateUpLoad(type, TYPE_UPLOAD_VIDEO, albumId, urls, mUuidList, mDataList,
                    content, alias, isReUpload);
        }
        uploadPicturesCount(type, urls.size());
        OSS oss = initOss(stsVO);
        UpLoadMapBean upLoadMapBean = new UpLoadMapBean();
        upLoadMapBean.urls = urls;
        upLoadMapBean.mStsVOBean = stsVO;
        upLoadMapBean.mUuidList = mUuidList;
        upLoadMapBean.mAlbumId = albumId;
        List<OSSAsyncTask> tasks = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            OSSAsyncTask ossAsyncTask = getInstance().uploadVideo(oss, upLoadMapBean, i, type);
            tasks.add(ossAsyncTask);
        }
        upLoadMapBean.mTasks = tasks;
        setBeanMap(type, upLoadMapBean);
    }


    /**
     * Builds the object key, URL and callback in the same way as uploadPicture; only the callback
     * body and the final listener call differ.
     */
    private OSSAsyncTask uploadVideo(OSS oss, UpLoadMapBean upLoadMapBean, int position, final int type) {
        PublishStsBean.DataBean.StsVOBean ossVO = upLoadMapBean.mStsVOBean;
        String bucket_name = ossVO.getBucketName();
        String communityPath = ossVO.getCommunityPath();
        String fileKsy = communityPath + upLoadMapBean.mUuidList.get(position);
        String endPoint = ossVO.getEndPoint();
        final String url = "http://" + bucket_name + "." + endPoint + "/" + fileKsy;
        final int albumId = upLoadMapBean.mAlbumId;
        PutObjectRequest put = new PutObjectRequest(bucket_name, fileKsy, upLoadMapBean.urls.get(position));
        PLog.d(TAG, "reUpLoad: albumId = " + albumId);
        put.setCallbackParam(new HashMap<String, String>() {
            {
                String callbackUrl;
                if (BaseAppConfig.getInstance().getDebugMode()) {
                    callbackUrl = "http://203.0.113.10:46001/services/community/album/uploadCallback";
                } else {
                    callbackUrl = "https://api.upload.example/services/community/album/uploadCallback";
                }
                put("callbackUrl", callbackUrl);
                // The callback body carries the file URL, the album id and an uploadsCount field,
                // sent as JSON.
                String tempStr = "{\"url\":" + "\"" + url + "\"," + "\"albumId\":" + albumId + ",\"uploadsCount\":2}";
                put("callbackBody", tempStr);
                put("callbackBodyType", "application/json");
                PLog.d(TAG, "instance initializer: tempStr = " + tempStr);
            }
        });
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                PLog.d("PutObject", "currentSize: " + currentSize + " totalSize: "
                        + totalSize);
            }
        });
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                PLog.d("PutObject", "UploadSuccess");
                // Shares the synchronized counter with picture batches, so the last video put of a
                // batch fires the callback once.
                boolean last = countUp(type);
                Log.d(TAG, "onSuccess: countMap.get(type) = "+ countMap.get(type) + " maxMap.get(type) = " + maxMap.get(type));
                if (last) {
                    Log.d(TAG, "onSuccess: countMap.get(type) = "+ countMap.get(type) + " maxMap.get(type) = " + maxMap.get(type));
                    if (mOnOssUploadListener != null) {
                        mOnOssUploadListener.onUploadVideoSuccess(type, albumId, upLoadMapBean.urls);
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                PLog.d("PutObject", "onFailure");
                // The first failure cancels every put of this video batch and then reports the
                // album as failed.
                for (OSSAsyncTask task : upLoadMapBean.mTasks) {
                    PLog.d(TAG, "onFailure: video");
                    task.cancel();
                }
                if (mOnOssUploadListener != null) {
                    mOnOssUploadListener.onUploadException(type, albumId);
                }
                if (clientExcepion != null) {
                    PLog.e(TAG, " client:" + clientExcepion.toString());
                }
                if (serviceException != null) {
                    PLog.e(TAG, "ErrorCode:" + serviceException.getErrorCode());
                    PLog.e(TAG, "RequestId:" + serviceException.getRequestId());
                    PLog.e(TAG, "HostId:" + serviceException.getHostId());
                    PLog.e(TAG, "RawMessage:" + serviceException.getRawMessage());
                }
            }
        });
        return task;
    }

    //重新上传
    //需要type来区别重复调接口
    public void reUpLoad(final int type, final TimeFlowBean dataBean) {
        // Asks the server for new STS credentials for the album, then restarts the whole upload
        // under the caller's key with isReUpload true.
        SocialNetHelper.getInstance().recoverPublish(SocialRequestParams.recoverPublishParams(dataBean.getAlbumId()),
                new NetWorkCallBack<RecoverStsBean>() {
                    @Override
                    public void onSuccess(Call<RecoverStsBean> call, Response<RecoverStsBean> response) {

                        RecoverStsBean recoverStsBean = response.body();
                        // When the body or its data is missing, nothing is uploaded and the
                        // listener hears nothing.
                        if (recoverStsBean != null) {
                            PublishStsBean.DataBean.StsVOBean body = recoverStsBean.getData();
                            if (body != null) {
                                PLog.d(TAG, "onSuccess: dataBean = " + dataBean.toString());
                                TimeFlowBean.AlbumLocationBean albumLocationBean = dataBean.getAlbumLocationBean();
                                int contentType = dataBean.getContentType();
                                // Only content types 8 and 6 start an upload; for any other value
                                // the retry silently does nothing, and the alias is null when the
                                // album has no location.
                                switch (contentType) {
                                    case TYPE_UPLOAD_NINE_IMG:
                                        getInstance().uploadPictureFiles(
                                                dataBean.getUrls(),
                                                body,
                                                dataBean.getAlbumId(),
                                                dataBean.getUuids(),
                                                type,
                                                dataBean.getDataList(),
                                                dataBean.getAlbumContent(),
                                                albumLocationBean != null ? albumLocationBean.getAlias() : null,
                                                true);
                                        break;
                                    case TYPE_UPLOAD_VIDEO:
                                        getInstance().uploadVideoFiles(
                                                dataBean.getUrls(),
                                                body,
                                                dataBean.getAlbumId(),
                                                dataBean.getUuids(),
                                                type,
                                                dataBean.getDataList(),
                                                dataBean.getAlbumContent(),
                                                albumLocationBean != null ? albumLocationBean.getAlias() : null,
                                                true);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call<RecoverStsBean> call, Throwable t) {
                        // A network error only shows a toast; the item stays in whatever state the
                        // caller set.
                        PLog.d(TAG, "reUpLoad  onError: t= " + t.getMessage());
                        AppToast.getInstance().show("网络开小差了，稍后再试试吧");
                    }
                });
    }

    /**
     * Creates the client for the STS endpoint from the temporary key id, secret and security
     * token, using the application context.
     */
    @NonNull
    private OSS initOss(PublishStsBean.DataBean.StsVOBean stsVO) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                stsVO.getAccessKeyId(), stsVO.getAccessKeySecret(), stsVO.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Turns on SDK logging globally each time a client is built.
        OSSLog.enableLog(); // 开启OSS日志

        return new OSSClient(KidsApplication.getInstance(), stsVO.getEndPoint(), credentialProvider);
    }

    /**
     * Replaces any earlier listener; only one receives callbacks at a time.
     */
    public void setOnOssUploadListener(OnOssUploadListener onOssUploadListener) {
        mOnOssUploadListener = onOssUploadListener;
    }

    public void clearListener() {
        mOnOssUploadListener = null;
    }

    /**
     * Per-batch state shared by all of a batch's puts; the failure callbacks use it to find the
     * sibling tasks to cancel.
     */
    public class UpLoadMapBean {
        public int mAlbumId;
        PublishStsBean.DataBean.StsVOBean mStsVOBean;
        private List<String> mUuidList;
        private List<String> urls;
        private List<OSSAsyncTask> mTasks; //上传的异步任务
    }

    /**
     * 上传状态回调
     */
    public interface OnOssUploadListener {

        /**
         * Fired before any put starts; fileType is 6 or 8, and isReLoad is true when the batch
         * comes from reUpLoad.
         */
        void onCreateUpLoad(int type, int fileType, int albumId, List<String> urls, List<String> uuids, List<LabelInfoBean.DataBean> labelInfoBeanList,
                            String content, String location, boolean isReLoad);

        //图片集上传成功
        void onUploadPicturesSuccess(int type, int albumId, List<String> urls);

        //全部视频集上传成功
        void onUploadVideoSuccess(int type, int albumId, List<String> urls);

        //全部的文件上传完毕
        void onUploadFilesSuccess(int type, int albumId);

        //文件上传异常 或上传错误
        void onUploadException(int type, int albumId);

        void onUploadServiceException(int type);

        void onUploadClientException(int type);
    }
}
