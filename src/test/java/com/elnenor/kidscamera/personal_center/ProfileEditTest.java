package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.KidsEditActivity;
import com.elnenor.kidscamera.personal_center.data.database.BabyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

/** The baby's profile, edited from the 'Me' tab: a new nickname is saved; an emptied one is not. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Before
    public void setUp() throws Exception {
        Me.reset();
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    private Activity openNickName() {
        MainActivity main = Me.personalTab();
        Me.tap(main.getWindow().getDecorView(), "Tom");
        Activity edit = AppHost.follow(main);
        assertTrue(edit instanceof KidsEditActivity);
        edit.findViewById(R.id.kids_setting_layout_nick_name).performClick();
        AppHost.idle(100);
        return edit;
    }

    private static void next(Activity a, int toolbar) {
        a.findViewById(toolbar).findViewById(R.id.toolbar_right_text_right).performClick();
    }

    @Test
    public void newNicknameIsSaved() {
        Activity edit = openNickName();
        ((EditText) edit.findViewById(R.id.kids_nick_name)).setText("Tommy");
        next(edit, R.id.nick_name_edit_toolbar);
        AppHost.idle(100);
        assertTrue(AppHost.visibleTexts(edit).contains("Tommy"));
        next(edit, R.id.kids_setting_toolbar);
        AppHost.settle();

        assertTrue(edit.isFinishing());
        JSONObject baby = Backend.stored().getJSONArray("babies").getJSONObject(0);
        assertEquals("Tommy", baby.getString("nickname"));
        assertEquals("Tommy", BabyHelper.getInstance().findByBabyId(baby.getLongValue("id")).getNickname());
    }

    @Test
    public void emptiedNicknameKeepsTheOldOne() {
        Activity edit = openNickName();
        ((EditText) edit.findViewById(R.id.kids_nick_name)).setText("");
        assertTrue(!edit.findViewById(R.id.nick_name_edit_toolbar).findViewById(R.id.toolbar_right_text_right).isEnabled());
        edit.onBackPressed();
        AppHost.idle(100);
        assertTrue(AppHost.visibleTexts(edit).contains("Tom"));
        assertEquals("Tom", Backend.stored().getJSONArray("babies").getJSONObject(0).getString("nickname"));
    }
}
