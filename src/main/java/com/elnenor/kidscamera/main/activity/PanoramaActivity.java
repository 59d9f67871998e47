/*
 * Shows a street-level panorama and a small map centred on a position passed in by the caller. The
 * map manager is prepared on the application object first. The views are only built after the
 * permission check succeeds, which then runs initView, initData and initListener. initData
 * converts the latitude/longitude to Mercator coordinates for the panorama view, and centres the
 * map through initMapData. Each time the panorama finishes loading, onLoadPanoramaEnd reads the
 * panorama's Mercator position back out of the load message and re-centres the map on it. A load
 * failure hides the panorama and shows an error layout instead.
 */
package com.elnenor.kidscamera.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ZoomControls;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.utils.AppToast;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import frame.activity.BaseActivity;

import java.math.BigDecimal;

public class PanoramaActivity extends BaseActivity implements PanoramaViewListener, View.OnClickListener {

    /**
     * Log tag shared by every Log call in this class.
     */
    private static final String TAG = "PanoramaDemoActivityMai";
    private PanoramaView mPanoView;
    /**
     * Start position read from the intent in initData; the map centre and the panorama request are
     * both derived from these two fields.
     */
    private double lat;
    private double lon;
    private ImageView mIvPanoramaBack;
    private LinearLayout mLvMapErr;

