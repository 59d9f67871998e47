/*
 * Checks album-space rewards on the family screens. The daily sign-in and a finished invitation
 * task each raise the family's total in Backend and the usage shown on screen. A task still to do
 * opens the invitation screen for that member. Totals are in KB: 2L*1024*1024 is the 2 GB base,
 * and the rewards add 10 or 100 MB.
 */
package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.InviteActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/** Album space: the daily sign-in adds space, once a day; a done space task gives its reward, one still to do opens its invitation. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        Me.reset();
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void signInAddsAlbumSpace() {
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_family_data).performClick();
        Activity family = AppHost.follow(main);
        AppHost.settle();
        // A new family starts with nothing used out of 2.00GB.
        assertTrue(AppHost.visibleTexts(family).contains("已使用0.00MB/2.00GB"));

        Me.tap(family.getWindow().getDecorView(), "去签到");
        AppHost.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Me.find(dialog.getWindow().getDecorView(), "家庭空间容量增加10") != null);
        // 2097152 + 10240 = 2107392 KB: the 2 GB base plus 10 MB.
        assertEquals(2L * 1024 * 1024 + 10 * 1024, Backend.stored().getJSONArray("families").getJSONObject(0).getLongValue("total"));
        // 2107392 / 1048576 gives about 2.0098 GB, shown rounded as 2.01GB.
        assertTrue(AppHost.visibleTexts(family).contains("已使用0.00MB/2.01GB"));
        // After signing in, the button is disabled and its text changes, so a second sign-in
        // cannot be started on the same day.
        assertFalse(family.findViewById(R.id.family_tree_sign_in).isEnabled());
        assertTrue(AppHost.visibleTexts(family).contains("已签到"));
    }

    @Test
    public void doneSpaceTaskGivesItsReward() {
        Me.signUp();
        // A member who has already joined before the screen opens lets one task show as done, with
        // its reward ready to take.
        Backend.joinedMember(Me.familyId(), "13800000002", "Grandpa", 3);
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_capacity).performClick();
        Activity capacity = AppHost.follow(main);
        AppHost.settle();
        // The list shows a task with its 100MB reward, one button to take a reward and one for a
        // task still to do.
        assertTrue(AppHost.visibleTexts(capacity).containsAll(Arrays.asList("邀请爷爷", "+ 100MB", "领取", "去做任务")));

        // The grandpa has joined: his task's reward is taken.
        Me.tap(capacity.getWindow().getDecorView(), "领取");
        AppHost.settle();

        assertEquals("领取成功", Me.toast());
        // 2097152 + 100 * 1024 = 2199552 KB: the 100 MB reward added to the 2 GB base.
        assertEquals(2L * 1024 * 1024 + 100 * 1024, Backend.stored().getJSONArray("families").getJSONObject(0).getLongValue("total"));
        assertTrue(AppHost.visibleTexts(capacity).contains("已领取"));
        // contains compares whole strings, so this passes while the label reads 已领取 and fails only
        // if a bare 领取 is still shown.
        assertFalse(AppHost.visibleTexts(capacity).contains("领取"));

        // A task still to do (the first, the partner: the mum, for the dad) opens her invitation.
        Me.tap(capacity.getWindow().getDecorView(), "去做任务");
        AppHost.settle();
        Activity invite = AppHost.follow(capacity);
        assertTrue(invite instanceof InviteActivity);
        // The invitation screen receives the member to invite in the base_data bundle, under
        // invite_who.
        assertEquals("妈妈", invite.getIntent().getBundleExtra("base_data").getString("invite_who"));
    }
}
