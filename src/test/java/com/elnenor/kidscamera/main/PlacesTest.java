/*
 * Exercises the location screens with a fixed device position passed through the baidu.location
 * system property, which is set in setUp and cleared in tearDown so it does not leak into other
 * tests. ChooseLocationActivity is built directly and given a permission answer: granted, it lists
 * places near the position, and a keyword search adds more; refused, it toasts and finishes. A
 * published album with a place label leads from the preview's label popup to DingWeiActivity and
 * then to PanoramaActivity. The last test calls onLoadPanoramaEnd directly.
 */
package com.elnenor.kidscamera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.ChooseLocationActivity;
import com.elnenor.kidscamera.main.activity.DingWeiActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.activity.PanoramaActivity;
import com.elnenor.kidscamera.photoedit.touch.view.LabelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.Backend;

/** Places on the Baidu stand-ins: nearby places around the device's fix, a picture's place on the map, street view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PlacesTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
        // The value is latitude,longitude, the same coordinates the picture's place label uses
        // below.
        System.setProperty("baidu.location", "30.2501,120.1652");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        AppHost.shutdown();
    }

    /**
     * A depth-first search that returns the first LabelView under v, or null if there is none; the
     * preview shows its label only once the picture's labels have loaded.
     */
    private static LabelView label(View v) {
        if (v instanceof LabelView) return (LabelView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                LabelView found = label(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void nearbyPlacesAroundTheFixAndByKeyword() {
        // Nothing in the app opens this screen; it is started as Android starts a listed activity.
        Activity choose = Robolectric.buildActivity(ChooseLocationActivity.class).setup().get();
        // Granting the permission lets the screen ask for the position; the 500 ms idle gives the
        // nearby search time to post its results.
        AppHost.answerPermissions(choose, true);
        AppHost.idle(500);
        // The fix's street is searched at once.
        List<String> texts = AppHost.visibleTexts(choose);
        assertTrue(texts.toString(), texts.contains("Willowbrook Children's Park") && texts.contains("12 Lantern Road"));
        // The kindergarten is absent before the keyword search, so only the search can bring it
        // in.
        assertTrue(texts.toString(), !texts.contains("Little Otter Kindergarten"));

        ((EditText) choose.findViewById(R.id.et_search)).setText("Lantern Road");
        choose.findViewById(R.id.bt_serarch).performClick();
        AppHost.idle(500);
        texts = AppHost.visibleTexts(choose);
        // indexOf gives -1 for missing text, so this check needs the kindergarten listed, and
        // listed after the park.
        assertTrue(texts.toString(), texts.indexOf("Willowbrook Children's Park") < texts.indexOf("Little Otter Kindergarten"));
    }

    @Test
    public void refusedLocationPermissionCloses() {
        Activity choose = Robolectric.buildActivity(ChooseLocationActivity.class).setup().get();
        AppHost.answerPermissions(choose, false);
        AppHost.idle(500);
        // Feed.toast reads the text of the toast's custom content view.
        assertEquals("请在设置中打开地理位置权限", Feed.toast());
        assertTrue(choose.isFinishing());
    }

    @Test
    public void pictureLabelsPlaceShowsOnTheMapAndStreetViewHasNoPanorama() {
        long me = Feed.signUp();
        // One picture and no extra data, so the feed row shows the single-image view rl_one_img
        // tapped below.
        long album = Backend.publishedAlbum(me, "park day", 1, null);
        Backend.placeLabel(album, "Willowbrook Children's Park", "12 Lantern Road", 30.2501, 120.1652);
        MainActivity main = Feed.home();
        Feed.row(main, "park day").findViewById(R.id.rl_one_img).performClick();
        Activity preview = AppHost.follow(main);
        // waitFor returns whether the condition came true, so the test fails if the label never
        // appears.
        assertTrue(AppHost.waitFor(() -> label(preview.getWindow().getDecorView()) != null));
        label(preview.getWindow().getDecorView()).performClick();
        AppHost.idle(500);
        // The label's popup offers the map entry by its shown text.
        Feed.tap(Feed.popup(), "Show on map");
        Activity place = AppHost.follow(preview);
        assertTrue(place instanceof DingWeiActivity);
        AppHost.idle(500);
        assertTrue(AppHost.visibleTexts(place).contains("Willowbrook Children's Park"));
        // Android 8 and later hide the street view entry; this host runs Android 15.
        assertEquals(View.INVISIBLE, place.findViewById(R.id.tv_jiejing).getVisibility());

        // Street view as DingWeiActivity opens it on older systems: no panorama service answers.
        Bundle at = new Bundle();
        // The same keys that the last test passes to PanoramaActivity under base_data, with the
        // label's coordinates.
        at.putDouble("LATITUDE", 30.2501);
        at.putDouble("LONGITUDE", 120.1652);
        ((DingWeiActivity) place).goToActivity(PanoramaActivity.class, at);
        Activity street = AppHost.follow(place);
        // The panorama screen asks for permissions as well; without an answer it would not go on.
        AppHost.answerPermissions(street, true);
        AppHost.idle(500);
        // With no panorama service answering, the panorama view is hidden and the error view is
        // shown in its place.
        assertEquals(View.INVISIBLE, street.findViewById(R.id.panorama).getVisibility());
        assertEquals(View.VISIBLE, street.findViewById(R.id.lv_map_err).getVisibility());
    }

    @Test
    public void panoramaLoadEndMessageEndingWithTheYValueIsRead() {
        Bundle at = new Bundle();
        at.putDouble("LATITUDE", 30.2501);
        at.putDouble("LONGITUDE", 120.1652);
        // The bundle goes under base_data, the form in which the screen is started here.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PanoramaActivity.class).putExtra("base_data", at);
        PanoramaActivity street = Robolectric.buildActivity(PanoramaActivity.class, open).setup().get();
        AppHost.answerPermissions(street, true);
        AppHost.idle(500);
        // As the panorama SDK reports a loaded panorama whose message ends with the Y value.
        street.onLoadPanoramaEnd("{\"X\":13386544,\"Y\":3517452}");
        assertFalse(street.isFinishing());
    }
}
