/*
 * Arranges up to nine images in a fixed template chosen by how many are shown, for grid previews.
 * init adds nine NineShowImageView children once; each of the four data setters stores the count
 * in picNumber, picks the matching template with getBoxf, requests layout and loads images into
 * the first picNumber children. onMeasure sets the height to the width times getBoxHeight, and
 * onLayout scales every box by the width and shrinks the unused children to zero size. Clicking
 * child i reports i through NickShowListener, and a count outside one to nine gets no template.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 选择之后重新定义九宫格预览，包括流程页的和相册内的
 */

public class NineShowView extends RelativeLayout {

    protected static final String TAG = "NineShowView";
    protected static final float rulerWidth = 694f;//设计尺寸

    /**
     * Templates for one to nine pictures, picked by count in getBoxf; onLayout multiplies left,
     * top, width and height all by the view width, so every value is a fraction of width. At 694
     * px a 0.49711815 box is about 345 px wide and the step to 0.5028818 leaves a gap of about 4
     * px.
     */
    protected static final Boxf[] TYPE1 = new Boxf[]{new Boxf(0f, 0f, 1f, 1f)};
    protected static final Boxf[] TYPE2 = new Boxf[]{new Boxf(0f, 0f, 0.49711815f, 0.49711815f), new Boxf(0.5028818f, 0f, 0.49711815f, 0.49711815f)};
    protected static final Boxf[] TYPE3 = new Boxf[]{new Boxf(0f, 0f, 1f, 0.6628242f), new Boxf(0f, 0.6685879f, 0.49711815f, 0.49711815f), new Boxf(0.5028818f, 0.6685879f, 0.49711815f, 0.49711815f)};
    protected static final Boxf[] TYPE4 = new Boxf[]{new Boxf(0f, 0f, 1f, 0.6628242f), new Boxf(0f, 0.6685879f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0.6685879f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.6685879f, 0.32853025f, 0.32853025f)};
    protected static final Boxf[] TYPE5 = new Boxf[]{new Boxf(0f, 0f, 0.49711815f, 0.49711815f), new Boxf(0.5028818f, 0f, 0.49711815f, 0.49711815f), new Boxf(0f, 0.5028818f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0.5028818f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.5028818f, 0.32853025f, 0.32853025f)};
    protected static final Boxf[] TYPE6 = new Boxf[]{new Boxf(0f, 0f, 0.66426516f, 0.66426516f), new Boxf(0.67146975f, 0f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.33573487f, 0.32853025f, 0.32853025f), new Boxf(0f, 0.67146975f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0.67146975f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.67146975f, 0.32853025f, 0.32853025f)};
    protected static final Boxf[] TYPE7 = new Boxf[]{new Boxf(0f, 0f, 1f, 0.6628242f), new Boxf(0f, 0.6700288f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0.6700288f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.6700288f, 0.32853025f, 0.32853025f), new Boxf(0f, 1.0057636f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 1.0057636f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 1.0057636f, 0.32853025f, 0.32853025f)};
    protected static final Boxf[] TYPE8 = new Boxf[]{new Boxf(0f, 0f, 0.49711815f, 0.49711815f), new Boxf(0.5028818f, 0f, 0.49711815f, 0.49711815f), new Boxf(0f, 0.50432277f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0.50432277f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.50432277f, 0.32853025f, 0.32853025f), new Boxf(0f, 0.8400576f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0.8400576f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.8400576f, 0.32853025f, 0.32853025f)};
    protected static final Boxf[] TYPE9 = new Boxf[]{new Boxf(0f, 0f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0f, 0.32853025f, 0.32853025f), new Boxf(0f, 0.33573487f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0.33573487f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.33573487f, 0.32853025f, 0.32853025f), new Boxf(0f, 0.67146975f, 0.32853025f, 0.32853025f), new Boxf(0.33573487f, 0.67146975f, 0.32853025f, 0.32853025f), new Boxf(0.67146975f, 0.67146975f, 0.32853025f, 0.32853025f)};

    /**
     * One of the TYPE arrays; null before any setter runs or when the count is outside one to
     * nine.
     */
    protected Boxf[] currentBoxf;//记录每一区域

    /**
     * Offsets added to every scaled box in onLayout and isInRange; onMeasure resets both to zero.
     */
    protected int leftMargin, topMargin;//预览的左上左边的位置偏移

