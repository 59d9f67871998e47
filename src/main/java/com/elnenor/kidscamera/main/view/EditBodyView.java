package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.adapter.EmojiIndicatorAdapter;
import com.elnenor.kidscamera.main.adapter.EmojiRecyclerAdapter;
import com.elnenor.kidscamera.main.utils.PixelUtil;
import com.elnenor.kidscamera.main.utils.emoji.EmojiInfo;
import com.elnenor.kidscamera.main.utils.emoji.EmojiParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji keyboard panel: an edit bar on top, then a content area holding the paged emoji grids,
 * page dots, a divider line and a category strip pinned to the bottom.
 */
public class EditBodyView extends RelativeLayout {

    private static final String TAG = "EditBodyView";
    /** 表情删除按钮*/
    private static final String EMOJI_DEL_RESNAME = "delEmojiBtn";

    /**
     * Page count; must match the number of dots built in initPoints, since onPageSelected indexes
     * dots by page modulo this value.
     */
    private int mPagerSize = 7;
    /**
     * Emojis per page. With 7 columns a full page of 20 fills two rows and six cells of the third,
     * leaving room for the delete button.
     */
    private int mEachPagerNumber = 20;

    private RelativeLayout mLlEditBody;
    private EmojiParser mEmojiParser;
    private EmojiInfo[] mData;
    private RecyclerView mRecyclerView;
    private EmojiRecyclerAdapter mAdapter;
    private GridLayoutManager mManager;
    /**
     * 表情页的集合
     */
    private List<View> mViewLists = new ArrayList<>();
    /**
     * 表情下标的集合
     */
    private int[] emojiIndicator = new int[]{R.drawable.main_comments_emoji_icon};
    /**
     * 表情页指示点的集合
     */
    private List<ImageView> dots = new ArrayList<>();