    /**
     * 位置图层
     */
    private TextureMapView mMapView;
    BitmapDescriptor mCurrentMarker;
    private BaiduMap mBaiduMap;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        //百度地图相关
        KidsApplication app = KidsApplication.getInstance();
        // The BMapManager lives on the application instance, so it is created and initialised only
        // once per process and reused by later launches of this screen; it is set up before the
        // layout is inflated.
        if (app.mBMapManager == null) {
            app.mBMapManager = new BMapManager(app);
            app.mBMapManager.init(new KidsApplication.MyGeneralListener());
        }
        setBaseContentView(R.layout.main_activity_panorama);
        initPermission();
    }

    private void initPermission() {
        // On a denied permission the activity finishes without building any view, so every view
        // field stays null; the lifecycle overrides guard for that.
        checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, new OnPermissionResultListener() {
            @Override
            public void permissionResult(boolean isSuccess) {
                if (isSuccess) {
                    initView();
                    initData();
                    initListener();
                } else {
                    AppToast.getInstance().show("请在设置中打开地理位置权限");
                    finish();
                }
            }
        });
    }

    private void initView() {
        mIvPanoramaBack = (ImageView) findViewById(R.id.iv_panorama_back);
        mLvMapErr = (LinearLayout) findViewById(R.id.lv_map_err);
    }

    private void initListener() {
        mIvPanoramaBack.setOnClickListener(this);
    }

    /**
     * Missing extras read as 0.0 from getDouble, but a missing "base_data" bundle gives a null and
     * the calls below fail.
     */
    private void initData() {
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getBundleExtra("base_data");
        double newLat = mBundle.getDouble("LATITUDE");
        double newLon = mBundle.getDouble("LONGITUDE");
        lat = newLat;
        lon = newLon;

        // The map is set up before the panorama request and after lat/lon are stored, because
        // initMapData and setMapCenter read those fields.
        initMapData();

        // 通过id获取PanoramaView
        mPanoView = (PanoramaView) findViewById(R.id.panorama);
        mPanoView.setPanoramaViewListener(PanoramaActivity.this);
        // The converter takes longitude first and returns Mercator coordinates, with x as
        // longitude and y as latitude.
        Point newPoint = CoordinateConverter.LLConverter2MC(lon, lat);

        BigDecimal newX = BigDecimal.valueOf(newPoint.x);
        BigDecimal newY = BigDecimal.valueOf(newPoint.y);

        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
        // intValue drops the fractional part, so a Mercator x of 12958160.97 is sent as 12958160.
        mPanoView.setPanorama(newX.intValue(), newY.intValue());
        Log.i(TAG, "mPanoView newX: " + newX + "mPanoView newY:" + newY);
    }

    private void initMapData() {
        Log.i(TAG, "initMapData: ");
        // 初始化地图
        mMapView = (TextureMapView) findViewById(R.id.panorama_bmapView);
        mMapView.showZoomControls(false);
        // 隐藏地图上的logo或缩放控件
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);

        mBaiduMap = mMapView.getMap();
        // Zoom level 18 comes from setMapCenter; this is the initial centre before any panorama
        // has loaded.
        setMapCenter(lat, lon);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.bro_map_sign_s);

        int accuracyCircleFillColor = 0xaaffff88;
        int accuracyCircleStrokeColor = 0xaa00ff00;
        BitmapDescriptorFactory bitmapDescriptorFactory = new BitmapDescriptorFactory();
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                false, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor);
        mBaiduMap.setMyLocationConfiguration(myLocationConfiguration);

        mBaiduMap.setMyLocationEnabled(false);

        // The location marker is placed at the same coordinates as the initial map centre.
        MyLocationData locData = new MyLocationData.Builder().accuracy(0).direction(100).latitude(lat).longitude(lon).build();
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * 中心移到输入区域
     *
     * @param lat
     * @param lon
     */
    private void setMapCenter(double lat, double lon) {
        LatLng cenpt = new LatLng(lat, lon);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPanoView != null) {
            // panorama view的生命周期同步
            mPanoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The views are assigned only after permission succeeds, so a resume that arrives earlier
        // forwards nothing to either view.
        if (mPanoView != null && mMapView != null) {
            Log.i(TAG, "onResume: ");
            mPanoView.onResume();
            mMapView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPanoView != null) {
            // panorama view的生命周期同步
            mPanoView.destroy();
        }

        // Location display is switched off before the map view is destroyed.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onDescriptionLoadEnd(String message) {
    }

    @Override
    public void onLoadPanoramaBegin() {
    }

    @Override
    public void onLoadPanoramaEnd(String message) {
        Log.i(TAG, "onLoadPanoramaEnd: " + message);

        // lastIndexOf picks the last "X": key, and the +4 below skips its four characters. For the
        // example {"X":1294871,"Y":4838201}, X ends at the comma and gives "1294871", while Y has
        // no comma after it and ends at the brace, giving "4838201".
        int newXStrat = message.lastIndexOf("\"X\":");
        int newXEnd = message.indexOf(",", newXStrat);
        int newXEnd2 = message.indexOf("}", newXStrat);
        // If there is no following comma, indexOf returns -1, so the brace is used then, as well
        // as when the comma comes later or at the same position.
        if (newXEnd < 0 || newXEnd >= newXEnd2) {
            newXEnd = newXEnd2;
        }
        int newYStrat = message.lastIndexOf("\"Y\":");
        int newYEnd = message.indexOf(",", newYStrat);
        int newYEnd2 = message.indexOf("}", newYStrat);
        if (newYEnd < 0 || newYEnd >= newYEnd2) {
            newYEnd = newYEnd2;
        }

        String newX = message.substring(newXStrat + 4, newXEnd);
        String newY = message.substring(newYStrat + 4, newYEnd);
        Log.i(TAG, "newX: " + newX + "---newY:" + newY);
        try {
            // The inverse conversion returns x as longitude and y as latitude, so they are passed
            // swapped into setMapCenter(lat, lon). Only a non-numeric value is caught, and in that
            // case the map keeps its previous centre.
            Point point = CoordinateConverter.MCConverter2LL(Double.valueOf(newX), Double.valueOf(newY));
            Log.i(TAG, "Double.valueOf(newX): " + Double.valueOf(newX) + "Double.valueOf(newY):" + Double.valueOf(newY));
            Log.i(TAG, "point.x: " + point.x + "point.y:" + point.y);
            setMapCenter(point.y, point.x);
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public void onLoadPanoramaError(String description) {
        Log.i(TAG, "onLoadPanoramaError: ");
        // The visibility swap is posted to the UI thread, so it runs correctly whichever thread
        // delivers this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPanoView.setVisibility(View.INVISIBLE);
                mLvMapErr.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onMessage(String s, int i) {
    }

    @Override
    public void onCustomMarkerClick(String s) {
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_panorama_back:
                finish();
                break;
        }
    }
}
