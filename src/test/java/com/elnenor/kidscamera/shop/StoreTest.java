/*
 * Tests the material store opened on its filter page from the camera. setUp boots the app host,
 * starts the store as the camera's filter panel does, and keeps it in store for every test.
 * Downloading the first group, "Sunny" with id f10, must put its filters in the camera's
 * downloaded list, mark the group downloaded in the local database, and write each filter's
 * filter.json. Removing it in the manager must undo all three and leave the manager's list empty.
 * Two smaller tests bind a filter row for a group with an empty tag colour and add then at once
 * remove a sticker page.
 */
package com.elnenor.kidscamera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConfig;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.database.FilterGroupHelper;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.shop.activity.AssetStoreManageActivity;
import com.elnenor.kidscamera.shop.activity.FilterDetailsActivity;
import com.elnenor.kidscamera.shop.activity.MaterialActivity;
import com.elnenor.kidscamera.shop.adapter.FilterDetailAdapter;
import com.elnenor.kidscamera.shop.fragment.StickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The store's filter page: browse and download a filter group for the camera, then remove it in the manager. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * The store screen opened in setUp. The download helper and the tests start from it.
     */
    private Activity store;

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
        Activity home = ShopHost.home();
        // The camera's filter panel opens the store on its filter page.
        MaterialActivity.createActivity(home, MaterialActivity.PAGE_FILTER, CreateConfig.CAMERA_PAGE);
        store = AppHost.follow(home);
        AppHost.settle();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    /** Opens the first filter group of the store and downloads it; returns the details screen. */
    private Activity downloadFirstGroup() {
        // Row 0 of the store's filter list must be the group named Sunny. Clicking it opens the
        // filter details screen.
        View row = ShopHost.row(store, R.id.rv_filter_filterfragment, 0);
        assertEquals("Sunny", ((TextView) row.findViewById(R.id.tv_name_filteradapter)).getText().toString());
        row.performClick();
        Activity details = AppHost.follow(store);
        assertTrue(details instanceof FilterDetailsActivity);
        TextView button = details.findViewById(R.id.tv_download_filterdetailactivity);
        assertEquals("下载", button.getText().toString());
        // After the download area is clicked, waitFor polls until the button label turns from
        // "download" to "use now". The group is therefore fully downloaded before the details
        // screen is returned.
        details.findViewById(R.id.ll_download_filterdetailactivity).performClick();
        assertTrue(AppHost.waitFor(() -> "立即使用".contentEquals(button.getText())));
        return details;
    }

    /** Whether the camera's filter list (the downloaded filters) holds the group's filters. */
    private static boolean cameraShows(String groupId) {
        // Collects the ids of all downloaded filters. The group then must have at least one
        // filter, and every one of them must be among those ids. An empty or unknown group gives
        // false.
        List<String> ids = new ArrayList<>();
        for (Filter filter : FilterDataManager.getInstance().getFilterDownList()) {
            ids.add(filter.getFilterId());
        }
        List<Filter> group = FilterDataManager.getInstance().getFilterListByGroupId(groupId);
        return !group.isEmpty() && group.stream().allMatch(f -> ids.contains(f.getFilterId()));
    }

    @Test
    public void downloadedFilterShowsInTheCamerasList() {
        // Before any download the group is not in the camera's list.
        assertFalse(cameraShows("f10"));
        downloadFirstGroup();

        assertTrue(cameraShows("f10"));
        assertTrue(FilterGroupHelper.getInstance().findAllDesc().stream().anyMatch(g -> "f10".equals(g.getGroupId()) && g.isDown()));
        for (Filter filter : FilterDataManager.getInstance().getFilterListByGroupId("f10")) {
            // Each downloaded filter's directory must hold a filter.json file.
            assertTrue(new File(filter.getFilePath(), "filter.json").isFile());
        }
    }

    @Test
    public void removedFilterLeavesTheCamerasList() {
        // The details screen is closed, and the group's filters are captured before removal so
        // their paths can be checked afterwards.
        downloadFirstGroup().finish();
        List<Filter> downloaded = FilterDataManager.getInstance().getFilterListByGroupId("f10");

        store.findViewById(R.id.tv_manage_materialactivity).performClick();
        Activity manage = AppHost.follow(store);
        assertTrue(manage instanceof AssetStoreManageActivity);
        View row = ShopHost.row(manage, R.id.rv_rv_filtermanagerfragment, 0);
        assertEquals("Sunny", ((TextView) row.findViewById(R.id.tv_name_filtermanageadapter)).getText().toString());
        // Ticks the row's checkbox, deletes the selection, and confirms in the dialog.
        row.findViewById(R.id.cb_cb_filtermanageadapter).performClick();
        manage.findViewById(R.id.ll_delete_filtermanagerfragment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();

        assertFalse(cameraShows("f10"));
        // The group stays in the local database but is no longer marked downloaded.
        assertTrue(FilterGroupHelper.getInstance().findAllDesc().stream().anyMatch(g -> "f10".equals(g.getGroupId()) && !g.isDown()));
        for (Filter filter : downloaded) {
            // Each filter's whole directory must be gone, not only its filter.json.
            assertFalse(new File(filter.getFilePath()).exists());
        }
        // The manager list is empty afterwards, so Sunny was its only row.
        assertEquals(0, ((RecyclerView) manage.findViewById(R.id.rv_rv_filtermanagerfragment)).getAdapter().getItemCount());
    }

    @Test
    public void filterRowOfAGroupWithoutTagColorShowsItsTitle() {
        // The server's group answer without "tag_color" is read as "".
        FilterGroup group = new FilterGroup();
        group.setTagColor("");
        Filter filter = new Filter();
        filter.setTitle("Sunny 1");
        FilterDetailAdapter adapter = new FilterDetailAdapter(store);
        adapter.upDateData(Collections.singletonList(filter), group);
        FilterDetailAdapter.MyViewHolder row = adapter.onCreateViewHolder(new RecyclerView(store), FilterDetailAdapter.TYPE_NORMAL);
        // Binds position 1 for the single filter passed in. The row's title must then read the
        // filter's title even though the tag colour is empty.
        adapter.onBindViewHolder(row, 1);
        assertEquals("Sunny 1", row.mTv_title_filterDetailAdapter.getText().toString());
    }

    @Test
    public void stickerPageLeftBeforeItsListArrives() {
        FragmentManager fragments = ((AppCompatActivity) store).getSupportFragmentManager();
        StickerFragment page = new StickerFragment();
        // The page is added and removed at once, each commitNow running immediately, so it is gone
        // before its list can arrive. Settling afterwards runs the pending work with the page
        // already removed.
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        fragments.beginTransaction().remove(page).commitNow();
        AppHost.settle();
        assertFalse(page.isAdded());
    }
}
