/*
 * Stand-in for the Baidu search SDK's OnGetPoiSearchResultListener: gets the result of a PoiSearch.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

	void onGetPoiResult(PoiResult result);
}
