/*
 * Stand-in for the Baidu search SDK's SuggestionSearch. The suggestion service can't be reached, so a request
 * hands back what it was given: the keyword as the one suggestion, in the city asked, with an empty district. Its
 * point is where a setting puts that place (a system property, as the location stand-in's, so a run or a test says
 * where a place is):
 *   jalreto.place.<keyword>  "lat,lng" (bd09ll), e.g. -Djalreto.place.科技园=22.54,113.95; unset: no point (pt
 *                            null; the app checks for it)
 * The listener is called at once.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearch {

	private OnGetSuggestionResultListener listener;

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	public boolean requestSuggestion(SuggestionSearchOption option) {
		SuggestionResult result = new SuggestionResult();
		SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
		info.key = option.keyword;
		info.city = option.city;
		info.district = "";
		String place = System.getProperty("jalreto.place." + option.keyword);
		if (place != null && place.trim().length() > 0) {
			String[] latLng = place.split(",");
			info.pt = new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
		}
		result.suggestions.add(info);
		if (listener != null) {
			listener.onGetSuggestionResult(result);
		}
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
