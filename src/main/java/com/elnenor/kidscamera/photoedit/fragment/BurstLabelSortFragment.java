/*
 * Lets the user pick a location, person or goods label for a burst-edited photo, either by reusing
 * a label returned from a search screen or by creating a new one over the network. The
 * "key_label_sort" argument picks which of the three panels is shown. Each picker row first
 * registers a callback on the LabelSearchManager singleton and then launches a search activity;
 * the callback fills this fragment's selection fields and row texts. Each confirm button reads
 * those fields to decide between reuse and creation. Both paths end by passing the label to
 * LabelCreateManager's listener and hiding the frame through the host activity.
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
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.utils.BackAssist;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.photoedit.activity.BurstEditActivity;
import com.elnenor.kidscamera.photoedit.activity.LabelGoodsSearchActivity;
import com.elnenor.kidscamera.photoedit.activity.LabelLocationSearchActivity;
import com.elnenor.kidscamera.photoedit.activity.LabelPersonSearchActivity;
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
 * description:标签排序筛选
 */

public class BurstLabelSortFragment extends BaseFragment implements Interpolator {

    private static final String TAG = "LabelSortFragment";
    @BindView(R.id.iv_label_sort_back)
    AlphaImageView mIvLabelSortBack;
    @BindView(R.id.rl_location_name)
    RelativeLayout mRlLocationName;
    @BindView(R.id.tv_label_sort_location_name)
    TextView mTvLabelSortLocationName;
    @BindView(R.id.iv_clear_sort_location_name)
    AlphaImageView mIvClearSortLocationName;
    @BindView(R.id.rl_rl_label_location_type)
    RelativeLayout mRlRlLabelLocationType;
    @BindView(R.id.tv_label_sort_location_type)
    TextView mTvLabelSortLocationType;
    @BindView(R.id.iv_clear_sort_location_type)
    AlphaImageView mIvClearSortLocationType;
    @BindView(R.id.tv_location_confirm)
    AlphaTextView mTvLocationConfirm;
    @BindView(R.id.ll_sort_location)
    LinearLayout mLlSortLocation;
    @BindView(R.id.rl_label_person)
    RelativeLayout mRlLabelPerson;
    @BindView(R.id.tv_label_sort_person)
    TextView mTvLabelSortPerson;
    @BindView(R.id.iv_clear_sort_person)
    AlphaImageView mIvClearSortPerson;
    @BindView(R.id.tv_person_confirm)
    AlphaTextView mTvPersonConfirm;
    @BindView(R.id.ll_sort_person)
    LinearLayout mLlSortPerson;
    @BindView(R.id.rl_label_goods_brand)
    RelativeLayout mRlLabelGoodsBrand;
    @BindView(R.id.tv_label_sort_goods_brand)
    TextView mTvLabelSortGoodsBrand;
    @BindView(R.id.iv_clear_sort_goods_brand)
    AlphaImageView mIvClearSortGoodsBrand;
    @BindView(R.id.rl_label_goods_name)
    RelativeLayout mRlLabelGoodsName;
    @BindView(R.id.tv_label_sort_goods_name)
    TextView mTvLabelSortGoodsName;
    @BindView(R.id.iv_clear_sort_goods_name)
    AlphaImageView mIvClearSortGoodsName;
    @BindView(R.id.tv_goods_confirm)
    AlphaTextView mTvGoodsConfirm;
    @BindView(R.id.ll_sort_brand)
    LinearLayout mLlSortBrand;
    /**
     * Host activity, cast in initView; every completion path and the cancel path call
     * setFrameVisible(false, true) on it, so the host must be a BurstEditActivity.
     */
    private BurstEditActivity mActivity;
    //标签数据结果
    private String mPersonName;
    private LabelBean mGoodsNameBean;
    /**
     * Brand-only label from the goods search; the pickers keep it and mGoodsData mutually
     * exclusive, so at most one of them is non-null after a pick.
     */
    private LabelBean mGoodsBrandData;
    private int mTaglibId;
    private int mLocationResultType;
    /**
     * Free-typed goods name; while non-null, the goods confirm creates a new label from it instead
     * of reusing the stored label.
     */
    private String mGoodsName;
    /**
     * Set once a location name has been picked, whether an existing label or a raw place; the
     * location confirm refuses to proceed without it.
     */
    private boolean mLocationNameChange;
    /**
     * True after a person pick; it gates the person confirm and is also passed into the person
     * request parameters.
     */
    private boolean mLabelPerson;
    private boolean mGoodsNameChange;
    /**
     * Gates the goods confirm; both the brand picker and the name picker set it whenever a brand
     * is known.
     */
    private boolean mGoodsBrandChange;
    /**
     * Complete existing goods label carrying both brand and item name; if reused as is, it needs
     * no creation request.
     */
    private LabelBean mGoodsData;
    /**
     * Existing person label; it is null when the user typed a free name, which then lives in
     * mPersonName and forces creation.
     */
    private LabelBean mPersonData;
    private boolean mLocationTypeChange;
    private int mLocationTypeId;
    /**
     * Location type chosen on the type row or returned with a raw place; it is sent along whenever
     * a location label is created.
     */
    private ListByParentIdBean.DataBean mLocationTypeData;
    private boolean requireCreate;
    /**
     * Address and place from the location search, stored only when no existing label matched;
     * createLocationLabel builds the new label from them.
     */
    private ReverseGeoCodeResult mAddressResult;
    private PoiInfo mPoiInfo;
    /**
     * Only read when mLocationData is non-null: true means the existing label must be re-created
     * with the current type, false means it can be reused directly.
     */
    private boolean createLocation;
    /**
     * Existing location label picked in the search; when non-null it takes priority over mPoiInfo
     * and mAddressResult at confirm time.
     */
    private LabelBean mLocationData;

