package com.elnenor.kidscamera.personal_center.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.elnenor.kidscamera.R;

import java.util.List;

/**
 * Group headers for a list: the first item of each group (items whose getGroupId differs from the
 * one before) gets a header strip above it with getGroupFirstLine as its text, and the current
 * group's header stays pinned at the top while its items scroll.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final List<String> mDataList;
    private final DecorationCallback mCallback;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeaderHeight;
    private final int mTextLeft;

    public interface DecorationCallback {
        String getGroupId(int position);

        String getGroupFirstLine(int position);
    }

    /**
     * Uses the personal_section colours and dimensions.
     */
    public SectionDecoration(List<String> dataList, Context context, DecorationCallback callback) {
        this(dataList, context, callback, R.color.personal_section_background, R.color.personal_section_text,
                R.dimen.personal_section_text_size, R.dimen.personal_section_height, R.dimen.personal_section_text_left);
    }

    /**
     * Headers in the given colours and dimensions (resource ids).
     */
    protected SectionDecoration(List<String> dataList, Context context, DecorationCallback callback, int backgroundColor,
                                int textColor, int textSize, int headerHeight, int textLeft) {
        // The list is held by reference, so headers follow later changes to it.
        mDataList = dataList;
        mCallback = callback;
        mBackgroundPaint.setColor(context.getResources().getColor(backgroundColor));
        mTextPaint.setColor(context.getResources().getColor(textColor));
        mTextPaint.setTextSize(context.getResources().getDimensionPixelSize(textSize));
        mHeaderHeight = context.getResources().getDimensionPixelSize(headerHeight);
        mTextLeft = context.getResources().getDimensionPixelSize(textLeft);
    }

    /**
     * Positions past the labels list (items whose label is not built yet) get no header.
     */
    private boolean hasLabel(int position) {
        return position >= 0 && mDataList != null && position < mDataList.size();
    }

    /**
     * Position 0 always starts a group. TextUtils.equals lets two null group ids count as the same
     * group.
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        return !TextUtils.equals(mCallback.getGroupId(position - 1), mCallback.getGroupId(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view being removed,
        // and hasLabel turns that into no header.
        int position = parent.getChildAdapterPosition(view);
        if (hasLabel(position) && isFirstInGroup(position)) {
            outRect.top = mHeaderHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Children come in layout order, so only the first visible child of each group gets a
        // header. For the top child this is the pinned header, even when it is not the group's
        // first item.
        String previousGroup = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (!hasLabel(position)) {
                continue;
            }
            String groupId = mCallback.getGroupId(position);
            if (TextUtils.equals(groupId, previousGroup)) {
                continue;
            }
            previousGroup = groupId;
            String text = mCallback.getGroupFirstLine(position);
            // The header is drawn above its first item, but never above the top of the list
            // (pinned), and is pushed up by the next group's header.
            int bottom = Math.max(mHeaderHeight, view.getTop());
            // mDataList is non-null here because hasLabel passed. The header is pushed up only
            // when the next item starts another group and is laid out. Example: height 40, top
            // -30, bottom 25 gives max(40, -30) = 40, then 25 < 40, so the strip spans -15 to 25.
            if (position + 1 < mDataList.size() && i + 1 < childCount
                    && !TextUtils.equals(groupId, mCallback.getGroupId(position + 1))
                    && view.getBottom() < bottom) {
                bottom = view.getBottom();
            }
            c.drawRect(left, bottom - mHeaderHeight, right, bottom, mBackgroundPaint);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // This centres the text in the strip. Example: bottom 40, height 40, ascent -30,
            // descent 8 gives 40 - 20 - (-22 / 2) = 31.
            float baseline = bottom - mHeaderHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            // A null first line leaves the strip without text instead of throwing.
            c.drawText(text == null ? "" : text, left + mTextLeft, baseline, mTextPaint);
        }
    }
}
