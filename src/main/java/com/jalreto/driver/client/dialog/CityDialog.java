package com.jalreto.driver.client.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.XmlParserHandler;

/**
 * 选择省、市、区，写成"省 市 区"；换了地方，详细地址清空
 */
public class CityDialog implements BaseDialog {
	private Context context;
	private TextView textView;
	private TextView textDetail;
	private AlertDialog dialog = null;
	private XmlParserHandler mParser;
	private String mCurrentProvince;
	private String mCurrentCity;

	public CityDialog(Context context, TextView textView, TextView textDetail) {
		this.context = context;
		this.textView = textView;
		this.textDetail = textDetail;
	}

	@Override
	public void onCreateAndShowDialog() {
		View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);
		ListView listProvince = (ListView) convertView.findViewById(R.id.id_province);
		final ListView listCity = (ListView) convertView.findViewById(R.id.id_city);
		final ListView listDistrict = (ListView) convertView.findViewById(R.id.id_district);

		mParser = new XmlParserHandler(context);
		mParser.initProvinceDatas();
		listProvince.setAdapter(getAdapter(mParser.getmProvinceDatas()));
		listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mCurrentProvince = (String) parent.getItemAtPosition(position);
				listCity.setAdapter(getAdapter(mParser.getCityDatas(mCurrentProvince)));
				listDistrict.setAdapter(getAdapter(new String[] {}));
			}
		});
		listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mCurrentCity = (String) parent.getItemAtPosition(position);
				listDistrict.setAdapter(getAdapter(mParser.getDistrictDatas(mCurrentProvince, mCurrentCity)));
			}
		});
		listDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String district = (String) parent.getItemAtPosition(position);
				textView.setText(mCurrentProvince + " " + mCurrentCity + " " + district);
				if (textDetail != null) {
					textDetail.setText("");
				}
				dialog.dismiss();
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.choose_city);
		builder.setView(convertView);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private ArrayAdapter<String> getAdapter(String[] datas) {
		return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_activated_1, datas);
	}
}
