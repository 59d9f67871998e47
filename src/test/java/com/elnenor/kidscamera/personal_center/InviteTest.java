/*
 * Exercises the family-data screen. The first test invites Mum by SMS and then cancels that
 * pending invitation. The second cancels one member's deletion and then confirms another's. Each
 * test walks from the Me tab and follows each activity a click starts. It settles pending work and
 * then reads Backend's stored invites and members. openDeleteDialog and isMember serve the
 * deletion test, which adds two joined members before the screen opens.
 */
package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.InviteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/** Family data: invite Mum by SMS (the SMS app opens), then cancel the pending invitation. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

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
    public void inviteMumBySmsThenCancel() {
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_family_data).performClick();
        Activity family = AppHost.follow(main);
        AppHost.settle();
        // Rows: 爸爸(我), 妈妈 ...; Mum's row offers the invitation.
        Me.tap(family.getWindow().getDecorView(), "邀请TA");
        Activity invite = AppHost.follow(family);
        assertTrue(invite instanceof InviteActivity);
        // invite_speed opens a dialog asking for a phone number, which
        // ShadowDialog.getLatestDialog then returns.
        invite.findViewById(R.id.invite_speed).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.send_invite_input_phone)).setText("13900000002");
        dialog.findViewById(R.id.send_invite_msg).performClick();
        AppHost.settle();

        JSONObject sent = Backend.stored().getJSONArray("invites").getJSONObject(0);
        assertEquals("13900000002", sent.getString("phone"));
        // The row tapped was Mum's, so the stored invite is expected to carry invitedRole 2.
        assertEquals(2, sent.getIntValue("invitedRole"));
        // Sending also starts an activity whose data is an smsto: URI for the number, as recorded
        // by the application's shadow.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:13900000002", sms.getDataString());

        // Back on the family data page, Mum is being invited; open it and cancel.
        invite.finish();
        // Both screens are finished and the family page is opened again, so it reloads and shows
        // the pending invitation.
        family.finish();
        main.findViewById(R.id.personal_center_family_data).performClick();
        family = AppHost.follow(main);
        AppHost.settle();
        Me.tap(family.getWindow().getDecorView(), "邀请中");
        AppHost.settle();
        dialog = ShadowDialog.getLatestDialog();
        // The dialog opened from the pending row must show the invited phone number before the
        // invitation is cancelled.
        assertTrue(Me.find(dialog.getWindow().getDecorView(), "13900000002") != null);
        Me.tap(dialog.getWindow().getDecorView(), "Cancel invitation");
        AppHost.settle();

        // The invite record stays, with status 2, and members still holds a single entry, so Mum
        // was never added.
        assertEquals(2, Backend.stored().getJSONArray("invites").getJSONObject(0).getIntValue("status"));
        assertEquals(1, Backend.stored().getJSONArray("members").size());
    }

    /**
     * The 1600dp-high screen gives the family list room for both grandparents' rows. The test
     * checks that the second, confirmed delete removes Grandma, and not Grandpa, whose delete was
     * cancelled first.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void deletingGrandmaAfterCancellingGrandpaDeletesGrandma() {
        Me.signUp();
        // The returned records hold the ids that isMember checks at the end.
        JSONObject grandpa = Backend.joinedMember(Me.familyId(), "13900000003", "Joe", 3);
        JSONObject grandma = Backend.joinedMember(Me.familyId(), "13900000005", "Ann", 5);
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_family_data).performClick();
        Activity family = AppHost.follow(main);
        AppHost.settle();
        // The same decor view serves both lookups because the family page stays the same activity.
        View page = family.getWindow().getDecorView();

        openDeleteDialog(page, "爷爷");
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        // Idling lets the cancelled dialog close before the next long press.
        AppHost.idle(500);
        openDeleteDialog(page, "奶奶");
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.settle();

        assertTrue(isMember(grandpa.getLongValue("id")));
        assertFalse(isMember(grandma.getLongValue("id")));
    }

    /**
     * Scans Backend's members for the id. Returns false when nothing matches or the list is empty.
     */
    private static boolean isMember(long id) {
        for (Object o : Backend.stored().getJSONArray("members")) {
            if (((JSONObject) o).getLongValue("id") == id) return true;
        }
        return false;
    }

    private static void openDeleteDialog(View page, String role) {
        View row = Me.find(page, role);
        while (row.findViewById(R.id.family_recycler_item_avatar) == null) row = (View) row.getParent();
        // A long press on the avatar opens a popup window. Its delete item opens the confirmation
        // dialog that the caller then taps.
        row.findViewById(R.id.family_recycler_item_avatar).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.personal_center_member_delete).performClick();
        // The short idle lets that dialog appear before the caller reads getLatestDialog.
        AppHost.idle(100);
    }
}
