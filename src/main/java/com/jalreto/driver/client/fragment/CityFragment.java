/*
 * Province picker list: onCreateView first parses province names from XML through XmlParserHandler
 * into a static array, then shows that array in a ListView. Tapping a row only logs the chosen
 * province. The static array is shared by all instances and is replaced on every view creation.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ListFragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.utils.XmlParserHandler;

/**
 * 城市列表
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CityFragment extends ListFragment implements View.OnClickListener {

	private ListView mListView;
	/**
	 * Starts empty, so a list set up before initData runs would show no rows.
	 */
	private static String[] mProvinceDatas = new String[] {};

	public CityFragment() {
	}

	public void initView(View view) {
		mListView = (ListView) view.findViewById(R.id.list);

		mListView.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.activity_list_item, android.R.id.text1,
				mProvinceDatas));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the tapped row position, which indexes straight into the array the
				// adapter was built from.
				String mCurrentProvince = mProvinceDatas[arg2];
				IApp.get().log.d("mCurrentProvince=" + mCurrentProvince);
			}
		});
	}

	private void initData() {
		XmlParserHandler mParser = new XmlParserHandler(getActivity());
		mParser.initProvinceDatas();
		mProvinceDatas = mParser.getmProvinceDatas();
		IApp.get().log.d("mProvinceDatas="+mProvinceDatas);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview;
		rootview = inflater.inflate(R.layout.fragment_city, container, false);
		// initData has to run before initView, because the adapter takes the array reference at
		// construction and would not see a later reassignment.
		initData();
		initView(rootview);
		return rootview;
	}

	@Override
	public void onClick(View v) {
		// The switch has only a default branch, so every click is ignored.
		switch (v.getId()) {
		default:
			break;
		}
	}
}
