/*
 * Shows a paged, pull-to-refresh list of goods filtered by a from and a to region, loaded from the
 * server with DriverFindGoodsListReq. On resume, refresh, a city-dialog pick and the swap button,
 * action is reset to 1 and start_id to 0 before getGoods runs. Load-more sets action to 2 and
 * keeps the offset. getGoods reads the device location and both region labels and queues a Task.
 * getGoodsLinster then clears or appends to mList, which the adapter shares, and advances start_id
 * by the rows received. Tapping a row opens the detail screen, and the title's right button
 * switches the host activity to the map fragment.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.goodssource.FindGoodsDetail;
import com.jalreto.driver.client.activity.user.MainActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.Goods;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DriverFindGoodsListReq;
import com.jalreto.driver.client.http.protocol.resp.DriverFindGoodsListResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.view.CityDialog;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Suppresses the lint warning raised because the fragment has a constructor that takes arguments.
 */
@SuppressLint("ValidFragment")
public class MianFeiGoodsListFragment extends BaseFragment implements View.OnClickListener, ListViewEx.IListViewListener{

	/**
	 * The adapter is built with this same list instance, so clear/addAll here followed by
	 * notifyDataSetChanged is what updates the rows.
	 */
	private List<Goods> mList = new ArrayList<Goods>();
	private ItemAdapter adapter;
	
	public DeliverGoodsFragment deliverGoodsFragment;
	
	ListViewEx listView;
	
	/**
	 * 1 means first load or refresh (the list is cleared before adding), 2 means load more (rows
	 * are appended); read by getGoodsLinster when the response arrives.
	 */
	int action = 1;
	
	Boolean isLoadmore = false;
	private TextView tvFrom;
	private TextView tvTO;
	private TextView tvGO;
	
	private String iLatitude = "";
	private String iLongitude = "";

	private String strFrom="";
	private String strTo="";
	
	/**
	 * Sent with every request next to the label text, passed to CityDialog as the current pick,
	 * and exchanged by the swap button.
	 */
	private String cityFrom="全国";
	private String cityTo="全国";
	
	/**
	 * Set by the argument constructor or, failing that, in onCreateView; onClick and the row click
	 * listener dereference it.
	 */
	private MainActivity mainActivity;
	
	public MianFeiGoodsListFragment() {
	}
	
	public MianFeiGoodsListFragment(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		if (mainActivity == null)
			mainActivity = (MainActivity) getActivity();
		View rootview = inflater.inflate(R.layout.fragment_delivergoodslist, container, false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		((TextView)view.findViewById(R.id.title)).setText(R.string.zixun);
		// The right title button opens the map view in onClick.
		Button other = (Button) view.findViewById(R.id.right);
		other.setVisibility(View.VISIBLE);
		other.setBackgroundResource(R.drawable.bt_ima_map_xml);
		view.findViewById(R.id.right).setOnClickListener(this);
		listView = (ListViewEx) view.findViewById(R.id.list);
		tvFrom = (TextView) view.findViewById(R.id.from);
		tvFrom.setOnClickListener(this);
		tvTO = (TextView) view.findViewById(R.id.to);
		tvTO.setOnClickListener(this);
		tvGO = (TextView) view.findViewById(R.id.go);
		tvGO.setOnClickListener(this);
		
		// Registers this fragment for the list's onRefresh and onLoadMore callbacks.
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		adapter = new ItemAdapter(getActivity(), mList);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void initData() {
	}


	@Override
	public void onLoadMore() {
		action = 2;
		getGoods();		
	}

	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		
		getGoods();		
	}

	/**
	 * Reloads the first page every time the fragment resumes; the progress dialog shown here is
	 * cancelled when the response arrives.
	 */
	@Override
	public void onResume(){
		action = 1;
		start_id = 0;
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		((BaseActivity)getActivity()).buildProgressDialog(R.string.pro);	
		getGoods();
		super.onResume();
	}
	
	/**
	 * Stops both the refresh header and the load-more footer and stamps the refresh time. Every
	 * response branch calls it while the fragment is attached, so neither indicator is left
	 * running.
	 */
	private void onLoad() {
		onCompleteRefresh();
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		listView.stopRefresh();
		// Shows the last refresh as year-month-day hour:minute in the device's local time.
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}

	void onCompleteLoadMore() {
		listView.stopLoadMore();
	}

	/**
	 * Fired when a city is chosen in either CityDialog; restarts from the first page, and getGoods
	 * then reads the current from/to labels.
	 */
	OnDialogListener listener = new OnDialogListener() {

		@Override
		public void onDiaLogListener(String id, boolean ischeck) {
			action = 1;
			start_id = 0;
			
			listView.setFocusable(false);
			listView.setFocusableInTouchMode(false);
			
			((BaseActivity)getActivity()).buildProgressDialog(R.string.pro);	
			
			getGoods();
		}
	};
	
	/**
	 * Captures the row position when the row is bound and reads mList at click time, sending the
	 * goods id under "goodslist2detail" with request code 1100.
	 */
	class IClickListener implements View.OnClickListener{

		int position;
		
		public IClickListener(int position) {
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.linear1:
				Intent i = new Intent(mainActivity,FindGoodsDetail.class);
				i.putExtra("goodslist2detail", mList.get(position).getId());
				startActivityForResult(i, 1100);	
				break;
			}
		}		
	}
	
