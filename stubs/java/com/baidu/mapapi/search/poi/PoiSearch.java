// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiSearch), not served by any registry.
// Answers from the places file (see StandInPlaces): the places whose name or address holds the keyword, within
// the radius of the location, nearest first when asked, at most pageCapacity of them.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchAnswers;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.mLocation == null || option.mKeyword == null) {
            return false;
        }
        final double lat = option.mLocation.latitude;
        final double lng = option.mLocation.longitude;
        List<StandInPlaces.Place> found = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (StandInPlaces.matches(p, option.mKeyword)
                    && StandInPlaces.distance(lat, lng, p.lat, p.lng) <= option.mRadius) {
                found.add(p);
            }
        }
        if (option.mSortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, (a, b) -> Double.compare(StandInPlaces.distance(lat, lng, a.lat, a.lng),
                    StandInPlaces.distance(lat, lng, b.lat, b.lng)));
        }
        final List<PoiInfo> pois = new ArrayList<>();
        for (int i = 0; i < found.size() && i < option.mPageCapacity; i++) {
            pois.add(StandInPlaces.toPoiInfo(found.get(i)));
        }
        // A search destroyed before its answer comes gives none.
        SearchAnswers.post(() -> {
            if (mListener != null) {
                mListener.onGetPoiResult(new PoiResult(pois));
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
