/*
 * Shows three notification switches, for new messages, comments and likes, whose states are stored
 * in SetCenterConfig. On creation each switch is set from the stored value, and every accepted
 * change writes back to the store. The new-message switch gates the other two. Turning it off
 * forces both off, and while it is off, changes to either of them are refused with a toast.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.config.SetCenterConfig;
import com.elnenor.kidscamera.personal_center.views.SwitchLayout;
import com.elnenor.kidscamera.utils.AppToast;

import frame.fragment.BaseFragment;
import frame.view.KidsToolBar;

/**
 * 消息设置
 */
public class PermissionMessageFragment extends BaseFragment implements SwitchLayout.SwitchChangeListener {

    public static final String TAG = PermissionMessageFragment.class.getSimpleName();

    @BindView(R.id.permission_message_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.permission_message_new)
    SwitchLayout mMessageNew;
    @BindView(R.id.permission_message_comment)
    SwitchLayout mMessageComment;
    @BindView(R.id.permission_message_like)
    SwitchLayout mMessageLike;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_fragment_permission_msg, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        initListener();
        // Switches are filled from the stored flags after the listeners are attached. The log
        // lines below only echo the stored values.
        mMessageNew.setSwitchCheck(SetCenterConfig.getInstance().isMessageNewNotify());
        mMessageComment.setSwitchCheck(SetCenterConfig.getInstance().isMessageCommentNotify());
        mMessageLike.setSwitchCheck(SetCenterConfig.getInstance().isMessageLikeNotify());
        PLog.i("新消息",SetCenterConfig.getInstance().isMessageNewNotify() + "");
        PLog.i("评论消息",SetCenterConfig.getInstance().isMessageCommentNotify() + "");
        PLog.i("点赞消息",SetCenterConfig.getInstance().isMessageLikeNotify() + "");
    }

    private void initListener(){
        mToolbar.setBack(new KidsToolBar.OnChildBackListener() {
            @Override
            public void back() {
                backFragment();
            }
        });
        mMessageNew.setSwitchListener(this);
        mMessageComment.setSwitchListener(this);
        mMessageLike.setSwitchListener(this);
    }

    @Override
    public void isOpen(View view, boolean open, int resId) {
        switch (resId) {
            case R.id.permission_message_new:
                // 新消息
                SetCenterConfig.getInstance().setMessageNewNotify(open);
                // Turning new messages off also turns comment and like off and stores false for
                // both. Turning it on again leaves them off until each is set on its own.
                if (!mMessageNew.getChecked()) {
                    mMessageComment.setSwitchCheck(mMessageNew.getChecked());
                    mMessageLike.setSwitchCheck(mMessageNew.getChecked());
                    SetCenterConfig.getInstance().setMessageCommentNotify(mMessageNew.getChecked());
                    SetCenterConfig.getInstance().setMessageLikeNotify(mMessageNew.getChecked());
                }
                break;
            case R.id.permission_message_comment:
                // 评论消息
                if (!mMessageNew.getChecked()){
                    mMessageComment.setSwitchCheck(mMessageComment.getChecked() ? false : true);
                    AppToast.getInstance().show("请先打开新消息通知");
                } else {
                    // With new messages on, the comment choice is stored directly.
                    SetCenterConfig.getInstance().setMessageCommentNotify(open);
                }
                break;
            case R.id.permission_message_like:
                // 点赞消息
                if (!mMessageNew.getChecked()){
                    mMessageLike.setSwitchCheck(mMessageLike.getChecked() ? false : true);
                    AppToast.getInstance().show("请先打开新消息通知");
                } else {
                    SetCenterConfig.getInstance().setMessageLikeNotify(open);
                }
                break;
        }
    }
}
