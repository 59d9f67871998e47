/*
 * Shows frame bitmaps in a RecyclerView. One header cell comes at position 0 and one end cell
 * comes right after the last frame, and both use the same layout with no image bound. Frame cells
 * show the bitmap at position - 1 and take a fixed width from the x76 dimension. The cell at
 * position frameCount is the exception: its width is that dimension multiplied by ratio. update
 * replaces the list and redraws every cell.
 */
package com.elnenor.kidscamera.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenor.kidscamera.R;

import java.util.ArrayList;
import java.util.List;

public class VideoFrameAdapter extends RecyclerView.Adapter<VideoFrameAdapter.MyViewHolder> {

  private Context context;
  //显示 的帧图片
  private List<Bitmap> frameList = new ArrayList<>();
  private static final int TYPE_HEADER = 0;
  private static final int TYPE_NORMAL = 1;
  private static final int TYPE_END = 2;
  private int frameCount;
  private float ratio = 1f;

  public VideoFrameAdapter(Context context, ArrayList<Bitmap> bitmaps, int frameCount, float ratio) {
    this.context = context;
    // A null list becomes an empty one, so the adapter still shows just the header and end cells.
    this.frameList = (bitmaps == null ? new ArrayList<>() : bitmaps);
    this.frameCount = frameCount;
    this.ratio = ratio;
  }

  @Override
  public int getItemViewType(int position) {
    // Example: with 5 frames, position 0 is the header, 1 to 5 are frames and 6 is the end cell.
    int dataItemCount = frameList.size();
    if (position == 0) {
      return TYPE_HEADER;
    } else if (position == dataItemCount + 1) {
      return TYPE_END;
    }
    return TYPE_NORMAL;
  }

  @Override
  public VideoFrameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == TYPE_HEADER || viewType == TYPE_END) {
      View view = View.inflate(context, R.layout.head_videoframeadapter, null);
      return new MyViewHolder(view);
    }
    View view = View.inflate(context, R.layout.itemview_videoframeadapter, null);
    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    // Header and end cells use the spacer layout and get no bitmap.
    if (position == 0 || position == frameList.size() + 1) {
      return;
    }
    ViewGroup.LayoutParams params = holder.mIv_frame_itemView_videoFrameAdapter.getLayoutParams();
    // When frameCount equals the number of frames, this is the last frame cell. With a ratio of
    // 0.5, it is drawn at half the normal width.
    if (position == frameCount) {
      params.width = (int) (context.getResources().getDimension(R.dimen.x76) * ratio);
    } else {
      params.width = (int) context.getResources().getDimension(R.dimen.x76);
    }
    // position - 1 undoes the header offset, so position 1 shows the first bitmap.
    Drawable drawable = new BitmapDrawable(frameList.get(position - 1));
    if (holder.mIv_frame_itemView_videoFrameAdapter != null) {
      holder.mIv_frame_itemView_videoFrameAdapter.setImageDrawable(drawable);
    }
  }

  @Override
  public int getItemCount() {
    // Two extra items account for the header and end cells.
    return frameList.size() + 2;
  }

  public void update(List<Bitmap> frames) {
    // The given list is stored directly rather than copied, so later changes to it show up in the
    // adapter.
    this.frameList = frames;
    notifyDataSetChanged();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    public ImageView mIv_frame_itemView_videoFrameAdapter;

    public MyViewHolder(View itemView) {
      super(itemView);
      mIv_frame_itemView_videoFrameAdapter = (ImageView) itemView.findViewById(R.id.iv_frame_itemview_videoframeadapter);
    }
  }
}
