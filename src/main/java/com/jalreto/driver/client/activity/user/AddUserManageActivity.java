/*
 * Registers a new user account with a phone number, password and name, bound to one of the cars
 * returned by the server. bindCar fetches the car list and shows it in a dialog; picking a car
 * stores its id in carId and shows its number. juniorRegister copies the form into fields and
 * validates them, and only then does okRegister send the registration request built from those
 * fields. A success response finishes the activity.
 */
package com.jalreto.driver.client.activity.user;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.DialogPlusCarListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.Car;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.AddUserManageReq;
import com.jalreto.driver.client.http.protocol.req.GetBindCarListReq;
import com.jalreto.driver.client.http.protocol.resp.AddUserManageResp;
import com.jalreto.driver.client.http.protocol.resp.GetBindCarListResp;
import com.jalreto.driver.client.utils.FormatUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

public class AddUserManageActivity extends BaseActivity implements
		OnItemClickListener {

	@Bind(R.id.register_pass_edit)
	EditText editPassword;
	@Bind(R.id.register_user_name)
	EditText editUserName;
	@Bind(R.id.register_tel_edit)
	EditText editPhoneNumble;
	@Bind(R.id.text_bind_car)
	TextView textBindCar;
	@Bind(R.id.register_confirm_pass_edit)
	EditText editPwdSure;

	/**
	 * Null until a car is picked in the dialog; juniorRegister refuses to register without it.
	 */
	private String carId;

	/**
	 * Filled by juniorRegister and read by okRegister, so okRegister must only run after they are
	 * set.
	 */
	private String mEt_Tel = "";
	private String mPwd = "";
	private String mPwdSure = "";
	private String mUserName = "";

	@Override
	public void initView() {
		setContentView(R.layout.activity_add_user_manage);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {
	}

	// 注册回调连接
	OnTaskListener mGetRigisterListener = new OnTaskListener() {

		@Override
		public void onResponse(Response resp,
													 int mode) {

			// The progress dialog opened by okRegister is closed before any branch runs.
			cancleProgressDialog();
			switch (mode) {
			case 200:
				AddUserManageResp ad = (AddUserManageResp) resp;
				switch (ad.rc) {
				// rc 0 means the server accepted the account; any other rc shows its error text
				// and leaves the form open.
				case 0:
					showToast("注册成功");
					finish();
					break;
				default:
					IApp.get().MODE = 177;
					showToast(ad.error);
					break;
				}
				break;
			case 0x0400:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(mode);
				IApp.get().MODE = 177;
				handlerException(mode);
				break;
			}
		}

	};


	@OnClick(R.id.btn_register)
	void juniorRegister() {

		mEt_Tel = editPhoneNumble.getText().toString();
		mPwd = editPassword.getText().toString();
		mPwdSure = editPwdSure.getText().toString();
		mUserName = editUserName.getText().toString();

		// 验证手机号
		if (!FormatUtil.isMobileNO(mEt_Tel)) {
			showToast(getString(R.string.phone_number)
					+ getString(R.string.unavailable));
		} else if (mPwd.equals("") || mPwd.length() < 6 || mPwd.length() > 15)// 密码验证
		{
			showToast(getString(R.string.password)
					+ getString(R.string.pwd_num_unavailable));
		} else if (mPwdSure.equals("") || mPwdSure.length() < 6)// 确认密码验证
		{
			showToast(getString(R.string.input_confirm_pass)
					+ getString(R.string.unavailable));
		} else if (!mPwdSure.equals(mPwd)) {
			// The confirmation check itself needs only 6 characters, but it must also equal the
			// password, so it is held to the same 6–15 range.
			showToast(getString(R.string.pw_Inconsistent));
		} else {
			// The car check comes last, so form errors are reported before a missing car.
			if(carId == null || carId.length() ==0){
				showToast(R.string.choice_bind_car);
				return;
			}
			okRegister();
		}
	}

	void okRegister() {
		buildProgressDialog(R.string.register);
		// 发送申请注册协议
		Task task = new Task(new AddUserManageReq(mEt_Tel, mPwd,mUserName,carId),
				new AddUserManageResp(), mGetRigisterListener, this);
		TaskThreadGroup.getInstance().execute(task);
	}
	
	// 绑定车辆信息
		@OnClick(R.id.text_bind_car)
		public void bindCar(){
			buildProgressDialog(R.string.pro);
			Task task = new Task(new GetBindCarListReq(), new GetBindCarListResp(),
					mGetBindCarLintener, this);
			TaskThreadGroup.getInstance().execute(task);
		}
		
	
	
	// 绑定车辆信息lintener
		OnTaskListener mGetBindCarLintener = new OnTaskListener() {

			@Override
			public void onResponse(Response resp,
														 int mode) {

				cancleProgressDialog();
				switch (mode) {
				case 200:
					GetBindCarListResp rc = (GetBindCarListResp) resp;
					switch (rc.rc) {
					case 0:
						// An empty list shows the no_bind_car_list message instead of an empty
						// dialog.
						if(rc.carList.size() >0){
							DialogPlusCarListAdapter adapter = new DialogPlusCarListAdapter(
									AddUserManageActivity.this, rc.carList);
							// This activity is the item listener, so a choice lands in
							// onItemClick.
							DialogPlus dialog = DialogPlus.newDialog(AddUserManageActivity.this)
									.setExpanded(true).setAdapter(adapter)
									.setGravity(Gravity.CENTER).setCancelable(true)
									.setOnItemClickListener(AddUserManageActivity.this).create();

							dialog.show();
						}else{
							showToast(R.string.no_bind_car_list);
						}
						
						break;
					default:
						IApp.get().MODE = 177;
						showToast(rc.error);
						break;
					}
					break;
				case 0x0400:
					showToast(R.string.link_net);
					break;
				default:
					IApp.get().log.w(mode);
					IApp.get().MODE = 177;
					handlerException(mode);
					break;
				}
			}

		};
		 		
		@OnClick(R.id.title_back_btn)
		public void back() {
			finish();
		}

		@Override
		public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
			// The dialog is dismissed before the item is cast to Car; items come from the adapter
			// built on rc.carList.
			dialog.dismiss();
			Car car = (Car) item;
			carId = car.getCarId();
			textBindCar.setText(car.getCarNo());
		}

}
