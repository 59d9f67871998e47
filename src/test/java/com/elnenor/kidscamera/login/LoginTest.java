/*
 * Covers signing in from the home screen's 登录/注册 entry. openLogin, which RegisterTest and
 * ResetPasswordTest also use, reaches LoginActivity and clears the permission prompt. One test
 * expects the login click to throw inside beautyaccount's request signing and leave the user
 * signed out with no toast. The other checks the field rules that decide when the login button is
 * clickable and when the error hints show.
 */
package com.elnenor.kidscamera.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Log in with phone and password, from the home screen's 登录/注册. The request is built by
 * beautyaccount's RequestParam, whose signing (SignUtil.buildQuery) runs the emptied
 * UnicodeDecoder.unicodePattern: that pattern matches everywhere and decodeUnicode's m.group(1)
 * throws, so the job stops before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.shutdown();
    }

    static LoginActivity openLogin() throws Exception {
        MainActivity main = AccountHost.home();
        AccountHost.clickText(main, "登录/注册");
        LoginActivity login = (LoginActivity) AppHost.follow(main);
        AppHost.answerPermissions(login, true);
        // getNextStartedActivity removes the prompt's intent, so the screen the next step opens is
        // what later reads of started activities see.
        shadowOf(login).getNextStartedActivity(); // the permission prompt
        return login;
    }

    @Test
    public void loginStopsWhereTheEmptiedSigningPatternThrows() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_id_loginactivity)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password_loginactivity)).setText("secret123");
        View button = login.findViewById(R.id.tv_login_loginactivity);
        assertTrue(button.isClickable());
        // The signing throws on the click itself, inside AccountHost.click, so the test catches it
        // here rather than waiting for a reply.
        try {
            AccountHost.click(button);
            fail("the login request was built");
        } catch (IndexOutOfBoundsException e) {
            // Matching decodeUnicode in the stack trace proves the exception came from the signing
            // step and not from another index error.
            assertTrue(Arrays.toString(e.getStackTrace()).contains("UnicodeDecoder.decodeUnicode"));
        }
        // Lets any work posted after the exception run before checking that no login happened and
        // no toast was shown.
        AppHost.idle(1000);
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(AccountHost.toast());
    }

    @Test
    public void loginChecksThePhoneAndPasswordBeforeSending() throws Exception {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.et_id_loginactivity);
        EditText password = login.findViewById(R.id.et_password_loginactivity);
        View button = login.findViewById(R.id.tv_login_loginactivity);
        View hint = login.findViewById(R.id.tv_fuhao_loginactivity);

        phone.setText("12345678901");
        // A five-character password keeps the button off. The hint stays hidden while the password
        // has text and shows once it is empty.
        password.setText("short");
        assertFalse(button.isClickable());
        assertEquals(View.GONE, hint.getVisibility());
        password.setText("");
        assertEquals(View.VISIBLE, hint.getVisibility());

        // With a nine-character password the button becomes clickable, but the click fails the
        // phone check for 12345678901. The error row shows, and no request is made.
        password.setText("secret123");
        assertTrue(button.isClickable());
        AccountHost.click(button);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_falsehint_loginactivity).getVisibility());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
