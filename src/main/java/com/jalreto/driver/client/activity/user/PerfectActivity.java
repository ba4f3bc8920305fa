/*
 * Collects a driver's profile, with name, plate number, QQ and phone typed in, and vehicle type,
 * length, load and plate province picked from server lists. Each picker button sends a request
 * through TaskThreadGroup with an ITaskListener that carries a mode number. On status 200 the
 * listener posts the response to handler with that mode as msg.what. The handler casts msg.obj to
 * the response type for that mode and opens a GoodsTypeDialog for the matching button, or, for
 * mode 4, opens MainActivity. Each mode number in the request methods must match the case that
 * reads it in the handler, or the cast fails.
 */
package com.jalreto.driver.client.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetLorryCapacityListReq;
import com.jalreto.driver.client.http.protocol.req.GetLorryLengthListReq;
import com.jalreto.driver.client.http.protocol.req.GetLorryNumberListReq;
import com.jalreto.driver.client.http.protocol.req.GetLorryTypeListReq;
import com.jalreto.driver.client.http.protocol.req.InfoModify;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetLorryCapacityListResp;
import com.jalreto.driver.client.http.protocol.resp.GetLorryLengthListResp;
import com.jalreto.driver.client.http.protocol.resp.GetLorryNumberListResp;
import com.jalreto.driver.client.http.protocol.resp.GetLorryTypeListResp;
import com.jalreto.driver.client.utils.FormatUtil;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.jalreto.driver.client.view.GoodsTypeDialog;

public class PerfectActivity extends BaseActivity {

	EditText et_car;
	EditText et_name;
	EditText et_qq;
	EditText et_tel;
	Button bt_carType;
	Button bt_length;
	Button bt_weight;
	Button bt_carPro;

	@Override
	public void initView() {
		setContentView(R.layout.fragment_perfect);
		et_name = (EditText) findViewById(R.id.et_name);
		et_tel = (EditText) findViewById(R.id.et_tel);
		et_car = (EditText) findViewById(R.id.et_car);
		et_qq = (EditText) findViewById(R.id.et_qq);
		bt_carType = (Button) findViewById(R.id.bt_carType);
		bt_length = (Button) findViewById(R.id.bt_length);
		bt_weight = (Button) findViewById(R.id.bt_weight);
		bt_carPro = (Button) findViewById(R.id.bt_carPro);
		// The province button starts with this text, so it already passes the non-empty check in
		// getPerfect.
		bt_carPro.setText("鲁");
	}

	@Override
	public void initData() {

	}

	public void onclick(View v) {
		// Closes the soft keyboard before any dialog or toast appears; ids not listed below do
		// nothing.
		hideInputMethod();
		switch (v.getId()) {
		case R.id.bt_carPro:
			getCarPro();
			break;
		case R.id.bt_carType:
			getCarType();
			break;
		case R.id.bt_length:
			getCarLenght();
			break;
		case R.id.bt_weight:
			getCarWeight();
			break;
		case R.id.btn_perfect_ok:
			getPerfect();
			break;
		}
	}

