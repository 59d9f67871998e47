/*
 * Custom layout that shows the emoji set as swipeable pages, each a seven-column grid. On
 * construction it reads the whole emoji array from EmojiParser, adds a fixed-height ViewPager to
 * an inner layout, and then builds seven RecyclerView pages. Each page is filled with one 20-item
 * slice of the array and stored in mViewLists, which the inner pager adapter serves by position.
 */
package com.elnenor.kidscamera.main.utils.emoji;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.adapter.EmojiRecyclerAdapter;
import com.elnenor.kidscamera.main.utils.PixelUtil;

import java.util.ArrayList;
import java.util.List;

public class EmojiPager extends RelativeLayout{
    private RelativeLayout mContent;
    private RelativeLayout.LayoutParams mParams;
    private ViewPager mViewPager;
    private List<View> mViewLists = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private EmojiRecyclerAdapter mAdapter;
    private GridLayoutManager mManager;
    private EmojiInfo[] mData;
    private EmojiParser mParser;
    private RelativeLayout mIndecator;
    /**
     * With 20 emojis per page, seven pages show at most 140 entries; a page that starts past the
     * end of the data gets an empty list.
     */
    private int mEmojiPagerSize = 7;

    public EmojiPager(Context context) {
        this(context, null);
    }

    public EmojiPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContent = new RelativeLayout(context);
        setBackgroundColor(context.getResources().getColor(R.color.kids_color_f1bf7d));
        addView(mContent);
        // The data has to be read before initViewPager runs, because getData indexes into mData.
        readData(context);

        // The pager fills the width and takes its height from the x400 dimension.
        mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtil.getPixel(R.dimen.x400));
        mParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mViewPager = new ViewPager(context);
        EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mContent.addView(mViewPager, mParams);
        mViewPager.addOnPageChangeListener(new EmojiPagerChangeListener());

        initViewPager(context);
        // The adapter was attached while mViewLists was still empty, so this call makes the pager
        // pick up the seven pages added since.
        pagerAdapter.notifyDataSetChanged();
    }

    private void initViewPager(Context context) {
        for (int i = 0; i < mEmojiPagerSize; i++) {
            addRecyclerView(context, i);
        }
    }

    private void addRecyclerView(Context context, int pager) {
        // These fields are overwritten on every page, so after init they refer only to the last
        // page; each page stays reachable through mViewLists.
        mManager = new GridLayoutManager(context, 7);
        mRecyclerView = new RecyclerView(context);
        mAdapter = new EmojiRecyclerAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);
        mAdapter.setData(getData(pager));
        mViewLists.add(mRecyclerView);
    }

    private void readData(Context context) {
        mParser = new EmojiParser(context);
        mData = mParser.readEmojiExpression();
    }

    // 每页20个表情，最后一页取剩余部分
    private ArrayList<EmojiInfo> getData(int pager) {
        ArrayList<EmojiInfo> dataList = new ArrayList<>();
        // For example, with 130 emojis page 5 takes indexes 100 to 119, and for page 6 the check
        // fails (140 > 130), so it takes the remaining 120 to 129.
        if ((pager + 1) * 20 <= mData.length) {
            for (int i = pager * 20; i < (pager + 1) * 20; i++) {
                dataList.add(mData[i]);
            }
        } else {
            for (int i = pager * 20; i < mData.length; i++) {
                dataList.add(mData[i]);
            }
        }
        return dataList;
    }

    class EmojiPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class EmojiPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViewLists == null ? 0 : mViewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViewLists.get(position), 0);
            return mViewLists.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewLists.get(position));
        }
    }
}
