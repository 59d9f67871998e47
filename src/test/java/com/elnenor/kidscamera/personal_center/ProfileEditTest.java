/*
 * Exercises profile editing reached from the 'Me' tab, with Me supplying the sign-up, the tab and
 * the taps. It covers the baby's nickname editor, the user's own avatar and profile page, both
 * edit screens surviving rotation, and a refused camera permission. Before each test, Me's cached
 * user is reset and the app host is booted. Assertions cover the edit screens, the backend's
 * stored users and babies, and the local database helpers. The avatar test writes a real JPEG to
 * external storage, hands it to the album listener as the chosen photo, walks the clip screen, and
 * waits for the new icon on the backend and on the tab header.
 */
package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.KidsEditActivity;
import com.elnenor.kidscamera.personal_center.activity.PersonalEditActivity;
import com.elnenor.kidscamera.personal_center.data.database.BabyHelper;
import com.elnenor.kidscamera.personal_center.data.database.MemberHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubs.server.Backend;

/**
 * Profiles, edited from the 'Me' tab: the baby's new nickname is saved, an emptied one is not; the
 * user's own avatar, picked from the album and clipped, is uploaded, saved and shown on the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Clears the user cached in Me, because signUp only signs up when none is cached and each test
     * boots a new backend.
     */
    @Before
    public void setUp() throws Exception {
        Me.reset();
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    /**
     * Tapping the baby's name "Tom" on the 'Me' tab must open the kids edit screen. The nickname
     * editor then opens inside that same activity, so its fields are found on the returned screen.
     */
    private Activity openNickName() {
        MainActivity main = Me.personalTab();
        Me.tap(main.getWindow().getDecorView(), "Tom");
        Activity edit = AppHost.follow(main);
        assertTrue(edit instanceof KidsEditActivity);
        edit.findViewById(R.id.kids_setting_layout_nick_name).performClick();
        AppHost.idle(100);
        return edit;
    }

    /**
     * Set by openOwnProfile and by the rotation test, so the avatar test can check the 'Me' tab's
     * header after the profile is saved.
     */
    private MainActivity main;

    /** 'Me' tab, the user's own page, its edit entry: the page with the profile editor in it. */
    private Activity openOwnProfile() {
        main = Me.personalTab();
        // The user container opens the user's own page. Its edit-message entry opens the profile
        // editor in that same activity, which is returned.
        main.findViewById(R.id.personal_center_user_container).performClick();
        Activity home = AppHost.follow(main);
        AppHost.settle();
        home.findViewById(R.id.personal_edit_message).performClick();
        AppHost.settle();
        return home;
    }

    /**
     * Several toolbars share the inner right-text id, so the toolbar id picks which step's action
     * is clicked.
     */
    private static void next(Activity a, int toolbar) {
        a.findViewById(toolbar).findViewById(R.id.toolbar_right_text_right).performClick();
    }

    @Test
    public void newNicknameIsSaved() {
        Activity edit = openNickName();
        ((EditText) edit.findViewById(R.id.kids_nick_name)).setText("Tommy");
        // The first next confirms the nickname editor and returns to the settings with "Tommy"
        // shown. The second, on the settings toolbar, saves and finishes the screen.
        next(edit, R.id.nick_name_edit_toolbar);
        AppHost.idle(100);
        assertTrue(AppHost.visibleTexts(edit).contains("Tommy"));
        next(edit, R.id.kids_setting_toolbar);
        AppHost.settle();

        assertTrue(edit.isFinishing());
        // The nickname must be saved in two places: the backend's first baby, and the local baby
        // record looked up by that baby's id.
        JSONObject baby = Backend.stored().getJSONArray("babies").getJSONObject(0);
        assertEquals("Tommy", baby.getString("nickname"));
        assertEquals("Tommy", BabyHelper.getInstance().findByBabyId(baby.getLongValue("id")).getNickname());
    }

    @Test
    public void emptiedNicknameKeepsTheOldOne() {
        Activity edit = openNickName();
        ((EditText) edit.findViewById(R.id.kids_nick_name)).setText("");
        // With the field empty the next action is disabled, so back is the only way out. Back must
        // leave the old nickname on screen and on the backend.
        assertTrue(!edit.findViewById(R.id.nick_name_edit_toolbar).findViewById(R.id.toolbar_right_text_right).isEnabled());
        edit.onBackPressed();
        AppHost.idle(100);
        assertTrue(AppHost.visibleTexts(edit).contains("Tom"));
        assertEquals("Tom", Backend.stored().getJSONArray("babies").getJSONObject(0).getString("nickname"));
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        // Writes a 640x480 JPEG at quality 90 under DCIM, giving the album a real file path to
        // hand over and the clip screen an image to load.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/me.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity home = openOwnProfile();
        home.findViewById(R.id.personal_setting_layout_avatar).performClick();
        Activity avatar = AppHost.follow(home);

        // The avatar's menu, "from the album"; the album hands the chosen photo over to clip.
        avatar.findViewById(R.id.avatar_select_select).performClick();
        // The avatar menu is a popup window, so it is reached through the application's latest
        // popup rather than the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.avatar_select_pop_from_list).performClick();
        Activity album = AppHost.follow(avatar);
        // Calls the album listener directly with the one photo path, as the album does on a
        // choice. The avatar screen then starts the clip screen.
        AlbumManager.getInstance().getAlbumListener().onPhotoChose(album, Collections.singletonList(photo.getAbsolutePath()));
        Activity clip = AppHost.follow(avatar);
        AppHost.idle(100);
        clip.findViewById(R.id.avatar_select_select_finish).performClick();
        // The assertion fails if the clip screen has not finished within waitFor's wait.
        assertTrue(AppHost.waitFor(clip::isFinishing));
        avatar.findViewById(R.id.avatar_select_back).performClick();
        AppHost.idle(100);
        // The profile is saved from its toolbar before the backend is checked.
        next(home, R.id.personal_setting_toolbar);
        AppHost.settle();

        // The stored icon is a URL whose path contains /files/pic/. The regex strips the scheme
        // and host and keeps the path from the first slash after the host, which is the key
        // Backend.file looks up. The bytes found there must not be empty.
        String icon = Backend.stored().getJSONArray("users").getJSONObject(0).getString("userIcon");
        assertTrue(icon.contains("/files/pic/"));
        assertTrue(Backend.file(icon.replaceFirst("^http://[^/]*", "")).length > 0);
        assertTrue(avatar.isFinishing());
        // The local member record for this user must hold the same URL.
        assertEquals(icon, MemberHelper.getInstance().findByMemberUserId(Me.userId()).getIcon());
        // The user's page keeps its name; the Me tab's header shows the new avatar, not the default one.
        assertEquals("Tom的爸爸", ((TextView) home.findViewById(R.id.personal_home_name)).getText().toString());
        ImageView header = main.findViewById(R.id.personal_center_avatar);
        // Waits until the header has a drawable that was not created from the default avatar
        // resource.
        assertTrue(AppHost.waitFor(() -> header.getDrawable() != null
                && shadowOf(header.getDrawable()).getCreatedFromResId() != R.drawable.main_kids_avatar_defalt));
    }

    /** The device is turned while the baby's and the user's own edit screens are open: both stay, once each. */
    @Test
    public void editScreensSurviveRotation() {
        main = Me.personalTab();
        Me.tap(main.getWindow().getDecorView(), "Tom");
        // Me.tap started the kids edit screen. openAndTurn builds it from that intent and
        // recreates it as the device turns.
        KidsEditActivity kids = Me.openAndTurn(main, KidsEditActivity.class);
        assertFalse(kids.isFinishing());
        assertTrue(AppHost.visibleTexts(kids).contains("Tom"));

        main.findViewById(R.id.personal_center_user_container).performClick();
        PersonalEditActivity own = Me.openAndTurn(main, PersonalEditActivity.class);
        assertFalse(own.isFinishing());
        // Exactly one fragment after recreation, so the profile editor is not added a second time.
        assertEquals(1, own.getSupportFragmentManager().getFragments().size());
        assertEquals("Tom的爸爸", ((TextView) own.findViewById(R.id.personal_home_name)).getText().toString());
    }

    /** The camera is refused: no photo is taken, and the user is told where to allow it. */
    @Test
    public void avatarFromCameraNeedsTheCameraPermission() {
        Activity home = openOwnProfile();
        home.findViewById(R.id.personal_setting_layout_avatar).performClick();
        Activity avatar = AppHost.follow(home);
        avatar.findViewById(R.id.avatar_select_select).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.avatar_select_pop_take).performClick();
        // Refuses the permission request. The avatar screen must stay open while the toast points
        // the user to settings.
        AppHost.answerPermissions(avatar, false);
        AppHost.idle(100);

        assertEquals("请在设置页手动打开相机权限", Me.toast());
        assertFalse(avatar.isFinishing());
    }
}
