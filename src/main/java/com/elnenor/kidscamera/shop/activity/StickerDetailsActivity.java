/*
 * Shows one sticker group in a four-column grid and drives its bottom button through download,
 * unlock by sharing, purchase and use. Once the permission check reports success, initData reads
 * the group id and builds the payment dialog. checkBottomBtn then loads the group, its stickers
 * and goods info from StaticStickerManager and sets the button. The button's label text doubles as
 * the screen's state: onClickView compares it to choose downloading, sharing, buying or using,
 * while network replies, download callbacks and EventBus events rewrite it. Downloads share one
 * FileDownloader listener that counts finished files against totalSize and marks the group
 * downloaded when the count is reached.
 */
package com.elnenor.kidscamera.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.frame.util.HttpUtil;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.event.BaseEventMassage;
import com.elnenor.kidscamera.camera.event.DeleteEventMessage;
import com.elnenor.kidscamera.camera.event.EditStickerEvent;
import com.elnenor.kidscamera.camera.view.RoundProgressBar;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticGoodsInfo;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.utils.BlurPopUtils;
import com.elnenor.kidscamera.photoedit.activity.PhotoEditActivity;
import com.elnenor.kidscamera.shop.adapter.StickerDetailAdapter;
import com.elnenor.kidscamera.shop.bean.CreateOrderBean;
import com.elnenor.kidscamera.shop.bean.IsPayBean;
import com.elnenor.kidscamera.shop.decoration.SpacesItemDecoration;
import com.elnenor.kidscamera.shop.network.StoreNetHelper;
import com.elnenor.kidscamera.shop.pay.network.PayNetHelper;
import com.elnenor.kidscamera.shop.pay.wx.WeiXinPay;
import com.elnenor.kidscamera.shop.pay.zfb.AliPay;
import com.elnenor.kidscamera.shop.pay.zfb.bean.ZhiPayWayBeen;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import frame.activity.BaseActivity;
import frame.view.AlphaRelativeLayout;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.CustomWithEditDialog;
import frame.view.KidsCustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also acts as the click listener for the share pop-up's buttons, which initSharePop attaches to
 * this activity each time it is shown.
 */
