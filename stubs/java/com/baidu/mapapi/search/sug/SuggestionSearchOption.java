// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.sug.SuggestionSearchOption), not served by any registry.
package com.baidu.mapapi.search.sug;

/** Asks for places whose names start or contain a keyword, preferring a city. */
public class SuggestionSearchOption {
    public String mCity;
    public String mKeyword;

    public SuggestionSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }
}
