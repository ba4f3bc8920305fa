/*
 * Shows one waybill's details from a serialized WayBill passed in the intent, and lets the driver
 * upload a photo and then request delivery confirmation. initView finds the views and wires the
 * back button and the tv upload link; initData fills the text from the WayBill and keeps its id.
 * Tapping tv opens a DialogPlus that offers camera or album and previews the compressed picture in
 * its footer. OK calls upImg, which on success chains into applyGoods under one progress dialog.
 * The message and phone buttons open a chat or the dialer for the shipper's number.
 */
package com.jalreto.driver.client.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.bean.WayBill;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ApplyGoodsPicReq;
import com.jalreto.driver.client.http.protocol.req.Driver_confirm_deliveryReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;

public class WayBillDevilyDetailsActivity extends BaseActivity implements OnItemClickListener {
	public ImageButton btnMessage, btnTell;

	public TextView tv1;// 运单号
	public TextView tv2;// 货主
	public TextView tv3;// 货源名称
	public TextView tv4;// 货物/车辆
	public TextView tv5;// 起点
	public TextView tv6;// 终点
	public TextView tv7;// 运程
	public TextView tv8;// 装货量
	public TextView tv9;// 装货价
	public TextView tv10;// 卸货价
	public TextView tv11;// 卸货时长
	public TextView tv12;// 运费
	public TextView tvLoadTime;
	public TextView tvUnloadAmount;
	public TextView tvLossRate;
	public TextView tvLossCost;
	public TextView tvPaidDeposit;
	public TextView tvDepositAmount;
	public TextView tvTotal;
	private TextView gridTime; // 抢单时间

	private TextView driverName; // 司机名称
	private TextView driverCarNo; // 车牌号码

	private TextView billType; // 支付状态

	private Button backBtn;

	/**
	 * tv doubles as the upload link: clicking it runs getPhoto, and initData decides whether it
	 * shows.
	 */
	private TextView tv;

	/**
	 * Assigned only in getPhoto from the dialog footer, so it is null until the dialog has been
	 * opened once.
	 */
	private EditText etLoadWeight;

	@Override
	public void initView()
	{
		setContentView(R.layout.activity_waybill_devily_details);
		tv1 = (TextView) this.findViewById(R.id.tv1);
		tv2 = (TextView) this.findViewById(R.id.tv2);
		tv3 = (TextView) this.findViewById(R.id.tv3);
		tv4 = (TextView) this.findViewById(R.id.tv4);
		tv5 = (TextView) this.findViewById(R.id.tv5);
		tv6 = (TextView) this.findViewById(R.id.tv6);
		tv7 = (TextView) this.findViewById(R.id.tv7);
		tv8 = (TextView) this.findViewById(R.id.tv8);
		tv9 = (TextView) this.findViewById(R.id.tv9);
		tv10 = (TextView) this.findViewById(R.id.tv10);
		tv11 = (TextView) this.findViewById(R.id.tv11);
		tv12 = (TextView) this.findViewById(R.id.tv12);
		tv = (TextView) this.findViewById(R.id.tv);
		driverCarNo = (TextView) findViewById(R.id.tv_driver_carno);
		driverName = (TextView) findViewById(R.id.tv_driver_name);
		gridTime = (TextView) findViewById(R.id.text_validity_time);

		tvLossRate = (TextView) this.findViewById(R.id.text_loss_rate);
		tvUnloadAmount = (TextView) this.findViewById(R.id.text_unload_amount);
		tvLossCost = (TextView) this.findViewById(R.id.text_loss_cost);
		tvPaidDeposit = (TextView) this.findViewById(R.id.text_paid_deposit);
		tvDepositAmount = (TextView) this.findViewById(R.id.text_deposit_amount);
		tvTotal = (TextView) this.findViewById(R.id.text_total);
		tvLoadTime = (TextView) findViewById(R.id.tv_load_time);
		btnMessage = (ImageButton) findViewById(R.id.image_message);
		btnTell = (ImageButton) findViewById(R.id.image_cell_driver);
		billType = (TextView) findViewById(R.id.bill_type);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(R.string.lishi);
		title.setVisibility(View.VISIBLE);
		backBtn = (Button) findViewById(R.id.back);
		backBtn.setVisibility(View.VISIBLE);
		// Each button gets its own IClickListener instance, and all of them route through one
		// switch on the view id.
		backBtn.setOnClickListener(new IClickListener());
		tv.setOnClickListener(new IClickListener());

	}

