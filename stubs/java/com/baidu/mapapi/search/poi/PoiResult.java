// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiResult), not served by any registry.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** The places a search found; getAllPoi() is null when it found none (error is then RESULT_NOT_FOUND). */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> mPois;

    PoiResult(List<PoiInfo> pois) {
        mPois = pois;
        error = pois == null || pois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getAllPoi() {
        return mPois == null || mPois.isEmpty() ? null : mPois;
    }
}
