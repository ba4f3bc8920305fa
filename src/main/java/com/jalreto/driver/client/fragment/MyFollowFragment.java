package com.jalreto.driver.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.FollowAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetMyFollowListReq;
import com.jalreto.driver.client.http.protocol.resp.GetMyFollowListResp;

/**
 * 我的关注
 *
 */
public class MyFollowFragment extends BaseFragment {

	private ListView followList;
	private FollowAdapter listAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_my_follow, container,false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		followList = (ListView) view.findViewById(R.id.list_my_follow);
	}

	@Override
	public void initData() {
		Task task = new Task(new GetMyFollowListReq(), new GetMyFollowListResp(), getMyFollowListListener, getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	OnTaskListener getMyFollowListListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int errorNo) {
			if (getActivity() == null) {
				return;
			}
			switch (errorNo) {
			case 200:
				GetMyFollowListResp resp = (GetMyFollowListResp) response;
				switch (resp.rc) {
				case 0:
					listAdapter = new FollowAdapter(getActivity(), resp.follows);
					followList.setAdapter(listAdapter);
					break;
				default:
					((BaseActivity)getActivity()).showToast(resp.error);
					break;
				}
				break;
			case 1024:
				((BaseActivity)getActivity()).showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(errorNo);
				((BaseActivity)getActivity()).handlerException(errorNo);
				break;
			}
		}
	};

}
