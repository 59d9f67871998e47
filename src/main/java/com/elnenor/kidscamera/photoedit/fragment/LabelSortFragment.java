/*
 * Lets the user build a brand/goods, location or person label for the photo editor, showing one of
 * three panels picked by the integer argument stored under "key_label_sort". Tapping a row
 * registers a callback with the LabelSearchManager singleton and then opens the matching search
 * activity; that callback writes the user's pick into this fragment's fields and row texts. A
 * confirm button reads those fields and does one of two things: it hands an existing LabelBean
 * straight to the LabelCreateManager listener, or it posts a create-label request through
 * SocialNetHelper and hands over the bean the server returns. Either way it then calls
 * setFrameVisible(false, true) on the host PhotoEditActivity. The back icon and the interpolator
 * back hook make the same call.
 */
package com.elnenor.kidscamera.photoedit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.listener.Interpolator;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.utils.BackAssist;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.photoedit.activity.LabelGoodsSearchActivity;
import com.elnenor.kidscamera.photoedit.activity.LabelLocationSearchActivity;
import com.elnenor.kidscamera.photoedit.activity.LabelPersonSearchActivity;
import com.elnenor.kidscamera.photoedit.activity.PhotoEditActivity;
import com.elnenor.kidscamera.photoedit.manager.LabelCreateManager;
import com.elnenor.kidscamera.photoedit.manager.LabelSearchManager;
import com.elnenor.kidscamera.photoedit.touch.bean.CreateLabelBean;
import com.elnenor.kidscamera.photoedit.touch.bean.ListByParentIdBean;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import frame.fragment.BaseFragment;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Panel state lives in plain fields for as long as this instance lives. Each clear icon resets
 * only its own row's part of that state, so the other rows keep their picks.
 */
public class LabelSortFragment extends BaseFragment implements Interpolator {
    private static final String TAG = "LabelSortFragment";
    @BindView(R.id.iv_label_sort_back)
    AlphaImageView mIvLabelSortBack;
    @BindView(R.id.rl_location_name)
    RelativeLayout mRlLocationName;
    @BindView(R.id.rl_rl_label_location_type)
    RelativeLayout mRlRlLabelLocationType;
    @BindView(R.id.rl_label_person)
    RelativeLayout mRlLabelPerson;
    @BindView(R.id.rl_label_goods_name)
    RelativeLayout mRlLabelGoodsName;
    @BindView(R.id.rl_label_goods_brand)
    RelativeLayout mRlLabelGoodsBrand;
    @BindView(R.id.ll_sort_brand)
    LinearLayout mLlSortBrand;
    @BindView(R.id.tv_label_sort_location_name)
    TextView mTvLabelSortLocationName;
    @BindView(R.id.iv_clear_sort_location_name)
    AlphaImageView mIvClearSortLocationName;
    @BindView(R.id.ll_sort_location)
    LinearLayout mLlSortLocation;
    @BindView(R.id.tv_label_sort_person)
    TextView mTvLabelSortPerson;
    @BindView(R.id.iv_clear_sort_person)
    AlphaImageView mIvClearSortPerson;
    @BindView(R.id.ll_sort_person)
    LinearLayout mLlSortPerson;
    @BindView(R.id.tv_label_sort_location_type)
    TextView mTvLabelSortLocationType;
    @BindView(R.id.iv_clear_sort_location_type)
    AlphaImageView mIvClearSortLocationType;
    @BindView(R.id.tv_label_sort_goods_name)
    TextView mTvLabelSortGoodsName;
    @BindView(R.id.iv_clear_sort_goods_name)
    AlphaImageView mIvClearSortGoodsName;
    @BindView(R.id.tv_label_sort_goods_brand)
    TextView mTvLabelSortGoodsBrand;
    @BindView(R.id.iv_clear_sort_goods_brand)
    AlphaImageView mIvClearSortGoodsBrand;
    @BindView(R.id.tv_person_confirm)
    AlphaTextView mTvPersonConfirm;
    @BindView(R.id.tv_location_confirm)
    AlphaTextView mTvLocationConfirm;
    @BindView(R.id.tv_goods_confirm)
    AlphaTextView mTvGoodsConfirm;
    private int mLocationResultType;
    /**
     * Map point and its address from the location search, used to create a new label when no
     * existing location label is chosen.
     */
    private PoiInfo mPoiInfo;
    private ReverseGeoCodeResult mAddressResult;
    private PhotoEditActivity mActivity;
    /**
     * Existing location label picked from search; when set, confirm either returns it or
     * re-creates it with a new type, depending on createLocation.
     */
    private LabelBean mLocationData;
    private int mTaglibId;
    /**
     * Existing person label; when null, confirm creates a new label from mPersonName instead.
     */
    private LabelBean mPersonData;
    /**
     * Existing goods label that carries both a brand name and an item name; confirm prefers it
     * over mGoodsBrandData.
     */
    private LabelBean mGoodsData;
    /**
     * Brand-only label used when no full goods label is chosen, either returned alone or joined
     * with mGoodsName in a new label.
     */
    private LabelBean mGoodsBrandData;
    /**
     * Name typed by the user; non-null means the goods confirm must create a new label rather than
     * return an existing one.
     */
    private String mGoodsName;
    private String mPersonName;
    private LabelBean mGoodsNameBean;
    /**
     * Gates the person confirm; set by any search result, found or typed, and reset by the clear
     * icon.
     */
    private boolean mLabelPerson;
    /**
     * Each flag marks its row as filled; confirm checks only mLocationNameChange,
     * mGoodsBrandChange and mLabelPerson.
     */
    private boolean mGoodsNameChange;
    private boolean mGoodsBrandChange;
    private boolean mLocationTypeChange;
    private boolean mLocationNameChange;
    private ListByParentIdBean.DataBean mLocationTypeData;
    private int mLocationTypeId;
    /**
     * True when the picked location label must be sent to the server again with a different type
     * instead of being returned as is.
     */
    private boolean createLocation;
    private boolean requireCreate;