	@Override
	public void initData()
	{
		// Needs an extras Bundle; if the "wayBillDevily" key is missing, wb stays null and none of
		// the views are filled.
		wb = (WayBill) getIntent().getExtras().getSerializable("wayBillDevily");
		// 运单详情
		if (wb != null)
		{
			// The same id is sent later by upImg and by applyGoods.
			id = wb.getId();
			if ("0".equals(wb.getNoallowpay()))
				tv.setVisibility(View.VISIBLE);
			else
				tv.setVisibility(View.GONE);

			// Final state by noallowpay: "0" sets billType to the yishenqing text and hides tv;
			// "1" hides tv and leaves billType as laid out; any other value, null included, sets
			// the yituihui text and shows tv, so getPhoto can be reached.
			if ("0".equals(wb.getNoallowpay()))
			{
				billType.setText(getString(R.string.yishenqing));
				tv.setVisibility(View.GONE);
			}
			else if ("1".equals(wb.getNoallowpay()))
			{
				tv.setVisibility(View.GONE);
			}
			else
			{
				billType.setText(getString(R.string.yituihui));
				tv.setVisibility(View.VISIBLE);
			}
			tvLossRate.setText(wb.getLossRate());
			tvUnloadAmount.setText(wb.getUnloadAmount());
			tvLossCost.setText(wb.getLossCost());
			// The paid deposit and the freight get a 元 suffix; the other amounts are shown as
			// received.
			tvPaidDeposit.setText(wb.getPaidDeposit() + "元");
			tvDepositAmount.setText(wb.getDepositAmount());
			tvTotal.setText(wb.getTotal());

			// Appending "" turns a value of any type into text, and a null value shows as "null".
			tv1.setText(wb.getCartage_num() + "");
			tv2.setText(wb.getShipperName() + "");
			tv3.setText(wb.getGoodsType());
			// Weight and car type share one line, separated by a space.
			tv4.setText(wb.getGoodsWeight() + " " + wb.getCarType());// 需求重量
																		// 车型
			tv5.setText(wb.getStartDetailAddress() + "");
			tv6.setText(wb.getEndDetailAddress() + "");
			tv7.setText(wb.getDistance() + "");
			tv8.setText(wb.getLoadAmount());
			tv9.setText(wb.getLoadPrice() + "");
			tv10.setText(wb.getUnloadPrice() + "");
			tv11.setText(wb.getUnLoadTime() + "");
			tv12.setText(wb.getFreight() + "元");

			tvLoadTime.setText(wb.getLoadTime());
			gridTime.setText(wb.getGrabDate() + "");
			driverCarNo.setText(wb.getDriverPlate());
			driverName.setText(wb.getDriverName() + "(" + wb.getDriverTel() + ")");

			// 点击拨打电话与短信
			btnTell.setOnClickListener(new IClickListener());
			btnMessage.setOnClickListener(new IClickListener());
		}

	}

	/**
	 * Set once in initData and read later by getPhoto and by the click handlers.
	 */
	WayBill wb;
	String id;
	private DialogPlus plus;
	private ImageView imgDialog;
	/**
	 * Local path of the compressed picture; only onActivityResult sets it, and the OK button
	 * checks it before uploading.
	 */
	private String imageUrl;

