/*
 * Tests the feedback form reached from the Me tab. A filled crash report is accepted, appears in
 * Backend's stored opinions and is then listed on the screen that opens next. Empty or blank text
 * is turned away. Both tests open the form through openFeedback. setUp clears Me's user before
 * booting AppHost, so each test signs up a new user.
 */
package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.FeedBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

/** Feedback: a crash report is sent and listed under my feedback; without text (or with spaces only) it is not. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() throws Exception {
        Me.reset();
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    /**
     * Clicks the Me tab's suggestion entry and returns the activity that click started, not yet
     * settled.
     */
    private static Activity openFeedback() {
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_suggestion).performClick();
        return AppHost.follow(main);
    }

    @Test
    public void sendACrashReport() {
        Activity form = openFeedback();
        // The crash category picked here is expected to reach the stored opinion as type 2.
        form.findViewById(R.id.suggest_crash_error).performClick();
        ((EditText) form.findViewById(R.id.suggest_welcome)).setText("The app closes when I save a photo");
        ((EditText) form.findViewById(R.id.suggest_connect_way)).setText("13800000001");
        form.findViewById(R.id.suggest_commit).performClick();
        AppHost.settle();

        // Me.toast reads the app's own toast view when there is one, otherwise the plain toast
        // text.
        assertEquals("反馈成功", Me.toast());
        // This test has sent only one opinion, so it is expected at index 0.
        JSONObject sent = Backend.stored().getJSONArray("opinions").getJSONObject(0);
        assertEquals("The app closes when I save a photo", sent.getString("content"));
        assertEquals(2, sent.getIntValue("type"));
        // After a successful send, the form starts the user's own feedback list, which is also a
        // FeedBackActivity. After settling, that list must show the sent text.
        Activity mine = AppHost.follow(form);
        assertTrue(mine instanceof FeedBackActivity);
        AppHost.settle();
        assertTrue(AppHost.visibleTexts(mine).contains("The app closes when I save a photo"));
    }

    @Test
    public void feedbackWithoutTextCannotBeSent() {
        Activity form = openFeedback();
        ((EditText) form.findViewById(R.id.suggest_connect_way)).setText("13800000001");
        // With no text entered, the commit button stays disabled even though the contact is
        // filled.
        assertFalse(form.findViewById(R.id.suggest_commit).isEnabled());
        ((EditText) form.findViewById(R.id.suggest_welcome)).setText("Nice");
        ((EditText) form.findViewById(R.id.suggest_welcome)).setText("");
        // Typing and then clearing checks that the button is disabled again once the text is gone,
        // not only when the form opens.
        assertFalse(form.findViewById(R.id.suggest_commit).isEnabled());
        // Only spaces: sent, but not taken, and the contact is not what is wrong.
        ((EditText) form.findViewById(R.id.suggest_welcome)).setText("   ");
        // Whitespace-only text enables the button, so the click goes through and the text is
        // judged on submit.
        form.findViewById(R.id.suggest_commit).performClick();
        AppHost.settle();
        // The phone number is valid. A contact-error toast here would mean the wrong field was
        // blamed for the refusal.
        assertNotEquals("联系方式填写有误,请重新填写", Me.toast());
        assertTrue(Backend.stored().getJSONArray("opinions").isEmpty());
    }
}
