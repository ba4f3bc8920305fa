/*
 * Shows one vehicle's details from a CarList passed in the intent under carList2detail and offers
 * four actions: go back, open its comments, dial the driver, and open the goods list for that
 * driver. initView looks up every view, and initData fills them and attaches the activity as the
 * click listener, so initData relies on initView having run first. onClick then branches on the
 * clicked view's id.
 */
package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.CarList;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PreciseCarDetailsActivity extends BaseActivity
		implements View.OnClickListener {

	private TextView textName;
	private TextView textCarNo;
	private TextView textCellNubmer;
	private TextView textAddress;
	private TextView textDistance;
	private TextView textType;
	private TextView textLength;
	private TextView textWeight;

	private Button btnCell;
	private Button btnPush;
	private Button btnBack;
	private ImageView imgMeHead;
	private ImageView imgCarHead;

	private LinearLayout layoutComment;

	private CarList carList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_precise_car_details);
		imgMeHead = (ImageView) findViewById(R.id.image_me_head);
		imgCarHead = (ImageView) findViewById(R.id.car_head_pic);
		textName = (TextView) findViewById(R.id.text_driver_name);
		textCarNo = (TextView) findViewById(R.id.car_number);
		textCellNubmer = (TextView) findViewById(R.id.tel_number);
		textAddress = (TextView) findViewById(R.id.address_city);
		textDistance = (TextView) findViewById(R.id.distance);
		textType = (TextView) findViewById(R.id.car_type);
		textLength = (TextView) findViewById(R.id.car_length);
		textWeight = (TextView) findViewById(R.id.car_weight);

		btnCell = (Button) findViewById(R.id.btn_cell_driver);
		btnPush = (Button) findViewById(R.id.btn_push_goods);
		btnBack = (Button) findViewById(R.id.title_back_btn);
		layoutComment = (LinearLayout)findViewById(R.id.layout_comments);
	}

	@Override
	public void initData() {
		carList = (CarList) getIntent().getSerializableExtra("carList2detail");

		// Without a CarList the views keep their layout contents, but the click listeners below
		// are still attached.
		if (carList != null) {
			textName.setText(carList.getDriverName());
			textCarNo.setText(carList.getCarNumber());
			textCellNubmer.setText(carList.getTelSum());
			textAddress.setText(carList.getCarAddress());
			// The distance string is divided by 1000 before the km suffix is added: 2500 gives
			// 2.5, and an empty string takes the 0 branch, which the conditional promotes to
			// double, so it shows 0.0.
			textDistance.setText((carList.getDistance().length() > 0 ? Double
					.parseDouble(carList.getDistance()) / 1000 : 0)
					+ getString(R.string.km));
			textType.setText(carList.getCarType());
			textLength.setText(carList.getCarLength());
			textWeight.setText(carList.getCarWeight());
			// The car picture uses the circular display option and the driver picture the local
			// option.
			ImageLoader.getInstance().displayImage(carList.getCarHeadUrl(),
					imgCarHead, ImageLoaderOptions.getCircleImageOption());
			ImageLoader.getInstance().displayImage(carList.getCarDriverUrl(),
					imgMeHead, ImageLoaderOptions.getLocalOptions());
		}
		btnCell.setOnClickListener(this);
		btnPush.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		layoutComment.setOnClickListener(this);

		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			back();
			break;
		case R.id.layout_comments:
			getComments();
			break;
		case R.id.btn_cell_driver: {
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call
			// itself.
			Intent i = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + carList.getDriverTel());
			i.setData(data);
			startActivity(i);
		}
			break;
		case R.id.btn_push_goods: {

			Intent i = new Intent(this, PuthGoodsListActivity.class);
			// The goods list receives only the driver id, not the whole CarList.
			i.putExtra("driverId", carList.getId());
			startActivity(i);

		}
			break;
		default:
			break;
		}
	}

	void getComments() {
		Intent i = new Intent(this, CarCommentsActivity.class);
		// The same object is forwarded under the same key this screen reads.
		i.putExtra("carList2detail", carList);
		startActivity(i);
	}

	void back() {
		finish();
	}

}
