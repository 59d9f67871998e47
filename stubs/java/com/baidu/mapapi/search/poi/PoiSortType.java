// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiSortType), not served by any registry.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
