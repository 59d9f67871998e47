/*
 * Checks how an add-baby request made with a stale or unknown access token is handled, using the
 * screen that AccountHost.openAddBaby opens for a fresh user. In the first test Backend expires
 * the tokens, so the first tap only replaces the token stored in UserHelper and adds no baby, and
 * a second tap succeeds. In the second test Backend is reset, so the token is unknown, the user is
 * logged out, and a dialog leads to MainActivity.
 */
package com.elnenor.kidscamera.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.data.database.UserHelper;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/**
 * Token refresh and forced logout (BaseNetHelper -> NetWorkBaseCode -> LoginTask.refreshToken ->
 * TokenInsertManager), met while adding a baby. Runs fully against the stand-in (the refresh goes
 * through Retrofit with the placeholder signing key).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndKept() throws Exception {
        AddBabyActivity add = AccountHost.openAddBaby("13800138000");
        long userId = UserManager.getInstance().getUserId();
        // The token is read from the local user table, so the wait below can see the moment the
        // refresh stores a new one.
        String oldToken = UserHelper.getInstance().findByUserId(userId).getAccessToken();
        AccountHost.fillBaby(add, "Bobo");
        // Tokens are expired after the form is filled, so only the add request meets the expired
        // token.
        Backend.expireAccessTokens();

        AccountHost.click(add.findViewById(R.id.add_baby_add_baby));
        AppHost.waitFor(() -> !oldToken.equals(UserHelper.getInstance().findByUserId(userId).getAccessToken()));
        String newToken = UserHelper.getInstance().findByUserId(userId).getAccessToken();
        assertNotEquals(oldToken, newToken);
        // Still no baby: the tap that met the expired token is not sent again on its own, which is
        // why the test taps a second time.
        assertEquals(0, Backend.stored().getJSONArray("babies").size());

        // The same tap again goes through with the new token.
        AccountHost.click(add.findViewById(R.id.add_baby_add_baby));
        AppHost.waitFor(() -> !Backend.stored().getJSONArray("babies").isEmpty());
        assertEquals("Bobo", Backend.stored().getJSONArray("babies").getJSONObject(0).getString("nickname"));
    }

    @Test
    public void unknownTokensLogTheUserOutWithADialog() throws Exception {
        AddBabyActivity add = AccountHost.openAddBaby("13800138000");
        AccountHost.fillBaby(add, "Bobo");
        // After the reset Backend no longer knows the token the app holds.
        Backend.reset();

        AccountHost.click(add.findViewById(R.id.add_baby_add_baby));
        AppHost.waitFor(() -> !UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping the dialog's button closes it and starts MainActivity, read as the next activity
        // started from the application's shadow.
        AccountHost.click(dialog.findViewById(R.id.user_info_invalid));
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
