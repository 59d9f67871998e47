/*
 * Builds and runs a camera screen's filter-and-beauty panel, held in one lazily created instance.
 * init stores the context and listener as weak references and pulls the filter lists from
 * FilterDataManager. It then inflates the panel, puts it into the bottom toolbar's parent, sizes
 * it from the screen and preview ratios, and wires the filter RecyclerView, two seek bars and the
 * tab buttons. Taps, swipe gestures and seek bar moves are reported to the
 * OnFilterBeautyAssistListener; the panel only restyles its own views. init must run before any
 * method that touches views or the adapter, since those fields stay null until then.
 */
package com.elnenor.kidscamera.camera.assist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.listener.OnFilterBeautyAssistListener;
import com.elnenor.kidscamera.camera.listener.OnFilterSelectListener;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterCube;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.shop.decoration.PopFilterDecoration;

import frame.adapter.FilterPopAdapter;
import frame.utils.BangUtils;
import frame.utils.ClickUtils;
import frame.utils.ScreenUtils;
import frame.view.AlphaImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the adapter's OnFilterSelectListener, so selections made inside FilterPopAdapter go
 * through onFilterSelect as well.
 */
public class FilterBeautyAssist implements OnFilterSelectListener {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built object.
     */
    private static volatile FilterBeautyAssist instance;

    /**
     * Both the context and the listener are weak so the long-lived singleton does not keep an
     * Activity alive on its own.
     */
    private WeakReference<Context> wr;
    private WeakReference<OnFilterBeautyAssistListener> listenerWr;
    private View actView;

    private Map<String, List<Filter>> filterMap;
    private List<Filter> filterDownList;
    private List<FilterRender> filterRenderList;
    private List<FilterCube> filterCubeList;
    private List<FilterGroup> filterGroupList;

    /**
     * Index into filterDownList that only the two gesture methods move; -1 means no filter (the
     * original image). It starts at 0, and taps in the list do not change it.
     */
    private int currentFilterPosition;
    /**
     * true while the filter tab is showing and false while the beauty tab is. The click listener
     * writes it, and changeFilterLayoutByRation reads it to pick which tab to highlight.
     */
    private boolean isChooseFilter = true;
    private LinearLayout mFilterRoot;
    private View otherview_filterPop;
    private RelativeLayout mFilter_all;
    private AlphaImageView mFilterDismissIv;
    private RecyclerView mFilterRv;
    private RelativeLayout mBuffingBeautyLL;
    private SeekBar mBuffingSb;
    private SeekBar mBeautySb;
    private LinearLayout mFilter_btn_ll;
    private ImageView mFilterBtnIv;
    private TextView mFilterBtnTv;
    private LinearLayout mBeauty_btn_ll;
    private ImageView mBeautyBtnIv;
    private TextView mBeautyBtnTv;
    private FilterPopAdapter mFilterAdapter;
    private TextView mBuffingTv;
    private TextView mBeautyTv;

    /**
     * Static so the static MySeekBarChangeListener can read and write both levels; every report
     * sends the pair together.
     */
    private static int buffingProgess;
    private static int beautyProgress;


    private FilterBeautyAssist() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock on the common path, and the
     * second check stops two threads that both saw null from creating two instances.
     */
    public static FilterBeautyAssist getInstance() {
        if (instance == null) {
            synchronized (FilterBeautyAssist.class) {
                if (instance == null)
                    instance = new FilterBeautyAssist();
            }
        }
        return instance;
    }

    /**
     * Returns an empty list that is stored and reused until reGetFilterMaterial replaces it with
     * the manager's list.
     */
    public List<FilterGroup> getFilterGroupList() {
        if (filterGroupList == null)
            filterGroupList = new ArrayList<>();
        return filterGroupList;
    }

    public Map<String, List<Filter>> getFilterMap() {
        if (filterMap == null)
            filterMap = new HashMap<>();
        return filterMap;
    }

    public LinearLayout getFilterRoot() {
        return mFilterRoot;
    }

    public RelativeLayout getFilter_all() {
        return mFilter_all;
    }

    public AlphaImageView getFilterDismissIv() {
        return mFilterDismissIv;
    }

