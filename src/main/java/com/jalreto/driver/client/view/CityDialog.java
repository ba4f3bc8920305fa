package com.jalreto.driver.client.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.utils.XmlParserHandler;

/**
 * 找货的出发地/目的地: 选"全国"或省、市, 写进 textView 后通知 listener
 */
public class CityDialog implements BaseDialog {
	private static final String NATIONWIDE = "全国";
	private Context context;
	private TextView textView;
	private String city;
	private OnDialogListener listener;
	private AlertDialog dialog = null;
	private XmlParserHandler mParser;
	private String mCurrentProvince;

	public CityDialog(Context context, TextView textView, String city) {
		this.context = context;
		this.textView = textView;
		this.city = city;
	}

	public void setListener(OnDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreateAndShowDialog() {
		View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);
		ListView listProvince = (ListView) convertView.findViewById(R.id.id_province);
		final ListView listCity = (ListView) convertView.findViewById(R.id.id_city);
		convertView.findViewById(R.id.id_district).setVisibility(View.GONE);

		mParser = new XmlParserHandler(context);
		mParser.initProvinceDatas();
		String[] provinces = mParser.getmProvinceDatas();
		String[] items = new String[provinces.length + 1];
		items[0] = NATIONWIDE;
		System.arraycopy(provinces, 0, items, 1, provinces.length);
		listProvince.setAdapter(getAdapter(items));
		listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mCurrentProvince = (String) parent.getItemAtPosition(position);
				if (NATIONWIDE.equals(mCurrentProvince)) {
					choose(NATIONWIDE);
				} else {
					listCity.setAdapter(getAdapter(mParser.getCityDatas(mCurrentProvince)));
				}
			}
		});
		listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				choose((String) parent.getItemAtPosition(position));
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(city);
		builder.setView(convertView);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private void choose(String name) {
		textView.setText(name);
		dialog.dismiss();
		if (listener != null) {
			listener.onDiaLogListener(name, true);
		}
	}

	private ArrayAdapter<String> getAdapter(String[] datas) {
		return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_activated_1, datas);
	}
}
