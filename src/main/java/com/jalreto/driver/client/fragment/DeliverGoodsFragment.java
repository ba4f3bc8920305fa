/*
 * Hosts a two-page ViewPager of unpaid and paid shipment fragments under two tappable title
 * TextViews, with a cursor image that slides between the screen halves as pages change.
 * onCreateView runs initImageView, initView and initData in that order. The cursor geometry
 * (offset, bmpW) must be set before initData builds the page-change listener, which reads those
 * values once when it is created. Title taps and swipes both end in onPageSelected, which shares
 * currIndex and the two title colours. A separate button opens SendGoodsActivity.
 */
package com.jalreto.driver.client.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.SendGoodsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DeliverGoodsFragment extends BaseFragment implements View.OnClickListener {

	private ViewPager mPager;//页卡内容  
	private List<Fragment> listViews; // Tab页面列表  
	private TextView textUnpaid, textPaid;// 页卡头标
	private ImageView cursor;// 动画图片  
	/**
	 * Left margin of the cursor image, screenW / 2 - bmpW; a 720-pixel screen with a 360-pixel
	 * image gives 0.
	 */
	private int offset = 0;// 动画图片偏移量  
	/**
	 * Page the cursor sits over; onPageSelected uses it as the animation start before overwriting
	 * it.
	 */
	private int currIndex = 0;// 当前页卡编号  
	private int bmpW;// 动画图片宽度  
	private int titleClickColor;
	private int titleColor;
	private BaseActivity mainActivity;
	private Button btnAddGoods;
	public DeliverGoodsFragment(){
	}
	/**
	 * With the no-argument constructor mainActivity stays null until onCreateView falls back to
	 * getActivity().
	 */
	public DeliverGoodsFragment(BaseActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		if (mainActivity == null) {
			// The cast requires the host activity to be a BaseActivity.
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_delivergoods, container, false);
		initImageView(rootview);
		initView(rootview);
		initData();
		return rootview;
	}

	private void initImageView(View view) {
		cursor = (ImageView) view.findViewById(R.id.image_authen);
		// Decodes the tab image only to read its pixel width.
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.tab_on_360)
				.getWidth();// 获取图片宽度  
		DisplayMetrics dm = new DisplayMetrics();
		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度  
		offset = (screenW / 2 - bmpW);// 计算偏移量  
		Matrix matrix = new Matrix();
		// Shifts the drawn image inside the ImageView by offset, separate from the view animations
		// that later move the whole view.
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置  
	}
	
	@Override
	public void initView(View view) {
		textUnpaid = (TextView)view.findViewById(R.id.text_unpaid);
		textPaid = (TextView)view.findViewById(R.id.text_goods_paid);
		mPager = (ViewPager)view.findViewById(R.id.vPager);
		btnAddGoods = (Button)view.findViewById(R.id.btn_add_goods);
	}

	@Override
	public void initData() {
		listViews = new ArrayList<Fragment>();
		// List order fixes page indices: 0 is unpaid and 1 is paid, matching the MyOnClickListener
		// indices and the switch in onPageSelected.
		listViews.add(new SendGoodsUnpaidFragment(mainActivity));
		listViews.add(new SendPaidFragment(mainActivity));
		textUnpaid.setOnClickListener(new MyOnClickListener(0));
		textPaid.setOnClickListener(new MyOnClickListener(1));
		// Pages are managed by getFragmentManager() rather than a child manager, so onDetach can
		// remove them through that same manager.
		mPager.setAdapter(new MyPagerAdapter(getFragmentManager(), listViews));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPager.setCurrentItem(0);
		titleClickColor = getResources().getColor(R.color.authentication_title_click_color);
		titleColor = getResources().getColor(R.color.authentication_title_color);
		// Highlights the first title directly, so the initial state does not depend on
		// onPageSelected firing for page 0.
		textUnpaid.setTextColor(titleClickColor);
		btnAddGoods.setOnClickListener(this);
	}
	class MyPagerAdapter extends FragmentPagerAdapter{
		private List<Fragment> fragmentList;
		
		public MyPagerAdapter(FragmentManager fm,List<Fragment> fragmentList) {
			super(fm);
			this.fragmentList=fragmentList;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns null only for an empty list, when getCount is 0 and the pager requests no
			// items.
			return (fragmentList==null||fragmentList.size()==0)?null:fragmentList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return fragmentList==null?0:fragmentList.size();
		}
		
	}
	/**
	 * 头标点击监听
	 */
	public class MyOnClickListener implements View.OnClickListener {  
		private int index = 0;
		
		public MyOnClickListener(int position){
			index = position;
		}
		@Override
		public void onClick(View v) {
			// Only changes the page; colours and cursor follow from onPageSelected.
			mPager.setCurrentItem(index);
		}
	};
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {  
		/**
		 * Computed once at construction; offset + bmpW reduces to screenW / 2, e.g. 360 on a
		 * 720-pixel screen.
		 */
		int one = offset + bmpW;// 页卡1 -> 页卡2 偏移量  
        @Override  
        public void onPageScrollStateChanged(int arg0) {  
        }  
  
        @Override  
        public void onPageScrolled(int arg0, float arg1, int arg2) {  
        }  
  
        @Override  
        public void onPageSelected(int arg0) {
        	
            Log.i("arg0", arg0 + "");
            // Both titles are reset first so only the selected one ends up highlighted.
            textUnpaid.setTextColor(titleColor);
            textPaid.setTextColor(titleColor);
            switch (arg0) {  
                case 0:
                	textUnpaid.setTextColor(titleClickColor);
                    break;  
                case 1: 
                	textPaid.setTextColor(titleClickColor);
                    break;
            }  
            // Positions are relative to the view's layout: page 0 to 1 with one = 360 animates
            // from 0 to 360, and back from 360 to 0.
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);
            currIndex = arg0;  
            animation.setFillAfter(true);// True:图片停在动画结束位置  
            animation.setDuration(300);  
            cursor.startAnimation(animation);  
        }  
    } 
	@Override
	public void onPause() {
		super.onPause();
		Log.e("Fragment", "DeliverGoodsFragment-->OnPause");
	}
	@Override
	public void onResume() {
		super.onResume();
		Log.e("Fragment", "DeliverGoodsFragment-->onResume");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Log.e("Fragment", "DeliverGoodsFragment-->onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("Fragment", "DeliverGoodsFragment-->onDestroy");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the add-goods button is registered with this listener.
		case R.id.btn_add_goods:
			Intent intent = new Intent(mainActivity, SendGoodsActivity.class);
			startActivity(intent);
			break;
		}
	}
	@Override
	public void onDetach() {
	    super.onDetach();
	    try {
	        // Reflection sets the support Fragment's private child-manager field to null on this
	        // instance; if the field is not declared, the fallback below runs.
	        Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
	        childFragmentManager.setAccessible(true);
	        childFragmentManager.set(this, null);

	    } catch (NoSuchFieldException e) {
	        // support-v4 r7 has no child fragment manager: the pages are the activity's, and go with a removed tab
	        if (isRemoving()) {
	            // Runs only when this fragment is being removed, not merely detached, and removes
	            // every page in one transaction.
	            FragmentTransaction ft = getFragmentManager().beginTransaction();
	            for (Fragment page : listViews)
	                ft.remove(page);
	            ft.commit();
	        }
	    } catch (IllegalAccessException e) {
	        // Rethrows the checked exception as an unchecked one.
	        throw new RuntimeException(e);
	    }
	}
}
