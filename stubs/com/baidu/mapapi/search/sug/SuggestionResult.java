/*
 * Stand-in for the Baidu search SDK's SuggestionResult: the suggestions of one request (SuggestionSearch fills
 * them in). A SuggestionInfo is an address suggestion: its keyword, its city, its district and its point (may be
 * null).
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult {

	List<SuggestionInfo> suggestions = new ArrayList<SuggestionInfo>();

	public List<SuggestionInfo> getAllSuggestions() {
		return suggestions;
	}

	public static class SuggestionInfo {
		public String key;
		public String city;
		public String district;
		public LatLng pt;
	}
}
