package com.elnenor.kidscamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elnenor.kidscamera.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not one of the tests): starts the launcher activity as a user would,
 * with the backend stand-in running, allows the storage prompt, and prints each screen that comes to
 * the front with its visible texts; the last one is also written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        AppHost.boot();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity front = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            show(front);
            System.out.println("> the user allows the storage permission");
            AppHost.answerPermissions(front, true);
            // Each pass follows whatever the current front started. The loop ends once follow
            // gives null, which leaves front as the last screen; that screen is the one drawn
            // below.
            for (Activity next = front; next != null; next = AppHost.follow(front)) {
                front = next;
                AppHost.idle(5000);
                show(front);
            }
            View root = front.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, and a decor view that was never
            // laid out measures 0, so each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory; FileOutputStream fails if no target
            // directory exists there.
            try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("> screen written to target/screen.png");
        } finally {
            AppHost.shutdown();
        }
    }

    private static void show(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + AppHost.visibleTexts(activity));
    }
}
