/*
 * Shows the details of an AlreadyCar passed in through the intent. It offers a back button, a
 * driver-dial button and a confirm-goods button. Confirming first fetches receipt picture data for
 * the waybill through TaskThreadGroup. On success it opens an OkGoodsDialog, and OnOkGoodsListener
 * receives the user's choice and either closes the screen or switches the apply images. The
 * isApply value decides which images and which confirm button are visible when the screen opens.
 */
package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.OkGoodsDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetRecevGoodsPicReq;
import com.jalreto.driver.client.http.protocol.resp.GetRecevGoodsPicResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.AlreadyCar;

public class AlreadyCarActivity extends BaseActivity implements View.OnClickListener
{
	private AlreadyCar alreadyCar;
	private TextView textGoodsType;
	private TextView textWeight;
	private TextView textCarType;
	private TextView textBillNo;
	private TextView textStartAddress;
	private TextView textEndAddress;
	private TextView textDistance;
	private TextView textDriver;
	private TextView textCarNumber;
	private TextView textExpectedFreight;
	private TextView textEntruckTime;
	private TextView textUnloadTime;
	private TextView textEntruck;
	private TextView textUnload;
	private TextView textActualEntrck;
	private Button backBtn;
	public ImageView imageApply;
	public ImageView imageUnApply;
	private ImageButton imageOkGoods;
	private ImageButton imageCellDriver;
	private TextView textValidityTime;
	private ImageButton imageOkGoodsOn;

	@Override
	public void initView()
	{
		setContentView(R.layout.activity_already_car);
		textGoodsType = (TextView) findViewById(R.id.text_goods_type);
		textWeight = (TextView) findViewById(R.id.text_weight);
		textCarType = (TextView) findViewById(R.id.text_car_type);
		textBillNo = (TextView) findViewById(R.id.text_goods_number);
		textStartAddress = (TextView) findViewById(R.id.text_already_start_address);
		textEndAddress = (TextView) findViewById(R.id.text_already_end_address);
		textDistance = (TextView) findViewById(R.id.text_distance);
		textDriver = (TextView) findViewById(R.id.text_driver);
		textCarNumber = (TextView) findViewById(R.id.text_car_number);
		textExpectedFreight = (TextView) findViewById(R.id.text_expected_freight);
		imageOkGoods = (ImageButton) findViewById(R.id.image_ok_goods);
		imageCellDriver = (ImageButton) findViewById(R.id.image_cell_driver);
		textEntruckTime = (TextView) findViewById(R.id.text_entruck_time);
		textUnloadTime = (TextView) findViewById(R.id.text_unload_time);
		textEntruck = (TextView) findViewById(R.id.text_loading_price);
		textUnload = (TextView) findViewById(R.id.text_unload_price);
		textActualEntrck = (TextView) findViewById(R.id.text_actual_entrck);
		backBtn = (Button) findViewById(R.id.title_back_btn);
		imageApply = (ImageView) findViewById(R.id.image_goods_apply);
		imageUnApply = (ImageView) findViewById(R.id.image_goods_unapply);
		textValidityTime = (TextView) findViewById(R.id.text_validity_time);
		imageOkGoodsOn = (ImageButton) findViewById(R.id.image_ok_goods_on);

	}

