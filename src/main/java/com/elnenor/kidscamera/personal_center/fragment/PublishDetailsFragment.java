/*
 * Shows the images of one published work in a swipeable BounceBackViewPager and reports each page
 * change as a title string. onBaseCreateView binds the pager, then getArgs reads the work from the
 * "PERSONAL_WORK_BEAN" argument, then initView builds the pager from it; initView needs mData, so
 * getArgs must run first. Non-null image URLs feed an ImageAdapter, and a listener registered
 * through setPagerChangeListener receives the creation date plus a "current/total" counter on
 * every page selection.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.adapter.ImageAdapter;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.personal_center.views.BounceBackViewPager;

import frame.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PublishDetailsFragment extends BaseFragment{

    public static final String TAG = PublishDetailsFragment.class.getSimpleName();

    @BindView(R.id.publish_details_viewpager)
    BounceBackViewPager mViewPager;
    /**
     * Set only by getArgs, so the fragment must be created with a "PERSONAL_WORK_BEAN" argument of
     * this type or initView fails.
     */
    private PublishListBean.DataBeanX.DataBean mData;
    /**
     * Optional and read at event time: while it is null, page changes are simply not reported, and
     * it can be set at any point after creation.
     */
    private PagerChangeListener pagerChangeListener;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.personal_fragment_publish_details, container, false);

        setBaseContentView(contentView);
        ButterKnife.bind(this,contentView);
        getArgs();
        initView();
    }

    private void getArgs() {
        mData = (PublishListBean.DataBeanX.DataBean) getArguments().getSerializable("PERSONAL_WORK_BEAN");
    }

    private void initView() {

        List<PublishListBean.DataBeanX.DataBean.AlbumUploadMesVOSBean> albumUploadMesVOS = mData.getAlbumUploadMesVOS();
        // With no album entries the pager is left without an adapter and no page listener is
        // attached.
        if(albumUploadMesVOS==null || albumUploadMesVOS.size()<=0){
            return;
        }
        final List<String> dataList = new ArrayList<>();
        // Entries with a null URL are skipped, so pager positions index dataList and not the album
        // list; with 4 entries and one null URL the pager has 3 pages.
        for (int i=0;i<albumUploadMesVOS.size();i++){
            if(albumUploadMesVOS.get(i).getUrl()!=null){
                dataList.add(albumUploadMesVOS.get(i).getUrl());
            }
        }
        final ImageAdapter adapter = new ImageAdapter(mContext, dataList);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Nothing is reported when no listener is set or the creation time is null.
                // ViewPager calls onPageSelected only when the page changes, so the first page
                // shown is not reported here.
                if(pagerChangeListener!=null && mData.getGmtCreated()!=null){
                    // The title is the formatted creation date, a newline, then the 1-based page
                    // over the page count; selecting position 2 of 5 images gives "<date>\n3/5".
                    String showTitle = DateFormatUtils.getChineseDate(mData.getGmtCreated()) + "\n" + (position+1) + "/" + dataList.size();
                    pagerChangeListener.onPageChange(showTitle, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void setPagerChangeListener(PagerChangeListener pagerChangeListener){
        this.pagerChangeListener = pagerChangeListener;
    }

    /**
     * Callback for the host: title is the two-line date-and-counter text, and position is the
     * 0-based pager index.
     */
    public  interface PagerChangeListener{
        void onPageChange(String title, int position);
    }
}
