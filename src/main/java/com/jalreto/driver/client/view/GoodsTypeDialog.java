/*
 * Shows an AlertDialog holding a grid of Lorry entries, so one value can be picked and copied into
 * a caller's TextView. The mode given at construction picks both the title and the Lorry property
 * each cell shows: length, capacity, type name or name for modes 0 to 3. Tapping a cell writes
 * that cell's text into the target TextView and dismisses the dialog, which the adapter reaches
 * through the shared dialog field set just before show.
 */
package com.jalreto.driver.client.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.jalreto.driver.client.bean.Lorry;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeDialog implements BaseDialog {
	private GridView gridView;
	private Context context;
	private TextView tv_title;
	private TextView textView;
	/**
	 * The constructor replaces this list with its argument, so the empty initial list is
	 * discarded; a null argument would make getCount throw.
	 */
	public List<Lorry> lorryList = new ArrayList<Lorry>();
	private int mode;// 0:车长；1：载重；2：车型；3:货物种类

	/**
	 * Assigned in onCreateAndShowDialog before show, and cell click listeners dismiss through it.
	 */
	AlertDialog dialog = null;

	public GoodsTypeDialog(Context context, TextView textView,
			List<Lorry> lorryList, int mode) {
		this.textView = textView;
		this.context = context;
		this.lorryList = lorryList;
		this.mode = mode;

	}

	@SuppressLint("NewApi")
	@Override
	public void onCreateAndShowDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.AlertDialogCustom);
		builder.setCancelable(true);
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_goods_type, null);
		gridView = (GridView) convertView.findViewById(R.id.grid_goods_type);
		tv_title = (TextView) convertView.findViewById(R.id.tv_title);
		// A mode outside 0 to 3 leaves the title as the layout supplies it.
		switch (mode) {
		case 0:
			tv_title.setText(context.getResources().getString(
					R.string.choose_car_lenght));
			break;
		case 1:
			tv_title.setText(context.getResources().getString(
					R.string.choose_car_weight));
			break;
		case 2:
			tv_title.setText(context.getResources().getString(
					R.string.choose_car_type));
			break;
		case 3:
			tv_title.setText(context.getResources().getString(
					R.string.choose_car_pro));
			break;

		default:
			break;
		}
		gridView.setAdapter(new GridAdapter());
		builder.setView(convertView);
		dialog = builder.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();

	}

	class GridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return lorryList.size();
		}

		@Override
		public Object getItem(int position) {
			return lorryList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position is also returned as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridItem gridItem;
			// Cells are recycled: a new view stores its holder as a tag and a reused view gets it
			// back, so findViewById runs once per view.
			if (convertView == null) {
				gridItem = new GridItem();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.grid_item_goods_type, null);
				gridItem.textContext = (TextView) convertView
						.findViewById(R.id.text_item_goods_type);
				convertView.setTag(gridItem);
			} else
				gridItem = (GridItem) convertView.getTag();
			switch (mode) {
			case 0:
				// Appending an empty string turns the value into text; a null object value would
				// show as the text null.
				gridItem.textContext.setText(lorryList.get(position).getLength()
						+ "");
				break;
			case 1:
				gridItem.textContext.setText(lorryList.get(position)
						.getCapacity() + "");
				break;
			case 2:
				gridItem.textContext.setText(lorryList.get(position)
						.getTypename() + "");
				break;
			case 3:
				gridItem.textContext
						.setText(lorryList.get(position).getName() + "");
				break;

			// Unknown modes fall back to showing length, as mode 0 does, though the title stays
			// unset for them.
			default:
				gridItem.textContext
						.setText(lorryList.get(position).getLength() + "");
				break;
			}
			// A fresh listener is set on every bind, replacing the one a recycled cell had for its
			// earlier position; it copies the displayed text, not the Lorry.
			gridItem.textContext.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					textView.setText(((TextView) v).getText().toString());
					dialog.dismiss();
				}
			});

			return convertView;
		}

		class GridItem {
			public TextView textContext;
		}

	}
}
