/*
 * Fills each row of the car list from a CarList record, reusing inflated rows through a ListItem
 * holder kept in the view tag. Each row shows the car's details, a distance text built by
 * server2UI, two auth badges, and a state image and buttons picked from the isloading code. The
 * load and unload buttons show a progress dialog and then run a network Task through
 * TaskThreadGroup. Their listeners close that dialog and, when rc is 0, open OkLoadingDialog or
 * OkGoodsDialog. Those dialogs call back into OnFinishListener, which asks the fragment to reload
 * through upData.
 */
package com.jalreto.driver.client.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.CarAddressMapActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.OkGoodsDialog;
import com.jalreto.driver.client.dialog.OkLoadingDialog;
import com.jalreto.driver.client.fragment.CarListFragment;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetLoadWeightValueReq;
import com.jalreto.driver.client.http.protocol.req.GetRecevGoodsPicReq;
import com.jalreto.driver.client.http.protocol.resp.GetLoadWeightValueResp;
import com.jalreto.driver.client.http.protocol.resp.GetRecevGoodsPicResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.CarList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * 司机列表
 */
public class GetCarListAdapter extends BaseAdapter {

	/**
	 * Owning fragment, used for activity lookups, for inflating rows and for the upData refresh
	 * after a dialog finishes.
	 */
	private CarListFragment carListFragment;
	/**
	 * The constructor replaces this empty list with the caller's own list, so the adapter reads
	 * whatever the caller holds in it.
	 */
	ArrayList<CarList> carList = new ArrayList<CarList>();
	/**
	 * Host activity, read once at construction; the load flow and its listener use this cached
	 * value, while the unload flow looks the activity up again on each call.
	 */
	private BaseActivity activity;
	private GetCarListAdapter listAdapter;

	public GetCarListAdapter(CarListFragment carListFragment,
			ArrayList<CarList> carList) {
		this.carListFragment = carListFragment;
		// The cast requires the fragment's host to be a BaseActivity; any other host throws
		// ClassCastException here.
		activity = ((BaseActivity) carListFragment.getActivity());
		this.carList = carList;
		listAdapter = this;
	}

	@Override
	public int getCount() {
		return carList.size();
	}

