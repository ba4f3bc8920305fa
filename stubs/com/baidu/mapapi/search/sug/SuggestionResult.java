/*
 * Stand-in for the Baidu search SDK's SuggestionResult: only the type the app consumes. A SuggestionInfo is an
 * address suggestion: its keyword, its district and its point (may be null).
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

public class SuggestionResult {

	public static class SuggestionInfo {
		public String key;
		public String district;
		public LatLng pt;
	}
}
