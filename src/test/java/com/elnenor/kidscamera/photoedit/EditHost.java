package com.elnenor.kidscamera.photoedit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.main.activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.IOException;

import frame.config.BaseAppConfig;
import frame.utils.ClickUtils;
import stubs.server.Backend;

/** What the edit and publish tests share: a logged-in user with a family, and input files in the app's folders. */
public final class EditHost {

    private EditHost() {
    }

    /** AppHost.boot, with the app's click guards as a fresh process has them. */
    public static void boot() throws Exception {
        // Each test is a fresh process on a device, but the JVM keeps two click guards' static
        // state: ButterKnife's debounce flag (its re-enable was dropped with the last test's
        // looper) and ClickUtils' last click time (ahead of this test's restarted clock).
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        AppHost.boot();
    }

    /** The user opens the app (launcher, storage allowed) and reaches the home screen. */
    public static MainActivity start() {
        MainActivity home = AppHost.start();
        // the permission prompt's intent, answered above, is not a screen of the app
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        return home;
    }

    /**
     * A user the backend stand-in signed up (own family, one baby), kept by the app as its login
     * keeps one (LoginTask.setAllUserInfo with the login reply merged into the profile): the user
     * stored and marked logged in, then the family refresh. The account login itself, and the
     * user-action record setAllUserInfo sends after it, can't complete here: beautyaccount's signing
     * (its Unicode pattern, its keys) is emptied in the first commit.
     */
    public static JSONObject logIn() {
        JSONObject user = Backend.signedUpUser("13800000001", "Mum", "Bean");
        AppHost.logIn(user);
        AppHost.waitFor(() -> FamilyManager.getInstance().isHaveFamily() && FamilyManager.getInstance().getCurrentBaby() != null
                && !FamilyManager.getInstance().getCurrentBaby().isEmpty());
        return user;
    }

    /** The shown TextView whose text starts with the given text, or null. */
    public static TextView text(Activity activity, String start) {
        return text(activity.getWindow().getDecorView(), start);
    }

    public static TextView text(View root, String start) {
        return find(root, start);
    }

    private static TextView find(View view, String start) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the app's last toast (AppToast's own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_content)).getText().toString();
    }

    /** How many files a folder holds. */
    public static int count(String dir) {
        String[] names = new File(dir).list();
        return names == null ? 0 : names.length;
    }

    /** A small JPEG photo in the app's temp folder. */
    public static File photo(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(200, 120, 60));
        File dir = new File(BaseAppConfig.TEMP_DIR);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * A camera shot: a JPEG file as a camera writes it, in the app's temp folder (Robolectric's
     * legacy Bitmap.compress writes no image a decoder can read back, so the decoded shot would
     * have no pixels).
     */
    public static File shot(String name, int width, int height) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(200, 120, 60));
        g.fillRect(0, 0, width, height);
        g.dispose();
        File dir = new File(BaseAppConfig.TEMP_DIR);
        dir.mkdirs();
        File file = new File(dir, name);
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The page a ViewPager shows. */
    public static View shownPage(android.support.v4.view.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }
}
