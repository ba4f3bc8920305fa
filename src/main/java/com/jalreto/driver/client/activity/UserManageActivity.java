/*
 * Paged list of managed users, shown in a pull-to-refresh ListViewEx. getUserManage requests sum
 * items starting at start_id. getUserManageListener either replaces or extends arrayList depending
 * on action, then advances start_id by the number of items received. onRefresh, onLoadMore and
 * onResume set action, and where needed start_id, before calling getUserManage. Every reply path
 * calls onLoad to stop the list's refresh and load-more indicators.
 */
package com.jalreto.driver.client.activity;

import android.annotation.SuppressLint;
import android.content.Intent;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.UserManageAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetUserManageReq;
import com.jalreto.driver.client.http.protocol.resp.GetUserManageResp;
import com.jalreto.driver.client.object.UserManage;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UserManageActivity extends BaseActivity implements ListViewEx.IListViewListener
{
	@Bind(R.id.list_user_manage)
	ListViewEx listView;
	UserManageAdapter adapter;
	/**
	 * The adapter was given this same list, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	ArrayList<UserManage> arrayList;
	/**
	 * A value of 1 clears the list before adding the reply, and 2 appends the reply to it.
	 */
	int action = 1;
	
	/**
	 * Offset of the next page. After a successful reply it equals arrayList's size.
	 */
	private int start_id = 0;
	/**
	 * Page size sent with every request.
	 */
	private int sum = 10;
	
	@Override
	public void initView()
	{
		setContentView(R.layout.activity_user_manage);
		ButterKnife.bind(this);
	}

	@Override
	public void initData()
	{
		arrayList = new ArrayList<UserManage>();
		adapter = new UserManageAdapter(UserManageActivity.this, arrayList);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setAdapter(adapter);
		
		buildProgressDialog(R.string.get_list);
		getUserManage();
	}
	
	//获取数据
	void getUserManage()
	{
		// Every request uses the shared listener, so each reply is read with whatever value action
		// holds when it arrives.
		Task task = new Task(new GetUserManageReq(start_id, sum),new GetUserManageResp(),getUserManageListener,this);
		TaskThreadGroup.getInstance().execute(task);
		
	}
	

	OnTaskListener getUserManageListener= new OnTaskListener()
	{
		
		@Override
		public void onResponse(Response resp, int rc)
		{
			cancleProgressDialog();
			switch (rc)
			{
			case 200:
				GetUserManageResp gsr = (GetUserManageResp)resp;
				switch (gsr.rc)
				{
				case 0:
					if(action == 1)//刷新
					{
						// Example: after two pages of 10, start_id is 20. A refresh resets it to 0
						// and clears the list, and a reply of 10 items sets it back to 10.
						start_id = 0;
						arrayList.clear();
					}
					else if(action ==2)//加载更多
					{
						// An empty page on load more only shows the more_empty toast. Adding zero
						// items leaves start_id and the list as they were.
						if(gsr.arrayList.size() == 0)
						{
							showToast(R.string.more_empty);
						}
					}
					start_id = start_id+gsr.arrayList.size();
					arrayList.addAll(gsr.arrayList);
					adapter.notifyDataSetChanged();
					onLoad();
					break;
					

				default:
					showToast(gsr.error);
					onLoad();
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				onLoad();
				break;
			default:
				IApp.get().log.w(rc);
				handlerException(rc);
				onLoad();
				break;

			}
			
		}
	};
	
	@OnClick(R.id.title_back_btn)
	void back()
	{
		finish();
	}
	@OnClick(R.id.btn_add_goods)
	void addUser()
	{
		Intent intent = new Intent(UserManageActivity.this,AddUserManageActivity.class);
		startActivity(intent);
	}

	@Override
	public void onRefresh()
	{
		action = 1;
		start_id = 0;
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		getUserManage();
	}
	
	@Override
	public void onLoadMore()
	{
		action = 2;
		getUserManage();
	}
	/**
	 * Called on every reply path, success or failure, so the list's indicators are stopped after
	 * each request.
	 */
	private void onLoad()
	{
		onCompleteRefresh();
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh()
    {
    	listView.stopRefresh();
    	// Formats the current time to the minute and passes it to the list as its last refresh
    	// time.
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    	listView.setRefreshTime(dateFormat.format(new Date()));
    }
    
    void onCompleteLoadMore()
    {
    	listView.stopLoadMore();    	
    }
    
    @Override
	protected void onResume() {
    	super.onResume();
    	// Resuming always reloads from the first page, so returning from AddUserManageActivity
    	// shows a freshly loaded list.
    	buildProgressDialog(R.string.get_list);
    	action = 1;
		start_id = 0;
    	getUserManage();
    }
}