	public class ItemAdapter extends BaseAdapter {
		Context context;
		LayoutInflater inflater;
		List<Goods> mList;
		
		public ItemAdapter(Context context, List<Goods> mList) {
			this.context = context;
			this.mList = mList;
			inflater = LayoutInflater.from(context);
		}

		public void setmList(List<Goods> mList) {
			this.mList = mList;
			notifyDataSetChanged();
		}
		
		public List<Goods> getmList(){
			return mList;
		}
		
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just positions; no stable ids are provided.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates and caches child views only for new rows; recycled rows reuse the
			// ViewHolder stored in the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.goods_find_list_item, null);
				holder = new ViewHolder();
				holder.tv1 = (TextView) convertView.findViewById(R.id.text1);
				holder.tv2 = (TextView) convertView.findViewById(R.id.text2);
				holder.tv3 = (TextView) convertView.findViewById(R.id.text3);
				holder.tv4 = (TextView) convertView.findViewById(R.id.text4);
				holder.tv5 = (TextView) convertView.findViewById(R.id.text5);
				holder.tv7 = (TextView)convertView.findViewById(R.id.tv_loadTime);
				holder.textRealAmount = (TextView)convertView.findViewById(R.id.text_real_amount);
				holder.textTime = (TextView) convertView.findViewById(R.id.text_validity_time);
				holder.linear = (LinearLayout) convertView.findViewById(R.id.linear1);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			
			Goods goods = mList.get(position);
			
			// Concatenating with "" turns any value into text, so a null field shows as "null"
			// rather than throwing.
			holder.tv1.setText(""+goods.getStartDetailAddress());
			holder.tv2.setText(""+goods.getEndDetailAddress());
			holder.tv3.setText(""+goods.getDistance());
			holder.tv4.setText(""+goods.getGoodsType());
			holder.tv5.setText(""+goods.getCardType());
			holder.tv7.setText(""+goods.getLoadTime());
			holder.textRealAmount.setText("余:"+goods.getYuhuoWeight());
			holder.textTime.setText(goods.getSendGoodsTime());
			// A new listener is attached on every bind so a recycled row always opens the goods at
			// its current position.
			holder.linear.setOnClickListener(new IClickListener(position));
			
			return convertView;
		}

