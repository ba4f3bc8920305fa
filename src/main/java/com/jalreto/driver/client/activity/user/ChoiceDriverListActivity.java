package com.jalreto.driver.client.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.Driver;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DriverFindgoodsGrabReq;
import com.jalreto.driver.client.http.protocol.req.GetAssignedDriverListReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetAssignedDriverListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢货: 选择承运的司机, 输入数量和支付密码后抢单 (goodId)
 */
public class ChoiceDriverListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private String goodId;
	private List<Driver> drivers = new ArrayList<Driver>();
	private ArrayAdapter<String> adapter;

	@Override
	public void initView() {
		listView = new ListView(this);
		setContentView(listView);
	}

	@Override
	public void initData() {
		goodId = getIntent().getStringExtra("goodId");
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetAssignedDriverListReq(goodId), new GetAssignedDriverListResp(), getDriverListener, this);
		TaskThreadGroup.getInstance().execute(task);
	}

	OnTaskListener getDriverListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			cancleProgressDialog();
			switch (status) {
			case 200:
				GetAssignedDriverListResp resp = (GetAssignedDriverListResp) response;
				switch (resp.rc) {
				case 0:
					drivers = resp.driverList;
					adapter.clear();
					for (Driver driver : drivers) {
						adapter.add(driver.getNamed() + "  " + driver.getCarNumber());
					}
					break;
				default:
					showToast(resp.error);
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(status);
				handlerException(status);
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Driver driver = drivers.get(position);
		final EditText editAmount = new EditText(this);
		editAmount.setHint("抢单数量");
		editAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		final EditText editPass = new EditText(this);
		editPass.setHint("支付密码");
		editPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(editAmount);
		layout.addView(editPass);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(driver.getNamed());
		builder.setView(layout);
		builder.setPositiveButton("抢单", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String amount = editAmount.getText().toString();
				String payPass = editPass.getText().toString();
				if (amount.length() == 0 || payPass.length() == 0) {
					showToast("请输入抢单数量和支付密码");
					return;
				}
				grab(driver, amount, payPass);
			}
		});
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	void grab(Driver driver, String amount, String payPass) {
		buildProgressDialog(R.string.pro);
		Task task = new Task(new DriverFindgoodsGrabReq(goodId, payPass, amount, driver.getId()), new DefaultResp(),
				new OnTaskListener() {
					@Override
					public void onResponse(Response response, int status) {
						cancleProgressDialog();
						switch (status) {
						case 200:
							DefaultResp resp = (DefaultResp) response;
							switch (resp.rc) {
							case 0:
								showToast("抢单成功");
								finish();
								break;
							default:
								showToast(resp.error);
								break;
							}
							break;
						case 1024:
							showToast(R.string.link_net);
							break;
						default:
							IApp.get().log.w(status);
							handlerException(status);
							break;
						}
					}
				}, this);
		TaskThreadGroup.getInstance().execute(task);
	}
}
