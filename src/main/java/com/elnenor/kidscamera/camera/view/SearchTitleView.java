/*
 * A collapsible header with a large title, a small title and a search field. A scrolling list
 * reports its offset through setScrollValue, which shrinks the frame and slides the large title up
 * until it is hidden, and then shows the small title. Focusing the field runs the inner Search
 * animator, which moves the title out of view and slides in the cancel button. Each step and phase
 * of that animation is reported to an MListener, so the host can move its own content in step. The
 * height given in onMeasure is the frameHeight field that both paths write, and onFinishInflate
 * must run before either path, since both use the child views it looks up.
 */
package com.elnenor.kidscamera.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.utils.AppToast;

public class SearchTitleView extends RelativeLayout {
    private int scrollValue;
    /**
     * Full header height with nothing scrolled; the header height is reduced from this value and
     * never grows above it unless the scroll value is positive.
     */
    private int frameNormalHeight;
    /**
     * Height reported in onMeasure. It is written by setScrollValue and by the search animator,
     * and it stays 0 until onFinishInflate.
     */
    protected int frameHeight;
    protected int frameWidth;
    protected SearchTitleView.MListener listener;
    private int bigTvHeight;
    private int bigTvNormalMargin;
    /**
     * Kept so that a title given before inflation can be applied to both text views in
     * onFinishInflate.
     */
    private String mStringTittle = "";
    private Search mSearch;
    private TextView mTvBig;
    private TextView mTvSmall;
    private MState mState = MState.NORMAL;

    public SearchTitleView(Context context) {
        super(context);
        init(context);
    }

    public SearchTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        mSearch = new Search();
        // Read once. The large title's height is how far it can slide up before the header stops
        // shrinking.
        bigTvHeight = (int) getResources().getDimension(R.dimen.x104);
        bigTvNormalMargin = (int) getResources().getDimension(R.dimen.x90);
        frameNormalHeight = (int) getResources().getDimension(R.dimen.x302);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvBig = (TextView) findViewById(R.id.tv_big_searchtitleview);
        mTvSmall = (TextView) findViewById(R.id.tv_small_searchtitleview);

