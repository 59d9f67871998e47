/*
 * Shows burst photos from file paths with a badge on each row, and tapping a badge toggles that
 * path in an ordered selection list. A selected row shows its 1-based place in that list. Each
 * toggle enables the given button only while something is selected, then redraws every row so that
 * the numbers after a removed entry move down. Callers read and replace the list through
 * getSelectedList and setSelectedList.
 */
package com.elnenor.kidscamera.photoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.bumptech.glide.Glide;

import frame.utils.ClickUtils;
import frame.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BurstSelectAdapter extends FrameAdapter<CommonViewHolder> {
    private Context mContext;
    private List<String> mList;
    private RoundImageView mImageview;
    private TextView mTextView;
    private View button;
    /**
     * Holds paths in tap order, and that order gives the numbers shown on the badges.
     */
    private List<String> selectedList = new ArrayList<>();

    public BurstSelectAdapter(Context context, List<String> list, View button) {
                this.button = button;
        mContext = context;
        mList = list == null ? new ArrayList<>() : list;
    }

    /**
     * Keeps the caller's list object, so later taps change that same list. Nothing is redrawn here
     * and the button state is not updated.
     */
    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.edit_item_burst_select, parent, false);
        return CommonViewHolder.create(itemView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        mImageview = (RoundImageView) holder.getView(R.id.iv_burst_select_item);
        mTextView = (TextView) holder.getView(R.id.tv_burst_select_item);
        //加载缩略图
        Glide.with(mContext)
                .load(new File(mList.get(position)))
                .into(mImageview);
        //设置TextView的tag值为此position对应的bean是否被选中,默认为false
        mTextView.setTag(selectedList.contains(mList.get(position)));
        //如果tag为true，即被选中，则显示序号（bean在selectedList中的位置+1）
        if (((Boolean) mTextView.getTag())) {
            mTextView.setBackgroundResource(R.drawable.btn_chose_s_sel);
            // indexOf finds the first equal path, so with selectedList [a, c] row c shows "2".
            mTextView.setText("" + (selectedList.indexOf(mList.get(position))+ 1));
        } else {
            mTextView.setBackgroundResource(R.drawable.btn_chose_s_nor);
            mTextView.setText("");
        }
        ClickUtils.expandViewTouchDelegate(mTextView, 30, 30, 30, 30);
        mTextView.setOnClickListener((v) -> {
            // The tag was set during this bind. The position used below is the one captured when
            // the row was bound. Example: with [a, c] selected, tapping a leaves [c], and after
            // the refresh c shows "1".
            boolean isSelected = (boolean) v.getTag();
            if (isSelected){
                //点击时，如果此item已经被选中了，则取消选中状态(向被选中集合中删除这条数据)
                selectedList.remove(mList.get(position));
            } else {
                //未被选中时，添加至被选中集合中
                selectedList.add(mList.get(position));
            }
            // The button is enabled exactly when at least one path is selected, so it turns off
            // again once the last path is removed.
            if (selectedList.size() > 0){
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
            //刷新数据
            notifyDataSetChanged();
        });
    }
}
