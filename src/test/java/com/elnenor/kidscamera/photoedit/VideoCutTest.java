package com.elnenor.kidscamera.photoedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.videoedit.VideoCutActivity;
import com.elnenor.kidscamera.videoedit.VideoEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

import frame.config.BaseAppConfig;

/**
 * Cutting a picked 45 s video (the camera's album pick sends 31..120 s videos here). The device's
 * media reader is Robolectric's, told the file's metadata; the cut is cn.garmevio.video's native
 * stand-in, which copies the video unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCutTest {

    @Before
    public void setUp() throws Exception {
        EditHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void cutVideoGoesThroughTheVideoEditorToPublishing() throws Exception {
        MainActivity home = EditHost.start();
        EditHost.logIn();
        File video = new File(BaseAppConfig.TEMP_DIR, "picked.mp4");
        byte[] bytes = new byte[4096];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(video.toPath(), bytes);
        String path = video.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "45000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");

        VideoCutActivity.actionStart(home, path);
        Activity cut = AppHost.follow(home);
        AppHost.idle(500);
        cut.findViewById(R.id.tv_finish_video_edit_cut).performClick();
        assertFalse(cut.findViewById(R.id.tv_finish_video_edit_cut).isEnabled());
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(cut).peekNextStartedActivity() != null));

        Intent next = Shadows.shadowOf(cut).peekNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), next.getComponent().getClassName());
        String cutPath = next.getStringExtra("videoPath");
        assertTrue(cutPath.startsWith(CreateConstants.VIDEO_PATH));
        assertArrayEquals(bytes, Files.readAllBytes(new File(cutPath).toPath()));
        assertEquals(1280 / 720f, next.getFloatExtra("videoRatio", 0), 0.001);
        assertEquals("0", next.getStringExtra("videoRotation"));
        // The video editor, without music, hands the cut video on to the publish screen. (Its
        // "save to the phone" step watermarks through FFmpegAndroid's ffmpeg binary, which this
        // host can't run.)
        Activity edit = AppHost.follow(cut);
        AppHost.idle(500);
        edit.findViewById(R.id.iv_save_video_edit).performClick();
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(edit).peekNextStartedActivity() != null));
        Intent publish = Shadows.shadowOf(edit).peekNextStartedActivity();
        assertEquals(PublishWorkActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(cutPath, publish.getStringExtra(PublishWorkActivity.KEY_SAVE_TO_PUBLISH_VIDEO));
    }
}
