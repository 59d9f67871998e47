package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.SystemMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/** Message centre: the system messages are shown and marked read; one is picked and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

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
    public void readThenDeleteASystemMessage() {
        long uid = Me.signUp().getLongValue("userId");
        long first = Backend.addSystemMessage(uid, "Welcome", "Glad you are here");
        Backend.addSystemMessage(uid, "New stickers", "Try the summer set");
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_message).performClick();
        Activity centre = AppHost.follow(main);
        centre.findViewById(R.id.message_center_system_msg).performClick();
        Activity system = AppHost.follow(centre);
        assertTrue(system instanceof SystemMessageActivity);
        AppHost.settle();

        assertTrue(AppHost.visibleTexts(system).containsAll(java.util.Arrays.asList("Welcome", "New stickers")));
        for (Object m : Backend.stored().getJSONArray("messages")) {
            assertTrue(((com.alibaba.fastjson.JSONObject) m).getBooleanValue("read"));
        }

        // Edit mode, pick the older message (listed last), delete, confirm.
        Me.tap(system.getWindow().getDecorView(), "编辑");
        AppHost.idle(100);
        RecyclerView list = system.findViewById(R.id.message_family_recycler);
        list.getChildAt(1).performClick();
        AppHost.idle(100);
        system.findViewById(R.id.message_family_bottom_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Me.tap(confirm.getWindow().getDecorView(), "确定");
        AppHost.settle();

        JSONArray left = Backend.stored().getJSONArray("messages");
        assertEquals(1, left.size());
        assertFalse(left.getJSONObject(0).getLongValue("messageId") == first);
        assertFalse(AppHost.visibleTexts(system).contains("Welcome"));
        assertTrue(AppHost.visibleTexts(system).contains("New stickers"));
    }
}
