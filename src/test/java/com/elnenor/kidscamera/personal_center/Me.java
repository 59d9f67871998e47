package com.elnenor.kidscamera.personal_center;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Backend;

/**
 * Shared by the personal-centre tests: a user signed up on the backend stand-in and kept by the
 * app as its login keeps one (the account login itself cannot finish here, its keys are emptied),
 * the home screen reached from the launcher, and what a user taps and sees there.
 */
final class Me {
    static JSONObject user;

    private Me() {
    }

    /** Signs a user up on the stand-in (once per test): own family as admin (Dad), baby Tom. */
    static JSONObject signUp() {
        if (user == null) {
            user = Backend.signedUpUser("13800000001", "Dad", "Tom");
        }
        return user;
    }

    static long familyId() {
        return Backend.stored().getJSONArray("families").getJSONObject(0).getLongValue("id");
    }

    /** Forgets the user of the last test (each test starts a fresh stand-in). */
    static void reset() {
        user = null;
    }

    static long userId() {
        return user.getLongValue("userId");
    }

    /**
     * AppHost.start; the user logs in (AppHost.logIn); then the tab with the given id.
     */
    static MainActivity home(int tabId) {
        MainActivity main = AppHost.start();
        AppHost.logIn(signUp());
        AppHost.settle();
        main.findViewById(tabId).performClick();
        AppHost.settle();
        return main;
    }

    static MainActivity personalTab() {
        return home(R.id.main_tab_personal);
    }

    /** Clicks the view that shows the text, as a user taps it (the nearest ancestor that takes clicks). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) {
            if (!(v.getParent() instanceof View)) throw new AssertionError("nothing takes the click on " + text);
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Opens the screen that the activity started last, then the device is turned: the screen as Android makes it again. */
    static <T extends Activity> T openAndTurn(Activity from, Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
        AppHost.settle();
        controller.recreate();
        AppHost.settle();
        return controller.get();
    }

    /** Taps the avatar of the member whose name the 'Me' tab's family pager shows. */
    static void tapMember(View root, String name) {
        View v = find(root, name);
        while (v.findViewById(R.id.personal_center_member_icon) == null) v = (View) v.getParent();
        v.findViewById(R.id.personal_center_member_icon).performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            TextView content = t.getView().findViewById(R.id.toast_content);
            if (content != null) return content.getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
