/*
 * Starts a WeChat payment for one order. The constructor builds a signed JSON request and posts it
 * through PayNetHelper. On an HTTP 200 reply it parses the body into a WxPayBean and hands the
 * signed fields to the WeChat SDK. order_code and the two views are static, so each new instance
 * overwrites what the previous one stored, and changUI later reads those views to show the result.
 * Constructing the object is what sends the request; there is no separate call for that.
 */
package com.elnenor.kidscamera.shop.pay.wx;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.stickerfilterpopu.utils.Utils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.shop.pay.network.PayNetHelper;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class WeiXinPay {
    private Context context;
    private String AppId = "YOUR_WX_APP_ID";
    private WxPayBean wxPayBean;
    private Utils utils;
    /**
     * requestWithParams reads this field, so it must be set before that method is called, as the
     * constructor does.
     */
    public static String order_code;
    public static TextView mTv_download_stickerDetailActivity;
    public static ImageView mIv_style_stickerDetailActivity;

    /**
     * The request is sent immediately, but its callback runs later, so wxpay and the stored views
     * are only used after the constructor has returned.
     */
    public WeiXinPay(String order_codee, Context context, TextView tv_download_stickerDetailActivity, ImageView iv_style_stickerDetailActivity) {
        WeiXinPay.order_code = order_codee;
        this.context = context;
        // Both views are replaced on every construction; the camera's purchase passes none, and
        // WXPayEntryActivity tells the two purchases apart by them.
        mTv_download_stickerDetailActivity = tv_download_stickerDetailActivity;
        mIv_style_stickerDetailActivity = iv_style_stickerDetailActivity;

        // param carries the user's token, order and id, and comefrom names the app, project and
        // version. requestWithParams nests both as JSON strings rather than as objects.
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", KidsUser.ACCESSTOKEN);
        map.put("order_code", order_code);
        map.put("user_id", String.valueOf(KidsUser.USER_USERID));
        JSONObject param = new JSONObject(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("app_name", "kids_camera_android");
        map1.put("project_name", "kids_camera");
        map1.put("version", "3.0.0");
        JSONObject comefrom = new JSONObject(map1);
        String params = requestWithParams(param, comefrom);
        Log.i("WeiXinPay", "params prepared for order " + order_code);
        PayNetHelper.getInstance().getPayInfo(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                PLog.i("WeiXinPay", response.body());
                Gson gson = new Gson();
                // Only a 200 response is parsed. Other status codes, a JsonSyntaxException and
                // onError all end without any message to the user.
                if (response.code() == 200) {
                    try {
                        wxPayBean = gson.fromJson(response.body(), WxPayBean.class);
                        wxPayBean.getData();
                        wxpay(wxPayBean);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
            }
        });

    }

    /**
     * Builds the body from the same ten fields that are signed. UrlEncryption.getUrl computes sign
     * from the map, then the JSON repeats every field and adds sign. The two sets must therefore
     * stay identical so that sign covers what is actually sent.
     */
    public String requestWithParams(JSONObject param, JSONObject comefrom) {
        JSONObject jsonObject;

        // A single clock reading feeds both time fields: timestamp is in milliseconds and ctime is
        // in whole seconds. For example, 1234567 ms gives ctime 1234.
        long time = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("timestamp", String.valueOf(time));
        map.put("userId", String.valueOf(KidsUser.USER_USERID));
        map.put("orderId", order_code);
        map.put("version", "3.0.0");
        map.put("os_type", "android");
        map.put("ctime", String.valueOf(time / 1000));
        map.put("app_name", "kids_camera_android");
        map.put("is_enc", "0");
        map.put("param", param.toString().trim());
        map.put("come_from", comefrom.toString().trim());

        String sign = UrlEncryption.getUrl(map);
        jsonObject = new JSONObject();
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


    public void wxpay(WxPayBean wxPayBean) {
        // The same AppId field is used for the SDK client, registration and the request, so all
        // three always match.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppId);

        // 检查是否安装微信
        if (!api.isWXAppInstalled()) {
            AppToast.getInstance().show("还没有安装微信，安装后才能购买");
        } else {
            api.registerApp(AppId);
            PayReq payReq = new PayReq();
            payReq.appId = AppId;// 微信支付appid(唯一，由微信支付平台提供)
            // If either the data or the signed-parameter object is missing, no request is sent and
            // only a failure toast appears.
            if (wxPayBean.getData() != null && wxPayBean.getData().getWeichatpaySignedParamObj() != null) {
                payReq.partnerId = wxPayBean.getData().getWeichatpaySignedParamObj().getPartnerid();// 微信支付商户号
                payReq.prepayId = wxPayBean.getData().getWeichatpaySignedParamObj().getPrepayid();// 预支付交易会话ID，由微信支付平台动态生成
                payReq.packageValue = wxPayBean.getData().getWeichatpaySignedParamObj().getPackagestr();// 扩展字段
                payReq.nonceStr = wxPayBean.getData().getWeichatpaySignedParamObj().getNoncestr();// 随机字符串，微信支付平台生成
                payReq.timeStamp = wxPayBean.getData().getWeichatpaySignedParamObj().getTimestamp();// 时间戳（单位：秒）
                payReq.sign = wxPayBean.getData().getWeichatpaySignedParamObj().getSign();//微信支付平台生成
                // The payment result is not returned here; it comes back asynchronously through
                // the SDK.
                api.sendReq(payReq);
            } else {
                AppToast.getInstance().show("支付失败");
            }
        }
    }

    /**
     * Has no effect when the last payment was started without the views.
     */
    public static void changUI(String result) {
        // Writes the given text and always swaps in the download drawable, whatever the result
        // string says.
        if (null != mTv_download_stickerDetailActivity && null != mIv_style_stickerDetailActivity) {
            mTv_download_stickerDetailActivity.setText(result);
            mIv_style_stickerDetailActivity.setBackgroundResource(R.drawable.sucai_con_download);
        }
    }
}
