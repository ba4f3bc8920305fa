/*
 * Shows a list of managed entries that can be swiped left to delete, and keeps it in step with the
 * server. initData sets up the delete menu and an adapter over one shared ArrayList. Every
 * onResume opens a progress dialog and reloads that list. A confirmed delete sends the entry's
 * user id and removes the row only when the reply's rc is 0. Both network listeners close the
 * progress dialog first, then branch on task status 200, 1024 or other, and show the server's
 * error text for a non-zero rc.
 */
package com.jalreto.driver.client.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.UserManageAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.object.UserManage;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DeleteUserManageReq;
import com.jalreto.driver.client.http.protocol.req.GetUserManageReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetUserManageResp;

import java.util.ArrayList;

/**
 * 车辆/人员 管理
 * 
 */
public class UserManageActivity extends BaseActivity
{

	/**
	 * Filled by ButterKnife.bind in initView, and must be bound before initData configures it.
	 */
	@Bind(R.id.list_user_manage)
	SwipeMenuListView listView;

	UserManageAdapter adapter;
	/**
	 * The activity owns this list and shares it with the adapter; it is cleared and refilled in
	 * place so the adapter keeps the same reference.
	 */
	ArrayList<UserManage> arrayList;

	@Override
	public void initView()
	{
		setContentView(R.layout.activity_user_manage);
		ButterKnife.bind(this);

	}

	@Override
	public void initData()
	{

		// Each swiped row gets a single delete item, so index 0 in the click listener is always
		// that item.
		SwipeMenuCreator creator = new SwipeMenuCreator()
		{

			@Override
			public void create(SwipeMenu menu)
			{
				// 删除项
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
				// dp2px(90) on a screen of density 2.0 gives 180 pixels.
				deleteItem.setWidth(dp2px(90));
				deleteItem.setIcon(R.drawable.ic_delete);
				deleteItem.setTitle(getString(R.string.delete));
				menu.addMenuItem(deleteItem);
			}
		};
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener()
		{

			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
			{
				switch (index)
				{
					case 0:

						// Copied into a final local so the dialog callback can still read the
						// tapped position after this method returns.
						final int positiontemp = position;
						AlertDialog.Builder builder = new AlertDialog.Builder(UserManageActivity.this);

						builder.setIcon(R.drawable.icon);
						builder.setTitle("注意");
						builder.setMessage("确定删除吗？");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{

							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// The entry is looked up when the user confirms, not when the menu
								// item was tapped.
								final UserManage user = arrayList.get(positiontemp);
								buildProgressDialog(R.string.pro);
								Task task = new Task(new DeleteUserManageReq(user.getUserId()), new DefaultResp(), new OnTaskListener()
								{
									@Override
									public void onResponse(Response response, int status)
									{
										cancleProgressDialog();
										switch (status)
										{

											case 200:
											{
												DefaultResp resp = (DefaultResp) response;
												// A non-zero rc means the server refused; its
												// message is shown and the list stays as it is.
												if (resp.rc != 0)
												{
													showToast(resp.error);
													break;
												}
												// Removes the captured object rather than an index,
												// then redraws the list.
												arrayList.remove(user);
												adapter.notifyDataSetChanged();
												break;

											}
											// Status 1024 gets the link_net message; any other
											// status is logged and passed to handlerException.
											default:
											{
												// 网络异常
												if (status == 1024)
												{
													showToast(R.string.link_net);
													break;
												}

												IApp.get().log.w(status);
												handlerException(status);

												break;
											}
										}
									}
								}, UserManageActivity.this);
								TaskThreadGroup.getInstance().execute(task);
							}
						});

						builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
						{

							@Override
							public void onClick(DialogInterface dialog, int which)
							{

							}
						});
						builder.show();

						break;
				}
				return false;
			}
		});

		// Rows open their menu only when swiped to the left.
		listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

		arrayList = new ArrayList<UserManage>();
		adapter = new UserManageAdapter(this, arrayList);
		listView.setAdapter(adapter);
	}

	private int dp2px(int dp)
	{
		// applyDimension scales by the display density and the cast drops the fraction, e.g. 90dp
		// at density 1.5 gives 135 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	void getUserManage()
	{
		// The listener is one shared field, so every reload, however often onResume runs, goes
		// through the same handler.
		Task task = new Task(new GetUserManageReq(0, Integer.MAX_VALUE), new GetUserManageResp(), getUserManageListener, this);
		TaskThreadGroup.getInstance().execute(task);
	}

	OnTaskListener getUserManageListener = new OnTaskListener()
	{

		@Override
		public void onResponse(Response response, int status)
		{
			// Closes the dialog opened in onResume before any branch, so it is gone on success and
			// on every failure.
			cancleProgressDialog();
			switch (status)
			{
				case 200:
				{
					GetUserManageResp resp = (GetUserManageResp) response;
					switch (resp.rc)
					{
						case 0:
						{
							// Clear followed by addAll replaces the contents, so repeated loads
							// never duplicate rows.
							arrayList.clear();
							arrayList.addAll(resp.arrayList);
							adapter.notifyDataSetChanged();
							break;
						}

						default:
						{
							showToast(resp.error);
							break;
						}
					}
					break;
				}
				// 网络异常
				case 1024:
				{
					showToast(R.string.link_net);
					break;
				}
				default:
				{
					IApp.get().log.w(status);
					handlerException(status);
					break;
				}
			}
		}
	};

	@OnClick(R.id.title_back_btn)
	void onBack()
	{
		finish();
	}

	@OnClick(R.id.btn_add_goods)
	void addUser()
	{
		Intent intent = new Intent(this, AddUserManageActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_car_map)
	void showCarMap()
	{
		Intent intent = new Intent(this, MyCarListMapActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every return to this screen, including after AddUserManageActivity finishes, so
		// newly added entries appear.
		buildProgressDialog(R.string.get_list);
		getUserManage();
	}
}
