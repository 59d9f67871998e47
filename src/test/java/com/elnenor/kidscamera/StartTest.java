package com.elnenor.kidscamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.elnenor.kidscamera.h5_jump_app.JumpActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.fragment.FamilyFragment;
import com.elnenor.kidscamera.message.MessageFragment;
import com.elnenor.kidscamera.personal_center.fragment.PersonalCenterFragment;
import com.elnenor.kidscamera.splash.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: launcher, permission prompt, splash, home screen with its tabs; and a deep link. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    private static Activity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void launcherReachesTheHomeScreenAndItsTabs() {
        Activity splash = launch();
        AppHost.answerPermissions(splash, true);
        AppHost.idle(5000);
        MainActivity main = (MainActivity) AppHost.follow(splash);
        assertTrue(splash.isFinishing());

        AppHost.idle(100);
        assertTrue(shown(main) instanceof FamilyFragment);
        main.findViewById(R.id.main_tab_message).performClick();
        AppHost.idle(100);
        assertTrue(shown(main) instanceof MessageFragment);
        main.findViewById(R.id.main_tab_personal).performClick();
        AppHost.idle(100);
        assertTrue(shown(main) instanceof PersonalCenterFragment);
    }

    @Test
    public void refusedStoragePermissionShowsWhyAndCloses() {
        Activity splash = launch();
        AppHost.answerPermissions(splash, false);
        AppHost.idle(1500);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        assertEquals("请在设置中手动打开存储及电话权限", toast.getText().toString());
        assertTrue(splash.isFinishing());
        assertNull(AppHost.follow(splash));
    }

    @Test
    public void deepLinkOpensHomeThenThePageItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kidscamera://open?LoginPageIdentify=1"));
        Activity jump = Robolectric.buildActivity(JumpActivity.class, link).setup().get();
        AppHost.idle(1500);
        // Robolectric hands back the started screens newest first.
        assertEquals(LoginActivity.class.getName(), shadowOf(jump).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(jump).getNextStartedActivity().getComponent().getClassName());
        assertTrue(jump.isFinishing());
    }

    private static Fragment shown(AppCompatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
