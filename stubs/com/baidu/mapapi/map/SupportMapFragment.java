/*
 * Stand-in for the Baidu map SDK's SupportMapFragment: a map fragment made from BaiduMapOptions. The app only
 * keeps it in a field and never shows it, so it holds its options and nothing more.
 */
package com.baidu.mapapi.map;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {

	private BaiduMapOptions mOptions;

	public static SupportMapFragment newInstance(BaiduMapOptions options) {
		SupportMapFragment fragment = new SupportMapFragment();
		fragment.mOptions = options;
		return fragment;
	}
}
