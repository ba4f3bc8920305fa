/*
 * Shows one in-hand goods order on the shipper side and lets the user confirm loading or dial the
 * driver. initView binds the layout's views to fields. initData then reads the HaveInHand passed
 * in the Intent under "haveInHand", picks the badge and confirm images from its isApply status,
 * and fills the text views, so it must run after initView. Tapping the confirm button sends a
 * GetLoadWeightValueReq for the order id. On a successful reply, getGoodsPicListener opens an
 * OkLoadingDialog, whose result returns through OnOkLoadingListener and either closes the screen
 * or switches the badges back.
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
import com.jalreto.driver.client.dialog.OkLoadingDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetLoadWeightValueReq;
import com.jalreto.driver.client.http.protocol.resp.GetLoadWeightValueResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.HaveInHand;

/**
 * 
 * 手中货源 货主端
 * 
 */
public class HaveInHandActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView textGoodsType;
	private TextView textWeight;
	private TextView textCarType;
	private TextView textBillNo;
	private TextView textStartAddress;
	private TextView textEndAddress;
	private TextView textDistance;
	private TextView textLoadingWeight;
	private TextView textDriver;
	private TextView textCarNumber;
	private TextView textExpectedFreight;
	private TextView textRemarks;
	/**
	 * imageOkGoods is the clickable confirm button; imageOkGoodsOn is shown in its place when the
	 * status is not "5" and gets no click listener in this class, so confirming can start only
	 * from status "5".
	 */
	private ImageButton imageOkGoods;
	private ImageButton imageOkGoodsOn;
	private ImageButton imageCellDriver;
	private TextView textEntruckTime;
	private TextView textUnloadTime;
	private TextView textEntruck;
	private TextView textUnload;
	private Button backBtn;
	private HaveInHand haveInHand;//接收手中货源Activity传过来的手中货源对象
	public ImageView imageApply;//已接单组件
	public ImageView imageUnApply;//待接单组件
	private TextView textValidityTime;//货源有效期/发货日

	@Override
	public void initView() {
		setContentView(R.layout.activity_have_in_hand);
		textGoodsType = (TextView) findViewById(R.id.text_goods_type);
		textWeight = (TextView) findViewById(R.id.text_weight);
		textCarType = (TextView) findViewById(R.id.text_car_type);
		textBillNo = (TextView) findViewById(R.id.text_goods_number);
		textStartAddress = (TextView) findViewById(R.id.text_haveinhand_start_address);
		textEndAddress = (TextView) findViewById(R.id.text_haveinhand_end_address);
		textDistance = (TextView) findViewById(R.id.text_distance);
		textLoadingWeight = (TextView) findViewById(R.id.text_loading_weight);
		textDriver = (TextView) findViewById(R.id.text_driver);
		textCarNumber = (TextView) findViewById(R.id.text_car_number);
		textExpectedFreight = (TextView) findViewById(R.id.text_expected_freight);
		textRemarks = (TextView) findViewById(R.id.text_remarks);
		imageOkGoods = (ImageButton) findViewById(R.id.image_ok_goods);
		imageCellDriver = (ImageButton) findViewById(R.id.image_cell_driver);
		textEntruckTime = (TextView) findViewById(R.id.text_entruck_time);
		textUnloadTime = (TextView) findViewById(R.id.text_unload_time);
		textEntruck = (TextView) findViewById(R.id.text_loading_price);
		textUnload = (TextView) findViewById(R.id.text_unload_price);
		backBtn = (Button) findViewById(R.id.title_back_btn);
		imageApply = (ImageView) findViewById(R.id.image_goods_apply);
		imageUnApply = (ImageView) findViewById(R.id.image_goods_unapply);
		textValidityTime = (TextView) findViewById(R.id.text_validity_time);
		imageOkGoodsOn = (ImageButton) findViewById(R.id.image_ok_goods_on);
	}

	@Override
	public void initData() {
		// Callers must put a HaveInHand under the key "haveInHand", because every line below
		// dereferences haveInHand directly.
		haveInHand = (HaveInHand) getIntent()
				.getSerializableExtra("haveInHand");//接收手中货源Activity传过来的手中货源对象
		
		// With the constant on the left of equals, a null status does not throw and falls into the
		// else branch like any value other than "5".
		if("5".equals(haveInHand.getIsApply())){//获取是否承接业务的状态来判断不同状态显示的图片
			imageApply.setVisibility(View.VISIBLE);
			imageUnApply.setVisibility(View.GONE);
			imageOkGoods.setVisibility(View.VISIBLE);
			imageOkGoodsOn.setVisibility(View.GONE);
		}else{
			imageApply.setVisibility(View.GONE);
			imageUnApply.setVisibility(View.VISIBLE);
			imageOkGoods.setVisibility(View.GONE);
			imageOkGoodsOn.setVisibility(View.VISIBLE);
		}
		
		textGoodsType.setText(haveInHand.getGoodsType());
		textWeight.setText(haveInHand.getWeight());
		textCarType.setText(haveInHand.getCarType());
		textBillNo.setText(haveInHand.getCartage_num());
		textStartAddress.setText(haveInHand.getStartAddress());
		textEndAddress.setText(haveInHand.getEndAddress());
		textDistance.setText(haveInHand.getDistance());
		textLoadingWeight.setText(haveInHand.getCapacity());
		textDriver.setText(haveInHand.getDriverName());
		textCarNumber.setText(haveInHand.getCarNumber());
		textEntruckTime.setText(haveInHand.getEntruckTime());
		textUnloadTime.setText(haveInHand.getUnloadTime());
		textEntruck.setText(haveInHand.getEntruckCost());
		textUnload.setText(haveInHand.getUnloadCost());
		// 根据格式显示预计运费
		String sFreightFormat = getResources().getString(R.string.money_context);
		String sFinalFreight = String.format(sFreightFormat,
				Double.toString(haveInHand.getExpectedFreight()));
		textExpectedFreight.setText(sFinalFreight);
		textValidityTime.setText(haveInHand.getDate());
		textRemarks.setText(haveInHand.getRemarks());
		// Only these three views get this listener, so onClick only needs to handle their ids.
		imageOkGoods.setOnClickListener(this);
		imageCellDriver.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.image_ok_goods:
			// The progress dialog opened here is dismissed at the top of
			// getGoodsPicListener.onResponse, before the status is examined.
			buildProgressDialog(R.string.pro);
			// The request carries only the order id; the empty GetLoadWeightValueResp is handed
			// over to be filled, and getGoodsPicListener receives it back as the Response.
			Task task = new Task(new GetLoadWeightValueReq(haveInHand.getId()),
					new GetLoadWeightValueResp(), getGoodsPicListener, this);
			TaskThreadGroup.getInstance().execute(task);
			break;
		case R.id.image_cell_driver:
			// ACTION_DIAL only opens the dialer with the driver's number filled in; the user still
			// has to place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + haveInHand.getDriverTel());
			intent.setData(data);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取装车照片网络连接接口实体类
	 */
	OnTaskListener getGoodsPicListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {
			cancleProgressDialog();
			// Status 200 means the request got a reply, and the server's own result is then in
			// resp.rc: 0 opens the dialog, anything else shows resp.error. 1024 shows the link_net
			// string, and any other status is logged and passed to handlerException.
			switch (status) {
			case 200:
				GetLoadWeightValueResp resp = (GetLoadWeightValueResp) response;
				switch (resp.rc) {
				case 0:
					// The dialog gets the order id plus the image URL, weight and genre returned
					// by the server, and reports back through a new OnOkLoadingListener.
					OkLoadingDialog dialog = new OkLoadingDialog(HaveInHandActivity.this,
							haveInHand.getId(), resp.imgUrl, resp.weight,new OnOkLoadingListener(),resp.genre);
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
	 * 确认装车对话框 响应事件
	 * 
	 */
	class OnOkLoadingListener implements OnDialogListener{

		@Override
		public void onDiaLogListener(String id, boolean isCancle) {
			// isCancle false means loading was confirmed, so a toast shows and the screen closes;
			// true shows a toast and switches back to the unaccepted badge while the screen stays
			// open.
			if(!isCancle){
				showToast(R.string.ok_loading_sucess);
				finish();
			}else{
				showToast("操作成功！");
				// Only the badges change here; imageOkGoods and imageOkGoodsOn keep the visibility
				// that initData gave them.
				imageApply.setVisibility(View.GONE);
				imageUnApply.setVisibility(View.VISIBLE);
			}
		}
	}
}
