/*
 * Shows the payment amount and available balance for one pending payment, then sends the payment
 * with the typed password. The details arrive as a GoPaidDetails stored under "paidDetails" inside
 * the "bundle" extra of the hosting activity's intent. The confirm button is disabled when the
 * balance is below the amount. On confirm, a non-null weight selects PaidAddGoodsReq and otherwise
 * GoPaidReq is used. Both requests run through TaskThreadGroup and report to the shared
 * getMainStatusListener. Views must be bound by initView, and goPaidDetails loaded, before
 * initData fills them.
 */
package com.jalreto.driver.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.PayNoSetPassDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GoPaidReq;
import com.jalreto.driver.client.http.protocol.req.PaidAddGoodsReq;
import com.jalreto.driver.client.http.protocol.resp.GoPaidResp;
import com.jalreto.driver.client.object.GoPaidDetails;

public class GoPaidFragment extends BaseFragment implements View.OnClickListener {
	private TextView textPaymentAmount;// 实际支付金额
	private TextView textBalance;// 可用余额
	private Button btnOkPayment;// 确认支付按钮
	private EditText editPaymentPass; //密码
	private TextView textNoBalance;// 余额不足提示
	private Button btnBack;
	private GoPaidDetails goPaidDetails = null;

	/**
	 * Order matters here: initData writes into the bound views and dereferences goPaidDetails, so
	 * both must be set first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_go_paid, container, false);

		initView(rootview);

		// getBundleExtra returns null when the intent has no "bundle" extra, so this line throws
		// unless the caller put the details there.
		goPaidDetails = (GoPaidDetails) getActivity().getIntent().getBundleExtra("bundle")
				.getSerializable("paidDetails");
		initData();
		return rootview;

	}

	@Override
	public void initView(View view) {
		textPaymentAmount = (TextView) view.findViewById(R.id.text_payment_amount);
		textBalance = (TextView) view.findViewById(R.id.text_balance);
		btnOkPayment = (Button) view.findViewById(R.id.btn_ok_payment);
		editPaymentPass = (EditText) view.findViewById(R.id.edit_payment_pass);
		textNoBalance = (TextView) view.findViewById(R.id.text_not_balance);
		btnBack = (Button) view.findViewById(R.id.title_back_btn);

	}

	@Override
	public void initData() {
		String sFreightFormat = getActivity().getResources().getString(R.string.money_context);

		// The amount string is formatted through the money_context resource and not converted to a
		// number first.
		String sFinalAmount = String.format(sFreightFormat, goPaidDetails.getPaymentAmount());
		textPaymentAmount.setText(sFinalAmount);

		String sFinalBalance = String.format(sFreightFormat, goPaidDetails.getBalance());
		textBalance.setText(sFinalBalance);

		btnOkPayment.setOnClickListener(this);

		// Both values are strings parsed as doubles, so a non-numeric value throws
		// NumberFormatException. Example: balance "50" and amount "80" gives 50 < 80, so the
		// button stops taking clicks and the shortage hint shows. Equal values such as "80" and
		// "80" take the else branch and allow payment.
		if (Double.parseDouble(goPaidDetails.getBalance()) < Double.parseDouble(goPaidDetails.getPaymentAmount())) {
			btnOkPayment.setClickable(false);
			textNoBalance.setVisibility(View.VISIBLE);
		} else {
			btnOkPayment.setClickable(true);
			textNoBalance.setVisibility(View.GONE);
		}

		btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			getActivity().finish();
			break;
		case R.id.btn_ok_payment:
			// A weight on the details selects the add-goods payment, which also sends weight and
			// amount; otherwise only id and password are sent.
			if (goPaidDetails.getWeight() != null) {
				paidAddGoods();
			} else {
				okPayment();
			}
			break;

		default:
			break;
		}

	}

	private void paidAddGoods() {
		String pass = editPaymentPass.getText().toString();
		// An empty password only shows a "pay_pass + not_null" toast; no progress dialog is opened
		// and no request is sent.
		if (pass.equals("")) {
			((BaseActivity) getActivity()).showToast(getString(R.string.pay_pass) + getString(R.string.not_null));
		} else {
			((BaseActivity) getActivity()).buildProgressDialog(R.string.pro_go_paid);
			Task task = new Task(new PaidAddGoodsReq(goPaidDetails.getId(), goPaidDetails.getWeight(),
					goPaidDetails.getPaymentAmount(), pass), new GoPaidResp(), getMainStatusListener,
					(BaseActivity) getActivity());
			TaskThreadGroup.getInstance().execute(task);
		}

	}

	/**
	 * Receives results of both payment requests; the response is cast to GoPaidResp because both
	 * tasks were built with one.
	 */
	OnTaskListener getMainStatusListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			// The request can finish after the fragment is detached, when getActivity() is null,
			// so the result is dropped.
			if (getActivity() == null)
				return;
			((BaseActivity) getActivity()).cancleProgressDialog();
			switch (status) {
			case 200:
				GoPaidResp resp = (GoPaidResp) response;
				switch (resp.rc) {
				case 0:
					((BaseActivity) getActivity()).showToast(R.string.paid_sucess_call_custom);
					((BaseActivity) getActivity()).finish();
					break;
				// rc 1001 opens PayNoSetPassDialog instead of showing the server error text.
				case 1001:
					// 未设置支付密码
					PayNoSetPassDialog plus = new PayNoSetPassDialog(getActivity());
					plus.onCreateAndShowDialog();
					break;

				default:
					((BaseActivity) getActivity()).showToast(resp.error);
					break;
				}
				break;

			// Status 1024 only shows the link_net message and returns without logging.
			case 1024:
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				return;

			default:
				// Any other HTTP status is logged and handed to the activity's handlerException.
				IApp.get().log.w(status);
				((BaseActivity) getActivity()).handlerException(status);
				break;
			}
		}

	};

	private void okPayment() {

		String pass = editPaymentPass.getText().toString();
		if (pass.equals("")) {
			((BaseActivity) getActivity()).showToast(getString(R.string.pay_pass) + getString(R.string.not_null));
		} else {
			((BaseActivity) getActivity()).buildProgressDialog(R.string.pro_go_paid);
			Task task = new Task(new GoPaidReq(goPaidDetails.getId(), pass), new GoPaidResp(), getMainStatusListener,
					(BaseActivity) getActivity());
			TaskThreadGroup.getInstance().execute(task);
		}

	}

}
