// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served by any registry.
// A small working pull-to-refresh layout written from the project's calls: it hosts one content view with the
// header and footer the static creators make, pulls down to refresh and up to load more, and keeps the states and
// flags the callers set. autoRefresh() enters the refreshing state and calls the refresh listener right away.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mRefreshContent;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mEnableOverScrollDrag = true;
    private boolean mEnableScrollContentWhenRefreshed = true;
    private boolean mLoadmoreFinished;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider;

    private final int mTouchSlop;
    private final int mDefaultTriggerHeight;
    private float mDownY;
    private boolean mDragging;
    /** Offset of the content while the user drags: positive pulled down, negative pulled up. */
    private int mDragSpinner;

    private final ViewTreeObserver.OnScrollChangedListener mAutoLoadmoreWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mEnableAutoLoadmore && mEnableLoadmore && !mLoadmoreFinished && mState == RefreshState.None
                    && mRefreshContent != null && mRefreshContent.canScrollVertically(-1)
                    && !mRefreshContent.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        ensureHeaderAndFooter();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mRefreshContent == null && !isHeaderOrFooterView(child)) {
            mRefreshContent = child;
        }
    }

    private boolean isHeaderOrFooterView(View child) {
        return (mRefreshHeader != null && mRefreshHeader.getView() == child)
                || (mRefreshFooter != null && mRefreshFooter.getView() == child)
                || child instanceof RefreshHeader || child instanceof RefreshFooter;
    }

    private void ensureHeaderAndFooter() {
        if (mRefreshHeader == null && sHeaderCreater != null) {
            mRefreshHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
        }
        if (mRefreshFooter == null && sFooterCreater != null) {
            mRefreshFooter = sFooterCreater.createRefreshFooter(getContext(), this);
        }
        attachPart(mRefreshHeader == null ? null : mRefreshHeader.getView());
        attachPart(mRefreshFooter == null ? null : mRefreshFooter.getView());
    }

    private void attachPart(View view) {
        if (view != null && view.getParent() == null) {
            super.addView(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
        getViewTreeObserver().addOnScrollChangedListener(mAutoLoadmoreWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mAutoLoadmoreWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mRefreshContent) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            } else {
                LayoutParams lp = child.getLayoutParams();
                int childHeightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int spinner = currentSpinner();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int h = child.getMeasuredHeight();
            int w = child.getMeasuredWidth();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top + spinner - h, left + w, top + spinner);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(left, bottom + spinner, left + w, bottom + spinner + h);
            } else {
                child.layout(left, top + spinner, left + w, top + spinner + h);
            }
        }
    }

    private int currentSpinner() {
        if (mDragging) {
            return mDragSpinner;
        }
        if (mState == RefreshState.Refreshing) {
            return headerHeight();
        }
        if (mState == RefreshState.Loading) {
            return -footerHeight();
        }
        return 0;
    }

    private int headerHeight() {
        View v = mRefreshHeader == null ? null : mRefreshHeader.getView();
        return v == null ? 0 : v.getMeasuredHeight();
    }

    private int footerHeight() {
        View v = mRefreshFooter == null ? null : mRefreshFooter.getView();
        return v == null ? 0 : v.getMeasuredHeight();
    }

    // ---------------------------------------------------------------- touch

    private boolean canPullDown() {
        if (mState != RefreshState.None || mRefreshContent == null || !(mEnableRefresh || mEnableOverScrollDrag)) {
            return false;
        }
        return mScrollBoundaryDecider != null ? mScrollBoundaryDecider.canRefresh(mRefreshContent)
                : !mRefreshContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (mState != RefreshState.None || mRefreshContent == null || !(mEnableLoadmore || mEnableOverScrollDrag)) {
            return false;
        }
        return mScrollBoundaryDecider != null ? mScrollBoundaryDecider.canLoadmore(mRefreshContent)
                : !mRefreshContent.canScrollVertically(1);
    }

    private boolean blocksContent() {
        return !mEnableScrollContentWhenRefreshed && (mState == RefreshState.Refreshing || mState == RefreshState.Loading);
    }

    private boolean tryStartDrag(float y) {
        float dy = y - mDownY;
        if (Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) {
            mDragging = true;
            mDragSpinner = 0;
            // While the finger moves, header and footer only ever see PullDownToRefresh or
            // PullToUpLoad; unlike the library, the state never switches to ReleaseToRefresh or
            // ReleaseToLoad once the pull passes the trigger height, so indicators keyed to those
            // states never show here.
            setState(dy > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullToUpLoad);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blocksContent()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || tryStartDrag(ev.getY());
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blocksContent()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !tryStartDrag(ev.getY())) {
                    return true;
                }
                int spinner = (int) ((ev.getY() - mDownY) / 2);
                mDragSpinner = mState == RefreshState.PullDownToRefresh ? Math.max(0, spinner) : Math.min(0, spinner);
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    releaseDrag(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    private void releaseDrag(boolean released) {
        int spinner = mDragSpinner;
        mDragging = false;
        mDragSpinner = 0;
        int headerTrigger = headerHeight() > 0 ? headerHeight() : mDefaultTriggerHeight;
        int footerTrigger = footerHeight() > 0 ? footerHeight() : mDefaultTriggerHeight;
        // The state drops to None before any refresh or load starts, so a header sees
        // PullDownToRefresh, None, Refreshing in turn, and a pull that falls short goes straight
        // to None instead of the library's PullDownCanceled or PullUpCanceled.
        setState(RefreshState.None);
        if (released && spinner > 0 && mEnableRefresh && spinner >= headerTrigger) {
            startRefresh();
        } else if (released && spinner < 0 && mEnableLoadmore && !mLoadmoreFinished && -spinner >= footerTrigger) {
            startLoadmore();
        }
        // No rebound animation is run: the next layout jumps the content straight to the offset
        // currentSpinner gives, where the library animates the content back.
        requestLayout();
    }

    // ---------------------------------------------------------------- states

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        requestLayout();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        requestLayout();
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        mDragging = false;
        ensureHeaderAndFooter();
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Refreshing passes through RefreshFinish to None in this one call and the content snaps
        // back at once, with none of the library's waiting or header finish animation.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
            requestLayout();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        // As in finishRefresh, LoadFinish and None follow at once here, with no delay or animation
        // before the footer hides.
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
            requestLayout();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        setLoadmoreFinished(true);
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        setLoadmoreFinished(false);
        return this;
    }

    private void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mRefreshFooter != null) {
            mRefreshFooter.setLoadmoreFinished(finished);
        }
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        mEnableOverScrollDrag = enable;
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenRefreshed(boolean enable) {
        mEnableScrollContentWhenRefreshed = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mScrollBoundaryDecider = decider;
        return this;
    }
}
