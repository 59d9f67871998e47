/*
 * Covers registering from the login screen's 注册 entry. openRegister reaches RegistActivity through
 * LoginTest.openLogin. The first test opens the user agreement, which is fetched from the backend
 * and shown, then expects the SMS-code click to throw in beautyaccount's signing with no code
 * recorded. The second checks the phone validation toast and the rules that enable the next
 * button. The second test also checks that the delete icon clears the phone and turns the button
 * off again.
 */
package com.elnenor.kidscamera.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.login.activity.RegistActivity;
import com.elnenor.kidscamera.login.activity.UserAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.Backend;

/**
 * Register with an SMS code, from the login screen's 注册. The agreement comes through the family
 * service (Retrofit, placeholder signing key) and runs; the SMS and register requests are built by
 * beautyaccount's RequestParam, whose signing stops on the emptied UnicodeDecoder pattern, so no
 * code is sent, no account is made and AddBabyActivity is not reached from here.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.shutdown();
    }

    /**
     * Clicks the login screen's register link and returns the screen it opened.
     */
    private static RegistActivity openRegister() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        AccountHost.click(login.findViewById(R.id.tv_regist_loginactivity));
        return (RegistActivity) AppHost.follow(login);
    }

    @Test
    public void agreementOpensAndTheSmsRequestStopsAtTheEmptiedSigningPattern() throws Exception {
        RegistActivity regist = openRegister();
        AccountHost.click(regist.findViewById(R.id.tv_useragreement_registactivity));
        // The agreement screen opens only after its text arrives, so the test waits until
        // RegistActivity has started it before following it.
        AppHost.waitFor(() -> AccountHost.opening(regist, UserAgreementActivity.class));
        Activity agreement = AppHost.follow(regist);
        assertTrue(agreement instanceof UserAgreementActivity);
        String text = ((TextView) agreement.findViewById(R.id.tv_agreement_useragreementactivity)).getText().toString();
        // The text must come from the backend's answer; passing it as the message shows what was
        // actually displayed.
        assertTrue(text, text.contains("Placeholder agreement text"));
        AccountHost.click(agreement.findViewById(R.id.iv_back_useragreementactivity));
        assertTrue(agreement.isFinishing());

        // Drains the work left from closing the agreement, so an exception from the SMS click
        // cannot be mixed up with it.
        AppHost.idle(1000);
        ((EditText) regist.findViewById(R.id.et_id_registactivity)).setText("13800138000");
        try {
            AccountHost.click(regist.findViewById(R.id.tv_getcaptcha_registactivity));
            fail("the SMS request was built");
        } catch (IndexOutOfBoundsException e) {
            // The stack-trace check ties the exception to decodeUnicode in the signing step.
            assertTrue(Arrays.toString(e.getStackTrace()).contains("UnicodeDecoder.decodeUnicode"));
        }
        AppHost.idle(1000);
        // The backend recorded no SMS code, which confirms the request never left the app.
        assertEquals(null, Backend.lastSmsCode(null));
    }

    @Test
    public void registerChecksThePhoneAndTheFieldsBeforeSending() throws Exception {
        RegistActivity regist = openRegister();
        EditText phone = regist.findViewById(R.id.et_id_registactivity);
        View next = regist.findViewById(R.id.tv_next_registactivity);
        // A five-digit phone fails validation on the get-code tap. It shows the toast and the
        // error row without any request.
        phone.setText("12345");
        AccountHost.click(regist.findViewById(R.id.tv_getcaptcha_registactivity));
        assertEquals("请输入正确的手机号码", AccountHost.toast());
        assertEquals(View.VISIBLE, regist.findViewById(R.id.ll_falsehint_registactivity).getVisibility());

        ((EditText) regist.findViewById(R.id.et_captcha_registactivity)).setText("123456");
        ((EditText) regist.findViewById(R.id.et_password_registactivity)).setText("short");
        // With a captcha present, a five-character password still keeps the next button off. Nine
        // characters turn it on.
        assertFalse(next.isClickable());
        ((EditText) regist.findViewById(R.id.et_password_registactivity)).setText("secret123");
        assertTrue(next.isClickable());
        // The delete icon clears the phone field, and an empty phone turns the next button off
        // again.
        AccountHost.click(regist.findViewById(R.id.iv_delete_registactivity));
        assertEquals("", phone.getText().toString());
        assertFalse(next.isClickable());
    }
}