	@Override
	public void initData()
	{
		// Precondition: the starting intent must carry an AlreadyCar under the key "alreadyCar";
		// every following line dereferences it.
		alreadyCar = (AlreadyCar) getIntent().getSerializableExtra("alreadyCar");
		// The literal-first comparison means a null isApply falls into the else branch instead of
		// throwing.
		if ("4".equals(alreadyCar.getIsApply()))
		{
			imageApply.setVisibility(View.VISIBLE);
			imageUnApply.setVisibility(View.GONE);
			imageOkGoods.setVisibility(View.VISIBLE);
			imageOkGoodsOn.setVisibility(View.GONE);
		}
		else
		{
			imageApply.setVisibility(View.GONE);
			imageUnApply.setVisibility(View.VISIBLE);
			imageOkGoods.setVisibility(View.GONE); // 未确认收货点击之后控件就不能在点处了
			imageOkGoodsOn.setVisibility(View.VISIBLE);
		}
		textGoodsType.setText(alreadyCar.getGoodsType());
		textWeight.setText(alreadyCar.getWeight());
		textCarType.setText(alreadyCar.getCarType());
		textBillNo.setText(alreadyCar.getCartage_num());
		textStartAddress.setText(alreadyCar.getStartAddress());
		textEndAddress.setText(alreadyCar.getEndAddress());
		textDistance.setText(alreadyCar.getDistance());
		textDriver.setText(alreadyCar.getDriverName());
		textCarNumber.setText(alreadyCar.getCarNumber());
		textEntruckTime.setText(alreadyCar.getEntruckTime());
		textUnloadTime.setText(alreadyCar.getUnloadTime());
		textEntruck.setText(alreadyCar.getEntruckCost());
		textUnload.setText(alreadyCar.getUnloadCost());
		// The money_context resource is used as a format pattern. For example, an expected freight
		// of 1500 becomes "1500.0" through Double.toString and is substituted into that pattern.
		String sFreightFormat = getResources().getString(R.string.money_context);
		String sFinalFreight = String.format(sFreightFormat, Double.toString(alreadyCar.getExpectedFreight()));
		textExpectedFreight.setText(sFinalFreight);
		// The ton unit is appended as a fixed literal, not taken from resources.
		textActualEntrck.setText(alreadyCar.getActualEntrck() + "吨");
		textValidityTime.setText(alreadyCar.getDate());

		// Only imageOkGoods receives a click listener; imageOkGoodsOn, which is shown in the
		// non-"4" state, has none in this class.
		imageOkGoods.setOnClickListener(this);
		imageCellDriver.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.image_ok_goods:
			// The dialog is dismissed as the first step of getGoodsPicListener, whatever the
			// response status.
			buildProgressDialog(R.string.pro);
			Task task = new Task(new GetRecevGoodsPicReq(alreadyCar.getWayBillNo()), new GetRecevGoodsPicResp(), getGoodsPicListener,
					AlreadyCarActivity.this);
			TaskThreadGroup.getInstance().execute(task);
			break;
		case R.id.image_cell_driver:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + alreadyCar.getDriverTel());
			intent.setData(data);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Receives the receipt picture response. On rc 0 it hands the waybill id, image URL, weight
	 * and genre to OkGoodsDialog.
	 */
	OnTaskListener getGoodsPicListener = new OnTaskListener()
	{

		@Override
		public void onResponse(Response response, int status)
		{
			cancleProgressDialog();
			switch (status)
			{
			case 200:
				GetRecevGoodsPicResp resp = (GetRecevGoodsPicResp) response;
				switch (resp.rc)
				{
				case 0:
					OkGoodsDialog dialog = new OkGoodsDialog(AlreadyCarActivity.this, resp.wayBillId, resp.imgUrl, resp.weight,
							new OnOkGoodsListener(), resp.genre);
					dialog.onCreateAndShowDialog();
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

	/**
	 * Callback from OkGoodsDialog; the id argument is not used here.
	 */
	class OnOkGoodsListener implements OnDialogListener
	{

		@Override
		public void onDiaLogListener(String id, boolean IsCancle)
		{
			// Not cancelled: show the success message and close the screen. Cancelled: stay open
			// and switch to the un-applied image, leaving the confirm buttons as they are.
			if (!IsCancle)
			{
				showToast(R.string.ok_goods_sucess);
				finish();
			}
			else
			{
				showToast("操作成功！");
				imageApply.setVisibility(View.GONE);
				imageUnApply.setVisibility(View.VISIBLE);
			}
		}

	}

}
