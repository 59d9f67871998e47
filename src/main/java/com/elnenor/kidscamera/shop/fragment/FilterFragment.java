/*
 * Fragment listing filter groups in a vertical RecyclerView. On view creation it binds its views
 * and fetches the network filter group list from the FilterDataManager singleton; a non-empty list
 * switches the state layout to content and sets up the list, while a null or empty one shows the
 * error view. Clicking a row opens FilterDetailsActivity for that group's id, passing along
 * startFrom.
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
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.shop.activity.FilterDetailsActivity;
import com.elnenor.kidscamera.shop.adapter.FilterAdapter;
import com.elnenor.kidscamera.shop.decoration.FilterDecoration;

import frame.fragment.BaseFragment;
import frame.view.KidsStateLayout;

import java.util.List;

public class FilterFragment extends BaseFragment {


    @BindView(R.id.rv_filter_filterfragment)
    RecyclerView mRv_filter_filterFragment;
    @BindView(R.id.ksl_other_filterfragment)
    KidsStateLayout mKsl_other_filterFragment;
    private FilterAdapter filterAdapter;
    private List<FilterGroup> mFilterGroupList;
    /**
     * Handed to FilterDetailsActivity on every item click; stays null unless the host sets it.
     */
    public String startFrom;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_fragment_filter, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        // Fetched only here, at view creation, so the fragment shows whatever list the manager
        // holds at that moment.
        mFilterGroupList = FilterDataManager.getInstance().getFilterGroupNetList();
        // A null or empty list shows the error view and skips recycler setup, leaving no adapter
        // or click handler.
        if (mFilterGroupList != null && mFilterGroupList.size() > 0) {
            mKsl_other_filterFragment.showContentView();
            initRecyclerView();
        } else {
            mKsl_other_filterFragment.showErrorView();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv_filter_filterFragment.setLayoutManager(linearLayoutManager);
        // Adapter and click handler index the same mFilterGroupList, so a click position maps
        // directly to a group.
        filterAdapter = new FilterAdapter(mContext, mFilterGroupList);
        mRv_filter_filterFragment.setAdapter(filterAdapter);
        // Item spacing comes from the x40 dimension, truncated to whole pixels.
        mRv_filter_filterFragment.addItemDecoration(new FilterDecoration(mContext, (int) getResources().getDimension(R.dimen.x40)));
        filterAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mContext must be an Activity for this cast to succeed; the literal 200 is passed
                // as the last argument to createActivity.
                FilterDetailsActivity.createActivity((Activity) mContext, mFilterGroupList.get(position).getGroupId(), startFrom, 200);
            }
        });
    }

}
