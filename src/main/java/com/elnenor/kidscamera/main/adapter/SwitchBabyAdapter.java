/*
 * Lists groups of babies, one row per BabyBean array. Each row gets overlapping round avatars from
 * the icon URLs and a matching line of BabyMsgView entries. The row whose index equals the
 * position passed to the constructor gets a grey background, and all others get white. Tapping a
 * row reports its bound index to the registered OnSwitchBabyListener. The selected index is fixed
 * at construction, so changing the highlight means creating a new adapter.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.BabyMsgView;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.utils.ClickUtils;

import java.util.List;

public class SwitchBabyAdapter extends FrameAdapter<CommonViewHolder> {
	private List<BabyBean[]> babyBeanList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Index of the highlighted row, compared against each bound position.
	 */
	private int mPosition;

	public SwitchBabyAdapter(List<BabyBean[]> babyBeanList, Context context, int position) {
		this.mContext = context;
		this.babyBeanList = babyBeanList;
		this.mPosition = position;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View inflate = inflater.inflate(R.layout.switch_baby_item, parent, false);
		return CommonViewHolder.create(inflate);
	}

	@Override
	protected void onBaseBindViewHolder(final CommonViewHolder holder, final int position) {
		//设置子项的margin，实现重叠的效果
		BabyBean[] beans = babyBeanList.get(position);
		RelativeLayout iconContainer = (RelativeLayout) holder.getView(R.id.switch_baby_item_icon_container);
		LinearLayout msgContainer = (LinearLayout) holder.getView(R.id.switch_baby_item_msg_container);
		LinearLayout container = (LinearLayout) holder.getView(R.id.switch_baby_item_con);
		// For a null array, the containers and background keep whatever a reused holder showed,
		// but the click listener is still attached.
		if (beans != null) {
			// Cleared first because holders are reused, so views would otherwise pile up on top of
			// the previous row's.
			iconContainer.removeAllViews();
			msgContainer.removeAllViews();
			// Each avatar is x100 wide but shifted only x90 per index, so neighbours overlap by
			// the difference. For example, the third avatar (i = 2) starts at twice x90.
			int margin = (int) mContext.getResources().getDimension(R.dimen.x90);
			int marginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.x30);
			for (int i = 0; i < beans.length; i++) {
				CircleImageView imageView = new CircleImageView(mContext);
				// Added before reading its layout params, so the parent supplies
				// RelativeLayout.LayoutParams for the cast and margin change.
				iconContainer.addView(imageView);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
				layoutParams.setMargins(margin * i, 0, 0, 0);
				layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.x100);
				layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.x100);
				imageView.setBorderColor(mContext.getResources().getColor(R.color.kids_color_ffffff));
				imageView.setBorderWidth((int) mContext.getResources().getDimension(R.dimen.x4));
				imageView.setLayoutParams(layoutParams);
				// An empty or null icon URL uses the default avatar directly. Otherwise Glide
				// loads with the application context, showing that avatar as a placeholder.
				if (!TextUtils.isEmpty(beans[i].getUserIcon())) {
					Glide.with(KidsApplication.mApplication).load(beans[i].getUserIcon()).placeholder(R.drawable.main_kids_avatar_defalt).dontAnimate().into(imageView);
				} else {
					imageView.setImageResource(R.drawable.main_kids_avatar_defalt);
				}

				BabyMsgView babyMsgView = new BabyMsgView(mContext);
				babyMsgView.setBabyMsgInfo(beans[i]);
				msgContainer.addView(babyMsgView);
				// The same add-then-adjust order yields LinearLayout.LayoutParams from
				// msgContainer.
				LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) babyMsgView.getLayoutParams();
				layoutParams1.setMargins(marginLeft, 0, 0, 0);
				babyMsgView.setLayoutParams(layoutParams1);
			}
			// Both branches set a colour so a recycled row never keeps a stale highlight.
			if (mPosition == position)//被选中
				holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.kids_color_f5f5f5));
			else
				holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.kids_color_ffffff));
		}
		ClickUtils.expandViewTouchDelegate(container, 1000, 1000, 1000, 1000);
		// The position captured here is the one at bind time, not a later adapter position.
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onSwitchBabyListener != null)
					onSwitchBabyListener.switchBaby(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return babyBeanList == null ? 0 : babyBeanList.size();
	}

	/**
	 * Taps do nothing until a listener is set.
	 */
	private OnSwitchBabyListener onSwitchBabyListener;

	public void setOnSwitchBabyListener(OnSwitchBabyListener onSwitchBabyListener) {
		this.onSwitchBabyListener = onSwitchBabyListener;
	}

	public interface OnSwitchBabyListener {
		void switchBaby(int position);
	}
}
