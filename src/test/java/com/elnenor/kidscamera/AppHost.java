package com.elnenor.kidscamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import frame.config.BaseAppConfig;
import stubs.server.Backend;

/**
 * What the device and the user do around the app under Robolectric: the backend stand-in on this
 * machine (reached through the proxy setting), the process that the manifest names, the answer to
 * a permission prompt, and following the screens that the app opens.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the backend stand-in, switches the app's stored debug mode on (its servers are the plain
     * http ones, which the proxy setting of Backend.start sends to the stand-in) and, as Android would,
     * runs the app in the process its manifest gives.
     */
    public static void boot() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        BaseAppConfig.getInstance().init(app);
        BaseAppConfig.getInstance().setDebugMode(true);
        // Robolectric hands the app the package manager's own ApplicationInfo, and FFmpegAndroid's
        // Util.isDebug clears its flags (flags &= FLAG_DEBUGGABLE) while KidsApplication starts; on a
        // device that touches only the app's copy, so the app stays installed.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_INSTALLED;
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getApplicationInfo().processName, Process.myPid(), new String[]{app.getPackageName()});
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    public static void shutdown() {
        Backend.stop();
    }

    /** The user answers the activity's last permission prompt. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // As Activity.dispatchRequestPermissionsResult does: the prompt is over, so a later one can show.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Lets posted and delayed work on the main thread run, as time passes. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Opens the screen that the activity started last, as Android would; null when it started none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that a user sees on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