        // Applies any title given to setTittle before these views existed.
        mTvBig.setText(mStringTittle);
        mTvSmall.setText(mStringTittle);
        // Looks up and wires the field, the cancel button and the clear icon; Search.open and
        // close depend on these lookups.
        mSearch.onFinishInflate();
        frameHeight = frameNormalHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are still measured by the superclass, but the frame's own size is replaced: the
        // width comes from the spec and the height from frameHeight. A height change therefore
        // shows on the next layout pass, which the setLayoutParams calls in setScrollValue and in
        // the animator request.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        frameWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(frameWidth, frameHeight);
    }

    /**
     * value is the list's accumulated offset, which is negative once the content has scrolled up.
     * Above -bigTvHeight, the header height and the title margin follow it one to one; at or below
     * that point both are clamped, and the small title replaces the large one. Example: with
     * bigTvHeight 104 and value -50, both shrink by 50; with value -200, both stop at a reduction
     * of 104.
     */
    public void setScrollValue(int value) {
        scrollValue = value;
        if (value > -bigTvHeight) {
            mState = MState.NORMAL;
            frameHeight = frameNormalHeight + value;
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTvBig.getLayoutParams();
            layoutParams.topMargin = bigTvNormalMargin + value;
            mTvBig.setLayoutParams(layoutParams);
            mTvSmall.setAlpha(0f);
        } else {
            frameHeight = frameNormalHeight - bigTvHeight;
            mState = MState.TOP;
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTvBig.getLayoutParams();
            layoutParams.topMargin = bigTvNormalMargin - bigTvHeight;
            mTvBig.setLayoutParams(layoutParams);
            mTvSmall.setAlpha(1);
        }
    }

    /**
     * Can be called before inflation: the string is stored, and the views are updated only once
     * they exist.
     */
    public void setTittle(String string) {
        mStringTittle = string;
        if (mTvBig != null && mTvSmall != null) {
            mTvBig.setText(string);
            mTvSmall.setText(string);
        }
    }

    public void setText(String text) {
        if (mSearch != null && mSearch.mEt != null) {
            mSearch.mEt.setText(text);
        }
    }

    public void setHint(String text) {
        if (mSearch != null && mSearch.mEt != null) {
            mSearch.mEt.setHint(text);
        }
    }

    /**
     * Clearing focus fires the field's focus listener, which hides the keyboard and starts the
     * close animation. The field must already have been looked up.
     */
    public void closeSearch() {
        mSearch.mEt.clearFocus();
    }

    public void setListener(SearchTitleView.MListener listMListener) {
        this.listener = listMListener;
    }

    public interface MListener {
        void onOpenSearch();

        void onCloseSearch();

        void onClosedSearch();

        void onSearchAnimValue(boolean isOpen, float value);

        void onHasSearchData(String data);

        void onNoSearchData();

        void onRvMove(float dy);
    }

    public enum MState {
        NORMAL,
        SEARCH,
        TOP
    }

    /**
     * Owns the search field, the cancel button, the clear icon and one animator shared by opening
     * and closing. mVaEtIsOpen picks the direction before each start.
     */
    class Search {
        private EditText mEt;
        private TextView mTvCancel;
        private ImageView mIvClear;
        private int maxLen = 16;

        // limits input length: ASCII chars count 1, others count 2
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Weight counts each char below 128 as 1 and any other char as 2. The first loop
                // weighs the existing text outside the replaced span; the second adds source chars
                // until the total passes maxLen and keeps only the chars that fit. Example with
                // maxLen 16: kept text weighing 15 plus the source "ab" reaches 16 after "a" and
                // 17 after "b", so only "a" is accepted and a toast is shown.
                int i = 0;
                int len = 0;
                while (len <= maxLen
                        && i < dest.length()) {
                    char c = dest.charAt(i++);
                    // chars in the span being replaced are not counted
                    if (i > dstart && i <= dend) {
                        continue;
                    }
                    if (c < 128) {
                        len = len + 1;
                    } else {
                        len = len + 2;
                    }
                }
                if (len > maxLen) {
                    return dest.subSequence(0, i - 1);
                }

                int j = 0;
                while (len <= maxLen
                        && j < source.length()) {
                    char c = source.charAt(j++);
                    if (c < 128) {
                        len = len + 1;
                    } else {
                        len = len + 2;
                    }
                }

                // The last char counted is the one that pushed the total over the limit, so it is
                // dropped.
                if (len > maxLen) {
                    AppToast.getInstance().show("超过当前输入个数咯");
                    j--;
                }
                return source.subSequence(0, j);

            }
        };
        /**
         * Direction of the current or last run, read by both the update listener and the lifecycle
         * listener.
         */
        private boolean mVaEtIsOpen;
        /**
         * Total distance the title travels in one run, negative when opening. It is split into
         * per-frame steps for onRvMove.
         */
        private float srcollValue;
        private ValueAnimator mVaEt;
        private int etHeight;
        private int cancelWidth;
        /**
         * Title top margin at the moment open() began; close() animates back to this margin.
         */
        private int mVaEtOpenStartValue;
        private int mVaEtCloseEndValue;
        /**
         * Part of srcollValue already reported in this run, so each frame sends only the
         * increment. It is reset to 0 when a run ends.
         */
        private float tempSrcollValue;

        public Search() {
            etHeight = (int) getResources().getDimension(R.dimen.x108);
            cancelWidth = (int) getResources().getDimension(R.dimen.x100);
            if (mVaEt == null) {
                // One 200 ms run from 0 to 1 is reused for both directions, so starting it while
                // it is running restarts it from 0.
                mVaEt = ValueAnimator.ofFloat(0, 1);
                mVaEt.setDuration(200);
                mVaEt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();

                        if (mVaEtIsOpen) {
                            // Opening moves the margin linearly from mVaEtOpenStartValue to
                            // -bigTvHeight, which puts the large title's bottom edge at the
                            // frame's top. Example: a start of 90 and bigTvHeight 104 give a
                            // margin of -7 at value 0.5. The frame height tracks the title's
                            // bottom plus the field height, and the cancel button's right margin
                            // goes from -cancelWidth to 0.
                            int margin = (int) (mVaEtOpenStartValue + (-bigTvHeight - mVaEtOpenStartValue) * value);
                            frameHeight = bigTvHeight + etHeight + margin;
                            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTvBig.getLayoutParams();
                            layoutParams.topMargin = margin;
                            mTvBig.setLayoutParams(layoutParams);

                            RelativeLayout.LayoutParams tvCancelParams = (LayoutParams) mTvCancel.getLayoutParams();
                            tvCancelParams.rightMargin = (int) (-cancelWidth * (1 - value));
                            mTvCancel.setLayoutParams(tvCancelParams);
                        } else {
                            // Closing is the reverse: the margin goes from -bigTvHeight back to
                            // the recorded start, and the cancel button goes from 0 out to
                            // -cancelWidth.
                            int margin = (int) (-bigTvHeight + (mVaEtCloseEndValue + bigTvHeight) * value);
                            frameHeight = bigTvHeight + etHeight + margin;
                            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTvBig.getLayoutParams();
                            layoutParams.topMargin = margin;
                            mTvBig.setLayoutParams(layoutParams);
                            RelativeLayout.LayoutParams tvCancelParams = (LayoutParams) mTvCancel.getLayoutParams();
                            tvCancelParams.rightMargin = (int) (-cancelWidth * value);
                            mTvCancel.setLayoutParams(tvCancelParams);
                        }
                        // Sends only this frame's share of the travel, negated. With srcollValue
                        // -194, the host has received +97 in total by value 0.5 and +194 by the
                        // end, matching the title's upward move.
                        float thisTimeScroll = srcollValue * value - tempSrcollValue;
                        if (listener != null)
                            listener.onRvMove(-thisTimeScroll);
                        tempSrcollValue = srcollValue * value;

                        if (listener != null) {
                            // Passes the raw progress with its direction, so the host can fade its
                            // own views in step.
                            listener.onSearchAnimValue(mVaEtIsOpen, value);
                        }
                        //设置阴影蒙层透明度等
                    }
                });

                mVaEt.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (mVaEtIsOpen) {
                            if (listener != null)
                                listener.onOpenSearch();
                        } else {
                            if (listener != null)
                                listener.onCloseSearch();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Clears the reported share so that the next run starts counting from
                        // zero.
                        tempSrcollValue = 0;
                        // After opening, any text already in the field is sent again, so results
                        // appear without new typing. After closing, the host is told the run has
                        // finished.
                        if (mVaEtIsOpen) {
                            String s = mEt.getText().toString().trim();
                            if (!TextUtils.isEmpty(s)) {
                                if (listener != null)
                                    listener.onHasSearchData(s);
                            }
                        } else {
                            if (listener != null)
                                listener.onClosedSearch();
                        }

                    }
                });
            }
        }

        public void onFinishInflate() {
            mTvCancel = (TextView) findViewById(R.id.tv_searchcancel_searchtittleview);
            mTvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the field triggers the watcher's no-data callback. Dropping focus
                    // then runs close through the focus listener.
                    mEt.setText("");
                    mEt.clearFocus();
                }
            });
            // The cancel button starts pushed past the right edge by its own width, and only the
            // open animation slides it in.
            RelativeLayout.LayoutParams tvCancelParams = (LayoutParams) mTvCancel.getLayoutParams();
            tvCancelParams.rightMargin = -cancelWidth;
            mTvCancel.setLayoutParams(tvCancelParams);
            mEt = (EditText) findViewById(R.id.et_searchtittleview);
            mEt.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus is the only trigger for the open and close animations.
                    if (hasFocus) {
                        open();
                    } else {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
                        close();
                    }
                }
            });
            mEt.setFilters(new InputFilter[]{filter});
            mEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit. Non-blank text is trimmed and sent to the host each
                    // time, and the clear icon is shown; blank text hides the icon and reports no
                    // data. mIvClear is looked up further down, so it must be set before any edit
                    // happens.
                    String text = mEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        if (mIvClear.getVisibility() != View.VISIBLE)
                            mIvClear.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onHasSearchData(text);
                        }
                    } else {
                        if (mIvClear.getVisibility() != View.GONE)
                            mIvClear.setVisibility(View.GONE);
                        if (listener != null)
                            listener.onNoSearchData();
                    }
                }
            });
            mIvClear = (ImageView) findViewById(R.id.iv_clearsearch_searchtittleview);
            mIvClear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text leaves focus on the field, so the search stays open.
                    mEt.setText("");
                }
            });
        }

        /**
         * Records the title's current margin, which depends on how far the list had collapsed it,
         * so that close can return there. The travel runs from that margin to -bigTvHeight.
         */
        public void open() {
            mVaEtIsOpen = true;
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTvBig.getLayoutParams();
            mVaEtOpenStartValue = layoutParams.topMargin;
            srcollValue = -(mVaEtOpenStartValue + bigTvHeight);
            mVaEt.start();

        }

        /**
         * Reuses the margin recorded by the last open, so it relies on open having run first. The
         * travel is the same distance as the opening, with a positive sign.
         */
        public void close() {
            mVaEtIsOpen = false;
            mVaEtCloseEndValue = mVaEtOpenStartValue;
            srcollValue = (mVaEtCloseEndValue + bigTvHeight);
            mVaEt.start();
        }


    }
}
