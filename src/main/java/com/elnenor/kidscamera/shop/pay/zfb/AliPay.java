/*
 * Runs one Alipay purchase for an order code. The constructor posts a signed request for the
 * order's pay string, and a worker thread hands that string to the Alipay SDK. The SDK result
 * comes back through mHandler on the constructing thread. After an SDK success status, checkOut
 * asks the server to update the order, then getOrderDetail polls every 2 seconds until pay_status
 * reads "2" or the retries run out. Shared fields carry state between these asynchronous steps:
 * testSign holds the pay string, requestTime counts polls, and dialog stays up until a confirm or
 * poll path dismisses it. When whereCome is "1", context must be a StickerDetailsActivity.
 */
package com.elnenor.kidscamera.shop.pay.zfb;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.assist.ActStickerAssist;
import com.elnenor.kidscamera.camera.stickerfilterpopu.utils.Utils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.shop.activity.StickerDetailsActivity;
import com.elnenor.kidscamera.shop.bean.OrderDetailBean;
import com.elnenor.kidscamera.shop.network.StoreNetHelper;
import com.elnenor.kidscamera.shop.pay.network.PayNetHelper;
import com.elnenor.kidscamera.shop.pay.zfb.bean.CheckOutBean;
import com.elnenor.kidscamera.shop.pay.zfb.bean.ZhiPayInfoBeen;
import com.elnenor.kidscamera.shop.pay.zfb.utils.PayResult;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import frame.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AliPay {
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Created in the constructor but first shown only after an SDK success status, so failures
     * before that point have nothing on screen to dismiss.
     */
    private LoadingDialog dialog;
    /**
     * Counts delayed order-detail re-queries; it is only ever incremented, so one AliPay instance
     * gets five retries in total.
     */
    private int requestTime = 0;
    private String order_code;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates AliPay; construct on the main thread so that handleMessage and the postDelayed polls
     * run there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    Log.i("Pay", "Pay:" + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (whereCome.equals("1")) {
                            ((StickerDetailsActivity) context).mBottomDownLoadText.setText("已支付待确认");
                            ((StickerDetailsActivity) context).mBottomIcon.setBackgroundResource(R.drawable.sucai_con_download);
                        }
                        // The dialog is shown before checkOut so it covers the update request and
                        // any polling that follows.
                        dialog.show();
                        checkOut();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        AppToast.getInstance().show("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private Context context;

    /**
     * Construction starts the purchase at once: the pay-info request fires here and, on success,
     * leads to startPay, so there is no separate start method.
     */
    public AliPay(String order_code, Context context, String whereCome, ArcSticker arcSticker) {
        dialog = new LoadingDialog(context);
        this.whereCome = whereCome;
        this.context = context;
        this.order_code = order_code;
        this.arcSticker = arcSticker;
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", KidsUser.ACCESSTOKEN);
        map.put("order_code", order_code);
        map.put("user_id", String.valueOf(KidsUser.USER_USERID));
        JSONObject param = new JSONObject(map);
        HashMap<String,Object> map2= new HashMap<>();
        map2.put("app_name","kids_camera_android");
        map2.put("project_name","kids_camera");
        map2.put("version","3.0.0");
        JSONObject comefrom = new JSONObject(map2);
        String params = requestWithParams(param,comefrom);
        PayNetHelper.getInstance().getPayInfo(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                PLog.i("ysq", response.body().toString());
                try {
                    Gson gson = new Gson();
                    ZhiPayInfoBeen zhiPayInfoBeen = gson.fromJson(response.body().toString(), ZhiPayInfoBeen.class);
                    // Continues only when code is 200 and data and signedParam are present; any
                    // other case, like a JsonSyntaxException, ends the flow with no message to the
                    // user.
                    if (zhiPayInfoBeen.getCode() == 200) {
                        if (zhiPayInfoBeen.getData() != null) {
                            if (zhiPayInfoBeen.getData().getSignedParam() != null) {
                                String signedParam = zhiPayInfoBeen.getData().getSignedParam();
                                testSign = signedParam;
                                startPay();
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // A network failure ends the flow quietly; nothing has been shown yet, so nothing
            // needs closing.
            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });

    }

    private String testSign;

    private void startPay() {
        final String orderInfo = testSign;
        if (orderInfo != null) {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask((Activity) context);
                    // payV2 blocks until the SDK flow ends and returns its result as a key/value
                    // map, which PayResult unpacks in handleMessage.
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 在子线程中发起支付，结果通过 mHandler 返回
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }

    private ArcSticker arcSticker;
    private String whereCome = "";

    /**
     * Asks the server to update the order after the SDK reported success; the body is a single
     * form field "req" holding the encoded parameters built from user id, token and order_code.
     */
    private void checkOut() {
        String versionName = "3.0.0";
        JSONObject requestParam = CommonUtils.getCheckOutParam(String.valueOf(KidsUser.USER_USERID),
                KidsUser.ACCESSTOKEN,
                order_code);
        String encode = CommonUtils.MakeComeFromJsonBase64(false,
                versionName, requestParam, KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", encode);
        StoreNetHelper.getInstance().postAssetInfo(UrLManage.getChangeOrder(), maps, new NetWorkCallBack<String>() {

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                PLog.i("ssssss", "response=" + response.body().toString());
                Gson gson = new Gson();
                // A non-200 status closes the dialog and stops; a 200 goes on to getOrderDetail
                // unless parsing throws.
                if (response.code() == 200) {
                    try {
                        CheckOutBean checkOutbean = gson.fromJson(response.body().toString(), CheckOutBean.class);
                        // The chain assumes data and ret_data are present; a missing one throws
                        // NullPointerException, which the catch below absorbs, ending the flow.
                        boolean isPay = checkOutbean.getData().getRet_data().isUpdate_result();
                        // Both branches query the order detail, so pay_status from getOrderDetail,
                        // not update_result, decides what the user sees.
                        if (isPay) {
                            getOrderDetail();
                        } else {
                            getOrderDetail();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog.dismiss();
                }

            }


            @Override
            public void onError(Call<String> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }


    private void getOrderDetail() {
        String versionName = "3.0.0";
        JSONObject requestParam = CommonUtils.getCheckOutParam(String.valueOf(KidsUser.USER_USERID),
                KidsUser.ACCESSTOKEN,
                order_code);
        String encode = CommonUtils.MakeComeFromJsonBase64(false,
                versionName, requestParam, KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", encode);
        StoreNetHelper.getInstance().postAssetInfo(UrLManage.getOrder(), maps, new NetWorkCallBack<String>() {

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                try {
                    if (response.code() == 200) {
                    OrderDetailBean orderDetailBean = gson.fromJson(response.body().toString(), OrderDetailBean.class);
                    if (orderDetailBean.getData() != null) {
                        if (orderDetailBean.getData().getRet_data() != null) {
                            if (orderDetailBean.getData().getRet_data().getOrder_info() != null) {
                                if (orderDetailBean.getData().getRet_data().getOrder_info().getPay_status() != null) {
                                    // Only pay_status "2" counts as paid; a missing pay_status, or
                                    // any null level above it, skips both the success path and the
                                    // retry.
                                    if (orderDetailBean.getData().getRet_data().getOrder_info().getPay_status().equals("2")) {
                                        AppToast.getInstance().show("购买成功，使用素材");
                                        if (whereCome.equals("1")) {
                                            ((StickerDetailsActivity) context).mBottomDownLoadText.setText("付费素材 下载体验");
                                            ((StickerDetailsActivity) context).mBottomIcon.setBackgroundResource(R.drawable.sucai_con_download);
                                        } else {
                                            // Outside the detail screen the purchased sticker is
                                            // inserted, then ActStickerAssist receives the
                                            // manager's current map and group list before
                                            // freshAllGridView redraws the grids.
                                            Utils.Insert(arcSticker);
                                            ActStickerAssist.getInstance().setArcStickerMap(ArcStickerManager.getInstance().getArcStickerMap());
                                            ActStickerAssist.getInstance().setArcStickerGroupList(ArcStickerManager.getInstance().getArcStickerGroupList());
                                            ActStickerAssist.getInstance().freshAllGridView();
                                        }

                                        dialog.dismiss();
                                    } else {
                                        // 订单尚未确认支付，每 2 秒重新查询，最多 5 次
                                        mHandler.postDelayed(new Runnable() {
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
                        }
                    }

                    }
                } catch (JsonSyntaxException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
                // Runs after every response once the branches above finish, including right after
                // a retry was scheduled, so polling can continue with the dialog already closed.
                dialog.dismiss();

            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Builds the signed JSON envelope for the pay-info request: ten fields go into a map that
     * UrlEncryption.getUrl turns into sign, then the same ten plus sign are written to the
     * returned JSON string.
     */
    public String requestWithParams(JSONObject param,JSONObject comefrom) {
        long time = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("timestamp", String.valueOf(time));
        map.put("userId", String.valueOf(KidsUser.USER_USERID));
        map.put("orderId", order_code);
        map.put("version", "3.0.0");
        map.put("os_type", "android");
        // ctime is the same instant in whole seconds, e.g. time 123456789 ms gives timestamp
        // "123456789" and ctime "123456".
        map.put("ctime", String.valueOf(time / 1000));
        map.put("app_name", "kids_camera_android");
        map.put("is_enc", "0");
        // param and come_from are embedded as JSON text strings, not nested objects, and the map
        // and the JSON get the same values, so sign covers exactly what is sent apart from sign
        // itself.
        map.put("param", param.toString().trim());
        map.put("come_from", comefrom.toString().trim());
        String sign = UrlEncryption.getUrl(map);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timestamp", String.valueOf(time));
            jsonObject.put("userId", String.valueOf(KidsUser.USER_USERID));
            jsonObject.put("orderId", order_code);
            jsonObject.put("version", "3.0.0");
            jsonObject.put("os_type", "android");
            jsonObject.put("ctime", String.valueOf(time / 1000));
            jsonObject.put("app_name", "kids_camera_android");
            jsonObject.put("is_enc", "0");
            jsonObject.put("param", param.toString().trim());
            jsonObject.put("come_from", comefrom.toString().trim());
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }


}
