/*
 * Shows the security-question strings as a list inside a popup and records which one the user
 * picks. Tapping a row's checkbox closes the popup, copies that question's text into the supplied
 * TextView, and stores the row index in a static field of LoginRegisterConfig. The witch value
 * picks the field: 0 uses positionOne and any other value uses positionTwo. On bind the adapter
 * reads the same field back, so the stored choice still shows after rows are recycled or the
 * adapter is rebuilt. Two adapters with different witch values can therefore share one question
 * list while each keeps its own selection.
 */
package com.elnenor.kidscamera.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;

import frame.view.CustomPopupWindow;

import java.util.List;

/**
 * 类描述：密保问题选择列表
 */

public class GetQuestionAdapter extends RecyclerView.Adapter<GetQuestionAdapter.MyViewHolder> {

    private List<String> selects; //存放问题列表的数据
    private CustomPopupWindow selectPop;
    private TextView mTv_tv_secretLoginActivity;
    private Context context;
    private int posit = -1;
    /**
     * 0 routes reads and writes to LoginRegisterConfig.positionOne; any other value routes them to
     * positionTwo.
     */
    private int witch = 0;

    public GetQuestionAdapter(Context context, List<String> selects, CustomPopupWindow selectPop, TextView mTv_tv_secretLoginActivity,int witch) {
        this.context = context;
        this.selects = selects;
        this.selectPop = selectPop;
        this.mTv_tv_secretLoginActivity = mTv_tv_secretLoginActivity;
        this.witch = witch;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_* attributes are not applied as RecyclerView
        // layout params.
        View view = View.inflate(context, R.layout.login_recycle_item_get_question, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mTv_question_getQuestionitem.setText(selects.get(position));
        // Only the checkbox carries the listener, and it uses the position captured at bind time,
        // so that index is both shown in the TextView and stored in the config field.
        holder.mCb_cb_getQuestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPop.dismiss();
                mTv_tv_secretLoginActivity.setText(selects.get(position));
                if(witch == 0){
                    LoginRegisterConfig.positionOne = position;
                }else{
                    LoginRegisterConfig.positionTwo = position;
                }
            }
        });
        // Checked state is set in every branch because holders are recycled and would otherwise
        // keep another row's state; while the field is still -1, no row matches and none is
        // checked.
        if(witch == 0){
            if(position == LoginRegisterConfig.positionOne){
                holder.mCb_cb_getQuestionItem.setChecked(true);
            }else{
                holder.mCb_cb_getQuestionItem.setChecked(false);
            }
        }else{
            if(position == LoginRegisterConfig.positionTwo){
                holder.mCb_cb_getQuestionItem.setChecked(true);
            }else{
                holder.mCb_cb_getQuestionItem.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return selects.size();
    }

    /**
     * Caches the question text and checkbox views once per holder so that binding does no view
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTv_question_getQuestionitem;
        public CheckBox mCb_cb_getQuestionItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            mTv_question_getQuestionitem = itemView.findViewById(R.id.tv_question_getquestionitem);
            mCb_cb_getQuestionItem = itemView.findViewById(R.id.cb_cb_getquestionitem);
        }
    }
}
