/*
 * Loads the network sticker groups on the application's background executor, then hands the result
 * back to the main thread through the application handler. A non-empty result switches the state
 * layout to its content and builds the list, while a null or empty one shows the error view.
 * Tapping a row opens StickerDetailsActivity for that group and passes startFrom along. Each
 * resume records a screen-view statistic.
 */
package com.elnenor.kidscamera.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;
import com.elnenor.kidscamera.shop.activity.StickerDetailsActivity;
import com.elnenor.kidscamera.shop.adapter.StickerAdapter;
import com.elnenor.kidscamera.shop.decoration.FilterDecoration;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import frame.fragment.BaseFragment;
import frame.view.KidsStateLayout;

import java.util.List;

/**
 * 贴纸界面
 */

public class StickerFragment extends BaseFragment {
    @BindView(R.id.rv_sticker_stickerfragment)
    RecyclerView mRv_sticker_stickerFragment;
    @BindView(R.id.ksl_other_stickerfragment)
    KidsStateLayout mKsl_other_stickerFragment;
    private StickerAdapter stickerAdapter;
    /**
     * Written on the worker thread and read on the main thread only inside the posted Runnable, so
     * the list is set before the RecyclerView is built.
     */
    private List<StaticStickerGroup> mStaticStickerGroupList;
    /**
     * Origin tag set from outside the fragment; it is read at click time, so a value set after
     * loading still reaches the details screen.
     */
    public String startFrom;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_fragment_sticker, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this,view);
        initData();
    }

    /**
     * Only called once the list is known to be non-empty; the adapter and the click handler share
     * the same list, so a row position indexes it directly.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv_sticker_stickerFragment.setLayoutManager(linearLayoutManager);
        stickerAdapter = new StickerAdapter(getContext(), mStaticStickerGroupList);
        mRv_sticker_stickerFragment.setAdapter(stickerAdapter);
        mRv_sticker_stickerFragment.addItemDecoration(new FilterDecoration(mContext, (int) getResources().getDimension(R.dimen.x40)));
        stickerAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mContext is cast to Activity, so the fragment must be hosted by an Activity.
                StickerDetailsActivity.createActivity((Activity) mContext, mStaticStickerGroupList.get(position).getStickerGroupId(), startFrom
                        , 201);
            }
        });
    }

    /**
     * 请求网络
     */
    private void initData() {
        // Fetching runs off the main thread; views are touched only in the Runnable posted below.
        KidsApplication.getInstance().mostExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 加载网络贴纸资源
                mStaticStickerGroupList = StaticStickerManager.getInstance().getStaticStickerGroupNetList();
                KidsApplication.getInstance().handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left the page meanwhile; a detached fragment has no
                        // resources to set the list up with.
                        if (!isAdded()) {
                            return;
                        }
                        // Null and empty both count as failure and lead to the error view.
                        if (mStaticStickerGroupList != null && mStaticStickerGroupList.size() > 0) {
                            mKsl_other_stickerFragment.showContentView();
                            initRecyclerView();
                        } else {
                            mKsl_other_stickerFragment.showErrorView();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, and posts the screen-view statistic under a
        // fixed page code.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M12_P51_L1");
    }

}
