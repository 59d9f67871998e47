/*
 * Hosts the personal-home screen for one family member, who is handed over through a static field.
 * createActivity must store the member before it starts the activity. onBaseCreate then adds a
 * PersonalHomeFragment that carries that member, or finishes if no member is set. onAttachFragment
 * gives the same member to any PersonalHomeFragment or PersonalEditFragment that attaches.
 * onDestroy clears the member once the activity is finishing.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.fragment.PersonalEditFragment;
import com.elnenor.kidscamera.personal_center.fragment.PersonalHomeFragment;

import frame.activity.BaseActivity;

public class PersonalEditActivity extends BaseActivity {
    public static final String TAG = PersonalEditActivity.class.getSimpleName();

    /**
     * Static, so it outlives activity recreation; a later createActivity call overwrites it for
     * any instance still open.
     */
    private static MemberBean mMemberBean;


    /**
     * The member is stored before navigation, so it is already set when onBaseCreate runs in the
     * new activity.
     */
    public static void createActivity(Activity activity, MemberBean memberBean){
        PersonalEditActivity.mMemberBean = memberBean;
        ((BaseActivity) activity).goToActivity(PersonalEditActivity.class, null);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.personal_activity_personal_edit);
        ButterKnife.bind(this);
        commitFragment();
    }

    private void commitFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(PersonalHomeFragment.TAG);
        // A fragment is added only when none with the tag exists yet; a missing member sends
        // control to exitFinish instead.
        if (fragment == null || mMemberBean == null){
            PersonalHomeFragment kidsEditFragment = new PersonalHomeFragment();
            if (mMemberBean == null)
                exitFinish();
            else {
                kidsEditFragment.setMemberBean(mMemberBean);
                fragmentManager.beginTransaction().add(R.id.frame_personal_edit_container, kidsEditFragment, PersonalHomeFragment.TAG).commit();
            }
        }
    }

    /**
     * Only passes the result on to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments brought back after a configuration change have lost the member set on them.
        if (fragment instanceof PersonalHomeFragment)
            ((PersonalHomeFragment) fragment).setMemberBean(mMemberBean);
        else if (fragment instanceof PersonalEditFragment)
            ((PersonalEditFragment) fragment).setMemberBean(mMemberBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the activity is closed: a configuration change keeps the member, while
        // a start without createActivity ends at exitFinish.
        if (isFinishing())
            PersonalEditActivity.mMemberBean = null;
    }
}
