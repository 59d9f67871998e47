/*
 * Checks the home screen's family time flow end to end under Robolectric on a tall screen. After a
 * user signs up and albums are published on the backend, each test reads the feed's visible texts
 * or taps a like, a comment, or a work's preview and delete. It then compares the screen with the
 * records the backend stored. One test recreates the home screen as the device turns, and the last
 * starts without a login and checks the nine-item guide grid. Every test boots the app host before
 * and shuts it down after.
 */
package com.elnenor.kidscamera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.GuideDetailsActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.activity.PhotoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.Backend;

/** The family time flow on the home screen: the family's works, likes, comments, deleting a work; the guides when logged out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FeedTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void feedShowsTheFamilysWorksNewestFirst() {
        long me = Feed.signUp();
        Backend.publishedAlbum(me, "first walk", 1, null);
        Backend.publishedAlbum(me, "beach day", 3, null);
        MainActivity main = Feed.home();

        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("beach day") && texts.contains("first walk"));
        // "first walk" was published before "beach day", so finding "beach day" at a smaller index
        // in the visible texts means newest first.
        assertTrue(texts.indexOf("beach day") < texts.indexOf("first walk"));
    }

    @Test
    public void turnedHomeScreenStillShowsTheFeed() {
        long me = Feed.signUp();
        Backend.publishedAlbum(me, "first walk", 1, null);
        // Builds the home screen from the intent the launcher started, so the test holds the
        // controller and can recreate it. The login follows setup.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, shadowOf(AppHost.launch()).getNextStartedActivity()).setup();
        AppHost.logIn(Feed.user);
        // recreate tears the activity down and builds it again as a configuration change does. The
        // feed must still show after settling.
        home.recreate();
        AppHost.settle();
        assertTrue(AppHost.visibleTexts(home.get()).contains("first walk"));
    }

    @Test
    public void likeAndCommentReachTheServerAndShow() {
        long me = Feed.signUp();
        long album = Backend.publishedAlbum(me, "first walk", 1, null);
        MainActivity main = Feed.home();

        // Tapping the like area of the "first walk" row must store exactly one like, tying this
        // user to that album.
        Feed.row(main, "first walk").findViewById(R.id.rl_favor).performClick();
        AppHost.settle();
        JSONArray likes = Backend.stored().getJSONArray("likes");
        assertEquals(1, likes.size());
        assertEquals(me, likes.getJSONObject(0).getLongValue("userId"));
        assertEquals(album, likes.getJSONObject(0).getLongValue("albumId"));
        // The row's like label must then carry the count 1.
        assertTrue(AppHost.visibleTexts(main).contains("1次喜欢"));

        // The comment area opens an input on the home screen itself, and 500 ms pass before it is
        // filled.
        Feed.row(main, "first walk").findViewById(R.id.rl_comment).performClick();
        AppHost.idle(500);
        ((EditText) main.findViewById(R.id.et_input)).setText("Lovely");
        main.findViewById(R.id.tv_send_input).performClick();
        AppHost.settle();
        // The stored comment carries the typed text under reviewInfo, plus the album id.
        JSONObject comment = Backend.stored().getJSONArray("comments").getJSONObject(0);
        assertEquals("Lovely", comment.getString("reviewInfo"));
        assertEquals(album, comment.getLongValue("albumId"));
        assertEquals("评论成功", Feed.toast());
        // The new comment must also show inside the row, not only in the input.
        assertTrue(Feed.find(Feed.row(main, "first walk"), "Lovely") != null);
    }

    @Test
    public void emptyCommentIsRefused() {
        long me = Feed.signUp();
        Backend.publishedAlbum(me, "first walk", 1, null);
        MainActivity main = Feed.home();

        Feed.row(main, "first walk").findViewById(R.id.rl_comment).performClick();
        AppHost.idle(500);
        // Send is tapped with nothing typed. The refusal toast must show and no comment may be
        // stored.
        main.findViewById(R.id.tv_send_input).performClick();
        AppHost.settle();
        assertEquals("评论内容不能为空...", Feed.toast());
        assertTrue(Backend.stored().getJSONArray("comments").isEmpty());
    }

    @Test
    public void deleteRemovesTheWork() {
        long me = Feed.signUp();
        long walk = Backend.publishedAlbum(me, "first walk", 1, null);
        Backend.publishedAlbum(me, "beach day", 1, null);
        MainActivity main = Feed.home();

        // The single-image area opens the photo preview. Its operate button shows a popup with
        // delete, and the confirm dialog carries out the delete.
        Feed.row(main, "first walk").findViewById(R.id.rl_one_img).performClick();
        Activity preview = AppHost.follow(main);
        assertTrue(preview instanceof PhotoPreviewActivity);
        preview.findViewById(R.id.iv_operate_preview).performClick();
        AppHost.idle(500);
        Feed.popup().findViewById(R.id.tv_preview_delete).performClick();
        AppHost.idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();

        assertTrue(preview.isFinishing());
        assertEquals("删除成功", Feed.toast());
        for (Object a : Backend.stored().getJSONArray("albums")) {
            JSONObject album = (JSONObject) a;
            // Compares the id check with the deleted flag: the "first walk" album needs deleted
            // true, and every other album needs false.
            assertEquals(album.getLongValue("id") == walk, album.getBooleanValue("deleted"));
        }
        List<String> texts = AppHost.visibleTexts(main);
        // The home feed drops the row without being reopened, while the other work stays.
        assertFalse(texts.toString(), texts.contains("first walk"));
        assertTrue(texts.contains("beach day"));
    }

    @Test
    public void loggedOutFeedShowsTheGuidesWhichOpenLarge() {
        // No sign-up or login happens here, so the feed shows the nine guides.
        MainActivity main = AppHost.start();
        AppHost.settle();
        android.view.ViewGroup guides = main.findViewById(R.id.time_line_empty_nine);
        assertEquals(9, guides.getChildCount());
        // The third guide, index 2, opens its details at position 3 of 9.
        guides.getChildAt(2).performClick();
        Activity guide = AppHost.follow(main);
        assertTrue(guide instanceof GuideDetailsActivity);
        assertTrue(AppHost.visibleTexts(guide).contains("3/9"));
    }
}
