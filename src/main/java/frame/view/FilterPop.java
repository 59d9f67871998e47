/*
 * A bottom panel that lists filters in a horizontal RecyclerView with a strength SeekBar, and
 * slides up and down over a RelativeLayout. addFilterView places it just below the parent's bottom
 * edge. show() and dismiss() animate translationY between that hidden spot and a raised one, and
 * isShow stops either animation from repeating. Picking a filter updates the adapter's selection,
 * reports its ids, path and name to the OnFilterSelectListener, and scrolls the list; SeekBar
 * changes go to the same listener. update() and setFilterAdapterPosition() let the caller change
 * the lists or the selected filter after construction.
 */
package frame.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.listener.OnFilterSelectListener;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterCube;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.shop.decoration.PopFilterDecoration;

import frame.adapter.FilterPopAdapter;
import frame.utils.ScreenUtils;

import java.util.List;

/**
 * 滤镜Pop
 */
public class FilterPop extends FrameLayout {
	private Context mContext;
	private FilterPopAdapter mFilterBeautyPopAdapter;
	private LinearLayoutManager linearLayoutManager;
	private RecyclerView mFilterRv;
	private SeekBar mFilterSb;
	private RelativeLayout mFilterSbRl;
	private LinearLayout mFilterLL;
	private String mListFilter;
	private List<Filter> filterDownList;
	private List<FilterRender> filterRenderList;
	private List<FilterCube> filterCubeList;
	private List<FilterGroup> filterGroupList;
	private ObjectAnimator popInAnim;
	private ObjectAnimator popOutAnim;
	private OnFilterSelectListener mOnFilterSelectListener;

	private boolean isEditPop = false;
	private View otherview_filterPop;
	private AlphaImageView mIvDismiss;
	private boolean isShow = false;
	private boolean isMultiPhoto;

	public FilterPop(Context context, boolean isMultiPhoto, List<Filter> filterDownList, List<FilterGroup> filterGroupList, List<FilterRender> filterRenderList, List<FilterCube> filterCubeList, OnFilterSelectListener onFilterSelectListener, String listFilter, boolean isEditPop) {
		super(context);
		this.isMultiPhoto = isMultiPhoto;
		this.mListFilter = listFilter;
		this.filterDownList = filterDownList;
		this.filterRenderList = filterRenderList;
		this.filterCubeList = filterCubeList;
		this.filterGroupList = filterGroupList;
		mOnFilterSelectListener = onFilterSelectListener;
		mContext = context;
		this.isEditPop = isEditPop;
		// Inflating into this view must come before initView and initData, which look up its
		// children; initData also needs the lists assigned just above.
		View view = inflate(context, R.layout.material_layout_pop_photo_edit_filter, this);
		initView(view);
		initData();
	}

