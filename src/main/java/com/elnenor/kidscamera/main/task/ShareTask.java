/*
 * Shows a bottom popup of share targets and routes a tap to the matching ShareUtil call. showPop
 * stores the context, root view, image and jump URL in the singleton's fields, builds the popup
 * once and then reuses it, shows it at the bottom of the root view, and registers this object as
 * click listener on the five items. onClick dismisses the popup and, for every item except cancel,
 * shares using the values from the latest showPop. clear drops the context, root view and popup,
 * so the next showPop builds a fresh popup with the context it is given.
 */
package com.elnenor.kidscamera.main.task;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.utils.ShareUtil;

import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;

/**
 * 动态详情分享
 */

public class ShareTask implements View.OnClickListener {
    private static ShareTask instance;
    /**
     * These fields are written by showPop and read later by onClick, so a tap always uses the
     * values from the most recent showPop call.
     */
    private Context mContext;
    private CustomPopupWindow mSharePop;
    private View mRootView;
    private String mShareImage;
    private String mShareJumpUrl;

    public static ShareTask getInstance() {
        if (instance == null) {
            synchronized (ShareTask.class) {
                if (instance == null) {
                    instance = new ShareTask();
                }
            }
        }
        return instance;
    }

    public void showPop(Context context, ViewGroup rootView, String shareImage, String shareJumpUrl) {
        mContext = context;
        mRootView = rootView;
        mShareImage = shareImage;
        mShareJumpUrl = shareJumpUrl;
        // The popup keeps the context it was built with until clear resets it; later calls reuse
        // it and only update the stored fields.
        if (mSharePop == null) {
            mSharePop = new CustomPopupWindow.Builder(mContext)
                    .setContentView(R.layout.main_pop_share_layout)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        mSharePop.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        // Listeners are set on each call; since the listener is always this same object, repeating
        // it has no extra effect.
        AlphaTextView wechat = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_wechat);
        wechat.setOnClickListener(this);

        AlphaTextView pyq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_pyq);
        pyq.setOnClickListener(this);

        AlphaTextView qq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_QQ);
        qq.setOnClickListener(this);

        AlphaTextView weibo = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_weibo);
        weibo.setOnClickListener(this);

        AlphaTextView cancel = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_cancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.publish_details_share_wechat:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatFriend(mContext, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", "宝宝来啦,帮您记录下宝宝的每个瞬间", mShareImage, mShareJumpUrl);
                break;
            case R.id.publish_details_share_pyq:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatMoments(mContext, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", "宝宝来啦,帮您记录下宝宝的每个瞬间", mShareImage, mShareJumpUrl);
                break;
            // Weibo gets the same title as the other targets but an empty second text, unlike
            // WeChat, Moments and QQ.
            case R.id.publish_details_share_weibo:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2SinaWeibo(mContext, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", "", mShareImage, mShareJumpUrl);
                break;
            case R.id.publish_details_share_QQ:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2QqFriend(mContext, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", "宝宝来啦,帮您记录下宝宝的每个瞬间", mShareImage, mShareJumpUrl);
                break;
            // Cancel only closes the popup and shares nothing.
            case R.id.publish_details_share_cancel:
                mSharePop.dismiss();
                break;
        }
    }

    /**
     * The share image and URL are not reset here, but the next showPop overwrites them before any
     * tap can read them.
     */
    public void clear() {
        mContext = null;
        mRootView = null;
        mSharePop = null;
    }
}
