/*
 * Keeps a swipeable pager of member pages and two arrow buttons in step with the family list and
 * current family index held by FamilyManager. bindView stores the views and calls init, which
 * wires the arrows, registers for updates and loads data once. updateData then either shows the
 * placeholder or posts updateViewPager to the application handler, which builds one fragment per
 * family. Arrow clicks and page selection both write the new index back to FamilyManager and
 * refresh the arrows. Held views stay referenced by the singleton until clearAll nulls them and
 * unregisters.
 */
package com.elnenor.kidscamera.personal_center.data.assist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.personal_center.data.bean.FamilyBean;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.fragment.MemberFragment;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import frame.view.AlphaTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyAssist implements OnUpdateListener {

    /**
     * The singleton keeps a Context and views in fields, which is why the static-field lint
     * warning is suppressed; clearAll releases them.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile FamilyAssist instance = null;

    private static final String TAG = "FamilyAssist";

    /**
     * Must be a FragmentActivity, since updateViewPager casts it to reach the support fragment
     * manager.
     */
    private Context mContext;

    private List<MemberFragment> mFragmentLists;

    private ViewPager mViewPager;
    private View mLeftBtn;
    private View mRightBtn;
    private LinearLayout mViewPagerContainer;
    private LinearLayout mFinishContainer;
    private AlphaTextView mFinishData;

    /**
     * Snapshot taken in updateData and read later by updateViewPager and updateBtnStatus, so both
     * see the list as it was when the rebuild was posted.
     */
    private List<FamilyBean> mFamilyBeanList;

    private int currentFamilyIndex;

    public static FamilyAssist getInstance() {
        if (instance == null) {
            synchronized (FamilyAssist.class) {
                if (instance == null) {
                    instance = new FamilyAssist();
                }
            }
        }
        return instance;
    }

    private FamilyAssist() {

    }

    /**
     * Every view argument must be non-null, because init dereferences both buttons straight away
     * and updateData switches container visibility.
     */
    public void bindView(Context context, ViewPager viewPager, View leftBtn, View rightBtn, LinearLayout viewPagerContainer, LinearLayout finishContainer, AlphaTextView finishData) {
        mContext = context;
        mViewPager = viewPager;
        mLeftBtn = leftBtn;
        mRightBtn = rightBtn;
        mViewPagerContainer = viewPagerContainer;
        mFinishContainer = finishContainer;
        mFinishData = finishData;
        init();
    }

    /**
     * Drops view references and unregisters from FamilyManager. A pager task already posted to the
     * handler that runs after this does nothing.
     */
    public void clearAll() {
        mContext = null;
        mViewPager = null;
        mLeftBtn = null;
        mRightBtn = null;
        mViewPagerContainer = null;
        mFinishContainer = null;
        mFinishData = null;
        FamilyManager.getInstance().removeUpdateListener(this);
    }

    @Override
    public void onUpdate(int type, Object param) {
        switch (type) {
            // Only update type 1 reloads the list; all other types fall through and are ignored.
            case 1:
                PLog.i(TAG, "更新所有 " + " Assist");
                updateData();
                break;
        }
    }

    private void init() {
        // The step starts from FamilyManager's index, not the pager's, e.g. index 2 moves the
        // pager to 1, stores 1 as current and refreshes the arrows for 1.
        mLeftBtn.setOnClickListener(v -> {
            int currentFamilyP = FamilyManager.getInstance().getCurrentFamilyIndex();
            mViewPager.setCurrentItem(currentFamilyP - 1);
            FamilyManager.getInstance().updateCurrentFamily(currentFamilyP - 1);
            updateBtnStatusAddSensor(currentFamilyP - 1);
        });
        mRightBtn.setOnClickListener(v -> {
            int currentFamilyP = FamilyManager.getInstance().getCurrentFamilyIndex();
            mViewPager.setCurrentItem(currentFamilyP + 1);
            FamilyManager.getInstance().updateCurrentFamily(currentFamilyP + 1);
            updateBtnStatusAddSensor(currentFamilyP + 1);
        });
        // Registering before the first load means changes made from now on trigger updateData
        // through onUpdate.
        FamilyManager.getInstance().addUpdateListener(this);
        updateData();
    }

    private void updateData() {
        mFamilyBeanList = FamilyManager.getInstance().getFamilyInfo();
        currentFamilyIndex = FamilyManager.getInstance().getCurrentFamilyIndex();
        if (mFamilyBeanList != null && mFamilyBeanList.size() > 0) {
            mViewPagerContainer.setVisibility(View.VISIBLE);
            mFinishContainer.setVisibility(View.GONE);
            // Visibility switches happen at once, while the pager rebuild runs later on the
            // handler's thread.
            KidsApplication.getInstance().handler.post(this::updateViewPager);
        } else {
            mViewPagerContainer.setVisibility(View.GONE);
            mFinishContainer.setVisibility(View.VISIBLE);
            mFinishData.setText("快来完善资料吧");
        }
    }

    final void updateViewPager() {
        if (mViewPager == null || mContext == null) {
            return;
        }
        // A new list on every rebuild, one fragment per family in list order, so pager position i
        // matches list index i and FamilyManager's index.
        mFragmentLists = new ArrayList<>();
        if (mFamilyBeanList != null) {
            for (int i = 0; i < mFamilyBeanList.size(); i++) {
                FamilyBean familyBean = mFamilyBeanList.get(i);
                MemberFragment fragment = MemberFragment.newInstance(familyBean.getFamilyId(), false);
                mFragmentLists.add(fragment);
            }
            updateBtnStatus(currentFamilyIndex);
        }
        mViewPager.setAdapter(new FragmentStatePagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentLists.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentLists == null ? 0 : mFragmentLists.size();
            }
        });
        // Restores the stored selection, e.g. three families and index 1 open the middle page with
        // both arrows visible.
        mViewPager.setCurrentItem(currentFamilyIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe writes the chosen position back as the current family and posts a
                // KidsData event on the default EventBus.
                FamilyManager.getInstance().updateCurrentFamily(position);
                updateBtnStatusAddSensor(position);
                EventBus.getDefault().post(new KidsData(100000010));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateBtnStatus(int index) {
        if (mLeftBtn == null || mRightBtn == null) {
            return;
        }
        // Left arrow shows only past the first page and the right arrow only before the last, e.g.
        // with three families index 0 shows only right, index 2 only left, and a single family
        // hides both.
        mLeftBtn.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        mRightBtn.setVisibility(index < (mFamilyBeanList.size() - 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Same arrow refresh, plus one click statistic with a fixed id on each arrow click or page
     * selection.
     */
    private void updateBtnStatusAddSensor(int index) {
        updateBtnStatus(index);
        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M10_P38_L1_F03");
    }
}
