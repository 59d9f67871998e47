package com.elnenor.kidscamera.personal_center;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.bean.KidsUserBean;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.splash.activity.SplashActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import stubs.server.Backend;

/**
 * Shared by the personal-centre tests: a user signed up on the backend stand-in and kept by the
 * app as its login keeps one (the account login itself cannot finish here, its keys are emptied),
 * the home screen reached from the launcher, and waiting for network answers.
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

    /** Stores the signed-up user as LoginActivity does after a login. */
    static void login() {
        KidsUserBean bean = new Gson().fromJson(signUp().toJSONString(), KidsUserBean.class);
        // LoginTask.setAllUserInfo = setNewUserInfo + the family refresh + recordUserAction; the
        // last is signed by beautyaccount, whose emptied pattern stops it here, so it is left out.
        LoginTask.getInstance().setNewUserInfo(bean);
        UpdateInfoTask.getInstance().updateAllFamilyInfoByRefresh(bean.getUserId(), null);
        settle();
    }

    /** Forgets the user of the last test (each test starts a fresh stand-in). */
    static void reset() {
        user = null;
    }

    static long userId() {
        return user.getLongValue("userId");
    }

    /**
     * Launcher, permissions allowed, splash, home screen; the user logs in; then the tab with the
     * given id.
     */
    static MainActivity home(int tabId) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        AppHost.answerPermissions(splash, true);
        AppHost.idle(5000);
        MainActivity main = (MainActivity) AppHost.follow(splash);
        login();
        settle();
        main.findViewById(tabId).performClick();
        settle();
        return main;
    }

    static MainActivity personalTab() {
        return home(R.id.main_tab_personal);
    }

    /** Lets network answers arrive (on OkHttp threads) and the main thread run what they post. */
    static void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            AppHost.idle(100);
        }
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
