/*
 * Stand-in for the Baidu search SDK's SuggestionSearch. The suggestion service can't be reached, so a request
 * hands back what it was given: the keyword as the one suggestion, in the city asked, with an empty district and
 * no point (pt null; the app checks for it). The listener is called at once.
 */
package com.baidu.mapapi.search.sug;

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
