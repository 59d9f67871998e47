package com.elnenor.kidscamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.camera.activity.CameraLineActivity;
import com.elnenor.kidscamera.camera.activity.CameraPreviewActivity;
import com.elnenor.kidscamera.camera.assist.ActStickerAssist;
import com.elnenor.kidscamera.camera.assist.FilterBeautyAssist;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcStickerHelper;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.photoedit.EditHost;
import com.elnenor.kidscamera.photoedit.activity.PhotoEditActivity;
import com.elnenor.kidscamera.shop.activity.ActStickerManageActivity;
import com.elnenor.kidscamera.splash.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.garmevio.camera.MyRenderView;
import cn.garmevio.camera2.CameraThread;
import cn.garmevio.gldraw2.RenderHelper;
import cn.garmevio.gldraw2.RenderThread;
import cn.garmevio.glfilter.sticker.DrawHelper;
import frame.config.BaseAppConfig;

/**
 * The camera as a user reaches it: the home screen's pig button, the camera and microphone prompt,
 * the preview with the materials that the start synced (a built-in filter, the backend's AR
 * stickers), and the shot. The camera device and the GL renderer run on Robolectric's shadows:
 * no preview surface is ever created, so the camera never opens and no frame is drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Before
    public void setUp() throws Exception {
        EditHost.boot();
    }

    /** The camera screen, closed after each test as Android closes it when the user leaves. */
    private ActivityController<CameraPreviewActivity> cameraScreen;

    @After
    public void tearDown() {
        if (cameraScreen != null) {
            cameraScreen.pause().stop().destroy();
        }
        AppHost.shutdown();
    }

    /** Launcher to home screen; the material services that the start began run meanwhile. */
    private static MainActivity home() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AppHost.answerPermissions(splash, true);
        Materials.runStartedServices();
        AppHost.waitFor(() -> FilterDataManager.getInstance().getFilterDownList().size() > 0
                && ArcStickerManager.getInstance().getArcStickerGroupList().size() > 0);
        AppHost.idle(5000);
        return (MainActivity) AppHost.follow(splash);
    }

    /** Home screen, the pig button, the camera and microphone prompt allowed: the camera opens. */
    private CameraPreviewActivity openCamera() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.main_tab_pig).performClick();
        AppHost.answerPermissions(main, true);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraPreviewActivity.class.getName(), started.getComponent().getClassName());
        cameraScreen = Robolectric.buildActivity(CameraPreviewActivity.class, started).setup();
        AppHost.idle(1000);
        return cameraScreen.get();
    }

    @Test
    public void pickFilterAndStickerThenShoot() throws Exception {
        CameraPreviewActivity camera = openCamera();
        TextView hint = camera.findViewById(R.id.tv_hint_camera);

        // The filter panel lists the built-in filter after the store entry.
        camera.findViewById(R.id.iv_camera_bottomBarLeft_1).performClick();
        AppHost.idle(600);
        FilterBeautyAssist.getInstance().getFilterRv().findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle(100);
        assertEquals("Bright", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        AppHost.idle(2000);

        // The free AR sticker is downloaded from the backend, unpacked and handed to the renderer.
        camera.findViewById(R.id.iv_camera_bottomBarLeft_2).performClick();
        AppHost.idle(600);
        clickSticker(camera, "1101");
        AppHost.waitFor(() -> "1101".equals(BaseAppConfig.getInstance().get("last_sticker_id", "")));
        assertTrue(ArcStickerHelper.getInstance().findByStickerId("1101").isDown());
        assertEquals("1101", BaseAppConfig.getInstance().get("last_sticker_id", ""));
        // The SenseTime licence check stays in force, so face tracking finds no face.
        AppHost.idle(6000);
        assertEquals("未能识别到人脸", toastText(R.id.toast_camera_content));

        // The shot: the screen is held while the picture is taken (auto-save on: through the camera).
        RelativeLayout root = camera.findViewById(R.id.rl_root_camera);
        int children = root.getChildCount();
        AppHost.idle(600);
        camera.findViewById(R.id.iv_capture_camera).performClick();
        AppHost.idle(1000);
        assertEquals(children + 1, root.getChildCount());
        // Here the device stops it: no preview surface, so the camera never opened and cannot
        // take the picture; no photo reaches the photo editor.
        CameraThread device = RenderHelper.getCameraHandler().getCamera();
        assertNull(device.getCamera());
        assertFalse(device.canTakePicture());
        assertFalse(startedScreens(camera).contains(PhotoEditActivity.class.getName()));
    }

    @Test
    public void downloadedStickerIsRemovedInTheManager() throws Exception {
        CameraPreviewActivity camera = openCamera();
        camera.findViewById(R.id.iv_camera_bottomBarLeft_2).performClick();
        AppHost.idle(600);
        clickSticker(camera, "1101");
        AppHost.waitFor(() -> ArcStickerHelper.getInstance().findByStickerId("1101").isDown());
        File unpacked = new File(ArcStickerHelper.getInstance().findByStickerId("1101").getFilePath());
        assertTrue(unpacked.exists());

        // The panel's last tab opens the manager, which lists the downloaded sticker.
        ActStickerAssist panel = ActStickerAssist.getInstance();
        panel.getTl_tl_actStickerPop().getTabAt(panel.getActStickerListSize()).select();
        Activity manage = AppHost.follow(camera);
        assertTrue(manage instanceof ActStickerManageActivity);
        RecyclerView grid = manage.findViewById(R.id.act_sticker_manager_recycler);
        AppHost.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, grid.getAdapter().getItemCount());
        View delete = manage.findViewById(R.id.ll_delete_actstickermanage);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("取消全选", ((TextView) manage.findViewById(R.id.act_sticker_manager_select)).getText().toString());
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要删除所选内容吗?"));
        confirm.findViewById(R.id.btn_confirm).performClick();

        assertFalse(unpacked.exists());
        assertFalse(ArcStickerHelper.getInstance().findByStickerId("1101").isDown());
        assertEquals(0, grid.getAdapter().getItemCount());
        // Back to the camera, whose panel shows the sticker page it left.
        AppHost.idle(100);
        manage.findViewById(R.id.act_sticker_manager_back).performClick();
        assertEquals(88, shadowOf(manage).getResultCode());
        shadowOf(camera).receiveResult(manage.getIntent(), 88, null);
        assertEquals(panel.getPosit(), panel.getTl_tl_actStickerPop().getSelectedTabPosition());
    }

    @Test
    public void compositionLineFromThePicker() throws Exception {
        CameraPreviewActivity camera = openCamera();
        ImageView line = camera.findViewById(R.id.iv_line);
        assertNull(line.getDrawable());
        camera.findViewById(R.id.iv_camera_bottomBarRight_1).performClick();
        Activity picker = AppHost.follow(camera);
        assertTrue(picker instanceof CameraLineActivity);
        // One tab per line group: the backend's (synced at the start), then the bundled one.
        TabLayout tabs = picker.findViewById(R.id.tl_group_cameraline);
        assertEquals(2, tabs.getTabCount());
        picker.findViewById(R.id.tv_use_cameraline).performClick();
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        // "Use" hands back the line on screen, the backend group's first, read from its download.
        assertFalse(chosen.getBooleanExtra("isBuilt", true));
        File image = new File(CreateConstants.LINE_PATH + chosen.getStringExtra("lineName"));
        assertTrue(AppHost.waitFor(image::isFile));

        shadowOf(camera).receiveResult(picker.getIntent(), Activity.RESULT_OK, chosen);
        AppHost.idle(600);
        assertTrue(line.getDrawable() instanceof BitmapDrawable);
        // That line is a 3:4 one, and the camera takes its ratio.
        assertTrue(camera.findViewById(R.id.rb_screen_3_4).isSelected());
    }

    @Test
    public void stickersLoseTheSquareOffsetOnA16To9Ratio() throws Exception {
        CameraPreviewActivity camera = openCamera();
        camera.findViewById(R.id.rb_screen_1_1).performClick();
        AppHost.idle(600);
        assertTrue(DrawHelper.getInstance().getTopPadding() < 0);
        camera.findViewById(R.id.rb_screen_9_16).performClick();
        AppHost.idle(600);
        assertEquals(0, DrawHelper.getInstance().getTopPadding());
    }

    @Test
    public void musicIsChosenInVideoMode() throws Exception {
        CameraPreviewActivity camera = openCamera();
        // A swipe to the left on the mode strip: from photo to video.
        View modes = camera.findViewById(R.id.ttv_media_mode_camera);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            modes.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], i < 2 ? 400 : 100, 10, 0));
        }
        AppHost.idle(600);
        camera.findViewById(R.id.iv_camera_bottomBarRight_1).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.music_select_Rv);
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        // The first tap downloads the piece and plays it; then it can be used.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.music_select_item_usebtn).getVisibility() == View.VISIBLE));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.music_select_item_usebtn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ReflectionHelpers.<Boolean>getField(camera, "isSelectMusic"));
        assertTrue(new File(ReflectionHelpers.<String>getField(camera, "selectMusicPath")).isFile());
    }

    @Test
    public void refusedCameraPermissionKeepsTheHomeScreen() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.main_tab_pig).performClick();
        AppHost.answerPermissions(main, false);
        AppHost.idle(100);
        assertEquals("请在设置页手动打开相机和麦克风权限", toastText(R.id.toast_content));
        assertFalse(startedScreens(main).contains(CameraPreviewActivity.class.getName()));
    }

    @Test
    public void paidStickerAsksToLogInFirst() throws Exception {
        CameraPreviewActivity camera = openCamera();
        camera.findViewById(R.id.iv_camera_bottomBarLeft_2).performClick();
        AppHost.idle(600);
        clickSticker(camera, "1201");
        AppHost.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("先登录再购买素材吧"));
        assertFalse(ArcStickerHelper.getInstance().findByStickerId("1201").isDown());
    }

    @Test
    public void albumPhotoTakesTheFilterInTheEditor() throws Exception {
        CameraPreviewActivity camera = openCamera();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/kid.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album button; the album screen hands the chosen picture to the camera's listener.
        camera.findViewById(R.id.iv_camera_bottomBarRight_2).performClick();
        Activity album = AppHost.follow(camera);
        AlbumManager.getInstance().getAlbumListener().onPhotoChose(album, Collections.singletonList(photo.getAbsolutePath()));
        PhotoEditActivity edit = (PhotoEditActivity) AppHost.follow(camera);
        AppHost.idle(500);

        // The editor's filter row: the built-in filter runs through cn.garmevio.image.filter and
        // the native PocoImage stand-in, which leaves the picture as it was.
        edit.findViewById(R.id.tv_filter_photo_edit).performClick();
        AppHost.idle(600);
        RecyclerView row = edit.filterPop.findViewById(R.id.filter_rv);
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle(100);
        ImageView filtered = edit.findViewById(R.id.iv_photoChange_edit);
        assertTrue(filtered.getDrawable() instanceof BitmapDrawable);
        assertEquals(1f, filtered.getAlpha(), 0f);
    }

    @Test
    public void recordingStateReachesTheFilterManager() throws Exception {
        CameraPreviewActivity camera = openCamera();
        RenderThread renderer = ReflectionHelpers.<MyRenderView>getField(camera, "mPreviewView").getRenderThread();
        renderer.setRecordState(1);
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(renderer.getFilterManager(), "mRecordState"));
    }

    /** The screens that the activity has started (leaving out the system's permission prompts). */
    private static List<String> startedScreens(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                names.add(intent.getComponent().getClassName());
            }
        }
        return names;
    }

    private static String toastText(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    /** Taps the sticker with this id in the sticker panel's grids. */
    private static void clickSticker(Activity activity, String stickerId) {
        List<GridView> grids = new ArrayList<>();
        find(activity.getWindow().getDecorView(), GridView.class, grids);
        for (GridView grid : grids) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                Object item = grid.getAdapter().getItem(i);
                if (item instanceof ArcSticker && stickerId.equals(((ArcSticker) item).getStickerId())) {
                    grid.performItemClick(grid.getChildAt(i), i, grid.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no sticker " + stickerId + " in the panel");
    }

    private static List<String> texts(View view) {
        List<TextView> views = new ArrayList<>();
        find(view, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView t : views) {
            texts.add(t.getText().toString());
        }
        return texts;
    }

    private static <T extends View> void find(View view, Class<T> cls, List<T> out) {
        if (cls.isInstance(view)) {
            out.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), cls, out);
            }
        }
    }
}
