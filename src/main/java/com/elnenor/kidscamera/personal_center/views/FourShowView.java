/*
 * Lays out up to four FourShowImageView tiles inside a fixed square frame with rounded corners.
 * init adds four tiles once. setFourViewType caps the item count at four, picks the Boxf table for
 * that count, requests layout and fills the tiles in order. onMeasure sets the frame side from a
 * dimension resource. onLayout scales each fractional box by that side and collapses unused tiles
 * to zero size, and onDraw clips drawing to a rounded rectangle of the same size. Until
 * setFourViewType runs, picNumber is 0 and every tile is laid out at zero size.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.Boxf;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;

import java.util.List;

public class FourShowView extends RelativeLayout {
    private Path path;
    private int mRadius;
    protected int frameWidth, frameHeight;
    protected final static float rulerWidth = 150;
    /**
     * onLayout multiplies these fractions by frameWidth. For a 300-pixel frame, 0.49333334 gives
     * 148 and 0.50666666 gives 152. That leaves a 4-pixel gap between neighbouring tiles, and the
     * two fractions sum to 1 so the outer tiles reach the edge.
     */
    protected final static Boxf[] TYPE1 = {
            new Boxf(0.0f, 0.0f, 1.0f, 1.0f)};
    protected final static Boxf[] TYPE2 = {
            new Boxf(0.0f, 0.0f, 0.49333334f, 1.0f),
            new Boxf(0.50666666f, 0.0f, 0.49333334f, 1.0f)};
    protected final static Boxf[] TYPE3 = {
            new Boxf(0.0f, 0.0f, 0.49333334f, 1.0f),
            new Boxf(0.50666666f, 0.0f, 0.49333334f, 0.49333334f),
            new Boxf(0.50666666f, 0.50666666f, 0.49333334f, 0.49333334f),

    };
    protected final static Boxf[] TYPE4 = {
            new Boxf(0.0f, 0.0f, 0.49333334f, 0.49333334f),
            new Boxf(0.50666666f, 0.0f, 0.49333334f, 0.49333334f),
            new Boxf(0.0f, 0.50666666f, 0.49333334f, 0.49333334f),
            new Boxf(0.50666666f, 0.50666666f, 0.49333334f, 0.49333334f),

    };
    /**
     * The table chosen for picNumber. It is null while picNumber is 0.
     */
    protected Boxf[] currentBoxf;
    protected int picNumber;

    public FourShowView(Context context) {
        super(context);
        mRadius = (int) getResources().getDimension(R.dimen.x10);
        init(context);
    }

    public FourShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = (int) getResources().getDimension(R.dimen.x10);
        init(context);
    }

    public FourShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = (int) getResources().getDimension(R.dimen.x10);
        init(context);
    }

    /**
     * 初始化View
     */
    private void init(Context context) {
        // A ViewGroup skips onDraw by default. Clearing this flag lets the rounded clip in onDraw
        // run.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // There are always four children, so getChildAt(0) to getChildAt(3) in onLayout and
        // setFourViewType each find a tile.
        for (int i = 0; i < 4; i++) {
            FourShowImageView imageView = new FourShowImageView(context);
            addView(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The frame ignores the measure specs and takes its side from the x150 dimension for both
        // axes. The view's own measured size still comes from super.
        frameWidth = (int) (getResources().getDimension(R.dimen.x150));
        frameHeight = (int) (getResources().getDimension(R.dimen.x150));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < picNumber; i++) {
            View child = getChildAt(i);
            // Tiles are scaled by frameWidth on both axes. This matches the frame because
            // frameHeight comes from the same dimension.
            child.layout((int) (currentBoxf[i].left * frameWidth),
                    (int) (currentBoxf[i].top * frameWidth),
                    (int) ((currentBoxf[i].left + currentBoxf[i].width) * frameWidth),
                    (int) ((currentBoxf[i].top + currentBoxf[i].height) * frameWidth));
        }
        // Tiles from index 3 down to picNumber get a zero-size layout. For example, with picNumber
        // 2, tiles 3 and 2 vanish.
        if (picNumber < 4) {
            for (int i = 3; i >= picNumber; i--) {
                View child = getChildAt(i);
                child.layout(0, 0, 0, 0);
            }
        }
    }

    /**
     * Any count outside 1 to 4, including 0, returns null.
     */
    protected Boxf[] getBoxf(int pic_number) {
        Boxf[] boxs = null;
        switch (pic_number) {
            case 1: {
                boxs = TYPE1;
                break;
            }
            case 2: {
                boxs = TYPE2;
                break;
            }
            case 3: {
                boxs = TYPE3;
                break;
            }
            case 4: {
                boxs = TYPE4;
                break;
            }

        }
        return boxs;
    }


    public void setFourViewType(List<PublishListBean.DataBeanX.DataBean.AlbumUploadMesVOSBean> albumUploadMesVOSList, String firstFrame, String type) {
        // The list must be non-null. An empty list gives picNumber 0 and a null table, and
        // onLayout then hides all four tiles. Seven items show the first four, laid out with
        // TYPE4.
        int photoSize = albumUploadMesVOSList.size();

        // 如果传入的图片数量大于4，需要处理
        if (photoSize > 4) {
            picNumber = 4;
        } else {
            picNumber = photoSize;
        }
        currentBoxf = getBoxf(picNumber);

        // 请求布局
        requestLayout();

        // Tiles beyond the list size keep whatever image they last showed, but onLayout gives them
        // zero size.
        if (photoSize > 4) {
            for (int i = 0; i < 4; i++) {
                FourShowImageView fourStyleView = (FourShowImageView) getChildAt(i);
                fourStyleView.setImageRes(albumUploadMesVOSList.get(i), firstFrame, type);
            }
        } else {
            for (int i = 0; i < photoSize; i++) {
                FourShowImageView fourStyleView = (FourShowImageView) getChildAt(i);
                fourStyleView.setImageRes(albumUploadMesVOSList.get(i), firstFrame, type);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The clip set here stays in force while dispatchDraw draws the children afterwards, so
        // the tiles' outer corners are rounded as well.
        path = new Path();
        if (frameWidth > mRadius && frameHeight > mRadius) {
            // Traces the rectangle clockwise from the top edge. Each quadTo uses a frame corner as
            // its control point, bending the corner over mRadius pixels on each side.
            path.moveTo(mRadius, 0);
            path.lineTo(frameWidth - mRadius, 0);
            path.quadTo(frameWidth, 0, frameWidth, mRadius);
            path.lineTo(frameWidth, frameHeight - mRadius);
            path.quadTo(frameWidth, frameHeight, frameWidth - mRadius, frameHeight);
            path.lineTo(mRadius, frameHeight);
            path.quadTo(0, frameHeight, 0, frameHeight - mRadius);
            path.lineTo(0, mRadius);
            path.quadTo(0, 0, mRadius, 0);
        }
        canvas.clipPath(path);
    }
}
