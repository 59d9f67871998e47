package com.elnenor.kidscamera.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.elnenor.kidscamera.AppHost;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the services that the app has started, as Android would: each one is created and handed
 * its intent; an IntentService then handles it on its own worker thread and the requests it makes
 * answer on OkHttp's threads.
 */
final class Materials {

    private Materials() {
    }

    /**
     * Runs the material services started so far (FileDownloader's own service, which runs in
     * another process, is left out); returns their class names in the order they were started.
     */
    static List<String> runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connectFileDownloader(app);
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (!intent.getComponent().getClassName().startsWith("com.elnenor.kidscamera.material.")) {
                continue;
            }
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            names.add(cls.getName());
        }
        return names;
    }

    /**
     * The services download their covers and lines with FileDownloader, which binds its own service
     * (in the process ":filedownloader" of its library's manifest); Robolectric answers a bind with
     * no binder unless it is given the service's one, as Android would hand it over.
     */
    private static void connectFileDownloader(Application app) {
        ComponentName name = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        Intent bind = new Intent().setComponent(name);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
    }

    /** Lets time pass (main thread and the workers) until the condition holds, at most ten seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            AppHost.idle(50);
        }
    }
}
