/*
 * Lets the user pick a place near their current position. Once the permission check passes, it
 * requests a single location fix, and each fix starts a nearby point-of-interest search keyed on
 * the fix's street name. Search results fill a RecyclerView whose adapter is created on the first
 * result and updated after that. The search button repeats the nearby search with the typed text,
 * or with the last known street when the box is empty. Tapping a listed place reverse-geocodes its
 * coordinates and logs the address parts, while the coordinates and street are shared fields
 * written by the location callback and read by every search.
 */
package com.elnenor.kidscamera.main.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.adapter.SearchAdressPOIAdapter;
import com.elnenor.kidscamera.main.manager.MyLocationListener;
import com.elnenor.kidscamera.utils.AppToast;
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

import frame.activity.BaseActivity;

import java.util.List;

public class ChooseLocationActivity extends BaseActivity implements View.OnClickListener, MyLocationListener.NowPosotionListener, SearchAdressPOIAdapter.OnAdressListItemClick {

    /**
     * Null until the permissions are granted and initLocation runs; it stays null if they are
     * refused, which is why onDestroy checks it.
     */
    public LocationClient mLocationClient = null;
    private EditText mEtSearch;
    private RecyclerView mRl_nearby_location;
    private MyLocationListener myListener;
    /**
     * These stay 0.0 until the first fix arrives, so a typed search before then is centred on
     * latitude 0, longitude 0.
     */
    private double mLatitude;
    private double mLongitude;
    private String mStreet;
    /**
     * Holds the latest POI list from a search; each successful result replaces it rather than
     * adding to it.
     */
    private List<PoiInfo> mAllPoi;
    private SearchAdressPOIAdapter mSearchAdressPOIAdapter;
    private GeoCoder mGeoCoder;
    private Button mBtSerarch;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {

        setContentView(R.layout.main_activity_choose_location);
        // The views, location client and listeners are set up only inside the permission callback,
        // so none of them exist until it reports success.
        initPermission();
    }

