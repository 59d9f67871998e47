/*
 * Full-screen pager that shows the guide images from GuideDialog.guideArray, one per page. It
 * starts at the index passed in the "guide_details_position" extra and titles each page with its
 * one-based number over the total. Tapping the back button or any image closes the page with no
 * transition animation.
 */
package com.elnenor.kidscamera.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.GuideDialog;

import uk.co.senab.photoview.PhotoView;

/**
 * 新手引导大图预览
 */
public class GuideDetailsActivity extends BaseActivity{
    public static final String TAG = "GuideDetailsActivity";

    @BindView(R.id.guide_details_back)
    AlphaImageView mBack;
    @BindView(R.id.guide_details_title)
    TextView mTitle;
    @BindView(R.id.guide_details_viewPager)
    ViewPager mViewPager;

    private int currentPosition;

    /**
     * Shares the static image array with GuideDialog; its order sets the page order and the total
     * shown in the title.
     */
    private int[] drawableArray = GuideDialog.guideArray;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBaseContentView(R.layout.main_activity_guide_details);
        // Binding must follow setBaseContentView, because it looks up the three views in the
        // inflated layout.
        ButterKnife.bind(this);
        // Defaults to the first page when the extra is absent.
        currentPosition = getIntent().getIntExtra("guide_details_position", 0);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        initViewPager();
    }

    private void initViewPager() {
        ImageAdapter adapter = new ImageAdapter(drawableArray);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition);
        // The position is zero-based, so starting at index 2 with five images shows "3/5".
        mTitle.setText((currentPosition + 1) + "/" + drawableArray.length);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTitle.setText((position + 1) + "/" + drawableArray.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each page is a PhotoView holding one drawable, and the view itself serves as the page key.
     */
    class ImageAdapter extends PagerAdapter {

        private Context mContext;
        private int[] drawableArray;

        public ImageAdapter(int[] drawableArray) {
            mContext = mContext;
            this.drawableArray = drawableArray;
        }

        @Override
        public int getCount() {
            // A null array gives zero pages.
            return drawableArray == null ? 0 : drawableArray.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the added view itself.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setBackgroundColor(0xFF000000);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
            container.addView(photoView, -1, -2);
            photoView.setImageResource(drawableArray[position]);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The inner class calls the outer activity's finish, so tapping an image
                    // closes the whole page.
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
            return photoView;
        }
    }
}
