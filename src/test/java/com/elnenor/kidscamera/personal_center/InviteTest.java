package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
        invite.findViewById(R.id.invite_speed).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.send_invite_input_phone)).setText("13900000002");
        dialog.findViewById(R.id.send_invite_msg).performClick();
        AppHost.settle();

        JSONObject sent = Backend.stored().getJSONArray("invites").getJSONObject(0);
        assertEquals("13900000002", sent.getString("phone"));
        assertEquals(2, sent.getIntValue("invitedRole"));
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:13900000002", sms.getDataString());

        // Back on the family data page, Mum is being invited; open it and cancel.
        invite.finish();
        family.finish();
        main.findViewById(R.id.personal_center_family_data).performClick();
        family = AppHost.follow(main);
        AppHost.settle();
        Me.tap(family.getWindow().getDecorView(), "邀请中");
        AppHost.settle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(Me.find(dialog.getWindow().getDecorView(), "13900000002") != null);
        Me.tap(dialog.getWindow().getDecorView(), "Cancel invitation");
        AppHost.settle();

        assertEquals(2, Backend.stored().getJSONArray("invites").getJSONObject(0).getIntValue("status"));
        assertEquals(1, Backend.stored().getJSONArray("members").size());
    }
}
