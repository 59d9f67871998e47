package com.elnenor.kidscamera.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.photoedit.activity.BurstEditActivity;
import com.elnenor.kidscamera.photoedit.activity.BurstSelectActivity;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;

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
 * Editing a burst: one shot picked in the grid, another in the large view, back to the grid and on
 * to the burst editor; a goods label (a known brand, then a new item of it) on the second shot; saving
 * both shots for the publish screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BurstEditTest {

    @Before
    public void setUp() throws Exception {
        EditHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void burstWithGoodsLabelIsSavedForPublishing() throws Exception {
        MainActivity home = EditHost.start();
        EditHost.logIn();
        List<String> burst = new ArrayList<>();
        // shots as large as the editor's photo view: fitting a shot to the view then keeps it as
        // it is (a scaled copy has no pixels in Robolectric's legacy graphics, and the editor's
        // face tracking reads them)
        int width = ScreenUtils.getScreenWidth(home);
        for (int i = 1; i <= 3; i++) {
            burst.add(EditHost.shot("burst" + i + ".jpg", width, width * 4 / 3).getAbsolutePath());
        }
        BurstSelectActivity.actionStart(home, burst, 4f / 3f);
        Activity select = AppHost.follow(home);
        AppHost.idle(500);
        RecyclerView grid = select.findViewById(R.id.rv_burst_select);
        grid.getChildAt(0).findViewById(R.id.tv_burst_select_item).performClick();
        AppHost.idle(100);
        grid.getChildAt(2).performClick();

        // the large view opens on the third shot; picking it numbers it 2
        Activity large = AppHost.follow(select);
        assertEquals("3/3", ((TextView) large.findViewById(R.id.tv_burst_select_large)).getText().toString());
        EditHost.shownPage(large.findViewById(R.id.vp_burst_select_large)).findViewById(R.id.tv_burst_select_big_item).performClick();
        AppHost.idle(100);
        assertNotNull(EditHost.text(large, "2"));
        // back in the grid with that choice, on to the editor
        large.findViewById(R.id.iv_back_burst_select_large).performClick();
        assertTrue(large.isFinishing());
        Shadows.shadowOf(select).receiveResult(large.getIntent(), Shadows.shadowOf(large).getResultCode(), Shadows.shadowOf(large).getResultIntent());
        AppHost.idle(100);
        assertEquals("2", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_burst_select_item)).getText().toString());
        select.findViewById(R.id.iv_continue_burst_select).performClick();
        BurstEditActivity edit = (BurstEditActivity) AppHost.follow(select);
        ViewPager shots = edit.findViewById(R.id.vp_content_burst_edit);
        assertTrue(AppHost.waitFor(() -> shots.getChildCount() == 2
                && ((ImageView) shots.getChildAt(0).findViewById(R.id.iv_photo_burst_view)).getDrawable() != null
                && ((ImageView) shots.getChildAt(1).findViewById(R.id.iv_photo_burst_view)).getDrawable() != null));

        // the second thumb shows the second shot; a goods label goes on it
        ((RecyclerView) edit.findViewById(R.id.rv_thumb_burst_edit)).getChildAt(1).performClick();
        AppHost.idle(100);
        assertEquals(1, edit.currentItem);
        edit.findViewById(R.id.tv_tag_burst_edit).performClick();
        AppHost.idle(500);
        edit.findViewById(R.id.tc_label_goods).performClick();
        AppHost.idle(500);
        edit.findViewById(R.id.tv_goods_confirm).performClick();
        assertEquals("请输入品牌", EditHost.toast());
        AppHost.idle(200);
        edit.findViewById(R.id.rl_label_goods_brand).performClick();
        Activity goods = AppHost.follow(edit);
        EditText search = goods.findViewById(R.id.et_label_search);
        // the brand is in the tag library already; it is taken before its search answers, which
        // then arrives under the item search
        Backend.goodsBrand("Lego");
        search.setText("Lego");
        assertTrue(AppHost.waitFor(() -> EditHost.text(goods, "点击添加品牌：Lego") != null));
        ((View) EditHost.text(goods, "点击添加品牌：Lego").getParent().getParent()).performClick();
        assertTrue(AppHost.waitFor(() -> "Lego".equals(((TextView) goods.findViewById(R.id.tv_label_first_name)).getText().toString())));
        AppHost.settle();
        search.setText("Bricks");
        assertTrue(AppHost.waitFor(() -> EditHost.text(goods, "点击添加名称：Bricks") != null));
        ((View) EditHost.text(goods, "点击添加名称：Bricks").getParent().getParent()).performClick();
        assertTrue(goods.isFinishing());
        edit.findViewById(R.id.tv_goods_confirm).performClick();
        assertTrue(AppHost.waitFor(() -> edit.findViewById(R.id.fl_label_select_burst).getVisibility() != View.VISIBLE));
        JSONObject label = Backend.stored().getJSONArray("labels").getJSONObject(1);
        assertEquals("Lego", label.getString("brandName"));
        assertEquals("Bricks", label.getString("itemName"));

        // saving renders both shots, the label with the second, for the publish screen
        edit.findViewById(R.id.iv_save_burst_edit).performClick();
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(edit).peekNextStartedActivity() != null));
        Intent next = Shadows.shadowOf(edit).peekNextStartedActivity();
        assertEquals(PublishWorkActivity.class.getName(), next.getComponent().getClassName());
        List<LabelInfoBean.DataBean> works = (List<LabelInfoBean.DataBean>) next.getSerializableExtra(PublishWorkActivity.KEY_LIST_LABELS);
        assertEquals(2, works.size());
        assertNotEquals(works.get(0).getUrl(), works.get(1).getUrl());
        assertTrue(new File(works.get(0).getUrl()).length() > 0 && works.get(0).getBaseTouchLabelInfoVOS().isEmpty());
        assertEquals("Bricks", works.get(1).getBaseTouchLabelInfoVOS().get(0).getItemName());
    }
}
