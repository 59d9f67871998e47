/*
 * Lets the user pick a label kind for the current burst photo. Person, goods and location each log
 * a click event and open BurstLabelSortFragment with type 3, 1 or 2 respectively. Location is
 * refused with a toast when the activity's mAddMap marks the current item as already having one.
 * Both cancel and the back key go through destroy, which hides the activity's frame and removes
 * this fragment from BackAssist.
 */
package com.elnenor.kidscamera.photoedit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.listener.Interpolator;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.utils.BackAssist;
import com.elnenor.kidscamera.photoedit.activity.BurstEditActivity;
import com.elnenor.kidscamera.photoedit.manager.FragmentControlManager;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import frame.fragment.BaseFragment;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

/**
 * Descrip: 对label操作的fragment
 */
public class BurstLabelSelectFragment extends BaseFragment implements Interpolator {
    private static final String TAG = "LabelSelectFragment";
    @BindView(R.id.tc_label_person)
    AlphaTextView mTcLabelPerson;
    @BindView(R.id.tc_label_goods)
    AlphaTextView mTcLabelGoods;
    @BindView(R.id.tc_label_location)
    AlphaTextView mTcLabelLocation;
    @BindView(R.id.iv_label_select_cancel)
    AlphaImageView mIvLabelSelectCancel;
    private BurstEditActivity mActivity;
    private BurstLabelSortFragment mSortFragment;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.edit_fragment_label_select, container, false);
        setBaseContentView(inflate);
        ButterKnife.bind(this, inflate);
        // The host must be a BurstEditActivity, otherwise this cast throws; every later call
        // relies on mActivity.
        mActivity = (BurstEditActivity) getActivity();

    }


    @OnClick({R.id.tc_label_person, R.id.tc_label_goods, R.id.tc_label_location, R.id.iv_label_select_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tc_label_person:
                //人物标签
                openLabelSort(3);
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M07_P26_L1_F00");
                break;
            case R.id.tc_label_goods:
                //物品标签
                openLabelSort(1);
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M07_P26_L1_F01");
                break;
            case R.id.tc_label_location:
                //位置标签
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M07_P26_L1_F02");
                //当前图片已添加过位置标签时不可再添加
                if (mActivity.mAddMap.get(mActivity.currentItem) != null && mActivity.mAddMap.get(mActivity.currentItem)) {
                    AppToast.getInstance().show("单张图片仅可添加一张位置标签");
                } else {
                    openLabelSort(2);
                }
                break;
            case R.id.iv_label_select_cancel:
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M07_P26_L1_F03");
                destroy();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new sort fragment on each call, passes the type under "key_label_sort", and shows
     * it in the burst edit container without adding to the back stack.
     */
    private void openLabelSort(int type) {
        mSortFragment = new BurstLabelSortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_label_sort", type);
        mSortFragment.setArguments(bundle);
        goToFragmentNoStack(R.id.fl_label_select_burst, mSortFragment, 6666, "sortFragment");
        //监听物理返回键
        BackAssist.getInstance().addBackInterpolator(mSortFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the FragmentControlManager listeners and removes this fragment from BackAssist
        // again, even if destroy already did so.
        FragmentControlManager.getInstance().clearListener();
        //取消监听物理返回键
        BackAssist.getInstance().removeBackInterpolator(this);
    }

    @Override
    public boolean interpolator() {
        // Back-key handling closes the menu through the same path as the cancel button and returns
        // true.
        destroy();
        return true;
    }

    private void destroy() {
        // Only hides the activity's frame; this method does not remove the fragment itself.
        mActivity.setFrameVisible(false, false);
        //取消监听物理返回键
        BackAssist.getInstance().removeBackInterpolator(this);
    }

}