		public class ViewHolder {
			public TextView tv1;
			public TextView tv2;
			public TextView tv3;
			public TextView tv4;
			public TextView tv5;
			public TextView tv7;
			public TextView textRealAmount;
			public TextView textTime;
			public LinearLayout linear;
		}
	}
	
	@Override
	public void onClick(View v) {
		// A transaction is begun and hide is applied for every click, but only the map branch
		// commits it.
		FragmentTransaction transaction = mainActivity.fragmentManager
				.beginTransaction();
		mainActivity.hide(transaction);
		switch (v.getId()) {
		case R.id.right:	
			// The first time, the map fragment is created and added with a back-stack entry; later
			// clicks add and show the existing instance.
			if (mainActivity.goodsFragment == null) {
				mainActivity.goodsFragment = new MianFeiGoodsMapFragment(mainActivity);
				transaction.addToBackStack(null);
				transaction.add(R.id.layout_main_context, mainActivity.goodsFragment);
			} else {
				transaction.add(R.id.layout_main_context, mainActivity.goodsFragment);
				transaction.show(mainActivity.goodsFragment);
			}
			transaction.commit();
			break;
		case R.id.from:
			CityDialog dialog = new CityDialog(getActivity(),tvFrom,cityFrom);
			dialog.setListener(listener);
			dialog.onCreateAndShowDialog();
			break;
		case R.id.go:
			// Exchanges both the visible labels and the city values, then reloads the first page
			// in the new direction.
			String tv1 = tvFrom.getText().toString();
			String tv2 = tvTO.getText().toString();
			
			tvFrom.setText(tv2);
			tvTO.setText(tv1);
			
			String city = "";
			city = cityFrom;
			cityFrom = cityTo;
			cityTo = city;
			
			action = 1;
			start_id = 0;
			
			listView.setFocusable(false);
			listView.setFocusableInTouchMode(false);
			
			((BaseActivity)getActivity()).buildProgressDialog(R.string.pro);	
			
			getGoods();
			break;
		case R.id.to:
			CityDialog dialogTo = new CityDialog(getActivity(),tvTO,cityTo);
			dialogTo.setListener(listener);
			dialogTo.onCreateAndShowDialog();
			break;
		default:
			break;
		}
	}
	/**
	 * start_id is the offset sent to the server, equal to the number of rows already loaded; sum
	 * is the page size. Example: a first page of 10 rows gives 10, and a load-more returning 7
	 * rows gives 17.
	 */
	private int start_id = 0;
	private int sum = 10;
	private void getGoods() {
		iLatitude = IApp.get().getlatitude();
		iLongitude = IApp.get().getlongitude();	
		strFrom = tvFrom.getText().toString().trim();
		strTo = tvTO.getText().toString().trim();
		// The default label is replaced by an empty string, so that side carries no text filter;
		// the city values are still sent as they are.
		if("全国".equals(strFrom)){
			strFrom = "";
		}
		if("全国".equals(strTo)){
			strTo = "";
		}
		// The Task pairs the request with an empty response object to fill and the listener that
		// receives it.
		Task task = new Task(new DriverFindGoodsListReq(strFrom, strTo, cityFrom, cityTo, iLatitude+"", iLongitude+"",start_id,sum,"1"), new DriverFindGoodsListResp(),
				getGoodsLinster, getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	OnTaskListener getGoodsLinster = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			// If the fragment is detached, the response is dropped without touching any views or
			// dialogs.
			if (getActivity() != null)
				((BaseActivity) getActivity()).cancleProgressDialog();
			else
				return;
			switch (status) {
			// Status 200 with rc 0 is the only path that changes the list; a non-zero rc shows the
			// server's error text.
			case 200:
				DriverFindGoodsListResp resp = (DriverFindGoodsListResp) response;
				switch (resp.rc) {
				case 0:
					listView.setVisibility(View.VISIBLE);
					List<Goods> mGoodsList = resp.goodss;

					// 首次加载或者刷新
					if (action == 1) {
						if (mGoodsList.size() == 0)
							((BaseActivity) getActivity()).showToast(R.string.empty_message);
						// On refresh the offset and the list are reset before adding, so the new
						// page replaces the old rows instead of following them.
						start_id = 0;
						mList.clear();
					} else if (action == 2) { // 加载更多
						if (mGoodsList.size() == 0)
							((BaseActivity) getActivity()).showToast(R.string.more_empty);
					}
					// The offset grows by the rows actually received, so an empty load-more page
					// leaves it unchanged.
					start_id += mGoodsList.size();
					mList.addAll(mGoodsList);
					adapter.notifyDataSetChanged();
					onLoad();
					break;
				default:
					IApp.get().MODE  = 177;
					((BaseActivity) getActivity()).showToast(resp.error);
					onLoad();
					break;
				}
				break;
			// Status 1024 is handled by showing the link_net message.
			case 1024:
				onLoad();
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				break;
			// Any other status is logged and passed to the activity's handlerException.
			default:
				onLoad();
				IApp.get().log.w(status);
				IApp.get().MODE  = 177;
				((BaseActivity) getActivity()).handlerException(status);
				break;
			}
		}
	};
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
