/*
 * Drives the security-question login from start to finish under Robolectric. inviteMum has a
 * signed-up user save an invitation with two questions through AccountHost.post. openSecretPhone
 * reaches the phone screen from the login screen, openQuestions types the invited phone and
 * follows to the question screen, and answer fills both answers and waits for a new toast. The
 * invitation has to exist before the phone is confirmed, because the phone screen looks the phone
 * up in Backend and refuses a phone with no questions. Each test boots AppHost in setUp and shuts
 * it down in tearDown, so stored invites, members and login state do not carry from one test to
 * the next.
 */
package com.elnenor.kidscamera.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.login.activity.SecretLoginActivity;
import com.elnenor.kidscamera.login.activity.SecretPhoneActivity;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

/**
 * Log in by security questions and so accept an invitation: SecretPhoneActivity -> SecretLoginActivity.
 * getQuestionByPhone and doLoginByQuestion (Retrofit, placeholder keys) run against the stand-in; the
 * step after, fetching the profile through beautyaccount's RequestParam, stops on the emptied
 * UnicodeDecoder pattern (caught by the screen, which then toasts the reply's msg), so the invited
 * person joins the family on the server but the app keeps no user.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretLoginTest {

    /**
     * The invited phone: inviteMum stores it in the invitation and openQuestions types it on the
     * phone screen, so both sides must use this one value.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.shutdown();
    }

    /** Dad (signed up, family with baby Bobo) invites Mum (role 2) by phone with two questions. */
    private static void inviteMum() throws Exception {
        JSONObject dad = Backend.signedUpUser("13900139000", "Dad", "Bobo");
        // The loop keeps the id of the last entry in families, taken to be the family signedUpUser
        // just created; if the list were empty familyId would stay 0 and the invite would name no
        // family.
        long familyId = 0;
        for (Object f : Backend.stored().getJSONArray("families")) {
            familyId = ((JSONObject) f).getLongValue("id");
        }
        // Questions 1 and 2 show in the first and second question fields; the first test checks
        // the first text on screen and answers bobo and apple, while the second test answers pear
        // to the second.
        JSONArray questions = new JSONArray();
        questions.add(question(1, "宝宝的小名是什么", "bobo"));
        questions.add(question(2, "宝宝最爱吃什么", "apple"));
        JSONObject param = new JSONObject();
        param.put("familyId", familyId);
        // Role 2 is what the first test looks for among the stored members to find the invited
        // person's record.
        param.put("invitedRole", 2);
        param.put("phone", PHONE);
        param.put("inviteType", 1);
        param.put("babyName", "Bobo");
        param.put("familyMemberPasswordVOS", questions);
        JSONObject body = new JSONObject();
        body.put("accessToken", dad.getString("accessToken"));
        body.put("param", param);
        // A code other than 200 fails here, before any test reaches invite() with no invitation at
        // index 0.
        assertEquals(200, AccountHost.post("/services/family/product/saveInvite", body).getIntValue("code"));
    }

    private static JSONObject question(int position, String text, String answer) {
        JSONObject q = new JSONObject();
        q.put("questionId", position);
        q.put("type", 1);
        q.put("position", position);
        q.put("question", text);
        q.put("answer", answer);
        return q;
    }

    private static SecretPhoneActivity openSecretPhone() throws Exception {
        // Starts from the login screen and taps its security-login link; the cast of the next
        // started activity throws ClassCastException if any other screen opens.
        LoginActivity login = LoginTest.openLogin();
        AccountHost.click(login.findViewById(R.id.tv_secretlogin_loginactivity));
        return (SecretPhoneActivity) AppHost.follow(login);
    }

    private static JSONObject invite() {
        // Each test saves at most one invitation through inviteMum, so index 0 is that invitation.
        return Backend.stored().getJSONArray("invites").getJSONObject(0);
    }

    private static SecretLoginActivity openQuestions(SecretPhoneActivity phone) throws Exception {
        // Confirm becomes clickable only once the typed phone has been checked, so the click waits
        // on isClickable instead of firing at once.
        View confirm = phone.findViewById(R.id.secret_phone_confirm);
        ((EditText) phone.findViewById(R.id.secret_phone_input_phone)).setText(PHONE);
        AppHost.waitFor(confirm::isClickable);
        AccountHost.click(confirm);
        return (SecretLoginActivity) AppHost.follow(phone);
    }

    /**
     * Both answers are typed before the login button is checked; the first test shows the button
     * is not clickable while the answers are empty.
     */
    private static void answer(SecretLoginActivity questions, String one, String two) throws Exception {
        ((EditText) questions.findViewById(R.id.et_a1_secretloginactivity)).setText(one);
        ((EditText) questions.findViewById(R.id.et_a2_secretloginactivity)).setText(two);
        View login = questions.findViewById(R.id.tv_login_secretloginactivity);
        assertTrue(login.isClickable());
        // The toast count is read before the click, so the wait ends only on a toast raised by
        // this login and not on one left from the phone screen.
        int shown = ShadowToast.shownToastCount();
        AccountHost.click(login);
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > shown);
    }

    @Test
    public void answeringTheQuestionsAcceptsTheInvitationThenStopsAtTheProfileRequest() throws Exception {
        inviteMum();
        SecretLoginActivity questions = openQuestions(openSecretPhone());
        // The first question text comes from the saved invitation, and the line below it is built
        // from the invitation's baby name Bobo.
        assertEquals("宝宝的小名是什么", ((TextView) questions.findViewById(R.id.tv_q1_secretloginactivity)).getText().toString());
        assertEquals("Bobo的爸爸帮你设置了登录口令，回答口令就能够查看家庭信息啦",
                ((TextView) questions.findViewById(R.id.tv_who_secretloginactivity)).getText().toString());
        assertFalse(questions.findViewById(R.id.tv_login_secretloginactivity).isClickable());

        answer(questions, "bobo", "apple");
        // Status 1 and a non-zero invitedUserId show that Backend accepted the invitation and tied
        // it to a user.
        assertEquals(1, invite().getIntValue("status"));
        long mumId = invite().getLongValue("invitedUserId");
        assertNotEquals(0, mumId);
        // Every member with role 2 must carry the invited user's id and status 1; if no member has
        // role 2 the loop checks nothing.
        for (Object m : Backend.stored().getJSONArray("members")) {
            JSONObject member = (JSONObject) m;
            if (member.getIntValue("role") == 2) {
                assertEquals(mumId, member.getLongValue("userId"));
                assertEquals(1, member.getIntValue("status"));
            }
        }
        // The profile request could not be built: the screen shows the login reply's msg, no user is kept.
        assertEquals("success", AccountHost.toast());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void unknownPhoneWrongFormatAndWrongAnswersAreRefused() throws Exception {
        SecretPhoneActivity phone = openSecretPhone();
        EditText input = phone.findViewById(R.id.secret_phone_input_phone);
        // An ill-formed number is refused with a toast as soon as it is typed, without a confirm
        // tap.
        input.setText("12345678901");
        assertEquals("请输入正确的手机号码", AccountHost.toast());
        input.setText(PHONE);
        // A well-formed phone with no invitation yet brings the no-questions toast, and confirm
        // stays unclickable.
        AppHost.waitFor(() -> "尚无密保问题，请使用账号登录".equals(AccountHost.toast()));
        assertEquals("尚无密保问题，请使用账号登录", AccountHost.toast());
        assertFalse(phone.findViewById(R.id.secret_phone_confirm).isClickable());

        inviteMum();
        input.setText("");
        SecretLoginActivity questions = openQuestions(phone);
        answer(questions, "bobo", "pear");
        // One wrong answer leaves the invitation unaccepted (status 0), counts one failure in
        // fails, and logs no one in.
        assertEquals(0, invite().getIntValue("status"));
        assertEquals(1, invite().getIntValue("fails"));
        assertFalse(UserManager.getInstance().isLogin());
    }
}
