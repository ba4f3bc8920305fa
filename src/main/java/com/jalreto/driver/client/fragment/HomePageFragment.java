/*
 * Builds the home screen: an auto-scrolling image carousel above five buttons. initView first
 * fills listViews through initViewPager, then passes them to MyImgScroll with an interval value of
 * 4000 and the layout and drawables used for the page dots. onClick routes each button: fast goods
 * and precise car are gated on Session.companyAuthStatus, and the others open the free goods
 * screen, switch to the me tab or open the dialer. Session.companyAuthStatus is read at click
 * time, so it reflects whatever the login step last stored.
 */
package com.jalreto.driver.client.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.AuthenticationTabActivity;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.MianFeiGoodsActivity;
import com.jalreto.driver.client.activity.PreciseFindCarActivity;
import com.jalreto.driver.client.activity.SendGoodsActivity;
import com.jalreto.driver.client.app.Session;
import com.jalreto.driver.client.view.MyImgScroll;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
	
	MyImgScroll myPager;
	LinearLayout ovalLayout;
	/**
	 * Carousel pages; initViewPager must fill this list before myPager.start reads it.
	 */
	private List<View> listViews;

	private Button btnFastGoods;
	private Button btnPrecisionCar;
	private Button btnHomeMe;
	private Button btnHomeManifest;
	private Button btnCustomService;

	/**
	 * Used as the context for intents and views; with the no-argument constructor it is taken from
	 * getActivity() in onCreateView.
	 */
	private BaseActivity mainActivity;

	public HomePageFragment(){
	}

	public HomePageFragment(BaseActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mainActivity == null) {
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_homepage, container, false);
		initView(rootview);
		return rootview;
	}

	
	@Override
	public void initView(View view) {

		myPager = (MyImgScroll) view.findViewById(R.id.vPager_image);
		ovalLayout = (LinearLayout) view.findViewById(R.id.home_vb);
		// Must run before start, which receives listViews.
		initViewPager();

		// ovalLayout receives one indicator item per page, built from ad_bottom_item and switched
		// between point_on and point_off.
		myPager.start(mainActivity, listViews, 4000, ovalLayout, R.layout.ad_bottom_item, R.id.ad_item_v,
				R.drawable.point_on, R.drawable.point_off);

		btnFastGoods = (Button) view.findViewById(R.id.btn_fast_goods);
		btnPrecisionCar = (Button) view.findViewById(R.id.btn_precision_car);
		btnHomeMe = (Button) view.findViewById(R.id.btn_home_me);
		// This field is bound to the btn_free_goods view and opens MianFeiGoodsActivity.
		btnHomeManifest = (Button) view.findViewById(R.id.btn_free_goods);
		btnCustomService = (Button) view.findViewById(R.id.btn_custom_service);

		btnFastGoods.setOnClickListener(this);
		btnPrecisionCar.setOnClickListener(this);
		btnHomeMe.setOnClickListener(this);
		btnHomeManifest.setOnClickListener(this);
		btnCustomService.setOnClickListener(this);
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.e("Fragment", "HomePageFragment-->OnPause");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.e("Fragment", "HomePageFragment-->onResume");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Log.e("Fragment", "HomePageFragment-->onStop");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("Fragment", "HomePageFragment-->onDestroy");
	}

	@Override
	public void initData() {
		
	}
	
	/**
	 * Creates one CENTER_CROP ImageView per drawable in imageResId, in array order, so the
	 * carousel has three pages; each page's click listener does nothing.
	 */
	private void initViewPager() {
		listViews = new ArrayList<View>();

		int[] imageResId = new int[] {
				R.drawable.ima_bg, 
				R.drawable.ima_bg_1,
				R.drawable.ima_bg_2
				};

		for (int i = 0; i < imageResId.length; i++) {

			ImageView imageView = new ImageView(mainActivity);

			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			imageView.setImageResource(imageResId[i]);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			listViews.add(imageView);
		}
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_fast_goods:
			// SendGoodsActivity opens only when companyAuthStatus equals 4; any other value sends
			// the user to AuthenticationTabActivity.
			if( Session.companyAuthStatus == 4 ){
				if(Session.companyAuthStatus == 4){
					Intent intent = new Intent(mainActivity, SendGoodsActivity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(mainActivity, AuthenticationTabActivity.class);
					startActivity(intent);
				}
				
			}else{
				Intent intent = new Intent(mainActivity, AuthenticationTabActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.btn_home_me:
			((RadioButton) mainActivity.findViewById(R.id.radioBtn_me)).setChecked(true);
			break;
		case R.id.btn_custom_service:

			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + "13800000000");
			intent.setData(data);
			mainActivity.startActivity(intent);

			break;
		case R.id.btn_precision_car:
			// PreciseFindCarActivity opens only when companyAuthStatus equals 4; otherwise
			// AuthenticationTabActivity opens.
			if( Session.companyAuthStatus == 4 ){
				if(Session.companyAuthStatus == 4){
					Intent intent1 = new Intent(mainActivity, PreciseFindCarActivity.class);
					startActivity(intent1);
				}else{
					Intent intent2 = new Intent(mainActivity, AuthenticationTabActivity.class);
					startActivity(intent2);
				}
			}else{
				Intent authIntent = new Intent(mainActivity, AuthenticationTabActivity.class);
				startActivity(authIntent);
			}
			
			break;
		case R.id.btn_free_goods:
			// The free goods screen opens with no authentication check.
			Intent freeIntent = new Intent(mainActivity, MianFeiGoodsActivity.class);
			mainActivity.startActivity(freeIntent);
			break;
		default:
			break;
		}
	}


}
