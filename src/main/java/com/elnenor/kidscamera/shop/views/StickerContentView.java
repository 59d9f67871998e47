/*
 * Builds a grid of sticker thumbnails: after inflating its layout, it adds one fixed-size,
 * centre-cropped ImageView per sticker, loaded with Glide from the cover URL. The data_group
 * string chooses what a tap does. For "0", the picture URL goes straight to the listener. For
 * other groups, the path of a local copy under CreateConstants.EDIT_STICKER_PATH is passed, but
 * only if that file exists. For "-1" with a false recommendIsDown argument, thumbnails are dimmed
 * and a tap opens StickerDetailsActivity instead. The first constructor stores every field before
 * initLayout reads them.
 */
package com.elnenor.kidscamera.shop.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.listener.OnEditStickerSelectListener;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.shop.activity.StickerDetailsActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class StickerContentView extends FrameLayout
{

    /**
     * True only when data_group is "0"; it is also passed on to the listener.
     */
    private boolean isBuilt;
    /**
     * Despite its name, this flag selects dimming and the details-page click path.
     */
    private boolean recommendIsDown;
    private Context context;
    private StaticStickerGroup mStaticStickerGroup;
    private List<StaticSticker> mStaticStickersList;
    private OnEditStickerSelectListener mListener;

    public StickerContentView(@NonNull Context context, List<StaticSticker> staticStickers, OnEditStickerSelectListener listener, String data_group, boolean recommendIsDown, StaticStickerGroup staticStickerGroup)
    {
        super(context);
        mListener = listener;
        this.context = context;
        mStaticStickersList = staticStickers;
        this.mStaticStickerGroup = staticStickerGroup;
        // A null data_group throws NullPointerException here.
        this.isBuilt = data_group.equals("0");
        // For example, "-1" with false gives true, "-1" with true gives false, and any other group
        // gives false.
        this.recommendIsDown = data_group.equals("-1") && !recommendIsDown;
        initLayout();
    }

    public StickerContentView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initLayout();
    }

    public StickerContentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout()
    {
        inflate(getContext(), R.layout.material_layout_act_content, this);
        GridLayout gridLayout = (GridLayout) findViewById(R.id.sticker_content_recycler);
        // The loop variable is final so that each click listener keeps its own sticker.
        for (final StaticSticker editSticker : mStaticStickersList)
        {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Dimmed thumbnails are drawn at half opacity.
            imageView.setAlpha(!recommendIsDown ? 1 : 0.5f);
            Glide.with(context).load(editSticker.getCoverImgUrl()).into(imageView);
            // The x90 dimension sets both width and height; the cast truncates the pixel value.
            GridLayout.LayoutParams paramsGl = new GridLayout.LayoutParams(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.x90), (int) getResources().getDimension(R.dimen.x90)));
            // Margins are x28 left, x20 top, x25 right and none at the bottom.
            paramsGl.setMargins((int) getResources().getDimension(R.dimen.x28), (int) getResources().getDimension(R.dimen.x20), (int) getResources().getDimension(R.dimen.x25), 0);
            gridLayout.addView(imageView, paramsGl);
            imageView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!recommendIsDown)
                    {
                        if (isBuilt)
                        {
                            mListener.stickerSelect(editSticker.getStickerId(), mStaticStickerGroup.getStickerGroupId(), editSticker.getPicUrl(), isBuilt);
                        }
                        else
                        {
                            // The file name is the text after the last "/", so ".../set/b.png"
                            // maps to EDIT_STICKER_PATH + "b.png"; a URL with no "/" gives index 0
                            // and the whole URL.
                            String dir = CreateConstants.EDIT_STICKER_PATH + editSticker.getPicUrl().substring(editSticker.getPicUrl().lastIndexOf("/") + 1);
                            // If the local file is missing, the tap does nothing.
                            if (new File(dir).exists())
                            {
                                mListener.stickerSelect(editSticker.getStickerId(), mStaticStickerGroup.getStickerGroupId(), dir, isBuilt);
                            }
                        }
                    }
                    else
                    {
                        // The view must be built with an Activity context, or this cast throws
                        // ClassCastException.
                        StickerDetailsActivity.createActivity((Activity) context, editSticker.getGroupId(), "edit_page", 0);
                    }
                }
            });
        }
    }
}
