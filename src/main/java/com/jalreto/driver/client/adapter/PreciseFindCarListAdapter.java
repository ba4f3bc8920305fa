/*
 * Shows CarList entries as list_precise_car_item rows with address, car length, number and type, a
 * call count, a distance in kilometres, the driver name, two auth badges and a car picture loaded
 * through Universal Image Loader. Each row has three actions: the push button opens
 * PuthGoodsListActivity with the car's id as "driverId", the call button opens the dialer on a
 * tel: URI built from the driver's phone, and the row layout opens PreciseCarDetailsActivity with
 * the whole CarList as "carList2detail". Rows are recycled through the ListItem holder kept in the
 * view tag.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.PreciseCarDetailsActivity;
import com.jalreto.driver.client.activity.PuthGoodsListActivity;
import com.jalreto.driver.client.object.CarList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class PreciseFindCarListAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this list with its argument; getCount, getItem and getView read it
	 * directly.
	 */
	ArrayList<CarList> carList = new ArrayList<CarList>();
	private Context context;
	private PreciseFindCarListAdapter listAdapter;

	public PreciseFindCarListAdapter(Context context,
			ArrayList<CarList> carList) {
		this.context = context;
		this.carList = carList;
		this.listAdapter = this;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListItem listItem = null;
		// A null convertView means a fresh row: inflate it, find each child once and keep them in
		// the tag; otherwise reuse the holder from that tag.
		if (convertView == null) {
			listItem = new ListItem();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_precise_car_item, null);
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
			listItem.imaPic = (ImageView) convertView
					.findViewById(R.id.image_car_pic);
			listItem.pushGoods = (ImageButton) convertView
					.findViewById(R.id.image_push_goods);
			listItem.cellDriver = (ImageButton) convertView
					.findViewById(R.id.image_cell_driver);
			listItem.contextLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_carList);
			convertView.setTag(listItem);
		} else {
			listItem = (ListItem) convertView.getTag();
		}

		listItem.address.setText(carList.get(position).getCarAddress());
		listItem.carLength.setText(carList.get(position).getCarLength());
		listItem.carNumber.setText(carList.get(position).getCarNumber());
		listItem.carType.setText(carList.get(position).getCarType());
		// An empty tel count shows "0" followed by the tel_number_context string, while a
		// non-empty one is shown as it stands without that suffix.
		listItem.cellSum
				.setText(((carList.get(position).getTelSum().length() > 0) ? carList
						.get(position).getTelSum()
						: "0" + context.getString(R.string.tel_number_context)));
		// The distance string is treated as metres and divided by 1000, so "2500" shows as 2.5
		// followed by the km string; text parseDouble cannot read throws NumberFormatException.
		listItem.distance.setText(new StringBuilder().append(
				Double.parseDouble(carList.get(position).getDistance()) / 1000)
				.append(context.getString(R.string.km)).toString());
		listItem.driverName.setText(carList.get(position).getDriverName());
		// Each badge's visibility is set on both branches so a recycled row does not keep the
		// previous car's badges.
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

		listItem.pushGoods.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, PuthGoodsListActivity.class);
				i.putExtra("driverId", carList.get(position).getId());
				context.startActivity(i);
			}
		});
		listItem.cellDriver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only fills the number into the dialer and leaves placing the call to
				// the user.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:"
						+ carList.get(position).getDriverTel());
				intent.setData(data);
				context.startActivity(intent);
			}
		});
		listItem.contextLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, PreciseCarDetailsActivity.class);
				// putExtra accepts the whole CarList here because it is Parcelable or
				// Serializable; the details screen receives a copy of it, not this list entry.
				i.putExtra("carList2detail", carList.get(position));
				context.startActivity(i);
			}
		});
		// Called on every bind so a recycled ImageView is pointed at this row's URL; ima_loading
		// is shown while loading, for an empty URI and on failure.
		ImageLoader.getInstance().displayImage(
				carList.get(position).getCarHeadUrl(), listItem.imaPic,
				getSimpleOptions());
		return convertView;
	}

	/**
	 * Child views of one inflated row, filled once and reused when the row is recycled.
	 */
	public class ListItem {
		public TextView address;
		public TextView carLength;
		public TextView carNumber;
		public TextView carType;
		public TextView cellSum;
		public TextView distance;
		public TextView driverName;
		public ImageView authCar;
		public ImageView authName;
		public ImageView imaPic;
		public ImageButton pushGoods;
		public ImageButton cellDriver;
		public LinearLayout contextLayout;
	}

	/**
	 * Builds new options on each call: memory and disk caching on, decoding downsampled by a
	 * whole-number factor, and RGB_565 pixels, which take two bytes each and have no alpha.
	 */
	private DisplayImageOptions getSimpleOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ima_loading)
            .showImageForEmptyUri(R.drawable.ima_loading)
            .showImageOnFail(R.drawable.ima_loading)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT) 
            .bitmapConfig(Bitmap.Config.RGB_565) 
            .build();
        return options;
    }
}
