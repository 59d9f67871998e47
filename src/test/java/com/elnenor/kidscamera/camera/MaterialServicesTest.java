/*
 * Checks that launching through the splash screen and granting permissions starts the material
 * services in a fixed order, and that running them fills every material table with bundled and
 * store entries. Each test boots AppHost, launches SplashActivity with a launcher intent, answers
 * its permission prompt, then runs the started services through Materials.runStartedServices,
 * which returns their class names in start order. The services write from their own worker and
 * HTTP threads, so the test polls with AppHost.waitFor until each table reaches its final size.
 * Only then does it compare sorted id lists, read back through the table helpers' singletons,
 * against the expected bundled and store entries.
 */
package com.elnenor.kidscamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcStickerGroup;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcStickerGroupHelper;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcStickerHelper;
import com.elnenor.kidscamera.material.bg_music.bean.BgMusic;
import com.elnenor.kidscamera.material.bg_music.database.BgMusicHelper;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.database.FilterGroupHelper;
import com.elnenor.kidscamera.material.filter.database.FilterRenderHelper;
import com.elnenor.kidscamera.material.line.bean.BuildLineGroup;
import com.elnenor.kidscamera.material.line.database.BuildLineGroupHelper;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.database.StaticGoodsInfoHelper;
import com.elnenor.kidscamera.material.static_sticker.database.StaticStickerGroupHelper;
import com.elnenor.kidscamera.splash.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Material sync: the start (KidsApplication.initConfig, MaterialManager.init) starts the five
 * material services; they read the bundled lists and the backend's, and fill the material tables.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialServicesTest {

    /**
     * Paired with tearDown's shutdown, so every test runs between its own boot and shutdown of the
     * app host.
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
    public void startFillsTheMaterialTables() throws Exception {
        // The same action and category the launcher uses, so the app starts on its normal entry
        // path.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume before the permission answer
        // below.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Grants the permissions the splash screen asks for before any started service is run.
        AppHost.answerPermissions(splash, true);

        // Order matters: runStartedServices lists the services in start order and skips those
        // outside the material package, so reordering the start calls fails this check.
        assertEquals(Arrays.asList(
                "com.elnenor.kidscamera.material.arc_sticker.serivce.ArcStickerService",
                "com.elnenor.kidscamera.material.static_sticker.service.StaticStickerService",
                "com.elnenor.kidscamera.material.bg_music.service.BgMusicService",
                "com.elnenor.kidscamera.material.filter.service.MaterialFilterService",
                "com.elnenor.kidscamera.material.line.service.MaterialBuildLineService"), Materials.runStartedServices());
        // The counts equal the lengths of the lists asserted below, so no assertion reads a table
        // while a service thread is still writing to it; a missing entry makes this wait time out
        // instead.
        AppHost.waitFor(() -> filterGroups().size() == 3 && arcGroups().size() == 2 && staticGroups().size() == 3
                && lineGroups().size() == 2 && music().size() == 2);

        // Filters: the bundled one (unpacked, ready to use) and the backend's store groups.
        assertEquals(Arrays.asList("100", "f10", "f20"), filterGroups());
        // The bundled group is marked downloaded, and its filter 101 is readable by id.
        assertTrue(FilterGroupHelper.getInstance().findByGroupId("100").isDown());
        assertEquals("Bright", FilterRenderHelper.getInstance().findByFilterId("101").getName());
        // A group from the backend's store list is flagged as a store group.
        assertTrue(FilterGroupHelper.getInstance().findByGroupId("f10").isShop());
        // AR stickers, static stickers (bundled + store, with the goods of the paid group), lines, music.
        assertEquals(Arrays.asList("a10", "a20"), arcGroups());
        // Four stickers in total across the two AR groups.
        assertEquals(4, ArcStickerHelper.getInstance().findAll().size());
        assertEquals(Arrays.asList("1", "s10", "s20"), staticGroups());
        // Only the paid store group s20 is expected to have a goods record.
        assertEquals("g_s20", StaticGoodsInfoHelper.getInstance().findByGroupId("s20").getGoodsId());
        assertEquals(Arrays.asList("1", "l10"), lineGroups());
        assertEquals(Arrays.asList("m101", "m102"), music());
    }

    /**
     * The helpers all return ids sorted by natural String order, so table order does not matter.
     * For example "100" precedes "f10" because '1' sorts before 'f'.
     */
    private static List<String> filterGroups() {
        List<String> ids = new ArrayList<>();
        for (FilterGroup g : FilterGroupHelper.getInstance().findAllDesc()) {
            ids.add(g.getGroupId());
        }
        // A null comparator sorts by String.compareTo.
        ids.sort(null);
        return ids;
    }

    private static List<String> arcGroups() {
        List<String> ids = new ArrayList<>();
        for (ArcStickerGroup g : ArcStickerGroupHelper.getInstance().findAll()) {
            ids.add(g.getStickerGroupId());
        }
        ids.sort(null);
        return ids;
    }

    private static List<String> staticGroups() {
        List<String> ids = new ArrayList<>();
        for (StaticStickerGroup g : StaticStickerGroupHelper.getInstance().findAllDesc()) {
            ids.add(g.getStickerGroupId());
        }
        ids.sort(null);
        return ids;
    }

    private static List<String> lineGroups() {
        List<String> ids = new ArrayList<>();
        for (BuildLineGroup g : BuildLineGroupHelper.getInstance().findAll()) {
            ids.add(g.getGroupId());
        }
        ids.sort(null);
        return ids;
    }

    /**
     * Music ids come from single rows, not groups, so they are compared as a flat sorted list.
     */
    private static List<String> music() {
        List<String> ids = new ArrayList<>();
        for (BgMusic m : BgMusicHelper.getInstance().findAll()) {
            ids.add(m.getMusicId());
        }
        ids.sort(null);
        return ids;
    }
}
