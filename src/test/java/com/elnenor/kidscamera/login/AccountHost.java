package com.elnenor.kidscamera.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.data.database.BabyHelper;
import com.elnenor.kidscamera.personal_center.data.database.FamilyHelper;
import com.elnenor.kidscamera.personal_center.data.database.MemberHelper;
import com.elnenor.kidscamera.personal_center.data.database.UserHelper;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.Backend;

/** What the account tests share: the way from the launcher to the home screen, toasts, a signed-in user. */
final class AccountHost {

    private AccountHost() {
    }

    /**
     * AppHost.start, the home screen. Robolectric keeps static fields
     * from test to test in one JVM, so the account's singletons of an earlier test (FamilyManager's
     * cached lists and listeners, and the table helpers still holding the earlier test's database,
     * whose user ids the fresh stand-in hands out again) are dropped first, as a new process would
     * start without them.
     */
    static MainActivity home() throws Exception {
        // Every listed class must declare a static field named exactly "instance".
        // getDeclaredField throws NoSuchFieldException otherwise, so renaming it breaks every
        // account test. The fields are cleared before AppHost.start so the new activity builds
        // fresh singletons.
        for (Class<?> single : new Class<?>[]{FamilyManager.class, UserHelper.class, FamilyHelper.class,
                MemberHelper.class, BabyHelper.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        MainActivity main = AppHost.start();
        AppHost.idle(500);
        return main;
    }

    /** Whether the screen the activity started last is of the class. */
    static boolean opening(Activity from, Class<? extends Activity> screen) {
        // peek leaves the intent queued, so AppHost.follow can still take it after a waitFor on
        // this.
        Intent next = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
        // An intent with no component, such as an implicit one, counts as not opening the screen.
        return next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName());
    }

    /** Clicks the view that shows the text (or the nearest clickable parent of it). */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + AppHost.visibleTexts(activity));
        }
        // Climbs to the first ancestor with a listener. If there is none, the topmost View reached
        // is clicked, and that click may do nothing.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * A tap: ButterKnife's DebouncingOnClickListener shuts all clicks off until a message it
     * posts has run, so main-thread work runs after every tap (also when the tap throws).
     */
    static void click(View view) {
        // The idle in finally also runs when performClick throws. The exception still reaches the
        // caller, which is how the tests catch the signing failure.
        try {
            view.performClick();
        } finally {
            AppHost.idle(10);
        }
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree, even children that are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only the view's text is trimmed, not the searched text. The search is depth-first, so
        // the first match in child order wins.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last AppToast shown, null when none. */
    static String toast() {
        // The latest toast stays set after it is shown, so this can return an old toast. Callers
        // waiting for a new one compare ShadowToast.shownToastCount.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // Works only for toasts whose view holds R.id.toast_content. Any other view throws
        // NullPointerException here.
        TextView content = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        return content.getText().toString();
    }

    /**
     * Home screen with a signed-in user who has no family yet: the baby row's 添加宝宝 opens
     * AddBabyActivity.
     */
    static AddBabyActivity openAddBaby(String phone) throws Exception {
        MainActivity main = home();
        AppHost.logIn(Backend.registeredUser(phone));
        // The row appears only after the login has reached the home screen, so clicking earlier
        // would find no view.
        AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("添加宝宝"));
        clickText(main, "添加宝宝");
        return (AddBabyActivity) AppHost.follow(main);
    }

    /** Name, boy, today's date and 爸爸 from the two pickers, as a user fills the form. */
    static void fillBaby(AddBabyActivity add, String name) {
        ((EditText) add.findViewById(R.id.add_baby_baby_name)).setText(name);
        click(add.findViewById(R.id.add_baby_select_boy));
        click(add.findViewById(R.id.add_baby_birthday));
        // The latest dialog is the picker the previous click opened. picker_finish keeps its
        // initial value.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.picker_finish));
        click(add.findViewById(R.id.add_baby_relation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.picker_finish));
    }

    /** A request to the stand-in as another phone would send it (e.g. the inviter's app). */
    static JSONObject post(String path, JSONObject body) throws Exception {
        // NO_PROXY keeps a system proxy setting from catching the loopback request.
        URL url = new URL("http://127.0.0.1:" + Backend.port() + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getInputStream throws IOException for an HTTP error status, so an error reply fails the
        // test instead of being parsed.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        }
        // The reply is decoded as UTF-8 whatever charset it declares.
        return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }
}
