package com.elnenor.kidscamera.personal_center.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.fragment.InviteFragment;
import com.elnenor.kidscamera.personal_center.fragment.SendInviteFragment;

import frame.activity.BaseActivity;

/**
 * Invites a family member for a role. The bundle under "base_data" carries invite_who,
 * invite_drawable_id and invite_tag: tag 0 starts a new invitation (InviteFragment, from which
 * SendInviteFragment is opened); tag 1 shows a pending one, handed over as invite_member_bean, in
 * SendInviteFragment directly.
 */
public class InviteActivity extends BaseActivity {

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.personal_activity_invite);
        commitFragment();
    }

    private void commitFragment() {
        Bundle args = getIntent().getBundleExtra(BASE_DATA);
        // With no bundle, invite_tag reads as 0, so InviteFragment is shown with empty arguments.
        if (args == null) {
            args = new Bundle();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Any tag other than 1, including a missing one, starts a new invitation.
        if (args.getInt("invite_tag") == 1) {
            // After recreation the fragment manager restores the fragment under its tag, so it is
            // added only when none is found. This avoids stacking a second copy.
            Fragment fragment = fragmentManager.findFragmentByTag(SendInviteFragment.TAG);
            if (fragment == null) {
                SendInviteFragment sendInviteFragment = new SendInviteFragment();
                sendInviteFragment.setArguments(args);
                fragmentManager.beginTransaction().add(R.id.frame_invite_container, sendInviteFragment, SendInviteFragment.TAG).commit();
            }
        } else {
            Fragment fragment = fragmentManager.findFragmentByTag(InviteFragment.TAG);
            if (fragment == null) {
                InviteFragment inviteFragment = new InviteFragment();
                inviteFragment.setArguments(args);
                fragmentManager.beginTransaction().add(R.id.frame_invite_container, inviteFragment, InviteFragment.TAG).commit();
            }
        }
    }
}
