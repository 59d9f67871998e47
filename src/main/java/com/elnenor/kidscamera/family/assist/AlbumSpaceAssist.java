/*
 * Drives the family album-space panel, which holds a progress bar with usage text, a capacity link
 * and a daily sign-in button. One shared instance receives its views through bind. bind then asks
 * the task singletons for the sign-in state and album space and wires the two click handlers. A
 * successful sign-in shows a dialog, refreshes the space figures, locks the button and posts an
 * EventBus event. clearAll drops the held views and context so that a later bind can supply new
 * ones.
 */
package com.elnenor.kidscamera.family.assist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.activity.CapacityActivity;
import com.elnenor.kidscamera.family.task.AlbumSpaceTask;
import com.elnenor.kidscamera.family.task.SignInTask;
import com.elnenor.kidscamera.family.utils.AlbumSpaceUtils;
import com.elnenor.kidscamera.family.views.SignSuccessDialog;
import com.elnenor.kidscamera.personal_center.bean.AlbumSpaceBean;
import com.elnenor.kidscamera.personal_center.event.KidsData;

import frame.activity.BaseActivity;
import frame.view.AlphaTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的家空间容量显示辅助类
 */
public class AlbumSpaceAssist {

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private volatile static AlbumSpaceAssist mInstance;
    private ProgressBar mProgressBar;
    private View mSpaceUseText;
    private View mCapacity;
    private View mSignIn;
    private Context mContext;
    private boolean meIsAdmin;
    private int mRole;
    private int mFamilyId;


    public static AlbumSpaceAssist getInstance() {
        if (mInstance == null) {
            synchronized (AlbumSpaceAssist.class) {
                if (mInstance == null) {
                    mInstance = new AlbumSpaceAssist();
                }
            }
        }
        return mInstance;
    }

    private AlbumSpaceAssist() {
    }

    /**
     * Views and context are taken only while their fields are null, so after the first bind, later
     * calls keep the old views until clearAll runs. Role, family id and the sign space visibility
     * are updated on every call.
     */
    public void bind(Context context, ProgressBar progressBar, View signSpaceUseText, ViewGroup signSpace,
                     View capacity, View signIn, boolean meIsAdmin,int role,int familyId) {
        if (mProgressBar == null) {
            mProgressBar = progressBar;
        }
        if (mSpaceUseText == null) {
            mSpaceUseText = signSpaceUseText;
        }
        if (mCapacity == null) {
            mCapacity = capacity;
        }
        if (mSignIn == null) {
            mSignIn = signIn;
        }
        if (mContext == null) {
            mContext = context;
        }
        signSpace.setVisibility(meIsAdmin ? View.VISIBLE : View.GONE);
        mRole = role;
        mFamilyId = familyId;
        // Each bind reruns init, which sends new requests and replaces both click listeners.
        init();
    }

    /**
     * The capacity click casts mContext to BaseActivity and changeSignBtn casts mSignIn to
     * AlphaTextView, so bind must receive a BaseActivity and an AlphaTextView.
     */
    private void init() {
        // 判断今天是否签到 改变签到按钮内容
        SignInTask.getInstance().isSignIn(mRole, mFamilyId, object -> {
            // Only a Boolean result updates the button, and any other result leaves it unchanged.
            if (object instanceof Boolean) {
                changeSignBtn((Boolean) object);
            }
        });

        //获取相册空间信息
        initAlbumSpace();

        // 容量详情
        mCapacity.setOnClickListener(v -> {
            ((BaseActivity) mContext).goToActivity(CapacityActivity.class, null);
        });

        // 签到点击
        mSignIn.setOnClickListener(v -> SignInTask.getInstance().signInForAlbumSpace(mRole, mFamilyId, object -> {
            // A String result counts as success and becomes the dialog's text. The space and
            // button then refresh to match.
            if (object instanceof String) {
                SignSuccessDialog signSuccessDialog = new SignSuccessDialog(mContext, (String) object);
                signSuccessDialog.show();
                //更新相册空间信息
                initAlbumSpace();
                //签到成功之后要改变签到按钮
                changeSignBtn(true);
                EventBus.getDefault().post(new KidsData(100000013));
            }
        }));
    }

    /**
     * 签到成功之后要改变按钮 背景 以及内容
     *
     * @param ifSign 是否签到
     */
    private void changeSignBtn(boolean ifSign) {
        // Guards against callbacks that arrive after clearAll has nulled the button.
        if (mSignIn == null) {
            return;
        }
        // Disabled once signed, so the signed state cannot be clicked again.
        mSignIn.setEnabled(!ifSign);
        if (ifSign) {
            ((AlphaTextView) mSignIn).setText("已签到");
            mSignIn.setBackgroundResource(R.drawable.family_btn_signed);
        } else {
            ((AlphaTextView) mSignIn).setText("去签到");
            mSignIn.setBackgroundResource(R.drawable.family_btn_sign);
        }
    }

    /**
     * 获取相册空间信息并设置
     */
    private void initAlbumSpace() {
        // 请求数据
        AlbumSpaceTask.getInstance().getAlbumSpace(object -> {
            // Any result that is not an AlbumSpaceBean is ignored, leaving the bar and text as
            // they were.
            if (object instanceof AlbumSpaceBean) {
                AlbumSpaceBean albumSpaceBean = (AlbumSpaceBean) object;
                AlbumSpaceUtils.setAlbumSpace(albumSpaceBean.getData(), mProgressBar, (TextView) mSpaceUseText);
            }
        });
    }


    /**
     * 去除所有持有的引用
     */
    public void clearAll() {
        // Role and family id are kept, and only the view and context references are released for
        // the next bind to refill.
        mContext = null;
        mProgressBar = null;
        mSpaceUseText = null;
        mCapacity = null;
        mSignIn = null;
    }

}
