/*
 * Builds the precise car-finding screen: a car list fragment plus a slide-in filter panel. In the
 * panel the user picks a city, car type, length and weight, and can type a car number. The type,
 * length and weight options come from three server requests, and each result opens a picker dialog
 * tied to the matching label. The labels hold the working choice, and only the confirm button
 * copies them into filterCar through setDate before the list fragment refreshes. Clear resets only
 * the labels, so filterCar keeps its old values until the next confirm.
 */
package com.jalreto.driver.client.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.SupportMapFragment;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.jalreto.driver.client.dialog.CityDialog;
import com.jalreto.driver.client.dialog.GoodsTypeDialog;
import com.jalreto.driver.client.fragment.FindCarListFragment;
import com.jalreto.driver.client.fragment.FindCarMapFragment;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetCarLengthListReq;
import com.jalreto.driver.client.http.protocol.req.GetCarTypeListReq;
import com.jalreto.driver.client.http.protocol.req.GetCarWeightListReq;
import com.jalreto.driver.client.http.protocol.resp.GetCarDataListResp;
import com.jalreto.driver.client.object.FilterCar;

/**精准找车*/
public class PreciseFindCarActivity extends BaseActivity implements View.OnClickListener
{

	public FindCarListFragment findCarListFragment = null; //列表
	public FindCarMapFragment findCarMapFragment = null;	//地图

	public SupportMapFragment map;
	private LinearLayout contextLayout;
	private TextView textBack,textConfirm;
	private LinearLayout addressLayout,carTypeLayout,carLengthLayout,carWeightLayout;
	private TextView textAddressCity,textCarType,textCarLength,textCarWeight;
	private EditText editCarNumber;
	private Button btnClear;
	private View kongbaiView;
	/**
	 * Created in initData and overwritten field by field only in setDate, which runs once at
	 * start-up and again on each confirm.
	 */
	public FilterCar filterCar;		//筛选条件

	public final int rela2 = 1;
	public final int rela1 = 2;
	public final MapStatusUpdate  msu = MapStatusUpdateFactory.zoomTo(12);	//地图层级
	MapStatus ms = new MapStatus.Builder().overlook(-20).zoom(15).build();	//地图信息

	/**
	 * Map options: the camera is tilted by the overlook value at zoom 15, with the compass and
	 * zoom buttons turned off; onCreate uses them when it builds the map fragment.
	 */
	final BaiduMapOptions bo = new BaiduMapOptions().mapStatus(ms).compassEnabled(false).zoomControlsEnabled(false);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The map fragment is only built here and is not attached. Only the list fragment is added
		// to fragment_layout, and it is given this activity.
		map = SupportMapFragment.newInstance(bo);
		findCarListFragment = new FindCarListFragment(this);

