/*
 * Covers one other family member reached from the 'Me' tab. Grandpa is joined to the signed-up
 * user's family on the backend, and his avatar on the tab opens his page. One test sets a remark
 * for him and switches his share permission off. The other turns the device while his page is
 * open. Results are checked on screen, in the toast, and in the backend's stored remarks and
 * members.
 */
package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.OtherEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/** Another member of the family, opened from the 'Me' tab: a remark for him, then one permission off. */
@RunWith(RobolectricTestRunner.class)
public class RemarkPermissionTest {

    @Before
    public void setUp() throws Exception {
        // Clears Me's cached user, so signUp creates the user again on this test's freshly booted
        // backend.
        Me.reset();
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void remarkAndSharePermissionOfGrandpa() {
        Me.signUp();
        // Grandpa is joined with 3 as the last argument. The tab then names him with the label
        // tapMember looks up below.
        JSONObject grandpa = Backend.joinedMember(Me.familyId(), "13900000003", "Joe", 3);
        MainActivity main = Me.personalTab();
        // tapMember finds the label, climbs to the ancestor holding a member icon, and clicks that
        // icon.
        Me.tapMember(main.getWindow().getDecorView(), "爷爷");
        Activity other = AppHost.follow(main);
        assertTrue(other instanceof OtherEditActivity);
        AppHost.settle();

        other.findViewById(R.id.other_data_set_remark).performClick();
        // The remark editor is the latest dialog. Its finish button saves what was typed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remark_setting_other_edit)).setText("Grandpa Joe");
        dialog.findViewById(R.id.remark_setting_finish).performClick();
        AppHost.settle();
        assertEquals("Grandpa Joe", ((android.widget.TextView) other.findViewById(R.id.other_data_remark)).getText().toString());
        // The user's own member is the first stored member. A remark is stored under "own member
        // id:other member id", for example "5:7" when those ids are 5 and 7.
        long self = Backend.stored().getJSONArray("members").getJSONObject(0).getLongValue("id");
        assertEquals("Grandpa Joe", Backend.stored().getJSONObject("remarks").getString(self + ":" + grandpa.getLongValue("id")));

        other.findViewById(R.id.other_data_setting).performClick();
        AppHost.idle(100);
        other.findViewById(R.id.other_setting_permission).performClick();
        AppHost.settle();
        View share = other.findViewById(R.id.permission_set_share).findViewById(R.id.switch_layout_switch);
        // The switch is marked pressed before the click, as a user's touch leaves it.
        share.setPressed(true);
        share.performClick();
        other.findViewById(R.id.permission_set_toolbar).findViewById(R.id.toolbar_right_text_right).performClick();
        AppHost.settle();

        assertEquals("权限设置成功", Me.toast());
        JSONObject member = memberById(grandpa.getLongValue("id"));
        // The share permission switched off is stored as 2, while the untouched publish permission
        // stays 1.
        assertEquals(2, member.getIntValue("shareAuth"));
        assertEquals(1, member.getIntValue("publishAuth"));
    }

    /** The device is turned while Grandpa's page is open: the page stays, once, and still shows him. */
    @Test
    public void grandpasPageSurvivesRotation() {
        Me.signUp();
        Backend.joinedMember(Me.familyId(), "13900000003", "Joe", 3);
        MainActivity main = Me.personalTab();
        Me.tapMember(main.getWindow().getDecorView(), "爷爷");
        // openAndTurn builds Grandpa's page from the intent tapMember started and recreates it.
        OtherEditActivity other = Me.openAndTurn(main, OtherEditActivity.class);

        assertFalse(other.isFinishing());
        assertEquals(1, other.getSupportFragmentManager().getFragments().size());
        // No remark was set, so the remark line still shows the default name built from the baby's
        // name.
        assertEquals("Tom的爷爷", ((TextView) other.findViewById(R.id.other_data_remark)).getText().toString());
    }

    /**
     * Linear search of the stored members by id, returning null when none matches.
     */
    private static JSONObject memberById(long id) {
        for (Object o : Backend.stored().getJSONArray("members")) {
            if (((JSONObject) o).getLongValue("id") == id) return (JSONObject) o;
        }
        return null;
    }
}
