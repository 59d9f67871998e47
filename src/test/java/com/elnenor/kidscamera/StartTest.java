package com.elnenor.kidscamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.kidscamera.advert.config.AdvertConfig;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The start: launcher, permission prompt, splash, home screen with its tabs; a boot advert; and a deep link. */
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

    /**
     * Unlike AppHost.launch, this neither answers the prompt nor idles, so each test picks the
     * answer and the wait itself.
     */
    private static Activity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void launcherReachesTheHomeScreenAndItsTabs() {
        Activity splash = launch();
        AppHost.answerPermissions(splash, true);
        // Five seconds of main-thread time lets the splash screen's delayed work run before its
        // started screen is followed.
        AppHost.idle(5000);
        MainActivity main = (MainActivity) AppHost.follow(splash);
        assertTrue(splash.isFinishing());

        // Posted work runs before the shown fragment is read; each tab click below gets the same
        // 100 ms.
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
        // After a refusal, 1500 ms lets the toast appear and the splash finish; follow then
        // returns null because no screen was started.
        AppHost.idle(1500);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        assertEquals("请在设置中手动打开存储及电话权限", toast.getText().toString());
        assertTrue(splash.isFinishing());
        assertNull(AppHost.follow(splash));
    }

    @Test
    public void storedBootAdvertShowsWithItsCountdownAndSkipOpensHome() {
        AppHost.start();
        // waitFor returns false after twenty seconds, so a flag that never turns on fails the
        // assertion instead of hanging the test.
        assertTrue(AppHost.waitFor(() -> AdvertConfig.getInstance().getIsGetAdvert()));
        // Frames come as time passes, as on a device (Robolectric's own would run the countdown out at once).
        ShadowChoreographer.setPaused(true);
        // The second launch answers no prompt; storage was already granted during AppHost.start.
        Activity splash = launch();
        View advert = splash.findViewById(R.id.advert_layout);
        // Polls in 100 ms steps, at most 20 of them (two seconds of main-thread time), until the
        // advert layout is visible.
        for (int i = 0; i < 20 && advert.getVisibility() != View.VISIBLE; i++) {
            AppHost.idle(100);
        }
        assertEquals(View.VISIBLE, advert.getVisibility());
        assertNotNull(((ImageView) splash.findViewById(R.id.advert_picture)).getDrawable());
        assertTrue(splash.findViewById(R.id.advert_count_times).isShown());
        assertTrue(AppHost.visibleTexts(splash).contains(splash.getString(R.string.splash_skip)));
        // A further second of countdown passes without the splash finishing, so only the skip tap
        // below can leave it.
        AppHost.idle(1000);
        assertFalse(splash.isFinishing());
        splash.findViewById(R.id.adver_skip_layout).performClick();
        assertTrue(AppHost.follow(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deepLinkOpensHomeThenThePageItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kidscamera://open?LoginPageIdentify=1"));
        Activity jump = Robolectric.buildActivity(JumpActivity.class, link).setup().get();
        AppHost.idle(1500);
        // Robolectric hands back the started screens newest first.
        assertEquals(LoginActivity.class.getName(), shadowOf(jump).getNextStartedActivity().getComponent().getClassName());
        // The second call returns the earlier start, so the home screen was opened before the
        // login page.
        assertEquals(MainActivity.class.getName(), shadowOf(jump).getNextStartedActivity().getComponent().getClassName());
        assertTrue(jump.isFinishing());
    }

    /**
     * Returns the first fragment in the support manager's list that is visible, or null when none
     * is.
     */
    private static Fragment shown(AppCompatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
