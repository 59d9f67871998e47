/*
 * Shows one sticker group as a grid and turns a tap on a cell into one of four paths: select a
 * downloaded sticker, download an unlocked or free one, unlock by sharing to WeChat Moments, or
 * buy through a server order and Alipay or WeChat Pay. Tapping a cell loads per-sticker fields
 * (share text, goods id, sticker id, target folder). The dialogs built once in initDialog, the
 * unlock popup and createOrder later read those fields, so they always act on the last tapped
 * sticker. Downloads go through one shared FileDownloadListener. Its completion handler unzips the
 * archive, saves the sticker's state through ArcStickerManager and hands the chosen sticker to the
 * OnStickerSelectListener.
 */
package com.elnenor.kidscamera.camera.stickerfilterpopu.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.listener.OnStickerSelectListener;
import com.elnenor.kidscamera.camera.stickerfilterpopu.ClickConfig;
import com.elnenor.kidscamera.camera.stickerfilterpopu.adapter.ActStickContentAdapter;
import com.elnenor.kidscamera.camera.stickerfilterpopu.utils.Utils;
import com.elnenor.kidscamera.camera.stickerfilterpopu.view.squartprogressbar.SquareProgressBar;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcGoodsInfo;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.shop.bean.CreateOrderBean;
import com.elnenor.kidscamera.shop.network.StoreNetHelper;
import com.elnenor.kidscamera.shop.pay.network.PayNetHelper;
import com.elnenor.kidscamera.shop.pay.wx.WeiXinPay;
import com.elnenor.kidscamera.shop.pay.zfb.AliPay;
import com.elnenor.kidscamera.shop.pay.zfb.bean.ZhiPayWayBeen;
import com.elnenor.kidscamera.shop.utils.CommonUtils;
import com.elnenor.kidscamera.shop.utils.UrLManage;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import frame.activity.BaseActivity;
import frame.view.AlphaLinearLayout;
import frame.view.AlphaRelativeLayout;
import frame.view.CustomWithEditDialog;
import frame.view.KidsCustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * FrameLayout that inflates its own grid layout and owns the payment dialogs, so the hosting code
 * only needs the sticker list, group id and selection callback.
 */
public class ActStickerContentView extends FrameLayout {
    /**
     * Server-sent payment channel names are compared with these two constants to decide which rows
     * of the payment-method dialog become visible.
     */
    private static final String ALIPAY = "ALIPAY";
    private static final String WEICHATPAY = "WEICHATPAY";
    public ActStickContentAdapter mActStickcontentGVAdapter;
    private Context context;
    private List<ArcSticker> mStickers;
    private MyGridViewHeadFoot gridView;
    /**
     * Root folder that downloaded archives are unzipped into. Sticker folder names are built by
     * appending the archive name without its extension.
     */
    private String stickerPath = CreateConstants.STICKER_PATH;
    private TextView mTv_description_payDialog;
    private KidsCustomDialog payDialog;
    private CustomWithEditDialog wxzDialog;
    private String goodsId;
    private RelativeLayout mRl_zhiPay_payWeiXinzfb;
    private RelativeLayout mRl_wxPay_payWeiXinzfb;
    /**
     * Share fields are filled when a "share_weixin" sticker is tapped and read by initUnLockPop,
     * which passes them to the Moments share. Until a tap they are empty strings.
     */
    private String shareImg = "";
    private String shareStr = "";
    private String shareTitle = "";
    private String shareUrl = "";
    private String unLockTitle = "";
    private String stickerCoverUnlock;
    /**
     * Id of the sticker waiting for a share unlock. shareSuccess matches the list against it to
     * know which sticker to unlock.
     */
    private String stickerIdUnlock;
    private String stickerDirNameUnlock;
    private String coverPay;
    /**
     * Folder the paid sticker will unpack to, such as STICKER_PATH + "cat" for cat.zip.
     * createOrder copies it into ClickConfig.downLoad.
     */
    private String stickerDirNamePay;
    /**
     * Sticker id taken from the goods info of the last tapped paid sticker. It is sent with the
     * order and checked against the purchased-id list in isPay.
     */
    private String stickerId;
    private String payWay1; //支付方式1
    private String payWay2; //支付方式2
    private TextView mTv_price_payDialog;
    private TextView mTv_title_payDialog;
    /**
     * Ids from the server's purchased list, refilled on each isPay response.
     */
    private List<String> isPayList = new ArrayList<>();
    private String stickerGroupId;
    /**
     * Ids of stickers whose download has started and not yet completed or failed. A tap on one of
     * them is ignored, so a second download of the same archive cannot start.
     */
    private List<String> downIngId = new ArrayList<>();
    private OnStickerSelectListener mListener;

