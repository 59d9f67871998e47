package com.elnenor.kidscamera.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.manager.UploadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.Backend;

/** A work whose upload the app did not finish shows as failed in the time flow and is uploaded again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ReUploadTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void unfinishedUploadIsOfferedAgainAndArrives() throws Exception {
        long me = Feed.signUp();
        MainActivity before = Feed.home();
        // The app closed while publishing: the publish request was answered, the pictures never
        // arrived, and the app kept the upload in its upload list (as the time flow does when an
        // upload starts). Two pictures, which the OSS client uploads on two threads at once.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "walk.png");
        File second = new File(RuntimeEnvironment.getApplication().getFilesDir(), "run.png");
        // Both files get the same bytes; the first file's bytes are compared with what the server
        // stored.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        Files.write(second.toPath(), bytes);
        List<String> names = Arrays.asList("pic/walk.png", "pic/run.png");
        // The server answers the publish with the album id; the names are where the pictures are
        // stored on the server.
        long album = Backend.publishRequested(me, "first walk", null, names);
        // The album id must fit in an int for this call; paths and names pair by position.
        UploadManager.getInstance().buildUploadItem(8, Arrays.asList(picture.getPath(), second.getPath()), (int) album, names,
                new ArrayList<>(), "first walk", null);
        // Only the activity ends; the UploadManager instance keeps its upload list, so the new
        // home screen finds the unfinished upload.
        before.finish();

        MainActivity main = AppHost.start();
        AppHost.settle();
        // The failed work is found by its failure text, not by its title.
        Feed.row(main, "上传失败").findViewById(R.id.rl_upload_error).performClick();
        AppHost.idle(500);
        Feed.popup().findViewById(R.id.tv_re_upload).performClick();
        AppHost.settle();

        assertEquals("上传成功", Feed.toast());
        JSONObject upload = Backend.stored().getJSONArray("albums").getJSONObject(0).getJSONArray("uploads").getJSONObject(0);
        assertTrue(upload.getBooleanValue("uploaded"));
        assertArrayEquals(bytes, Backend.file(upload.getString("url").replaceFirst("^http://[^/]*", "")));
        assertTrue(Backend.stored().getJSONArray("albums").getJSONObject(0).getJSONArray("uploads").getJSONObject(1).getBooleanValue("uploaded"));
        // The local copies are deleted only after they arrived, so their absence also shows both
        // uploads finished.
        assertFalse(picture.exists() || second.exists()); // the app deletes its local copies once they arrived
        List<String> texts = AppHost.visibleTexts(main);
        assertFalse(texts.toString(), texts.contains("上传失败"));
        // The uploaded work replaces the failed row, so its title shows once.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "first walk"));
    }
}
