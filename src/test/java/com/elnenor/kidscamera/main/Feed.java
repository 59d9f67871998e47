package com.elnenor.kidscamera.main;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.server.Backend;

/**
 * Shared by the feed tests: a family member signed up on the backend stand-in, kept by the app as
 * its login keeps one (the account login cannot finish here, its keys are emptied), the home screen
 * (family tab, time flow) reached from the launcher, and what a user taps and sees there.
 */
final class Feed {
    /**
     * Set by signUp() and read by home(), so signUp() must run first in each test.
     */
    static JSONObject user;

    private Feed() {
    }

    static long signUp() {
        user = Backend.signedUpUser("13800000002", "Mum", "Amy");
        return user.getLongValue("userId");
    }

    /** AppHost.start; then the user logs in and the feed loads. */
    static MainActivity home() {
        MainActivity main = AppHost.start();
        AppHost.logIn(user);
        return main;
    }

    /** The feed row (its item view) that shows the text. */
    static View row(MainActivity main, String text) {
        // Only rows currently laid out are searched; the tall screen set on the feed tests keeps
        // every row laid out.
        RecyclerView list = main.findViewById(R.id.rv_timeline);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches by substring, so the first row containing the text wins, even if it is only
            // part of a longer text.
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no feed row shows " + text + ": " + AppHost.visibleTexts(main));
    }

    /** Clicks the view that shows the text as a user taps it (the nearest ancestor that takes clicks). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View view, String text) {
        // Invisible and gone subtrees are skipped, as a user cannot see them.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Depth-first in child order; the first view whose text contains the given text is
        // returned.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown under the view, in layout order. */
    static java.util.List<String> texts(View view) {
        java.util.List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        // Blank texts are left out and kept texts are trimmed, so callers compare trimmed values.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        // Returns only the latest popup, so call it right after the tap that opens the wanted one.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView();
    }

    static String toast() {
        // Reads the toast_content view of the latest toast only; an earlier toast cannot be read
        // here.
        TextView content = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        return content.getText().toString();
    }
}