    public RecyclerView getFilterRv() {
        return mFilterRv;
    }

    public RelativeLayout getBuffingBeautyLL() {
        return mBuffingBeautyLL;
    }

    public SeekBar getBuffingSb() {
        return mBuffingSb;
    }

    public SeekBar getBeautySb() {
        return mBeautySb;
    }

    public TextView getBuffingTv() {
        return mBuffingTv;
    }

    public TextView getBeautyTv() {
        return mBeautyTv;
    }

    /**
     * Order matters: the material lists must be loaded before initFilter hands them to the
     * adapter, and addFilterToCamera must run first because its findView call fills the view
     * fields that initFilter wires.
     */
    public void init(Context context, OnFilterBeautyAssistListener listener, View mRlBottomToolBar, float mCurRatio,
                     float ScreenRatio, String lastFilterName, float lastBeautyData, float lastBuffingData) {
        // The context is replaced only when the old one was collected or its Activity is
        // destroyed; the cast means the stored context must be an Activity.
        if (wr == null || wr.get() == null || ((Activity) wr.get()).isDestroyed())
            wr = new WeakReference<Context>(context);
        // A listener that is still reachable is kept, so a different listener passed later is
        // ignored until the old one is collected.
        if (listenerWr == null || listenerWr.get() == null)
            listenerWr = new WeakReference<>(listener);
        reGetFilterMaterial();
        addFilterToCamera(mRlBottomToolBar, ScreenRatio, mCurRatio);
        initFilter(lastFilterName, lastBeautyData, lastBuffingData);

    }

    /**
     * Takes the manager's current lists as they are, so whatever the manager hands back is what
     * the adapter and the gesture methods index into.
     */
    private void reGetFilterMaterial() {
        filterMap = FilterDataManager.getInstance().getFilterMap();
        filterDownList = FilterDataManager.getInstance().getFilterDownList();
        filterRenderList = FilterDataManager.getInstance().getFilterRenderList();
        filterCubeList = FilterDataManager.getInstance().getFilterCubeList();
        filterGroupList = FilterDataManager.getInstance().getFilterGroupList();

    }

    /**
     * Inserting at index + 1 places the panel right after the toolbar in its parent, so it draws
     * above it. The layout-params cast requires that parent to be a RelativeLayout.
     */
    private void addFilterToCamera(View mRlBottomToolBar, float ScreenRatio, float mCurRatio) {
        ViewGroup parentView = (ViewGroup) mRlBottomToolBar.getParent();
        int index = parentView.indexOfChild(mRlBottomToolBar);
        actView = LayoutInflater.from(wr.get()).inflate(R.layout.material_layout_pop_camera_filter, null);
        findView(actView);
        parentView.addView(actView, index + 1);
        RelativeLayout.LayoutParams layoutParamsFilter = (RelativeLayout.LayoutParams) actView.getLayoutParams();
        // getFilterHeight already writes the height itself on tall screens; the assignment here
        // covers the other branch. Worked example: total height 1920 and x90 at 90 px on a 16:9
        // screen gives a height of 1830 and a bottom margin of -1830, so the panel begins fully
        // below the parent's bottom edge.
        layoutParamsFilter.height = getFilterHeight(ScreenRatio, mCurRatio);
        layoutParamsFilter.setMargins(0, 0, 0, -getTransLateHeight(ScreenRatio, mCurRatio));
        layoutParamsFilter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        actView.setLayoutParams(layoutParamsFilter);

    }

    private void setActViewHeight(int i) {
        RelativeLayout.LayoutParams layoutParamsSticker = (RelativeLayout.LayoutParams) actView.getLayoutParams();
        layoutParamsSticker.height = i;
        actView.setLayoutParams(layoutParamsSticker);
    }

