/*
 * Lays out one to nine images in fixed collage arrangements chosen by image count, and lets the
 * user tap a cell or long-press and drag it onto another cell to swap them. Each data setter
 * stores one list, clears the other two, picks a box table and loads images with Glide into the
 * first children. Every box is a fraction of the view's width, so onMeasure sets the height to
 * width times the count's ratio and onLayout scales all four edges by width. Touch handling shares
 * long-press, drag and click state in fields with startDrag, endDrag and change, while child 9
 * serves as the dragged overlay.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.utils.BmpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

public class NineShowViewBase extends RelativeLayout {

    private static final String TAG = "NineShowView";

    private static final float rulerWidth = 694;
    /**
     * Each table lists cell boxes as left, top, width and height in units of the view width, and
     * TYPEn holds n boxes for n images; e.g. in TYPE2 on a 1000 px wide view the cells span 0 to
     * 497 px and about 503 to 1000 px, with a gap between.
     */
    private static final Boxf[] TYPE1 = new Boxf[]{new Boxf(0, 0, 1, 1),
    };
    private static final Boxf[] TYPE2 = new Boxf[]{
            new Boxf(0, 0, 0.49711815f, 0.49711815f),
            new Boxf(0.5028818f, 0, 0.49711815f, 0.49711815f),
    };
    private static final Boxf[] TYPE3 = new Boxf[]{new Boxf(0, 0, 1, 0.6628242f),
            new Boxf(0, 0.6685879f, 0.49711815f, 0.49711815f),
            new Boxf(0.5028818f, 0.6685879f, 0.49711815f, 0.49711815f)
    };
    private static final Boxf[] TYPE4 = new Boxf[]{new Boxf(0, 0, 1, 0.6628242f),
            new Boxf(0, 0.6685879f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0.6685879f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.6685879f, 0.32853025f, 0.32853025f),
    };

    private static final Boxf[] TYPE5 = new Boxf[]{
            new Boxf(0, 0, 0.49711815f, 0.49711815f),
            new Boxf(0.5028818f, 0, 0.49711815f, 0.49711815f),
            new Boxf(0, 0.5028818f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0.5028818f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.5028818f, 0.32853025f, 0.32853025f),
    };
    private static final Boxf[] TYPE6 = new Boxf[]{
            new Boxf(0, 0, 0.66426516f, 0.66426516f),
            new Boxf(0.67146975f, 0, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.33573487f, 0.32853025f, 0.32853025f),
            new Boxf(0, 0.67146975f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0.67146975f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.67146975f, 0.32853025f, 0.32853025f),
    };
    /**
     * The lowest row here ends at 1.0057636 + 0.32853025 = 1.334294, the same ratio getBoxHeight
     * returns for seven images, so tops may exceed 1.
     */
    private static final Boxf[] TYPE7 = new Boxf[]{
            new Boxf(0, 0, 1, 0.6628242f),
            new Boxf(0, 0.6700288f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0.6700288f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.6700288f, 0.32853025f, 0.32853025f),
            new Boxf(0, 1.0057636f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 1.0057636f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 1.0057636f, 0.32853025f, 0.32853025f),
    };
    private static final Boxf[] TYPE8 = new Boxf[]{
            new Boxf(0, 0, 0.49711815f, 0.49711815f),
            new Boxf(0.5028818f, 0, 0.49711815f, 0.49711815f),
            new Boxf(0, 0.50432277f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0.50432277f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.50432277f, 0.32853025f, 0.32853025f),
            new Boxf(0, 0.8400576f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0.8400576f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.8400576f, 0.32853025f, 0.32853025f),
    };
    private static final Boxf[] TYPE9 = new Boxf[]{
            new Boxf(0, 0, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0, 0.32853025f, 0.32853025f),
            new Boxf(0, 0.33573487f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0.33573487f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.33573487f, 0.32853025f, 0.32853025f),
            new Boxf(0, 0.67146975f, 0.32853025f, 0.32853025f),
            new Boxf(0.33573487f, 0.67146975f, 0.32853025f, 0.32853025f),
            new Boxf(0.67146975f, 0.67146975f, 0.32853025f, 0.32853025f),
    };
    private int frameHeight;
    private int frameWidth;
    /**
     * Table for the current picNumber, or null from getBoxf when the count is outside 1 to 9.
     */
    private Boxf[] currentBoxf;

    /**
     * Number of images from the last setter; only that many children get boxes, and the rest
     * collapse to zero size.
     */
    private int picNumber;
    /**
     * Cell being dragged, or -1 when no drag is running; onLayout places child 9 over this box.
     */
    private int chosePosition = -1;
    private Integer[] resourceIds;
    /**
     * True from startDrag until endDrag; while set, touches move the overlay instead of producing
     * clicks.
     */
    private boolean isEidting;
    private List<LabelInfoBean.DataBean> mDataList;
    private NickShowListener listener;
    /**
     * Cell under the finger at ACTION_DOWN, used by both the long-press runnable and the click
     * check on ACTION_UP.
     */
    private int readyClickPostion = -1;
    private Runnable longLickRunnable;
    /**
     * Set once the finger leaves the pressed cell, so returning to it later does not count as a
     * click.
     */
    private boolean isOutClickView = false;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so the
     * long-press runnable runs there.
     */
    private Handler handler = new Handler();
    /**
     * Each setter assigns one of mUrls, mAlbumUploadMesVOS and mDataList and nulls the other two,
     * which tells change which list to swap.
     */
    private List<String> mUrls;
    private List<TimeFlowBean.AlbumResourceBean> mAlbumUploadMesVOS;

    public NineShowViewBase(Context context) {
        super(context);
        init(context);
    }

    public NineShowViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NineShowViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the fixed child order that every index lookup depends on: children 0 to 8 are cells
     * tagged with their index, and child 9 is the drag overlay, added last so it draws above them.
     */
    private void init(Context context) {
        longLickRunnable = new Runnable() {
            @Override
            public void run() {
                startDrag(readyClickPostion);
            }
        };
        for (int i = 0; i < 9; i++) {
            NineShowImageView imageView = new NineShowImageView(context);
            // 0x00ff00 has a zero alpha byte, so the background is fully transparent.
            imageView.setBackgroundColor(0x00ff00);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPosition(i);
            addView(imageView);
        }
        // Child 9: half-transparent copy that follows the finger while dragging
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(0x00ff00);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAlpha(0.5f);
        addView(imageView);

    }

    /**
     * Only the width spec is used and the height is derived, e.g. three images on a 1000 px wide
     * view give ratio 1.165706 and a measured height of 1165 px; children are not measured here
     * because onLayout sets their bounds directly.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        frameWidth = MeasureSpec.getSize(widthMeasureSpec);

        float f = getBoxHeight(picNumber);
        frameHeight = (int) (frameWidth * f);
        setMeasuredDimension(frameWidth, frameHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Tops and heights are multiplied by frameWidth, not frameHeight, because the tables are
        // in width units.
        for (int i = 0; i < picNumber; i++) {
            View childAt = getChildAt(i);
            childAt.layout((int) (currentBoxf[i].left * frameWidth),
                    (int) (currentBoxf[i].top * frameWidth),
                    (int) ((currentBoxf[i].left + currentBoxf[i].width) * frameWidth),
                    (int) ((currentBoxf[i].top + currentBoxf[i].height) * frameWidth)
            );
        }

        // Every layout pass puts the overlay back onto the dragged cell's box, so a layout during
        // a drag undoes the offsets applied in ACTION_MOVE.
        if (chosePosition != -1) {
            View childAt = getChildAt(9);
            childAt.layout((int) (currentBoxf[chosePosition].left * frameWidth),
                    (int) (currentBoxf[chosePosition].top * frameWidth),
                    (int) ((currentBoxf[chosePosition].left + currentBoxf[chosePosition].width) * frameWidth),
                    (int) ((currentBoxf[chosePosition].top + currentBoxf[chosePosition].height) * frameWidth)
            );
        } else {
            View childAt = getChildAt(9);
            childAt.layout(0, 0, 0, 0);
        }

        // Unused cells get empty bounds so images left from an earlier, larger set stay hidden.
        if (picNumber < 9) {
            for (int i = 8; i >= picNumber; i--) {
                View childAt = getChildAt(i);
                childAt.layout(0, 0, 0, 0);
            }
        }
    }

    /**
     * Returning true keeps every touch sequence for this view's onTouchEvent, so the child cells
     * never receive touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public interface NickShowListener {
        void onClick(int position);
    }

    public void setData(String[] url){

    }
    /**
     * Loads each URL with Glide's default handling, list order giving cell order; requestLayout
     * only schedules a pass, so the loads start before the new boxes are applied.
     */
    public void setStringData(List<String> urls){
        mUrls = urls;
        mAlbumUploadMesVOS = null;
        mDataList = null;
        picNumber = urls.size();
        currentBoxf = getBoxf(picNumber);
        requestLayout();
        for (int i = 0; i < mUrls.size(); i++) {
            Glide.with(getContext()).load(mUrls.get(i)).into((ImageView) getChildAt(i));
        }
    }
    /**
     * Same flow as setData(List): URLs ending in ".gif" load as animated GIFs with the source data
     * cached on disk, others load as bitmaps.
     */
    public void setBeanData(List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS){

        mAlbumUploadMesVOS = albumUploadMesVOS;
        mUrls = null;
        mDataList = null;
        picNumber = mAlbumUploadMesVOS.size();
        currentBoxf = getBoxf(picNumber);
        requestLayout();
        for (int i = 0; i < picNumber; i++) {
            boolean isGif = mAlbumUploadMesVOS.get(i).getUrl().endsWith(".gif");
            if (isGif)
                Glide.with(getContext()).load(mAlbumUploadMesVOS.get(i).getUrl()).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) getChildAt(i));
            else
                Glide.with(getContext()).load(mAlbumUploadMesVOS.get(i).getUrl()).asBitmap().into((ImageView) getChildAt(i));
        }
    }
    /**
     * Reads each item's URL, logs it and loads it into the child of the same index; the ".gif"
     * suffix test is case-sensitive.
     */
    public void setData(List<LabelInfoBean.DataBean> dataList) {
        mDataList = dataList;
        mUrls = null;
        mAlbumUploadMesVOS = null;
        picNumber = mDataList.size();
        currentBoxf = getBoxf(picNumber);
        requestLayout();
        for (int i = 0; i < picNumber; i++) {
            String url = mDataList.get(i).getUrl();

            PLog.d(TAG, "setData: url = " + url);

            boolean isGif = url.endsWith(".gif");
            if (isGif)
                Glide.with(getContext()).load(mDataList.get(i).getUrl()).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) getChildAt(i));
            else
                Glide.with(getContext()).load(mDataList.get(i).getUrl()).asBitmap().into((ImageView) getChildAt(i));
        }
    }

    /**
     * Last touch point in view coordinates, -1 when no move has been seen since the last UP or
     * CANCEL; ACTION_MOVE uses it to compute per-event offsets.
     */
    int lastX = -1;
    int lastY = -1;

    /**
     * DOWN arms a long press, MOVE drags the overlay or cancels the long press, and UP either
     * swaps and ends the drag or reports a click; returning true keeps the rest of each gesture
     * coming here.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isEidting) {
                    readyClickPostion = isInRange(x, y);
                    if (readyClickPostion != -1) {
                        isOutClickView = false;
                        // With a single image there is nothing to swap with, so no long press is
                        // scheduled; otherwise holding for 800 ms calls startDrag.
                        if (picNumber > 1)
                            handler.postDelayed(longLickRunnable, 800);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The drop target is the cell under the finger on release; change ignores -1 and
                // the source cell itself.
                if (isEidting) {
                    change(isInRange(x, y));
                    endDrag();
                } else {
                    handler.removeCallbacks(longLickRunnable);
                    // A click needs a release inside the same cell with no exit in between, e.g.
                    // pressing cell 2, sliding to cell 3 and back to 2 gives no click.
                    if (readyClickPostion != -1 && readyClickPostion == isInRange(x, y) && !isOutClickView) {
                        onClick(readyClickPostion);
                    }
                }
                lastX = -1;
                lastY = -1;
                break;
            // A cancelled drag still swaps with the cell under the last point, just like a
            // release.
            case MotionEvent.ACTION_CANCEL:
                if (isEidting) {
                    change(isInRange(x, y));
                    endDrag();
                } else {
                    handler.removeCallbacks(longLickRunnable);
                }
                lastX = -1;
                lastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move after a reset only records the point, so the overlay never jumps
                // by the distance from (-1, -1).
                if (lastX == -1 || lastY == -1) {
                    lastX = (int) event.getX();
                    lastY = (int) event.getY();
                    break;
                }
                int offx = x - lastX;
                int offy = y - lastY;
                if (isEidting) {
                    // Moving by the delta since the last event keeps the overlay at the same
                    // offset from the finger as where it was grabbed.
                    getChildAt(9).offsetLeftAndRight(offx);
                    getChildAt(9).offsetTopAndBottom(offy);
                    int inRange = isInRange(x, y);
                    // Highlights the cell under the finger and clears the rest; over a gap the
                    // index is -1 and nothing is highlighted.
                    for (int i = 0; i < 9; i++) {
                        if (inRange != i) {
                            ((NineShowImageView) getChildAt(i)).setIsChose(false);
                        } else {
                            ((NineShowImageView) getChildAt(i)).setIsChose(true);
                        }
                    }
                } else {
                    // Leaving the pressed cell cancels the pending long press and rules out a
                    // click.
                    if (readyClickPostion != -1 && readyClickPostion != isInRange(x, y)) {
                        isOutClickView = true;
                        handler.removeCallbacks(longLickRunnable);
                    }
                }
                lastX = x;
                lastY = y;
                break;
        }
        return true;
    }

    public void refershLayout() {
        requestLayout();
    }

    /**
     * Copies the pressed cell's current look into the overlay as a bitmap, hides the cell so only
     * the overlay shows, and relayouts so onLayout puts the overlay on that cell's box;
     * chosePosition must be set before the relayout.
     */
    private void startDrag(int postion) {
        if (postion != -1) {
            isEidting = true;
            chosePosition = postion;
            ((ImageView) getChildAt(9)).setImageBitmap(BmpUtils.getBitmapByView(getChildAt(chosePosition)));
            getChildAt(postion).setVisibility(INVISIBLE);
            refershLayout();
        }
    }

    /**
     * Must run while chosePosition still holds the dragged index, since that child is reshown
     * first; it then clears the drag state and highlights and relayouts, which collapses the
     * overlay to zero size.
     */
    private void endDrag() {
        getChildAt(chosePosition).setVisibility(VISIBLE);
        isEidting = false;
        chosePosition = -1;
        Glide.with(getContext()).load("").into((ImageView) getChildAt(9));
        for (int i = 0; i < 9; i++) {
            ((NineShowImageView) getChildAt(i)).setIsChose(false);
        }
        refershLayout();
    }

    /**
     * Only taps on a real cell are reported; with no listener set the tap is dropped.
     */
    private void onClick(int position) {
        if (position != -1) {
            if (listener != null) {
                listener.onClick(position);
            }
        }
    }

    /**
     * Swaps the entries at the two indices, e.g. dropping cell 0 on cell 4 moves item 4 to index 0
     * and item 0 to index 4, then reloads both cells from their new URLs with Glide's default
     * type, without the setters' GIF branch.
     */
    private void change(int target) {
        if (target != -1 && chosePosition != -1 && target != chosePosition) {
            // The list from the last setter is swapped, and the caller's list changes with it.
            if (mUrls != null) {
                Collections.swap(mUrls, target, chosePosition);
                Glide.with(getContext()).load(mUrls.get(target)).into((ImageView) getChildAt(target));
                Glide.with(getContext()).load(mUrls.get(chosePosition)).into((ImageView) getChildAt(chosePosition));
            } else if (mAlbumUploadMesVOS != null) {
                Collections.swap(mAlbumUploadMesVOS, target, chosePosition);
                Glide.with(getContext()).load(mAlbumUploadMesVOS.get(target).getUrl()).into((ImageView) getChildAt(target));
                Glide.with(getContext()).load(mAlbumUploadMesVOS.get(chosePosition).getUrl()).into((ImageView) getChildAt(chosePosition));
            } else if (mDataList != null) {
                Collections.swap(mDataList, target, chosePosition);
                Glide.with(getContext()).load(mDataList.get(target).getUrl()).into((ImageView) getChildAt(target));
                Glide.with(getContext()).load(mDataList.get(chosePosition).getUrl()).into((ImageView) getChildAt(chosePosition));
            }
        }
    }

    /**
     * Returns the first box whose interior holds the point, or -1; edges are exclusive, so on a
     * 1000 px wide TYPE2 view x = 500 lies in the gap between 497.1 and 502.9 and gives -1.
     */
    private int isInRange(int x, int y) {
        for (int i = 0; i < currentBoxf.length; i++) {
            if (x > (currentBoxf[i].left * frameWidth)
                    && x < ((currentBoxf[i].left + currentBoxf[i].width) * frameWidth)
                    && y > (currentBoxf[i].top * frameWidth)
                    && y < ((currentBoxf[i].top + currentBoxf[i].height) * frameWidth)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the shared static table for counts 1 to 9 and null otherwise; every view gets the
     * same array, so callers must not modify it.
     */
    private Boxf[] getBoxf(int number) {
        switch (number) {
            case 1:
                return TYPE1;
            case 2:
                return TYPE2;
            case 3:
                return TYPE3;
            case 4:
                return TYPE4;
            case 5:
                return TYPE5;
            case 6:
                return TYPE6;
            case 7:
                return TYPE7;
            case 8:
                return TYPE8;
            case 9:
                return TYPE9;
        }
        return null;
    }

    /**
     * Gives the collage's height divided by width, equal to the lowest box bottom in the matching
     * table, e.g. 0.6685879 + 0.49711815 = 1.165706 for three images; counts outside 1 to 9 fall
     * back to 1.
     */
    private float getBoxHeight(int number) {
        float f = 1;
        switch (number) {
            case 1:
                f = 1;
                break;
            case 2:
                f = 0.49711815f;
                break;
            case 3:
                f = 1.165706f;
                break;
            case 4:
                f = 0.9971182f;
                break;
            case 5:
                f = 0.8314121f;
                break;
            case 6:
                f = 1;
                break;
            case 7:
                f = 1.334294f;
                break;
            case 8:
                f = 1.1685879f;
                break;
            case 9:
                f = 1;
                break;
        }
        return f;
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns click reporting off.
     */
    public void setListener(NickShowListener listener) {
        this.listener = listener;
    }
}
