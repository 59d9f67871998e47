/*
 * Fragment that shows camera line covers in a swipeable pager with one dot per page. The host must
 * first pass a list of BuildLine items and an inner flag through setBuildLineList; on view
 * creation initData turns each item's cover into a CameraLineView, installs them in the pager,
 * adds the dots and highlights the dot at posit. A page listener then moves the yellow dot to the
 * selected page and records the index in the shared AssertConfig.kidLinePosition. With no list
 * set, or an empty one, the pager and dot row are left empty.
 */
package com.elnenor.kidscamera.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.line.bean.BuildLine;
import com.elnenor.kidscamera.shop.adapter.CameraLineFragmentAdapter;
import com.elnenor.kidscamera.shop.config.AssertConfig;
import com.elnenor.kidscamera.shop.views.CameraLineView;

import frame.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CameraLineFragment extends BaseFragment {
    @BindView(R.id.vp_line_cameralinefragment)
    public ViewPager mVp_line_cameraLineFragment;
    @BindView(R.id.ll_point_cameralinefragment)
    LinearLayout mLl_point_cameraLineFragment;
    /**
     * Set only through setBuildLineList; stays null if that was never called or only ever called
     * with null.
     */
    private List<BuildLine> mBuildLineList;
    /**
     * Index of the first page shown and first yellow dot; read only in initData, so set it before
     * the view is created.
     */
    public int posit = 0;
    private List<CameraLineView> dataList = new ArrayList<>();
    /**
     * Passed unchanged to every CameraLineView built in initData.
     */
    private boolean mIsInner;

    /**
     * Must run before the view is created, since initData reads these values only then; a null
     * list keeps any earlier list, while the flag is always overwritten.
     */
    public void setBuildLineList(List<BuildLine> buildLineList, boolean isInner) {
        if (buildLineList != null) {
            mBuildLineList = buildLineList;
        }
        mIsInner = isInner;
    }

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_fragment_cameraline, container, false);
        setBaseContentView(view);
        // Binding comes first because initData and initEvent both use the bound pager and dot row.
        ButterKnife.bind(this, view);
        initData();
        initEvent();
    }

    private void initData() {
        // Cleared so a recreated view does not stack pages from an earlier run onto the new
        // adapter.
        dataList.clear();
        // With a null or empty list nothing is built: the pager gets no adapter and the dot row
        // stays empty, though initEvent still attaches its listener.
        if (mBuildLineList != null && mBuildLineList.size() != 0) {
            for (BuildLine item : mBuildLineList) {
                CameraLineView cameraLineView = new CameraLineView(getContext(), item.getCover(), mIsInner);
                dataList.add(cameraLineView);
            }
            CameraLineFragmentAdapter cameraLineFragmentAdapter = new CameraLineFragmentAdapter(getContext(), dataList);
            mVp_line_cameraLineFragment.setAdapter(cameraLineFragmentAdapter);

            // Adds one dot per line with a right margin from the x8 dimension; the first dot
            // starts yellow.
            for (int i = 0; i < mBuildLineList.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.material_shape_cameraline_point_yellow);
                } else {
                    imageView.setBackgroundResource(R.drawable.material_shape_cameraline_point);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, (int) (getResources().getDimension(R.dimen.x8)), 0);
                imageView.setLayoutParams(lp);
                mLl_point_cameraLineFragment.addView(imageView);
            }
            // Applied once after every dot exists: for 4 lines and posit 2, dot 2 turns yellow and
            // the rest plain, replacing the yellow first dot set above.
            mVp_line_cameraLineFragment.setCurrentItem(posit);
            for (int j = 0; j < mLl_point_cameraLineFragment.getChildCount(); j++) {
                if (j == posit) {
                    mLl_point_cameraLineFragment.getChildAt(j).setBackgroundResource(R.drawable.material_shape_cameraline_point_yellow);
                } else {
                    mLl_point_cameraLineFragment.getChildAt(j).setBackgroundResource(R.drawable.material_shape_cameraline_point);
                }
            }
        }
    }

    private void initEvent() {
        // addOnPageChangeListener appends to the pager's listeners, so any listener attached
        // elsewhere keeps firing alongside this one.
        mVp_line_cameraLineFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shared static state; selecting the second page, for example, sets
                // kidLinePosition to 1.
                AssertConfig.kidLinePosition = position;
                // Recolours every dot, relying on the dot row holding one child per page in page
                // order.
                for (int i = 0; i < mLl_point_cameraLineFragment.getChildCount(); i++) {
                    if (i == position) {
                        mLl_point_cameraLineFragment.getChildAt(i).setBackgroundResource(R.drawable.material_shape_cameraline_point_yellow);
                    } else {
                        mLl_point_cameraLineFragment.getChildAt(i).setBackgroundResource(R.drawable.material_shape_cameraline_point);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