    /**
     * Dialogs are built before the layout. The grid's click handler refers to the dialog text
     * views and payDialog, so they must exist before any cell can be tapped.
     */
    public ActStickerContentView(@NonNull Context context, List<ArcSticker> stickers, String groupId, OnStickerSelectListener listener) {
        super(context);
        mListener = listener;
        mStickers = stickers;
        this.context = context;
        this.stickerGroupId = groupId;
        initDialog(context);
        initLayout();
    }

    /**
     * Builds the two payment dialogs once and reuses them for every paid sticker. The first shows
     * price, title and description and leads to the second. In the second the user picks a channel
     * and starts the order.
     */
    private void initDialog(@NonNull Context context) {
        View payDialogOne = View.inflate(context, R.layout.pay_actsticker_dialog, null);
        // Inflated with pay_actsticker_dialog. Its price, description and title views are filled
        // on each "pay" tap just before isPay may show it.
        payDialog = new KidsCustomDialog.Builder(context)
                .setContentView(payDialogOne)
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();

        View payDialogTwo = View.inflate(context, R.layout.pay_weixinzfb_dialog, null);
        // Payment-method dialog. Its Alipay and WeChat rows are shown only for channels the server
        // reported in getPayWay.
        wxzDialog = new CustomWithEditDialog.Builder(context)
                .setContentView(payDialogTwo)
                .setMessage("选择支付方式")
                .setMessageType(true)
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();
        mTv_price_payDialog = (TextView) payDialogOne.findViewById(R.id.tv_price_paydialog);
        mTv_description_payDialog = (TextView) payDialogOne.findViewById(R.id.tv_description_paydialog);
        mTv_title_payDialog = (TextView) payDialogOne.findViewById(R.id.tv_title_paydialog);
        AlphaLinearLayout mLl_pay_payDialog = (AlphaLinearLayout) payDialogOne.findViewById(R.id.ll_pay_paydialog);
        // Buy button of the first dialog: it closes that dialog, reveals the channel rows, then
        // shows the channel dialog only if the user is logged in and at least one channel is
        // known.
        mLl_pay_payDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();

                //展示当前可以使用的支付渠道
                if (payWay1 != null && payWay1.equals(ALIPAY)) {
                    mRl_zhiPay_payWeiXinzfb.setVisibility(VISIBLE);
                } else if (payWay1 != null && payWay1.equals(WEICHATPAY)) {
                    mRl_wxPay_payWeiXinzfb.setVisibility(VISIBLE);
                }

                if (payWay2 != null && payWay2.equals(ALIPAY)) {
                    mRl_zhiPay_payWeiXinzfb.setVisibility(VISIBLE);
                } else if (payWay2 != null && payWay2.equals(WEICHATPAY)) {
                    mRl_wxPay_payWeiXinzfb.setVisibility(VISIBLE);
                }

                // payWay1 and payWay2 stay null until the async getPayWay call succeeds, so a
                // quick tap before that gets the "no payment method" toast rather than the dialog.
                if (UserManager.getInstance().isLogin()) {
                    if (payWay1 == null && payWay2 == null) {
                        AppToast.getInstance().show("暂无可用的支付方式");
                    } else {
                        wxzDialog.show();
                    }
                } else {
                    initLoginPop();
                }
            }
        });

        mRl_zhiPay_payWeiXinzfb = (RelativeLayout) payDialogTwo.findViewById(R.id.rl_zhipay_payweixinzfb);
        mRl_wxPay_payWeiXinzfb = (RelativeLayout) payDialogTwo.findViewById(R.id.rl_wxpay_payweixinzfb);
        final CheckBox mCb_zhi_payWeiXinzfb = (CheckBox) payDialogTwo.findViewById(R.id.cb_zhi_payweixinzfb);
        final CheckBox mCb_weixin_payWeiXinzfb = (CheckBox) payDialogTwo.findViewById(R.id.cb_weixin_payweixinzfb);

        // The two check boxes act like radio buttons: checking one unchecks the other, but both
        // may be left unchecked.
        mCb_zhi_payWeiXinzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCb_weixin_payWeiXinzfb.setChecked(false);
                }
            }
        });

        mCb_weixin_payWeiXinzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCb_zhi_payWeiXinzfb.setChecked(false);
                }
            }
        });

        AlphaRelativeLayout mRl_pay_payWeixinzfb = (AlphaRelativeLayout) payDialogTwo.findViewById(R.id.rl_pay_payweixinzfb);
        // The WeChat box maps to payWay "2" and the Alipay box to "1". createOrder relies on this
        // mapping. With neither box checked the tap does nothing.
        mRl_pay_payWeixinzfb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCb_weixin_payWeiXinzfb.isChecked()) {
                    createOrder("2");
                } else if (mCb_zhi_payWeiXinzfb.isChecked()) {
                    createOrder("1");
                }
            }
        });
    }

    /**
     * Starts the pay-channel lookup, prepares FileDownloader, then inflates the grid, attaches the
     * adapter with a footer and sets the click routing.
     */
    private void initLayout() {
        // Asynchronous request. It fills payWay1/payWay2 later, and nothing waits for it here.
        getPayWay();
        // FileDownloader is set up here, before any cell can start a download through
        // FileDownloader.getImpl().
        FileDownloader.setup(context);
        inflate(getContext(), R.layout.pop_cameraactsticker_content_gv, this);
        gridView = (MyGridViewHeadFoot) findViewById(R.id.gv_actsticker_content);
        mActStickcontentGVAdapter = new ActStickContentAdapter(context, mStickers);
        // The footer is added before setAdapter, the order in which list views accept header and
        // footer views.
        gridView.addFooterView(inflate(getContext(), R.layout.foot_gridview, null));
        gridView.setAdapter(mActStickcontentGVAdapter);
        gridView.setHorizontalSpacing((int) getResources().getDimension(R.dimen.x32));
        gridView.setVerticalSpacing((int) getResources().getDimension(R.dimen.x10));

        // Chooses what a tap does from the sticker's state: already downloaded, unlocked but not
        // downloaded, or locked with unlockType "free", "share_weixin" or "pay".
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions at or past the end of mStickers are ignored, so only real sticker
                // cells react.
                if (mStickers != null && position < mStickers.size()) {
                    final ArcSticker arcSticker = mStickers.get(position);
                    // Stores the tapped index in the static ClickConfig.position. createOrder
                    // later uses it to pick the sticker handed to AliPay or Utils.Insert.
                    ClickConfig.position = position;
                    // Skips stickers already downloading and cells whose layout has no progress
                    // bar.
                    if (!downIngId.contains(arcSticker.getStickerId()) && view.findViewById(R.id.spb_spb_contentview) != null) {
                        ImageView mIv_lock_contentview = (ImageView) view.findViewById(R.id.iv_lock_contentview);
                        ImageView mIv_wait_contentView = (ImageView) view.findViewById(R.id.iv_wait_contentview);
                        SquareProgressBar mSpb_spb_contentView = (SquareProgressBar) view.findViewById(R.id.spb_spb_contentview);
                        mSpb_spb_contentView.setColor("#fec934");
                        mSpb_spb_contentView.setWidth((int) getResources().getDimension(R.dimen.x2));
                        mSpb_spb_contentView.setRoundedCorners(true, (int) getResources().getDimension(R.dimen.x8));
                        mSpb_spb_contentView.drawOutline(false);
                        // A downloaded sticker is marked current in the adapter and passed
                        // straight to the selection callback through setSticker_hasDown. No
                        // download is started.
                        if (arcSticker.isDown()) {
                            setCurrentStickerId(arcSticker.getStickerId());
                            setSticker_hasDown(position);
                        } else if (arcSticker.isUnLock()) {
                            downIngId.add(arcSticker.getStickerId());
                            setCurrentStickerId(arcSticker.getStickerId());
                            mSpb_spb_contentView.showDowningImage();
                            // The archive is saved to the external storage root under the URL's
                            // last path segment, e.g. ".../stickers/cat.zip" becomes <external
                            // root>/cat.zip. setTag(position) sets the task's plain tag, which the
                            // listener reads as an int. The keyed tags carry the cell's progress
                            // bar and icons.
                            FileDownloader.getImpl().create(arcSticker.getDownloadUrl())
                                    .setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + arcSticker.getDownloadUrl().substring(arcSticker.getDownloadUrl().lastIndexOf("/") + 1))
                                    .setListener(mFileDownloadListener)
                                    .setTag(position)
                                    .setTag(R.id.spb, mSpb_spb_contentView)
                                    .setTag(R.id.lock, mIv_lock_contentview)
                                    .setTag(R.id.wait, mIv_wait_contentView)
                                    .start();
                        } else {
                            // Locked stickers branch on unlockType. Any other value falls through
                            // the switch with no action.
                            switch (arcSticker.getUnlockType()) {
                                case "free":
                                    downIngId.add(arcSticker.getStickerId());
                                    setCurrentStickerId(arcSticker.getStickerId());
                                    mSpb_spb_contentView.showDowningImage();
                                    FileDownloader.getImpl().create(arcSticker.getDownloadUrl())
                                            .setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + arcSticker.getDownloadUrl().substring(arcSticker.getDownloadUrl().lastIndexOf("/") + 1))
                                            .setListener(mFileDownloadListener)
                                            .setTag(position)
                                            .setTag(R.id.spb, mSpb_spb_contentView)
                                            .setTag(R.id.lock, mIv_lock_contentview)
                                            .setTag(R.id.wait, mIv_wait_contentView)
                                            .start();
                                    break;
                                // No download here: the share fields and target folder are saved
                                // for the unlock popup. Downloading waits until the share unlocks
                                // the sticker and it is tapped again.
                                case "share_weixin":
                                    shareImg = arcSticker.getShareImg();
                                    shareStr = arcSticker.getShareStr();
                                    shareTitle = arcSticker.getShareTitle();
                                    shareUrl = arcSticker.getShareUrl();
                                    unLockTitle = arcSticker.getUnlockTitle();
                                    stickerCoverUnlock = arcSticker.getCoverImgUrl();
                                    stickerIdUnlock = arcSticker.getStickerId();
                                    String zipUrl = arcSticker.getDownloadUrl();
                                    String zipName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
                                    // With zipName "cat.zip", lastIndexOf(".") removes the
                                    // extension, giving stickerPath + "cat". A name without a dot
                                    // would make substring throw.
                                    stickerDirNameUnlock = stickerPath + zipName.substring(0, zipName.lastIndexOf("."));
                                    initUnLockPop();
                                    break;
                                case "pay":
                                    // Goods info comes from ArcStickerManager's local store. If
                                    // there is none for this sticker, the tap does nothing.
                                    ArcGoodsInfo arcGoodsInfo = ArcStickerManager.getInstance().getArcGoodsInfo(arcSticker.getStickerId());
                                    if (arcGoodsInfo != null) {
                                        mTv_price_payDialog.setText("¥" + arcGoodsInfo.getPrice() + "购买");
                                        // The description arrives with HTML-escaped "<br
                                        // rel=auto>" markers, which are turned into real line
                                        // breaks for the TextView.
                                        mTv_description_payDialog.setText(arcGoodsInfo.getDescription().replace("&lt;br rel=auto&gt;", "\n"));
                                        mTv_title_payDialog.setText(arcGoodsInfo.getTitle());
                                        goodsId = arcGoodsInfo.getGoodsId();
                                        stickerId = arcGoodsInfo.getStickerId();
                                        coverPay = arcGoodsInfo.getCoverImgUrl();
                                        String downloadUrl = arcSticker.getDownloadUrl();
                                        String zipDownName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                                        stickerDirNamePay = stickerPath + zipDownName.substring(0, zipDownName.lastIndexOf("."));

                                        // All dialog text and order fields are set before isPay
                                        // runs, because isPay may show payDialog right away or
                                        // start the download if the sticker is already bought.
                                        isPay(position, mSpb_spb_contentView, mIv_lock_contentview, mIv_wait_contentView);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new login prompt each time. Confirming opens LoginActivity, which needs the context
     * to be a BaseActivity for the cast to succeed.
     */
    private void initLoginPop() {
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(context)
                .setMessage("先登录再购买素材吧")
                .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppToast.getInstance().show("请登录,在购买");
                        LoginActivity.createActivity((BaseActivity) context, false);
                    }
                }).setCancelListener("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Posts a create-order request for the sticker last loaded by a "pay" tap (goodsId, stickerId)
     * and reacts to the server's ret_code. payWay "1" leads to AliPay and "2" to WeChat Pay.
     */
    private void createOrder(String payWay) {
        if (UserManager.getInstance().isLogin()) {
            String goods_id = goodsId;
            String versionName = "3.0.0";
            // Request JSON built from the logged-in user's id and access token plus stickerId,
            // payWay and goodsId. It is then encoded by MakeComeFromJsonBase64 with a fixed
            // version string.
            JSONObject requestParam = CommonUtils.getCreateOrderRequestParam(String.valueOf(KidsUser.USER_USERID), KidsUser.ACCESSTOKEN, stickerId, payWay, goods_id);
            String encode = CommonUtils.MakeComeFromJsonBase64(false, versionName, requestParam, KidsApplication.mApplication);

            final HashMap<String, String> maps = new HashMap<>();

            // The encoded payload is sent as the single form field "req".
            maps.put("req", encode);

            Log.e("url=", UrLManage.getCreatOrder());
            StoreNetHelper.getInstance().postAssetInfo(UrLManage.getCreatOrder(), maps, new NetWorkCallBack<String>() {
                @Override
                public void onSuccess(Call<String> call, Response<String> response) {
                    Gson gson = new Gson();
                    int code = response.code();
                    try {
                        // Three levels are checked in order: HTTP status 200, then the JSON "code"
                        // 200, then data.ret_code. Any other value at the first two levels, except
                        // code 205, is ignored silently.
                        if (code == 200) {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code1 = jsonObject.getInt("code");
                            if (code1 == 200) {
                                int ret_code = jsonObject.getJSONObject("data").getInt("ret_code");
                                // ret_code 0 means an order was created. The body is parsed again
                                // into CreateOrderBean to read order_code. The JsonSyntaxException
                                // catch only covers that second parse.
                                if (ret_code == 0) {
                                    try {
                                        CreateOrderBean createOrderBean = gson.fromJson(response.body().toString(), CreateOrderBean.class);
                                        if (createOrderBean.getData() != null && createOrderBean.getData().getRet_data() != null) {
                                            String order_code = createOrderBean.getData().getRet_data().getOrder_code();
                                            // The target folder, sticker id and group id go into
                                            // static ClickConfig before the payment SDK is
                                            // started, so they are in place when payment handling
                                            // continues outside this view.
                                            ClickConfig.downLoad = stickerDirNamePay;
                                            ClickConfig.stickerId = stickerId;
                                            ClickConfig.clickGroupId = stickerGroupId;
                                            if (payWay.equals("1")) {
                                                if (mStickers == null) {
                                                    return;
                                                }
                                                // AliPay gets the sticker at ClickConfig.position,
                                                // the last tapped cell, along with the order code.
                                                // The WeChat branch passes null for both extra
                                                // arguments.
                                                new AliPay(order_code, context, "2", mStickers.get(ClickConfig.position));
                                                wxzDialog.dismiss();
                                            } else if (payWay.equals("2")) {
                                                new WeiXinPay(order_code, context, null, null);
                                                wxzDialog.dismiss();
                                            }
                                        }
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }
                                } else if (ret_code == 10008) {
                                    AppToast.getInstance().show("您已购买过当前商品,请勿重复购买");
                                    ClickConfig.downLoad = stickerDirNamePay;
                                    ClickConfig.stickerId = stickerId;
                                    ClickConfig.clickGroupId = stickerGroupId;
                                    if (payWay.equals("1")) {
                                        if (mStickers == null) {
                                            return;
                                        }
                                        Utils.Insert(mStickers.get(ClickConfig.position));
                                    } else if (payWay.equals("2")) {
                                        if (mStickers == null) {
                                            return;
                                        }
                                        Utils.Insert(mStickers.get(ClickConfig.position), stickerId);
                                    }
                                    mActStickcontentGVAdapter.notifyDataSetChanged();
                                    wxzDialog.dismiss();
                                } else if (ret_code == 10007) {
                                    AppToast.getInstance().show("付款结果确认中，请勿重复购买");
                                } else if (ret_code == 10005) {
                                    UserManager.getInstance().setLogin(false);
                                    initLoginPop();
                                }
                            } else if (code1 == 205) {
                                UserManager.getInstance().setLogin(false);
                                initLoginPop();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable t) {

                }
            });
        } else {
            AppToast.getInstance().show("请登录,在购买");
            initLoginPop();
        }

    }

    /**
     * Fetches the allowed payment channels for this app channel and stores them in payWay1 and
     * payWay2. Each is taken only when every level data.android.dft down to its key is present.
     */
    private void getPayWay() {
        Map<String, String> map = new HashMap<>();
        long l = System.currentTimeMillis();
        map.put("appChannel", "kids_camera");
        map.put("timestamp", String.valueOf(l));
        JSONObject json = new JSONObject(map);
        // The map built above goes into requestParams, which returns the signed
        // appChannel/timestamp body posted to the pay-way endpoint.
        String params = requestParams(json);
        PayNetHelper.getInstance().getPostPayWay(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    try {
                        ZhiPayWayBeen zhiPayWayBeen = gson.fromJson(response.body(), ZhiPayWayBeen.class);
                        // Only a body whose code is 200 updates the channels. Otherwise the fields
                        // keep their earlier values, null on first use.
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
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // The network toast appears only when the throwable's toString matches this exact
                // text. Other failures are silent.
                if (TextUtils.equals(t.toString(), "java.lang.Throwable: 网络异常")) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }

        });

    }

    /**
     * Lets the adapter mark which sticker is current. It is called on every tap that selects or
     * starts downloading a sticker.
     */
    public void setCurrentStickerId(String currentStickerId) {
        mActStickcontentGVAdapter.setCurrentStickerId(currentStickerId);
    }

    /**
     * Shared by every download started from this view. Each callback finds its cell's views
     * through keyed tags and its sticker through the task's plain position tag.
     */
    FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            ((ImageView) task.getTag(R.id.wait)).setVisibility(View.VISIBLE);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        }

        // Percentage as integer math: 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            ((SquareProgressBar) task.getTag(R.id.spb)).setProgress(soFarBytes * 100 / totalBytes);
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        // Finishes the cell's UI at once (wait icon hidden, bar at 100, download image hidden).
        // The unzip and database update run on a worker thread.
        @Override
        protected void completed(final BaseDownloadTask task) {
            ((ImageView) task.getTag(R.id.wait)).setVisibility(View.GONE);
            ((SquareProgressBar) task.getTag(R.id.spb)).setProgress(100);
            ((SquareProgressBar) task.getTag(R.id.spb)).HideDownImage(true);
            // Unzipping and the manager update happen off the calling thread. The follow-up UI
            // work is posted back with runOnUiThread, so context must be an Activity.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mStickers != null) {

                        // Rebuilds the saved archive path the same way the click handler did:
                        // external storage root plus the URL's last segment.
                        String zipUrl = mStickers.get((int) task.getTag()).getDownloadUrl();
                        String zipName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
                        String zipPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + zipName;
                        FileUtils.unzipFile(zipPath, stickerPath, true);
                        // Same derivation as in the click handler: "cat.zip" gives stickerPath +
                        // "cat", the folder the archive was just unzipped into.
                        final String stickerDirName = stickerPath + zipName.substring(0, zipName.lastIndexOf("."));

                        ArcSticker arcSticker = mStickers.get((int) task.getTag());
                        arcSticker.setStickerId(mStickers.get((int) task.getTag()).getStickerId());
                        arcSticker.setDown(true);
                        arcSticker.setUnLock(true);
                        arcSticker.setCoverImgUrl(mStickers.get((int) task.getTag()).getCoverImgUrl());
                        arcSticker.setFilePath(stickerDirName);
                        // The sticker is marked downloaded and unlocked with its unpacked folder
                        // as filePath before it is saved, so setSticker_hasDown can read filePath
                        // afterwards.
                        ArcStickerManager.getInstance().updateStickerDown(arcSticker);

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Back on the UI thread: the id leaves downIngId so the cell can
                                // be tapped again, and the new sticker is handed to the selection
                                // callback.
                                downIngId.remove(mStickers.get((int) task.getTag()).getStickerId());
                                setSticker_hasDown((int) task.getTag());
                            }
                        });
                    }
                }
            }).start();

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        // On failure the id leaves downIngId so a later tap can retry, and the download image is
        // hidden.
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Takes the text after the last colon of the exception's toString. That text keeps its
            // leading space, so it must equal " No address associated with hostname" exactly for
            // the network toast to appear.
            if (TextUtils.equals(e.toString().substring(e.toString().lastIndexOf(":") + 1), " No address associated with hostname")) {
                AppToast.getInstance().show("网络开小差了,稍后再试试吧");
            }
            if (mStickers != null) {
                downIngId.remove(mStickers.get((int) task.getTag()).getStickerId());
                ((SquareProgressBar) task.getTag(R.id.spb)).HideDownImage(true);
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    /**
     * Reports a downloaded sticker to the listener by its folder name. Nothing happens when
     * filePath is empty.
     */
    private void setSticker_hasDown(int position) {
        if (mStickers != null) {
            ArcSticker arcSticker = mStickers.get(position);
            String zipUrl = arcSticker.getFilePath();
            if (!TextUtils.isEmpty(zipUrl)) {
                // With filePath "/sd/stickers/cat" the part after the last "/" is "cat", which is
                // passed as the name together with the sticker id, this view's group id and the
                // sticker's music flag.
                String zipName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1, zipUrl.length());
                mListener.stickerSelect(arcSticker.getStickerId(), stickerGroupId, zipName, arcSticker.isHaveMusic());
            }
        }
    }

    /**
     * A new unlock dialog is built on every "share_weixin" tap. Its title and share content come
     * from the fields that tap just filled.
     */
    private void initUnLockPop() {
        View unlockDialogLayout = inflate(context, R.layout.actsticker_unlock_pop, null);
        final KidsCustomDialog unlockDialog = new KidsCustomDialog.Builder(context)
                .setContentView(unlockDialogLayout)
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();
        unlockDialog.show();

        TextView mTv_share_unLockPop = (TextView) unlockDialogLayout.findViewById(R.id.tv_share_unlockpop);
        LinearLayout mLl_unLock_unLockPop = (LinearLayout) unlockDialogLayout.findViewById(R.id.ll_unlock_unlockpop);
        TextView mTv_description_unLockPop = (TextView) unlockDialogLayout.findViewById(R.id.tv_description_unlockpop);
        mTv_description_unLockPop.setText("分享到朋友圈解锁该素材");
        mTv_share_unLockPop.setText(unLockTitle);
        // Tapping unlock closes the dialog and starts the Moments share. Only the onComplete
        // callback unlocks. Error and cancel just show a failure toast.
        mLl_unLock_unLockPop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockDialog.dismiss();
                ShareUtil.getInstance().share2WeCheatMoments(context, shareTitle, shareStr, shareImg, shareUrl, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Marks the waiting sticker unlocked. The next tap on it reaches the
                        // isUnLock branch and downloads it.
                        shareSuccess();
                        AppToast.getInstance().show("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        AppToast.getInstance().show("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        AppToast.getInstance().show("分享失败");
                    }
                });
            }
        });
    }

    /**
     * Before showing the purchase dialog, asks the server for the user's purchased items. The
     * cell's views are passed through so an already bought sticker can start downloading into that
     * cell.
     */
    private void isPay(final int position, final SquareProgressBar mSpb_spb_contentView, final ImageView mIv_lock_contentview, final ImageView mIv_wait_contentView) {
        if (!UserManager.getInstance().isLogin()) {
            initLoginPop();
        } else {
            String versionName = "3.0.0";
            // Asks for the purchased list of type "2" for the current user, using the beta flag
            // from UrLManage. It is encoded and posted as "req", like createOrder.
            JSONObject requestParam = CommonUtils.getUserPayedParam(UrLManage.getIs_beta(), "2", String.valueOf(KidsUser.USER_USERID));
            String encode = CommonUtils.MakeComeFromJsonBase64(false, versionName, requestParam, KidsApplication.mApplication);
            HashMap<String, String> maps = new HashMap<>();
            maps.put("req", encode);
            StoreNetHelper.getInstance().postAssetInfo(UrLManage.getUserPayList(), maps, new NetWorkCallBack<String>() {
                @Override
                public void onSuccess(Call<String> call, Response<String> response) {
                    // The list is cleared first, so stale ids from an earlier call cannot match
                    // the current sticker.
                    isPayList.clear();
                    int code = response.code();
                    try {
                        if (code == 200) {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code1 = jsonObject.getInt("code");
                            if (code1 == 200) {
                                JSONObject jsondata = jsonObject.getJSONObject("data");
                                int ret_code = jsondata.getInt("ret_code");
                                // ret_code 10004 leads straight to the purchase dialog without
                                // reading any list.
                                if (ret_code == 10004) {
                                    payDialog.show();
                                } else if (ret_code == 0) {
                                    // Only the first entry of user_paid_list is read, and its
                                    // "list" array supplies the purchased ids. An empty
                                    // user_paid_list shows the purchase dialog.
                                    JSONArray ret_list = jsondata.getJSONObject("ret_data").getJSONArray("user_paid_list");
                                    if (ret_list.length() != 0) {
                                        JSONArray list_data = ret_list.getJSONObject(0).getJSONArray("list");
                                        for (int i = 0; i < list_data.length(); i++) {
                                            isPayList.add(list_data.getJSONObject(i).getString("id"));
                                        }

                                        // A match with stickerId from the tapped sticker's goods
                                        // info means it is already bought. It then downloads
                                        // exactly as in the free branch instead of going through
                                        // payment.
                                        if (isPayList.contains(stickerId)) {
                                            if (mStickers != null) {
                                                downIngId.add(mStickers.get(position).getStickerId());
                                                setCurrentStickerId(mStickers.get(position).getStickerId());
                                                mSpb_spb_contentView.showDowningImage();
                                                FileDownloader.getImpl().create(mStickers.get(position).getDownloadUrl())
                                                        .setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + mStickers.get(position).getDownloadUrl().substring(mStickers.get(position).getDownloadUrl().lastIndexOf("/") + 1))
                                                        .setListener(mFileDownloadListener)
                                                        .setTag(position)
                                                        .setTag(R.id.spb, mSpb_spb_contentView)
                                                        .setTag(R.id.lock, mIv_lock_contentview)
                                                        .setTag(R.id.wait, mIv_wait_contentView)
                                                        .start();
                                            }
                                        } else {
                                            payDialog.show();
                                        }
                                    } else {
                                        payDialog.show();
                                    }

                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Builds the signed body for getPayWay: appChannel "kids_camera", a fresh millisecond
     * timestamp, and a sign that UrlEncryption computes from those same two values.
     */
    private String requestParams(JSONObject json) {
        long time = System.currentTimeMillis();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appChannel", "kids_camera");
        hashMap.put("timestamp", String.valueOf(time));
        // The hash map and the JSON carry the same appChannel and timestamp, so the sign matches
        // the values sent alongside it.
        String sign = UrlEncryption.getUrl(hashMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appChannel", "kids_camera");
            jsonObject.put("timestamp", String.valueOf(time));
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String concatenation calls JSONObject.toString, giving the compact JSON text that is
        // posted.
        return jsonObject + "";

    }

    /**
     * Marks the sticker saved in stickerIdUnlock as unlocked, persists that through
     * ArcStickerManager and refreshes the grid. The sticker is not downloaded here.
     */
    public void shareSuccess() {
        if (null != mStickers) {
            for (ArcSticker sticker : mStickers) {
                if (TextUtils.equals(sticker.getStickerId(), stickerIdUnlock)) {
                    sticker.setUnLock(true);
                    ArcStickerManager.getInstance().updateStickerUnLock(sticker);
                    // Ids are assumed unique, so the loop stops at the first match. If nothing
                    // matches, only the refresh below runs.
                    break;
                }
            }
            mActStickcontentGVAdapter.notifyDataSetChanged();
        } else {
            return;
        }
    }
}
