/*
 * Shows a full-screen map centred on a location passed in through the intent, with its name and
 * address in two text views and a location icon at that point. Callers start it through
 * createActivity, which packs the name, address and coordinates into extras that initData reads
 * before any view is built. Tapping the locate button lazily creates a single-fix location client,
 * and each fix re-centres the map and drops a marker there. A street-view entry opens
 * PanoramaActivity with the passed coordinates; it is hidden on newer system versions and on two
 * named phone models.
 */
package com.elnenor.kidscamera.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.manager.MyLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import frame.activity.BaseActivity;
import frame.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;

public class DingWeiActivity extends BaseActivity implements View.OnClickListener, MyLocationListener.NowPosotionListener {

    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    private double mLatitude;
    private double mLongitude;
    private ImageView mIvGetLocation;

    //定位相关
    public LocationClient mLocationClient = null;
    //监听器
    private MyLocationListener myListener;

    /**
     * Icon for the my-location layer, built in initMapData.
     */
    BitmapDescriptor mCurrentMarker;
    private EventBus mEventBus;
    private ImageView mBtMapBack;
    private TextView mTvJiejing;
    private TextView mTvLocationDescribe;
    private TextView mTvAddr;
    /**
     * The address and name come from the intent extras and are only displayed, never changed.
     */
    private String mAddress;
    private String mName;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_activity_ding_wei);
        // initData must run first, because initView shows mName and mAddress and initMapData
        // centres on mLatitude and mLongitude.
        initData();
        initView();
        initListener();
    }


    /**
     * locationName is stored under LOCATION_ADDRESS and shown in the address view, while name goes
     * under LOCATION_NAME and is shown in the describe view.
     */
    public static void createActivity(Activity activity, String locationName, String name, double lat, double lng) {

        Intent intent = new Intent(activity, DingWeiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("LOCATION_NAME", name);
        bundle.putString("LOCATION_ADDRESS", locationName);
        bundle.putDouble("LATITUDE", lat);
        bundle.putDouble("LONGITUDE", lng);
        intent.putExtras(bundle);
        activity.startActivity(intent);


    }

    private void initData() {
        // Requires the activity to be started with extras, as createActivity does; a missing
        // coordinate key reads as 0.0 and a missing string as null.
        Bundle bundle = getIntent().getExtras();
        double latitude_gps = bundle.getDouble("LATITUDE");
        double longitude_gps = bundle.getDouble("LONGITUDE");
        mLatitude = latitude_gps;
        mLongitude = longitude_gps;
        mName = bundle.getString("LOCATION_NAME");
        mAddress = bundle.getString("LOCATION_ADDRESS");
    }

    @Override
    protected void onResume() {
        // Forwards the lifecycle to the map view; the street-view check runs on every resume, so
        // visibility is worked out again each time the page comes back to the front.
        mMapView.onResume();
        //得到页面就判断手机能否支持街景
        checkPhoneIsSupportStreetScape();
        super.onResume();
    }

    //判断手机能否支持街景
    private void checkPhoneIsSupportStreetScape() {
        String phoneModel = SystemUtil.getPhoneModel();
        String systemVersion = SystemUtil.getSystemVersion();


        // Keeps only the major version: "9.0.1" becomes "9", which parses to 9.0 and hides the
        // entry, while "7.1" becomes "7" and falls through to the model check. A major part that
        // is empty or not numeric makes Double.valueOf throw NumberFormatException.
        int pointPosition = systemVersion.indexOf(".");
        if (pointPosition >= 0) {
            systemVersion = systemVersion.substring(0, pointPosition);
        }

        //系统版本8及以上或特定机型时隐藏街景入口
        double version = Double.valueOf(systemVersion);
        if (version >= 8) {

            // INVISIBLE hides the entry but keeps its space, so the layout does not shift.
            mTvJiejing.setVisibility(View.INVISIBLE);

        } else if (TextUtils.equals(phoneModel, "OS105") || TextUtils.equals(phoneModel, "OD103")) {
            mTvJiejing.setVisibility(View.INVISIBLE);
        }

    }

    private void initListener() {
        mIvGetLocation.setOnClickListener(this);
        mBtMapBack.setOnClickListener(this);
        mTvJiejing.setOnClickListener(this);

    }

    private void initView() {
        mMapView = (TextureMapView) findViewById(R.id.bmapView);
        mIvGetLocation = (ImageView) findViewById(R.id.iv_get_location);
        //关闭页面
        mBtMapBack = (ImageView) findViewById(R.id.bt_map_back);
        //街景
        mTvJiejing = (TextView) findViewById(R.id.tv_jiejing);
        mTvLocationDescribe = (TextView) findViewById(R.id.tv_locationDescribe);
        mTvAddr = (TextView) findViewById(R.id.tv_addr);
        mTvLocationDescribe.setText(mName);
        mTvAddr.setText(mAddress);
        //地图初始化
        initMapData();
    }

    /**
     * initLocation is called on the first tap of the locate button, which creates mLocationClient.
     */
    private void initLocation() {

        myListener = new MyLocationListener();
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数

        mLocationClient.registerLocationListener(myListener);
        myListener.setNowPosotionListener(this);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        //设置定位模式，高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms，设置为0则代表单次定位
        option.setScanSpan(0);
        //设置使用gps
        option.setOpenGps(true);
        //设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // Cached Wi-Fi positions are accepted for 5 * 60 * 1000 ms, which is 300000 ms or five
        // minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //不允许模拟GPS结果
        option.setEnableSimulateGps(false);
        //需要地址信息
        option.setIsNeedAddress(true);
        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //需要周边POI信息
        option.setIsNeedLocationPoiList(true);
        // The client is configured but not started here; the click handler calls start right after
        // this method returns.
        mLocationClient.setLocOption(option);

    }

    private void initMapData() {

        //隐藏百度的缩放控件
        mMapView.showZoomControls(false);
        // The child at index 1 is type-checked before it is hidden, so a child of another type at
        // that index stays visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        //隐藏比例尺
        mMapView.showScaleControl(false);

        mBaiduMap = mMapView.getMap();

        // The point from the intent becomes the map centre at zoom level 18.
        LatLng point = new LatLng(mLatitude, mLongitude);

        /**
         * 显示一个位置，作为地图中心,
         */
        MapStatus mMapStatus = new MapStatus.Builder()

                .target(point)
                .zoom(18)
                .build();

        /**
         * 把目标位置移动到屏幕中心。
         */
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        /**
         * 修改底图状态
         */
        mBaiduMap.setMapStatus(mMapStatusUpdate);


        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        //地图类型：
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //实例化位置图标
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.bro_map_sign_s);
        //定位精度圈描边颜色
        int accuracyCircleStrokeColor = 0xaa00ff00;
        //定位精度圈填充颜色
        int accuracyCircleFillColor = 0xaaffff88;

        BitmapDescriptorFactory currentMarker = new BitmapDescriptorFactory();

        // In this constructor the fill colour comes before the stroke colour, and the boolean
        // turns off direction display.
        MyLocationConfiguration config = new MyLocationConfiguration(
                mCurrentMode, false, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor);




        mBaiduMap.setMyLocationConfiguration(config);
        //设置是否开启地图定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The my-location layer is fed the passed-in coordinates rather than a live fix, so the
        // icon marks the intent's point with a zero accuracy radius.
        MyLocationData locationData = new MyLocationData.Builder().accuracy(0)
                .direction(100).latitude(mLatitude)
                .longitude(mLongitude).build();
        mBaiduMap.setMyLocationData(locationData);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // The client exists only if the locate button was tapped, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_map_back:
                //返回直接关闭该页面

                finish();

                break;
            case R.id.iv_get_location:
                //定位到我的位置
                if (mLocationClient == null) {
                    // The client is built once, on the first tap; later taps reuse it and call
                    // start again.
                    initLocation();
                }
                if (mLocationClient != null) {
                    Log.i("白吃白喝", "onClick: 走了");
                    mLocationClient.start();

                }


                break;
            case R.id.tv_jiejing:
                //街景
                Bundle bundle = new Bundle();
                // Street view gets the coordinates from the intent, not the latest fix.
                bundle.putDouble("LATITUDE", mLatitude);
                bundle.putDouble("LONGITUDE", mLongitude);
                goToActivity(PanoramaActivity.class, bundle);
                break;

        }
    }

    @Override
    public void nowPosotion(double latitude, double longitude, String country, String province, String city, String district, String street) {

        // Only the centre changes, so the zoom set in initMapData is kept.
        MapStatus.Builder builder = new MapStatus.Builder();
        //把地图中心移到定位结果
        builder.target(new LatLng(latitude, longitude));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.bro_map_point);
        //图片logo的坐标
        LatLng latLng = new LatLng(latitude, longitude);
        // Each fix adds another marker with the point icon and earlier markers are not removed, so
        // repeated taps leave one marker per fix.
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).position(latLng);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(markerOptions);


    }
}