	/**
	 * 获得所有车型列表
	 */
	private void getCarType() {
		// The progress dialog is closed in ITaskListener.onResponse for every status.
		buildProgressDialog(R.string.pro);
		// Mode 2 routes the response to handler case 2, which casts it to GetLorryTypeListResp.
		Task task = new Task(new GetLorryTypeListReq(),
				new GetLorryTypeListResp(), new ITaskListener(2), this);
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * 获得所有车长列表
	 */
	private void getCarLenght() {
		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetLorryLengthListReq(),
				new GetLorryLengthListResp(), new ITaskListener(0), this);
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * 获得所有车载重列表
	 */
	private void getCarWeight() {
		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetLorryCapacityListReq(),
				new GetLorryCapacityListResp(), new ITaskListener(1), this);
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * 获得所有车牌列表
	 */
	private void getCarPro() {
		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetLorryNumberListReq(),
				new GetLorryNumberListResp(), new ITaskListener(3), this);
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * 完善信息
	 */
	private void getPerfect() {

		String name = et_name.getText().toString();
		String carNO = et_car.getText().toString();
		String qq = et_qq.getText().toString();
		String carWithNO = et_tel.getText().toString();
		String cartype = bt_carType.getText().toString();
		String carLength = bt_length.getText().toString();
		String weight = bt_weight.getText().toString();
		String carNoProv = bt_carPro.getText().toString();

		// Fields are checked in a fixed order and only the first failure is shown. Example: name
		// filled but plate number empty gives the carno + not_null toast and no request is sent.
		if ("".equals(name)) {
			showToast(getString(R.string.name) + getString(R.string.not_null));
		} else if ("".equals(carNoProv)) {
			showToast(getString(R.string.carnoprov)
					+ getString(R.string.not_null));
		} else if ("".equals(carNO)) {
			showToast(getString(R.string.carno) + getString(R.string.not_null));
		} else if ("".equals(qq)) {
			showToast(getString(R.string.carqq) + getString(R.string.not_null));
		} else if ("".equals(cartype)) {
			showToast(getString(R.string.car_type)
					+ getString(R.string.not_null));
		} else if ("".equals(carWithNO)) {
			showToast(getString(R.string.cartel) + getString(R.string.not_null));
		} else if (!FormatUtil.isMobileNO(carWithNO)) {
			showToast(getString(R.string.cartel)
					+ getString(R.string.unavailable));
		} else if ("".equals(carLength)) {
			showToast(getString(R.string.carlength)
					+ getString(R.string.not_null));
		} else if ("".equals(weight)) {
			showToast(getString(R.string.carweight)
					+ getString(R.string.not_null));
		} else {
			// Reached only when every check above passes; the button texts are sent as the chosen
			// values.
			InfoModify im = new InfoModify();
			im.setName(name);
			im.setCarNoProv(carNoProv);
			im.setCarType(cartype);
			im.setCarLength(carLength);
			im.setCarNo(carNO);
			im.setCarWeight(weight);
			im.setQqNo(qq);
			im.setCarWithNo(carWithNO);
			buildProgressDialog(R.string.pro);
			Task task = new Task(im, new DefaultResp(), new ITaskListener(4),
					this);
			TaskThreadGroup.getInstance().execute(task);
		}
	}

	/**
	 * Carries the mode that becomes msg.what, so one listener class serves all five requests.
	 */
	class ITaskListener implements OnTaskListener {
		int mode;

		public ITaskListener(int mode) {
			this.mode = mode;
		}

		@Override
		public void onResponse(Response response, int status) {
			// Dismissed before branching so the dialog closes whether the request succeeded or
			// failed.
			cancleProgressDialog();
			switch (status) {
			case 200:
				// The handler was created with the activity, so handleMessage runs on that
				// thread's looper, where the views can be updated.
				handler.sendMessage(handler.obtainMessage(mode, response));
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				// Any status other than 200 and 1024 is logged, sets IApp's MODE to 177 and is
				// passed to handlerException.
				IApp.get().log.w(status);
				IApp.get().MODE = 177;
				handlerException(status);
				break;
			}
		}
	}

	public Handler handler = new Handler(new Handler.Callback() {
		// Holds only the most recently opened picker; each successful list response replaces it.
		BaseDialog dialog = null;

		@SuppressLint("SimpleDateFormat")
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// 车长
			case 0:
				GetLorryLengthListResp lengthListResp = (GetLorryLengthListResp) msg.obj;
				// An rc of 0 opens the picker; any other rc shows the server's error text instead.
				switch (lengthListResp.rc) {
				case 0:
					// The dialog gets the button to fill, the returned list and the same type code
					// as the message.
					dialog = new GoodsTypeDialog(PerfectActivity.this,
							bt_length, lengthListResp.lorrys, 0);
					dialog.onCreateAndShowDialog();
					break;
				default:
					showToast(lengthListResp.error);
					break;
				}
				break;
			// 车重
			case 1:
				GetLorryCapacityListResp capacityListResp = (GetLorryCapacityListResp) msg.obj;
				switch (capacityListResp.rc) {
				case 0:
					dialog = new GoodsTypeDialog(PerfectActivity.this,
							bt_weight, capacityListResp.lorrys, 1);
					dialog.onCreateAndShowDialog();
					break;
				default:
					showToast(capacityListResp.error);
					break;
				}
				break;
			// 车型
			case 2:
				GetLorryTypeListResp lorryTypeListResp = (GetLorryTypeListResp) msg.obj;
				switch (lorryTypeListResp.rc) {
				case 0:

					IApp.get().log.d(lorryTypeListResp.lorrys.toString() + "");
					dialog = new GoodsTypeDialog(PerfectActivity.this,
							bt_carType, lorryTypeListResp.lorrys, 2);
					dialog.onCreateAndShowDialog();
					break;
				default:
					showToast(lorryTypeListResp.error);
					break;
				}
				break;
			// 车牌
			case 3:
				GetLorryNumberListResp lorryNumberListResp = (GetLorryNumberListResp) msg.obj;
				switch (lorryNumberListResp.rc) {
				case 0:
					dialog = new GoodsTypeDialog(PerfectActivity.this,
							bt_carPro, lorryNumberListResp.lorrys, 3);
					dialog.onCreateAndShowDialog();
					break;
				default:
					showToast(lorryNumberListResp.error);
					break;
				}
				break;
			// 完善
			case 4:
				DefaultResp defaultResp = (DefaultResp) msg.obj;
				switch (defaultResp.rc) {
				case 0:
					// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity
					// in the task, and finish then removes this form as well.
					Intent intent = new Intent(PerfectActivity.this,
							MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
					break;
				default:
					showToast(defaultResp.error);
					break;
				}
				break;
			}
			// Returning false lets the Handler also run its own handleMessage, which by default
			// does nothing.
			return false;
		}
	});
}
