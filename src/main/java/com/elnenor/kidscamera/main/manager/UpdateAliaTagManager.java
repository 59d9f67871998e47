/*
 * Sends requests to update or clear an alias tag through SocialMessageNetHelper and turns each
 * result into a callback on a separately registered listener. Each request kind has one listener
 * slot, so setting a new listener replaces the old one. With no listener set, results are dropped.
 */
package com.elnenor.kidscamera.main.manager;

import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.network.SocialMessageNetHelper;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateAliaTagManager {

    /**
     * 添加别名 && 删除别名
     */
    public interface OnUpdateAliaListener {
        void onUpdateSuccess();

        void onUpdateFailure();
    }

    public interface OnClearAliaListener {
        void onClearSuccess();

        void onClearFailure();
    }

    private static UpdateAliaTagManager instance = null;

    private OnUpdateAliaListener mOnUpdateAliaListener;
    private OnClearAliaListener mOnClearAliaListener;

    /**
     * Creates the instance lazily, checking for null again inside the class lock so that only one
     * instance is built.
     */
    public static UpdateAliaTagManager getInstance() {
        if (instance == null) {
            synchronized (UpdateAliaTagManager.class) {
                if (instance == null) {
                    instance = new UpdateAliaTagManager();
                }
            }
        }
        return instance;
    }

    /**
     * The listener field is read when the response arrives, not when the request starts, so the
     * listener set at that moment gets the result.
     */
    public void updateUserTag(String aliaTag) {
        SocialMessageNetHelper.getInstance().updateAliaTag(aliaTag, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                if (mOnUpdateAliaListener != null) {
                    mOnUpdateAliaListener.onUpdateSuccess();
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                if (mOnUpdateAliaListener != null) {
                    mOnUpdateAliaListener.onUpdateFailure();
                }
            }
        });
    }

    /**
     * Works like updateUserTag, but reports through the clear listener slot instead.
     */
    public void clearAliaTag(String aliaTag) {
        SocialMessageNetHelper.getInstance().clearAliaTag(aliaTag, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                if (mOnClearAliaListener != null) {
                    mOnClearAliaListener.onClearSuccess();
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                if (mOnClearAliaListener != null) {
                    mOnClearAliaListener.onClearFailure();
                }
            }
        });
    }

    /**
     * Replaces any earlier update listener; passing null stops update results from being reported.
     */
    public void setOnUpdateAliaListener(OnUpdateAliaListener onUpdateAliaListener) {
        mOnUpdateAliaListener = onUpdateAliaListener;
    }

    /**
     * Replaces any earlier clear listener; passing null stops clear results from being reported.
     */
    public void setOnClearAliaListener(OnClearAliaListener onClearAliaListener) {
        mOnClearAliaListener = onClearAliaListener;
    }

}
