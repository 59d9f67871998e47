// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult), not served by any registry.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** The address found at a location, its parts, and the places around it. */
public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String countryName;
        public String province;
        public String city;
        public String district;
        public String street;
    }

    private String mAddress;
    private AddressComponent mAddressDetail;
    private List<PoiInfo> mPoiList;

    /**
     * location is ignored; the SDK's result returns it from getLocation().
     */
    ReverseGeoCodeResult(ERRORNO error, String address, AddressComponent detail, LatLng location, List<PoiInfo> pois) {
        this.error = error;
        mAddress = address;
        mAddressDetail = detail;
        mPoiList = pois;
    }

    public String getAddress() {
        return mAddress;
    }

    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return mPoiList;
    }
}
