/*
 * Fragment that shows a swipeable set of camera line covers with a row of page dots below. On view
 * creation it binds the pager and dot row, reads a CameraLineBean from its arguments, copies each
 * group's cover into coverList, builds one CameraLineView per cover for the pager, and adds one
 * dot per cover. A page listener then keeps the yellow dot on the selected page and records that
 * page in the shared AssertConfig.kidLinePosition. The calls must run in this order, since
 * initData and initEvent both use the bound views and the cover list.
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
import com.elnenor.kidscamera.camera.javaBean.CameraLineBean;
import com.elnenor.kidscamera.shop.adapter.CameraLineFragmentAdapter;
import com.elnenor.kidscamera.shop.config.AssertConfig;
import com.elnenor.kidscamera.shop.views.CameraLineView;

import frame.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BuiltCameraLineFragment extends BaseFragment {

    @BindView(R.id.vp_line_cameralinefragment)
    public ViewPager mVp_line_cameraLineFragment;
    @BindView(R.id.ll_point_cameralinefragment)
    LinearLayout mLl_point_cameraLineFragment;
    private CameraLineBean mCameraLineBean;
    /**
     * Index of the first page shown and of the first dot highlighted; it is read only inside
     * initData, so it must be set before the view is created to take effect.
     */
    public int posit = 0;
    /**
     * One page view per cover, rebuilt from coverList whenever initData runs.
     */
    private List<CameraLineView> dataList = new ArrayList<>();
    /**
     * Covers in the bean's group order; its size fixes both the page count and the dot count.
     */
    private List<String> coverList = new ArrayList<>();

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_fragment_cameraline, container, false);
        setBaseContentView(view);
        // Binding must come before initData and initEvent, which both use the bound pager and dot
        // row.
        ButterKnife.bind(this, view);
        // The arguments must carry a serializable CameraLineBean under the key BUILTLINE; without
        // arguments or without that entry, this line or the loop below throws
        // NullPointerException.
        mCameraLineBean = (CameraLineBean) getArguments().getSerializable("BUILTLINE");
        // Clearing first stops covers from an earlier view creation from being added a second
        // time.
        coverList.clear();
        for (int i = 0; i < mCameraLineBean.getGroup().size(); i++) {
            coverList.add(mCameraLineBean.getGroup().get(i).getCover());
        }
        initData();
        initEvent();
    }

    private void initEvent() {
        // setOnPageChangeListener holds a single listener slot, so another call of it elsewhere
        // would replace this listener.
        mVp_line_cameraLineFragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected page in shared static state; swiping to the third page, for
                // example, sets kidLinePosition to 2.
                AssertConfig.kidLinePosition = position;
                // Repaints every dot so that only the one at the selected index is yellow; this
                // relies on the dot row holding one child per page in the same order.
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

    private void initData() {
        dataList.clear();
        for (int i = 0; i < coverList.size(); i++) {
            // The true argument is passed for every page built by this fragment.
            CameraLineView cameraLineView = new CameraLineView(getContext(), coverList.get(i), true);
            dataList.add(cameraLineView);
        }
        CameraLineFragmentAdapter cameraLineFragmentAdapter = new CameraLineFragmentAdapter(getContext(), dataList);
        // The adapter receives the same dataList instance that was just filled.
        mVp_line_cameraLineFragment.setAdapter(cameraLineFragmentAdapter);
        for (int i = 0; i < coverList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.material_shape_cameraline_point_yellow);
            } else {
                imageView.setBackgroundResource(R.drawable.material_shape_cameraline_point);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Right margin only, taken from the x8 dimension and truncated from float to whole
            // pixels, spaces the dots apart.
            lp.setMargins(0, 0, (int) (getResources().getDimension(R.dimen.x8)), 0);
            imageView.setLayoutParams(lp);
            mLl_point_cameraLineFragment.addView(imageView);
            // This and the recolouring loop run on each pass of the outer loop, so the last pass
            // decides the result: with 3 covers and posit 1, dot 1 ends yellow and dots 0 and 2
            // plain; if posit is past the last dot, no dot ends yellow.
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
}
