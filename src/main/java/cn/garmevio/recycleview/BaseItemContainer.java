/*
 * Lays out one group view followed by a horizontal row of sub-item views. It animates its own
 * width between a collapsed width, which is the group alone, and an expanded width that fits every
 * sub item. Call setItemInfo before addItemViews or onOpen, since it stores the data and computes
 * the expanded width. One shared ValueAnimator writes mWidth on each update and onMeasure enforces
 * that width, while setState jumps to either state without animating.
 */
package cn.garmevio.recycleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于容纳 item 和 group, 自动布局控件
 */
public abstract class BaseItemContainer extends LinearLayout {
	/** group */
	public BaseGroup mGroupItem;
	/** subItem */
	public List<BaseItem> mSubItems;
	/**
	 * Target state; it is flipped before an animation starts, so the start and end listeners
	 * already see the new state.
	 */
	public boolean isOpen = false;
	protected AbsExConfig mConfig;
	protected int mWidth;
	protected int mMaxW;
	protected int mMinW;
	/**
	 * True from animation start to end; while set, addItemViews does nothing and onOpen/onClose
	 * reverse the running animation instead of restarting it.
	 */
	public boolean isDoingAnim = false;
	/**
	 * Read once in init, so changing it affects only containers built afterwards.
	 */
	public static int DURATION = 200;
	private BaseExAdapter.ItemInfo itemInfo;
	protected ValueAnimator mValueAnimator;
	public interface AnimationCallBack {
		void onChange(float percent);
	}
	/**
	 * One-shot progress listener, cleared in the end listener, so it must be set again before each
	 * animation.
	 */
	AnimationCallBack animationCallBack;

	public BaseItemContainer(Context context, AbsExConfig config) {
		super(context);
		mConfig = config;
		init();
	}

	public void addItemViews() {
		if (isDoingAnim) {
			return;
		}
		removeItemViews();
		// Index 0 of m_uris gets no sub view: 4 uris give sub items 1 to 3, with the extra left
		// padding on the first and the right padding on the last.
		for (int i = 1; i < itemInfo.m_uris.length; i ++) {
			BaseItem item = initItemView();
			item.SetData(itemInfo, i);
			LinearLayout.LayoutParams lp = new LayoutParams(mConfig.def_sub_w, mConfig.def_sub_h);
			lp.gravity = Gravity.CENTER;
			lp.leftMargin = mConfig.def_sub_l;
			lp.leftMargin = mConfig.def_sub_l;
			if (i == 1) {
				lp.leftMargin += mConfig.def_sub_padding_l;
			}
			if (i == itemInfo.m_uris.length - 1) {
				lp.rightMargin = mConfig.def_sub_padding_r;
			}
			addView(item, lp);
			mSubItems.add(item);
		}

    }

	protected void init() {
		mSubItems = new ArrayList<BaseItem>();
		LinearLayout.LayoutParams lp = new LayoutParams(mConfig.def_item_w, mConfig.def_item_h);
    	lp.gravity = Gravity.CENTER;
    	mGroupItem = initGroupView();
    	addView(mGroupItem, lp);

    	mMinW = mConfig.def_item_w;
    	mMaxW = mMinW;
    	mWidth = mMinW;
		mValueAnimator = new ValueAnimator();
		mValueAnimator.setDuration(DURATION);
		mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		mValueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				isDoingAnim = false;
				// After a close the sub views are removed only once the width has shrunk, so they
				// stay visible while collapsing.
				if (! isOpen) {
					removeItemViews();
					mGroupItem.onClose();
				}
				animationCallBack = null;
			}

			@Override
			public void onAnimationStart(Animator animation) {
				isDoingAnim = true;
				if (isOpen) {
					mGroupItem.onOpen();
				}
			}
		});
		mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (animationCallBack != null) {
					animationCallBack.onChange(animation.getAnimatedFraction());
				}
				mWidth = (int) animation.getAnimatedValue();
				requestLayout();
			}
		});
    }

    /**
     * 创建 group 控件
     */
    public abstract BaseGroup initGroupView();

    public abstract BaseItem initItemView();

	public void onClose() {
		if (isOpen) {
			isOpen = ! isOpen;
			// Reversing from the current point keeps the width continuous when the direction
			// changes mid-animation.
			if (isDoingAnim) {
				mValueAnimator.reverse();
			} else {
				mValueAnimator.setIntValues(mMaxW, mMinW);
				mValueAnimator.start();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width always comes from mWidth, whatever the parent offers; height is measured normally.
		super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
	}

	public void onOpen() {
		if (! isOpen) {
			isOpen = ! isOpen;
			if (isDoingAnim) {
				mValueAnimator.reverse();
			} else {
				mValueAnimator.setIntValues(mMinW, mMaxW);
				mValueAnimator.start();
			}

		}
	}

	public void removeItemViews() {
		for (int i = 0; i < mSubItems.size(); i ++) {
			removeView((View) mSubItems.get(i));
		}
		mSubItems.clear();
	}

	public void setAnimationCallBack(AnimationCallBack callBack) {
		animationCallBack = callBack;
	}


	public void setItemInfo(BaseExAdapter.ItemInfo info, int lineNum) {
		removeItemViews();
		itemInfo = info;
		// Example: 4 uris, item width 100, sub width 60, sub left margin 10 and paddings 5 and 5
		// give 100 + 3 * 70 + 10 = 320.
		mMaxW = mMinW + (info.m_uris.length - 1) * (mConfig.def_sub_w + mConfig.def_sub_l) + mConfig.def_sub_padding_l + mConfig.def_sub_padding_r;
		mGroupItem.SetData(info, lineNum);

	}

	/**
	 *
	 * @param pos  第几个Item被选中
	 * @return  被选中的 BaseItem
	 */
	public BaseItem setSelected(int pos) {
		BaseItem subItem = null;
		mGroupItem.onSelected();
		// pos is 1-based over the sub items: pos 2 selects sub item index 1, and pos 0 marks only
		// the group selected and returns null.
		pos -= 1;
		for (int i = 0; i < mSubItems.size(); i ++) {
			if (pos == i) {
				mSubItems.get(i).onSelected();
				subItem = mSubItems.get(i);
			} else {
				mSubItems.get(i).onUnSelected();
			}
		}
		return subItem;
	}

	/**
	 * 直接设置状态, 取消进行中的动画
	 */
	public void setState(boolean open) {
		isOpen = open;
		// cancel runs the end listener if an animation was running, which clears isDoingAnim so
		// that addItemViews below is not skipped.
		mValueAnimator.cancel();
		if (open) {
			mGroupItem.onOpen();
			addItemViews();
			mWidth = mMaxW;
		} else {
			mGroupItem.onClose();
			removeItemViews();
			mWidth = mMinW;
		}
		requestLayout();
	}

	public void setUnSelected() {
		mGroupItem.onUnSelected();
		for (int i = 0; i < mSubItems.size(); i ++) {
			mSubItems.get(i).onUnSelected();
		}
	}

}
