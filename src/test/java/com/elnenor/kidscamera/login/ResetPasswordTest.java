/*
 * Covers the password reset chain FindPwd, then SendCode, then SetNewPwd. The first test registers
 * the phone on the backend and shows that the lookup still answers 用户不存在, and that the confirm
 * button stays off. The second test opens SendCode and SetNewPwd through their own createActivity
 * factories. It expects both requests to throw in beautyaccount's signing. Between those, it
 * checks SetNewPwd's checks for password length and for matching entries, which run before any
 * request.
 */
package com.elnenor.kidscamera.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.EditText;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.activity.FindPwdActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.login.activity.SendCodeActivity;
import com.elnenor.kidscamera.login.activity.SetNewPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.Backend;

/**
 * Reset a password: FindPwd -> SendCode -> SetNewPwd (-> FinishNewPwd). FindPwd asks whether the
 * account exists with the phone encrypted under the first commit's placeholder key ("YOUR_AES_KEY",
 * not 16 characters, so AES.Encrypt gives null): no phone goes out and the answer is always "no such
 * user". The next screens, opened with the intents the app builds, send their requests through
 * beautyaccount's RequestParam, whose signing stops on the emptied UnicodeDecoder pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * The same number the login and register tests use.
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

    /**
     * Tests one throwable; callers pass both an exception and its cause, since the exception can
     * be wrapped.
     */
    private static boolean signingStopped(Throwable e) {
        return e instanceof IndexOutOfBoundsException && Arrays.toString(e.getStackTrace()).contains("UnicodeDecoder.decodeUnicode");
    }

    @Test
    public void findPasswordNeverFindsTheAccountBecauseNoPhoneGoesOut() throws Exception {
        // The account exists on the backend, so a "no such user" answer cannot come from a missing
        // account.
        Backend.signedUpUser(PHONE, "Dad", "Bobo");
        LoginActivity login = LoginTest.openLogin();
        AccountHost.click(login.findViewById(R.id.tv_forget_loginactivity));
        FindPwdActivity find = (FindPwdActivity) AppHost.follow(login);
        EditText phone = find.findViewById(R.id.find_pwd_edit_phone);

        // An 11-digit number starting with 12 is rejected locally, with a toast shown as soon as
        // the text is set and no tap needed.
        phone.setText("12345678901");
        assertEquals("请输入正确的手机号", AccountHost.toast());
        phone.setText(PHONE);
        // Typing a valid phone starts the lookup by itself. Its answer arrives asynchronously, so
        // the test waits for the toast.
        AppHost.waitFor(() -> "用户不存在".equals(AccountHost.toast()));
        assertEquals("用户不存在", AccountHost.toast());
        // Without a found account the confirm button stays unclickable.
        assertFalse(find.findViewById(R.id.find_pwd_confirm).isClickable());
    }

    @Test
    public void sendCodeAndSetNewPasswordStopAtTheEmptiedSigningPattern() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        AccountHost.click(login.findViewById(R.id.tv_forget_loginactivity));
        FindPwdActivity find = (FindPwdActivity) AppHost.follow(login);
        // Opens SendCode directly with the phone, skipping the lookup that would never succeed.
        SendCodeActivity.createActivity(find, PHONE);
        SendCodeActivity send = (SendCodeActivity) AppHost.follow(find);
        // SendCode sends its request from posted work, so the exception surfaces while idling,
        // possibly wrapped in another RuntimeException.
        try {
            AppHost.idle(500);
            fail("the SMS request was built");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), signingStopped(e) || signingStopped(e.getCause()));
        }
        // No code was recorded, so the SMS request never reached the backend.
        assertEquals(null, Backend.lastSmsCode(null));

        SetNewPwdActivity.createActivity(send, PHONE, "123456");
        SetNewPwdActivity set = (SetNewPwdActivity) AppHost.follow(send);
        EditText input = set.findViewById(R.id.set_new_pwd_input);
        EditText again = set.findViewById(R.id.set_new_pwd_input_again);
        // The finish button starts off with both fields empty.
        assertFalse(set.findViewById(R.id.set_new_pwd_finish).isClickable());
        // Five characters pass the clickable rule but fail the length check on tap, with a toast
        // and no request.
        input.setText("short");
        again.setText("short");
        AccountHost.click(set.findViewById(R.id.set_new_pwd_finish));
        assertEquals("密码长度过短", AccountHost.toast());
        // Equal length but different text gives the mismatch toast.
        input.setText("newsecret1");
        again.setText("newsecret2");
        AccountHost.click(set.findViewById(R.id.set_new_pwd_finish));
        assertEquals("两次密码输入不一致", AccountHost.toast());
        // Only matching passwords of valid length reach the request, which throws in signing
        // during the tap itself.
        again.setText("newsecret1");
        try {
            AccountHost.click(set.findViewById(R.id.set_new_pwd_finish));
            fail("the reset request was built");
        } catch (IndexOutOfBoundsException e) {
            assertTrue(signingStopped(e));
        }
    }
}
