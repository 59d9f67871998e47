package com.elnenor.kidscamera.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.GifDecoder;
import com.elnenor.kidscamera.camera.utils.gifmaker.AnimatedGifEncoder;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;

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
import java.util.ArrayList;
import java.util.List;

import frame.config.BaseAppConfig;

/** The camera's GIF saved to the phone's album with the app's watermark (decoded and encoded by the app's own code). */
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
    public void gifIsSavedWithTheWatermark() throws Exception {
        MainActivity home = EditHost.start();
        EditHost.logIn();
        File gif = new File(BaseAppConfig.TEMP_DIR, "record.gif");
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
        // GifEditActivity (caption, then "finish") opens the publish screen with the GIF; it can't
        // open on this host: its GifImageView shows the GIF through android-gif-drawable's native
        // library. Its next screen, as its gotoSave builds it, saves the GIF with the watermark.
        LabelInfoBean.DataBean work = new LabelInfoBean.DataBean();
        work.setUrl(gif.getAbsolutePath());
        work.setSort(0);
        List<LabelInfoBean.DataBean> works = new ArrayList<>();
        works.add(work);
        PublishWorkActivity.createActivity(home, works, null, 1, -1);
        Activity publish = AppHost.follow(home);
        AppHost.idle(1000);
        publish.findViewById(R.id.rl_save).performClick();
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
        // the frame keeps its colour at the top left; the watermark covers the bottom-right corner
        // (a 120x40 mark at 30 % of the width, 2 px from the edges: x 82..118, y 146..158)
        int background = first.getPixel(5, 5);
        assertTrue(Color.red(background) > 200 && Color.green(background) < 60);
        assertNotEquals(background, first.getPixel(100, 152));
    }
}
