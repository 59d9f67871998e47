package com.elnenor.kidscamera.personal_center.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.fragment.KidsEditFragment;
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
        // With no member the activity finishes, but the code does not return, so commitFragment
        // still runs and passes null on to the fragment.
        if (OtherEditActivity.mMemberBean == null)
            exitFinish();
        commitFragment();
    }

    private void commitFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup is by KidsEditFragment.TAG while the add below uses OtherDataFragment.TAG.
        Fragment fragment = fragmentManager.findFragmentByTag(KidsEditFragment.TAG);
        if (fragment == null) {
            OtherDataFragment kidsEditFragment = new OtherDataFragment();
            kidsEditFragment.setMembeanAndBabyName(OtherEditActivity.mMemberBean);
            fragmentManager.beginTransaction().add(R.id.frame_other_edit_container, kidsEditFragment, OtherDataFragment.TAG).commit();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared when the activity is destroyed, so the next start needs a fresh createActivity
        // call.
        OtherEditActivity.mMemberBean = null;
    }
}
