/*
 * Lets the user pick a place near their current position. Once location permission is granted, the
 * Baidu location client takes one fix, which reaches nowPosotion. That method stores the
 * coordinates and runs a nearby search keyed on the street name, and its results fill the
 * recommend list. Typed queries run another nearby search around the stored coordinates, drop bus
 * and subway lines, and fill the result list. A tap on either list reverse-geocodes the chosen
 * place, passes its address parts to the listener held by PublishInfoManager and closes; onDestroy
 * stops the client and clears that listener.
 */
package com.elnenor.kidscamera.publish.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.adapter.AbsSearchAdapter;
import com.elnenor.kidscamera.camera.view.SearchView;
import com.elnenor.kidscamera.main.manager.MyLocationListener;
import com.elnenor.kidscamera.publish.manage.PublishInfoManager;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.jaeger.library.StatusBarUtil;

import frame.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索位置
 */
public class PublishLocationSearchActivity extends BaseActivity implements MyLocationListener.NowPosotionListener {
    /**
     * Bound in onBaseCreate; every other method that touches it runs after that bind.
     */
    @BindView(R.id.sv_publish_location)
    SearchView mSvLocation;
    private LocationClient mLocationClient;
    private MyLocationListener myListener;
    /**
     * Written only by nowPosotion; until the first fix arrives both keep their default 0.0, so a
     * query typed earlier is centred on 0,0.
     */
    private double mLatitude, mLongitude;
    private String mStreet;
    /**
     * Overwritten by whichever search callback returns last; the adapters read their own captured
     * lists, not this field.
     */
    private List<PoiInfo> mAllPoi;
    private AbsSearchAdapter<PoiInfo> mLocationAdapter;
    private AbsSearchAdapter<PoiInfo> mNearbyAdapter;
    /**
     * Replaced with a new GeoCoder on every tap.
     */
    private GeoCoder mGeoCoder;

