/*
 * Binds a list of album upload entries to grid cells built from one layout, loading each cell's
 * thumbnail with Glide and toggling a GIF or video badge by content type. Until setData supplies a
 * list, the item count is zero and nothing is bound.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.MomentDetailBeanV2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import frame.view.RoundImageView;

import java.util.List;

public class MomentGridAdapter extends FrameAdapter<CommonViewHolder> {
	private static final String TAG = "MomentGridAdapter";
	private final Context mContext;
	private List<MomentDetailBeanV2.DataBeanX.DataBean.AlbumUploadMesVOSBeanX> mData;

	public MomentGridAdapter(Context context) {
		mContext = context;
	}

	@Override
	protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
		PLog.d(TAG, "onBindViewHolder: ");
		RoundImageView imageView = (RoundImageView) holder.getView(R.id.iv_photo_grid_moment);
		ImageView ivGif = (ImageView) holder.getView(R.id.iv_photo_grid_gif);
		ImageView ivVideo = (ImageView) holder.getView(R.id.iv_photo_grid_video);
		MomentDetailBeanV2.DataBeanX.DataBean.AlbumUploadMesVOSBeanX dataBean = mData.get(position);
		// Only types 1 and 2 are handled. Any other value leaves the image and both badges as a
		// reused cell last showed them.
		int contentType = dataBean.getContentType();
		switch (contentType) {
			// picture
			case 1:
				String url = dataBean.getUrl();
				// Set explicitly because cells are reused, so a picture must hide a badge left by
				// an earlier video.
				ivVideo.setVisibility(View.GONE);
				// The match is case-sensitive: "a.gif" loads as an animation with the source data
				// disk-cached, while "a.GIF" takes the static bitmap path.
				if (url.endsWith(".gif")) {
					Glide.with(mContext)
							.load(url)
							.asGif()
							.diskCacheStrategy(DiskCacheStrategy.SOURCE)
							.into(imageView);
					ivGif.setVisibility(View.VISIBLE);
				} else {
					Glide.with(mContext)
							.load(url)
							.asBitmap()
							.into(imageView);
					ivGif.setVisibility(View.GONE);
				}

				break;
			// video
			case 2:
				// Videos show their first-frame image rather than the URL used for pictures.
				String firstFrame = dataBean.getFirstFrame();
				Glide.with(mContext)
						.load(firstFrame)
						.asBitmap()
						.into(imageView);
				ivGif.setVisibility(View.GONE);
				ivVideo.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.main_grid_item_moment_picture, parent, false);
		return CommonViewHolder.create(view);
	}

	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}

	/**
	 * Keeps the list reference it is given and rebinds every cell.
	 */
	public void setData(List<MomentDetailBeanV2.DataBeanX.DataBean.AlbumUploadMesVOSBeanX> albumUploadMesVOS) {
		mData = albumUploadMesVOS;
		notifyDataSetChanged();
	}
}