    /**
     * Binding must happen before initView, because setSort reaches the show methods, which touch
     * the bound panel layouts.
     */
    @Override
    protected void onBaseCreateView(LayoutInflater Inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = Inflater.inflate(R.layout.edit_fragment_label_sort, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    private void initListener() {
    }

    /**
     * The fragment needs an arguments bundle, since getInt on a null bundle throws
     * NullPointerException; a missing key reads as 0, which matches no panel.
     */
    private void initView() {
        mActivity = (BurstEditActivity) getActivity();

        int sort = getArguments().getInt("key_label_sort");
        setSort(sort);
    }

    /**
     * Maps 1 to the goods brand panel, 2 to location and 3 to person; any other value leaves all
     * panel visibilities as the layout set them.
     */
    public void setSort(int sort) {
        switch (sort) {
            case 1:
                showBrand();
                break;
            case 2:
                showLocation();
                break;
            case 3:
                showPerson();
                break;
        }
    }

    /**
     * Shows exactly one panel and hides the other two; if any of the three views is not bound, it
     * changes nothing rather than leaving two panels visible.
     */
    private void showLocation() {
        if (mLlSortLocation != null && mLlSortBrand != null && mLlSortPerson != null) {
            mLlSortLocation.setVisibility(View.VISIBLE);
            mLlSortPerson.setVisibility(View.GONE);
            mLlSortBrand.setVisibility(View.GONE);
        }
    }

    private void showBrand() {
        if (mLlSortLocation != null && mLlSortBrand != null && mLlSortPerson != null) {
            mLlSortBrand.setVisibility(View.VISIBLE);
            mLlSortLocation.setVisibility(View.GONE);
            mLlSortPerson.setVisibility(View.GONE);
        }
    }

    private void showPerson() {
        if (mLlSortLocation != null && mLlSortBrand != null && mLlSortPerson != null) {
            mLlSortPerson.setVisibility(View.VISIBLE);
            mLlSortBrand.setVisibility(View.GONE);
            mLlSortLocation.setVisibility(View.GONE);
        }
    }

    /**
     * One dispatcher for every row, clear icon, confirm button and the back icon in the three
     * panels; picker rows replace any earlier LabelSearchManager callback of the same kind before
     * launching their search screen.
     */
    @OnClick({2131755439, 2131755442, 2131755443, 2131755436, 2131755447, 2131755448, 2131755444, 2131755452, 2131755455, 2131755456, 2131755449, 2131755457, 2131755437, 2131755440, 2131755445, 2131755450, 2131755453})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_location_name:
                //获取位置label数据
                LabelSearchManager.getInstance().setOnLocationLabelSearchListener(new LabelSearchManager.OnLocationLabelSearchListener() {
                    @Override
                    public void locationLabelSearch(int type, LabelBean labelBean, PoiInfo poiInfo, ReverseGeoCodeResult address, ListByParentIdBean.DataBean locationType) {
                        if (labelBean != null) {
                            mLocationNameChange = true;
                            createLocation = false;
                            mLocationData = labelBean;
                            mTvLabelSortLocationName.setText(labelBean.getName());
                            mTvLabelSortLocationType.setText(labelBean.getCategoryName()); //设置位置类型
                            mIvClearSortLocationName.setVisibility(View.VISIBLE);
                            mIvClearSortLocationType.setVisibility(View.VISIBLE);
                        } else {
                            mLocationNameChange = true;
                            mLocationData = null;
                            mAddressResult = address;
                            mPoiInfo = poiInfo;
                            // On this branch the search is expected to return a place, because its
                            // name is read without a null check.
                            mTvLabelSortLocationName.setText(poiInfo.name);
                            mIvClearSortLocationName.setVisibility(View.VISIBLE);
                            // A place may arrive with its own type; if it doesn't, any earlier
                            // type choice stays in mLocationTypeData.
                            if (locationType != null) {
                                //获取位置类型
                                mLocationTypeChange = true;
                                mLocationTypeData = locationType;
                                mTvLabelSortLocationType.setText(locationType.getName());
                                mIvClearSortLocationType.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
                // The integer selects the search screen's mode: this row passes 2, and the type
                // row passes 5.
                LabelLocationSearchActivity.createActivity(getActivity(), 2);
                break;
            // Clears only the name side; the chosen type and its text stay, so a later pick can
            // reuse them.
            case R.id.iv_clear_sort_location_name://清空
                mLocationNameChange = false;
                mLocationData = null;
                mAddressResult = null;
                mPoiInfo = null;
                mTvLabelSortLocationName.setText(R.string.kids_位置名称);
                mIvClearSortLocationName.setVisibility(View.GONE);
                break;
            case R.id.rl_rl_label_location_type:
                //获取位置类型
                LabelSearchManager.getInstance().setOnLocationLabelSearchListener(new LabelSearchManager.OnLocationLabelSearchListener() {
                    @Override
                    public void locationLabelSearch(int type, LabelBean mChooseName, PoiInfo poiInfo, ReverseGeoCodeResult addressDetail, ListByParentIdBean.DataBean locationType) {
                        mLocationTypeChange = true;
                        mLocationTypeData = locationType;
                        mTvLabelSortLocationType.setText(locationType.getName());
                        mIvClearSortLocationType.setVisibility(View.VISIBLE);
                        if (mLocationData != null) {
                            // a changed type means the existing location label has to be created anew
                            createLocation = mLocationData.getCategoryId() == locationType.getId() ? false : true;

                        }
                    }
                });
                LabelLocationSearchActivity.createActivity(getActivity(), 5);

                break;
            case R.id.iv_clear_sort_location_type:
                mLocationTypeChange = false;
                mLocationTypeData = null;
                // With the type cleared, an existing location label no longer matches, so confirm
                // re-creates it with a null type.
                createLocation = true;
                mTvLabelSortLocationType.setText(R.string.kids_位置类型);
                mIvClearSortLocationType.setVisibility(View.GONE);
                break;
            // No name gives a toast; an existing label with createLocation false is reused and the
            // frame closes; an existing label with createLocation true is re-created with the
            // current type; a raw place is always created from the place, address and type.
            case R.id.tv_location_confirm:
                if (mLocationNameChange) {
                    if (mLocationData != null) {
                        if (createLocation) {
                            createLocationLabel(mLocationData, null, null, mLocationTypeData);
                        } else {
                            if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                                LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(mLocationData);
                            }
                            // Only the reuse path closes here; the creation paths close in their
                            // onSuccess callbacks, so a failed request keeps the panel open.
                            mActivity.setFrameVisible(false, true);
                        }
                    } else {
                        createLocationLabel(null, mPoiInfo, mAddressResult, mLocationTypeData);
                    }

                } else {
                    AppToast.getInstance().show("请输入位置名称");
                }
                break;
            case R.id.rl_label_person:
                // A non-null dataBean is an existing person label; otherwise the typed name is
                // kept and mPersonData is nulled so confirm takes the creation path.
                LabelSearchManager.getInstance().setOnPersonLabelSearchListener(new LabelSearchManager.OnPersonLabelSearchListener() {
                    @Override
                    public void personLabelSearch(LabelBean dataBean, String name) {
                        mLabelPerson = true;
                        mIvClearSortPerson.setVisibility(View.VISIBLE);
                        if (dataBean != null) {
                            mPersonData = dataBean;
                            mTvLabelSortPerson.setText(dataBean.getName());
                        } else {
                            mPersonData = null;
                            mPersonName = name;
                            mTvLabelSortPerson.setText(name);
                        }
                    }
                });
                LabelPersonSearchActivity.createActivity(getActivity());
                break;
            // Only the flag and the view are reset; the person fields remain, but the confirm
            // ignores them while mLabelPerson is false.
            case R.id.iv_clear_sort_person://清空
                mLabelPerson = false;
                mTvLabelSortPerson.setText(R.string.kids_人物);
                mIvClearSortPerson.setVisibility(View.GONE);
                break;
            // Reuses mPersonData when an existing person label was picked, otherwise creates one
            // from mPersonName; with nothing picked it only shows a toast.
            case R.id.tv_person_confirm: //提交
                if (mLabelPerson) {
                    if (mPersonData != null) {
                        if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                            LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(mPersonData);
                        }
                        mActivity.setFrameVisible(false, true);
                    } else {
                        createPersonLabel();
                    }
                } else {
                    AppToast.getInstance().show("请输入人物名称");
                }
                break;
            case R.id.rl_label_goods_brand:
                LabelSearchManager.getInstance().setOnGooodsLabelSearchListener(new LabelSearchManager.OnGooodsLabelSearchListener() {
                    @Override
                    public void onLabelSearch(int type, LabelBean labelData, LabelBean brandData, String goodsName) {
                        if (labelData != null && brandData == null && goodsName == null) {
                            mGoodsData = labelData;
                            mGoodsName = null;
                            mGoodsBrandData = null;
                            mGoodsBrandChange = true;
                            mGoodsNameChange = true;
                            mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsBrand.setText(labelData.getBrandName());
                            mTvLabelSortGoodsName.setText(labelData.getItemName());
                        } else if (brandData != null && goodsName != null) {
                            mGoodsBrandChange = true;
                            mGoodsNameChange = true;
                            mGoodsData = null;
                            mGoodsBrandData = brandData;
                            mGoodsName = goodsName;
                            mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsBrand.setText(brandData.getBrandName());
                            mTvLabelSortGoodsName.setText(goodsName);
                        } else if (brandData != null) {
                            mGoodsData = null;
                            mGoodsBrandData = brandData;
                            mGoodsBrandChange = true;
                            mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsBrand.setText(brandData.getBrandName());
                            mGoodsNameChange = false;
                            mGoodsName = null;
                            mIvClearSortGoodsName.setVisibility(View.GONE);
                            mTvLabelSortGoodsName.setText(R.string.kids_名称);
                        }
                    }
                });
                LabelGoodsSearchActivity.createActivity(getActivity(), 4, null);
                break;
            case R.id.iv_clear_sort_goods_brand://清空
                mGoodsBrandChange = false;
                mGoodsData = null;
                mGoodsBrandData = null;
                mTvLabelSortGoodsBrand.setText(R.string.kids_品牌);
                mIvClearSortGoodsBrand.setVisibility(View.GONE);
                break;
            case R.id.rl_label_goods_name:
                LabelSearchManager.getInstance().setOnGooodsLabelSearchListener(new LabelSearchManager.OnGooodsLabelSearchListener() {
                    @Override
                    public void onLabelSearch(int type, LabelBean labelData, LabelBean brandData, String goodsName) {
                        if (labelData != null) {
                            mGoodsName = null;
                            mGoodsBrandChange = true;
                            mGoodsNameChange = true;
                            mGoodsData = labelData;
                            mIvClearSortGoodsBrand.setVisibility(View.VISIBLE);
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsBrand.setText(labelData.getBrandName());
                            mTvLabelSortGoodsName.setText(labelData.getItemName());
                        } else {
                            mGoodsName = goodsName;
                            mGoodsNameChange = true;
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);
                            mTvLabelSortGoodsName.setText(goodsName);
                            mIvClearSortGoodsName.setVisibility(View.VISIBLE);

                            if (mGoodsData != null || mGoodsBrandData != null) {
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
                // Passes the current brand name to the search so the name search starts from it;
                // with no brand selected it passes null.
                if (mGoodsData == null && mGoodsBrandData == null) {
                    LabelGoodsSearchActivity.createActivity(getActivity(), 1, null);
                } else if (mGoodsData != null) {
                    LabelGoodsSearchActivity.createActivity(getActivity(), 1, mGoodsData.getBrandName());
                } else {
                    LabelGoodsSearchActivity.createActivity(getActivity(), 1, mGoodsBrandData.getBrandName());
                }
                break;
            // Clearing the name keeps the brand, so the next confirm reuses the brand or full
            // label without creating one.
            case R.id.iv_clear_sort_goods_name://清空
                mGoodsNameChange = false;
                mGoodsName = null;
                mTvLabelSortGoodsName.setText(R.string.kids_名称);
                mIvClearSortGoodsName.setVisibility(View.GONE);
                break;
            // Requires a brand; with no typed name the stored full label or brand label is reused
            // directly, otherwise a new label is created from the typed name plus whichever of the
            // two is set.
            case R.id.tv_goods_confirm://提交
                if (mGoodsBrandChange) {
                    if (mGoodsData != null) {

                        if (mGoodsName == null) {
                            if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                                LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(mGoodsData);
                            }
                            mActivity.setFrameVisible(false, true);
                        } else {
                            createGoodsLabel(mGoodsData, null, mGoodsName);
                        }
                    } else {
                        if (mGoodsName == null) {
                            if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                                LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(mGoodsBrandData);
                            }
                            mActivity.setFrameVisible(false, true);
                        } else {
                            createGoodsLabel(null, mGoodsBrandData, mGoodsName);
                        }
                    }
                } else {
                    AppToast.getInstance().show("请输入品牌");

                }

                break;
            // Back icon: hides the frame without submitting anything.
            case R.id.iv_label_sort_back: //取消
                destroy();
                break;
        }
    }

    /**
     * 创建人物标签
     */
    private void createPersonLabel() {
        // Builds the request from the person flag and typed name; on success with a body and data,
        // the new label goes to the create listener and the frame closes. A null body or data does
        // nothing, leaving the panel open without a toast.
        SocialNetHelper.getInstance().postCreateLabel(SocialRequestParams.getPersonParams(mLabelPerson, mPersonName), new NetWorkCallBack<CreateLabelBean>() {
            @Override
            public void onSuccess(Call<CreateLabelBean> call, Response<CreateLabelBean> response) {
                CreateLabelBean body = response.body();
                if (body != null && body.getData() != null) {
                    LabelBean labelData = body.getData();
                    if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                        LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(labelData);
                    }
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
     * Called with either an existing label to re-create under a new type, or a place and address
     * for a fresh label; the unused arguments are null, and the type can be null too.
     */
    private void createLocationLabel(LabelBean labelBean, PoiInfo poiInfo, ReverseGeoCodeResult addressResult, ListByParentIdBean.DataBean locationTypeData) {
        SocialNetHelper.getInstance().postCreateLabel(SocialRequestParams.getLocationLabelParams(labelBean, poiInfo, addressResult, locationTypeData), new NetWorkCallBack<CreateLabelBean>() {
            @Override
            public void onSuccess(Call<CreateLabelBean> call, Response<CreateLabelBean> response) {
                CreateLabelBean body = response.body();
                if (body != null && body.getData() != null) {
                    LabelBean labelData = body.getData();
                    if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                        LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(labelData);
                    }
                    mActivity.setFrameVisible(false, true);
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

    private void createGoodsLabel(LabelBean mWholeGoodsData, LabelBean brand, String goodsName) {
        // The leading 1 is passed unchanged to the parameter builder; it is the same value this
        // fragment passes as the goods name search mode.
        SocialNetHelper.getInstance().postCreateLabel(SocialRequestParams.getGoodsParams(1, mWholeGoodsData, brand, goodsName), new NetWorkCallBack<CreateLabelBean>() {
            @Override
            public void onSuccess(Call<CreateLabelBean> call, Response<CreateLabelBean> response) {
                CreateLabelBean body = response.body();
                // Unlike the person and location requests, success here also requires a response
                // code of 200; any other code leaves the panel open silently.
                if (body != null && body.getData() != null && body.getCode() == 200) {
                    LabelBean labelData = body.getData();
                    if (LabelCreateManager.getInstance().getOnLabelCreateListener() != null) {
                        LabelCreateManager.getInstance().getOnLabelCreateListener().labelCreate(labelData);
                    }
                    mActivity.setFrameVisible(false, true);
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

    /**
     * Back-press hook: it closes the frame like the back icon and returns true to report the event
     * as handled.
     */
    @Override
    public boolean interpolator() {
        destroy();
        return true;
    }

    /**
     * Clearing the singleton's search listeners drops callbacks that hold this fragment's views,
     * so a late search result can't reach destroyed views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LabelSearchManager.getInstance().clearAllListener();
        BackAssist.getInstance().removeBackInterpolator(this);
    }

    /**
     * Hides the frame and stops intercepting back presses; search listeners stay registered until
     * onDestroy.
     */
    private void destroy() {
        mActivity.setFrameVisible(false, true);
        BackAssist.getInstance().removeBackInterpolator(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen-view statistics event with this page's fixed identifier each time the
        // fragment resumes.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M07_P26_L1");
    }
}
