/*
 * Opens settings from the Me tab. Turning off the shutter-sound switch updates SetCenterConfig at
 * once. Logging out through account management then clears the login in UserManager and
 * PersonConfig, resets KidsUser's id, and returns both the Me and family tabs to their log-in
 * prompt. The config singletons are read directly, so those checks do not depend on what the
 * screens draw.
 */
package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.config.PersonConfig;
import com.elnenor.kidscamera.personal_center.config.SetCenterConfig;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the shutter sound is switched off and kept; then the user logs out (the Me tab and home offer log-in). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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
    public void shutterSoundOffThenLogOut() {
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_setting).performClick();
        Activity settings = AppHost.follow(main);
        // The shutter sound starts on, so the click below is known to turn it off.
        assertTrue(SetCenterConfig.getInstance().isShutterVoice());

        View shutter = settings.findViewById(R.id.set_center_shutter_voice).findViewById(R.id.switch_layout_switch);
        // The switch is marked pressed before the click, as a real touch would leave it.
        shutter.setPressed(true);
        shutter.performClick();
        assertFalse(SetCenterConfig.getInstance().isShutterVoice());

        settings.findViewById(R.id.set_center_account_manage).performClick();
        // Idling gives the account-management part of the settings screen time to show its exit
        // button.
        AppHost.idle(100);
        settings.findViewById(R.id.account_manage_exit).performClick();
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.settle();

        // Confirming the dialog closes the settings screen.
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(PersonConfig.getInstance().isLogin());
        // The static user id goes back to 0.
        assertEquals(0, KidsUser.USER_USERID);
        // The Me tab offers the log-in instead of the old user and family.
        assertTrue(AppHost.visibleTexts(main).contains("登录/注册"));
        assertFalse(AppHost.visibleTexts(main).contains("Dad"));
        // After logout, the family pager on the Me tab is hidden as well as the old user's name.
        assertEquals(View.GONE, main.findViewById(R.id.personal_center_pager_container).getVisibility());
        main.findViewById(R.id.main_tab_family).performClick();
        AppHost.settle();
        // The family tab shows the same log-in prompt.
        assertTrue(AppHost.visibleTexts(main).contains("登录/注册"));
    }
}
