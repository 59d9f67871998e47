/*
 * Hosts a search screen built from an inflated layout: a SearchTitleView header, a recommendation
 * list, a result list, a dimming block view and a back button. Scrolling the recommendation list
 * feeds its accumulated offset into the header so that the header collapses; while search is open,
 * that feed is paused. The header's callbacks drive the rest. They fade the block view along with
 * the search animation, shift the recommendation list by the header's travel, fade the result list
 * in or out and pass queries on to this view's own MListener.
 */
package com.elnenor.kidscamera.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.adapter.AbsSearchAdapter;

import frame.view.AlphaImageView;

public class SearchView extends FrameLayout {
    private SearchTitleView stv;
    private RecyclerView mRvRecommend;
    private RecyclerView mRvResult;
    private ValueAnimator mVaResult;
    private boolean mVaBoolIsShow;
    private View contentView;
    private MListener listener;
    /**
     * Covers the content while search is open. Tapping it drops focus from the field, which closes
     * search.
     */
    private SearchBlockView mBlockView;
    private RecyclerViewScrollListener scrollListener = new RecyclerViewScrollListener();
    private AlphaImageView mIvBack;

    public SearchView(Context context) {
        super(context);
        init();
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent and added as the only child, so the lookups below work right
        // after construction.
        contentView = View.inflate(getContext(), R.layout.searchview_infalte, null);
        addView(contentView);
        mIvBack = (AlphaImageView) contentView.findViewById(R.id.iv_back_searchtitleview);
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onBack();
            }
        });
        mBlockView = (SearchBlockView) contentView.findViewById(R.id.blockview);
        mBlockView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                stv.closeSearch();
            }
        });
        stv = (SearchTitleView) contentView.findViewById(R.id.stv);
        stv.setListener(new SearchTitleView.MListener() {
            @Override
            public void onOpenSearch() {
                // Shown fully transparent and then faded in by onSearchAnimValue. Stopping the
                // list and setting blockSend keep list scrolling from moving the header while the
                // animation controls it.
                mBlockView.setAlpha(0);
                mBlockView.setVisibility(View.VISIBLE);
                mRvRecommend.stopScroll();
                scrollListener.blockSend = true;
            }

            @Override
            public void onCloseSearch() {
                // Results fade out as soon as closing begins, not when it ends.
                disMissReuslt();
            }

            @Override
            public void onClosedSearch() {
                // The header follows the list again only after the close animation has ended.
                mBlockView.setVisibility(View.GONE);
                scrollListener.blockSend = false;
            }

            @Override
            public void onSearchAnimValue(boolean isOpen, float value) {
                if (isOpen) {
                    mBlockView.setAlpha(value);
                } else {
                    mBlockView.setAlpha(1 - value);
                }
            }

            @Override
            public void onHasSearchData(String data) {
                // Called on every edit with non-blank text, and again when opening ends with text
                // present. showReuslt ignores repeats, so in practice each call just passes the
                // query on.
                showReuslt();
                if (listener != null)
                    listener.toSearch(data);
            }

            @Override
            public void onNoSearchData() {
                disMissReuslt();
            }

            // Fraction lost when the margin is rounded, carried into the next call so that small
            // steps are not dropped.
            private float mMoveRemainder;

            @Override
            public void onRvMove(float dy) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRvRecommend.getLayoutParams();
                // A positive dy moves the list up. Example: margin 100, remainder 0 and dy 0.4
                // give 99.6, so the margin stays 100 and the remainder is -0.4. The next 0.4 gives
                // 99.2, so the margin becomes 99 and the remainder 0.2.
                float top = layoutParams.topMargin - dy + mMoveRemainder;
                layoutParams.topMargin = Math.round(top);
                mMoveRemainder = top - layoutParams.topMargin;
                mRvRecommend.setLayoutParams(layoutParams);
            }


        });
        mRvRecommend = (RecyclerView) contentView.findViewById(R.id.rv_recommend);
        mRvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRecommend.addOnScrollListener(scrollListener);
        scrollListener.reset();
        mRvResult = (RecyclerView) contentView.findViewById(R.id.rv_result);
        mRvResult.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    public void setListener(MListener listener) {
        this.listener = listener;
    }

    public void setTittle(String string) {
        stv.setTittle(string);
    }

    public void setText(String text) {
        stv.setText(text);
    }

    public void setHint(String text) {
        stv.setHint(text);
    }

    public void setResultAdapter(AbsSearchAdapter resultAdapter) {
        mRvResult.setAdapter(resultAdapter);
    }

    public void setRecommendAdapter(AbsSearchAdapter recommendAdapter) {
        mRvRecommend.setAdapter(recommendAdapter);
    }


    /**
     * The flag is set before start because the animator's listeners read it to choose the fade
     * direction. Repeat calls in the same state do nothing.
     */
    private void showReuslt() {
        if (!mVaBoolIsShow) {
            mVaBoolIsShow = true;
            getResultAnim().start();
        }
    }

    private void disMissReuslt() {
        if (mVaBoolIsShow) {
            mVaBoolIsShow = false;
            getResultAnim().start();
        }
    }

    /**
     * Created on first use and shared by show and hide.
     */
    private ValueAnimator getResultAnim() {
        if (mVaResult == null) {
            mVaResult = ValueAnimator.ofFloat(0, 1);
            mVaResult.setDuration(200);
            mVaResult.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    if (mVaBoolIsShow) {
                        mRvResult.setAlpha(value);
                    } else {
                        mRvResult.setAlpha(1 - value);
                    }
                }
            });
            mVaResult.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Made visible at alpha 0 before fading in. Hiding sets GONE only at the end,
                    // so the fade-out stays visible.
                    if (mVaBoolIsShow) {
                        mRvResult.setAlpha(0);
                        mRvResult.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!mVaBoolIsShow) {
                        mRvResult.setVisibility(View.GONE);
                    }
                }
            });
        }
        return mVaResult;
    }

    @RequiresApi(api = 23)
    private class ScrollListener implements View.OnScrollChangeListener {
        @Override
        public void onScrollChange(View view, int x, int y, int oldx, int oldy) {
        }
    }

    /**
     * Turns per-event scroll deltas into one running offset for the header.
     */
    private class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        public int totalDy = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Content scrolling up gives a positive dy, so totalDy goes negative: dy 30 and then
            // 40 give -70. The sum keeps growing while blockSend is set, so the first event after
            // search closes sends the full offset.
            totalDy = totalDy - dy;
            if (!blockSend)
                stv.setScrollValue(totalDy);
        }


        public void reset() {
            totalDy = 0;
        }

        /**
         * Set from the start of opening until closing ends, which stops the header from following
         * the list.
         */
        public boolean blockSend;
    }

    /**
     * Host callbacks: a query to search for, and a tap on the back button.
     */
    public interface MListener {
        void toSearch(String string);

        void onBack();
    }

}
