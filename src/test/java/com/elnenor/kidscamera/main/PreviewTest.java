/*
 * Checks the picture preview opened from a three-picture album in the time flow. Tapping the
 * second grid cell opens PhotoPreviewActivity at 2/3. The operate button's popup saves that
 * picture under CreateConstants.PHOTO_ALBUM_PATH, where it is compared byte for byte with the file
 * Backend holds for the second upload. The same popup's share entry opens a share popup that
 * closes once an entry is tapped. The download service is bound in setUp, before any save.
 */
package com.elnenor.kidscamera.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.activity.PhotoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Backend;

/** A work's pictures opened from the time flow: paging, saving one to the album, sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PreviewTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
        AppHost.bindDownloadService();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void previewSavesThePictureAndOffersSharing() throws Exception {
        long me = Feed.signUp();
        Backend.publishedAlbum(me, "beach day", 3, null);
        MainActivity main = Feed.home();

        android.view.ViewGroup nine = Feed.row(main, "beach day").findViewById(R.id.iv_content_nine_img);
        // Child 1 is the second picture, hence the 2/3 position checked below.
        nine.getChildAt(1).performClick();
        Activity preview = AppHost.follow(main);
        assertTrue(preview instanceof PhotoPreviewActivity);
        AppHost.idle(500);
        assertTrue(AppHost.visibleTexts(preview).contains("2/3"));

        preview.findViewById(R.id.iv_operate_preview).performClick();
        AppHost.idle(500);
        File album = new File(CreateConstants.PHOTO_ALBUM_PATH);
        // The album folder is listed before saving, so the difference afterwards is just the new
        // file; the folder may not exist yet.
        List<File> before = album.exists() ? Arrays.asList(album.listFiles()) : new ArrayList<>();
        Feed.popup().findViewById(R.id.tv_preview_save).performClick();
        AppHost.settle();
        assertEquals("保存成功", Feed.toast());
        List<File> saved = new ArrayList<>(Arrays.asList(album.listFiles()));
        saved.removeAll(before);
        assertEquals(1, saved.size());
        String second = Backend.stored().getJSONArray("albums").getJSONObject(0).getJSONArray("uploads").getJSONObject(1).getString("url");
        assertArrayEquals(Backend.file(second.replaceFirst("^http://[^/]*", "")), Files.readAllBytes(saved.get(0).toPath()));

        // The operate popup is opened again to reach its share entry.
        preview.findViewById(R.id.iv_operate_preview).performClick();
        AppHost.idle(500);
        Feed.popup().findViewById(R.id.tv_preview_share).performClick();
        AppHost.idle(1000);
        PopupWindow share = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.publish_details_share_wechat).performClick();
        AppHost.idle(500);
        // Tapping a share entry closes the share popup.
        assertFalse(share.isShowing());
    }
}