    //检查权限
    private void initPermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        checkPermission(permissions, new OnPermissionResultListener() {

            @Override
            public void permissionResult(boolean isSuccess) {
                if (isSuccess) {
                    // initView must run before initLocation, because a fix can start a search
                    // whose result builds the adapter on mRl_nearby_location; it must also run
                    // before initListener, which needs mBtSerarch.
                    initView();
                    initLocation();
                    initListener();
                } else {
                    // On refusal the activity shows a toast and closes without ever creating the
                    // location client.
                    AppToast.getInstance().show("请在设置中打开地理位置权限");
                    finish();
                }
            }
        });
    }

    /**
     * Needs mAllPoi already set; it is only called from the search callback right after the result
     * list is stored.
     */
    private void initAdapter() {
        mSearchAdressPOIAdapter = new SearchAdressPOIAdapter(this, mAllPoi);
        mRl_nearby_location.setLayoutManager(new LinearLayoutManager(this));
        mRl_nearby_location.setAdapter(mSearchAdressPOIAdapter);
        mSearchAdressPOIAdapter.setOnAdressListItemClick(this);
    }


    private void initListener() {
        mBtSerarch.setOnClickListener(this);
    }

    private void initLocation() {
        myListener = new MyLocationListener();
        myListener.setNowPosotionListener(this);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        //0表示只定位一次
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // Cached Wi-Fi positions are accepted for 5 * 60 * 1000 ms, which is 300000 ms or five
        // minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        // The address is requested so the fix carries the street that nowPosotion uses as the
        // first search keyword.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        // start issues the request; with a scan span of zero a single fix arrives through
        // MyLocationListener, which calls nowPosotion.
        mLocationClient.start();
    }

    private void initView() {
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mRl_nearby_location = (RecyclerView) findViewById(R.id.rl_nearby_location);
        mBtSerarch = (Button) findViewById(R.id.bt_serarch);
    }


    /**
     * 按关键字搜索附近的POI
     *
     * @param content 搜索关键字
     */
    private void searchNeayBy(String content) {


        // A new PoiSearch and listener are created on every call, so an earlier search's result
        // can still arrive after a later one starts; whichever result arrives last is what the
        // list shows.
        PoiSearch poiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {

                PLog.i("白吃白喝", "接收到搜索数据了 ");
                // A null result or a missing POI list returns early, leaving the current list and
                // adapter unchanged.
                if (result == null || result.getAllPoi() == null) {
                    return;
                } else {

                    mAllPoi = result.getAllPoi();

                    // The loop only logs each POI's name, address, coordinates and city; it does
                    // not filter or change the list.
                    for (int i = 0; i < result.getAllPoi().size(); i++) {

                        PoiInfo poiInfo = result.getAllPoi().get(i);

                        LatLng latLng = poiInfo.location;
                        PLog.i("白吃白喝", "name: " + poiInfo.name);
                        PLog.i("白吃白喝", "address: " + poiInfo.address);
                        PLog.i("白吃白喝", "latitude: " + latLng.latitude);
                        PLog.i("白吃白喝", "longitude: " + latLng.longitude);
                        PLog.i("白吃白喝", "poiInfo.city: " + poiInfo.city);


                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;


                    }
                    // The adapter is created lazily on the first successful result; later results
                    // go through updateData so the RecyclerView keeps the same adapter.
                    if (mSearchAdressPOIAdapter == null) {
                        initAdapter();
                    } else {
                        mSearchAdressPOIAdapter.updateData(mAllPoi);

                    }


                }
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(poiListener);


        PoiNearbySearchOption option = new PoiNearbySearchOption();

        // Results come back nearest first, around the last fix stored by nowPosotion.
        option.sortType(PoiSortType.distance_from_near_to_far);

        option.location(new LatLng(mLatitude, mLongitude));

        option.keyword(content);

        // Places within 1000 metres of the fix.
        option.radius(1000);

        // Each page holds at most 20 POIs, and only the first page is requested.
        option.pageCapacity(20);

        poiSearch.searchNearby(option);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.bt_serarch:


                // TextUtils.isEmpty treats whitespace-only text as non-empty, so such text is
                // searched as typed.
                if (!TextUtils.isEmpty(mEtSearch.getText())) {
                    searchNeayBy(mEtSearch.getText().toString());
                } else {
                    //没有输入关键字时按当前街道搜索
                    if (mStreet != null) {
                        // If no fix has arrived yet, mStreet is null and the click does nothing.
                        searchNeayBy(mStreet);

                    }

                }

                break;

            default:
                break;


        }
    }

    @Override
    public void nowPosotion(double latitude, double longitude, String country, String province, String city, String district, String street) {
        // Called from MyLocationListener when a fix arrives; the stored values become the centre
        // and the fallback keyword for later button searches.
        mLatitude = latitude;
        mLongitude = longitude;
        mStreet = street;
        PLog.i("白吃白喝baidu", "mLatitude: " + mLatitude + "++mLongitude: " + mLongitude + "++street:" + street);
        // Each fix starts a search with the street as the keyword; a null street is passed to the
        // search option as it is.
        searchNeayBy(mStreet);


    }

    @Override
    public void clickItem(String name, String address, double latitude, double longitude) {
        PLog.i("白吃白喝", "name: " + name + "++address: " + address + "++latitude: " + latitude + "++longitude: " + longitude);

        LatLng point = new LatLng(latitude, longitude);
        // Only the coordinates are used here; the name and address are logged but not passed on.
        reCode(point);


    }

    /**
     * @param point 要反查地址的坐标
     */
    private void reCode(LatLng point) {
        // A new GeoCoder replaces the reference in mGeoCoder on every item click.
        mGeoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener2 = new OnGetGeoCoderResultListener() {
            // Only reverseGeoCode is requested below, so this forward-geocode callback does not
            // carry this method's result.
            public void onGetGeoCodeResult(GeoCodeResult result) {
                String address = result.getAddress();
                PLog.i("白吃白喝", "得到位置" + address);
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A failed or empty lookup returns without logging anything.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    String address = result.getAddress();
                    ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                    String countryName = addressDetail.countryName;
                    String province = addressDetail.province;
                    String city = addressDetail.city;
                    String district = addressDetail.district;
                    // The country name is put directly in front of the full address with no
                    // separator, so country "C" and address "A" give "CA".
                    String format = countryName + address;
                    PLog.i("白吃白喝", "address" + format);
                    PLog.i("白吃白喝", "country" + countryName);
                    PLog.i("白吃白喝", "province" + province);
                    PLog.i("白吃白喝", "city" + city);
                    PLog.i("白吃白喝", "district" + district);
                }
            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(listener2);


        ReverseGeoCodeOption options = new ReverseGeoCodeOption().location(point);
        mGeoCoder.reverseGeoCode(options);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if permissions were granted, so this check covers the refused
        // path.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
