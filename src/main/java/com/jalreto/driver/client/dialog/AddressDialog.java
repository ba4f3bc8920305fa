package com.jalreto.driver.client.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.listener.OnDialogAddrListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入地址关键字，在所选城市里选一个地址
 */
public class AddressDialog implements BaseDialog {
	private Context context;
	private String city;
	private OnDialogAddrListener listener;
	private AlertDialog dialog = null;
	private SuggestionSearch mSuggestionSearch;
	private List<SuggestionResult.SuggestionInfo> suggestList = new ArrayList<SuggestionResult.SuggestionInfo>();
	private AddrAdapter adapter;

	public AddressDialog(Context context, String city, OnDialogAddrListener listener) {
		this.context = context;
		this.city = city;
		this.listener = listener;
	}

	@Override
	public void onCreateAndShowDialog() {
		View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_address_context, null);
		EditText editSearch = (EditText) convertView.findViewById(R.id.etSearch);
		ListView listAddr = (ListView) convertView.findViewById(R.id.lv_list);
		adapter = new AddrAdapter();
		listAddr.setAdapter(adapter);

		mSuggestionSearch = SuggestionSearch.newInstance();
		mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
			@Override
			public void onGetSuggestionResult(SuggestionResult result) {
				suggestList.clear();
				if (result != null && result.getAllSuggestions() != null) {
					for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
						if (info.key != null) {
							suggestList.add(info);
						}
					}
				}
				adapter.notifyDataSetChanged();
			}
		});

		editSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
							.keyword(s.toString()).city(city));
				} else {
					suggestList.clear();
					adapter.notifyDataSetChanged();
				}
			}
		});

		listAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onDiaLogListener(suggestList.get(position));
				dialog.dismiss();
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.input_address);
		builder.setView(convertView);
		dialog = builder.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				mSuggestionSearch.destroy();
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	class AddrAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return suggestList.size();
		}

		@Override
		public Object getItem(int position) {
			return suggestList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AddrItem item;
			if (convertView == null) {
				item = new AddrItem();
				convertView = LayoutInflater.from(context).inflate(R.layout.list_dialog_address, null);
				item.textName = (TextView) convertView.findViewById(R.id.text_addr_name);
				item.textDetail = (TextView) convertView.findViewById(R.id.text_addr_detail);
				convertView.setTag(item);
			} else {
				item = (AddrItem) convertView.getTag();
			}
			SuggestionResult.SuggestionInfo info = suggestList.get(position);
			item.textName.setText(info.key);
			item.textDetail.setText((info.city == null ? "" : info.city)
					+ (info.district == null ? "" : info.district));
			return convertView;
		}

		class AddrItem {
			public TextView textName;
			public TextView textDetail;
		}
	}
}
