package com.elnenor.kidscamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.login.bean.KidsUserBean;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.splash.activity.SplashActivity;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
        // The backend is up before the app's config is prepared or any request is sent.
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        BaseAppConfig.getInstance().init(app);
        BaseAppConfig.getInstance().setDebugMode(true);
        // Robolectric hands the app the package manager's own ApplicationInfo, and FFmpegAndroid's
        // Util.isDebug clears its flags (flags &= FLAG_DEBUGGABLE) while KidsApplication starts; on a
        // device that touches only the app's copy, so the app stays installed.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_INSTALLED;
        // The entry carries the manifest's process name and this pid, so code that looks up its
        // own process in the running list finds itself.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getApplicationInfo().processName, Process.myPid(), new String[]{app.getPackageName()});
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
        // The shadow player keeps its source in a private dataSource field, which is read by
        // reflection.
        ShadowMediaPlayer.setMediaInfoProvider(source -> mediaInfo(ReflectionHelpers.getField(source, "dataSource")));
    }

    /**
     * What a device's player reads from a media file before it plays it: Robolectric's media player
     * is given the file's length, read with Debian's ffprobe (a path or a file: URI); other sources
     * are unknown to it, as before.
     */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(String source) {
        File file = new File(source.startsWith("file://") ? source.substring("file://".length()) : source);
        if (!file.isFile()) {
            // Null leaves the shadow with no info for this source.
            return null;
        }
        try {
            // Seconds become whole milliseconds, truncated: 2.5349 s gives 2534 ms. The 0 means no
            // preparation delay.
            return new ShadowMediaPlayer.MediaInfo((int) (duration(file.getPath()) * 1000), 0);
        } catch (IOException | InterruptedException | RuntimeException e) {
            // A file that exists but cannot be read fails the test, rather than playing as
            // unknown.
            throw new IllegalStateException("ffprobe could not read " + file, e);
        }
    }

    /**
     * Runs Debian's ffmpeg or ffprobe, as a camera making a video or a reader of its length would;
     * returns the first line it prints.
     */
    public static String run(String... command) throws IOException, InterruptedException {
        // Error output is merged in, so a failing command's first message is the line put into the
        // exception.
        java.lang.Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        // A non-zero exit becomes an IOException carrying the command and its first line.
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + ": " + line);
        }
        return line;
    }

    /** A media file's length in seconds, as Debian's ffprobe reads it. */
    public static double duration(String path) throws IOException, InterruptedException {
        // These options make ffprobe print only the duration number, such as 12.480000, which is
        // parsed as seconds.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }

    /**
     * What a device's VideoView does with the video the app gives it (Robolectric's plays none): its
     * media player opens the video (its length as above), is handed prepared to the app's listener,
     * and tells that the first frame is drawn once it plays.
     */
    public static void play(VideoView view) throws IOException {
        ShadowVideoView video = shadowOf(view);
        MediaPlayer player = new MediaPlayer();
        // Uses the path when the video was given by path, otherwise the URI.
        player.setDataSource(video.getVideoPath() != null ? video.getVideoPath() : video.getVideoURIString());
        // Rendering start fires 1ms into playback, so first-frame listeners run once main-thread
        // time passes after start.
        shadowOf(player).getMediaInfo().scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        player.prepare();
        // Copies the length to the VideoView so its getDuration matches the player's.
        video.setDuration(player.getDuration());
        // The app must have set an OnPreparedListener before play is called.
        video.getOnPreparedListener().onPrepared(player);
        // 100ms of main-thread time lets the 1ms info and any work posted by the listener run.
        idle(100);
    }

    /**
     * The app's process ends, and with it the download service: FileDownloader keeps its
     * connection in statics, so it is told the service is gone, as Android tells a client. Then
     * the stand-in stops.
     */
    public static void shutdown() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        // The list is copied so a connection that unbinds while being told cannot change the list
        // during the loop.
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            connection.onServiceDisconnected(name);
        }
        // The backend stops last, after every connection has been told.
        Backend.stop();
    }

    /**
     * The user opens the app from the launcher and allows storage when asked (a later start is
     * not asked again); the splash screen has had its time. Returns the splash screen.
     */
    public static Activity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the splash through create, start and resume, as opening it from the
        // launcher would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // A prompt is answered only if one was asked. A start with storage already granted asks
        // nothing.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            answerPermissions(splash, true);
        }
        // Five seconds of main-thread time, covering the splash's delayed move on.
        idle(5000);
        return splash;
    }

    /** Launcher, storage allowed, splash: the home screen that the splash screen opens. */
    public static MainActivity start() {
        // The cast fails if the splash opens another screen. Null is returned if it opened none.
        return (MainActivity) follow(launch());
    }

    /**
     * Keeps a user the stand-in knows (profile plus fresh tokens) logged in, as the app does after
     * a login: LoginTask.setAllUserInfo is setNewUserInfo (UserBean row, login flag), the family
     * refresh and recordUserAction; the last is signed by beautyaccount, whose emptied pattern
     * stops it here, so it is left out. Then the answers arrive.
     */
    public static KidsUserBean logIn(JSONObject profileAndTokens) {
        // Goes through JSON text so Gson maps the object's fields onto KidsUserBean.
        KidsUserBean bean = new Gson().fromJson(profileAndTokens.toJSONString(), KidsUserBean.class);
        LoginTask.getInstance().setNewUserInfo(bean);
        UpdateInfoTask.getInstance().updateAllFamilyInfoByRefresh(bean.getUserId(), null);
        // Lets the family refresh's answers arrive before the bean is returned.
        settle();
        return bean;
    }

    /**
     * FileDownloader binds its download service (its own process on a device); here Android hands
     * the binding the service running in this process. Both sides share the library's one
     * snapshot flow in this process, so the flow is handed back to the app's side (as the
     * library's task launcher sets it), where the service's messages arrive in the app's process.
     */
    public static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        Intent bind = new Intent().setComponent(name);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        // Set after the service is built, so the app side's receiver is the one in place when
        // messages come.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // From here on, bindService for this component is given this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
    }

    /** The user answers the activity's last permission prompt. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all with the same answer.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            // Also grants the permissions in the shadow app, so later permission checks report
            // them granted. A denial leaves the state as it was.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // As Activity.dispatchRequestPermissionsResult does: the prompt is over, so a later one can show.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Lets posted and delayed work on the main thread run, as time passes. */
    public static void idle(long millis) {
        // Runs main-thread tasks that fall due within millis, moving the looper clock forward by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Lets network answers arrive (on OkHttp's threads) and the main thread run what they post:
     * real time passes between short idles (idling in a tight loop left requests unanswered).
     */
    public static void settle() {
        // 30 pauses give about a second of real time and three seconds of main-thread time.
        for (int i = 0; i < 30; i++) {
            pause();
        }
    }

    /** Lets time pass (main thread, network, workers) until the condition holds, at most twenty seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        // Wall-clock time, because the answers come on real threads that the looper clock does not
        // move.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // The condition is checked again after every pause. False is returned only once twenty
            // seconds have passed with it still unmet.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pause();
        }
        return true;
    }

    private static void pause() {
        try {
            // A real sleep lets other threads run. The idle that follows runs what they posted to
            // the main thread.
            Thread.sleep(30);
        } catch (InterruptedException e) {
            // An interruption fails the test.
            throw new IllegalStateException(e);
        }
        idle(100);
    }

    /** Opens the screen that the activity started last, as Android would; null when it started none. */
    public static Activity follow(Activity from) {
        // Each call takes the next started intent off the shadow's queue, so a second call follows
        // the screen after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        // An intent without a component cannot be built, so it counts as none.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            // asSubclass throws if the named class is not an Activity.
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
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped. The others are added trimmed.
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
