package com.elnenor.kidscamera.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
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
    static JSONObject user;
    private static String vmName;

    private Feed() {
    }

    /**
     * AppHost.boot, with Retrofit taking this for the Android VM it is written for, so that its
     * callbacks arrive on the main looper as on a device (on a plain JVM they run on OkHttp's
     * threads and touch views from there).
     */
    static void boot() throws Exception {
        vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        AppHost.boot();
    }

    /**
     * AppHost.shutdown, after the app's process ends with its download service: FileDownloader
     * keeps its connection in statics, so it is told the service is gone, as Android tells a client.
     */
    static void shutdown() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            connection.onServiceDisconnected(name);
        }
        AppHost.shutdown();
        System.setProperty("java.vm.name", vmName);
    }

    /**
     * FileDownloader binds its download service (in its own process on a device); Robolectric answers
     * a bind with no binder unless it is handed the service's one, as Android would.
     */
    static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        Intent bind = new Intent().setComponent(name);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
    }

    static long signUp() {
        user = Backend.signedUpUser("13800000002", "Mum", "Amy");
        return user.getLongValue("userId");
    }

    /** Launcher, permissions allowed, splash, home screen; then the user logs in and the feed loads. */
    static MainActivity home() {
        MainActivity main = start();
        KidsUserBean bean = new Gson().fromJson(user.toJSONString(), KidsUserBean.class);
        // LoginTask.setAllUserInfo = setNewUserInfo + the family refresh + recordUserAction; the last
        // is signed by beautyaccount, whose emptied pattern stops it here, so it is left out.
        LoginTask.getInstance().setNewUserInfo(bean);
        UpdateInfoTask.getInstance().updateAllFamilyInfoByRefresh(bean.getUserId(), null);
        settle();
        return main;
    }

    /** Launcher, permissions allowed (when asked: a later start is not asked again), splash, home screen. */
    static MainActivity start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            AppHost.answerPermissions(splash, true);
        }
        AppHost.idle(5000);
        return (MainActivity) AppHost.follow(splash);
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

    /** Lets time pass (main thread, network, image loading) until the condition holds, at most ten seconds. */
    static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            AppHost.idle(100);
        }
        return true;
    }

    /** The feed row (its item view) that shows the text. */
    static View row(MainActivity main, String text) {
        RecyclerView list = main.findViewById(R.id.rv_timeline);
        for (int i = 0; i < list.getChildCount(); i++) {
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
        if (view.getVisibility() != View.VISIBLE) return null;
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
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView();
    }

    static String toast() {
        TextView content = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        return content.getText().toString();
    }
}