public class StickerDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back_stickerdetailactivity)
    ImageView mBack;
    @BindView(R.id.rl_back_stickerdetailactivity)
    RelativeLayout mRl_back_stickerDetailActivity;
    @BindView(R.id.rv_rv_stickerdetailactivity)
    RecyclerView mRecyclerView;
    @BindView(R.id.rpb_rpb_stickerdetailactivity)
    RoundProgressBar mRoungProgress;
    @BindView(R.id.iv_share_stickerdetailactivity)
    ImageView mShareImage;
    @BindView(R.id.rl_share_stickerdetailactivity)
    RelativeLayout mRl_share_stickerDetailActivity;
    @BindView(R.id.ll_download_stickerdetailactivity)
    LinearLayout mBottomDownLoad;
    /**
     * Public, like mBottomIcon, and both are handed to WeiXinPay in createOrder; the text on this
     * view is read back by onClickView as the button's current state.
     */
    @BindView(R.id.tv_download_stickerdetailactivity)
    public TextView mBottomDownLoadText;
    @BindView(R.id.iv_style_stickerdetailactivity)
    public ImageView mBottomIcon;
    /**
     * Share title, text and image are copied from the stored group in checkBottomBtn and passed to
     * the share calls below.
     */
    private String mShareTitle;
    private String mShareStr;
    private String mShareImg;
    /**
     * Stickers of the group, reloaded by each checkBottomBtn call; downloads iterate it and the
     * "立即使用" action takes its first element.
     */
    private List<StaticSticker> staticStickerList;
    private StaticGoodsInfo stickerGoodsInfoBean;
    private StaticStickerGroup staticStickerGroup;
    /**
     * Identifier of the shown group; it keys the local lookups, the order request, the paid-list
     * match and the share link.
     */
    private String groupId;
    /**
     * Caller tag from the intent: "edit_page" sends the sticker back by event, any other non-empty
     * value opens the album, and an empty one makes "立即使用" do nothing.
     */
    private String mStartFrom;
    /**
     * Number of files finished in the current download run; set back to 0 after a download error
     * and after a sticker delete event.
     */
    private int flag = 0;
    /**
     * Number of files the run must finish: set to the list size by checkBottomBtn and lowered by
     * one for each sticker whose URL fails validation when a download starts.
     */
    private int totalSize;
    private CustomPopupWindow mSharePop;
    private CustomWithEditDialog wxzDialog;
    private RelativeLayout mRl_zhiPay_payWeiXinzfb;
    private RelativeLayout mRl_wxPay_payWeiXinzfb;
    /**
     * Ids of groups the user has paid for, emptied and rebuilt by each isPay reply.
     */
    private List<String> isPayList=new ArrayList<>();
    /**
     * Pay-way codes read by getPayWay; "ALIPAY" or "WEICHATPAY" in either slot shows the matching
     * row of the payment dialog.
     */
    private String payWay1;
    private String payWay2;
    /**
     * Web page link attached to every share; stays null until the getH5Share request succeeds.
     */
    private String h5ShareUrl;
    /**
     * 启动方式
     */
    public static void createActivity(Activity activity, String id, String startFrom, int requestCode) {
        // A requestCode of 0 means the caller wants no result, so the activity is started plainly;
        // any other value starts it for result with that code.
        Intent intent = new Intent(activity, StickerDetailsActivity.class);
        intent.putExtra("GroupId", id);
        intent.putExtra("startFrom", startFrom);
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.material_activity_sticker_details);
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives delete events for as
        // long as the screen exists.
        EventBus.getDefault().register(this);
        // Data loading waits for the permission result instead of running directly in
        // onBaseCreate.
        initPermission();
    }

    /**
     * 申请权限
     */
    private void initPermission() {
        String[] permission = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,};
        this.checkPermission(permission, new OnPermissionResultListener() {
            @Override
            public void permissionResult(boolean isSuccess) {
                // initData runs only when the listener reports success; otherwise a toast asks for
                // the permissions and the screen closes without loading anything.
                if (isSuccess)
                    initData();
                else {
                    AppToast.getInstance().show("请允许权限");
                    StickerDetailsActivity.this.finish();
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        mStartFrom = intent.getStringExtra("startFrom");
        //获取从列表传值过来的group_id，作为点击进入此界面的唯一标识。
        if (intent.hasExtra("GroupId")) {
            groupId = intent.getStringExtra("GroupId");
        } else {
            try {
                groupId = getIntent().getBundleExtra("base_data").getString("SOURCE_MATERIAL_ID");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The payment dialog is built once per screen and reused by every purchase; getPayWay
        // decides which of its two option rows become visible before showing it.
        View payDialog = View.inflate(this, R.layout.pay_weixinzfb_dialog, null);
        wxzDialog = new CustomWithEditDialog.Builder(this)
                .setContentView(payDialog)
                .setMessage("选择支付方式")
                .setMessageType(true)
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build();
        mRl_zhiPay_payWeiXinzfb = (RelativeLayout) payDialog.findViewById(R.id.rl_zhipay_payweixinzfb);
        mRl_wxPay_payWeiXinzfb = (RelativeLayout) payDialog.findViewById(R.id.rl_wxpay_payweixinzfb);
        CheckBox mCb_zhi_payWeiXinzfb = (CheckBox) payDialog.findViewById(R.id.cb_zhi_payweixinzfb);
        final CheckBox mCb_weixin_payWeiXinzfb = (CheckBox) payDialog.findViewById(R.id.cb_weixin_payweixinzfb);
        // The two check boxes behave as a radio pair: checking one clears the other, while
        // unchecking one leaves both clear.
        mCb_zhi_payWeiXinzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCb_weixin_payWeiXinzfb.setChecked(false);
                }
            }
        });
        //微信
        mCb_weixin_payWeiXinzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCb_zhi_payWeiXinzfb.setChecked(false);
                }

            }
        });
        AlphaRelativeLayout mRl_pay_payWeixinzfb = (AlphaRelativeLayout) payDialog.findViewById(R.id.rl_pay_payweixinzfb);
        mRl_pay_payWeixinzfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay way "2" is sent when the WeiXin box is checked, "1" when the other box is,
                // and with neither checked the tap does nothing.
                if (mCb_weixin_payWeiXinzfb.isChecked()) {
                    createOrder("2");
                } else if (mCb_zhi_payWeiXinzfb.isChecked()) {
                    createOrder("1");
                }
            }
        });

        // Has to run before the adapter is created, because it fills staticStickerList and
        // staticStickerGroup, which the adapter receives.
        checkBottomBtn();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        StickerDetailAdapter stickerDetailAdapter = new StickerDetailAdapter(this, staticStickerList, staticStickerGroup);
        mRecyclerView.setAdapter(stickerDetailAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.x32), this));
        // Fetched once per screen after setup so h5ShareUrl is already filled when the user opens
        // the share pop-up.
        getH5Share();

    }

    /**
     * 生成订单
     *
     * @param payWay 支付方式，"1" 支付宝，"2" 微信
     */
    private void createOrder(final String payWay) {
        //先判断是否登录，未登录则弹出登录提示
       if(UserManager.getInstance().isLogin()){
           // Order fields come from the stored goods info and the static KidsUser id and token;
           // CommonUtils packs them into one encoded "req" form value that is posted to the order
           // endpoint.
           String goods_id = stickerGoodsInfoBean.getGoodsId();
           String version_name = "3.0.0";
           JSONObject requestParam = CommonUtils.getCreateOrderRequestParam(String.valueOf(KidsUser.USER_USERID), KidsUser.ACCESSTOKEN, groupId, payWay, goods_id);
           String req = CommonUtils.MakeComeFromJsonBase64(false, version_name, requestParam, KidsApplication.mApplication);
           HashMap<String, String> maps = new HashMap<>();
           maps.put("req", req);
           StoreNetHelper.getInstance().postAssetInfo(UrLManage.getCreatOrder(), maps, new NetWorkCallBack<String>() {
               @Override
               public void onSuccess(Call<String> call, Response<String> response) {
                   Gson gson = new Gson();
                   int code = response.code();
                   // A reply is acted on only when the HTTP status and the body's "code" are both
                   // 200; data.ret_code then picks the branch, and a body code of 205 forces a new
                   // login instead.
                   try {
                       if (code == 200) {
                           JSONObject jsonObject = new JSONObject(response.body());
                           int code1 = jsonObject.getInt("code");
                           if (code1 == 200) {
                               JSONObject data = jsonObject.getJSONObject("data");
                               int ret_code = data.getInt("ret_code");
                               if (ret_code == 0) {
                                   // The body is parsed a second time, now with Gson into
                                   // CreateOrderBean, only to pull out the order code that the
                                   // payment class needs.
                                   CreateOrderBean createOrderBean = gson.fromJson(response.body(), CreateOrderBean.class);
                                   if (createOrderBean.getData() != null && createOrderBean.getData().getRet_data() != null) {
                                       CreateOrderBean.DataBean.RetDataBean ret_dataBean = createOrderBean.getData().getRet_data();
                                       String order_code = ret_dataBean.getOrder_code();
                                       //调起第三方支付
                                       if (payWay.equals("1")) {
                                           new AliPay(order_code, StickerDetailsActivity.this, "1", null);
                                           wxzDialog.dismiss();
                                       } else if (payWay.equals("2")) {
                                           new WeiXinPay(order_code, StickerDetailsActivity.this, mBottomDownLoadText, mBottomIcon);
                                           wxzDialog.dismiss();
                                       }
                                   }
                               } else if (ret_code == 10008) {
                                   //用户已经购买过
                                   staticStickerGroup.setUnLock(true);
                                   StaticStickerManager.getInstance().updateStaticStickerGroupUnLock(staticStickerGroup);
                                   //切换图标
                                   mBottomIcon.setBackgroundResource(R.drawable.sucai_con_download);
                                   mBottomDownLoadText.setText("下载");
                                   wxzDialog.dismiss();
                                   AppToast.getInstance().show("您已购买过当前商品,请直接下载");
                               } else if (ret_code == 10007) {
                                   //付款结果确认中
                                   AppToast.getInstance().show("付款结果确认中，请勿重复购买");
                               } else if (ret_code == 10005) {
                                   //等于此状态下  重新请求登录
                                   UserManager.getInstance().setLogin(false);
                                   creatLoginPop();
                               }
                           } else if (code1 == 205) {
                               UserManager.getInstance().setLogin(false);
                               creatLoginPop();
                           }
                       }
                   } catch (JSONException e) {
                       // Missing keys or malformed JSON end here with only a stack trace, leaving
                       // the payment dialog open with no message.
                       e.printStackTrace();
                   }

               }

               // Network failures are ignored, so the user sees no feedback and the dialog stays
               // open.
               @Override
               public void onError(Call<String> call, Throwable t) {
               }
           });
       }else{
           // Not logged in, so no request is sent and the login prompt is shown instead.
           creatLoginPop();
       }
    }

    /**
     * 判断是否购买等信息 确定下面的button的状态
     */
    private void checkBottomBtn() {
        //获取本地列表的StaticStickerList和StaticStickerGroup是否存在
        staticStickerList = StaticStickerManager.getInstance().getStaticStickerList(groupId);
        // List, group and goods info are all read again from local storage by groupId on each
        // call, so the button always reflects the latest stored state.
        staticStickerGroup = StaticStickerManager.getInstance().getStaticStickerGroupById(groupId);
        //获取本地商品信息
        stickerGoodsInfoBean = StaticStickerManager.getInstance().getStaticGoodsInfo(groupId);
        // A missing group or a missing or empty sticker list closes the screen with a toast;
        // otherwise totalSize and the share texts are taken from the stored data.
        if (staticStickerGroup != null && staticStickerList != null && staticStickerList.size() != 0) {
            //取出组中素材数量
            totalSize = staticStickerList.size();
            mShareTitle = staticStickerGroup.getShareTitle();
            mShareImg = staticStickerGroup.getShareImg();
            mShareStr = staticStickerGroup.getShareStr();
            //判断该组素材整体的状态（已下载，已解锁，需要解锁，分享解锁，付费解锁）
            //如果已下载
            if (staticStickerGroup.isDown()) {
                //显示立即使用
                mBottomIcon.setVisibility(View.GONE);
                // A group already downloaded skips every unlock check and shows "立即使用" without the
                // icon.
                mBottomDownLoadText.setText("立即使用");
            }
            //没下载
            else {
                //是否已经解锁了
                mBottomIcon.setVisibility(View.VISIBLE);
                // Checks run in order: already unlocked, then unlock type "free", "share_weixin"
                // and "pay"; a type matching none of them leaves the label as it was.
                if (staticStickerGroup.isUnLock()) {
                    mBottomIcon.setBackgroundResource(R.drawable.sucai_con_download);
                    //显示下载
                    mBottomDownLoadText.setText("下载");
                }
                //判断是什么解锁方式
                else if (staticStickerGroup.getUnlockType() != null && staticStickerGroup.getUnlockType().equals("free")) {
                    mBottomIcon.setBackgroundResource(R.drawable.sucai_con_download);
                    //免费
                    mBottomDownLoadText.setText("下载");
                }
                else if (staticStickerGroup.getUnlockType() != null && staticStickerGroup.getUnlockType().equals("share_weixin")) {
                    mBottomIcon.setBackgroundResource(R.drawable.sucai_icon_lock);
                    //分享解锁 显示分享到朋友圈
                    mBottomDownLoadText.setText("分享到朋友圈解锁");
                }
                else if (staticStickerGroup.getUnlockType() != null && staticStickerGroup.getUnlockType().equals("pay")) {
                    //付费解锁
                    mBottomIcon.setBackgroundResource(R.drawable.sucai_con_buy);
                    // Paid groups get their label only when the isPay reply arrives, either the
                    // paid-download label or a price label.
                    isPay();
                }
            }
        } else {
            AppToast.getInstance().show("此素材暂时无效，请重新加载素材");
            // Closing here means initData still goes on to build the adapter with the null values
            // just loaded.
            exitFinish();
        }
    }

    /**
     * 请求H5的分享地址，成功后拼接H5地址
     */
    public void getH5Share() {
        String version_name = "3.0.0";
        // Request parameters come from the beta flag and fixed values; the same encoded req is
        // reused inside the share link below.
        JSONObject requestParam = CommonUtils.getGroupRequestParam(UrLManage.getIs_beta(), "3", "-2,-1");
        final String req = CommonUtils.MakeComeFromJsonBase64(false, version_name, requestParam, KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", req);
        StoreNetHelper.getInstance().postAssetInfo(UrLManage.getH5Share(), maps, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                // The reply body is not read; success only builds the link from the endpoint, req,
                // the current time in whole seconds and the group id, e.g. 12,345,678 ms gives
                // ctime=12345.
                h5ShareUrl = UrLManage.getH5Share() +
                        "&req=" + req + "&ctime=" + System.currentTimeMillis() / 1000 + "&id=" + groupId;
            }

            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 没有登录弹出此pop
     */
    public void creatLoginPop() {
        // Confirm opens LoginActivity with request code 88; its result reaches onActivityResult,
        // which queries the purchase state again.
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(this)
                .setMessage("先登录再购买素材吧")
                .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppToast.getInstance().show("请登录,再购买");
                        Intent intent = new Intent(StickerDetailsActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 88);
                    }
                })
                .setCancelListener("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();
        // The payment dialog is dismissed so only the login prompt remains on screen.
        wxzDialog.dismiss();
        dialog.show();
    }

    /**
     * 查询该商品是否购买过
     */
    private void isPay() {
        String version_name = "3.0.0";
        // The paid list is requested with the static KidsUser id whether or not the user is logged
        // in.
        JSONObject requestParam = CommonUtils.getUserPayedParam(UrLManage.getIs_beta(), "3", String.valueOf(KidsUser.USER_USERID));
        String req = CommonUtils.MakeComeFromJsonBase64(false, version_name, requestParam, KidsApplication.mApplication);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("req", req);
        StoreNetHelper.getInstance().postAssetInfo(UrLManage.getUserPayList(), maps, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                // Emptied before the status check, so a non-200 reply leaves the list empty and
                // the label untouched.
                isPayList.clear();
               if(response.code()== 200){
                   try {
                       IsPayBean isPayBean = gson.fromJson(response.body(),IsPayBean.class);
                       // Only the first entry of user_paid_list is read; its ids are collected and
                       // then matched against groupId.
                       if(isPayBean.getData()!=null&&isPayBean.getData().getRet_data()!=null&&isPayBean.getData().getRet_data().getUser_paid_list()!=null&&isPayBean.getData().getRet_data().getUser_paid_list().get(0)!=null){
                           List<IsPayBean.DataBean.RetDataBean.UserPaidListBean.ListBean> paylist =isPayBean.getData().getRet_data().getUser_paid_list().get(0).getList();
                           for(int i=0;i<paylist.size();i++){
                               isPayList.add(paylist.get(i).getId());
                           }
                           // A match shows "付费素材 下载体验", which onClickView handles like "下载"; no
                           // match shows a price label such as "￥6购买", whose "购买" routes taps into
                           // the purchase flow.
                           if (isPayList.contains(groupId)) {
                               mBottomIcon.setBackgroundResource(R.drawable.sucai_con_download);
                               mBottomDownLoadText.setText("付费素材 下载体验");
                           }else{
                               if(stickerGoodsInfoBean.getPrice()!=null){
                                   mBottomDownLoadText.setText("￥" + stickerGoodsInfoBean.getPrice() + "购买");
                               }
                           }
                       }
                   } catch (Exception e) {
                       // Any exception, such as a parse error or an empty user_paid_list failing
                       // at get(0), falls back to the price label when goods info with a price
                       // exists.
                       if(stickerGoodsInfoBean!=null&&stickerGoodsInfoBean.getPrice()!=null){
                           mBottomDownLoadText.setText("￥" + stickerGoodsInfoBean.getPrice() + "购买");
                       }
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
     * The download button dispatches on the exact label text, so a new label must also be handled
     * here or taps on it will do nothing.
     */
    @OnClick({ R.id.iv_back_stickerdetailactivity, R.id.iv_share_stickerdetailactivity, R.id.ll_download_stickerdetailactivity})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back_stickerdetailactivity:
                finish();
                break;
            case R.id.iv_share_stickerdetailactivity:
                //点击弹出pop
                initSharePop();
                break;
            case R.id.ll_download_stickerdetailactivity:
                //点击下载后，先进行字符串判断，如果为"下载"，下载资源。
                if (mBottomDownLoadText.getText().equals("下载")||mBottomDownLoadText.getText().equals("付费素材 下载体验")) {
                    //开始下载素材
                    for (final StaticSticker staticSticker : staticStickerList) {
                        String picUrl = staticSticker.getPicUrl();
                        if (HttpUtil.isUrlValid(picUrl)) {

                            FileDownloader.getImpl().create(picUrl)
                                    .setPath(CreateConstants.EDIT_STICKER_PATH + picUrl.substring(picUrl.lastIndexOf("/") + 1))
                                    .setListener(mFileDownloadListener)
                                    .start();
                        }else{
                            // Invalid URLs are skipped and taken off totalSize so completed() can
                            // still reach the target, e.g. 5 stickers with one bad URL finish when
                            // flag reaches 4.
                            totalSize--;
                        }
                    }
                } else if (mBottomDownLoadText.getText().equals("分享到朋友圈解锁")) {
                    //如果为"分享解锁"，点击后提示分享
                    ShareUtil.getInstance().share2WeCheatMoments(StickerDetailsActivity.this, mShareTitle, mShareStr, mShareImg, h5ShareUrl, new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            //更新素材锁定状态
                            staticStickerGroup.setUnLock(true);
                            StaticStickerManager.getInstance().updateStaticStickerGroupUnLock(staticStickerGroup);
                            AppToast.getInstance().show("分享成功");
                            //分享成功后更新按钮状态
                            mBottomIcon.setBackgroundResource(R.drawable.sucai_con_download);
                            mBottomDownLoadText.setText("下载");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            AppToast.getInstance().show("分享失败");

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            AppToast.getInstance().show("分享取消");

                        }
                    });
                } else if (mBottomDownLoadText.getText().equals("立即使用")) {
                    //如果为"立即使用"，点击后更新贴图
                    if(!TextUtils.isEmpty(mStartFrom)){
                        // An empty start tag skips this whole block, so "立即使用" does nothing in
                        // that case.
                        if(TextUtils.equals(mStartFrom,"edit_page")){
                            //从编辑页进入，把贴纸传回编辑页
                            String stickerPId = groupId;
                            // The first sticker of the group is sent back in an event carrying the
                            // group id, sticker id, the group's sticker group id and picture URL,
                            // and the screen closes with RESULT_OK.
                            String stickerId = staticStickerList.get(0).getStickerId();
                            String sticker = staticStickerList.get(0).getPicUrl();
                            EditStickerEvent editStickerEvent = new EditStickerEvent(stickerPId, stickerId, staticStickerGroup.getStickerGroupId(), sticker);
                            EventBus.getDefault().post(editStickerEvent);
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            exitFinish();
                        }else{
                            //不是从编辑页进入，直接选照片进入编辑页
                            AlbumManager.getInstance().openChooseSinglePhoto(this, false, new AlbumManager.AlbumListener() {
                                @Override
                                public void onPhotoChose(Activity activity, List<String> photoPaths) {
                                    PhotoEditActivity.actionStart(StickerDetailsActivity.this, photoPaths.get(0), 1.0f, "Album",staticStickerList.get(0).getPicUrl(),staticStickerList.get(0).getStickerId(), groupId);
                                }

                                @Override
                                public void onVideoChose(Activity activity, String videoPath) {

                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onDestory() {

                                }
                            });
                        }
                    }
                } else if (mBottomDownLoadText.getText().toString().contains("购买")) {
                    //点击购买 先判断是否登录
                    if(UserManager.getInstance().isLogin()){
                        // Buying requires login: logged-in users go to getPayWay, which opens the
                        // payment dialog, and the rest get the login prompt.
                        getPayWay();
                        return;
                    }else{
                        creatLoginPop();
                        return;
                    }
                } else if (mBottomDownLoadText.getText().equals("已支付待确认")) {
                    // This label only produces a toast; no request is made.
                    AppToast.getInstance().show("付款结果确认中，请勿重复购买");
                    return;
                }
                break;
        }
    }

    private void initSharePop() {
        // The pop-up is built on first use and kept, so later calls only measure and show it
        // again.
        if (mSharePop == null) {
            mSharePop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.main_pop_share_layout)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        // measure(0, 0) measures the content with no size limit so its height is known before
        // showing; the blurred background covers 85% of it, e.g. 400 px gives 340.
        mSharePop.getContentView().measure(0, 0);
        int mSharePop_height = (int) (mSharePop.getContentView().getMeasuredHeight() * 0.85);
        if (mSharePop.getmPopupWindow() != null)
            mSharePop.getmPopupWindow().setBackgroundDrawable(BlurPopUtils.getPopBlurBitmap(this, mSharePop_height));
        mSharePop.showAtLocation(mRl_share_stickerDetailActivity, Gravity.BOTTOM, 0, 0);
        //Button部分
        AlphaTextView wechat = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_wechat);
        wechat.setOnClickListener(this);
        AlphaTextView pyq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_pyq);
        pyq.setOnClickListener(this);
        AlphaTextView qq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_QQ);
        qq.setOnClickListener(this);
        AlphaTextView weibo = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_weibo);
        weibo.setOnClickListener(this);
        AlphaTextView cancel = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_cancel);
        cancel.setOnClickListener(this);

    }

    //获取支付方式
    private void getPayWay() {
        Map<String, String> map = new HashMap<>();
        long l = System.currentTimeMillis();
        map.put("appChannel", "kids_camera");
        map.put("timestamp", String.valueOf(l));
        JSONObject json = new JSONObject(map);
        // requestParams builds the signed body from its own fresh timestamp and returns it as a
        // JSON string for the pay-way request.
        String params = requestParams(json);
        PayNetHelper.getInstance().getPostPayWay(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    try {
                        ZhiPayWayBeen zhiPayWayBeen = gson.fromJson(response.body(), ZhiPayWayBeen.class);
                        // Ways are read from data.android.dft; each of the two slots is taken only
                        // when every level on that path is present.
                        if (zhiPayWayBeen.getCode() == 200) {
                            if (zhiPayWayBeen.getData() != null && zhiPayWayBeen.getData().getAndroid() != null && zhiPayWayBeen.getData().getAndroid().getDft() != null && zhiPayWayBeen.getData().getAndroid().getDft().get_$1() != null) {
                                payWay1 = zhiPayWayBeen.getData().getAndroid().getDft().get_$1();
                            }
                            if (zhiPayWayBeen.getData() != null && zhiPayWayBeen.getData().getAndroid() != null && zhiPayWayBeen.getData().getAndroid().getDft() != null && zhiPayWayBeen.getData().getAndroid().getDft().get_$2() != null) {
                                payWay2 = zhiPayWayBeen.getData().getAndroid().getDft().get_$2();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // Each slot can reveal one row: "ALIPAY" shows the row for way "1" and
                // "WEICHATPAY" the row for way "2"; as both are fields, values from an earlier
                // reply still count when this one fails.
                if (payWay1 != null && payWay1.equals("ALIPAY")) {
                    mRl_zhiPay_payWeiXinzfb.setVisibility(View.VISIBLE);
                } else if (payWay1 != null && payWay1.equals("WEICHATPAY")) {
                    mRl_wxPay_payWeiXinzfb.setVisibility(View.VISIBLE);
                }
                if (payWay2 != null && payWay2.equals("ALIPAY")) {
                    mRl_zhiPay_payWeiXinzfb.setVisibility(View.VISIBLE);
                } else if (payWay2 != null && payWay2.equals("WEICHATPAY")) {
                    mRl_wxPay_payWeiXinzfb.setVisibility(View.VISIBLE);
                }
                // The dialog opens when either slot holds a value; with both null only a toast is
                // shown.
                if (payWay1 == null && payWay2 == null) {
                    AppToast.getInstance().show("暂无可用的支付方式");
                } else {
                    wxzDialog.show();
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // Only a Throwable whose text is exactly "java.lang.Throwable: 网络异常" shows the
                // network toast; every other failure stays silent.
                if (TextUtils.equals(t.toString(), "java.lang.Throwable: 网络异常")) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * Signs appChannel and timestamp with UrlEncryption.getUrl and returns both plus "sign"; one
     * time value feeds the signed map and the body so they agree.
     */
    private String requestParams(JSONObject params) {
        long time = System.currentTimeMillis();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appChannel", "kids_camera");
        hashMap.put("timestamp", String.valueOf(time));
        String sign = UrlEncryption.getUrl(hashMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appChannel", "kids_camera");
            jsonObject.put("timestamp", String.valueOf(time));
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    @Override
    public void onClick(View v) {
        // Each share target first closes the pop-up, then shares the group's title, text, image
        // and h5ShareUrl; Weibo is given an empty text instead of mShareStr.
        switch (v.getId()) {
            case R.id.publish_details_share_wechat:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatFriend(StickerDetailsActivity.this, mShareTitle, mShareStr, mShareImg, h5ShareUrl);
                break;
            case R.id.publish_details_share_pyq:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatMoments(StickerDetailsActivity.this, mShareTitle, mShareStr, mShareImg, h5ShareUrl);
                break;
            case R.id.publish_details_share_weibo:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2SinaWeibo(StickerDetailsActivity.this, mShareTitle, "", mShareImg, h5ShareUrl);
                break;
            case R.id.publish_details_share_QQ:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2QqFriend(StickerDetailsActivity.this, mShareTitle, mShareStr, mShareImg, h5ShareUrl);
                break;
            case R.id.publish_details_share_cancel:
                mSharePop.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 从其他界面（如登录界面）返回后重新查询购买状态
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs isPay for every request and result code, including a cancelled login, so the label
        // can change after any returning screen.
        super.onActivityResult(requestCode, resultCode, data);
        isPay();
    }

    /**
     * 进度条更新
     */
    FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        // Fires per task; the label is blanked to spaces, which matches no branch in onClickView,
        // so taps do nothing while files download, and the icon gives way to the progress ring.
        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            mBottomDownLoadText.setText("     ");
            mBottomIcon.setVisibility(View.GONE);
            mRoungProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            PLog.d("mFileDownloadListener", "完成下载: " + task.getUrl());
            // Runs once per finished file; progress is flag*100/totalSize in integer math, e.g. 3
            // of 4 files gives 75.
            flag++;
            mRoungProgress.setProgress(flag * 100 / totalSize);
            //下载完毕后，GroupId的pages中所有的数据下载状态更新为已下载
            if (flag == totalSize) {
                mRoungProgress.setProgress(100);
                mRoungProgress.setVisibility(View.INVISIBLE);
                //更新数据库
                staticStickerGroup.setDown(true);
                staticStickerGroup.setDownTime(System.currentTimeMillis());
                StaticStickerManager.getInstance().updateStaticStickerGroupDown(staticStickerGroup);
                mBottomDownLoadText.setText("立即使用");
                EventBus.getDefault().post(new EditStickerEvent(null,null,null,null));
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.d("mFileDownloadListener", "error: taskUrl=" + task.getUrl());
            // Pauses every task using this shared listener, resets the counter and rebuilds the
            // button from stored state, which also resets totalSize and the label.
            FileDownloader.getImpl().pause(this);
            mRoungProgress.setVisibility(View.INVISIBLE);
            flag = 0;
            checkBottomBtn();
            // Only an error whose text after its last colon is " No address associated with
            // hostname" shows the network toast.
            if(TextUtils.equals(e.toString().substring(e.toString().lastIndexOf(":") + 1)," No address associated with hostname")){
                AppToast.getInstance().show("网络开小差了,稍后再试试吧");
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen view on every resume, so returns from login, the album or a share
        // count again.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M12_P55_L1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onBaseCreate so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 贴纸被删除后刷新按钮状态
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventMassage messageEvent) {
        // Only delete events whose source is "贴纸" refresh the button; the counter is reset first
        // so a later download counts from zero.
        if (messageEvent instanceof DeleteEventMessage) {
            if (((DeleteEventMessage) messageEvent).getDELETE_FROM_WHERE().equals("贴纸")) {
                flag = 0;
                checkBottomBtn();
            }
        }
    }
}