	// 获取图片
	void getPhoto()
	{
		View headerView = LayoutInflater.from(this).inflate(R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
		TextView secondtitleview = (TextView) headerView.findViewById(R.id.secondTitle);
		titleview.setText("上传磅单");
		secondtitleview.setText("选择一种方式");
		View footerView = LayoutInflater.from(this).inflate(R.layout.dialog_image, null);
		imgDialog = (ImageView) footerView.findViewById(R.id.dialog_image);
		// 判断货物类型
		etLoadWeight = (EditText) footerView.findViewById(R.id.et_real_goods_weight);
		// The weight entry appears only when goodsSumType is 0, and in that case OK also requires
		// it to be filled.
		if (wb.getGoodsSumType() == 0)
		{
			etLoadWeight.setVisibility(View.VISIBLE);
		}
		else
		{
			etLoadWeight.setVisibility(View.GONE);
		}

		// The list shows Const.PHOTO_SELECTERS; item taps go to this activity's onItemClick, while
		// the footer's OK and cancel buttons go to the inline listener.
		plus = DialogPlus.newDialog(this)
				.setAdapter(new DialogPlusSimpleListAdapter(this, Const.PHOTO_SELECTERS))
				.setOnItemClickListener(this)
				.setGravity(Gravity.CENTER)
				.setHeader(headerView)
				.setFooter(footerView)
				.setOnClickListener(new com.orhanobut.dialogplus.OnClickListener()
				{

					@Override
					public void onClick(DialogPlus dialog, View view)
					{
						switch (view.getId())
						{
							case R.id.btn_dialog_ok:
								// Without a chosen picture, OK only shows a toast and the dialog
								// stays open.
								if (imageUrl == null || imageUrl.length() <= 0)
								{
									showToast(R.string.shenqingjiaohuowutupian);
								}
								else
								{
									// A weight that is blank after trimming returns early with the
									// dialog still open; when the field is hidden, its text is
									// still passed to upImg as it stands.
									if (etLoadWeight.getVisibility() == View.VISIBLE && etLoadWeight.getText().toString().trim().length() <= 0)
									{
										showToast("请填写实际装车量！");
										return;
									}
									// The choice dialog is closed before upImg opens its progress
									// dialog.
									if (plus != null && plus.isShowing())
									{
										plus.dismiss();
									}
									upImg(imageUrl, etLoadWeight.getText().toString().trim());
								}
								break;
							case R.id.btn_dialog_cancel:
								if (plus != null && plus.isShowing())
								{
									plus.dismiss();
								}
								break;
						}
					}
				})
				.setCancelable(true)
				.create();
		plus.show();

	}

	/**
	 * 拍照
	 * 
	 * @param id
	 * @param requestcode
	 */
	private void takepictures(int id, int requestcode)
	{
		// The camera writes its image to the temp file for this id, and onActivityResult reads the
		// path for id 0, so the two ids have to match.
		String path = FileUtils.getCameraTempPath(id);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(intent, requestcode);
	}

	/**
	 * 相册
	 * 
	 * @param requestcode
	 */
	private void getfromAlbum(int requestcode)
	{
		// The picker returns a content URI in the result intent instead of a file path.
		Intent intent = new Intent(Intent.ACTION_PICK); // 返回被选中项的URI
		intent.setType("image/*");// 相片类型
		startActivityForResult(intent, requestcode);
	}

	@Override
	public void onItemClick(DialogPlus dialog, Object item, View view, int position)
	{
		SimpleSelectorModel model = (SimpleSelectorModel) item;
		// model.ID doubles as the request code so that onActivityResult can tell camera from
		// album; any other ID does nothing.
		if (model.ID == REQUEST_FROM_CAMERA)
		{ // 拍照

			takepictures(0, model.ID);

		}
		else if (model.ID == REQUEST_FROM_ALBUM)
		{ // 选择本地
			getfromAlbum(model.ID);

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick leaves imageUrl and the preview unchanged.
		if (resultCode == Activity.RESULT_OK)
			if (requestCode == REQUEST_FROM_CAMERA)
			{
				// 图片路径
				imageUrl = FileUtils.getCameraTempPath(0);
				// Compressed in place, because the source and the target are the same temp file.
				ImageUtil.compressFile(imageUrl, imageUrl);// 压缩处理
				// The preview updates only when the dialog footer exists, that is after getPhoto
				// has run.
				if (imgDialog != null)
				{
					String uri = "file:///" + imageUrl;
					imgDialog.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(uri, imgDialog, ImageLoaderOptions.getLocalOptions());

				}
			}
			else if (requestCode == REQUEST_FROM_ALBUM)
			{
				// 图片路径
				imageUrl = FileUtils.getCameraTempPath(0);
				// The picked URI is resolved to a file path and compressed into the camera temp
				// path, so both sources end up in the same file.
				String fromuri = FileUtils.getRealFilePath(this, data.getData());
				ImageUtil.compressFile(fromuri, imageUrl);// 压缩处理
				if (imgDialog != null)
				{
					String uri = "file:///" + imageUrl;
					imgDialog.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(uri, imgDialog, ImageLoaderOptions.getLocalOptions());
				}
			}

	}

	/**
	 * 上传图 片
	 */
	private void upImg(String imgUr, String weight)
	{
		// This progress dialog stays open through the upload and the delivery request; after a
		// successful upload, only applyGoods' listener closes it.
		buildProgressDialog(R.string.pro);
		Task task = new Task(new ApplyGoodsPicReq(id, imgUr, weight), new DefaultResp(), new OnTaskListener()
		{
			@Override
			public void onResponse(Response response, int status)
			{
				switch (status)
				{
					case 200:
					{
						DefaultResp resp = (DefaultResp) response;
						switch (resp.rc)
						{
							case 0:
								// 上传图片成功 不必提示 继续申请送达
								applyGoods();// 申请送达
								break;
							default:
								cancleProgressDialog();
								// 关闭上传状态
								IApp.get().MODE = 177;
								showToast(resp.error);
								break;
						}
						break;
					}
					// 网络异常
					case 1024:
						// 关闭上传状态和关闭对话框
						cancleProgressDialog();
						showToast(R.string.link_net);
						break;
					default:
						IApp.get().log.w(status);
						// 关闭上传状态和关闭对话框
						cancleProgressDialog();
						handlerException(status);
						break;
				}
			}
		}, this);
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * 申请送达
	 */
	private void applyGoods()
	{
		// Runs only after the picture upload returned rc 0, and sends the same waybill id.
		Task task = new Task(new Driver_confirm_deliveryReq(id), new DefaultResp(), new OnTaskListener()
		{
			@Override
			public void onResponse(Response response, int status)
			{
				// Closes the progress dialog that upImg opened.
				cancleProgressDialog();
				switch (status)
				{
					case 200:
					{
						DefaultResp resp = (DefaultResp) response;
						switch (resp.rc)
						{
							case 0:
								showToast("成功");
								break;
							default:
								showToast(resp.error);
								break;
						}
						break;
					}
					// 网络异常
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

	// 页面点击事件
	class IClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			Intent intent;
			switch (v.getId())
			{
				case R.id.image_message:
					// The chat opens only when the shipper's phone is non-empty and
					// Const.isIMLogin is set; that phone number is the chat target ID.
					if (wb.getShipperTel().length() > 0 && Const.isIMLogin)
					{
						intent = new Intent();
						intent.putExtra("targetID", wb.getShipperTel());
						intent.putExtra("isGroup", false);
						intent.setClass(WayBillDevilyDetailsActivity.this, ChatActivity.class);
						startActivity(intent);
					}
					else
					{
						showToast("联系方式不能为空或聊天系统异常！");
					}
					break;
				case R.id.image_cell_driver:
				{
					// ACTION_DIAL only fills in the shipper's number in the dialer and does not
					// place the call.
					intent = new Intent(Intent.ACTION_DIAL);
					Uri data = Uri.parse("tel:" + wb.getShipperTel());
					intent.setData(data);
					WayBillDevilyDetailsActivity.this.startActivity(intent);
					break;
				}
				case R.id.tv:
					getPhoto();
					break;
				case R.id.back:
					finish();
					break;
			}
		}
	}

}
