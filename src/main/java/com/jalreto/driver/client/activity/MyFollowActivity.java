/*
 * Shows two fragment tabs in a ViewPager, with a title over each and a cursor image that slides
 * between the two halves of the screen. initView measures the cursor image and the screen to place
 * the cursor over the first half, and builds the two fragments. initData, which uses the views
 * found in initView, attaches the pager adapter, the title click listeners and the page listener.
 * Tapping a title changes the page, and each page change animates the cursor and swaps which title
 * gets the highlight color.
 */
package com.jalreto.driver.client.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.FollowInMeFragment;
import com.jalreto.driver.client.fragment.MyFollowFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity {

	private ViewPager mPager;
	private List<Fragment> listViews;
	
	private int offset = 0;// 动画图片偏移量
	private int currIndex = 0;// 当前页卡编号
	private int bmpW;// 动画图片宽度

	private ImageView cursor;// 动画图片

	private TextView textMyFollow;
	private TextView textFollowInMe;

	private int titleClickColor;
	private int titleColor;

	@Override
	public void initView() {

		setContentView(R.layout.activity_follow);
		// Must run before initData creates MyOnPageChangeListener, because moveDistance is fixed
		// from offset and bmpW when that listener is constructed.
		InitImageView();

		textMyFollow = (TextView) findViewById(R.id.text_my_follow);
		textFollowInMe = (TextView) findViewById(R.id.text_follow_in_me);
		mPager = (ViewPager) findViewById(R.id.vPager);

		Button closeButton = (Button) this.findViewById(R.id.title_back_btn);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}
		});

		listViews = new ArrayList<Fragment>();
		
		listViews.add(new MyFollowFragment());
		listViews.add(new FollowInMeFragment());

	}

	@Override
	public void initData() {

		textMyFollow.setOnClickListener(new MyOnClickListener(0));
		textFollowInMe.setOnClickListener(new MyOnClickListener(1));
		mPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
				listViews));

		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPager.setCurrentItem(0);// 初始化ViewPager的当前页为0，即第一页

		titleClickColor = getResources().getColor(
				R.color.authentication_title_click_color);
		titleColor = getResources().getColor(R.color.authentication_title_color);

		// Only the first title is highlighted at start, matching page 0; onPageSelected swaps the
		// highlight later.
		textMyFollow.setTextColor(titleClickColor);
	}

	class MyPagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragmentList;

		public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
			super(fm);
			this.fragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int arg0) {
			
			// An empty list returns null instead of throwing, though getCount then reports 0.
			if (fragmentList != null && fragmentList.size() != 0) {
				return fragmentList.get(arg0);
			} else {
				return null;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}

		@Override
		public int getCount() {
			if (fragmentList != null) {
				return fragmentList.size();
			} else {
				return 0;
			}
		}
	}

	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		
		/**
		 * Equals half the screen width. With a 1080 px screen and a 360 px image, offset is 180
		 * and moveDistance is 540, the distance from the first tab's cursor position to the
		 * second's.
		 */
		int moveDistance = offset + bmpW;
		
		public MyOnPageChangeListener() {}

		public void onPageSelected(int arg0) {
			
			Animation animation = null;
			Log.i("arg0", arg0 + "");
			
			switch (arg0) {
			case 0:
				
				// The slide and the color swap happen only when coming from the other page;
				// currIndex still holds the previous page at this point.
				if (currIndex == 1) {
					animation = new TranslateAnimation(moveDistance, 0, 0, 0);
					
					textFollowInMe.setTextColor(titleColor);
					textMyFollow.setTextColor(titleClickColor);
				}
				
				break;
			case 1:
				
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, moveDistance, 0, 0);
					
					textMyFollow.setTextColor(titleColor);
					textFollowInMe.setTextColor(titleClickColor);
				}
				
				break;
			}
			
			currIndex = arg0;
			// Fill-after keeps the cursor at the animation's end, since the image matrix still
			// holds the first-tab offset.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageScrollStateChanged(int arg0) {
		}
		
	}

	private void InitImageView() {
		
		cursor = (ImageView) findViewById(R.id.image_follow);
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.tab_on_360).getWidth();// 获取图片宽度

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度

		// Half the screen width minus the image width; the matrix below shifts the cursor this far
		// right inside its view, so its right edge lands at half the screen width from the view's
		// left edge.
		offset = (screenW / 2 - bmpW) ;// 计算偏移量

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}
}
