/*
 * Tests the user's works. Two albums are published in Backend before the app starts. The personal
 * page shows thumbnails for them, and the works list shows both with their photo counts. Deleting
 * one from its detail page marks only that album as deleted and removes it from the list. Control
 * passes from the Me tab to the personal page, the list and the detail page, each reached by
 * following the activity the last click started.
 */
package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.PublishActivity;
import com.elnenor.kidscamera.personal_center.activity.PublishDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/** My works: the user's page shows them, the list opens one, and its detail page deletes it. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {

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
    public void openAWorkAndDeleteIt() {
        // The user is signed up before the app starts, so the albums can be published under its
        // id.
        long uid = Me.signUp().getLongValue("userId");
        // first walk is published first, with one photo. beach day, published second with two
        // photos, is the newer work.
        Backend.publishedAlbum(uid, "first walk", 1, null);
        long beach = Backend.publishedAlbum(uid, "beach day", 2, null);
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_user_container).performClick();
        Activity home = AppHost.follow(main);
        AppHost.settle();
        // With two works, the second thumbnail is expected to be visible and the third to be gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.personal_thumbnail_two).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.personal_thumbnail_three).getVisibility());

        home.findViewById(R.id.personal_center_publish).performClick();
        Activity works = AppHost.follow(home);
        assertTrue(works instanceof PublishActivity);
        AppHost.settle();
        // Each title comes with its photo-count text: 2 for beach day, 1 for first walk.
        assertTrue(AppHost.visibleTexts(works).containsAll(java.util.Arrays.asList("beach day", "2张", "first walk", "1张")));

        // The newest work, listed first; its detail page's menu, delete, confirm.
        RecyclerView list = works.findViewById(R.id.personal_publish_recycler);
        // Child 0 is the top row, which must be beach day, as the detail page checks next.
        list.getChildAt(0).performClick();
        Activity detail = AppHost.follow(works);
        assertTrue(detail instanceof PublishDetailActivity);
        AppHost.settle();
        assertTrue(AppHost.visibleTexts(detail).contains("beach day"));
        detail.findViewById(R.id.publish_details_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.publish_details_pop_delete).performClick();
        // Idling lets the popup's delete item open its confirmation dialog before that dialog is
        // read.
        AppHost.idle(300);
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.settle();

        assertTrue(detail.isFinishing());
        // Each album's deleted flag must equal whether it is beach day: true for that album alone,
        // false for first walk.
        for (Object a : Backend.stored().getJSONArray("albums")) {
            assertEquals(((JSONObject) a).getLongValue("id") == beach, ((JSONObject) a).getBooleanValue("deleted"));
        }
        // The works list, still alive under the finished detail page, is expected to have
        // refreshed without the deleted title.
        assertFalse(AppHost.visibleTexts(works).contains("beach day"));
        assertTrue(AppHost.visibleTexts(works).contains("first walk"));
    }
}
