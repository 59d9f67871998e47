/*
 * Three tests each open the publish screen after a logged-in start and check what the backend
 * stores once a work is published. Photo works get there through publishScreen, which builds one
 * saved work and goes through the save screen's publish button. The video test instead starts the
 * publish screen directly with a file made by ffmpeg. The backend's stored JSON and uploaded files
 * are read after each publish; upload URLs are turned into file keys by stripping their scheme and
 * host. The location given in a system property by the photo test is cleared in tearDown so it
 * does not reach later tests in the same JVM.
 */
package com.elnenor.kidscamera.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.activity.SaveWorkActivity;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.photoedit.EditHost;
import com.elnenor.kidscamera.publish.activity.PublishPreviewActivity;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.publish.activity.VideoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.Backend;

/**
 * Publishing a photo from the camera's save screen (SaveWorkActivity) with a moment, a place and
 * who may see it, after a look at it full size: the stand-in holds the album with its upload (OSS
 * SDK) and the feed shows it; a video, played and published with its cover; and a full album.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishWorkTest {

    @Before
    public void setUp() throws Exception {
        EditHost.boot();
    }

    @After
    public void tearDown() {
        // Cleared before shutdown because a system property outlives the host and would otherwise
        // carry into the next test.
        System.clearProperty("baidu.location");
        AppHost.shutdown();
    }

    /** The camera saved a photo; the user is logged in with a family and opens "publish" on the save screen. */
    private static PublishWorkActivity publishScreen(MainActivity home) throws Exception {
        // One work with a 640x480 photo, sort 1 and an empty label list stands in for what the
        // camera's save screen receives.
        LabelInfoBean.DataBean work = new LabelInfoBean.DataBean();
        work.setUrl(EditHost.photo("shot.jpg", 640, 480).getAbsolutePath());
        work.setSort(1);
        work.setBaseTouchLabelInfoVOS(new ArrayList<>());
        List<LabelInfoBean.DataBean> works = new ArrayList<>();
        works.add(work);
        SaveWorkActivity.createActivity(home, works);
        Activity save = AppHost.follow(home);
        // The save screen's publish button opens the publish screen, which the cast below
        // requires.
        save.findViewById(R.id.rl_publish_to_time).performClick();
        PublishWorkActivity publish = (PublishWorkActivity) AppHost.follow(save);
        AppHost.idle(1000);
        return publish;
    }

    @Test
    public void photoWithMomentAndPlaceReachesAlbumAndFeed() throws Exception {
        MainActivity home = EditHost.start();
        // The logged-in user's id is kept to compare against the album's limitIds later.
        long me = EditHost.logIn().getLongValue("userId");
        PublishWorkActivity publish = publishScreen(home);

        // the picked photo, looked at full size before publishing
        ((ViewGroup) publish.findViewById(R.id.nine_view_publish)).getChildAt(0).performClick();
        Activity preview = AppHost.follow(publish);
        assertTrue(preview instanceof PublishPreviewActivity);
        AppHost.idle(500);
        // "1/1" is the page counter for the single photo on the preview.
        assertTrue(AppHost.visibleTexts(preview).contains("1/1"));
        preview.findViewById(R.id.iv_back_preview_publish).performClick();
        assertTrue(preview.isFinishing());

        // who may see it: picked members (nobody else in the family yet, so no finishing), then only mum and dad
        publish.findViewById(R.id.ll_can_watch).performClick();
        Activity who = AppHost.follow(publish);
        AppHost.idle(500);
        ExpandableListView options = who.findViewById(R.id.publish_permission_expand_list);
        // performItemClick is given the same value for position and id; position 2 is tried first
        // to show that finishing stays off with no other family members.
        options.performItemClick(options.getChildAt(2), 2, 2);
        assertFalse(who.findViewById(R.id.tv_complete_baby_select).isEnabled());
        options.performItemClick(options.getChildAt(1), 1, 1);
        assertTrue(who.findViewById(R.id.tv_complete_baby_select).isEnabled());
        who.findViewById(R.id.tv_complete_baby_select).performClick();
        assertTrue(who.isFinishing());
        assertEquals("私密", ((TextView) publish.findViewById(R.id.tv_publish_watchers)).getText().toString());
        AppHost.idle(1000);

        // a new moment, made on the moment search page
        publish.findViewById(R.id.ll_big_moment).performClick();
        Activity moment = AppHost.follow(publish);
        ((EditText) moment.findViewById(R.id.et_searchtittleview)).setText("First steps");
        // The create entry shows up only after the typed text is handled; the match is exact,
        // including the space after the colon.
        assertTrue(AppHost.waitFor(() -> EditHost.text(moment, "创建： First steps") != null));
        ((View) EditHost.text(moment, "创建： First steps").getParent()).performClick();
        // The moment page finishes asynchronously after the moment is created, so its finishing is
        // polled.
        assertTrue(AppHost.waitFor(moment::isFinishing));

        // a place near the device's location (the location stand-in reads it from baidu.location)
        System.setProperty("baidu.location", "30.25010,120.16520");
        publish.findViewById(R.id.ll_location_publish).performClick();
        // The prompt is raised from the publish screen before the place page starts, so it is
        // answered there first.
        AppHost.answerPermissions(publish, true);
        Activity place = AppHost.follow(publish);
        assertTrue(AppHost.waitFor(() -> EditHost.text(place, "Willowbrook Children's Park") != null));
        ((View) EditHost.text(place, "Willowbrook Children's Park").getParent()).performClick();
        assertTrue(place.isFinishing());
        // Both the place and the earlier moment must show on the publish screen before publishing.
        assertTrue(AppHost.waitFor(() -> EditHost.text(publish, "Willowbrook Children's Park") != null));
        assertNotNull(EditHost.text(publish, "First steps"));

        ((EditText) publish.findViewById(R.id.et_content_publish)).setText("Her first steps");
        publish.findViewById(R.id.tv_pub_publish).performClick();
        // Waits until exactly one album exists and its first upload is marked uploaded, so the
        // reads below see finished data.
        assertTrue(AppHost.waitFor(() -> {
            JSONArray albums = Backend.stored().getJSONArray("albums");
            return albums.size() == 1 && albums.getJSONObject(0).getJSONArray("uploads").getJSONObject(0).getBooleanValue("uploaded");
        }));
        JSONObject album = Backend.stored().getJSONArray("albums").getJSONObject(0);
        assertEquals("Her first steps", album.getString("content"));
        assertEquals("Willowbrook Children's Park", album.getJSONObject("location").getString("alias"));
        // limitType and limitIds are compared as stored: type 2 with only the current user's id.
        assertEquals(2, album.getIntValue("limitType"));
        assertEquals(Collections.singletonList(me), album.getJSONArray("limitIds").toJavaList(Long.class));
        JSONObject firstSteps = Backend.stored().getJSONArray("moments").getJSONObject(0);
        assertEquals("First steps", firstSteps.getString("theme"));
        // The album links to the moment made on the search page through that moment's id.
        assertEquals(firstSteps.getLongValue("id"), album.getLongValue("momentId"));
        String object = album.getJSONArray("uploads").getJSONObject(0).getString("url").replaceFirst("^https?://[^/]*", "");
        byte[] uploaded = Backend.file(object);
        // Java bytes are signed, so each is masked to 0..255 before comparing; 0xFF 0xD8 is the
        // JPEG start marker, and the length check rules out a near-empty file.
        assertTrue(uploaded.length > 1000 && (uploaded[0] & 0xff) == 0xFF && (uploaded[1] & 0xff) == 0xD8);

        // After publishing, the next screen must be the main feed, which then lists the new
        // album's text and place.
        MainActivity feed = (MainActivity) AppHost.follow(publish);
        assertTrue(AppHost.waitFor(() -> EditHost.text(feed, "Her first steps") != null));
        assertNotNull(EditHost.text(feed, "Willowbrook Children's Park"));
    }

    /**
     * A video the video editor hands on (with the intent it builds): its first frame is the cover; a
     * tap opens the player; then it is published with the cover.
     */
    @Test
    public void videoIsPlayedAndPublishedWithItsCover() throws Exception {
        MainActivity home = EditHost.start();
        EditHost.logIn();
        // The timestamp keeps the name from clashing with files left under the temp path.
        File video = new File(CreateConstants.TEMP_PATH + "mix" + System.currentTimeMillis() + ".mp4");
        // Makes a 3 s, 320x180 video at 5 frames per second; its length is what the player later
        // shows as "00:03".
        AppHost.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc2=size=320x180:rate=5:duration=3", "-pix_fmt", "yuv420p", video.getPath());
        // The bytes are read now so the uploaded copy can be compared byte for byte after
        // publishing.
        byte[] bytes = Files.readAllBytes(video.toPath());
        // The media reader is given a 320-wide frame at time 1 for this path; the cover width
        // checked at the end comes from it.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, BitmapFactory.decodeFile(EditHost.photo("frame.jpg", 320, 180).getPath()));
        PublishWorkActivity.createActivity(home, null, video.getAbsolutePath(), CreateConstants.WORK_PUBLISH_VIDEO, -1);
        PublishWorkActivity publish = (PublishWorkActivity) AppHost.follow(home);
        AppHost.idle(1000);

        publish.findViewById(R.id.video_player_publish).performClick();
        Activity player = AppHost.follow(publish);
        assertTrue(player instanceof VideoPreviewActivity);
        AppHost.idle(500);
        VideoView screen = player.findViewById(R.id.video_main);
        // The shadow records the URI the player was given, which must be the plain file path.
        assertEquals(video.getAbsolutePath(), Shadows.shadowOf(screen).getVideoURIString());
        // The loading view stays up until the player is driven through prepare and first frame.
        assertEquals(View.VISIBLE, player.findViewById(R.id.loading).getVisibility());
        // The device's player prepares the video and draws its first frame: it plays, and a tap
        // shows the menus with its length; the user goes back.
        AppHost.play(screen);
        assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
        player.findViewById(R.id.rl_root_video).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_top).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals("00:03", ((TextView) player.findViewById(R.id.total)).getText().toString());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        AppHost.idle(500);

        ((EditText) publish.findViewById(R.id.et_content_publish)).setText("Kicking the ball");
        publish.findViewById(R.id.tv_pub_publish).performClick();
        // Two stored files are expected: the video and its cover.
        assertTrue(AppHost.waitFor(() -> Backend.filePaths().size() == 2));
        JSONObject album = Backend.stored().getJSONArray("albums").getJSONObject(0);
        assertEquals("Kicking the ball", album.getString("content"));
        JSONObject upload = album.getJSONArray("uploads").getJSONObject(0);
        assertTrue(upload.getBooleanValue("uploaded"));
        // The upload must be the exact file written by ffmpeg, not a re-encoded copy.
        assertArrayEquals(bytes, Backend.file(upload.getString("url").replaceFirst("^https?://[^/]*", "")));
        byte[] cover = Backend.file(upload.getString("firstFrame").replaceFirst("^https?://[^/]*", ""));
        // The cover decodes to the same 320 px width as the frame handed to the media reader.
        assertEquals(320, BitmapFactory.decodeByteArray(cover, 0, cover.length).getWidth());
    }

    @Test
    public void fullAlbumOffersSavingToThePhoneAndRefusesThePublish() throws Exception {
        MainActivity home = EditHost.start();
        EditHost.logIn();
        // The family's space is filled before the publish screen opens, so its space check already
        // sees a full album.
        Backend.fillAlbumSpace(UserManager.getInstance().getCurrentFamilyId());
        PublishWorkActivity publish = publishScreen(home);

        // the album space answer shows the no-space pop; the user saves the photo to the phone
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog full = ShadowDialog.getLatestDialog();
        assertEquals("The album has not enough space left", ((TextView) full.findViewById(R.id.tv_message)).getText().toString());
        // The album folder is counted first so exactly one more file can be expected after saving.
        int before = EditHost.count(CreateConstants.PHOTO_ALBUM_PATH);
        full.findViewById(R.id.btn_save).performClick();
        // Saving dismisses the no-space pop before the save itself is confirmed by toast.
        assertFalse(full.isShowing());
        assertTrue(AppHost.waitFor(() -> "成功保存到本地".equals(EditHost.toast())));
        assertEquals(before + 1, EditHost.count(CreateConstants.PHOTO_ALBUM_PATH));

        // publishing anyway: the backend refuses it (155001) and the pop comes again
        publish.findViewById(R.id.tv_pub_publish).performClick();
        // The check against the first dialog requires a new pop, not the old one still showing.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != full && ShadowDialog.getLatestDialog().isShowing()));
        // The refused publish stores no album, and the publish screen stays open.
        assertEquals(0, Backend.stored().getJSONArray("albums").size());
        assertFalse(publish.isFinishing());
    }
}