    protected int picNumber;//图片的个数

    protected int frameWidth, frameHeight;

    /**
     * Area the templates are scaled into; onMeasure makes it equal to the frame, and only
     * windowsWidth is used for scaling.
     */
    protected int windowsWidth, windowsHeight;

    protected Integer[] resourceIds;//传资源id的时候
    private List<String> mUrls;
    protected NickShowListener listener;
    private List<LabelInfoBean.DataBean> mDataList;
    private List<TimeFlowBean.AlbumResourceBean> mAlbumUploadMesVOS;

    public NineShowView(Context context) {
        super(context);
        init(context);
    }

    public NineShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NineShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(final Context context) {
        // Always nine children, made once; the setters only change how many of them are laid out
        // and filled.
        for (int i = 0; i < 9; i++) {
            // Copy of the index for the click callback, so child i always reports i.
            final int finalI = i;
            NineShowImageView siv = new NineShowImageView(context);
            // The alpha byte is zero, so this background is fully transparent.
            siv.setBackgroundColor(0x00ff00);
            siv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            siv.setPosition(i);
            siv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(finalI);
                }
            });
            addView(siv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width from the parent is used; the height comes from the template, so the
        // height spec plays no part.
        frameWidth = MeasureSpec.getSize(widthMeasureSpec);
        float boxHeight = getBoxHeight(picNumber);
        // Three pictures at 694 px wide give (int)(694 * 1.165706) = 809 px. Children are not
        // measured here because onLayout places them directly.
        frameHeight = (int) (frameWidth *boxHeight);

        windowsWidth = frameWidth;
        windowsHeight = frameHeight;
        leftMargin = 0;
        topMargin = 0;

        setMeasuredDimension(frameWidth, frameHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //布置显示
        for (int i = 0; i < picNumber; i++) {
            View child = getChildAt(i);
            // Values are truncated to int: cell 4 of TYPE9 at 1000 px spans 335 to 664 on both
            // axes.
            int newl = (int) (currentBoxf[i].left * windowsWidth + leftMargin);
            int newt = (int) (currentBoxf[i].top * windowsWidth + topMargin);
            int newr = (int) ((currentBoxf[i].left + currentBoxf[i].width) * windowsWidth + leftMargin);
            int newb = (int) ((currentBoxf[i].top + currentBoxf[i].height) * windowsWidth + topMargin);

            child.layout(newl, newt, newr, newb);
        }
        //没有显示的隐藏
        if (picNumber < 9) {
            // Unused children stay attached but get zero-size bounds, so images loaded into them
            // earlier take no space.
            for (int i = 8; i >= picNumber; i--) {
                View child = getChildAt(i);
                child.layout(0, 0, 0, 0);
            }
        }
    }

    public void refershLayout() {
        requestLayout();
    }

    /**
     * int类型的资源id
     *
     * @param drawableId 需要显示的图片资源id
     */
    public void setData(int[] drawableId) {
        // The template depends only on the array length; a length outside one to nine finds none.
        picNumber = drawableId.length;
        currentBoxf = getBoxf(picNumber);
        // Layout runs on a later pass, after the images below are set, so they land in cells sized
        // for the new count.
        refershLayout();
        for (int i = 0; i < drawableId.length; i++) {
            ((ImageView) getChildAt(i)).setImageResource(drawableId[i]);
        }
    }

    /**
     * 先排好图片的摆放顺序，然后再显示内容
     *
     * @param mUrls
     */
    public void setStringData(List<String> mUrls) {
        this.mUrls = mUrls;
        picNumber = this.mUrls.size();
        currentBoxf = getBoxf(picNumber);
        requestLayout();
        for (int i = 0; i < mUrls.size(); i++) {
            PLog.d(TAG, "setStringData: ");
            // Plain Glide load with its default decoding and caching, unlike the bean setters
            // below.
            Glide.with(getContext()).load(this.mUrls.get(i)).into(((ImageView) getChildAt(i)));
        }
    }

    /**
     * 放传递过来的bean 资源数据
     *
     * @param albumUploadMesVOS
     */
    public void setBeanData(List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS) {
        mAlbumUploadMesVOS = albumUploadMesVOS;
        picNumber = mAlbumUploadMesVOS.size();
        currentBoxf = getBoxf(picNumber);
        requestLayout();
        for (int i = 0; i < picNumber; i++) {
            String url = mAlbumUploadMesVOS.get(i).getUrl();
            PLog.d(TAG, "setBeanData: url = "+url);
            // The suffix check is case-sensitive, so a URL ending in ".GIF" is loaded as a still
            // bitmap.
            boolean isGif = url.endsWith(".gif");
            if (isGif) {
                // SOURCE keeps the downloaded original in the disk cache, and fitCenter scales the
                // whole image to fit inside the cell.
                Glide.with(getContext())
                        .load(url)
                        .asGif()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(((ImageView) getChildAt(i)));
            } else {
                Glide.with(getContext())
                        .load(url)
                        .asBitmap()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(((ImageView) getChildAt(i)));
            }
        }
    }

    /**
     * Returns the first template box that strictly contains the point, using the same scaling as
     * onLayout, or -1 for a point on an edge, in a gap or below every box; a template must already
     * be set. With TYPE9 at 1000 px, the point (500, 500) falls in box 4, which runs from about
     * 335.7 to 664.3 on both axes.
     */
    protected int isInRange(int x, int y) {
        for (int i = 0; i < currentBoxf.length; i++) {
            if (x > currentBoxf[i].left * windowsWidth + leftMargin && x < (currentBoxf[i].left + currentBoxf[i].width) * windowsWidth + leftMargin
                    && y > currentBoxf[i].top * windowsWidth + topMargin && y < (currentBoxf[i].top + currentBoxf[i].height) * windowsWidth + topMargin) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the shared static template for the count, the same array for every view, or null for
     * any other count.
     */
    protected Boxf[] getBoxf(int number) {
        Boxf[] boxfs = null;
        switch (number) {
            case 1:
                boxfs = TYPE1;
                break;
            case 2:
                boxfs = TYPE2;
                break;
            case 3:
                boxfs = TYPE3;
                break;
            case 4:
                boxfs = TYPE4;
                break;
            case 5:
                boxfs = TYPE5;
                break;
            case 6:
                boxfs = TYPE6;
                break;
            case 7:
                boxfs = TYPE7;
                break;
            case 8:
                boxfs = TYPE8;
                break;
            case 9:
                boxfs = TYPE9;
                break;
        }
        return boxfs;
    }

    protected float getBoxHeight(int number) {
        // Each value is the bottom edge of the template's lowest box as a fraction of width: for
        // three pictures 0.6685879 + 0.49711815 = 1.165706. Counts 1, 6 and 9 fill a square and
        // keep 1, as does any count outside one to nine.
        float height = 1;
        switch (number) {
            case 1:
                break;
            case 2:
                height = 0.49711815f;
                break;
            case 3:
                height = 1.165706f;
                break;
            case 4:
                height = 0.9971182f;
                break;
            case 5:
                height = 0.8314121f;
                break;
            case 6:
                break;
            case 7:
                height = 1.334294f;
                break;
            case 8:
                height = 1.1685879f;
                break;
            case 9:
                break;
        }
        return height;
    }

    /**
     * 传输一个bean的集合对象，对其进行处理
     */
    public void setListData(List<LabelInfoBean.DataBean> dataList) {
        mDataList = dataList;
        picNumber = mDataList.size();
        currentBoxf = getBoxf(picNumber);
        requestLayout();
        for (int i = 0; i < mDataList.size(); i++) {
            String url = mDataList.get(i).getUrl();
            boolean isGif = url.endsWith(".gif");
            if (isGif) {
                PLog.d(TAG, "setStringData: " + url);
                Glide.with(getContext())
                        .load(url)
                        .asGif()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(((ImageView) getChildAt(i)));
            } else {
                // This still-image branch sets no disk cache strategy, so Glide's default applies,
                // unlike the matching branch in setBeanData.
                Glide.with(getContext())
                        .load(url)
                        .asBitmap()
                        .fitCenter()
                        .into(((ImageView) getChildAt(i)));
            }
        }
    }

    /**
     * Receives the index of the clicked child from the click listeners installed in init.
     */
    public void setListener(NickShowListener listener) {
        this.listener = listener;
    }

    public interface NickShowListener {
        void onClick(int position);
    }
}
