package com.elnenor.kidscamera.shop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnenor.kidscamera.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

/** What the device does around the store under Robolectric: the normal permissions, the started services. */
final class ShopHost {

    private ShopHost() {
    }

    /** The launcher with storage allowed; runs the material syncs the app starts, then opens the home screen. */
    static Activity home() {
        // Normal permissions are granted when the app is installed; a device never asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        // Bound before the splash starts so that the download service is in place when the app
        // first asks for it.
        AppHost.bindDownloadService();
        Activity splash = AppHost.launch();
        // Robolectric only queues the services the splash starts; they run here, before the splash
        // is followed to the home screen.
        runStartedServices();
        return AppHost.follow(splash);
    }

    /** Android runs the IntentServices the app started (the material syncs); their replies arrive on the main thread. */
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Each call takes the next intent off the queue, so services started while one is handled
        // run in the same loop.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> cls = Class.forName(started.getComponent().getClassName());
                // Started services that are not IntentServices are taken off the queue and never
                // run.
                if (IntentService.class.isAssignableFrom(cls)) {
                    Robolectric.buildIntentService(cls.asSubclass(IntentService.class), started).create().handleIntent();
                }
            } catch (ClassNotFoundException e) {
                // A started component whose class is missing fails the test instead of being
                // skipped.
                throw new IllegalStateException(e);
            }
        }
        // Replies the services posted to the main thread are handled only once it settles.
        AppHost.settle();
    }

    /** A user the backend signed up, logged in as the app keeps one after a login (AppHost.logIn). */
    static long logIn() {
        return AppHost.logIn(Backend.signedUpUser("", "Mum", "Bao")).getUserId();
    }

    /** The row a user taps in a list, once the list has been laid out. */
    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position was never laid out before waitFor gave up.
        return holder == null ? null : holder.itemView;
    }
}
