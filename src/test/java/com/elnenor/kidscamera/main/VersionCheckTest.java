/*
 * Checks the release check made when MainActivity starts. With a newer release stored through
 * Backend.appRelease, an UpdateVersionDialog shows the version and notes, and its update button
 * starts a view intent for the download link. With no newer release, no such dialog appears.
 */
package com.elnenor.kidscamera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import frame.view.UpdateVersionDialog;
import stubs.server.Backend;

/** The home screen asks the backend for the latest release and offers a newer one. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void newerReleaseIsOfferedAndOpensItsDownload() {
        // The notes hold two lines split by a newline, and both are checked in the dialog; the
        // final 0 is passed as is.
        Backend.appRelease("1.2.0", "Faster feed\nNew stickers", "http://download.backend-stub.example/kids-1.2.0.apk", 0);
        MainActivity main = AppHost.start();
        AppHost.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateVersionDialog);
        // Feed.texts gathers the visible texts under the dialog, where the version is shown with a
        // V prefix.
        String shown = Feed.texts(dialog.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("V1.2.0") && shown.contains("Faster feed") && shown.contains("New stickers"));

        // Registers a browsable activity for http view intents, so such an intent resolves to a
        // handler in Robolectric's package manager.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE), browser);
        dialog.findViewById(R.id.update_version_update_now).performClick();
        // The started intent is read from the activity's shadow, because the dialog starts it
        // through main.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.backend-stub.example/kids-1.2.0.apk", download.getDataString());
    }

    @Test
    public void currentReleaseOffersNothing() {
        AppHost.start();
        AppHost.settle();
        // getLatestDialog may return null, and instanceof on null is false, so this passes whether
        // no dialog or some other dialog was shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
    }
}
