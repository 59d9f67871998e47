package com.elnenor.kidscamera.main.view;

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
 * Group headers of the moment detail list: the publish time above the first item of each group,
 * with the header of the group at the top kept pinned while it scrolls.
 */
public class MomentDecoration extends RecyclerView.ItemDecoration {

    public interface DecorationCallback {
        String getGroupId(int position);

        String getGroupFirstLine(int position);
    }

    private final List<String> mTitles;
    private final DecorationCallback mCallback;
    private final Paint mBgPaint;
    private final Paint mTextPaint;
    private final int mHeaderHeight;
    private final int mTextLeft;

    public MomentDecoration(List<String> titles, Context context, DecorationCallback callback) {
        mTitles = titles;
        mCallback = callback;
        mHeaderHeight = (int) context.getResources().getDimension(R.dimen.x80);
        mTextLeft = (int) context.getResources().getDimension(R.dimen.x30);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(context.getResources().getColor(R.color.kids_color_ffffff));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(context.getResources().getColor(R.color.kids_color_181818));
        mTextPaint.setTextSize(context.getResources().getDimension(R.dimen.x30));
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        return !TextUtils.equals(mCallback.getGroupId(position - 1), mCallback.getGroupId(position));
    }

    private boolean isValid(int position) {
        return position != RecyclerView.NO_POSITION && position < mTitles.size();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isValid(position) && isFirstInGroup(position)) {
            outRect.top = mHeaderHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        String previousGroup = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isValid(position)) {
                continue;
            }
            String group = mCallback.getGroupId(position);
            if (TextUtils.equals(group, previousGroup)) {
                continue;
            }
            previousGroup = group;
            int bottom = Math.max(mHeaderHeight, child.getTop());
            // The next group's header pushes this one up.
            if (position + 1 < mTitles.size() && !TextUtils.equals(group, mCallback.getGroupId(position + 1))
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            int top = bottom - mHeaderHeight;
            c.drawRect(left, top, right, bottom, mBgPaint);
            float baseline = top + (mHeaderHeight - fm.bottom - fm.top) / 2;
            c.drawText(mCallback.getGroupFirstLine(position), left + mTextLeft, baseline, mTextPaint);
        }
    }
}
