/*
 * Provides the form for posting or editing a free goods listing: start and end city and address,
 * goods type and amount, loading and unloading cost and time, remarks and one photo. When the host
 * activity's intent carries an id, the form first loads that listing's details and fills the
 * fields. Address dialogs supply map coordinates, and the photo flow stores a compressed local
 * file path in imaUrl. verifyData checks the fields in a fixed order, builds a GoodsDetails and
 * sends it on TaskThreadGroup. Two OnTaskListener fields handle the replies, and each checks that
 * the fragment still has an activity.
 */
package com.jalreto.driver.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.AddressDialog;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.jalreto.driver.client.dialog.CityDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetGoodsDetailReq;
import com.jalreto.driver.client.http.protocol.req.SendGoodsReq;
import com.jalreto.driver.client.http.protocol.resp.GetGoodsDetailResp;
import com.jalreto.driver.client.http.protocol.resp.SendGoodsResp;
import com.jalreto.driver.client.listener.OnDialogAddrListener;
import com.jalreto.driver.client.object.GoodsDetails;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendMianFeiFragment extends BaseFragment implements
		OnClickListener, OnItemClickListener {
	// 开始地址
	private TextView editSettingStartAddress, editStartAddress,
			editSettingEndAddress, editEndAddress, textGoodsSum;
	// 货物类型
	private EditText editGoodsType, editLoadingPrice, editGoodsWeight,
			 editUnloadPrice, editLoadingTime, editUnloadTime,
		 editRemarks, editTel;
	// 照片
	private ImageButton imgBtnAddImg;

	/**
	 * Local path of the compressed photo. It is set only in onActivityResult and stays empty if no
	 * photo was picked, so a listing can be sent without an image.
	 */
	private String imaUrl = "";
	/**
	 * Vehicle type and length ids. They are filled only from loaded details and passed back
	 * unchanged on submit.
	 */
	private String strCarType = "", strCarLength = "";
	/**
	 * These stay "0" because this class never reassigns them. They are sent as-is together with
	 * the fixed free flag "1".
	 */
	private String isTuijian = "0", isBaozhengjin = "0";
	private int goodsSumType = 0; // 0 重量 1 车辆

	// 提交货单按钮
	private Button btnSendGoods, titleBackBtn;

	/**
	 * Suggestions picked in the AddressDialog callbacks. Their coordinates take priority over the
	 * loaded latitude and longitude strings when the listing is submitted.
	 */
	private SuggestionResult.SuggestionInfo startPoiAddrInfo, endPoiAddrInfo;
	/**
	 * Coordinates copied from loaded details. verifyData uses them only when no suggestion with a
	 * point was picked for that end.
	 */
	private String startLatitude, startLongitude, endLatitude, endLongitude;

	/**
	 * Two photo source options. Each option's ID is reused as the startActivityForResult request
	 * code, and onItemClick and onActivityResult branch on it.
	 */
	private List<SimpleSelectorModel> mPhotoSelector;

	/**
	 * Set only when the intent carries "goodsId". A non-empty value makes the submit an edit of
	 * that listing rather than a new one.
	 */
	private String goodsId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initView must run before initData, because initData attaches listeners to the views that
		// initView looks up.
		View rootview = inflater.inflate(R.layout.fragment_send_mianfei,
				container, false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View View) {
		editSettingStartAddress = (TextView) View
				.findViewById(R.id.edit_click_start);
		editStartAddress = (TextView) View.findViewById(R.id.edit_address_start);
		editSettingEndAddress = (TextView) View
				.findViewById(R.id.edit_click_end);
		editEndAddress = (TextView) View.findViewById(R.id.edit_address_end);
		editGoodsType = (EditText) View.findViewById(R.id.edit_goods_type);

		editGoodsWeight = (EditText) View.findViewById(R.id.edit_goods_weight);

		editLoadingPrice = (EditText) View
				.findViewById(R.id.edit_loading_cost_price);

		editUnloadPrice = (EditText) View
				.findViewById(R.id.edit_unload_cost_price);

		editLoadingTime = (EditText) View.findViewById(R.id.edit_loading_time);
		editUnloadTime = (EditText) View.findViewById(R.id.edit_unload_time);

		editTel = (EditText) View
				.findViewById(R.id.edit_goods_receipt_tel);

		editRemarks = (EditText) View.findViewById(R.id.edit_goods_remarks);

		imgBtnAddImg = (ImageButton) View.findViewById(R.id.goods_add_image);

		btnSendGoods = (Button) View.findViewById(R.id.btn_send_goods);

		titleBackBtn = (Button) View.findViewById(R.id.title_back_btn);

		textGoodsSum = (TextView) View.findViewById(R.id.text_goods_sum);
		// setFlags replaces the paint's whole flag set, not just the underline bit. The underlined
		// label is clickable and toggles the amount unit.
		textGoodsSum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		textGoodsSum.setOnClickListener(this);

	}

	@Override
	public void initData() {

		editSettingStartAddress.setOnClickListener(this);
		editSettingEndAddress.setOnClickListener(this);

		titleBackBtn.setOnClickListener(this);
		btnSendGoods.setOnClickListener(this);
		imgBtnAddImg.setOnClickListener(this);
		editStartAddress.setOnClickListener(this);
		editEndAddress.setOnClickListener(this);

		mPhotoSelector = new ArrayList<SimpleSelectorModel>();
		// Double-brace initialisation: each option is an anonymous subclass whose instance block
		// fills the public fields.
		mPhotoSelector.add(new SimpleSelectorModel() {
			{
				Title = "拍照";
				ResourceID = R.drawable.from_camera;
				ID = BaseActivity.REQUEST_FROM_CAMERA;
			}
		});
		mPhotoSelector.add(new SimpleSelectorModel() {
			{
				Title = "相册";
				ResourceID = R.drawable.from_gallery;
				ID = BaseActivity.REQUEST_FROM_ALBUM;
			}
		});

		// The ids come from the host activity's intent, not from fragment arguments.
		Intent intent = getActivity().getIntent();
		String id = intent.getStringExtra("goodsId");

		// A "goodsId" puts the form in edit mode. The listing is loaded, the id is kept for
		// submit, and the button reads as modify.
		if (id != null && id.length() > 0) {
			getGoodsDetailes(id);
			goodsId = id;
			btnSendGoods.setText(getString(R.string.modify));
		}
		String addGoodsId = intent.getStringExtra("addGoodsId");

		// An "addGoodsId" only prefills the form. goodsId is not set, so submitting posts a new
		// listing built from the copied fields.
		if (addGoodsId != null && addGoodsId.length() > 0) {
			getGoodsDetailes(addGoodsId);
		}
	}

	/**
	 * Called from the details listener on success. A null details object leaves the form
	 * untouched.
	 */
	void setData(GoodsDetails goodsDetails) {
		if (goodsDetails != null) {
			editSettingStartAddress.setText(goodsDetails.getStartAddress());
			editStartAddress.setText(goodsDetails.getStartDetailAddress());
			editSettingEndAddress.setText(goodsDetails.getEndAddress());
			editEndAddress.setText(goodsDetails.getEndDetailAddress());
			editGoodsType.setText(goodsDetails.getGoodsType());
			editGoodsWeight.setText(goodsDetails.getWeight());
			editLoadingPrice.setText(goodsDetails.getEntruckCost());
			editUnloadPrice.setText(goodsDetails.getUnloadCost());
			editLoadingTime.setText(goodsDetails.getEntruckTime());
			editUnloadTime.setText(goodsDetails.getUnloadTime());
			editRemarks.setText(""+ goodsDetails.getRemarks());

			ImageLoader.getInstance().displayImage(goodsDetails.getImageUrl(),
					imgBtnAddImg, ImageLoaderOptions.getLocalOptions());

			strCarType = goodsDetails.getCarTypeId();
			strCarLength = goodsDetails.getCarLengthId();

			goodsSumType = goodsDetails.getGoodsSumType();
			// Only the value 1 shows the vehicle-count labels; any other value shows the weight
			// labels. The raw value is still stored and submitted.
			textGoodsSum.setText(goodsSumType == 1 ? R.string.cars_volume : R.string.weight_volume);
			editGoodsWeight.setHint(goodsSumType == 1 ? R.string.input_goods_cars : R.string.input_goods_weight);

			// These strings are the fallback coordinates for verifyData when the user does not
			// pick a new address suggestion.
			startLatitude = goodsDetails.getStartLatitude();
			startLongitude = goodsDetails.getStartLongitude();

			endLatitude = goodsDetails.getEndLatitude();
			endLongitude = goodsDetails.getEndLongitude();
		}
	}

	@Override
	public void onClick(View v) {
		// All clickable views share this one listener and are told apart by view id.
		switch (v.getId()) {
		case R.id.title_back_btn:
			getActivity().finish();
			break;

		case R.id.edit_click_start:
			BaseDialog dialog = new CityDialog(getActivity(),
					editSettingStartAddress, editStartAddress);
			dialog.onCreateAndShowDialog();
			break;

		case R.id.edit_address_start:
			String startCity = editSettingStartAddress.getText().toString();
			if (startCity.length() > 0) {
				// Keeps the trimmed text between the first and last space as the search city. For
				// example, "Province City District" becomes "City", which the AddressDialog then
				// uses.
				startCity = startCity.substring(startCity.indexOf(" ") < 0 ? 0 : startCity.indexOf(" "), startCity.lastIndexOf(" ")).trim();
				if (startCity.lastIndexOf("市") >= 0) startCity.substring(0, startCity.lastIndexOf("市"));
			}
			dialog = new AddressDialog(getActivity(), startCity,
					new OnDialogAddrListener() {
						@Override
						public void onDiaLogListener(
								SuggestionResult.SuggestionInfo addrInfo) {
							// Storing the whole suggestion lets verifyData read its pt coordinates
							// later.
							startPoiAddrInfo = addrInfo;
							// The shown detail address joins the suggestion's district and key
							// fields.
							editStartAddress.setText(addrInfo.district + addrInfo.key);
						}
					});
			dialog.onCreateAndShowDialog();

			break;

		case R.id.edit_click_end:
			dialog = new CityDialog(getActivity(), editSettingEndAddress,
					editEndAddress);
			dialog.onCreateAndShowDialog();
			break;

		case R.id.edit_address_end:
			String endCity = editSettingEndAddress.getText().toString();
			if (endCity.length() > 0) {
				endCity = endCity.substring(endCity.indexOf(" ") < 0 ? 0 : endCity.indexOf(" "), endCity.lastIndexOf(" ")).trim();
				if (endCity.lastIndexOf("市") >= 0) endCity.substring(0, endCity.lastIndexOf("市"));
			}
			dialog = new AddressDialog(getActivity(), endCity,
					new OnDialogAddrListener() {
						@Override
						public void onDiaLogListener(
								SuggestionResult.SuggestionInfo addrInfo) {
							endPoiAddrInfo = addrInfo;
							editEndAddress.setText(addrInfo.district + addrInfo.key);
						}
					});
			dialog.onCreateAndShowDialog();

			break;

		case R.id.text_goods_sum:
			// A two-way toggle: 0 becomes 1 (vehicles), and any other value falls back to 0
			// (weight). The input hint changes with it.
			if (goodsSumType == 0) {
				goodsSumType = 1;
				// 车辆
				textGoodsSum.setText(R.string.cars_volume);
				editGoodsWeight.setHint(R.string.input_goods_cars);
			} else {
				// 重量
				goodsSumType = 0;
				textGoodsSum.setText(R.string.weight_volume);
				editGoodsWeight.setHint(R.string.input_goods_weight);
			}
			break;
		
		case R.id.goods_add_image:
			getPhoto();
			break;

		case R.id.btn_send_goods:
			verifyData();
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a centred, cancelable DialogPlus list of the two photo sources with a titled header.
	 * The chosen row goes to onItemClick because this fragment is the item listener.
	 */
	void getPhoto() {
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView
				.findViewById(R.id.fristTitle);
		TextView secondtitleview = (TextView) headerView
				.findViewById(R.id.secondTitle);
		titleview.setText("照片来源");
		secondtitleview.setText("选择一种方式");
		DialogPlus plus = DialogPlus.newDialog(getActivity())
				.setAdapter(
						new DialogPlusSimpleListAdapter(getActivity(),
								mPhotoSelector)).setOnItemClickListener(this)
				.setGravity(Gravity.CENTER).setHeader(headerView)
				.setCancelable(true).create();
		plus.show();
	}

	@Override
	public void onItemClick(DialogPlus plus, Object obj, View item, int position) {
		// The picker is dismissed before the camera or gallery activity starts.
		plus.dismiss();
		SimpleSelectorModel model = (SimpleSelectorModel) obj;
		if (model.ID == BaseActivity.REQUEST_FROM_CAMERA) {
			// Temp path id 0 must match the getCameraTempPath(0) call in onActivityResult, which
			// reads the photo back from that same file.
			takepictures(0, model.ID);// 拍照
		} else if (model.ID == BaseActivity.REQUEST_FROM_ALBUM) {
			getfromAlbum(model.ID);// 从相册获取
		}
	}

	private void takepictures(int id, int requestcode) {
		// The camera app writes the full image to this file through EXTRA_OUTPUT, so the result
		// intent's data is not needed.
		String path = FileUtils.getCameraTempPath(id);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 0 compressed
															// quality 1 high
															// quality
		startActivityForResult(intent, requestcode);
	}

	private void getfromAlbum(int requestcode) {
		// ACTION_PICK with an image MIME type returns the chosen image's content Uri in the result
		// data.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, requestcode);

	}

	/**
	 * Checks run in a fixed order, and only the first failure is shown as a toast. After that, a
	 * missing coordinate source for either end aborts before any request or progress dialog.
	 */
	void verifyData() {
		GoodsDetails goodsDetails = new GoodsDetails();

		String startAddress = editSettingStartAddress.getText().toString();
		String endAddress = editSettingEndAddress.getText().toString();
		String goodsType = editGoodsType.getText().toString();
		String weight = editGoodsWeight.getText().toString();
		String endAddressDetails = editEndAddress.getText().toString();
		String startAddressDetails = editStartAddress.getText().toString();
		String loadingPrice = editLoadingPrice.getText().toString();
		String loadingTime = editLoadingTime.getText().toString();

		String unloadPrice = editUnloadPrice.getText().toString();
		String unloadTime = editUnloadTime.getText().toString();

		if (startAddress.length() <= 0 || endAddress.length() <= 0
				|| endAddressDetails.length() <= 0
				|| startAddressDetails.length() <= 0) {
			((BaseActivity) getActivity())
					.showToast(getString(R.string.address_detail)
							+ getString(R.string.unavailable));
		} else if (goodsType.length() <= 0 || weight.length() <= 0) {
			((BaseActivity) getActivity()).showToast(getString(R.string.goods_type) + getString(R.string.unavailable));
		} else if (loadingPrice.length() <= 0) {
			((BaseActivity) getActivity())
					.showToast(getString(R.string.no_loading_price));
		} else if (loadingTime.length() <= 0) {
			((BaseActivity) getActivity())
					.showToast(getString(R.string.no_loading_time));
		} else if (unloadPrice.length() <= 0) {
			((BaseActivity) getActivity())
					.showToast(getString(R.string.no_unload_price));
		} else if (unloadTime.length() <= 0) {
			((BaseActivity) getActivity())
					.showToast(getString(R.string.no_unload_time));
		} else {
			// With an id the request is an edit; without one it creates a listing.
			if (goodsId != null && goodsId.length() > 0) {
				goodsDetails.setId(goodsId);
			}
			// The coordinate source order is: a picked suggestion with a point, then the loaded
			// strings, otherwise a toast and return. For example, editing without re-picking the
			// start keeps the loaded start coordinates.
			if (startPoiAddrInfo != null && startPoiAddrInfo.pt != null) {
				goodsDetails.setStartLatitude(Double
						.toString(startPoiAddrInfo.pt.latitude));
				goodsDetails.setStartLongitude(Double
						.toString(startPoiAddrInfo.pt.longitude));
			} else if (startLatitude != null && startLongitude != null) {
				goodsDetails.setStartLatitude(startLatitude);
				goodsDetails.setStartLongitude(startLongitude);
			} else {
				((BaseActivity) getActivity())
						.showToast(getString(R.string.not_found_start_address));

				return;
			}

			if (endPoiAddrInfo != null && endPoiAddrInfo.pt != null) {
				goodsDetails.setEndLatitude(Double
						.toString(endPoiAddrInfo.pt.latitude));
				goodsDetails.setEndLongitude(Double
						.toString(endPoiAddrInfo.pt.longitude));
			} else if (endLatitude != null && endLongitude != null) {
				goodsDetails.setEndLatitude(endLatitude);
				goodsDetails.setEndLongitude(endLongitude);
			} else {
				((BaseActivity) getActivity())
						.showToast(getString(R.string.not_found_end_address));
				return;
			}

			goodsDetails.setCarLength(strCarLength);
			goodsDetails.setCarType(strCarType);

			goodsDetails.setStartAddress(startAddress);

			goodsDetails.setEndAddress(endAddress);
			goodsDetails.setEndDetailAddress(endAddressDetails);
			goodsDetails.setEntruckTime(loadingTime);
			goodsDetails.setEntruckCost(loadingPrice);
			goodsDetails.setGoodsType(goodsType);
			goodsDetails.setRemarks(editRemarks.getText().toString());
			goodsDetails.setStartDetailAddress(startAddressDetails);
			goodsDetails.setUnloadCost(unloadPrice);
			goodsDetails.setUnloadTime(unloadTime);
			goodsDetails.setWeight(weight);
			goodsDetails.setImageUrl(imaUrl);

			goodsDetails.setIsBaozhengjin(isBaozhengjin);
			// This form always marks the listing as free.
			goodsDetails.setIsMianfei("1");
			goodsDetails.setIsTuijian(isTuijian);
			goodsDetails.setGoodsSumType(goodsSumType);

			((BaseActivity) getActivity())
					.buildProgressDialog(R.string.pro_send_goods);

			// The progress dialog opened above is closed in getMainStatusListener, whatever the
			// reply status.
			Task task = new Task(new SendGoodsReq(goodsDetails),
					new SendGoodsResp(), getMainStatusListener,
					(BaseActivity) this.getActivity());
			TaskThreadGroup.getInstance().execute(task);

		}
	}

	/**
	 * Handles the send reply. If the fragment no longer has an activity, the reply is dropped, and
	 * the progress dialog is not closed here.
	 */
	OnTaskListener getMainStatusListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {

			if (SendMianFeiFragment.this.getActivity() != null) {
				((BaseActivity) SendMianFeiFragment.this.getActivity())
						.cancleProgressDialog();
				switch (status) {

				// Status 200 means a reply was received. Its rc field then decides the outcome: 0
				// is success, and anything else shows the server's error text.
				case 200:
					SendGoodsResp resp = (SendGoodsResp) response;
					switch (resp.rc) {
					// On success the host activity finishes, which closes this form.
					case 0:
						((BaseActivity) SendMianFeiFragment.this.getActivity())
								.showToast(R.string.send_goods_sucess);

						((BaseActivity) SendMianFeiFragment.this.getActivity())
								.finish();

						break;

					default:
						((BaseActivity) SendMianFeiFragment.this.getActivity())
								.showToast(resp.error);
						break;
					}

					break;
				case 1024:// 网络错误
					((BaseActivity) SendMianFeiFragment.this.getActivity())
							.showToast(R.string.link_net);
					break;

				// Statuses other than 200 and 1024 are logged and passed to the activity's generic
				// handler.
				default:
					IApp.get().log.w(status);
					((BaseActivity) SendMianFeiFragment.this.getActivity())
							.handlerException(status);
					break;
				}
			}

		}

	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks change nothing, so imaUrl and the preview keep their previous
		// values.
		if (resultCode == Activity.RESULT_OK) {
			String uri;
			String uploadurl;
			if (requestCode == BaseActivity.REQUEST_FROM_CAMERA) {
				// The camera saved to this temp file, and it is compressed in place. Both photo
				// sources end up in the same file, so a new photo replaces the previous one.
				uploadurl = FileUtils.getCameraTempPath(0);
				ImageUtil.compressFile(uploadurl, uploadurl);
				uri = "file:///" + uploadurl;
				imaUrl = uploadurl;

				ImageLoader.getInstance().displayImage(uri, imgBtnAddImg,
						ImageLoaderOptions.getLocalOptions());

			}
			if (requestCode == BaseActivity.REQUEST_FROM_ALBUM) {
				uploadurl = FileUtils.getCameraTempPath(0);
				// The gallery returns a content Uri. It is turned into a file path so ImageUtil
				// can compress it into the shared temp file.
				String fromuri = FileUtils.getRealFilePath(getActivity(),
						data.getData());
				ImageUtil.compressFile(fromuri, uploadurl);
				uri = "file:///" + uploadurl;
				imaUrl = uploadurl;
				ImageLoader.getInstance().displayImage(uri, imgBtnAddImg,
						ImageLoaderOptions.getLocalOptions());

			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Shows a progress dialog and starts the details request. getGoodsDetaillsListener closes the
	 * dialog in each branch once a reply arrives while the activity exists.
	 */
	private void getGoodsDetailes(String id) {
		((BaseActivity) getActivity())
				.buildProgressDialog(R.string.get_goods_details);
		Task task = new Task(new GetGoodsDetailReq(id),
				new GetGoodsDetailResp(), getGoodsDetaillsListener,
				(BaseActivity) getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * On rc 0 the loaded details fill the form; any failure only shows a toast and leaves the
	 * fields as they were.
	 */
	OnTaskListener getGoodsDetaillsListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {
			if (getActivity() != null) {
				switch (status) {
				case 200:
					GetGoodsDetailResp resp = (GetGoodsDetailResp) response;
					switch (resp.rc) {
					case 0:
						setData(resp.goodsDetails);
						((BaseActivity) getActivity()).cancleProgressDialog();
						break;

					default:
						((BaseActivity) getActivity()).cancleProgressDialog();
						((BaseActivity) getActivity()).showToast(resp.error);
						break;
					}

					break;
				// Status 1024 is a network failure: the dialog is closed and a connection-error
				// toast is shown.
				case 1024:// 网络错误
					((BaseActivity) getActivity()).cancleProgressDialog();
					((BaseActivity) getActivity()).showToast(R.string.link_net);
					break;

				// Other statuses are logged and passed to the activity's handlerException, as in
				// the send listener.
				default:
					((BaseActivity) getActivity()).cancleProgressDialog();
					IApp.get().log.w(status);
					((BaseActivity) getActivity()).handlerException(status);
					break;
				}
			}
		}
	};

}
