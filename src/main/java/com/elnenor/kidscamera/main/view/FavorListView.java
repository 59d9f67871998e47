package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 显示点赞列表视图
 */

public class FavorListView extends HorizontalScrollView {

    private static final String TAG = "FavorListView";

    private static final int DEFAULT_PIC_COUNT = 10;
    private static final int DEFAULT_PIC_SIZE = (int) KidsApplication.getInstance().getResources().getDimension(R.dimen.x64);
    private static final float DEFAULT_PIC_OFFSET = 0.3f;

    private int picSize;
    private int picCount;
    private float picOffset;
    private List<CircleImageView> headList;

    public FavorListView(Context context) {
        this(context, null);
    }

    public FavorListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FavorListView);
        picSize = (int) typedArray.getDimension(0, DEFAULT_PIC_SIZE);
        picCount = typedArray.getInt(1, DEFAULT_PIC_COUNT);
        picOffset = typedArray.getFloat(2, DEFAULT_PIC_OFFSET);
        // Capping at 1 keeps the step between heads non-negative.
        picOffset = (picOffset > 1) ? 1 : picOffset;
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Left-margin step between heads. For example, size 64 with overlap 0.3 gives 64 − 19 = 45
        // px.
        int offset = picSize - ((int) (picSize * picOffset));
        headList = new ArrayList<>(picCount);
        for (int i = 0; i < picCount; i++) {
            CircleImageView imageView = new CircleImageView(context);
            imageView.setBorderWidth((int) context.getResources().getDimension(R.dimen.x4));
            imageView.setBorderColor(Color.parseColor("#ffffff"));
            imageView.setImageResource(R.drawable.main_head_icon_default);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(picSize, picSize);
            // Head i sits at (picCount−1−i)*offset, so index 0 is rightmost and later children are
            // drawn on top toward the left.
            params.setMargins((picCount - i - 1) * offset, 0, 0, 0);
            relativeLayout.addView(imageView, params);

            headList.add(imageView);
        }
        PLog.d(TAG, "init: width = " + relativeLayout.getWidth() + " height = " + relativeLayout.getHeight());
        addView(relativeLayout);
    }

    /**
     * Fills heads from the last index downward, one per URL; entries beyond picCount are ignored.
     * A null list leaves the current heads unchanged.
     */
    public void updateApproveList(List<String> urlList) {
        if (urlList != null) {
            hideAllHeads();
            int i = picCount-1;
            for (String url : urlList) {
                if(url == null) {
                    headList.get(i).setImageResource(R.drawable.main_head_icon_default);
                    PLog.d(TAG, "updateApproveList: ");
                } else {
                    Glide.with(getContext()).load(url).into(headList.get(i));
                }
                headList.get(i).setVisibility(VISIBLE);
                // Stops once head 0 is filled, so i never goes negative.
                if(i == 0) {
                    return;
                }
                i--;
            }
        }
    }

    private void hideAllHeads() {
        for(CircleImageView view : headList) {
            view.setVisibility(GONE);
        }
    }

}
