// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCoder), not served by any registry.
// Reverse geocoding answers from the places file (see StandInPlaces): the nearest place within 5 km gives the
// address and its parts, the places within 1 km are the POI list; with no place that near, RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchAnswers;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private static final double ADDRESS_RANGE_METRES = 5000;
    private static final double POI_RANGE_METRES = 1000;

    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.mLocation == null) {
            return false;
        }
        double lat = option.mLocation.latitude;
        double lng = option.mLocation.longitude;
        StandInPlaces.Place nearest = StandInPlaces.nearest(lat, lng, ADDRESS_RANGE_METRES);
        final ReverseGeoCodeResult result;
        if (nearest == null) {
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, option.mLocation, null);
        } else {
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.countryName = nearest.country;
            detail.province = nearest.province;
            detail.city = nearest.city;
            detail.district = nearest.district;
            detail.street = nearest.address;
            List<PoiInfo> pois = new ArrayList<>();
            for (StandInPlaces.Place p : StandInPlaces.within(lat, lng, POI_RANGE_METRES)) {
                pois.add(StandInPlaces.toPoiInfo(p));
            }
            // The address is built here by joining province, city, district and street, without
            // the country that LocationClient includes, whereas the real service returns its own
            // formatted address.
            String address = (nearest.province == null ? "" : nearest.province) + nearest.city
                    + (nearest.district == null ? "" : nearest.district) + nearest.address;
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address, detail, option.mLocation, pois);
        }
        final OnGetGeoCoderResultListener listener = mListener;
        if (listener != null) {
            SearchAnswers.post(() -> listener.onGetReverseGeoCodeResult(result));
        }
        return true;
    }
}