    private RelativeLayout.LayoutParams mParams;
    private RelativeLayout.LayoutParams rp;
    private RelativeLayout mContent;
    private Context mContext;
    /**
     * 当前页下标
     */
    private int currPageIndex;
    private final KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
            KeyEvent.KEYCODE_DEL);


    public EditBodyView(Context context) {
        this(context, null);
    }

    public EditBodyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The order of the init calls matters: the edit bar must be added before the pager refers to
     * R.id.edit_emoji_commend, and the pager before the dots refer to R.id.edit_emoji_viewpager.
     */
    private void initView(Context context) {
        mContext = context;
        setBackgroundColor(0xfffafafa);
        mEmojiParser = new EmojiParser(context);
        mData = mEmojiParser.readEmojiExpression();
        mContent = new RelativeLayout(context);
        // mParams is reused by every init step. Each step assigns a fresh instance before adding
        // its view, so no two views share one params object.
        mParams = new LayoutParams(LayoutParams.MATCH_PARENT, PixelUtil.getPixel(R.dimen.x616));
        mParams.addRule(RelativeLayout.BELOW, R.id.edit_emoji_commend);
        addView(mContent, mParams);
        initEdit();
        initPager();
        initPoints();
        initLine();
        initState();
    }

    /**
     * 初始化表情状态栏
     */
    private void initState() {
        // The category strip sits at the bottom of mContent, under the divider line.
        mParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        final RecyclerView mRvEmojiState = new RecyclerView(mContext);
        final EmojiIndicatorAdapter emojiIndicatorAdapter = new EmojiIndicatorAdapter(mContext);
        mRvEmojiState.setAdapter(emojiIndicatorAdapter);
        mRvEmojiState.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        emojiIndicatorAdapter.setData(emojiIndicator);
        mContent.addView(mRvEmojiState, mParams);
    }

    /**
     * 初始化编辑栏
     */
    private void initEdit() {
        // The edit bar is added to this view directly, not to mContent, and its id anchors the
        // pager below it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_view_layout_comment_edit, null, false);
        view.setId(R.id.edit_emoji_commend);
        mParams = new LayoutParams(LayoutParams.MATCH_PARENT, PixelUtil.getPixel(R.dimen.x98));
        addView(view, mParams);

    }

    /**
     * 初始化ViewPager
     */
    private void initPager() {
        ViewPager pager = new ViewPager(mContext);
        EmojiPagerAdapter adapter = new EmojiPagerAdapter();
        pager.setBackgroundColor(0x00ffffff);
        mParams = new LayoutParams(LayoutParams.MATCH_PARENT, PixelUtil.getPixel(R.dimen.x368));
        mParams.topMargin = PixelUtil.getPixel(R.dimen.x40);
        // The BELOW rule refers to a sibling in this view, not inside mContent, so it has no
        // effect here; mContent itself is placed below the edit bar.
        mParams.addRule(RelativeLayout.BELOW, R.id.edit_emoji_commend);
        pager.setId(R.id.edit_emoji_viewpager);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new EmojiChangeListener());


        // Every page view is built up front, so the adapter count is fixed at mPagerSize before
        // the pager is attached.
        for (int i = 0; i < mPagerSize; i++) {
            addRecyclerView(i);
        }
        adapter.notifyDataSetChanged();

        mContent.addView(pager, mParams);
    }

    private void initLine() {
        View view = new View(mContext);
        mParams = new LayoutParams(LayoutParams.MATCH_PARENT, PixelUtil.getPixel(R.dimen.x1));
        view.setBackgroundColor(0x1a000000);
        mParams.addRule(RelativeLayout.BELOW, R.id.edit_emoji_points);
        mContent.addView(view, mParams);
    }

    /**
     * 初始化点点
     */
    private void initPoints() {
        //用来存储表情页下标的点的布局
        LinearLayout llIndicatorPoints = new LinearLayout(mContext);
        LinearLayout.LayoutParams mDotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llIndicatorPoints.setId(R.id.edit_emoji_points);
        mParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mDotParams.setMargins(PixelUtil.getPixel(R.dimen.x7), 0, PixelUtil.getPixel(R.dimen.x7), 0);
        for (int i = 0; i < mPagerSize; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.selector_emoji_points);
            imageView.setSelected(false);
            llIndicatorPoints.addView(imageView, mDotParams);
            dots.add(imageView);
        }
        llIndicatorPoints.setGravity(Gravity.CENTER_HORIZONTAL);
        mParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mParams.addRule(RelativeLayout.BELOW, R.id.edit_emoji_viewpager);
        mParams.setMargins(0, 0, 0, PixelUtil.getPixel(R.dimen.x20));
        mContent.addView(llIndicatorPoints, mParams);

        // Page 0 starts selected. This throws if mPagerSize is 0, since dots would be empty.
        dots.get(0).setSelected(true);
    }


    /**
     * 添加表情RecyclerView
     */
    private void addRecyclerView(int pager) {
        RelativeLayout mViewLayout = new RelativeLayout(mContext);
        mViewLayout.setBackgroundColor(0x00ffffff);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mManager = new GridLayoutManager(mContext, 7);
        mRecyclerView = new RecyclerView(mContext);
        mAdapter = new EmojiRecyclerAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);
        mAdapter.setData(getData(pager));
        ImageView btnDel = new ImageView(getContext());
        rp = new LayoutParams(PixelUtil.getPixel(R.dimen.x56), PixelUtil.getPixel(R.dimen.x56));
        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rp.rightMargin = PixelUtil.getPixel(R.dimen.x28);
        // The delete button is pinned bottom-right, overlapping the last grid cells that a full
        // 20-item page leaves empty.
        rp.bottomMargin = PixelUtil.getPixel(R.dimen.x70);

        btnDel.setImageResource(R.drawable.camera_btn_delete_g);

        mViewLayout.addView(mRecyclerView, params);
        mViewLayout.addView(btnDel, rp);
        mViewLists.add(mViewLayout);
    }

    /**
     * 获取具体某一页表情数组
     * @param pager 第几页
     * @return 表情数组
     */
    private ArrayList<EmojiInfo> getData(int pager) {
        ArrayList<EmojiInfo> dataList = new ArrayList<>();
        // When the page would run past mData, the else branch copies only up to mData.length.
        if ((pager + 1) * mEachPagerNumber <= mData.length) {
            for (int i = pager * mEachPagerNumber; i < ((pager + 1) * mEachPagerNumber); i++) {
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
     * 表情适配器
     */
    class EmojiPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViewLists == null ? 0 : mViewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Views are inserted at index 0 of the pager and returned as the page key, so
         * isViewFromObject can compare by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViewLists.get(position), 0);
            return (EditBodyView.this.mViewLists.get(position));
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewLists.get(position));
        }
    }

    /**
     * 页面监听
     */
    class EmojiChangeListener
            implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        /**
         * Clears the old dot before storing the new index; the modulo keeps the dot index within
         * the list even if the page index exceeds it.
         */
        public void onPageSelected(int position) {
            dots.get(currPageIndex % mPagerSize).setSelected(false);
            currPageIndex = position;
            dots.get(currPageIndex % mPagerSize).setSelected(true);
        }
    }


}
