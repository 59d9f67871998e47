// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core.SearchResult), not served by any registry.
package com.baidu.mapapi.search.core;

/** Base of every search answer; error says whether the search found anything. */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
