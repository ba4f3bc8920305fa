/*
 * Fragment whose layout has a "linear" view; tapping it opens AuthenticationTabActivity.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.certify.AuthenticationTabActivity;
import com.jalreto.driver.client.activity.user.MainActivity;

@SuppressLint("ValidFragment")
public class ProviceFragment extends BaseFragment implements View.OnClickListener {

	private MainActivity mainActivity;

	/**
	 * The system uses this constructor when it recreates the fragment from saved state.
	 */
	public ProviceFragment() {
		super();
	}

	public ProviceFragment(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_provice, container,
				false);
		initView(rootview);
		return rootview;
	}

	@Override
	public void initView(View view) {
		view.findViewById(R.id.linear).setOnClickListener(this);
	}

	@Override
	public void initData() {

	}


	@Override
	public void onClick(View v) {
		// Only the "linear" view has this listener set; any other id falls through to the empty
		// default.
		switch (v.getId()) {
		case R.id.linear:
				Intent intent = new Intent(getActivity(), AuthenticationTabActivity.class);
				startActivity(intent);
			break;

		default:
			break;
		}
	}
}
