package com.elnenor.kidscamera.shop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.login.bean.KidsUserBean;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.splash.activity.SplashActivity;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.Backend;

/** What the device does around the store under Robolectric: the started services, the download service, time passing. */
final class ShopHost {

    private ShopHost() {
    }

    /** The launcher with storage allowed; runs the material syncs the app starts, then opens the home screen. */
    static Activity home() {
        // Normal permissions are granted when the app is installed; a device never asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        bindDownloadService();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        AppHost.answerPermissions(splash, true);
        AppHost.idle(5000);
        runStartedServices();
        return AppHost.follow(splash);
    }

    /** Android runs the IntentServices the app started (the material syncs); their replies arrive on the main thread. */
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> cls = Class.forName(started.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(cls)) {
                    Robolectric.buildIntentService(cls.asSubclass(IntentService.class), started).create().handleIntent();
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        settle(3000);
    }

    /**
     * FileDownloader binds its download service (its own process on a device); here Android hands
     * the binding the service running in this process. Both sides share the library's one
     * snapshot flow in this process, so the flow is handed back to the app's side (as the
     * library's task launcher sets it), where the service's messages arrive in the app's process.
     */
    static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        Service service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }

    /**
     * The app's process ends, and with it the download service: FileDownloader keeps its
     * connection in statics, so it is told the service is gone, as Android tells a client.
     */
    static void shutdown() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            connection.onServiceDisconnected(name);
        }
        AppHost.shutdown();
    }

    /**
     * The state LoginActivity leaves after a login, for a user the backend signed up: the user
     * stored and marked logged in (LoginTask.setNewUserInfo). The rest of setAllUserInfo signs a
     * request with the emptied signing key, which fails on this host as the login itself does.
     */
    static long logIn() {
        KidsUserBean user = new Gson().fromJson(Backend.signedUpUser("", "Mum", "Bao").toJSONString(), KidsUserBean.class);
        LoginTask.getInstance().setNewUserInfo(user);
        settle(1000);
        return user.getUserId();
    }

    /** Lets main-thread work and network replies run until the condition holds (or time runs out). */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            AppHost.idle(50);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** The row a user taps in a list, once the list has been laid out. */
    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 3000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
