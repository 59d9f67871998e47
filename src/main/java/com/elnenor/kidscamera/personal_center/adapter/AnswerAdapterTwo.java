/*
 * Lists the answer choices of the SECOND question, one row per entry, using the same row layout as
 * the FIRST-question answers: answer text plus a checkbox driven by the entry's isSelect flag. The
 * stored list is the caller's own object, or an empty list when null is passed, and getmList hands
 * that object back. Changes a caller makes to entries in it show up once the adapter is notified
 * and the rows rebind.
 */
package com.elnenor.kidscamera.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.bean.InviteBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapterTwo extends FrameAdapter<CommonViewHolder> {
    private Context mContext;
    private List<InviteBean.DataBean.SECONDBean.SelectsBean> mList;

    public AnswerAdapterTwo(Context context, List<InviteBean.DataBean.SECONDBean.SelectsBean> list) {
        mContext = context;
        // Replacing null with an empty list keeps getItemCount and onBaseBindViewHolder from
        // dereferencing null.
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_recycle_item_question_layout, parent, false);

        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {

        InviteBean.DataBean.SECONDBean.SelectsBean selectsBean = mList.get(position);
        TextView content = holder.getView(R.id.question_recycler_item);
        content.setText(selectsBean.getAnswer());

        CheckBox checkBox = holder.getView(R.id.question_recycler_item_icon);
        // Rebinding always overwrites the checkbox, so state left over from a recycled row cannot
        // leak into this entry.
        checkBox.setChecked(selectsBean.isSelect());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public List<InviteBean.DataBean.SECONDBean.SelectsBean> getmList() {
        return mList;
    }

}
