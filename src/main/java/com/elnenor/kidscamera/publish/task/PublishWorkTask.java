/*
 * Sends a publish request through PublishNetHelper.publishWork and reports the result to one of
 * two listeners held on a shared singleton. doPublishPictures reports to OnPublishPicturesListener
 * and doPublishVideo to OnPublishVideoListener, though both send their JSON through the same call.
 * A response counts as success only with HTTP 200, a non-null body and non-null data. Listeners
 * are read when the callback runs, so whatever is set or cleared by then decides who is told, and
 * clear() silences both.
 */
package com.elnenor.kidscamera.publish.task;

import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.PublishStsBean;
import com.elnenor.kidscamera.publish.network.PublishNetHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：添加作品任务
 */

public class PublishWorkTask
{
	
	private static PublishWorkTask instance;
	
	private OnPublishPicturesListener mOnPublishWorkListener;
	private OnPublishVideoListener mOnPublishVideoListener;
	
	public static PublishWorkTask getInstance()
	{
		if (instance == null)
		{
			synchronized (PublishWorkTask.class)
			{
				if (instance == null)
				{
					instance = new PublishWorkTask();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 发布图片
	 */
	public void doPublishPictures(String json)
	{
		
		PublishNetHelper.getInstance().publishWork(json, new NetWorkCallBack<PublishStsBean>()
		{
			@Override
			public void onSuccess(Call<PublishStsBean> call, Response<PublishStsBean> response)
			{
				PublishStsBean body = response.body();
				// All three checks must pass. For example, a 200 response whose body has null data
				// still ends in onPublishFailure, carrying the body's code.
				if (response.code() == 200 && body != null && body.getData() != null)
				{
					PublishStsBean.DataBean data = body.getData();
					if (mOnPublishWorkListener != null)
					{
						mOnPublishWorkListener.onPublishSuccess(data);
					}
				} else
				{
					// The failure code is the body's own code when a body exists, otherwise -1.
					// The Throwable passed is a new empty one, not a caught error.
					if (mOnPublishWorkListener != null && body != null)
					{
						mOnPublishWorkListener.onPublishFailure(new Throwable(), body.getCode());
					}else if (mOnPublishWorkListener != null)
					{
						mOnPublishWorkListener.onPublishFailure(new Throwable(), -1);
					}
				}
			}
			
			@Override
			public void onError(Call<PublishStsBean> call, Throwable t)
			{
				// Transport failures pass the real throwable with code -1, the same code used for
				// a missing body, so the code alone cannot tell the two apart.
				if (mOnPublishWorkListener != null)
				{
					mOnPublishWorkListener.onPublishFailure(t, -1);
				}
			}
		});
	}
	
	public void doPublishVideo(String json)
	{
		PublishNetHelper.getInstance().publishWork(json, new NetWorkCallBack<PublishStsBean>()
		{
			@Override
			public void onSuccess(Call<PublishStsBean> call, Response<PublishStsBean> response)
			{
				PublishStsBean body = response.body();
				if(response.code() == 200 && body != null && body.getData() != null)
				{
					PublishStsBean.DataBean data = body.getData();
					if (mOnPublishVideoListener != null)
					{
						mOnPublishVideoListener.onPublishSuccess(data);
					}
				}else
				{
					if (mOnPublishVideoListener != null)
					{
						if(body != null)
						{
							// The video path passes a null Throwable on server-side failure, so a
							// listener must not assume t is set.
							mOnPublishVideoListener.onPublishFailure(null, body.getCode());
						}else
						{
							mOnPublishVideoListener.onPublishFailure(null, -1);
						}
					}
				}
			}
			
			@Override
			public void onError(Call<PublishStsBean> call, Throwable t)
			{
				if (mOnPublishVideoListener != null)
				{
					mOnPublishVideoListener.onPublishFailure(t,-1);
				}
			}
		});
	}
	
	public void setOnPublishWorkListener(OnPublishPicturesListener onPublishWorkListener)
	{
		mOnPublishWorkListener = onPublishWorkListener;
	}
	
	/**
	 * Both listeners share the singleton, so clearing here also stops any callbacks still pending
	 * for either kind of publish.
	 */
	public void clear()
	{
		mOnPublishWorkListener = null;
		mOnPublishVideoListener = null;
	}
	
	public interface OnPublishPicturesListener
	{
		void onPublishSuccess(PublishStsBean.DataBean mData);
		
		void onPublishFailure(Throwable t, int code);
	}
	
	public void setOnPublishVideoListener(OnPublishVideoListener onPublishVideoListener)
	{
		mOnPublishVideoListener = onPublishVideoListener;
	}
	
	public interface OnPublishVideoListener
	{
		void onPublishSuccess(PublishStsBean.DataBean mData);
		
		void onPublishFailure(Throwable t, int code);
	}
	
	
}
