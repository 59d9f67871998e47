/*
 * Receives location fixes from the Baidu location SDK, logs the coordinates, address, street,
 * location description and each nearby point of interest, and then forwards the coordinates and
 * address parts to one optional listener. The latest latitude and longitude are kept in fields and
 * overwritten on each fix.
 */
package com.elnenor.kidscamera.main.manager;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;

import java.util.List;

/**
 * Describ: 定位监听
 **/

public class MyLocationListener implements BDLocationListener {

    private static final String TAG = "MyLocationListener";
    private double mLatitude;
    private double mLongitude;
    public NowPosotionListener nowPosotionListener;

    public void setNowPosotionListener(NowPosotionListener nowPosotionListener) {
        this.nowPosotionListener = nowPosotionListener;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        mLatitude = bdLocation.getLatitude();
        mLongitude = bdLocation.getLongitude();
        float r = bdLocation.getRadius();
        String coorType = bdLocation.getCoorType();
        //获取定位类型、定位错误返回码
        int errorCode = bdLocation.getLocType();

        //获取当前位置坐标
        Log.i("kids", "latitude: " + mLatitude + "\n" + "longitude:" + mLongitude);
        //地址信息
        String addr = bdLocation.getAddrStr();
        //国家
        String country = bdLocation.getCountry();
        //省份
        String province = bdLocation.getProvince();
        //地级市
        String city = bdLocation.getCity();
        //区县
        String district = bdLocation.getDistrict();
        //街道
        String street = bdLocation.getStreet();
        Log.i("kids", "addr: " + addr);
        Log.i("kids", "street: " + street);
        //位置描述
        String locationDescribe = bdLocation.getLocationDescribe();
        Log.i("kids", "locationDescribe: " + locationDescribe);
        //兴趣点信息
        List<Poi> pois = bdLocation.getPoiList();
        // The location may carry no POI list, in which case nothing is logged here.
        for (int i = 0; pois != null && i < pois.size(); i++) {
            Poi poi = pois.get(i);
            String poiName = poi.getName();
            double rank = poi.getRank();
            Log.i("kids", "getName: " + poiName);
            Log.i("kids", "getRank: " + rank);
        }

        // Forwards only when a listener is set. The address parts go from country down to street,
        // read from the same bdLocation as the values logged above.
        if (nowPosotionListener != null) {
            nowPosotionListener.nowPosotion(mLatitude, mLongitude, bdLocation.getCountry(), bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getDistrict(), bdLocation.getStreet());
        }
    }

    /**
     * Called once per fix with the coordinates in degrees and the address strings the SDK
     * returned.
     */
    public interface NowPosotionListener {
        void nowPosotion(double mLatitude, double mLongitude, String country, String province, String city, String district, String street);
    }
}
