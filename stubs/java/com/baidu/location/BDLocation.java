// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), not served by any registry.
package com.baidu.location;

import java.util.List;

/** One located position with, when asked for, its address parts, description and nearby places. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;

    double latitude;
    double longitude;
    float radius;
    String coorType;
    int locType = TypeGpsLocation;
    String addrStr;
    String country;
    String province;
    String city;
    String district;
    String street;
    String locationDescribe;
    List<Poi> poiList;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