		transaction = this.getSupportFragmentManager();
		transaction.beginTransaction().add(R.id.fragment_layout, findCarListFragment).commit();
	}
	/**
	 * Set in onCreate to the support FragmentManager; it is null before that.
	 */
	public FragmentManager transaction = null;
	/**
	 * Adds a hide operation to the caller's transaction for each of the two fragments that is not
	 * null; the caller still has to commit the transaction.
	 */
	public void hide(FragmentTransaction transaction)
	{
		if(findCarMapFragment!=null)
		 transaction.hide(findCarMapFragment);

	 if(findCarListFragment!=null)
		 transaction.hide(findCarListFragment);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_find_car);
		contextLayout = (LinearLayout)findViewById(R.id.context_layout);
		textBack = (TextView)findViewById(R.id.text_cancel);
		textBack.setOnClickListener(this);
		contextLayout.setOnClickListener(this);
		textConfirm = (TextView)findViewById(R.id.text_confirm);


		addressLayout = (LinearLayout)findViewById(R.id.layout_address);
		carTypeLayout = (LinearLayout)findViewById(R.id.layout_car_type);
		carLengthLayout = (LinearLayout)findViewById(R.id.layout_car_lenght);
		carWeightLayout = (LinearLayout)findViewById(R.id.layout_car_weight);
		textAddressCity = (TextView)findViewById(R.id.address_city);
		textCarType = (TextView)findViewById(R.id.car_type);
		textCarLength = (TextView)findViewById(R.id.car_length);
		textCarWeight = (TextView)findViewById(R.id.car_weight);
		btnClear = (Button)findViewById(R.id.clear_filter);
		kongbaiView = findViewById(R.id.kongbai);
		editCarNumber = (EditText)findViewById(R.id.edit_car_number);
	}
	@Override
	public void initData() {
		addressLayout.setOnClickListener(this);
		carTypeLayout.setOnClickListener(this);
		carLengthLayout.setOnClickListener(this);
		carWeightLayout.setOnClickListener(this);
		kongbaiView.setOnClickListener(this);
		textConfirm.setOnClickListener(this);
		btnClear.setOnClickListener(this);

		// filterCar must exist before setDate runs. clearFilter first puts the default labels in
		// place, so the first filter is built from them.
		filterCar = new FilterCar();
		clearFilter();
		setDate();
	}

	/**
	 * 重置筛选条件
	 */
	private void clearFilter()
	{
		textAddressCity.setText(R.string.nationwide);
		textCarType.setText(R.string.unlimited);
		textCarLength.setText(R.string.unlimited);
		textCarWeight.setText(R.string.unlimited);
	}

	/**
	 * 展示筛选项
	 */
	public void showFilter()
	{
		TranslateAnimation animation = null;
		// When the panel is GONE, it slides in from one full width to the right (fromX 1 to 0). It
		// is made VISIBLE as the animation starts so the slide can be seen. Otherwise it slides
		// out to the right and is set GONE only when the animation ends, so it stays on screen
		// during the 500 ms slide.
		if(contextLayout.getVisibility()==View.GONE)
		{
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1f, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					contextLayout.setVisibility(View.VISIBLE);
				}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {}
			});
		}else
		{
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,1f, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					contextLayout.setVisibility(View.GONE);
				}
			});
		}
		animation.setDuration(500);
		contextLayout.startAnimation(animation);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// kongbai and text_cancel only toggle the panel and leave filterCar unchanged.
		case R.id.kongbai:
		case R.id.text_cancel:
			// 展示筛选项
			showFilter();
			break;
		case R.id.text_confirm:
			// 展示筛选项
			showFilter();
			// setDate runs before refreshData, so filterCar already holds the confirmed values
			// when the list fragment refreshes.
			setDate();
			if(findCarListFragment!=null)
			{
				findCarListFragment.refreshData();
			}
			break;
		case R.id.layout_address:
			// The city picker is handed the city label, and setDate later reads the chosen text
			// back from that label.
			BaseDialog dialog = new CityDialog(PreciseFindCarActivity.this, textAddressCity,null);
			dialog.onCreateAndShowDialog();
			break;
		case R.id.layout_car_type:
			// 获取车的类型
			getCarType();
			break;
		case R.id.layout_car_lenght:
			// 获取车的长度
			getCarLength();
			break;
		case R.id.layout_car_weight:
			// 获取车的载重
			getCarWeight();
			break;
		case R.id.clear_filter:
			// 重置筛选条件
			clearFilter();
			break;
		default:
			break;
		}
	}
	/**
	 * 设置筛选条件数据
	 */
	private void setDate()
	{
		// Copies each label into filterCar. The length label loses its 米 unit, so 9.6米 becomes
		// 9.6, while type and weight are stored as shown.
		filterCar.setCarLength(textCarLength.getText().toString().replace("米", ""));		//设置车长
		filterCar.setCarType(textCarType.getText().toString());								//设置车型
		filterCar.setCarWeight(textCarWeight.getText().toString());							//设置载重
		String cityName = textAddressCity.getText().toString();	//设置城市名称
		// An empty city label skips the parsing, and an empty city name is stored.
		if(cityName.length()>0)
		{
			// Trace: in 广东省 深圳市 南山区 the first space is at 3, and the trimmed rest is 深圳市 南山区. Its
			// first word 深圳市 is stripped to 深圳, and 市 is added back below, giving 深圳市. With no
			// space, i is -1 and the whole text is used, so 全国 stays 全国.
			int i = cityName.indexOf(" ");
			cityName = cityName.substring(i<0?0:i).trim().split(" ")[0].replace("市", "");	// CityDialog 写"省 市 区"：取市名
			// Every name except 全国 gets 市 appended again.
			if(!"全国".equals(cityName))
				cityName += "市";
		}
		filterCar.setCityName(cityName.trim());
		filterCar.setCarNumber(editCarNumber.getText().toString());
	}

	/*** 以下是请求服务器筛选项列表的代码 ***/

	/**
	 * 	获取车长
	 */
	private void getCarLength()
	{
		// Shows a progress dialog, then runs the length-list request on TaskThreadGroup. The
		// listener closes the dialog before it handles any outcome.
		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetCarLengthListReq(), new GetCarDataListResp(), new OnTaskListener() {

			@Override
			public void onResponse(Response response, int statusCode) {
				cancleProgressDialog();
				// On status 200, rc 0 opens a GoodsTypeDialog over resp.lists bound to the length
				// label, and any other rc shows the server's error text. Status 1024 shows the
				// link_net message, and other statuses are logged and passed to handlerException.
				switch (statusCode) {
				case 200:
					GetCarDataListResp resp = (GetCarDataListResp)response;
					switch (resp.rc) {
					case 0:
						BaseDialog dialog = new GoodsTypeDialog(PreciseFindCarActivity.this, textCarLength, resp.lists);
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
					IApp.get().log.w(statusCode);
					handlerException(statusCode);
					break;
				}
			}
		}, this);
		TaskThreadGroup.getInstance().execute(task);
	}
	/**
	 * 获取车型
	 */
	private void getCarType()
	{
		// Same flow as getCarLength, except that the request is GetCarTypeListReq and the picker
		// is bound to the car type label.
		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetCarTypeListReq(), new GetCarDataListResp(), new OnTaskListener() {

			@Override
			public void onResponse(Response response, int statusCode) {
				cancleProgressDialog();
				switch (statusCode) {
				case 200:
					GetCarDataListResp resp = (GetCarDataListResp)response;
					switch (resp.rc) {
					case 0:
						BaseDialog dialog = new GoodsTypeDialog(PreciseFindCarActivity.this, textCarType, resp.lists);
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
					IApp.get().log.w(statusCode);
					handlerException(statusCode);
					break;
				}
			}
		}, this);
		TaskThreadGroup.getInstance().execute(task);
	}
	/**
	 * 获取载重
	 */
	private void getCarWeight()
	{
		// Same flow as getCarLength, except that the request is GetCarWeightListReq and the picker
		// is bound to the car weight label.
		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetCarWeightListReq(), new GetCarDataListResp(), new OnTaskListener() {

			@Override
			public void onResponse(Response response, int statusCode) {
				cancleProgressDialog();
				switch (statusCode) {
				case 200:
					GetCarDataListResp resp = (GetCarDataListResp)response;
					switch (resp.rc) {
					case 0:
						BaseDialog dialog = new GoodsTypeDialog(PreciseFindCarActivity.this, textCarWeight, resp.lists);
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
					IApp.get().log.w(statusCode);
					handlerException(statusCode);
					break;
				}
			}
		}, this);
		TaskThreadGroup.getInstance().execute(task);
	}
}
