/*
 * A FrameLayout panel that shows an emoji picker: a pager of emoji grids, a row of dots that
 * tracks the current page, and a horizontal strip of category icons. Construction loads the whole
 * emoji array once, then builds seven page views that each hold up to twenty emoji, one dot per
 * page, and a page-change listener that moves the selected dot. Taps on an emoji or on a page's
 * delete icon go to the registered OnTimeEmojiChooseListener, if one is set. setEmojiVisible shows
 * or hides the panel.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.adapter.EmojiIndicatorAdapter;
import com.elnenor.kidscamera.main.adapter.EmojiRecyclerAdapter;
import com.elnenor.kidscamera.main.utils.PixelUtil;
import com.elnenor.kidscamera.main.utils.emoji.EmojiInfo;
import com.elnenor.kidscamera.main.utils.emoji.EmojiParser;

import frame.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeEditView extends FrameLayout {
    private static final String TAG = "TimeEditView";
    private LinearLayout mLlEmojiContainerTime;
    private EmojiViewPager mVpEmojiTime;
    private LinearLayout mLlIndicatorPointsTime;
    private RecyclerView mRvEmojiIndicatorTime;
    private int heightWithoutViewpager;
    private EmojiParser mEmojiParser;
    private EmojiInfo[] mData;
    private List<View> mViewLists = new ArrayList<>();
    /**
     * Both initPager and initPoints loop to this count, and onPageSelected takes page indices
     * modulo it, so it sets both the number of pages and the number of dots.
     */
    private int mPagerSize = 7;
    /**
     * A page index times this plus a cell position gives the index into mData; for example, page 2
     * and position 5 give 45.
     */
    private int mEachPagerNumber = 20;
    /**
     * Icons for the category strip; each entry becomes one strip item.
     */
    private int[] emojiIndicator = new int[]{
            R.drawable.main_comments_emoji_icon
    };
    private OnTimeEmojiChooseListener mOnTimeEmojiChooseListener;
    private final KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
    /**
     * Page whose dot is currently selected, so its dot can be cleared when another page is chosen.
     */
    private int currPageIndex;
    private List<ImageView> dots = new ArrayList<>();
    private String mContent;
    private OnTimeCommentSendListener mOnTimeCommentSendListener;


    public TimeEditView(@NonNull Context context) {
        this(context,null);
    }

    public TimeEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimeEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi(context);
    }

    private void initUi(Context context) {
        heightWithoutViewpager = (int) getResources().getDimension(R.dimen.x111);
        View view = inflate(context, R.layout.main_view_layout_time_edit, null);
        mVpEmojiTime = ((EmojiViewPager) view.findViewById(R.id.vp_emoji_time));
        mLlIndicatorPointsTime = ((LinearLayout) view.findViewById(R.id.ll_indicator_points_time));
        mRvEmojiIndicatorTime = ((RecyclerView) view.findViewById(R.id.rv_emoji_indicator_time));
        mLlEmojiContainerTime = ((LinearLayout) view.findViewById(R.id.ll_emoji_container_time));
        // The layout was inflated with no parent, so addView gives it FrameLayout's default
        // MATCH_PARENT params rather than those of its XML root.
        addView(view);
        mEmojiParser = new EmojiParser(context);
        // mData must be filled before initPager, because each page takes its slice of it through
        // getData.
        mData = mEmojiParser.readEmojiExpression();
        initPager();
        initRecycler();
        initPoints();
        // Runs last because onPageSelected reads the dots that initPoints creates.
        initListener();
    }

    private void initPager() {
        EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter();
        mVpEmojiTime.setAdapter(pagerAdapter);
        // Each call appends one page to mViewLists, which the adapter reads, so the notify after
        // the loop lets the pager see all pages.
        for (int i = 0; i < mPagerSize; i++) {
            addRecyclerView(i);
        }
        pagerAdapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        EmojiIndicatorAdapter emojiIndicatorAdapter = new EmojiIndicatorAdapter(getContext());
        mRvEmojiIndicatorTime.setAdapter(emojiIndicatorAdapter);
        mRvEmojiIndicatorTime.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        emojiIndicatorAdapter.setData(emojiIndicator);
    }

    private void initPoints() {
        LinearLayout.LayoutParams mDotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDotParams.setMargins(PixelUtil.getPixel(R.dimen.x7), 0, PixelUtil.getPixel(R.dimen.x7), 0);
        for (int i = 0; i < mPagerSize; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.selector_emoji_points);
            imageView.setSelected(false);
            mLlIndicatorPointsTime.addView(imageView, mDotParams);
            dots.add(imageView);
        }
        // Marks dot 0 to match the pager's first page; this needs mPagerSize to be at least one.
        dots.get(0).setSelected(true);
    }

    /**
     * Builds one page: a grid holding this page's slice of mData, plus a delete icon. The page
     * view is appended to mViewLists, so pages sit in the order of calls.
     */
    private void addRecyclerView(final int pager) {
        View inflate = View.inflate(getContext(), R.layout.item_emoji, null);
        RecyclerView mRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_emoji_item);
        // Seven columns, so twenty emoji fill two full rows and six cells of a third.
        GridLayoutManager mManager = new GridLayoutManager(getContext(), 7);
        EmojiRecyclerAdapter mAdapter = new EmojiRecyclerAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);
        mAdapter.setData(getData(pager));
        mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PLog.d(TAG, "onItemClick: -------------");
                // Converts the cell position on this page back to an index in the whole array,
                // using the page number captured when the page was built.
                int emojiPosition = mEachPagerNumber * pager + position;
                EmojiInfo emojiInfo = mData[emojiPosition];
                if (mOnTimeEmojiChooseListener != null){
                    mOnTimeEmojiChooseListener.onChoose(emojiInfo);
                }
            }
        });
        // The delete icon only reports onDelete; this view changes no text itself.
        ImageView btnDel = (ImageView) inflate.findViewById(R.id.iv_emoji_item);
        btnDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PLog.d(TAG, "onClick: -----------");
                if (mOnTimeEmojiChooseListener != null){
                    mOnTimeEmojiChooseListener.onDelete();
                }
            }
        });
        mViewLists.add(inflate);
    }

    private void initData() {

    }

    private void initListener() {
        mVpEmojiTime.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears the old dot before storing the new index; the modulo keeps both lookups
                // within the dots list.
                dots.get(currPageIndex % mPagerSize).setSelected(false);
                currPageIndex = position;
                dots.get(currPageIndex % mPagerSize).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Returns the View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    public int getEmojiVisible(){
        return getVisibility();
    }

    public void setEmojiVisible(boolean isVisible){
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    class EmojiPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViewLists == null ? 0 : mViewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, as instantiateItem returns it, so identity is the
            // match.
            return view == object;
        }

        /**
         * Adds the page view built at startup and returns that same view as its key, so pages are
         * reused and not inflated again.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViewLists.get(position), 0);

            return mViewLists.get(position);
        }

        /**
         * Removes the view only from the pager; it stays in mViewLists so it can be added again
         * later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewLists.get(position));
        }
    }

    /**
     * Returns indices pager*20 up to (pager+1)*20, or up to the end of mData if that comes first.
     * With 130 emoji, page 6 gets 120–129, which is ten items. A page that starts past the end
     * gets an empty list.
     */
    private ArrayList<EmojiInfo> getData(int pager) {
        ArrayList<EmojiInfo> dataList = new ArrayList<>();
        if ((pager + 1) * mEachPagerNumber <= mData.length) {
            for (int i = pager * mEachPagerNumber; i < (pager + 1) * mEachPagerNumber; i++) {
                dataList.add(mData[i]);
            }
        } else {
            for (int i = pager * mEachPagerNumber; i < mData.length; i++) {
                dataList.add(mData[i]);
            }
        }
        return dataList;
    }

    /**
     * 目前只读取状态栏和导航栏高度，传入的 height 未被使用
     * @param height
     */
    public void setExpectHeight(int height) {
        int statusHeight = ScreenUtils.getStatusHeight(getContext());
        int nowNavigationBarHeight = ScreenUtils.getNowNavigationBarHeight(getContext());
    }

    /**
     * Replaces any earlier listener; with null, clicks are ignored because both handlers check for
     * it.
     */
    public void setOnTimeEmojiChooseListener(OnTimeEmojiChooseListener onTimeEmojiChooseListener) {
        mOnTimeEmojiChooseListener = onTimeEmojiChooseListener;
    }

    public void setOnTimeCommentSendListener(OnTimeCommentSendListener onTimeCommentSendListener) {
        mOnTimeCommentSendListener = onTimeCommentSendListener;
    }

    /**
     * onChoose receives the tapped EmojiInfo; onDelete fires for a page's delete icon.
     */
    public interface OnTimeEmojiChooseListener{
        void onChoose(EmojiInfo info);
        void onDelete();
    }

    public interface OnTimeCommentSendListener {
        void onCommentSend(String content);
    }
}
