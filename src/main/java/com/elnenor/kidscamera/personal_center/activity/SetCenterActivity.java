/*
 * Shows the settings screen by placing a SetCenterFragment in its container. onBaseCreate sets the
 * layout, binds views, and then adds the fragment.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.fragment.SetCenterFragment;

import frame.activity.BaseActivity;

public class SetCenterActivity extends BaseActivity {

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.personal_activity_set_center);
        ButterKnife.bind(this);
        commitFragment();
    }

    private void commitFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(SetCenterFragment.TAG);
        // The fragment is added only when none with its tag exists, so a fragment restored after
        // recreation is reused instead of doubled.
        if (fragment == null){
            SetCenterFragment setCenterFragment = new SetCenterFragment();
            fragmentManager.beginTransaction().add(R.id.frame_set_center_container, setCenterFragment, SetCenterFragment.TAG).commit();
        }
    }


}