	public void addFilterView(RelativeLayout mRlRoot) {
		mRlRoot.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) getLayoutParams();
		lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// measure(0, 0) passes UNSPECIFIED specs and yields the panel's natural height. A bottom
		// margin of minus that height then puts it just below the parent's bottom edge, hidden
		// until show() lifts it.
		measure(0, 0);
		lps.height = getMeasuredHeight();
		lps.bottomMargin = -lps.height;
		setLayoutParams(lps);
	}

	public int getFilterHeight(){
		return ScreenUtils.getScreenTotalHeight(mContext);
	}

	private void initView(View view) {
		otherview_filterPop = view.findViewById(R.id.otherview_filterPop);
		mFilterLL = view.findViewById(R.id.filter_ll);
		mFilterRv = view.findViewById(R.id.filter_rv);
		mFilterSbRl = view.findViewById(R.id.filter_sb_rl);
		mFilterSb = view.findViewById(R.id.filter_sb);
		mIvDismiss = view.findViewById(R.id.dismiss_Iv);
		// Both the dismiss icon and the otherview_filterPop view close the panel.
		mIvDismiss.setOnClickListener(v -> dismiss());
		otherview_filterPop.setOnClickListener(v -> dismiss());
	}

	private void initData() {
		linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
		mFilterRv.setLayoutManager(linearLayoutManager);
		mFilterBeautyPopAdapter = new FilterPopAdapter(mContext, null, filterDownList, filterGroupList, filterRenderList, mOnFilterSelectListener, mFilterSbRl, mListFilter, isEditPop);
		mFilterRv.setAdapter(mFilterBeautyPopAdapter);
		mFilterRv.addItemDecoration(new PopFilterDecoration(mContext));
		mFilterBeautyPopAdapter.setOnItemClickListener((view, position) -> {
			// Position 0 is ignored, and every other position maps to filterDownList index
			// position - 1, so adapter position 3 selects the element at index 2.
			if (position != 0) {
				if (filterDownList != null) {
					Filter filter = filterDownList.get(position - 1);
					FilterGroup filterGroup = FilterDataManager.getInstance().getFilterGroupByFilter(filterGroupList, filter);
					// The strength bar is hidden when switching to a filter other than the
					// listFilter given at construction; picking that same filter leaves its
					// visibility unchanged.
					if (!TextUtils.equals(filter.getTitle(), mListFilter)) {
						mFilterSbRl.setVisibility(View.GONE);
					}
					mFilterBeautyPopAdapter.setPosit(filter.getTitle());
					mFilterBeautyPopAdapter.notifyDataSetChanged();
					String filterPath = filter.getFilePath();
					String filterName = filter.getTitle();
					mOnFilterSelectListener.onFilterSelect(filter.getFilterId(), filterGroup.getGroupId(), filterPath, filterName);
					WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
					int width = wm.getDefaultDisplay().getWidth();
					// Scrolls so the tapped item's left edge lands x70 left of the screen centre.
					// With a 1080 px screen, a left of 900 and an x70 of 70, dx is 900 - 540 + 70
					// = 430, and the edge ends at 470.
					mFilterRv.smoothScrollBy(view.getLeft() - width / 2 + (int) mContext.getResources().getDimension(R.dimen.x70), 0);
				}
			}
		});
		mFilterSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if ((mOnFilterSelectListener != null)) {
					mOnFilterSelectListener.filterProgressChanged(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				if ((mOnFilterSelectListener != null)) {
					mOnFilterSelectListener.filterOnStartTrackingTouch(seekBar);
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if ((mOnFilterSelectListener != null)) {
					mOnFilterSelectListener.filterOnStopTrackingTouch(seekBar);
				}
			}
		});
	}

	/**
	 * Replaces only the filter and render lists, keeping the groups and cubes from construction,
	 * and hides the strength bar.
	 */
	public void update(List<Filter> filterDownList, List<FilterRender> filterRenderList, String listFilter) {
		this.filterDownList = filterDownList;
		this.filterRenderList = filterRenderList;
		mFilterBeautyPopAdapter.update(filterDownList, filterRenderList, listFilter);
		mFilterSbRl.setVisibility(View.GONE);
	}

	public void setFilterAdapterPosition(String currentFilterNameString) {
		// An empty name also hides the strength bar; in both branches the adapter's selection is
		// set to the given name.
		if (TextUtils.isEmpty(currentFilterNameString)) {
			mFilterSbRl.setVisibility(View.GONE);
			mFilterBeautyPopAdapter.setPosit(currentFilterNameString);
		} else {
			mFilterBeautyPopAdapter.setPosit(currentFilterNameString);
		}
	}

	public SeekBar getFilterSb() {
		return mFilterSb;
	}

	public void show() {
		// The isShow flag makes repeated calls do nothing, and dismiss() notifies the listener
		// only when the panel was actually showing.
		if (!isShow) {
			anim("in");
			isShow = true;
		}
	}

	public void dismiss() {
		if (isShow) {
			anim("out");
			isShow = false;
			if (mOnFilterSelectListener != null) {
				mOnFilterSelectListener.onFilterBeautyPopDismiss();
			}
		}
	}

	private void anim(String flag) {
		if (TextUtils.equals(flag, "in")) {
			int height = 0;
			// Each animator is created once, using the translationY at that first call as its
			// start value, and is then reused. The in animation lifts the panel by the x380
			// dimension, and the out animation returns it to 0; each takes 300 ms.
			if (popInAnim == null) {
				if (isMultiPhoto) {
					height = -getFilterHeight()+(int)mContext.getResources().getDimension(R.dimen.x76);
				} else {
					height = -getFilterHeight();
				}
				popInAnim = ObjectAnimator.ofFloat(this, "translationY", new float[]{getTranslationY(), -(int) mContext.getResources().getDimension(R.dimen.x380)}).setDuration(300L);
			}
			popInAnim.start();
		} else {
			if (popOutAnim == null) {
				popOutAnim = ObjectAnimator.ofFloat(this, "translationY", new float[]{getTranslationY(), 0}).setDuration(300L);
			}
			popOutAnim.start();

		}
	}
}
