/*
 * Full-screen pager that shows each photo of a burst at large size and lets the user toggle which
 * ones are selected. A caller starts it through actionStart with the photo paths, the
 * already-selected paths and a start index. onBaseCreate builds one ItemView per path up front and
 * hands them all to the adapter. Tapping a page's label adds or removes that path in the shared
 * mSelectedList, which also drives the continue button's enabled state and the numbered badges.
 * Back returns the selection to the caller, and continue opens either the single-photo or the
 * burst editor.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.bumptech.glide.Glide;

import frame.activity.BaseActivity;
import frame.utils.ClickUtils;
import frame.view.AlphaImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BurstSelectLargeActivity extends BaseActivity {

    private static final String TAG = "BurstSelectLargeActivit";

    @BindView(R.id.tv_burst_select_large)
    TextView mTextView;

    @BindView(R.id.vp_burst_select_large)
    ViewPager mVpBurstSelectBig;
    @BindView(R.id.iv_continue_burst_select_large)
    AlphaImageView mIvContinue;

    private ArrayList<String> mList;
    private ArrayList<String> mSelectedList;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.edit_activity_burst_select_large);
        ButterKnife.bind(this);
        int screenW = ScreenUtils.getScreenWidth(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVpBurstSelectBig.getLayoutParams();
        // The height is a 4:3 portrait frame for the screen width plus the status bar and a fixed
        // dimension. For example, a width of 1080 gives 1440 plus those extras.
        layoutParams.height = (int) (screenW * 4f / 3f) + (int) (ScreenUtils.getStatusHeight(this) + getResources().getDimension(R.dimen.x90));
        mVpBurstSelectBig.setLayoutParams(layoutParams);
        // These keys match those written by actionStart. A missing "selectedList" extra would make
        // the size() call below throw.
        mList = getIntent().getStringArrayListExtra("filterListBeans");
        int currPosition = getIntent().getIntExtra("position", 0);
        mSelectedList = getIntent().getStringArrayListExtra("selectedList");
        // Continue is enabled only while at least one photo is selected. The adapter's click
        // handler reapplies the same rule.
        if (mSelectedList.size() == 0) {
            mIvContinue.setEnabled(false);
        } else {
            mIvContinue.setEnabled(true);
        }
        // Every page view is created and starts loading its image here, one per path. The adapter
        // does not create them lazily.
        List<ItemView> mItemViewList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mItemViewList.add(new ItemView(this, mList.get(i)));
        }
        mVpBurstSelectBig.setAdapter(new BurstSelectLargeAdapter(mItemViewList));
        mVpBurstSelectBig.setCurrentItem(currPosition);
        // The counter is one-based, so position 0 of 5 photos shows "1/5".
        mTextView.setText((currPosition + 1) + "/" + mList.size());

        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (null != mList)
                    mTextView.setText((position + 1) + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mVpBurstSelectBig.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            setHideVirtualKey(getWindow());
        }
    }

    @OnClick({R.id.iv_back_burst_select_large, R.id.iv_continue_burst_select_large})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_burst_select_large:
                back();
                break;
            case R.id.iv_continue_burst_select_large:
                // The continue action runs only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    // Exactly one selection opens the single-photo editor. More than one opens the
                    // burst editor, and zero cannot reach here because the button is disabled
                    // then.
                    if (mSelectedList.size() == 1) {
                        PhotoEditActivity.actionStart(this, mSelectedList.get(0), 1f, "Album",
                                null, null, null);
                    } else {
                        BurstEditActivity.actionStart(this, mSelectedList);
                    }
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P17_L1_F00");
                }
                break;
        }
    }


    private void back() {
        Intent intent = new Intent();
        // The result key "selectList" differs from the "selectedList" input key. The result code
        // -1 equals Activity.RESULT_OK.
        intent.putStringArrayListExtra("selectList", mSelectedList);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routing system back through back() makes the caller receive the selection either way.
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVpBurstSelectBig.removeOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Both lists are cast to ArrayList for the intent, so callers must pass ArrayList instances or
     * the cast fails. position is a zero-based index into list.
     */
    public static void actionStart(Activity activity, List<String> list, List<String> selectedList, int position, int requestCode) {
        Intent intent = new Intent(activity, BurstSelectLargeActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("filterListBeans", (ArrayList<String>) list);
        intent.putStringArrayListExtra("selectedList", (ArrayList<String>) selectedList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The class is non-static so Glide can be tied to the enclosing activity's lifecycle.
     */
    public class ItemView extends FrameLayout {

        @BindView(R.id.iv_burst_select_big_item)
        ImageView mIvItem;
        @BindView(R.id.tv_burst_select_big_item)
        TextView mTvItem;

        public ItemView(Context context, String path) {
            super(context);
            View view = inflate(getContext(), R.layout.edit_item_burst_select_large, this);
            ButterKnife.bind(this, view);
            Glide.with(BurstSelectLargeActivity.this).load(new File(path))
                    .into(mIvItem);
        }
    }

    class BurstSelectLargeAdapter extends PagerAdapter {

        /**
         * Index i here corresponds to mList index i. The views are built once and reused, so
         * destroyItem never discards them.
         */
        List<ItemView> mViewList;

        BurstSelectLargeAdapter(List<ItemView> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            String path = mList.get(position);
            ItemView view = mViewList.get(position);
            TextView mTvItem = view.mTvItem;
            // The tag records whether the path was selected at bind time. The click handler reads
            // it to decide between removing and adding.
            mTvItem.setTag(mSelectedList.contains(path));
            if ((boolean) mTvItem.getTag()) {
                mTvItem.setBackgroundResource(R.drawable.btn_chose_l_sel);
                // The badge shows the selection order, index in mSelectedList plus one. For
                // example, the third selected path shows "3".
                mTvItem.setText("" + (mSelectedList.indexOf(path) + 1));
            } else {
                mTvItem.setBackgroundResource(R.drawable.btn_chose_l_nor);
                mTvItem.setText("");
            }
            mTvItem.setOnClickListener(v -> {
                if ((boolean) v.getTag()) {
                    mSelectedList.remove(path);
                } else {
                    mSelectedList.add(path);
                }
                if (mSelectedList.size() > 0) {
                    mIvContinue.setEnabled(true);
                } else {
                    mIvContinue.setEnabled(false);
                }
                // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and
                // re-instantiate its pages. Each tag, background and number is then refreshed, and
                // remaining badges renumber after a removal.
                notifyDataSetChanged();
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached from the container. It stays in mViewList for reuse when
            // the page is instantiated again.
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Treating every page as changed forces the rebuild that refreshes the selection
            // badges after each toggle.
            return POSITION_NONE;
        }
    }

}