    /**
     * A screen ratio above 16/9 (for example 2160/1080 = 2.0) counts as tall. On tall screens the
     * height is the total height minus x90 when the preview ratio is also above 16/9, or minus
     * x180 otherwise, and the status bar height is subtracted too when BangUtils reports a notch.
     * Other screens subtract only x90. The tall branches also resize actView, so it must already
     * be inflated.
     */
    public int getFilterHeight(float ScreenRatio, float mCurRatio) {
        int height = 0;
        if (ScreenRatio > 16f / 9) {
            if (mCurRatio > 16f / 9) {
                height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) wr.get().getResources().getDimension(R.dimen.x90) -
                        ((BangUtils.hasBang(wr.get())) ? ScreenUtils.getStatusHeight(wr.get()) : 0);
                setActViewHeight(height);
            } else {
                height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) wr.get().getResources().getDimension(R.dimen.x180) -
                        ((BangUtils.hasBang(wr.get())) ? ScreenUtils.getStatusHeight(wr.get()) : 0);
                setActViewHeight(height);
            }

        } else
            height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) wr.get().getResources().getDimension(R.dimen.x90);
        return height;

    }

    /**
     * All three branches give the same value, the total screen height minus x90. It is used as a
     * negative bottom margin to push the panel off the bottom.
     */
    public int getTransLateHeight(float ScreenRatio, float mCurRatio) {
        int height = 0;
        if (ScreenRatio > 16f / 9) {
            if (mCurRatio > 16f / 9) {
                height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) wr.get().getResources().getDimension(R.dimen.x90);
            } else {
                height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) wr.get().getResources().getDimension(R.dimen.x90);

            }

        } else
            height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) wr.get().getResources().getDimension(R.dimen.x90);
        return height;
    }

    private void initFilter(String lastFilterName, float lastBeautyData, float lastBuffingData) {
        // 滤镜
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(wr.get(), LinearLayoutManager.HORIZONTAL, false);
        mFilterRv.setLayoutManager(linearLayoutManager);
        mFilterAdapter = new FilterPopAdapter(wr.get(), listenerWr.get(), filterDownList, filterGroupList, filterRenderList
                , this, null, lastFilterName, false);
        mFilterRv.setAdapter(mFilterAdapter);
        mFilterRv.addItemDecoration(new PopFilterDecoration(wr.get()));
        // Adapter position 0 is a leading item that has no Filter, so a tap there does nothing.
        // Other positions are shifted by one: a tap on position 3 reads filterDownList.get(2).
        mFilterAdapter.setOnItemClickListener((view, position) -> {
            if (position == 0)
                return;
            if (filterDownList != null) {
                Filter filter = filterDownList.get(position - 1);
                // The returned group is dereferenced below, so every downloaded filter must belong
                // to a group in filterGroupList.
                FilterGroup filterGroup = FilterDataManager.getInstance().getFilterGroupByFilter(filterGroupList, filter);
                mFilterAdapter.setPosit(filter.getTitle());
                mFilterAdapter.notifyDataSetChanged();
                String filterPath = filter.getFilePath();
                String filterName = filter.getTitle();
                onFilterSelect(filter.getFilterId(), filterGroup.getGroupId(), filterPath, filterName);
                // Scrolls horizontally by the item's left edge minus half the screen width plus
                // x70. Example: screen width 1080, left 900 and x70 at 70 px scroll by 900 - 540 +
                // 70 = 430 px.
                mFilterRv.smoothScrollBy(view.getLeft() - ScreenUtils.getScreenWidth(wr.get()) / 2 + (int)
                        (wr.get().getResources().getDimension(R.dimen.x70)), 0);
            }
        });
        MyClickListener mOnClickListener = new MyClickListener(this);
        mFilterDismissIv.setOnClickListener(mOnClickListener);
        mFilterBtnIv.setOnClickListener(mOnClickListener);
        mBeautyBtnIv.setOnClickListener(mOnClickListener);

        MySeekBarChangeListener mOnSeekBarChangeListener = new MySeekBarChangeListener(this);
        // Progress is set before the change listener is attached, so restoring the saved levels
        // does not send a report back to the listener; the static copies are then set by hand to
        // match.
        mBuffingSb.setProgress((int) lastBuffingData);
        mBuffingSb.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mBeautySb.setProgress((int) lastBeautyData);
        mBeautySb.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        buffingProgess = (int) lastBuffingData;
        beautyProgress = (int) lastBeautyData;

        // The area outside the panel shares the click listener and dismisses the panel like the
        // fold button.
        otherview_filterPop.setOnClickListener(mOnClickListener);

    }

    /**
     * Looks up every view of the inflated panel by id; each is cast to the type the layout must
     * provide.
     */
    private void findView(View actView) {
        mFilterRoot = (LinearLayout) actView.findViewById(R.id.filter_root);
        otherview_filterPop = actView.findViewById(R.id.otherview_filterPop);
        mFilter_all = (RelativeLayout) actView.findViewById(R.id.filter_all);
        mFilterDismissIv = (AlphaImageView) actView.findViewById(R.id.dismiss_Iv);
        mFilterRv = (RecyclerView) actView.findViewById(R.id.filter_rv);
        mBuffingBeautyLL = (RelativeLayout) actView.findViewById(R.id.buffing_beauty_ll);
        mBuffingSb = (SeekBar) actView.findViewById(R.id.buffing_sb);
        mBeautySb = (SeekBar) actView.findViewById(R.id.beauty_sb);
        mFilter_btn_ll = (LinearLayout) actView.findViewById(R.id.filter_btn_ll);
        mFilterBtnIv = (ImageView) actView.findViewById(R.id.filter_btn_iv);
        mFilterBtnTv = (TextView) actView.findViewById(R.id.filter_btn_tv);
        mBeauty_btn_ll = (LinearLayout) actView.findViewById(R.id.beauty_btn_ll);
        mBeautyBtnIv = (ImageView) actView.findViewById(R.id.beauty_btn_iv);
        mBeautyBtnTv = (TextView) actView.findViewById(R.id.beauty_btn_tv);
        mBuffingTv = (TextView) actView.findViewById(R.id.buffing_tv);
        mBeautyTv = (TextView) actView.findViewById(R.id.beauty_tv);


    }

    /**
     * Only drops the static reference; views and listeners already wired keep their references to
     * the old object, and the next getInstance builds a new one with no views until init runs.
     */
    public void clear() {
        if (instance != null)
            instance = null;
    }

    /**
     * Linear scan by id using TextUtils.equals, which also matches two nulls. Returns false when
     * no list has been loaded yet.
     */
    public boolean isMemoryFilterExist(String lastFilterId) {
        if (filterDownList != null) {
            for (Filter filter : filterDownList) {
                if (TextUtils.equals(filter.getFilterId(), lastFilterId)) {
                    return true;
                }
            }
            return false;

        }
        return false;
    }

    @Override
    public void onFilterSelect(String filterId, String filterGroupId, String filterPath, String filterName) {
        listenerWr.get().filterBeautyFilterSelect(filterId, filterGroupId, filterPath, filterName);
    }

    /**
     * Required by OnFilterSelectListener but has no work here; seek bar changes are handled by
     * MySeekBarChangeListener.
     */
    @Override
    public void filterProgressChanged(int progress) {

    }

    @Override
    public void filterOnStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void filterOnStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onFilterBeautyPopDismiss() {
    }

    /**
     * Preview ratios of exactly 1 and 4/3 get the light style (white background, grey icons, dark
     * text); any other ratio gets a translucent black background with white icons and text. The
     * comparison is exact, so callers must pass the same float values, such as 4f / 3.
     */
    public void changeFilterLayoutByRation(float mCurRatio) {
        if (mCurRatio != 1f && mCurRatio != 4f / 3) {
            mFilter_all.setBackgroundColor(Color.parseColor("#66000000"));
            mFilterBtnIv.setImageResource(R.drawable.camera_ic_filter_w);//改变底部按钮的图表明暗度
            mBeautyBtnIv.setImageResource(R.drawable.camera_ic_makeup_w);
            if (isChooseFilter) {
                mFilterBtnTv.setTextColor(Color.parseColor("#ffffff"));
                mBeautyBtnTv.setTextColor(Color.parseColor("#80ffffff"));
                mFilterBtnIv.setAlpha(1f);
                mBeautyBtnIv.setAlpha(0.5f);
            } else {
                mFilterBtnTv.setTextColor(Color.parseColor("#80ffffff"));
                mBeautyBtnTv.setTextColor(Color.parseColor("#ffffff"));
                mFilterBtnIv.setAlpha(0.5f);
                mBeautyBtnIv.setAlpha(1f);
            }
            mBuffingTv.setTextColor(Color.parseColor("#ffffff"));
            mBeautyTv.setTextColor(Color.parseColor("#ffffff"));

            mFilterDismissIv.setImageDrawable(wr.get().getResources().getDrawable(R.drawable.actstick_ic_fold_b));
        } else {
            mFilter_all.setBackgroundColor(Color.parseColor("#ffffffff"));
            mFilterBtnIv.setImageResource(R.drawable.camera_ic_filter_g);
            mBeautyBtnIv.setImageResource(R.drawable.camera_ic_makeup_g);
            if (isChooseFilter) {
                mFilterBtnTv.setTextColor(Color.parseColor("#333333"));
                mBeautyBtnTv.setTextColor(Color.parseColor("#80333333"));
                mFilterBtnIv.setAlpha(1f);
                mBeautyBtnIv.setAlpha(0.5f);
            } else {
                mFilterBtnTv.setTextColor(Color.parseColor("#80333333"));
                mBeautyBtnTv.setTextColor(Color.parseColor("#333333"));
                mFilterBtnIv.setAlpha(0.5f);
                mBeautyBtnIv.setAlpha(1f);
            }
            mBuffingTv.setTextColor(Color.parseColor("#666666"));
            mBeautyTv.setTextColor(Color.parseColor("#666666"));

            mFilterDismissIv.setImageDrawable(wr.get().getResources().getDrawable(R.drawable.actstick_ic_fold_w));
        }
    }

    /**
     * Static nested class holding only a weak reference, so an attached listener does not by
     * itself keep the assist alive.
     */
    static class MySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        WeakReference<FilterBeautyAssist> weakReference;

        public MySeekBarChangeListener(FilterBeautyAssist filterBeautyAssist) {
            weakReference = new WeakReference<FilterBeautyAssist>(filterBeautyAssist);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The same listener serves both bars, so the view id decides which stored level to
            // update before both are reported.
            int id = seekBar.getId();
            switch (id) {
                case R.id.buffing_sb:  //  磨皮
                    buffingProgess = progress;
                    weakReference.get().listenerWr.get().filterBeautySbProgressChange(buffingProgess, beautyProgress);
                    break;
                case R.id.beauty_sb:
                    beautyProgress = progress;
                    weakReference.get().listenerWr.get().filterBeautySbProgressChange(buffingProgess, beautyProgress);
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


    /**
     * Handles the outside area, the fold button and the two tab buttons; each action runs only
     * when ClickUtils.isFastClick() returns true.
     */
    static class MyClickListener implements View.OnClickListener {
        WeakReference<FilterBeautyAssist> weakReference;

        public MyClickListener(FilterBeautyAssist filterBeautyAssist) {
            weakReference = new WeakReference<FilterBeautyAssist>(filterBeautyAssist);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.otherview_filterPop:
                    if (ClickUtils.isFastClick()) {
                        weakReference.get().listenerWr.get().filterBeautyPopDismiss();
                    }
                    break;
                case R.id.dismiss_Iv:
                    if (ClickUtils.isFastClick()) {
                        weakReference.get().listenerWr.get().filterBeautyPopDismiss();
                    }
                    break;
                // The filter tab shows the RecyclerView, hides the sliders and reports 1; the
                // beauty tab below does the reverse and reports 2.
                case R.id.filter_btn_iv:
                    if (ClickUtils.isFastClick()) {
                        weakReference.get().isChooseFilter = true;
                        weakReference.get().mFilterRv.setVisibility(View.VISIBLE);
                        weakReference.get().mBuffingBeautyLL.setVisibility(View.GONE);
                        weakReference.get().listenerWr.get().filterBeautyClick(1);
                    }
                    break;
                case R.id.beauty_btn_iv:
                    if (ClickUtils.isFastClick()) {
                        weakReference.get().isChooseFilter = false;
                        weakReference.get().mFilterRv.setVisibility(View.GONE);
                        weakReference.get().mBuffingBeautyLL.setVisibility(View.VISIBLE);
                        weakReference.get().listenerWr.get().filterBeautyClick(2);
                    }
                    break;
            }
        }
    }

    /**
     * i == 1 highlights the filter tab and any other value highlights the beauty tab, using the
     * same ratio rule as changeFilterLayoutByRation. Only colours and alpha change; isChooseFilter
     * and view visibility stay as they are.
     */
    public void setFilterBeautyBtnClick(float ratio,int i) {
        if (i==1){
            if (ratio != 1f && ratio != 4f / 3) {
                mFilterBtnTv.setTextColor(Color.parseColor("#ffffff"));
                mBeautyBtnTv.setTextColor(Color.parseColor("#80ffffff"));
                mFilterBtnIv.setAlpha(1f);
                mBeautyBtnIv.setAlpha(0.5f);
            } else {
                mFilterBtnTv.setTextColor(Color.parseColor("#333333"));
                mBeautyBtnTv.setTextColor(Color.parseColor("#80333333"));
                mFilterBtnIv.setAlpha(1f);
                mBeautyBtnIv.setAlpha(0.5f);
            }
        }else {
            if (ratio != 1f && ratio != 4f / 3) {
                mFilterBtnTv.setTextColor(Color.parseColor("#80ffffff"));
                mBeautyBtnTv.setTextColor(Color.parseColor("#ffffff"));
                mFilterBtnIv.setAlpha(0.5f);
                mBeautyBtnIv.setAlpha(1f);
            } else {
                mFilterBtnTv.setTextColor(Color.parseColor("#80333333"));
                mBeautyBtnTv.setTextColor(Color.parseColor("#333333"));
                mFilterBtnIv.setAlpha(0.5f);
                mBeautyBtnIv.setAlpha(1f);
            }
        }

    }

    /**
     * Steps forward through filterDownList and wraps from the last filter to -1, the original
     * image. With three filters the position goes 0 → 1 → 2 → -1 → 0.
     */
    public void setGestureLeft() {
        if (filterDownList != null && filterDownList.size()>0) {
            if (currentFilterPosition >= filterDownList.size() - 1) {
                currentFilterPosition = -1;//原图
            } else
                currentFilterPosition = currentFilterPosition + 1;
            //应用
            if (currentFilterPosition == -1){
                onFilterSelect(null, null, null, null);
                mFilterAdapter.setPosit(null);//更新一下滤镜栏
            }else {
                Filter filter = filterDownList.get(currentFilterPosition);
                String filterPath = filter.getFilePath();
                String filterName = filter.getTitle();
                String filterId=filter.getFilterId();
                // The group lookup result is dereferenced, so the filter must have a group, as in
                // the tap handler.
                String filterGroupId = FilterDataManager.getInstance().getFilterGroupByFilter(filterGroupList, filter).getGroupId();
                onFilterSelect(filterId, filterGroupId, filterPath, filterName);
                mFilterAdapter.setPosit(filterName);//更新一下滤镜栏
            }
        }
    }

    /**
     * Steps backward, going from 0 to -1 and wrapping from -1 to the last filter. With three
     * filters the position goes 0 → -1 → 2 → 1 → 0.
     */
    public void setGestureRight() {
        if (filterDownList != null && filterDownList.size()>0) {
            if (currentFilterPosition>=0)
              currentFilterPosition = currentFilterPosition - 1;
            else
                currentFilterPosition=filterDownList.size()-1;

            if (currentFilterPosition == -1) {
                onFilterSelect(null, null, null, null);
                mFilterAdapter.setPosit(null);//更新一下滤镜栏
            } else {
                Filter filter = filterDownList.get(currentFilterPosition);
                String download = filter.getFilePath();
                String filterName = filter.getTitle();
                String filterId = filter.getFilterId();
                String filterGroupId = FilterDataManager.getInstance().getFilterGroupByFilter(filterGroupList, filter).getGroupId();
                onFilterSelect(filterId, filterGroupId, download, filterName);
                mFilterAdapter.setPosit(filterName);//更新一下滤镜栏
            }
        }
    }

    /**
     * Reloads the lists from the manager and passes them with the given filter id to the adapter;
     * it needs init to have built the adapter first.
     */
    public void freshAndUpdateFilterAdapter(String filterId) {
        reGetFilterMaterial();
        mFilterAdapter.update(filterDownList, filterRenderList,filterId);
    }

    public FilterPopAdapter getFilterAdapter() {
        return mFilterAdapter;
    }
}
