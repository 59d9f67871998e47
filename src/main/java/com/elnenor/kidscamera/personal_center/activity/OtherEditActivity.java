package com.elnenor.kidscamera.personal_center.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.fragment.OtherDataFragment;

import frame.activity.BaseActivity;

/**
 * Edits another family member; the member is handed over through a static field instead of the
 * intent.
 */
public class OtherEditActivity extends BaseActivity {

    private static MemberBean mMemberBean;

    public static void createActivity(Activity activity, MemberBean memberBean) {
        // The member must be set before the activity starts, because onBaseCreate reads it
        // straight away.
        OtherEditActivity.mMemberBean = memberBean;
        ((BaseActivity) activity).goToActivity(OtherEditActivity.class, null);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.personal_activity_other_edit);
        ButterKnife.bind(this);
        // With no member the activity finishes without adding the fragment.
        if (OtherEditActivity.mMemberBean == null) {
            exitFinish();
            return;
        }
        commitFragment();
    }

    private void commitFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(OtherDataFragment.TAG);
        if (fragment == null) {
            OtherDataFragment kidsEditFragment = new OtherDataFragment();
            kidsEditFragment.setMembeanAndBabyName(OtherEditActivity.mMemberBean);
            fragmentManager.beginTransaction().add(R.id.frame_other_edit_container, kidsEditFragment, OtherDataFragment.TAG).commit();
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A fragment brought back after a configuration change has lost the member set on it.
        if (fragment instanceof OtherDataFragment)
            ((OtherDataFragment) fragment).setMembeanAndBabyName(OtherEditActivity.mMemberBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the activity is closed, so the next start needs a fresh createActivity
        // call while a configuration change keeps the member.
        if (isFinishing())
            OtherEditActivity.mMemberBean = null;
    }
}
