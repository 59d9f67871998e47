/*
 * A tile used by FourShowView. It holds a center-cropped image filling the layout and a small
 * badge image pinned to the bottom left for video or GIF items. init builds both children in code,
 * adding each one before editing its layout params, because addView supplies those params.
 * setImageRes loads the picture through Glide and picks the badge from mediaType and the item's
 * URL.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;
import com.bumptech.glide.Glide;

public class FourShowImageView extends RelativeLayout {
    private ImageView imageContent;
    private ImageView imageIcon;
    private Context mContext;

    public FourShowImageView(Context context){
        super(context);
        init(context);
    }

    public FourShowImageView(Context context,AttributeSet attrs){
        super(context,attrs);
        init(context);
    }

    public FourShowImageView(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);

        init(context);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void init(Context context) {
        mContext = context;

        // 内容主体,铺满屏幕
        imageContent = new ImageView(context);
        // 确定图片展示的形式，CENTER_CROP以填满整个ImageView为目的，将原图的中心对准ImageView的中心，等比例放大原图，直到填满ImageView为止
        imageContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageContent);

        // addView gave the child RelativeLayout.LayoutParams, so this cast holds. Setting the
        // params again applies the changed size.
        RelativeLayout.LayoutParams contentParams = (LayoutParams) imageContent.getLayoutParams();
        contentParams.width = LayoutParams.MATCH_PARENT;
        contentParams.height = LayoutParams.MATCH_PARENT;
        imageContent.setLayoutParams(contentParams);

        // Left inset of the badge from the tile's edge.
        int margin = (int) context.getResources().getDimension(R.dimen.x2);

        imageIcon = new ImageView(context);
        addView(imageIcon);

        RelativeLayout.LayoutParams iconParams = (LayoutParams) imageIcon.getLayoutParams();
        iconParams.width = LayoutParams.WRAP_CONTENT;
        iconParams.height = LayoutParams.WRAP_CONTENT;
        iconParams.setMargins(margin,0,0,0);
        iconParams.addRule(ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);

        imageIcon.setLayoutParams(iconParams);
    }

    /**
     * 设置图片
     * @param data 图片数据
     * @param firstFrame 封面图片
     * @param mediaType 图片类型
     */
    public void setImageRes(PublishListBean.DataBeanX.DataBean.AlbumUploadMesVOSBean data, String firstFrame, String mediaType) {
        // 如果为视频
        if (mediaType != null && mediaType.equals("2")) {
            // A video uses firstFrame as its cover instead of the item URL, and a null cover
            // leaves the previous image in place. A mediaType other than "1" or "2", including
            // null, changes neither image.
            if (firstFrame != null) {
                Glide.with(KidsApplication.mApplication).load(firstFrame).into(imageContent);
            }
            // 显示视频的Icon
            imageIcon.setVisibility(VISIBLE);
            imageIcon.setImageResource( R.drawable.main_sub_video_icon);
        } else if (mediaType != null && mediaType.equals("1")) {
            // This branch calls data.getUrl(), so data must be non-null. Only the video branch
            // never reads data.
            if (data.getUrl() != null) {
                Glide.with(KidsApplication.mApplication).load(data.getUrl()).into(imageContent);
            }
            // A URL ending in "gif" shows the GIF badge. Any other image, or a null URL, hides the
            // badge.
            if (data.getUrl() != null && data.getUrl().endsWith("gif")) {
                imageIcon.setVisibility(VISIBLE);
                imageIcon.setImageResource(R.drawable.main_sub_gif_icon);
            }else {
                imageIcon.setVisibility(GONE);
            }
        }
    }
}
