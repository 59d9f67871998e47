// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiIndoorResult), not served by any registry.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
