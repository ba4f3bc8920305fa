/*
 * Stand-in for the Baidu search SDK's PoiSearch. The POI service can't be reached, so a nearby search hands back
 * what it was given: the keyword as the one POI, at the location asked, with an empty address. The listener is
 * called at once.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

public class PoiSearch {

	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		PoiResult result = new PoiResult();
		PoiInfo info = new PoiInfo();
		info.name = option.keyword;
		info.address = "";
		info.location = option.location;
		result.getAllPoi().add(info);
		if (listener != null) {
			listener.onGetPoiResult(result);
		}
		return true;
	}
}