    /**
     * Views are bound before initView because setSort touches the bound layouts, and the show
     * methods return early while those are still null.
     */
    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //解析布局
        View view = inflater.inflate(R.layout.edit_fragment_label_sort, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    private void initListener() {
    }

    /**
     * Needs non-null arguments and a PhotoEditActivity host, since both are used unchecked; a
     * missing key reads as 0 and leaves the layout's default visibility.
     */
    private void initView() {
        mActivity = (PhotoEditActivity) getActivity();
        //设置当前显示类型
        int sort = getArguments().getInt("key_label_sort");
        setSort(sort);
    }

    /**
     * Maps 1 to the brand/goods panel, 2 to location and 3 to person; any other value changes
     * nothing. It is public, so it can also switch panels after creation.
     */
    public void setSort(int type) {
        switch (type) {
            case 1:
                //品牌
                showBrand();
                break;
            case 2:
                //定位
                showLocation();
                break;
            case 3:
                //人物
                showPerson();
                break;
        }
    }

    private void showLocation() {
        //显示对应的布局
        if (mLlSortLocation == null || mLlSortBrand == null || mLlSortPerson == null) {
            return;
        }
        mLlSortLocation.setVisibility(View.VISIBLE);
        mLlSortPerson.setVisibility(View.GONE);
        mLlSortBrand.setVisibility(View.GONE);
    }

    private void showBrand() {
        if (mLlSortLocation == null || mLlSortBrand == null || mLlSortPerson == null) {
            return;
        }
        mLlSortBrand.setVisibility(View.VISIBLE);
        mLlSortLocation.setVisibility(View.GONE);
        mLlSortPerson.setVisibility(View.GONE);
    }

    private void showPerson() {
        if (mLlSortLocation == null || mLlSortBrand == null || mLlSortPerson == null) {
            return;
        }
        mLlSortPerson.setVisibility(View.VISIBLE);
        mLlSortBrand.setVisibility(View.GONE);
        mLlSortLocation.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_location_confirm, R.id.tv_person_confirm, R.id.tv_goods_confirm,R.id.iv_label_sort_back,R.id.rl_location_name, R.id.iv_clear_sort_location_name, R.id.rl_rl_label_location_type, R.id.iv_clear_sort_location_type, R.id.rl_label_person, R.id.iv_clear_sort_person, R.id.rl_label_goods_name, R.id.iv_clear_sort_goods_name, R.id.rl_label_goods_brand, R.id.iv_clear_sort_goods_brand, R.id.ll_sort_location, R.id.ll_sort_person, R.id.ll_sort_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_location_name:
                //地址搜索
                LabelSearchManager.getInstance().setOnLocationLabelSearchListener(new LabelSearchManager.OnLocationLabelSearchListener() {
                    @Override
                    public void locationLabelSearch(int type, LabelBean mChooseName, PoiInfo poiInfo, ReverseGeoCodeResult addressDetail, ListByParentIdBean.DataBean data) {
                        if (mChooseName != null) {
                            mLocationNameChange = true;
                            // Picking an existing label resets createLocation, so confirm returns
                            // that label unchanged until a different type is chosen.
                            createLocation = false;
                            mLocationData = mChooseName;
                            mTvLabelSortLocationName.setText(mChooseName.getName());
                            mTvLabelSortLocationType.setText(mChooseName.getCategoryName());
                            mIvClearSortLocationName.setVisibility(View.VISIBLE);
                            mIvClearSortLocationType.setVisibility(View.VISIBLE);
                        } else {
                            //地址点
                            mLocationNameChange = true;
                            // Dropping mLocationData makes confirm create a new label from
                            // mPoiInfo and mAddressResult instead.
                            mLocationData = null;
                            mAddressResult = addressDetail;
                            mPoiInfo = poiInfo;
                            mTvLabelSortLocationName.setText(poiInfo.name);
                            mIvClearSortLocationName.setVisibility(View.VISIBLE);
                            // A point that comes without a type keeps whatever type was shown
                            // before.
                            if (data != null) {
                                mLocationTypeChange = true;
                                mLocationTypeData = data;
                                mTvLabelSortLocationType.setText(data.getName());
                                mIvClearSortLocationType.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // The callback is registered before launch so the search screen's result reaches
                // this fragment; mode 2 is the location-name search.
                LabelLocationSearchActivity.createActivity(getActivity(), 2);
                break;
            case R.id.iv_clear_sort_location_name:
                // Clearing the name leaves the chosen type and createLocation as they are. Confirm
                // then shows the location-name toast, since this flag is false.
                mLocationNameChange = false;
                mLocationData = null;
                mAddressResult = null;
                mPoiInfo = null;
                mTvLabelSortLocationName.setText(R.string.kids_位置名称);
                mIvClearSortLocationName.setVisibility(View.GONE);
                break;
            case R.id.rl_rl_label_location_type:
                //地址类型
                LabelSearchManager.getInstance().setOnLocationLabelSearchListener(new LabelSearchManager.OnLocationLabelSearchListener() {
                    @Override
                    public void locationLabelSearch(int type, LabelBean mChooseName, PoiInfo poiInfo, ReverseGeoCodeResult addressDetail, ListByParentIdBean.DataBean data) {
                        // Here data is read without a null check, so the type search must always
                        // report one.
                        mLocationTypeChange = true;
                        mLocationTypeData = data;
                        mTvLabelSortLocationType.setText(data.getName());
                        mIvClearSortLocationType.setVisibility(View.VISIBLE);
                        if (mLocationData != null) {
                            // For example, if the chosen label's category id is 7 and the user
                            // picks type 7, createLocation stays false and confirm returns the
                            // label. Picking type 9 sets it true, and confirm posts a new label
                            // carrying that type.
                            createLocation = mLocationData.getCategoryId() == data.getId() ? false : true;
                        }
                    }
                });
                // Mode 5 opens the location-type search for the callback above.
                LabelLocationSearchActivity.createActivity(getActivity(), 5);
                break;
            case R.id.iv_clear_sort_location_type:
                mLocationTypeChange = false;
                mLocationTypeData = null;
                // After the type is cleared, confirm re-creates an existing label with a null type
                // instead of returning it.
                createLocation = true;
                mTvLabelSortLocationType.setText(R.string.kids_位置类型);
                mIvClearSortLocationType.setVisibility(View.GONE);
                break;
            case R.id.tv_location_confirm:
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M07_P29_L1_F02");
                //位置标签
                if (mLocationNameChange) {
                    if (mLocationData != null) {
                        if (createLocation) {
                            createLocationLabel(mLocationData, null, null, mLocationTypeData);
                        } else {
                            //返回LabelBean
                            if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                                LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(mLocationData);
                            }
                            //隐藏自己
                            mActivity.setFrameVisible(false, true);
                        }
                    } else {
                        // With no existing label and an incomplete map point, neither a request
                        // nor a toast follows.
                        if (mPoiInfo != null && mAddressResult != null) {
                            createLocationLabel(null, mPoiInfo, mAddressResult, mLocationTypeData);
                        }
                    }
                } else {
                    AppToast.getInstance().show("请输入位置名称");
                }
                break;
            case R.id.rl_label_person:
                //人物搜索
                LabelSearchManager.getInstance().setOnPersonLabelSearchListener(new LabelSearchManager.OnPersonLabelSearchListener() {
                    @Override
                    public void personLabelSearch(LabelBean dataBean, String content) {
                        mLabelPerson = true;
                        mIvClearSortPerson.setVisibility(View.VISIBLE);
                        if (dataBean != null) {
                            mPersonData = dataBean;
                            mTvLabelSortPerson.setText(dataBean.getName());
                        } else {
                            // A null dataBean means free text, which confirm turns into a new
                            // label through mPersonName.
                            mPersonData = null;
                            mPersonName = content;
                            mTvLabelSortPerson.setText(content);
                        }
                    }
                });
                LabelPersonSearchActivity.createActivity(getActivity());
                break;
            case R.id.iv_clear_sort_person:
                // Only the flag is reset here; mPersonData and mPersonName stay, but confirm
                // ignores them while the flag is false.
                mLabelPerson = false;
                mTvLabelSortPerson.setText(R.string.kids_人物);
                mIvClearSortPerson.setVisibility(View.GONE);
                break;
            case R.id.tv_person_confirm:
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M07_P28_L1_F01");
                //人物标签
                if (mLabelPerson) {
                    // A label found by search is returned directly; typed text needs a server
                    // round trip first.
                    if (mPersonData != null) {
                        //返回LabelBean
                        if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                            LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(mPersonData);
                        }
                        //隐藏自己
                        mActivity.setFrameVisible(false, true);
                    } else {
                        //创建标签
                        createPersonLabel();
                    }
                } else {
                    AppToast.getInstance().show("请输入人物名称");
                }
                break;
            case R.id.rl_label_goods_brand:
                //品牌
                LabelSearchManager.getInstance().setOnGooodsLabelSearchListener(new LabelSearchManager.OnGooodsLabelSearchListener() {
                    @Override
                    public void onLabelSearch(int type, LabelBean labelBean, LabelBean brand, String goodsName) {
                        // Three result shapes are accepted: a full goods label alone, a brand with
                        // a typed name, or a brand alone. Any other combination leaves the state
                        // untouched.
                        if (labelBean != null && brand == null && goodsName == null) {
                            // A full goods label already holds the brand and item name, so a
                            // separate brand and typed name are dropped.
                            mGoodsData = labelBean;
                            mGoodsName = null;
                            mGoodsBrandData = null;
                            mGoodsBrandChange = true;
                            mGoodsNameChange = true;
                            mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsBrand.setText(labelBean.getBrandName());
                            mTvLabelSortGoodsName.setText(labelBean.getItemName());
                        } else if (brand != null && goodsName != null) {
                            // Brand plus typed name: confirm will create a new goods label from
                            // the two.
                            mGoodsBrandChange = true;
                            mGoodsNameChange = true;
                            mGoodsData = null;
                            mGoodsBrandData = brand;
                            mGoodsName = goodsName;
                            mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsBrand.setText(brand.getBrandName());
                            mTvLabelSortGoodsName.setText(goodsName);
                        } else if (brand != null) {
                            mGoodsData = null;
                            mGoodsBrandData = brand;
                            mGoodsBrandChange = true;
                            mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsBrand.setText(brand.getBrandName());
                            // A brand alone clears any earlier name, so the name row goes back to
                            // its placeholder and confirm returns the brand bean unchanged.
                            mGoodsNameChange = false;
                            mGoodsName = null;
                            mIvClearSortGoodsName.setVisibility(View.GONE);
                            mTvLabelSortGoodsName.setText(R.string.kids_名称);
                        }
                    }
                });
                // Mode 4 with a null brand filter opens the brand search.
                LabelGoodsSearchActivity.createActivity(getActivity(), 4, null);
                break;
            case R.id.iv_clear_sort_goods_brand:
                mGoodsBrandChange = false;
                mGoodsData = null;
                mGoodsBrandData = null;
                mTvLabelSortGoodsBrand.setText(R.string.kids_品牌);
                mIvClearSortGoodsBrand.setVisibility(View.GONE);
                break;
            case R.id.rl_label_goods_name:
                //商品名称
                LabelSearchManager.getInstance().setOnGooodsLabelSearchListener(new LabelSearchManager.OnGooodsLabelSearchListener() {
                    @Override
                    public void onLabelSearch(int type, LabelBean labelBean, LabelBean brand, String goodsName) {
                        // An existing goods label supplies both brand and name, so a name typed
                        // earlier is cleared and confirm returns mGoodsData.
                        if (labelBean != null) {
                            mGoodsBrandChange = true;
                            mGoodsNameChange = true;
                            mGoodsData = labelBean;
                            mGoodsName = null;
                            mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsBrand.setText(labelBean.getBrandName());
                            mTvLabelSortGoodsName.setText(labelBean.getItemName());
                        } else {
                            // A typed name keeps any earlier goods label or brand and shows it
                            // again as the brand, so confirm later creates a label joining the
                            // two.
                            mGoodsName = goodsName;
                            mGoodsNameChange = true;
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsName.setText(goodsName);
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            if (mGoodsData != null || mGoodsBrandData != null) {
                                // When both are set, the brand text comes from mGoodsData.
                                if (mGoodsData == null) {
                                    mGoodsBrandChange = true;
                                    mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                                    mTvLabelSortGoodsBrand.setText(mGoodsBrandData.getBrandName());
                                } else {
                                    mGoodsBrandChange = true;
                                    mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                                    mTvLabelSortGoodsBrand.setText(mGoodsData.getBrandName());
                                }
                            }
                        }
                    }
                });
                // Passes the current brand name to the name search, taking it from mGoodsData
                // before mGoodsBrandData, or null when neither is set.
                if (mGoodsData == null && mGoodsBrandData == null) {
                    LabelGoodsSearchActivity.createActivity(getActivity(), 1, null);
                } else {
                    if (mGoodsData != null) {
                        LabelGoodsSearchActivity.createActivity(getActivity(), 1, mGoodsData.getBrandName());
                    } else {
                        LabelGoodsSearchActivity.createActivity(getActivity(), 1, mGoodsBrandData.getBrandName());
                    }
                }
                break;
            case R.id.iv_clear_sort_goods_name:
                // Clears only the typed name. A goods label chosen earlier stays in mGoodsData, so
                // confirm would still return it.
                mGoodsNameChange = false;
                mGoodsName = null;
                mTvLabelSortGoodsName.setText(R.string.kids_名称);
                mIvClearSortGoodsName.setVisibility(View.GONE);
                break;
            case R.id.tv_goods_confirm:
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M07_P27_L1_F02");
                //商品标签
                if (mGoodsBrandChange) {
                    // For example, picking an existing goods label and then typing a new name
                    // leaves mGoodsData set and mGoodsName non-null, so confirm posts
                    // createGoodsLabel(mGoodsData, null, name).
                    if (mGoodsData != null) {
                        if (mGoodsName == null) {
                            //返回LabelBean
                            if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                                LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(mGoodsData);
                            }
                            //隐藏自己
                            mActivity.setFrameVisible(false, true);
                        } else {
                            //创建标签
                            createGoodsLabel(mGoodsData, null, mGoodsName);
                        }
                    } else {
                        // A brand with no name is returned as the label itself.
                        if (mGoodsName == null) {
                            //返回LabelBean
                            if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                                LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(mGoodsBrandData);
                            }
                            //隐藏自己
                            mActivity.setFrameVisible(false, true);
                        } else {
                            //创建标签
                            createGoodsLabel(null, mGoodsBrandData, mGoodsName);
                        }
                    }
                } else {
                    AppToast.getInstance().show("请输入品牌");
                }
                break;
            case R.id.iv_label_sort_back:
                // The back icon hides the panel in the same way as the interpolator back hook.
                destroy();
                break;
        }
    }

    /**
     * Sends mLabelPerson and mPersonName to build the request. A success with a null body or null
     * data leaves the panel open with no toast.
     */
    private void createPersonLabel() {
        SocialNetHelper.getInstance().postCreateLabel(SocialRequestParams.getPersonParams(mLabelPerson, mPersonName), new NetWorkCallBack<CreateLabelBean>() {
            @Override
            public void onSuccess(Call<CreateLabelBean> call, Response<CreateLabelBean> response) {
                CreateLabelBean data = response.body();
                if (data != null && data.getData() != null) {
                    LabelBean labelBean = data.getData();
                    //返回LabelBean
                    if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                        LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(labelBean);
                    }
                    PLog.d(TAG, "onUpdateSuccess: 添加人物标签");
                    //隐藏自己
                    mActivity.setFrameVisible(false, true);
                }
            }

            @Override
            public void onError(Call<CreateLabelBean> call, Throwable t) {
                // The "网络异常" message gets a network toast, and other errors get a general
                // failure toast.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                    return;
                }
                AppToast.getInstance().show("创建标签失败,请稍后再试");
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so the request uses exactly what is
     * passed. That is either an existing label re-sent with a new type, or a map point with its
     * address.
     */
    private void createLocationLabel(LabelBean location, PoiInfo poiInfo, ReverseGeoCodeResult mAddressResult, ListByParentIdBean.DataBean mLocationTypeData) {
        SocialNetHelper.getInstance().postCreateLabel(SocialRequestParams.getLocationLabelParams(location, poiInfo, mAddressResult, mLocationTypeData), new NetWorkCallBack<CreateLabelBean>() {
            @Override
            public void onSuccess(Call<CreateLabelBean> call, Response<CreateLabelBean> response) {
                CreateLabelBean data = response.body();
                // A reply with no body or no data is ignored, leaving the panel open for another
                // try.
                if (data != null && data.getData() != null) {
                    LabelBean labelBean = data.getData();
                    //返回LabelBean
                    if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                        LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(labelBean);
                    }
                    PLog.d(TAG, "onUpdateSuccess: 添加位置标签");
                    //隐藏自己
                    mActivity.setFrameVisible(false, true);
                }
            }

            @Override
            public void onError(Call<CreateLabelBean> call, Throwable t) {
                // The early return makes the network toast and the general failure toast mutually
                // exclusive.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                    return;
                }
                AppToast.getInstance().show("创建标签失败,请稍后再试");
            }
        });
    }

    /**
     * The parameters shadow the goods fields; the first argument, 1, is passed to getGoodsParams
     * as is.
     */
    private void createGoodsLabel(LabelBean goodsData, LabelBean mGoodsBrandData, String mGoodsName) {
        SocialNetHelper.getInstance().postCreateLabel(SocialRequestParams.getGoodsParams(1, goodsData, mGoodsBrandData, mGoodsName), new NetWorkCallBack<CreateLabelBean>() {
            @Override
            public void onSuccess(Call<CreateLabelBean> call, Response<CreateLabelBean> response) {
                CreateLabelBean data = response.body();
                if (data != null && data.getData() != null) {
                    // Unlike the person and location requests, this one also needs code 200. Any
                    // other code leaves the panel open with no toast.
                    int code = data.getCode();
                    if (code == 200) {
                        LabelBean labelBean = data.getData();
                        //返回LabelBean
                        if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                            LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(labelBean);
                        }
                        //隐藏自己
                        mActivity.setFrameVisible(false, true);
                    }
                }
            }

            @Override
            public void onError(Call<CreateLabelBean> call, Throwable t) {
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                    return;
                }
                AppToast.getInstance().show("创建标签失败,请稍后再试");
            }
        });
    }

    @Override
    public boolean interpolator() {
        PLog.d(TAG, "interpolator: ----");
        destroy();
        return true;
    }

    @Override
    public void onDestroy() {
        // Clears every search callback so none registered here runs after the views are gone, and
        // unregisters from BackAssist even when destroy was never called.
        super.onDestroy();
        //清除回调
        LabelSearchManager.getInstance().clearAllListener();
        //消除返回的监听
        BackAssist.getInstance().removeBackInterpolator(this);
    }

    /**
     * Hides the panel through the host activity and unregisters the back hook. Search callbacks
     * are cleared only later, in onDestroy.
     */
    private void destroy() {
        mActivity.setFrameVisible(false, true);
        //消除返回的监听
        BackAssist.getInstance().removeBackInterpolator(this);
    }

    //埋点
    @Override
    public void onResume() {
        // Posts the page-view event on every resume, not only the first.
        super.onResume();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M07_P26_L1");
    }
}
