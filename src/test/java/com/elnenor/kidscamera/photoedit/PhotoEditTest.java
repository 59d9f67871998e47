/*
 * Drives one user path from burst selection through the photo editor to the publish screen's start
 * request, checking the UI, toasts and the backend's stored JSON along the way. The order of steps
 * matters: the material services must fill the filter and sticker lists before the editor uses
 * them, and the person label is made before the place label, so the stored labels are read by
 * index 0 and then 1. Each child screen is reached with AppHost.follow and is expected to finish
 * itself once a pick is made. That hands the result back to the editor, whose confirm button then
 * hides the label selector.
 */
package com.elnenor.kidscamera.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.Materials;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;
import com.elnenor.kidscamera.photoedit.activity.BurstSelectActivity;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.photoedit.activity.PhotoEditActivity;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Backend;

/**
 * Editing a photo picked from a burst (the camera's burst sends its shots to BurstSelectActivity):
 * nothing picked, then one photo; a person label made on the backend stand-in; the built-in filter
 * and a bundled sticker (listed by the material services that the start began); saving it for the
 * publish screen. The filter runs through the native PocoImage stand-in, which leaves the picture
 * as it was, and Robolectric's legacy graphics draw no pixels, so the saved file's content is not
 * compared.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditTest {

    @Before
    public void setUp() throws Exception {
        // Boot runs before every test and AppHost.shutdown after it; the fixed label indexes read
        // from Backend.stored() below only hold if this test's labels are the first ones stored.
        EditHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void labelledPhotoIsSavedForPublishing() throws Exception {
        MainActivity home = EditHost.start();
        // the material services that the start began fill the filter and sticker lists
        Materials.runStartedServices();
        // Both lists are polled together: the filter list must have entries for adapter position 1
        // to exist, and the inner sticker groups supply the "Basics" tab used later.
        assertTrue(AppHost.waitFor(() -> FilterDataManager.getInstance().getFilterDownList().size() > 0
                && !StaticStickerManager.getInstance().getStaticStickerInnerGroupList().isEmpty()));
        EditHost.logIn();
        List<String> burst = new ArrayList<>();
        burst.add(EditHost.photo("burst1.jpg", 480, 640).getAbsolutePath());
        burst.add(EditHost.photo("burst2.jpg", 480, 640).getAbsolutePath());
        // 4f / 3f equals 640 / 480, the height over the width of both shots passed here.
        BurstSelectActivity.actionStart(home, burst, 4f / 3f);
        Activity select = AppHost.follow(home);
        AppHost.idle(500);
        RecyclerView grid = select.findViewById(R.id.rv_burst_select);
        // no picture picked yet: "continue" stays off
        assertFalse(select.findViewById(R.id.iv_continue_burst_select).isEnabled());
        // Picking the first grid item's text selects one shot, which is what turns the continue
        // button on in the next assertion.
        grid.getChildAt(0).findViewById(R.id.tv_burst_select_item).performClick();
        assertTrue(select.findViewById(R.id.iv_continue_burst_select).isEnabled());
        select.findViewById(R.id.iv_continue_burst_select).performClick();
        // The cast fails the test if the continue button started any screen other than the photo
        // editor.
        PhotoEditActivity edit = (PhotoEditActivity) AppHost.follow(select);
        AppHost.idle(1000);

        // a person label: the label picker, then the person search page
        edit.findViewById(R.id.tv_tag_photo_edit).performClick();
        AppHost.idle(500);
        edit.findViewById(R.id.tc_label_person).performClick();
        AppHost.idle(500);
        edit.findViewById(R.id.tv_person_confirm).performClick();
        // Confirming before any person is chosen only raises this toast; the short idle afterwards
        // lets it settle before the next click.
        assertEquals("请输入人物名称", EditHost.toast());
        AppHost.idle(200);
        edit.findViewById(R.id.rl_label_person).performClick();
        // The person search is its own activity, so its views are reached through the followed
        // Activity rather than the editor.
        Activity person = AppHost.follow(edit);
        ((EditText) person.findViewById(R.id.et_label_person_search)).setText("Grandma");
        // The add-person entry appears only after the typed text is handled, so the lookup is
        // polled rather than read once.
        assertTrue(AppHost.waitFor(() -> EditHost.text(person, "点击添加人物：Grandma") != null));
        ((View) EditHost.text(person, "点击添加人物：Grandma").getParent().getParent()).performClick();
        assertTrue(person.isFinishing());
        edit.findViewById(R.id.tv_person_confirm).performClick();
        // Polled because the selector hides only after the confirm has been handled; its
        // visibility is compared against VISIBLE so both GONE and INVISIBLE pass.
        assertTrue(AppHost.waitFor(() -> edit.findViewById(R.id.fl_label_select).getVisibility() != View.VISIBLE));
        assertNotNull(EditHost.text(edit, "Grandma"));
        // Index 0 is the first label the backend stored, the person made above; firstLevelId is
        // compared as a raw number.
        JSONObject label = Backend.stored().getJSONArray("labels").getJSONObject(0);
        assertEquals("Grandma", label.getString("name"));
        assertEquals(3, label.getIntValue("firstLevelId"));

        // a place label: a place the map search stand-in finds, then its type
        edit.findViewById(R.id.tv_tag_photo_edit).performClick();
        AppHost.idle(500);
        edit.findViewById(R.id.tc_label_location).performClick();
        AppHost.idle(500);
        edit.findViewById(R.id.tv_location_confirm).performClick();
        assertEquals("请输入位置名称", EditHost.toast());
        AppHost.idle(200);
        edit.findViewById(R.id.rl_location_name).performClick();
        Activity place = AppHost.follow(edit);
        // The permission prompt is answered on the place page because that page raises it once it
        // opens.
        AppHost.answerPermissions(place, true);
        Shadows.shadowOf(place).getNextStartedActivity(); // the answered prompt, not a screen
        ((EditText) place.findViewById(R.id.et_label_location_search)).setText("Willow");
        assertTrue(AppHost.waitFor(() -> EditHost.text(place, "Willowbrook Children's Park") != null));
        ((View) EditHost.text(place, "Willowbrook Children's Park").getParent()).performClick();
        // The type list is filled after the place is picked, so the wait covers both the "Park"
        // text and the list being shown.
        assertTrue(AppHost.waitFor(() -> EditHost.text(place, "Park") != null && place.findViewById(R.id.ll_location_type).isShown()));
        ((View) EditHost.text(place.findViewById(R.id.id_flowlayout), "Park").getParent()).performClick();
        assertTrue(place.isFinishing());
        edit.findViewById(R.id.tv_location_confirm).performClick();
        assertTrue(AppHost.waitFor(() -> edit.findViewById(R.id.fl_label_select).getVisibility() != View.VISIBLE));
        assertNotNull(EditHost.text(edit, "Willowbrook Children's Park"));
        // The editor's own field is read directly to confirm it recorded that a place label now
        // exists.
        assertTrue(edit.mHaveAddLocation);
        // Index 1 is the second stored label, the place, which also carries the chosen type as its
        // category name.
        JSONObject placeLabel = Backend.stored().getJSONArray("labels").getJSONObject(1);
        assertEquals("Willowbrook Children's Park", placeLabel.getString("name"));
        assertEquals("Park", placeLabel.getString("categoryName"));
        // one place label a photo
        edit.findViewById(R.id.tv_tag_photo_edit).performClick();
        AppHost.idle(500);
        edit.findViewById(R.id.tc_label_location).performClick();
        // A second place label is refused at the type pick with this toast; the selector stays
        // open, so the cancel below is what closes it.
        assertEquals("单张图片仅可添加一张位置标签", EditHost.toast());
        AppHost.idle(200);
        edit.findViewById(R.id.iv_label_select_cancel).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.fl_label_select).getVisibility());

        // a filter (the built-in one, after the store entry) and the bundled "Basics" sticker
        ImageView filtered = edit.findViewById(R.id.iv_photoChange_edit);
        // The current drawable is kept so the filter can be checked by identity alone, since the
        // pixels are not compared.
        Drawable unfiltered = filtered.getDrawable();
        edit.findViewById(R.id.tv_filter_photo_edit).performClick();
        AppHost.idle(600);
        ((RecyclerView) edit.filterPop.findViewById(R.id.filter_rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle(100);
        assertNotSame(unfiltered, filtered.getDrawable());
        edit.findViewById(R.id.tv_sticker_photo_edit).performClick();
        AppHost.idle(600);
        ((View) EditHost.text(edit, "Basics").getParent()).performClick();
        AppHost.idle(600);
        ((ViewGroup) EditHost.shownPage(edit.findViewById(R.id.edit_sticker_viewPager)).findViewById(R.id.sticker_content_recycler)).getChildAt(0).performClick();
        AppHost.idle(100);
        StickerView stickers = edit.findViewById(R.id.sticker_view);
        assertFalse(stickers.isNoneSticker());

        // saving renders the photo and hands it, with its label, to the publish screen
        edit.findViewById(R.id.iv_save_photo_edit).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the next line reads the same
        // one.
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(edit).peekNextStartedActivity() != null));
        Intent next = Shadows.shadowOf(edit).peekNextStartedActivity();
        assertEquals(PublishWorkActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a raw Serializable, so this cast is unchecked; that is what the method's
        // SuppressWarnings covers.
        List<LabelInfoBean.DataBean> works = (List<LabelInfoBean.DataBean>) next.getSerializableExtra(PublishWorkActivity.KEY_LIST_LABELS);
        // One entry because exactly one burst shot was picked.
        assertEquals(1, works.size());
        assertTrue(new File(works.get(0).getUrl()).length() > 0);
        // Both labels travel with the work, and the person comes first because it was added first.
        assertEquals(2, works.get(0).getBaseTouchLabelInfoVOS().size());
        assertEquals("Grandma", works.get(0).getBaseTouchLabelInfoVOS().get(0).getName());
    }
}
