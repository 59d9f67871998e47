/*
 * Shows a three-button dialog built from publish_dialog_space_not_enough and forwards each button
 * press to one registered OnSpacePopClick. Callers take the shared instance, set the listener,
 * then call show(). The expand button's final visibility comes from checking whether
 * KidsUser.USER_USERID is among FamilyManager's admin members. onClick never closes the dialog;
 * dismiss() does that, and clear() drops the context and dialog but keeps the listener.
 */
package com.elnenor.kidscamera.publish.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;

import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;

import java.util.List;

public class CheckSpacePop implements View.OnClickListener
{
	private static CheckSpacePop instance;
	private Context mContext;
	private KidsCustomDialog mDialog;
	private OnSpacePopClick mOnSpacePopClick;
	
	public static CheckSpacePop getInstance()
	{
		if (instance == null)
        {
            synchronized (CheckSpacePop.class)
            {
                if (instance == null)
                {
                    instance = new CheckSpacePop();
                }
            }
        }
		return instance;
	}
	
	public void show(Context context,boolean isAdmin)
	{
		mContext = context;
		View dialogView = LayoutInflater.from(mContext).inflate(R.layout.publish_dialog_space_not_enough,null,false);
		// Each call builds a new dialog and replaces mDialog, so dismiss() and clear() reach only
		// the most recently shown one. Touching outside the dialog cancels it.
		mDialog = new KidsCustomDialog.Builder(mContext)
				.setContentView(dialogView)
				.isCancelOutSide(true)
				.build();
		TextView tvMessage = dialogView.findViewById(R.id.tv_message);
		AlphaTextView btnSave = dialogView.findViewById(R.id.btn_save);
		AlphaTextView btnExpandSpace = dialogView.findViewById(R.id.btn_expand_space);
		AlphaTextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
		tvMessage.setText(R.string.kids_相册空间不足);
		btnSave.setText(R.string.kids_保存到本地);
		btnExpandSpace.setText(R.string.kids_做任务扩容相册空间);
		btnCancel.setText(R.string.kids_取消);
		
		btnSave.setOnClickListener(this);
		btnExpandSpace.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		// The visibility set here from isAdmin is replaced on the next line, so the lookup in
		// setExpandVisible decides what the user sees.
		btnExpandSpace.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
		setExpandVisible(btnExpandSpace);
		mDialog.show();
	}
	
	/**
	 * Walks the admin member list and stops at the first member whose user id equals
	 * KidsUser.USER_USERID. A match shows the button; no match, or an empty list, hides it.
	 */
	private void setExpandVisible(AlphaTextView btnExpandSpace)
	{
		boolean isAdmin = false;
		List<MemberBean> admin = FamilyManager.getInstance().getMemberByAdmin();
		for (int i = 0 ; i < admin.size() ; i++)
		{
			MemberBean memberBean = admin.get(i);
			if(memberBean.getMemberUserId() == KidsUser.USER_USERID)
			{
				isAdmin = true;
				break;
			}
		}
		btnExpandSpace.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onClick(View view)
	{
		// Routes by view id. With no listener registered a click does nothing.
		switch (view.getId())
		{
			case R.id.btn_save:
				if (mOnSpacePopClick != null)
				{
					mOnSpacePopClick.onSave();
				}
				break;
			case R.id.btn_expand_space:
				if (mOnSpacePopClick != null)
				{
					mOnSpacePopClick.onExpand();
				}
				break;
			case R.id.btn_cancel:
				if (mOnSpacePopClick != null)
				{
					mOnSpacePopClick.onCancel();
				}
				break;
		}
	}
	
	public void dismiss()
	{
		if (mDialog != null && mDialog.isShowing())
		{
			mDialog.dismiss();
		}
	}
	
	public void setOnSpacePopClick(OnSpacePopClick onSpacePopClick)
	{
		mOnSpacePopClick = onSpacePopClick;
	}
	
	/**
	 * Releases the references without dismissing, so call dismiss() first if the dialog may still
	 * be showing.
	 */
	public void clear()
	{
		mContext = null;
		mDialog = null;
	}
	
	public interface OnSpacePopClick
	{
		void onExpand();
		void onSave();
		void onCancel();
	}
}
