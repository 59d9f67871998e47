package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.FamilyMessageActivity;
import com.elnenor.kidscamera.personal_center.activity.MessageCenterActivity;
import com.elnenor.kidscamera.personal_center.activity.SystemMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/**
 * Message centre: its badges count the unread messages until they are read; the system messages
 * are shown and marked read, one is picked and deleted; a family member's comment on a work shows
 * in the family messages, which one swipe deletes.
 */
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

    /** The 'Me' tab's message entry; the centre is kept to come back to. */
    /** A signed-up user's work that Grandma, who joined the family, comments on once per text. */
    private static void grandmaCommentsOnAWork(String... comments) {
        // Each comment is one family message; a single comment gives a badge of "1".
        long uid = Me.signUp().getLongValue("userId");
        JSONObject grandma = Backend.joinedMember(Me.familyId(), "13800000005", "Grandma", 5);
        long album = Backend.publishedAlbum(uid, "first walk", 1, null);
        for (String comment : comments) {
            Backend.commented(album, grandma.getLongValue("userId"), comment);
        }
    }

    private static ActivityController<MessageCenterActivity> openCentre() {
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_message).performClick();
        // The centre is built from the intent the tap started, so the test keeps its controller
        // and can pause and resume it later.
        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AppHost.settle();
        return centre;
    }

    /** The badge's count, or null when it is hidden. */
    private static String badge(ActivityController<MessageCenterActivity> centre, int id) {
        TextView badge = centre.get().findViewById(id);
        // A hidden badge reads as null; a visible one gives its text.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** The user leaves the message screen and the centre shows again. */
    private static void back(ActivityController<MessageCenterActivity> centre, Activity from) {
        from.finish();
        // Pausing and resuming the centre stands in for coming back to it; the badges are expected
        // to be counted again then.
        centre.pause().resume();
        AppHost.settle();
    }

    @Test
    public void readThenDeleteASystemMessage() {
        long uid = Me.signUp().getLongValue("userId");
        long first = Backend.addSystemMessage(uid, "Welcome", "Glad you are here");
        Backend.addSystemMessage(uid, "New stickers", "Try the summer set");
        ActivityController<MessageCenterActivity> centre = openCentre();
        // Two unread system messages and none from the family.
        assertEquals("2", badge(centre, R.id.message_center_system_msg_num));
        assertEquals(null, badge(centre, R.id.message_center_family_msg_num));
        centre.get().findViewById(R.id.message_center_system_msg).performClick();
        Activity system = AppHost.follow(centre.get());
        assertTrue(system instanceof SystemMessageActivity);
        AppHost.settle();

        assertTrue(AppHost.visibleTexts(system).containsAll(java.util.Arrays.asList("Welcome", "New stickers")));
        // Opening the list marks every stored message as read.
        for (Object m : Backend.stored().getJSONArray("messages")) {
            assertTrue(((com.alibaba.fastjson.JSONObject) m).getBooleanValue("read"));
        }

        // Edit mode, pick the older message (listed last), delete, confirm.
        Me.tap(system.getWindow().getDecorView(), "编辑");
        AppHost.idle(100);
        RecyclerView list = system.findViewById(R.id.message_family_recycler);
        // Row 1 is the second row laid out; with two messages listed newest first, that is
        // "Welcome".
        list.getChildAt(1).performClick();
        AppHost.idle(100);
        system.findViewById(R.id.message_family_bottom_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Me.tap(confirm.getWindow().getDecorView(), "确定");
        AppHost.settle();

        JSONArray left = Backend.stored().getJSONArray("messages");
        assertEquals(1, left.size());
        // The message left is not the one deleted.
        assertFalse(left.getJSONObject(0).getLongValue("messageId") == first);
        assertFalse(AppHost.visibleTexts(system).contains("Welcome"));
        assertTrue(AppHost.visibleTexts(system).contains("New stickers"));
        back(centre, system);
        // With nothing unread left, the badge hides.
        assertEquals(null, badge(centre, R.id.message_center_system_msg_num));
    }

    @Test
    public void familyCommentShowsThenSwipeDeletes() {
        grandmaCommentsOnAWork("So cute");
        ActivityController<MessageCenterActivity> centre = openCentre();
        assertEquals("1", badge(centre, R.id.message_center_family_msg_num));
        centre.get().findViewById(R.id.message_center_family_msg).performClick();
        Activity family = AppHost.follow(centre.get());
        assertTrue(family instanceof FamilyMessageActivity);
        AppHost.settle();

        assertTrue(AppHost.visibleTexts(family).containsAll(java.util.Arrays.asList("Grandma", "So cute")));
        JSONObject message = Backend.stored().getJSONArray("messages").getJSONObject(0);
        assertTrue(message.getBooleanValue("read"));

        // The delete button that a swipe on the row uncovers.
        RecyclerView list = family.findViewById(R.id.message_family_recycler);
        // The delete button is clicked directly; no swipe gesture is played.
        list.getChildAt(0).findViewById(R.id.family_msg_swipe).performClick();
        AppHost.settle();

        assertTrue(Backend.stored().getJSONArray("messages").isEmpty());
        assertFalse(AppHost.visibleTexts(family).contains("So cute"));
    }

    @Test
    public void bottomCheckSelectsAllFamilyMessages() {
        grandmaCommentsOnAWork("So cute", "Lovely");
        ActivityController<MessageCenterActivity> centre = openCentre();
        centre.get().findViewById(R.id.message_center_family_msg).performClick();
        Activity family = AppHost.follow(centre.get());
        AppHost.settle();

        // Edit mode, the bottom select-all box, delete, confirm.
        Me.tap(family.getWindow().getDecorView(), "编辑");
        AppHost.idle(100);
        // Select-all ticks both messages, so delete becomes enabled, as asserted next.
        family.findViewById(R.id.message_family_bottom_check).performClick();
        AppHost.idle(100);
        assertTrue(family.findViewById(R.id.message_family_bottom_delete).isEnabled());
        family.findViewById(R.id.message_family_bottom_delete).performClick();
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.settle();

        assertTrue(Backend.stored().getJSONArray("messages").isEmpty());
    }
}
