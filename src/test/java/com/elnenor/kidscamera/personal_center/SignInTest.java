package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/** Family data: the daily sign-in adds album space, once a day. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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
    public void signInAddsAlbumSpace() {
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_family_data).performClick();
        Activity family = AppHost.follow(main);
        AppHost.settle();
        assertTrue(AppHost.visibleTexts(family).contains("已使用0.00MB/2.00GB"));

        Me.tap(family.getWindow().getDecorView(), "去签到");
        AppHost.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Me.find(dialog.getWindow().getDecorView(), "家庭空间容量增加10") != null);
        assertEquals(2L * 1024 * 1024 + 10 * 1024, Backend.stored().getJSONArray("families").getJSONObject(0).getLongValue("total"));
        assertTrue(AppHost.visibleTexts(family).contains("已使用0.00MB/2.01GB"));
        assertFalse(family.findViewById(R.id.family_tree_sign_in).isEnabled());
        assertTrue(AppHost.visibleTexts(family).contains("已签到"));
    }
}
