/*
 * Waybill detail screen for a driver. It inflates activity_waybill_driver and looks up its text
 * views and image buttons into public fields. initView must run before those fields are read,
 * because they stay null until then.
 */
package com.jalreto.driver.client.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.jalreto.driver.client.R;

public class WayBillDriverActivity extends BaseActivity{
	public TextView textBillNo;   //运单号
	public TextView textStartAddress;//始发地
	public TextView textEndAddress;  //目的地
	public TextView textDriver;      //司机
	public TextView textCarNumber;   //车牌
	public ImageButton imageLoadingGoods; //装货图片
	public ImageButton imageRecevGoods;  //收货图片
	public ImageButton imageCellDriver;  //联系司机
	public ImageButton imageMessage;


	@Override
	public void initView() {
		setContentView(R.layout.activity_waybill_driver);
		// Each cast must match the view's type in the layout. Otherwise this line throws
		// ClassCastException when initView runs.
		textBillNo = (TextView)findViewById(R.id.text_goods_number);
		textStartAddress = (TextView)findViewById(R.id.text_haveinhand_start_address);
		textEndAddress = (TextView)findViewById(R.id.text_haveinhand_end_address);
		textDriver = (TextView)findViewById(R.id.text_driver);
		textCarNumber = (TextView)findViewById(R.id.text_car_number);
		imageLoadingGoods = (ImageButton)findViewById(R.id.image_loading);
		imageRecevGoods = (ImageButton)findViewById(R.id.image_recev);
		imageCellDriver = (ImageButton)findViewById(R.id.image_cell_driver);
		imageMessage = (ImageButton)findViewById(R.id.image_message);



	}

	@Override
	public void initData() {

	}

}
