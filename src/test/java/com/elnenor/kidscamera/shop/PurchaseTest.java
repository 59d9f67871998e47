package com.elnenor.kidscamera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.activity.CameraPreviewActivity;
import com.elnenor.kidscamera.camera.assist.ActStickerAssist;
import com.elnenor.kidscamera.h5_jump_app.JumpActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.database.ArcStickerHelper;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.photoedit.EditHost;
import com.elnenor.kidscamera.shop.activity.MaterialActivity;
import com.elnenor.kidscamera.shop.activity.StickerDetailsActivity;
import com.elnenor.kidscamera.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Backend;

/** Buying a paid sticker group (s20, "Balloons", 3.00) in the store's sticker page, and a paid AR sticker in the camera. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private Activity home;

    @Before
    public void setUp() throws Exception {
        EditHost.boot();
        home = ShopHost.home();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    /** Opens the store on its sticker page, as photo edit's sticker panel does, then the paid group's details. */
    private Activity openPaidGroup() {
        MaterialActivity.createActivity(home, MaterialActivity.PAGE_STICKER, "edit_page");
        Activity store = AppHost.follow(home);
        // Row 1 is the second row of the sticker list, the paid group.
        View row = ShopHost.row(store, R.id.rv_sticker_stickerfragment, 1);
        assertEquals("Balloons", ((TextView) row.findViewById(R.id.tv_name_stickeradapter)).getText().toString());
        row.performClick();
        Activity details = AppHost.follow(store);
        assertTrue(details instanceof StickerDetailsActivity);
        // The paid list answers: "buy" while not paid, "download" once paid.
        AppHost.waitFor(() -> button(details).getText().toString().matches(".*(购买|下载).*"));
        return details;
    }

    /** A link from the store's web page opens the group's details over the home screen. */
    private static Activity openByLink(String groupId) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kidscamera://open?MaterialStorePageStickerIdentify=" + groupId));
        // The jump screen is started directly with the link, as the system would do for the
        // kidscamera scheme.
        Activity jump = Robolectric.buildActivity(JumpActivity.class, link).setup().get();
        AppHost.idle(1500);
        Activity details = AppHost.follow(jump);
        assertTrue(details instanceof StickerDetailsActivity);
        // Only "buy" is awaited here, because these callers are not logged in or have not paid.
        AppHost.waitFor(() -> button(details).getText().toString().contains("购买"));
        return details;
    }

    private static TextView button(Activity details) {
        return details.findViewById(R.id.tv_download_stickerdetailactivity);
    }

    /** The user taps buy, picks Alipay in the payment dialog and pays. */
    private static void buyWithAlipay(Activity details) {
        details.findViewById(R.id.ll_download_stickerdetailactivity).performClick();
        assertTrue(AppHost.waitFor(() -> paymentDialog() != null));
        Dialog payment = paymentDialog();
        ((CheckBox) payment.findViewById(R.id.cb_zhi_payweixinzfb)).setChecked(true);
        payment.findViewById(R.id.rl_pay_payweixinzfb).performClick();
    }

    private static String buyWithWeChat(Activity details) {
        return buyWithWeChat(details.findViewById(R.id.ll_download_stickerdetailactivity), "s20");
    }

    /**
     * The user taps buy and pays with WeChat: the store makes the order and the app fetches
     * WeChat's signed parameters. The SDK accepts only a WeChat app signed as WeChat, which this
     * host has not, so the app asks to install it. Returns the order.
     */
    private static String buyWithWeChat(View buy, String article) {
        // Orders are appended, so the new one sits at index `before` in this group's list.
        int before = ordersFor(article).size();
        buy.performClick();
        assertTrue(AppHost.waitFor(() -> paymentDialog() != null));
        Dialog payment = paymentDialog();
        ((CheckBox) payment.findViewById(R.id.cb_weixin_payweixinzfb)).setChecked(true);
        payment.findViewById(R.id.rl_pay_payweixinzfb).performClick();
        // The SDK refuses this host's WeChat, so this toast is the sign that the order and its
        // parameters were made.
        assertTrue(AppHost.waitFor(() -> "还没有安装微信，安装后才能购买".equals(toast())));
        // The toast is reset so later checks of toast() see only new toasts.
        ShadowToast.reset();
        List<JSONObject> orders = ordersFor(article);
        assertEquals(before + 1, orders.size());
        return orders.get(before).getString("order_code");
    }

    /** WeChat's payment result for the last order, as WeChat hands it to the app through the SDK's channel. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // This token key is added next to PayResp's own fields so WXPayEntryActivity takes the
        // bundle as coming from WeChat.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // send only starts the entry activity on the application, so the started intent is taken
        // and the activity is built by hand.
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        // A paid answer keeps its loading dialog until the store's order has been read.
        assertTrue(AppHost.waitFor(entry::isFinishing));
    }

    /** The app's last toast; the camera's own toast (its mode on opening) has another layout and counts as none. */
    private static String toast() {
        TextView content = ShadowToast.getLatestToast() == null ? null
                : ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        return content == null ? null : content.getText().toString();
    }

    private static Dialog paymentDialog() {
        return shownDialog(R.id.cb_zhi_payweixinzfb);
    }

    private static Dialog shownDialog(int viewId) {
        // This returns the first showing dialog that contains the view; dismissed ones stay in the
        // shown list and are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static List<JSONObject> ordersFor(String groupId) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : Backend.stored().getJSONArray("orders")) {
            if (groupId.equals(((JSONObject) o).getString("article_id"))) {
                orders.add((JSONObject) o);
            }
        }
        return orders;
    }

    /**
     * Only the first order for the group is returned; tests with several orders use ordersFor.
     */
    private static JSONObject orderFor(String groupId) {
        for (Object o : Backend.stored().getJSONArray("orders")) {
            if (groupId.equals(((JSONObject) o).getString("article_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void paidStickerStaysLockedUntilTheOrderIsPaid() {
        long userId = ShopHost.logIn();
        Activity details = openPaidGroup();
        assertEquals("￥3.00购买", button(details).getText().toString());

        buyWithAlipay(details);
        // The order exists once the store has made it, before Alipay answers.
        assertTrue(AppHost.waitFor(() -> orderFor("s20") != null));
        // Alipay hands back no paid result on this host.
        assertTrue(AppHost.waitFor(() -> "支付失败".equals(toast())));
        JSONObject order = orderFor("s20");
        assertEquals(String.valueOf(userId), order.getString("user_id"));
        // "1" is the store's unpaid state, the same value seen after WeChat's unconfirmed answer.
        assertEquals("1", order.getString("pay_status"));
        // Payment answers unpaid: the group stays locked.
        assertEquals("￥3.00购买", button(details).getText().toString());

        assertTrue(Backend.markPaid(order.getString("order_code")));
        // The old details screen is finished so the next one is reopened from the store and reads
        // the paid list again.
        details.finish();
        Activity again = openPaidGroup();
        assertEquals("付费素材 下载体验", button(again).getText().toString());
    }

    @Test
    public void buyingNeedsALogin() {
        Activity details = openByLink("s20");
        assertEquals("￥3.00购买", button(details).getText().toString());

        // Not logged in: the login prompt, then the login screen.
        details.findViewById(R.id.ll_download_stickerdetailactivity).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("先登录再购买素材吧", ((TextView) prompt.findViewById(R.id.tv_message)).getText().toString());
        prompt.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请登录,再购买", toast());
        Intent login = shadowOf(details).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Logged in once, but the store no longer takes the token: log in again.
        ShopHost.logIn();
        // The tokens are expired after login, so the next store call is refused and the app logs
        // out.
        Backend.expireAccessTokens();
        buyWithAlipay(details);
        assertTrue(AppHost.waitFor(() -> !UserManager.getInstance().isLogin()));
        assertEquals("先登录再购买素材吧", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // A refused token means no order is made.
        assertEquals(null, orderFor("s20"));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void weChatPaymentCountsOnlyOnceTheStoreHasIt() {
        ShopHost.logIn();
        Activity details = openPaidGroup();

        // The user leaves WeChat without paying.
        buyWithWeChat(details);
        // -2 is WeChat's "user cancelled" code.
        weChatAnswers(-2);
        assertEquals("取消支付", toast());
        assertEquals("￥3.00购买", button(details).getText().toString());

        // WeChat says paid, but the store's order stays unpaid: the app asks again, then gives up.
        String unpaid = buyWithWeChat(details);
        // 0 is WeChat's success code, but the store still has the order unpaid.
        weChatAnswers(0);
        assertEquals("支付确认中", toast());
        assertEquals("已支付待确认", button(details).getText().toString());
        assertTrue(AppHost.waitFor(() -> "付款结果确认中，稍后进行更新".equals(toast())));
        // One query at a time: it gives up once, and no later answer asks again.
        int shown = ShadowToast.shownToastCount();
        // All pending work runs here; no further toast may appear, proving the query gave up only
        // once.
        AppHost.settle();
        assertEquals(shown, ShadowToast.shownToastCount());
        // Tapping again while the payment is unconfirmed shows a warning and makes no new order.
        details.findViewById(R.id.ll_download_stickerdetailactivity).performClick();
        assertEquals("付款结果确认中，请勿重复购买", toast());
        assertEquals("1", ordersFor("s20").stream().filter(o -> unpaid.equals(o.getString("order_code")))
                .findFirst().get().getString("pay_status"));
        details.finish();

        // The group is still for sale; this time the store has the payment when WeChat answers.
        Activity again = openPaidGroup();
        assertEquals("￥3.00购买", button(again).getText().toString());
        // The order is marked paid before WeChat's answer, so the app's query finds it paid.
        assertTrue(Backend.markPaid(buyWithWeChat(again)));
        weChatAnswers(0);
        assertTrue(AppHost.waitFor(() -> "购买成功，使用素材".equals(toast())));
        assertEquals("付费素材 下载体验", button(again).getText().toString());
        again.finish();

        // Then, in the camera, a paid AR sticker (Crown) is bought with WeChat: the camera's
        // purchase, not the details screen's, so the sticker is unlocked.
        home.findViewById(R.id.main_tab_pig).performClick();
        // Camera permission is granted so the camera screen can start.
        AppHost.answerPermissions(home, true);
        ActivityController<CameraPreviewActivity> camera = Robolectric.buildActivity(CameraPreviewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        AppHost.idle(1000);
        camera.get().findViewById(R.id.iv_camera_bottomBarLeft_2).performClick();
        AppHost.idle(600);
        // Page 1 of the AR sticker pager holds the crowns; its first item is sticker 1201.
        GridView crowns = ActStickerAssist.getInstance().getViewList().get(1).findViewById(R.id.gv_actsticker_content);
        assertEquals("1201", ((ArcSticker) crowns.getAdapter().getItem(0)).getStickerId());
        crowns.performItemClick(crowns.getChildAt(0), 0, 0);
        assertTrue(AppHost.waitFor(() -> shownDialog(R.id.ll_pay_paydialog) != null));
        // The camera's pay dialog holds the buy view; the order is made for article 1201 rather
        // than a sticker group.
        assertTrue(Backend.markPaid(buyWithWeChat(shownDialog(R.id.ll_pay_paydialog).findViewById(R.id.ll_pay_paydialog), "1201")));
        weChatAnswers(0);
        // The unlock is stored in the AR sticker database, so it is read from there.
        assertTrue(AppHost.waitFor(() -> ArcStickerHelper.getInstance().findByStickerId("1201").isUnLock()));
        // The camera is taken through its full lifecycle so it releases what it holds before the
        // next test.
        camera.pause().stop().destroy();
    }
}
