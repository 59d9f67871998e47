package com.elnenor.kidscamera.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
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

import frame.config.BaseAppConfig;

/**
 * Cutting a picked 45 s video (the camera's album pick sends 31..120 s videos here). The device's
 * media reader is Robolectric's, told the file's metadata; the cut and the music are made by
 * cn.garmevio's native stand-ins through Debian's ffmpeg. With a track added, the publish screen
 * saves it to the album with the watermark that FFmpegAndroid's ffmpeg (Debian's too) draws.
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
        // At 2 frames a second the 45 s source has only 90 frames, so one frame spans 0.5 s; the
        // duration tolerances below depend on that.
        AppHost.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc2=size=720x1280:rate=2:duration=45", "-pix_fmt", "yuv420p", video.getPath());
        String path = video.getAbsolutePath();
        // Robolectric's retriever reads nothing from the real file. The cut screen sees only the
        // values registered here for this exact absolute path: 45000 ms, inside the 31..120 s
        // range the album pick sends here.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "45000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");

        VideoCutActivity.actionStart(home, path);
        Activity cut = AppHost.follow(home);
        // The time labels are filled in only after the cut frame is laid out, so the looper must
        // run first.
        AppHost.idle(500);
        // the cut frame's times once it is laid out: on this 320dp screen it spans 0 to 27 s
        assertEquals("0s 27s", ((android.widget.TextView) cut.findViewById(R.id.tv_left_time)).getText() + " "
                + ((android.widget.TextView) cut.findViewById(R.id.tv_right_time)).getText());
        cut.findViewById(R.id.tv_finish_video_edit_cut).performClick();
        // The button is disabled as soon as it is tapped, so a second tap cannot start a second
        // cut while the first is running.
        assertFalse(cut.findViewById(R.id.tv_finish_video_edit_cut).isEnabled());
        // The cut runs off the main thread; the next screen starts only when it ends.
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(cut).peekNextStartedActivity() != null));

        Intent next = Shadows.shadowOf(cut).peekNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), next.getComponent().getClassName());
        String cutPath = next.getStringExtra("videoPath");
        assertTrue(cutPath.startsWith(CreateConstants.VIDEO_PATH));
        // The tolerance of 0.6 s is just over one 0.5 s frame, so the cut may land one frame
        // either side of 27 s.
        assertEquals(27, AppHost.duration(cutPath), 0.6);
        // The ratio is height over width: 1280 / 720 ≈ 1.778.
        assertEquals(1280 / 720f, next.getFloatExtra("videoRatio", 0), 0.001);
        assertEquals("0", next.getStringExtra("videoRotation"));
        // In the video editor the user picks a track (the music picker hands the editor the
        // downloaded file; the store's list and downloads are MaterialServicesTest's) and saves:
        // the music is muxed in for the publish screen.
        VideoEditActivity edit = (VideoEditActivity) AppHost.follow(cut);
        AppHost.idle(500);
        File music = new File(CreateConstants.MUSIC_PATH, "m101.mp3");
        // ffmpeg does not create missing folders, so the music folder is made first.
        music.getParentFile().mkdirs();
        // The 15 s track is shorter than the 27 s cut; the saved video below must still be 27 s
        // long.
        AppHost.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=15", music.getPath());
        edit.onMusicSelect(music.getPath(), null);
        edit.findViewById(R.id.iv_save_video_edit).performClick();
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(edit).peekNextStartedActivity() != null));
        Intent publish = Shadows.shadowOf(edit).peekNextStartedActivity();
        assertEquals(PublishWorkActivity.class.getName(), publish.getComponent().getClassName());
        String mixed = publish.getStringExtra(PublishWorkActivity.KEY_SAVE_TO_PUBLISH_VIDEO);
        // The mix is written to a new file and the cut stays as it was.
        assertNotEquals(cutPath, mixed);
        // the device's media reader knows it as the picked video
        ShadowMediaMetadataRetriever.addMetadata(mixed, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(mixed, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // The frame at time 1 is what the publish screen reads as the cover.
        ShadowMediaMetadataRetriever.addFrame(mixed, 1, BitmapFactory.decodeFile(EditHost.photo("frame.jpg", 72, 128).getPath()));

        // There the user saves it to the phone: FFmpegAndroid's ffmpeg (Debian's, through the
        // stand-in) draws the watermark into a new video of the same length, copied to the album.
        Activity publishScreen = AppHost.follow(edit);
        publishScreen.findViewById(R.id.rl_save).performClick();
        assertTrue(AppHost.waitFor(() -> "成功保存到本地".equals(EditHost.toast())));
        // Exactly one .mp4 is expected, so the album folder must hold no other video when this
        // runs.
        File[] saved = new File(CreateConstants.PHOTO_ALBUM_PATH).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertEquals(27, AppHost.duration(saved[0].getPath()), 0.6);
        // The output is exactly "audio" only when the saved file has a single audio stream.
        assertEquals("audio", AppHost.run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries",
                "stream=codec_type", "-of", "csv=p=0", saved[0].getPath()));
    }

}
