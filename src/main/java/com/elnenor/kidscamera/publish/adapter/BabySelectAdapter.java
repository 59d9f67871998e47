/*
 * Shows a list of babies as rows, each with an avatar loaded by Glide, a nickname and a checkbox,
 * and counts how many are ticked. setData supplies the list and resets a counter. Each checkbox
 * toggle updates the matching BabyBean's select flag, moves the counter by one and reports the new
 * count through an optional OnBabySelectListener.
 */
package com.elnenor.kidscamera.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BabySelectAdapter extends FrameAdapter<CommonViewHolder>
{
	private final Context mContext;
	private List<BabyBean> mBabyData;

	public BabySelectAdapter(Context context)
	{
		mContext=context;
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
	{
		View view=LayoutInflater.from(mContext).inflate(R.layout.item_baby_selecy_publish,parent,false);
		return CommonViewHolder.create(view);
	}

	@Override
	protected void onBaseBindViewHolder(CommonViewHolder holder,int position)
	{
		CircleImageView ivIcon=holder.getView(R.id.iv_icon_baby_select);
		TextView tvName=holder.getView(R.id.tv_name_baby_select);
		final CheckBox checkBox=holder.getView(R.id.ck_baby_select);

		// position indexes mBabyData directly; getItemCount keeps it in range by returning the
		// list's size.
		final BabyBean babyBean=mBabyData.get(position);
		Glide.with(mContext).load(babyBean.getUserIcon()).into(ivIcon);
		tvName.setText(babyBean.getNickname());
		// a recycled holder still carries the listener of the previously bound baby
		checkBox.setOnCheckedChangeListener(null);
		// The state is set while no listener is attached, so restoring a row changes neither size
		// nor the reported count.
		checkBox.setChecked(babyBean.isSelect());
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
			{
				// The count moves relative to its current value: after setData with 3 babies,
				// unticking one reports 2, and ticking it again reports 3.
				if(isChecked)
				{
					size++;
					babyBean.setSelect(true);
				}
				else
				{
					size--;
					babyBean.setSelect(false);
				}
				if(mOnBabySelectListener!=null)
					mOnBabySelectListener.onListener(size);
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return mBabyData==null?0:mBabyData.size();
	}

	/**
	 * babyData must be non-null, since its size is read at once; the counter restarts at the
	 * list's size.
	 */
	public void setData(List<BabyBean> babyData)
	{
		mBabyData=babyData;
		size=mBabyData.size();
		notifyDataSetChanged();
	}

	/**
	 * Running count that each toggle changes by one and that is passed to the listener.
	 */
	private int size;

	private OnBabySelectListener mOnBabySelectListener;

	public void setOnBabySelectListener(OnBabySelectListener onBabySelectListener)
	{
		mOnBabySelectListener=onBabySelectListener;
	}

	public interface OnBabySelectListener
	{
		public void onListener(int select);
	}
}
