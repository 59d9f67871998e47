/*
 * Covers adding the first baby from the home screen of a signed-in user who has no family yet.
 * AccountHost.openAddBaby reaches AddBabyActivity and AccountHost.fillBaby fills the form. After
 * the save, the test checks the backend's stored babies and members, FamilyManager's cached
 * family, and the follow-up FamilyInviteActivity. A second test checks that the add button turns
 * on only when every field holds a value.
 */
package com.elnenor.kidscamera.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.login.activity.FamilyInviteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

/**
 * Add a baby and so create a family (AddBabyActivity, saveBaby through Retrofit), then the
 * family's invitation page (FamilyInviteActivity). Runs fully against the stand-in. The signed-in
 * user is kept as LoginTask keeps one, since every login path stops in beautyaccount's signing.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBabyTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void addingTheFirstBabyCreatesTheFamilyAndOpensTheInvitationPage() throws Exception {
        AddBabyActivity add = AccountHost.openAddBaby("13800138000");
        AccountHost.fillBaby(add, "Bobo");
        View button = add.findViewById(R.id.add_baby_add_baby);
        assertTrue(button.isEnabled());
        AccountHost.click(button);
        // The save answers asynchronously, and the activity finishes only after it does, so the
        // test waits for that before reading the next screen.
        AppHost.waitFor(() -> add.isFinishing());
        FamilyInviteActivity invite = (FamilyInviteActivity) AppHost.follow(add);

        JSONObject baby = Backend.stored().getJSONArray("babies").getJSONObject(0);
        assertEquals("Bobo", baby.getString("nickname"));
        // fillBaby taps the boy button, which is stored as sex 1.
        assertEquals(1, baby.getIntValue("sex"));
        JSONObject member = Backend.stored().getJSONArray("members").getJSONObject(0);
        // The save creates a member for the signed-in user in the same family as the baby.
        assertEquals(baby.getLongValue("familyId"), member.getLongValue("familyId"));
        assertEquals(1, member.getIntValue("role"));
        assertTrue(FamilyManager.getInstance().isHaveFamily());
        // FamilyManager must already hold the new family and its baby locally, without a further
        // fetch.
        assertEquals("Bobo", FamilyManager.getInstance().getBabyByFamilyId(baby.getLongValue("familyId")).get(0).getNickname());

        // The invitation page's finish button closes it.
        AccountHost.click(invite.findViewById(R.id.family_invite_finish));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void addButtonStaysOffUntilEveryFieldIsFilled() throws Exception {
        AddBabyActivity add = AccountHost.openAddBaby("13800138000");
        View button = add.findViewById(R.id.add_baby_add_baby);
        // A name plus a sex choice is not enough; the button waits for the birthday and the
        // relation too.
        assertFalse(button.isEnabled());
        ((EditText) add.findViewById(R.id.add_baby_baby_name)).setText("Bobo");
        AccountHost.click(add.findViewById(R.id.add_baby_select_girl));
        assertFalse(button.isEnabled());
        AccountHost.fillBaby(add, "Bobo");
        assertTrue(button.isEnabled());
        ((EditText) add.findViewById(R.id.add_baby_baby_name)).setText("");
        assertFalse(button.isEnabled());
        // None of these edits sent anything, so the backend still has no baby.
        assertTrue(Backend.stored().getJSONArray("babies").isEmpty());
    }
}
