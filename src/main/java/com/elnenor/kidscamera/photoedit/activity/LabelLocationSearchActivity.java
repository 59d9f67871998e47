/*
 * Lets the user pick a location label for a photo edit: either a label the backend already knows
 * or a map place found through Baidu search. The choice goes back through the listener held by
 * LabelSearchManager. Once the permissions are granted, each edit to the search text runs a chain
 * of calls. The backend label search fills mLocalData, a Baidu suggestion search then finds a
 * coordinate, and a nearby POI search around it fills mBaiduData. The adapter lists the local
 * labels first and the POIs after them. Picking a POI sets mLabelType to 5, reverse-geocodes the
 * POI and then loads the location-type tags; a tag tap or cancel then returns code 7, while
 * picking a local label returns code 6.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.photoedit.adapter.LabelLocationAdapter;
import com.elnenor.kidscamera.photoedit.manager.LabelSearchManager;
import com.elnenor.kidscamera.photoedit.touch.bean.ListByParentIdBean;
import com.elnenor.kidscamera.photoedit.touch.bean.SearchLabelBean;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.KeyboardUtil;
import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LabelLocationSearchActivity extends BaseActivity {

    private static final String TAG = "LabelLocationSearchActi";
    @BindView(R.id.tv_label_location_name)
    TextView mTvLabelLocationName;
    @BindView(R.id.et_label_location_search)
    EditText mEtLabelLocationSearch;
    @BindView(R.id.iv_label_location_delete)
    AlphaImageView mIvLabelLocationDelete;
    @BindView(R.id.tv_label_location_cancel)
    AlphaTextView mTvLabelLocationCancel;
    @BindView(R.id.rl_label_location_input)
    RelativeLayout mRlLabelLocationInput;
    @BindView(R.id.rv_label_location)
    IRecyclerView mRvLabelLocation;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    @BindView(R.id.ll_location_type)
    LinearLayout mLlLocationType;
    @BindView(R.id.rl_root_location_search)
    RelativeLayout mRlRootLocationSearch;
    /**
     * Backend labels for the current keyword. They fill the first mLocalData.size() adapter
     * positions, so onItemClick uses this size as the offset into mBaiduData.
     */
    private List<LabelBean> mLocalData;
    private LayoutInflater mInflater;
    private LabelLocationAdapter mAdapter;
    private List<ListByParentIdBean.DataBean> mLocationTypeData;
    /**
     * Read from the launch intent, or -1 when the extra is missing. The value 5 means
     * type-selection mode, set either at launch or after a POI pick, and it makes cancel report
     * the picked POI.
     */
    private int mLabelType;
    /**
     * Width limit used by filter, where ASCII chars count 1 and others 2, so 16 allows 16 ASCII
     * chars or 8 wide ones.
     */
    private int maxLen = 16;

    /**
     * The label type travels in an extra that initData reads back under the same key.
     */
    public static void createActivity(FragmentActivity activity, int labelType) {
        Intent intent = new Intent(activity, LabelLocationSearchActivity.class);
        intent.putExtra("KEY_LABEL_TYPE", labelType);
        activity.startActivity(intent);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.edit_activity_search_location_label);
        ButterKnife.bind(this);
        initPermission();
    }

    private void initPermission() {
        // Data and listener setup wait for this result, so on refusal the screen shows a toast and
        // closes without creating the adapter or the text watcher.
        checkPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new OnPermissionResultListener() {
            @Override
            public void permissionResult(boolean isSuccess) {
                if (isSuccess) {
                    initData();
                    initListener();
                } else {
                    Toast.makeText(LabelLocationSearchActivity.this, "请允许权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    private void initData() {
        mInflater = LayoutInflater.from(this);
        //et监听文字变化
        mEtLabelLocationSearch.addTextChangedListener(mWatcher);
        mEtLabelLocationSearch.setFilters(new InputFilter[]{filter});
        //初始化
        mLabelType = getIntent().getIntExtra("KEY_LABEL_TYPE", -1);
        // Type 5 starts straight in type-selection mode: the search input and result list are
        // hidden and only the type tags are fetched, so mPoiInfo and mAddressResult stay null.
        if (mLabelType == 5) {
            mRlLabelLocationInput.setVisibility(View.GONE);
            mRvLabelLocation.setVisibility(View.GONE);
            getLocationType();
        }

        // The adapter must exist before initListener runs, since initListener attaches the item
        // click listener to it.
        mAdapter = new LabelLocationAdapter(this);
        mRvLabelLocation.setLayoutManager(new LinearLayoutManager(this));
        mRvLabelLocation.setIAdapter(mAdapter);
    }

    private void initListener() {
        mIdFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returns code 7 with the POI and reverse-geocode result of the last pick (null
                // when launched as type 5) plus the tapped type. The screen closes even when no
                // listener is registered.
                if (LabelSearchManager.getInstance().getOnLocationLabelSearchListener() != null) {
                    LabelSearchManager.getInstance().getOnLocationLabelSearchListener().locationLabelSearch(7, null, mPoiInfo, mAddressResult, mLocationTypeData.get(position));
                }
                finish();
                return true;
            }
        });
        mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions below the local count are backend labels; the rest index mBaiduData
                // after subtracting that count. For example, with 3 local labels, position 5 maps
                // to mBaiduData.get(2).
                if (position < mLocalData.size()) {
                    if (LabelSearchManager.getInstance().getOnLocationLabelSearchListener() != null) {
                        LabelSearchManager.getInstance().getOnLocationLabelSearchListener().locationLabelSearch(6, mLocalData.get(position), null, null, null);
                    }
                    finish();
                } else {
                    // Picking a POI enters type-selection mode. The input is cleared and disabled,
                    // the list is hidden and the keyboard is closed, and then reCode resolves the
                    // address and loads the type tags.
                    mLabelType = 5;
                    PoiInfo info = mBaiduData.get(position - mLocalData.size());
                    mPoiInfo = info;
                    LabelLocationSearchActivity.this.mTvLabelLocationName.setText(info.name);
                    // Clearing the text fires the watcher with empty text, which returns without
                    // starting a search.
                    mEtLabelLocationSearch.setText("");
                    mEtLabelLocationSearch.setEnabled(false);
                    mEtLabelLocationSearch.setHint("");
                    mIvLabelLocationDelete.setVisibility(View.GONE);

                    mRvLabelLocation.setVisibility(View.GONE);
                    KeyboardUtil.hideSoftInput(LabelLocationSearchActivity.this, mEtLabelLocationSearch);
                    reCode(mPoiInfo.location);
                }

            }
        });

    }


    /**
     * 对EditText内容进行监听
     */
    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final String mEditContent = s.toString();
            // Empty text, such as after the delete button clears the input, starts no search.
            // Every non-empty change starts a fresh backend request and with it the whole search
            // chain.
            if (mEditContent.length() == 0 || mEditContent == null) {
                return;
            }
            getLocationData(mEditContent);

        }
    };
    private List<PoiInfo> mBaiduData;

    // 按宽度限制输入长度：ASCII 字符计 1，其余字符计 2
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int destLen = 0;
            int sourceLen = 0;
            int destCount = 0;
            int sourceCount = 0;
            // The scan stops once destLen passes maxLen, which leaves destCount one past the last
            // char that fit.
            for (int i = 0; destLen <= maxLen && destCount < dest.length(); ) {
                destCount++;
                if (i >= dstart && i < dend) {
                    // Chars in the span being replaced are not counted.
                    i++;
                } else if ((int) dest.charAt(i++) < 128) {
                    destLen++;
                } else {
                    destLen += 2;
                }
            }
            // When the kept text alone is already over the limit, a prefix of dest is returned in
            // place of the typed text.
            if (destLen > maxLen) {
                return dest.subSequence(0, destCount - 1);
            } else {
                // Counts typed chars until the total passes maxLen, so sourceCount includes the
                // char that overflowed, and the decrement below drops it. Example: 14 ASCII chars
                // are present and two wide chars are typed at the end. The first brings the total
                // to 16 and the second to 18, so sourceCount 2 becomes 1 and only the first wide
                // char is inserted.
                for (int i = 0; destLen + sourceLen <= maxLen && sourceCount < source.length(); ) {
                    sourceCount++;
                    if ((int) source.charAt(i++) < 128) {
                        sourceLen++;
                    } else {
                        sourceLen += 2;
                    }
                }
                if (destLen + sourceLen > maxLen) {
                    --sourceCount;
                    // The toast's limit of 8 matches maxLen 16 counted in wide chars of width 2.
                    AppToast.getInstance().show("只能输入8个字哦");
                }
                return source.subSequence(0, sourceCount);
            }
        }
    };

    /**
     * The Baidu search starts only after a 200 reply with non-null data. A failed or empty backend
     * reply leaves the list as it was.
     */
    private void getLocationData(final String editContent) {
        SocialNetHelper.getInstance().postLabelInfo(SocialRequestParams.searchLabelInfo(editContent, 2), new NetWorkCallBack<SearchLabelBean>() {
            @Override
            public void onSuccess(Call<SearchLabelBean> call, Response<SearchLabelBean> response) {
                SearchLabelBean body = response.body();
                if (response.code() == 200 && body != null) {
                    if (body.getData() != null) {
                        mLocalData = body.getData();
                        startSerch(editContent);
                    }
                }
            }

            @Override
            public void onError(Call<SearchLabelBean> call, Throwable t) {
                // A toast appears only when the error message equals this exact string; other
                // failures show nothing.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * Keeps at most the first 20 POIs, the same as the search's pageCapacity, in a new list on
     * each call. When allPoi is null, the adapter gets only the local labels.
     */
    private void setLocationData(List<PoiInfo> allPoi) {
        mBaiduData = new ArrayList<>();
        if (allPoi != null) {
            if (allPoi.size() >= 20) {
                for (int i = 0; i < 20; i++) {
                    mBaiduData.add(allPoi.get(i));
                }
            } else {
                for (int i = 0; i < allPoi.size(); i++) {
                    mBaiduData.add(allPoi.get(i));

                }
            }

            mAdapter.setAllData(mLocalData, mBaiduData);
        } else {
            mAdapter.setAllData(mLocalData, null);
        }


    }

    //获取地点标签类型
    private void getLocationType() {
        // Called at launch in type 5 and again after a successful reverse geocode. On success it
        // shows the type row and builds one tag view per returned entry; mLocationTypeData keeps
        // the list so tag-click positions can index it.
        SocialNetHelper.getInstance().getLabelType(SocialRequestParams.getLabelType(), new NetWorkCallBack<ListByParentIdBean>() {
            @Override
            public void onSuccess(Call<ListByParentIdBean> call, Response<ListByParentIdBean> response) {
                ListByParentIdBean body = response.body();
                if (response.code() == 200 && body != null) {
                    if (body.getData() != null) {
                        mLlLocationType.setVisibility(View.VISIBLE);
                        mLocationTypeData = body.getData();
                        mIdFlowlayout.setAdapter(new TagAdapter<ListByParentIdBean.DataBean>(mLocationTypeData) {
                            @Override
                            public View getView(FlowLayout parent, int position, ListByParentIdBean.DataBean s) {
                                // Inflating with the flow layout as parent and false gives the tag
                                // its layout params without attaching it. mInflater is set in
                                // initData, which runs before any call here.
                                TextView tv = (TextView) mInflater.inflate(R.layout.edit_item_label_location_type,
                                        mIdFlowlayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call<ListByParentIdBean> call, Throwable t) {
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    private SuggestionSearch mSuggestionSearch;

    private void startSerch(final String keyword) {
        // 初始化建议搜索模块，注册建议搜索事件监听
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        mSuggestionSearch = SuggestionSearch.newInstance();
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                // A missing result is only logged; the list is not updated.
                if (res == null || res.getAllSuggestions() == null) {
                    PLog.i("hhhh", "没有结果");

                } else {
                    List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();

                    SuggestionResult.SuggestionInfo all = allSuggestions.isEmpty() ? null : allSuggestions.get(0);
                    LatLng pt = null;
                    // Takes the coordinate of the first suggestion that has one. If none has one,
                    // pt stays null and getBaiduData sends no search.
                    for (int i = 0; i < allSuggestions.size(); i++) {
                        SuggestionResult.SuggestionInfo suggestionInfo = allSuggestions.get(i);
                        if (suggestionInfo.pt != null) {
                            pt = suggestionInfo.pt;
                            break;
                        }
                    }
                    getBaiduData(keyword, pt);
                }
            }
        };

        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .keyword(keyword).city("全国"));

    }

    private List<PoiInfo> mAllPoi;

    private PoiSearch mPoiSearch;

    /**
     * Runs a nearby search around pt for the keyword, sorted nearest first, within radius 1000,
     * with at most 20 results.
     */
    private void getBaiduData(final String mEditContent, LatLng pt) {

        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        PoiSearch poiSearch = PoiSearch.newInstance();
        mPoiSearch = poiSearch;
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    mAllPoi = poiResult.getAllPoi();
                    setLocationData(mAllPoi);
                } else {
                    // On failure the list from the last successful search is shown again (null if
                    // there is none yet) next to the new backend labels.
                    setLocationData(mAllPoi);
                    AppToast.getInstance().show("搜索不到您需要的地址信息");
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }


            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(listener);

        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.sortType(PoiSortType.distance_from_near_to_far);
        option.location(pt);
        option.keyword(mEditContent);
        option.radius(1000);
        option.pageCapacity(20);
        // The search is sent only when both keyword and location are set. With a null pt no
        // callback fires and the list keeps its earlier results.
        if (option.mKeyword != null && option.mLocation != null) {
            poiSearch.searchNearby(option);
        }
    }

    private GeoCoder mGeoCoder;

    /**
     * Set by a successful reverse geocode and a POI pick respectively, then passed back with code
     * 7.
     */
    private ReverseGeoCodeResult mAddressResult;
    private PoiInfo mPoiInfo;

    /**
     * 逆地理编码
     * 根据经纬度搜素详情地址
     */
    private void reCode(LatLng location) {

        // A new GeoCoder is made on each call. Only a successful reverse result stores the address
        // and loads the type tags; on failure the tags are not loaded.
        mGeoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                String address = geoCodeResult.getAddress();
                Log.i("白吃白喝", "得到位置" + address);
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        //详细地址信息
                        String address = result.getAddress();
                        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                        String country = addressDetail.countryName;//国家名称
                        String province = addressDetail.province;//省名
                        String city = addressDetail.city;//城市名称
                        String district = addressDetail.district;//区县
                        String mDetailAddress = country + address;
                        mAddressResult = result;
                        getLocationType();

                    }
                }

            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        ReverseGeoCodeOption options = new ReverseGeoCodeOption().location(location);
        mGeoCoder.reverseGeoCode(options);
    }

    @OnClick({R.id.iv_label_location_delete, R.id.tv_label_location_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_label_location_delete:
                // Clearing the text fires the watcher, which ignores empty text. Then whichever
                // result lists exist are emptied and the adapter is refreshed.
                mEtLabelLocationSearch.setText("");
                if (mLocalData != null && mBaiduData != null) {
                    mLocalData.clear();
                    mBaiduData.clear();
                } else if (mLocalData != null) {
                    mLocalData.clear();
                } else if (mBaiduData != null) {
                    mBaiduData.clear();
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_label_location_cancel:
                // In type-selection mode, cancel still reports code 7 with the POI and address but
                // no type; in other modes it only closes.
                if (mLabelType == 5) {
                    if (LabelSearchManager.getInstance().getOnLocationLabelSearchListener() != null) {
                        LabelSearchManager.getInstance().getOnLocationLabelSearchListener().locationLabelSearch(7, null, mPoiInfo, mAddressResult, null);

                    }
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the suggestion and POI search objects before calling super.onDestroy.
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
            mSuggestionSearch = null;
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        super.onDestroy();
    }

}
