package com.elnenor.kidscamera.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.elnenor.kidscamera.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the services that the app has started, as Android would: each one is created and handed
 * its intent; an IntentService then handles it on its own worker thread and the requests it makes
 * answer on OkHttp's threads.
 */
public final class Materials {

    private Materials() {
    }

    /**
     * Runs the material services started so far (FileDownloader's own service, which runs in
     * another process, is left out); returns their class names in the order they were started.
     */
    public static List<String> runStartedServices() throws Exception {
        // The filter below relies on getNextStartedService removing each intent it returns, so the
        // loop ends once every start made so far has been taken.
        Application app = RuntimeEnvironment.getApplication();
        AppHost.bindDownloadService();
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Services outside the material package are taken off the queue but never run, so a
            // later call will not see them again.
            if (!intent.getComponent().getClassName().startsWith("com.elnenor.kidscamera.material.")) {
                continue;
            }
            // asSubclass throws ClassCastException if the started class is not a Service.
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Each service is a fresh instance, so its first start id is 1.
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            names.add(cls.getName());
        }
        return names;
    }
}
