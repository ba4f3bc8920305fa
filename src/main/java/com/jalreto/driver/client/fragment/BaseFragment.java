package com.jalreto.driver.client.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 页面碎片的基类: onCreateView 里先 initView 再 initData
 */
public abstract class BaseFragment extends Fragment {
	public abstract void initView(View view);

	public abstract void initData();
}
