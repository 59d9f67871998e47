// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCodeResult), not served by any registry.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** The answer of an address-to-location search (this stand-in never makes one). */
public class GeoCodeResult extends SearchResult {
    private String mAddress;

    /**
     * Always null here.
     */
    public String getAddress() {
        return mAddress;
    }
}
