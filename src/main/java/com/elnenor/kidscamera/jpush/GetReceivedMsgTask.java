package com.elnenor.kidscamera.jpush;

import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.network.SocialMessageNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.publish.bean.UnReadCountBean;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 获取未读消息数：向消息服务查询当前用户各类推送的未读数，结果交给时光流的消息条。
 */
public class GetReceivedMsgTask {

    public interface OnGetMsgResultListener {
        /**
         * @param data    the unread counts by push type
         * @param msgHead head picture of the newest message's sender, or null when not known
         */
        void onSuccess(UnReadCountBean.DataBean data, String msgHead);

        void onFail();
    }

    private static volatile GetReceivedMsgTask instance;

    private OnGetMsgResultListener mListener;

    public static GetReceivedMsgTask getInstance() {
        if (instance == null) {
            synchronized (GetReceivedMsgTask.class) {
                if (instance == null) {
                    instance = new GetReceivedMsgTask();
                }
            }
        }
        return instance;
    }

    public void setOnGetMsgResultListener(OnGetMsgResultListener listener) {
        mListener = listener;
    }

    public void clearListener() {
        mListener = null;
    }

    /**
     * Asks the message server for the unread counts; the listener (if any) hears the answer.
     */
    public void getReceivedMsg() {
        SocialMessageNetHelper.getInstance().postReceivedMsg(SocialRequestParams.getMsgParams(), new NetWorkCallBack<UnReadCountBean>() {
            @Override
            public void onSuccess(Call<UnReadCountBean> call, Response<UnReadCountBean> response) {
                UnReadCountBean body = response.body();
                if (mListener == null) {
                    return;
                }
                if (response.code() == 200 && body != null && body.getCode() == 200 && body.getData() != null
                        && body.getData().getReadDetails() != null) {
                    mListener.onSuccess(body.getData(), null);
                } else {
                    mListener.onFail();
                }
            }

            @Override
            public void onError(Call<UnReadCountBean> call, Throwable t) {
                if (mListener != null) {
                    mListener.onFail();
                }
            }
        });
    }
}