    /**
     * Opens with a slide-in from the right; finish() plays the mirrored animation on close.
     */
    public static void createActivity(Activity activity) {
        Intent intent = new Intent(activity, PublishLocationSearchActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_in_right, R.anim.anim_out_left);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));//白色！！！！！！！！！！！！！
        setBaseContentView(R.layout.publish_activity_location);
        // Must run before mSvLocation is used, including the setHint call below and the permission
        // callback.
        ButterKnife.bind(this);
        initPermission();
        mSvLocation.setHint("请输入位置名称");
    }

    private void initPermission() {
        // Inside the callback, initLocation has to run before getNowLocation because it creates
        // mLocationClient; initView and initListener need the bound search view. If permission is
        // denied, the screen shows a toast and closes.
        checkPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new OnPermissionResultListener() {
            @Override
            public void permissionResult(boolean isSuccess) {
                if (isSuccess) {
                    initView();
                    initLocation();
                    initListener();
                    getNowLocation();
                } else {
                    Toast.makeText(PublishLocationSearchActivity.this, "请允许权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    private void initListener() {
        // toSearch sends the typed text to a keyword search around the stored position; onBack
        // closes the screen.
        mSvLocation.setListener(new SearchView.MListener() {
            @Override
            public void toSearch(String searchContent) {
                searchLocation(searchContent);
            }

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    /**
     * 根据搜索框的内容搜索地址
     */
    private void searchLocation(String searchContent) {
        // A new PoiSearch is made per query, each with its own listener.
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // On a null result or an error nothing is shown, so the previous list stays.
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {//没有搜索到结果！！！！！！！！！！

                } else {
                    Log.i("白吃白喝", "接收到搜索数据了 ");
                    //拿到数据，显示
                    mAllPoi = poiResult.getAllPoi();
                    List<PoiInfo> newList = new ArrayList<>();
                    // Bus and subway line entries are skipped, e.g. 20 hits that include 2 lines
                    // give 18 rows.
                    for (int i = 0; i < mAllPoi.size(); i++) {
                        PoiInfo poiInfo = mAllPoi.get(i);
                        if (poiInfo.type != PoiInfo.POITYPE.BUS_LINE && poiInfo.type != PoiInfo.POITYPE.SUBWAY_LINE) {
                            newList.add(poiInfo);
                        }
                    }
                    //去展示数据
                    setLocationData(newList);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        // Nearest first, within 1000 metres of the last fix, at most 20 results per page.
        option.sortType(PoiSortType.distance_from_near_to_far);
        option.location(new LatLng(mLatitude, mLongitude));
        option.keyword(searchContent);
        // Places within 1000 metres of the position.
        option.radius(1000);
        option.pageCapacity(20);
        poiSearch.searchNearby(option);
    }

    private void initView() {
        mSvLocation.setTittle("位置");
    }

    private void getNowLocation() {
        // With scan span 0 this yields one fix, delivered through myListener to nowPosotion.
        mLocationClient.start();
    }

    private void initLocation() {
        // Registers this activity as the receiver of positions from myListener.
        myListener = new MyLocationListener();
        myListener.setNowPosotionListener(this);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);//注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度； LocationMode. Battery_Saving：低功耗； LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");// 可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(0);// 可选，设置发起定位请求的间隔，int类型，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
        // 如果设置非0，需设置1000ms以上才有效
        option.setOpenGps(true);// 可选，设置是否使用gps，默认false
        // 使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);// 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(false);// 可选，定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);// 可选，设置是否收集Crash信息，默认收集，即参数为false
        // 5 * 60 * 1000 = 300000 ms, that is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);// 可选
        // 如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);// 可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        // Address details are requested so the fix carries the street that nowPosotion uses as its
        // search keyword.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * 搜索指定位置周边
     */
    private void searchNearBy(String street) {
        // Runs the same nearby search as searchLocation but keyed on the street from the fix, with
        // no bus or subway filtering.
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // 拿到数据，去展示
                mAllPoi = poiResult.getAllPoi();
                setNearbyData(mAllPoi);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.sortType(PoiSortType.distance_from_near_to_far);
        option.location(new LatLng(mLatitude, mLongitude));
        option.keyword(street);
        option.radius(1000);
        option.pageCapacity(20);
        poiSearch.searchNearby(option);
    }

    /**
     * 设置搜索信息的数据
     */
    private void setLocationData(final List<PoiInfo> allPoi) {
        // A new adapter is built for each search and captures that search's list, so rows and taps
        // index into the list they were built from.
        mLocationAdapter = new AbsSearchAdapter<PoiInfo>(this) {
            @Override
            public int getBlankRes() {
                // 默认的提示的位置提示
                return R.layout.publish_sv_item_search_result_blank;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(PublishLocationSearchActivity.this).inflate(R.layout.pubilsh_sv_item_search_location_nearby, parent, false), viewType);
            }

            @Override
            public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
                ItemViewHolder moreHolder = (ItemViewHolder) holder;
                moreHolder.bindItem(position);
            }

            class ItemViewHolder extends RecyclerView.ViewHolder {
                private TextView mTvName;
                private TextView mTvAddress;
                private RelativeLayout mRlLocationSearch;

                ItemViewHolder(final View itemView, final int position) {
                    super(itemView);
                    mTvName = (TextView) itemView.findViewById(R.id.tv_location_name_item);
                    mTvAddress = (TextView) itemView.findViewById(R.id.tv_location_address_item);
                    mRlLocationSearch = (RelativeLayout) itemView.findViewById(R.id.rl_item_publish_location_search);
                    mRlLocationSearch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PoiInfo poiInfo = allPoi.get(position);
                            //返回一些元素
                            reCode(poiInfo);
                            finish();
                        }
                    });
                }

                /**
                 * Fills the row's name and address from the captured list at the given position.
                 */
                private void bindItem(int position) {
                    mTvName.setText(allPoi.get(position).name);
                    mTvAddress.setText(allPoi.get(position).address);
                }
            }
        };
        // The adapter is attached to the result area first, then given its rows.
        mSvLocation.setResultAdapter(mLocationAdapter);
        mLocationAdapter.setData(allPoi);
    }

    /**
     * Starts an asynchronous reverse geocode of the chosen place. On success the country is
     * prefixed to the address with no separator, e.g. country "X" and address "Y" give "XY", and
     * the parts go to PublishInfoManager's listener.
     */
    private void reCode(final PoiInfo poiInfo) {
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                } else {
                    String address = reverseGeoCodeResult.getAddress();
                    ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                    String country = addressDetail.countryName;
                    String province = addressDetail.province;
                    String city = addressDetail.city;
                    String district = addressDetail.district;
                    address = country + address;
                    // If no listener is registered, the geocode result is dropped.
                    if (PublishInfoManager.getInstance().getOnLocationSearchListener() != null) {
                        PublishInfoManager.getInstance().getOnLocationSearchListener().onLocationChooseSearch(poiInfo, address, country, province, city, district);
                    }
                }
            }
        });
        // A place with no coordinates returns here, so no geocode runs and the listener is never
        // called.
        LatLng location = poiInfo.location;
        ReverseGeoCodeOption options = new ReverseGeoCodeOption().location(location);
        if (options == null || location == null) {
            return;
        }
        mGeoCoder.reverseGeoCode(options);
    }

    /**
     * 设置周边信息的数据
     */
    private void setNearbyData(final List<PoiInfo> allPoi) {
        // Same layout and tap behaviour as setLocationData, but it fills the recommend area with
        // the street-keyed results.
        mNearbyAdapter = new AbsSearchAdapter<PoiInfo>(this) {

            @Override
            public int getBlankRes() {
                // 默认的提示的位置提示
                return R.layout.publish_sv_item_search_recommend_blank;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(PublishLocationSearchActivity.this).inflate(R.layout.pubilsh_sv_item_search_location_nearby, parent, false), viewType);
            }

            @Override
            public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
                ItemViewHolder moreHolder = (ItemViewHolder) holder;
                moreHolder.bindItem(position);
            }

            class ItemViewHolder extends RecyclerView.ViewHolder {
                private TextView mTvName;
                private TextView mTvAddress;
                private RelativeLayout mRlLocationSearch;

                ItemViewHolder(final View itemView, final int position) {
                    super(itemView);
                    mTvName = (TextView) itemView.findViewById(R.id.tv_location_name_item);
                    mTvAddress = (TextView) itemView.findViewById(R.id.tv_location_address_item);
                    mRlLocationSearch = (RelativeLayout) itemView.findViewById(R.id.rl_item_publish_location_search);
                    mRlLocationSearch.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //返回一些元素
                            PoiInfo poiInfo = allPoi.get(position);
                            // reCode only starts the reverse geocode; its answer comes through the
                            // GeoCoder listener after finish() has been requested.
                            reCode(poiInfo);
                            finish();
                        }
                    });
                }

                private void bindItem(int position) {
                    mTvName.setText(allPoi.get(position).name);
                    mTvAddress.setText(allPoi.get(position).address);
                }
            }
        };
        mSvLocation.setRecommendAdapter(mNearbyAdapter);
        mNearbyAdapter.setData(allPoi);
    }

    @Override
    public void nowPosotion(double latitude, double longitude, String country, String province, String city, String district, String street) {
        // Stores the fix so later typed searches centre on it, then fills the recommend list from
        // the street name.
        mLatitude = latitude;
        mLongitude = longitude;
        mStreet = street;
        searchNearBy(mStreet);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is created only after permission is granted, so it is null if the user
        // refused.
        if (mLocationClient != null) {
            mLocationClient.stop();//关闭定位服务
        }
        // Clears the listener that reCode reports to.
        PublishInfoManager.getInstance().clearListener();
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors the animation used in createActivity.
        overridePendingTransition(R.anim.anim_in_left, R.anim.anim_out_right);
    }
}
