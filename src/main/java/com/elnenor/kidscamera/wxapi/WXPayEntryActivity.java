/*
 * Receives WeChat payment results and confirms the order with the store server before updating the
 * sticker purchase UI. WeChat delivers the result through handleIntent in onCreate or onNewIntent,
 * which calls onResp. On success, checkOut posts a change-order request and then always moves on
 * to getOrderDetail. getOrderDetail polls the order every two seconds until it reports paid or the
 * retry limit is passed. All these calls read shared static state: WeiXinPay.order_code,
 * KidsUser's id and token, and ClickConfig's selected sticker, so those must be set before the
 * payment starts.
 */
package com.elnenor.kidscamera.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.camera.stickerfilterpopu.ClickConfig;
import com.elnenor.kidscamera.camera.stickerfilterpopu.utils.Utils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.shop.bean.OrderDetailBean;
import com.elnenor.kidscamera.shop.network.StoreNetHelper;
import com.elnenor.kidscamera.shop.pay.wx.WeiXinPay;
import com.elnenor.kidscamera.shop.pay.wx.WxPayEvent;
import com.elnenor.kidscamera.shop.pay.zfb.bean.CheckOutBean;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;
import com.elnenor.kidscamera.utils.AppToast;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import frame.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private String APPID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    private LoadingDialog dialog;
    /**
     * Counts delayed order re-queries. It is an instance field, so each new activity starts again
     * at zero.
     */
    private int requestTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new LoadingDialog(this);
        // handleIntent must come after the api is created. It calls onResp on this activity when
        // the intent carries a WeChat response.
        api = WXAPIFactory.createWXAPI(this, APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest WeChat intent when the activity is
        // reused rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored, and the activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                //微信 支付成功
                WeiXinPay.changUI("已支付待确认");
                AppToast.getInstance().show("支付确认中");
                dialog.show();
                checkOut();
            } else if (baseResp.errCode == -2) {
                AppToast.getInstance().show("取消支付");
            } else {
                AppToast.getInstance().show("支付失败");
            }
            // Finishes at once unless payment succeeded; on success it finishes once the server
            // checks dismiss the dialog.
            if (baseResp.errCode != 0) {
                finish();
            }
        }
    }

    private void checkOut() {
        String version = "3.0.0";
        // The order code, user id and token are packed into JSON and then encoded into the single
        // "req" form field the store endpoint expects.
        JSONObject msgBack = CommonUtils.getCheckOutParam(String.valueOf(KidsUser.USER_USERID), KidsUser.ACCESSTOKEN, WeiXinPay.order_code);
        String req = CommonUtils.MakeComeFromJsonBase64(false, version, msgBack, KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", req);
        StoreNetHelper.getInstance().postAssetInfo(UrLManage.getChangeOrder(), maps, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                PLog.i("jxx", "response=" + response.body());
                Gson gson = new Gson();
                try {
                    CheckOutBean beanWx = gson.fromJson(response.body(), CheckOutBean.class);
                    boolean isPay = beanWx.getData().getRet_data().isUpdate_result();
                    // The outcome is not used to branch. An update result of true or false, an
                    // unparseable body and a network error all lead on to getOrderDetail, so the
                    // order query decides what the user sees.
                    if (isPay) {
                        getOrderDetail();
                    } else {
                        getOrderDetail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getOrderDetail();
                }
            }
            @Override
            public void onError(Call<String> call, Throwable t) {
                getOrderDetail();
            }
        });
    }

    private void getOrderDetail() {
        String version = "3.0.0";
        JSONObject msgBack = CommonUtils.getCheckOutParam(String.valueOf(KidsUser.USER_USERID), KidsUser.ACCESSTOKEN, WeiXinPay.order_code);
        String req = CommonUtils.MakeComeFromJsonBase64(false, version, msgBack, KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", req);
        StoreNetHelper.getInstance().postAssetInfo(UrLManage.getOrder(), maps, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                // Only a 200 response is parsed. Any other code skips straight to dismissing the
                // dialog and finishing.
                if (response.code() == 200) {
                    try {
                        final OrderDetailBean orderBean = gson.fromJson(response.body(), OrderDetailBean.class);
                        if (orderBean.getData() != null && orderBean.getData().getRet_data() != null) {
                            if (orderBean.getData().getRet_data().getOrder_info() != null && orderBean.getData().getRet_data().getOrder_info().getPay_status() != null && orderBean.getData().getRet_data().getOrder_info().getArticle_id() != null) {
                                // Pay status "2" is the value handled as a completed purchase. Any
                                // other status schedules another query.
                                if (orderBean.getData().getRet_data().getOrder_info().getPay_status().equals("2")) {
                                    // If the sticker detail views are still held by WeiXinPay, the
                                    // purchase is shown there. Otherwise, the purchased sticker
                                    // chosen in ClickConfig is recorded, and a WxPayEvent flagged
                                    // "cameraPage" is posted for the camera screen.
                                    if (WeiXinPay.mIv_style_stickerDetailActivity != null && WeiXinPay.mTv_download_stickerDetailActivity != null) {
                                        WeiXinPay.changUI("付费素材 下载体验");
                                        AppToast.getInstance().show("购买成功，使用素材");
                                    } else {
                                        Map<String, List<ArcSticker>> mArcStickerMap = ArcStickerManager.getInstance().getArcStickerMap();
                                        Utils.Insert(mArcStickerMap.get(ClickConfig.clickGroupId).get(ClickConfig.position), orderBean.getData().getRet_data().getOrder_info().getArticle_id());
                                        WxPayEvent wxPayEvent = new WxPayEvent();
                                        wxPayEvent.flag = "cameraPage";
                                        EventBus.getDefault().post(wxPayEvent);
                                    }
                                    dialog.dismiss();
                                } else {
                                    // Retries run on the application's handler rather than this
                                    // activity. Example: requestTime reaches 6 on the sixth
                                    // delayed run, which then gives up, so at most five more
                                    // queries follow the first one.
                                    KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestTime++;
                                            if (requestTime > 5) {
                                                dialog.dismiss();
                                                AppToast.getInstance().show("付款结果确认中，稍后进行更新");
                                            } else {
                                                getOrderDetail();
                                            }
                                        }
                                    }, 2000);
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // This runs after every 200 response, including when a retry has just been
                // scheduled, so the activity finishes here and any pending retries carry on
                // through the application handler.
                dialog.dismiss();
                finish();
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
