/*
 * Fetches two lists of moments in sequence, history first and then recommended, and passes both to
 * one registered listener. getMoments posts the history request, and a successful body with
 * non-null data is handed to getRecommend. getRecommend posts the recommend request and, when both
 * lists are present, calls onSuccess with the history list first and the recommended list second.
 * A network error in either request goes to onFailed, while a null body or null data in either
 * step ends the chain with no callback at all.
 */
package com.elnenor.kidscamera.main.task;

import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.CreateMomentBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.publish.bean.RecMomentBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RecMomentsTask {
	private static RecMomentsTask instance;
	private OnGetRecListener mOnGetRecListener;

	/**
	 * Built lazily on first call; the second null check inside the lock keeps two threads that
	 * both passed the outer check from creating two instances.
	 */
	public static RecMomentsTask getInstance() {
		if (instance == null) {
			synchronized (RecMomentsTask.class) {
				if (instance == null) {
					instance = new RecMomentsTask();
				}
			}
		}
		return instance;
	}

	private RecMomentsTask() {
	}

	public void getMoments() {
		SocialNetHelper.getInstance().postMomentsHistory(SocialRequestParams.getHistoryMomentsParams(), new NetWorkCallBack<RecMomentBean>() {
			@Override
			public void onSuccess(Call<RecMomentBean> call, Response<RecMomentBean> response) {
				RecMomentBean body = response.body();
				if (body == null || body.getData() == null) {
					return;
				}
				List<CreateMomentBean.DataBean> hisData = body.getData();
				// The recommend request starts only after history has succeeded, and the history
				// list is carried into its callback rather than stored on the instance.
				getRecommend(hisData);
			}

			@Override
			public void onError(Call<RecMomentBean> call, Throwable t) {
				if (mOnGetRecListener != null) mOnGetRecListener.onFailed(t);
			}
		});
	}

	private void getRecommend(final List<CreateMomentBean.DataBean> hisData) {
		SocialNetHelper.getInstance().postMomentsRecommend(SocialRequestParams.getRecommendMomentsParams(), new NetWorkCallBack<RecMomentBean>() {
			@Override
			public void onSuccess(Call<RecMomentBean> call, Response<RecMomentBean> response) {
				RecMomentBean body = response.body();
				if (body == null || body.getData() == null) {
					return;
				}
				List<CreateMomentBean.DataBean> hotData = body.getData();
				if (hisData != null && hotData != null) {
					if (mOnGetRecListener != null) {
						mOnGetRecListener.onSuccess(hisData, hotData);
					}
				}
			}

			@Override
			public void onError(Call<RecMomentBean> call, Throwable t) {
				if (mOnGetRecListener != null) mOnGetRecListener.onFailed(t);
			}
		});
	}

	/**
	 * Only one listener is held, so each call replaces the previous one, and passing null silences
	 * both outcomes.
	 */
	public void setOnGetRecListener(OnGetRecListener onGetRecListener) {
		mOnGetRecListener = onGetRecListener;
	}

	public interface OnGetRecListener {
		void onSuccess(List<CreateMomentBean.DataBean> hisData, List<CreateMomentBean.DataBean> hotData);

		void onFailed(Throwable t);
	}
}
