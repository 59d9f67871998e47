/*
 * Drives the home screen's time flow under Robolectric on a tall 400 by 2400 dp screen, so rows
 * further down get laid out and can be found. Each test boots the app host, seeds the backend with
 * a signed-up user and published albums, opens the home screen, and taps through to another
 * screen. It then checks that screen's visible texts and what the backend stored. One test goes
 * from the home screen through all comments of a work, one through a big moment to its works and
 * preview, and one counts the listeners big moment pages keep registered with two singleton
 * managers.
 */
package com.elnenor.kidscamera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.AllCommentsActivity;
import com.elnenor.kidscamera.main.activity.BigMomentPreviewActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.activity.MomentDetailActivity;
import com.elnenor.kidscamera.main.fragment.BigMomentFragment;
import com.elnenor.kidscamera.main.manager.TimeBabyChangeManager;
import com.elnenor.kidscamera.main.manager.WorkDeleteManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Backend;

/** From the time flow: all comments of a work, and the big moments with their works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CommentsAndMomentsTest {

    /**
     * Each test starts from a freshly booted app host and is paired with shutdown afterwards.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void allCommentsShowsEveryCommentAndTakesANewOne() {
        long me = Feed.signUp();
        // The third and fourth arguments are 1 and null here. The moment test passes 2 and
        // "Summer" and then finds two works under a moment named Summer.
        long album = Backend.publishedAlbum(me, "first walk", 1, null);
        // Four comments are seeded, so the row's link must carry the count 4. The later count of
        // five stored comments is these four plus the one posted.
        for (int i = 1; i <= 4; i++) Backend.commented(album, me, "note " + i);
        MainActivity main = Feed.home();

        // The tapped label names the count of comments, so it must match the four seeded above.
        Feed.tap(Feed.row(main, "first walk"), "查看所有4条评论");
        // follow gives the screen the home screen started, which must be the all-comments screen.
        Activity all = AppHost.follow(main);
        assertTrue(all instanceof AllCommentsActivity);
        AppHost.settle();
        List<String> texts = AppHost.visibleTexts(all);
        // The assertion message is the whole text list, so a failure shows what was on screen.
        for (int i = 1; i <= 4; i++) assertTrue(texts.toString(), texts.toString().contains("note " + i));

        ((EditText) all.findViewById(R.id.et_input)).setText("note 5");
        all.findViewById(R.id.tv_send_input).performClick();
        AppHost.settle();
        // Five stored comments means the four seeded plus exactly one new one.
        assertEquals(5, Backend.stored().getJSONArray("comments").size());
        assertEquals("评论成功", Feed.toast());
        assertTrue(AppHost.visibleTexts(all).toString().contains("note 5"));
    }

    @Test
    public void bigMomentOpensItsWorksAndTheirPreview() {
        long me = Feed.signUp();
        Backend.publishedAlbum(me, "beach day", 2, "Summer");
        Backend.publishedAlbum(me, "first walk", 1, null);
        MainActivity main = Feed.home();

        // Opens the moments panel. Only "beach day" was published with a moment name, so the list
        // holds one moment.
        main.findViewById(R.id.time_line_moment_container).performClick();
        AppHost.settle();
        RecyclerView moments = main.findViewById(R.id.rv_moment);
        assertEquals(1, moments.getAdapter().getItemCount());
        Feed.tap(moments, "Summer");
        Activity detail = AppHost.follow(main);
        assertTrue(detail instanceof MomentDetailActivity);
        AppHost.settle();
        assertTrue(AppHost.visibleTexts(detail).contains("Summer"));

        RecyclerView works = detail.findViewById(R.id.rv_detail_moment);
        // The first row of the detail list holds a grid of the moment's works. Its two items match
        // the 2 passed when "beach day" was published.
        RecyclerView grid = works.getChildAt(0).findViewById(R.id.rv_content_detail_moment);
        assertEquals(2, grid.getChildCount());
        // The second work is clicked, so the preview's counter must read position 2 of 2.
        grid.getChildAt(1).performClick();
        Activity preview = AppHost.follow(detail);
        assertTrue(preview instanceof BigMomentPreviewActivity);
        AppHost.idle(500);
        assertTrue(AppHost.visibleTexts(preview).contains("2/2"));
    }

    /** The baby-change and work-delete listeners that big moment pages have registered. */
    private static int bigMomentListeners() {
        // Both managers' lists are copied into a new list, so the filter below leaves them
        // untouched. Only listeners whose enclosing class is BigMomentFragment are counted.
        List<Object> listeners = new ArrayList<>(TimeBabyChangeManager.getInstance().onBabyChangeListenerList);
        listeners.addAll(WorkDeleteManager.getInstance().mOnWorkDeleteListeners);
        listeners.removeIf(l -> l.getClass().getEnclosingClass() != BigMomentFragment.class);
        return listeners.size();
    }

    @Test
    public void aDestroyedBigMomentPageHearsNoMoreBabyOrWorkNews() {
        Feed.signUp();
        MainActivity main = Feed.home();
        // First counts with the home screen up. Then removes every BigMomentFragment nested in the
        // top fragments' child managers, with commitNow so the removal runs before counting again.
        int registered = bigMomentListeners();
        for (Fragment family : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : family.getChildFragmentManager().getFragments()) {
                if (page instanceof BigMomentFragment) {
                    family.getChildFragmentManager().beginTransaction().remove(page).commitNow();
                }
            }
        }
        // The count must drop by exactly two. Listeners of other classes were filtered out and
        // cannot affect it.
        assertEquals(registered - 2, bigMomentListeners());
    }
}