	@Override
	public Object getItem(int position) {
		return carList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable when the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListItem listItem = null;
		// Rows are inflated and their views looked up only once; a recycled convertView brings its
		// holder back through getTag, which avoids findViewById on every scroll.
		if (convertView == null) {
			listItem = new ListItem();

			convertView = LayoutInflater.from(carListFragment.getActivity())
					.inflate(R.layout.list_car_list_item, null);
			listItem.address = (TextView) convertView
					.findViewById(R.id.text_car_address);
			listItem.carLength = (TextView) convertView
					.findViewById(R.id.text_car_length);
			listItem.carNumber = (TextView) convertView
					.findViewById(R.id.text_car_number);
			listItem.carType = (TextView) convertView
					.findViewById(R.id.text_car_type);
			listItem.cellSum = (TextView) convertView
					.findViewById(R.id.text_cell_number);
			listItem.distance = (TextView) convertView
					.findViewById(R.id.text_car_distance);
			listItem.driverName = (TextView) convertView
					.findViewById(R.id.text_car_driver_name);

			listItem.authCar = (ImageView) convertView
					.findViewById(R.id.image_auth_car);
			listItem.authName = (ImageView) convertView
					.findViewById(R.id.image_auth_name);
			listItem.imaCarState = (ImageView) convertView
					.findViewById(R.id.image_car_state);
			listItem.imaPic = (ImageView) convertView
					.findViewById(R.id.image_car_pic);

			listItem.okCar = (ImageButton) convertView
					.findViewById(R.id.image_ok_car);
			listItem.okGoods = (ImageButton) convertView
					.findViewById(R.id.image_ok_goods);
			listItem.cellDriver = (ImageButton) convertView
					.findViewById(R.id.image_cell_driver);
			listItem.textAmountDriver = (TextView) convertView
					.findViewById(R.id.text_car_weight);
			listItem.textLoadText = (TextView) convertView
					.findViewById(R.id.text_loading_text);
			listItem.textLoadWeight = (TextView) convertView
					.findViewById(R.id.text_loading_weight);

			convertView.setTag(listItem);
		} else {
			listItem = (ListItem) convertView.getTag();
		}

		// 地址下画线
		listItem.address.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// Every field is set again on each bind, because a recycled row still shows the previous
		// item's values.
		listItem.textAmountDriver.setText(carList.get(position)
				.getAmountDriver());
		listItem.address.setText(carList.get(position).getCarAddress());
		listItem.carLength.setText(carList.get(position).getCarLength());
		listItem.carNumber.setText(carList.get(position).getCarNumber());
		listItem.carType.setText(carList.get(position).getCarType());
		// Shows the phone-count number followed by the tel_number_context string resource.
		listItem.cellSum.setText(carList.get(position).getTelSum() + ""
				+ carListFragment.getActivity().getString(R.string.tel_number_context));
		listItem.distance.setText(server2UI(carList.get(position).getDistance()));
		listItem.driverName.setText(carList.get(position).getDriverName());

		// Both branches set visibility, so a badge shown for an earlier item does not stay on a
		// reused row.
		if (carList.get(position).getIsAuthCar()) {
			listItem.authCar.setVisibility(View.VISIBLE);
		} else {
			listItem.authCar.setVisibility(View.GONE);
		}

		if (carList.get(position).getIsAuthName()) {
			listItem.authName.setVisibility(View.VISIBLE);
		} else {
			listItem.authName.setVisibility(View.GONE);
		}

		// Writing the constant first keeps the check null-safe; a null or unknown isloading value
		// falls through to the last branch, which shows the loading amount and hides both action
		// buttons.
		if ("1".equals(carList.get(position).getIsloading())) {// 空车
			listItem.imaCarState.setImageResource(R.drawable.but_nocar_off);
			listItem.okCar.setVisibility(View.VISIBLE);
			listItem.okGoods.setVisibility(View.GONE);
			listItem.textLoadWeight.setVisibility(View.GONE);
			listItem.textLoadText.setVisibility(View.GONE);
		} else if ("2".equals(carList.get(position).getIsloading())) {// 在途
			listItem.imaCarState.setImageResource(R.drawable.but_okcar_on);
			listItem.okCar.setVisibility(View.GONE);
			listItem.okGoods.setVisibility(View.VISIBLE);
			listItem.textLoadWeight.setVisibility(View.GONE);
			listItem.textLoadText.setVisibility(View.GONE);
		} else {// 备案
			listItem.imaCarState.setImageResource(R.drawable.but_okk_on);
			listItem.okCar.setVisibility(View.GONE);
			listItem.okGoods.setVisibility(View.GONE);
			listItem.textLoadWeight.setText(carList.get(position)
					.getLoadingAmount());
			listItem.textLoadWeight.setVisibility(View.VISIBLE);
			listItem.textLoadText.setVisibility(View.VISIBLE);
		}

		// Loads the car head image into imaPic asynchronously, using the cached-loading options
		// built by getSimpleOptions.
		ImageLoader.getInstance().displayImage(
				carList.get(position).getCarHeadUrl(), listItem.imaPic,
				getSimpleOptions());

		// 装货
		listItem.okCar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The progress dialog shown here is closed at the start of
				// getGoodsPicListener2.onResponse, whatever the outcome.
				activity.buildProgressDialog(R.string.pro);
				// Sends the row's car id; the reply is parsed into GetLoadWeightValueResp and
				// delivered to getGoodsPicListener2.
				Task task = new Task(
						new GetLoadWeightValueReq(carList.get(position).getId()),
						new GetLoadWeightValueResp(), getGoodsPicListener2,
						activity);
				TaskThreadGroup.getInstance().execute(task);
			}

		});

		// 卸货
		listItem.okGoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unloading goes through getGoodsPic, passing this row's id as the way id.
				getGoodsPic(carList.get(position).getId());
			}
		});

		// 打电话
		listItem.cellDriver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still has
				// to place the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri carurl = Uri.parse("tel:"
						+ carList.get(position).getDriverTel());
				intent.setData(carurl);
				carListFragment.getActivity().startActivity(intent);

			}
		});

		// 跳转地图
		listItem.address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(carListFragment.getActivity(),
						CarAddressMapActivity.class);
				// Passes the whole CarList object to the map screen; this putExtra form compiles
				// only because CarList is Serializable or Parcelable.
				intent.putExtra("carList", carList.get(position));
				carListFragment.getActivity().startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Turns a distance string in meters into display text. An empty string gives "约0米" and a value
	 * of zero or less gives "未知". Up to 5000 it keeps the original text, so "1200" becomes
	 * "约1200米". Above that it divides by 1000, so "12345" becomes "约12.345公里". A null string
	 * throws NullPointerException and text that is not a number throws NumberFormatException, and
	 * both exceptions leave getView.
	 */
	private String server2UI(String distance) {
		String result;
		if (distance.length() > 0) {
			float distancefloat = Float.parseFloat(distance);
			if (distancefloat <= 0) {
				result = "未知";
			} else if (distancefloat <= 5000) {
				result = "约" + distance + "米";
			} else {
				result = "约" + distancefloat / 1000 + "公里";
			}
		} else {
			result = "约0米";
		}
		return result;
	}

	/**
	 * 卸货--拿去上传图片的id
	 */
	public void getGoodsPic(String wayId) {
		((BaseActivity) carListFragment.getActivity())
				.buildProgressDialog(R.string.pro);
		// The reply is parsed into GetRecevGoodsPicResp and handed to getGoodsPicListener, which
		// closes the progress dialog opened just above.
		Task task = new Task(new GetRecevGoodsPicReq(wayId),
				new GetRecevGoodsPicResp(), getGoodsPicListener,
				((BaseActivity) carListFragment.getActivity()));
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * 卸货
	 */
	OnTaskListener getGoodsPicListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			((BaseActivity) carListFragment.getActivity()).cancleProgressDialog();
			// The progress dialog is always closed first. With status 200, an rc of 0 opens
			// OkGoodsDialog and any other rc shows resp.error as a toast. Status 1024 shows the
			// link_net toast, and any other status is logged and passed to handlerException.
			switch (status) {
			case 200:
				GetRecevGoodsPicResp resp = (GetRecevGoodsPicResp) response;
				switch (resp.rc) {
				case 0:
					// A new OnFinishListener is created for each dialog, so closing it refreshes
					// the fragment's list.
					OkGoodsDialog dialog = new OkGoodsDialog(carListFragment.getActivity(),
							resp.wayBillId, resp.imgUrl, resp.weight,
							new OnFinishListener(), resp.genre);
					dialog.onCreateAndShowDialog();
					break;
				default:
					((BaseActivity) carListFragment.getActivity()).showToast(resp.error);
					break;
				}

				break;
			case 1024:
				((BaseActivity) carListFragment.getActivity()).showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(status);
				((BaseActivity) carListFragment.getActivity()).handlerException(status);
				break;
			}
		}
	};

	/**
	 * 装货
	 */
	OnTaskListener getGoodsPicListener2 = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			// Same status and rc handling as the unload listener, but this one opens
			// OkLoadingDialog and uses the activity cached in the constructor.
			activity.cancleProgressDialog();
			switch (status) {
			case 200:
				GetLoadWeightValueResp resp = (GetLoadWeightValueResp) response;
				switch (resp.rc) {
				case 0:
					OkLoadingDialog dialog = new OkLoadingDialog(
							activity,
							resp.wayBillId, resp.imgUrl, resp.weight,
							new OnFinishListener(), resp.genre);
					dialog.onCreateAndShowDialog();
					break;
				default:
					activity.showToast(resp.error);
					break;
				}

				break;
			case 1024:
				activity.showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(status);
				activity.handlerException(status);
				break;
			}
		}
	};

	/**
	 * Both id and isCancle are ignored, so the list refreshes whether the dialog was confirmed or
	 * cancelled.
	 */
	class OnFinishListener implements OnDialogListener {

		@Override
		public void onDiaLogListener(String id, boolean isCancle) {
			carListFragment.upData();
		}
	}

	/**
	 * 单类对象
	 */
	public class ListItem {
		/**
		 * Holder fields are set once when a row is inflated and are reused for every item that row
		 * later shows.
		 */
		public TextView address;// 司机所在地址
		public TextView carLength;// 车长
		public TextView carNumber;// 车牌号
		public TextView carType;// 车类型
		public TextView cellSum;// 选配电话数量
		public TextView distance;// 距离
		public TextView driverName;// 司机姓名

		public ImageButton okCar;// 到达城市装货
		public ImageButton cellDriver;// 打电话给司机
		public ImageButton okGoods;// 到达地卸货

		public ImageView imaPic;// 头像
		public ImageView imaCarState;// 车辆状态
		public ImageView authCar;// 车辆认证
		public ImageView authName;// 从业认证

		public TextView textLoadWeight;// 装货量
		public TextView textLoadText;// 装货量text
		public TextView textAmountDriver;// 运费
	}

	/**
	 * 奢华处理图片
	 */
	private DisplayImageOptions getSimpleOptions() {
		// A single loading drawable stands in while loading, for an empty URI and on failure.
		// Images are cached in memory and on disk, scaled down by a whole-number factor, and
		// decoded as RGB_565 at 2 bytes per pixel instead of 4, with no alpha.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ima_loading)
				.showImageForEmptyUri(R.drawable.ima_loading)
				.showImageOnFail(R.drawable.ima_loading).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		return options;
	}
}
