package com.elnenor.kidscamera.personal_center.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.fragment.KidsEditFragment;

import frame.activity.BaseActivity;

/**
 * Edits a baby's profile in KidsEditFragment; the baby is handed over through a static field, as
 * in OtherEditActivity.
 */
public class KidsEditActivity extends BaseActivity {

    private static BabyBean mBabyBean;

    public static void createActivity(Activity activity, BabyBean babyBean) {
        KidsEditActivity.mBabyBean = babyBean;
        ((BaseActivity) activity).goToActivity(KidsEditActivity.class, null);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.personal_activity_kids_edit);
        if (KidsEditActivity.mBabyBean == null) {
            exitFinish();
            return;
        }
        commitFragment();
    }

    private void commitFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(KidsEditFragment.TAG);
        if (fragment == null) {
            KidsEditFragment kidsEditFragment = new KidsEditFragment();
            kidsEditFragment.setBabyBean(KidsEditActivity.mBabyBean);
            fragmentManager.beginTransaction().add(R.id.frame_kids_edit_container, kidsEditFragment, KidsEditFragment.TAG).commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A fragment brought back after a configuration change has lost the baby set on it.
        if (fragment instanceof KidsEditFragment)
            ((KidsEditFragment) fragment).setBabyBean(KidsEditActivity.mBabyBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept across a configuration change; cleared once the screen is closed.
        if (isFinishing())
            KidsEditActivity.mBabyBean = null;
    }
}
