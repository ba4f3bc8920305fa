/*
 * Displays a finished waybill on the shipper side from a HistoryBill passed in the Intent under
 * "historyBill", and lets the user go back or dial the driver. initView binds the views, initData
 * copies the bill's fields into them, and onClick handles the two buttons. When the extra is
 * missing, initData fills nothing and attaches no listeners, so neither button is handled.
 */
package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.HistoryBill;

/**
 * 
 * 历史运单 货主端
 * 
 */
public class HistoryBillActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView textGoodsType;
	private TextView textWeight;
	private TextView textCarType;
	private TextView textBillNo;
	private TextView textStartAddress;
	private TextView textEndAddress;
	private TextView textDistance;
	private TextView textDriver;
	private TextView textCarNumber;
	private TextView textActualEntrck;
	private TextView textActualUnload;
	private TextView textLossRate;
	private TextView textEntruckCost;
	private TextView textUnloadCost;
	private TextView textEntruckTime;
	private TextView textUnloadTime;
	private TextView textActualCost;
	private TextView textCompensation;
	private ImageButton imageCellDriver;
	private Button backBtn;
	
	private HistoryBill historyBill;//接收历史运单Activity传过来的历史订单对象

	@Override
	public void initView() {
		setContentView(R.layout.activity_history_bill);
		textGoodsType = (TextView) findViewById(R.id.text_goods_type);
		textWeight = (TextView) findViewById(R.id.text_weight);
		textCarType = (TextView) findViewById(R.id.text_car_type);
		textBillNo = (TextView) findViewById(R.id.text_goods_number);
		textStartAddress = (TextView) findViewById(R.id.text_historybill_start_address);
		textEndAddress = (TextView) findViewById(R.id.text_historybill_end_address);
		textDistance = (TextView) findViewById(R.id.text_distance);
		textDriver = (TextView) findViewById(R.id.text_driver);
		textCarNumber = (TextView) findViewById(R.id.text_car_number);
		textActualEntrck = (TextView) findViewById(R.id.text_actual_entrck);
		textActualUnload = (TextView) findViewById(R.id.text_actual_unload);
		textLossRate = (TextView) findViewById(R.id.text_loss_rate);
		textEntruckCost = (TextView) findViewById(R.id.text_entruck_cost);
		textUnloadCost = (TextView) findViewById(R.id.text_unload_cost);
		textEntruckTime = (TextView) findViewById(R.id.text_entruck_time);
		textUnloadTime = (TextView) findViewById(R.id.text_unload_time);
		textActualCost = (TextView) findViewById(R.id.text_actual_cost);
		textCompensation = (TextView) findViewById(R.id.text_compensation);
		imageCellDriver = (ImageButton) findViewById(R.id.image_cell_driver);
		backBtn = (Button) findViewById(R.id.title_back_btn);
	}

	@Override
	public void initData() {
		historyBill=(HistoryBill)getIntent().getSerializableExtra("historyBill");//接收历史运单Activity传过来的历史订单对象
		
		// The click listeners are set inside this check too, so a null bill leaves a blank screen
		// with no handled buttons, and onClick can never be reached with historyBill null.
		if(historyBill!=null){
		textCompensation.setText(historyBill.getCompensation());
		textGoodsType.setText(historyBill.getGoodsType());
		textWeight.setText(historyBill.getWeight());
		textCarType.setText(historyBill.getCarType());
		textBillNo.setText(historyBill.getCartage_num());
		textStartAddress.setText(historyBill.getStartAddress());
		textEndAddress.setText(historyBill.getEndAddress());
		textDistance.setText(historyBill.getDistance());
		textDriver.setText(historyBill.getDriverName());
		textCarNumber.setText(historyBill.getCarNumber());
		textActualEntrck.setText(historyBill.getActualEntrck());
		textActualUnload.setText(historyBill.getActualUnload());
		// The loss rate is shown with a percent sign appended, e.g. a value of 2.5 displays as
		// "2.5%".
		textLossRate.setText(historyBill.getLossRate()+"%");
		// 根据格式显示实际运费
		String sCostFormat = getResources().getString(R.string.money_context);
		textEntruckCost.setText(historyBill.getEntruckCost());
		textUnloadCost.setText(historyBill.getUnloadCost());
		textEntruckTime.setText(historyBill.getEntruckTime());
		textUnloadTime.setText(historyBill.getUnloadTime());
		// getActualCost is passed to String.format as is, so how it looks depends on the
		// placeholder in money_context.
		String sFinalAcCost = String.format(sCostFormat, historyBill.getActualCost());
		textActualCost.setText(sFinalAcCost);

		imageCellDriver.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.image_cell_driver:
			// ACTION_DIAL only fills the dialer with the driver's number; the user still places
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + historyBill.getDriverTel());
			intent.setData(data);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
