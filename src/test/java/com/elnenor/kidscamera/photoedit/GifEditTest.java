package com.elnenor.kidscamera.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.GifDecoder;
import com.elnenor.kidscamera.camera.utils.gifmaker.AnimatedGifEncoder;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.videoedit.GifEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/** The camera's GIF captioned in the GIF editor and saved to the phone's album with the app's watermark (decoded and encoded by the app's own code). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifEditTest {

    @Before
    public void setUp() throws Exception {
        EditHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void gifIsCaptionedAndSavedWithTheWatermark() throws Exception {
        MainActivity home = EditHost.start();
        EditHost.logIn();
        // the camera's GIF (it converts its recording into CreateConstants.GIF_PATH)
        new File(CreateConstants.GIF_PATH).mkdirs();
        File gif = new File(CreateConstants.GIF_PATH, "record.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(out);
            encoder.setRepeat(0);
            encoder.setDelay(200);
            for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
                Bitmap frame = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
                frame.eraseColor(color);
                encoder.addFrame(frame);
            }
            encoder.finish();
        }
        GifEditActivity.actionStart(home, gif.getAbsolutePath());
        Activity edit = AppHost.follow(home);
        AppHost.idle(1000);
        GifDrawable shown = (GifDrawable) ((GifImageView) edit.findViewById(R.id.iv_gif_edit)).getDrawable();
        assertEquals(3, shown.getNumberOfFrames());

        // a caption, then "finish": the captioned GIF opens on the publish screen, which saves it
        // to the phone's album with the watermark
        ((EditText) edit.findViewById(R.id.et_addtext_gifeditactivity)).setText("Bean");
        edit.findViewById(R.id.iv_finish_gifeditactivity).performClick();
        Activity[] publish = new Activity[1];
        assertTrue(AppHost.waitFor(() -> (publish[0] = AppHost.follow(edit)) != null));
        assertTrue(publish[0] instanceof PublishWorkActivity);
        AppHost.idle(1000);
        publish[0].findViewById(R.id.rl_save).performClick();
        assertTrue(AppHost.waitFor(() -> "成功保存到本地".equals(EditHost.toast())));

        File[] saved = new File(CreateConstants.PHOTO_ALBUM_PATH).listFiles((dir, name) -> name.endsWith(".gif"));
        assertEquals(1, saved.length);
        GifDecoder decoder = new GifDecoder();
        try (InputStream in = new FileInputStream(saved[0])) {
            assertEquals(GifDecoder.STATUS_OK, decoder.read(in));
        }
        assertEquals(3, decoder.getFrameCount());
        Bitmap first = decoder.getFrames()[0].image;
        assertEquals(120, first.getWidth());
        // the frame keeps its colour at the top left; the white caption sits centred above the
        // bottom (baseline at 92.8 % of the height, 12 px text); the watermark covers the
        // bottom-right corner (a 120x40 mark at 30 % of the width, 2 px from the edges: x 82..118, y 146..158)
        int background = first.getPixel(5, 5);
        assertTrue(Color.red(background) > 200 && Color.green(background) < 60);
        boolean caption = false;
        for (int x = 40; x < 80; x++) {
            for (int y = 138; y < 149; y++) {
                caption |= Color.green(first.getPixel(x, y)) > 200;
            }
        }
        assertTrue(caption);
        assertNotEquals(background, first.getPixel(100, 152));
    }
}
