/*
 * Hosts four waybill list pages in a ViewPager, with a row of four clickable titles and a sliding
 * cursor image under them. onCreateView first measures the cursor and the screen in initImageView,
 * then finds the views and builds the pages, adapter and listeners in initData. This order matters
 * because the page-change listener reads offset and bmpW when it is created. Tapping a title moves
 * the pager, and each page selection recolours the titles and animates the cursor from the old
 * page's slot to the new one. The pages live in the same fragment manager as this fragment, so
 * onDestroyView removes them when this fragment is removed, and onDetach nulls the child manager
 * field by reflection where that field exists.
 */
package com.jalreto.driver.client.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WayBillFragment extends BaseFragment {
	// 标题控件
	private TextView text_unconfirmed, text_have_in_hand, text_already_car,
			text_history_bill;

	// 游标图片
	private ImageView cursor;

	// 页卡内容
	private ViewPager mPager;

	// 动画图片偏移量
	private int offset = 0;

	// 当前页卡编号
	private int currIndex = 0;

	// 动画图片宽度
	private int bmpW;

	// 字体的选中状态颜色
	private int titleClickColor;

	// 字体原始颜色
	private int titleColor;

	// 定义一个集合存放fragment页面
	private List<Fragment> listViews;
	private BaseActivity mainActivity;

	public WayBillFragment() {
	}

	public WayBillFragment(BaseActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must be set before initImageView, which reads the window size through the activity.
		if (mainActivity == null) {
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_waybill, container,
				false);
		// Must run before initData, because MyOnPageChangeListener captures offset and bmpW when
		// initData builds it.
		initImageView(rootview);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.e("Fragment", "WayBillFragment-->OnPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("Fragment", "WayBillFragment-->onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("Fragment", "WayBillFragment-->onDestroy");
	}

	@Override
	public void initView(View view) {
		text_unconfirmed = (TextView) view.findViewById(R.id.text_unconfirmed);
		text_have_in_hand = (TextView) view
				.findViewById(R.id.text_have_in_hand);
		text_already_car = (TextView) view.findViewById(R.id.text_already_car);
		text_history_bill = (TextView) view
				.findViewById(R.id.text_history_bill);
		mPager = (ViewPager) view.findViewById(R.id.vPager);
	}

	/*
	 * 设置游标 设置默认游标位置，计算每个滑动的图片宽度，计算出偏移量，通过矩阵实现移动改变游标位置
	 */
	private void initImageView(View view) {
		cursor = (ImageView) view.findViewById(R.id.image_authen);
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.tab_on_240).getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Shift of the cursor inside the first quarter of the screen; e.g. a 720-pixel screen and
		// a 150-pixel image give 720/4 - 150 = 30, and the value is negative if the image is wider
		// than a quarter.
		offset = (screenW / 4 - bmpW);// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	@Override
	public void initData() {
		listViews = new ArrayList<Fragment>();
		// Page order here matches the title indexes 0 to 3 passed to MyOnClickListener and the
		// cases in onPageSelected.
		listViews.add(new UnconfirmedFragment(mainActivity));
		listViews.add(new HaveInHandFragment(mainActivity));
		listViews.add(new AlreadyCarFragment(mainActivity));
		listViews.add(new HistoryBillFragment(mainActivity));

		text_unconfirmed.setOnClickListener(new MyOnClickListener(0));
		text_have_in_hand.setOnClickListener(new MyOnClickListener(1));
		text_already_car.setOnClickListener(new MyOnClickListener(2));
		text_history_bill.setOnClickListener(new MyOnClickListener(3));

		// The pages are added to this fragment's own manager rather than as its children, which is
		// why onDestroyView removes them one by one.
		mPager.setAdapter(new MyPagerAdapter(getFragmentManager(),
				listViews));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPager.setCurrentItem(0);// 初始化显示第一个页面
		titleClickColor = getResources().getColor(
				R.color.authentication_title_click_color);
		titleColor = getResources().getColor(R.color.authentication_title_color);
		// Only the first title starts highlighted, matching the first page shown; later changes go
		// through onPageSelected.
		text_unconfirmed.setTextColor(titleClickColor);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 导航栏点击事件
	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * Page this title selects; it is fixed per title in initData.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}
	};

	class MyPagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragmentList;

		public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
			super(fm);
			this.fragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns null instead of throwing for a null or empty list; getCount reports 0 in
			// that case.
			return fragmentList == null || fragmentList.size() == 0 ? null
					: fragmentList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return fragmentList == null ? 0 : fragmentList.size();
		}
	}

	// 页卡切换
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Equals screenW / 4 under integer division, because offset was computed as screenW / 4 -
		 * bmpW; e.g. 30 + 150 = 180 on a 720-pixel screen.
		 */
		int one = offset + bmpW;// 移动一页的偏移量,比如1->2,或者2->3

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			Log.i("arg0", arg0 + "");
			// All four titles are reset first, so only the selected one keeps the highlight
			// colour.
			text_unconfirmed.setTextColor(titleColor);
			text_have_in_hand.setTextColor(titleColor);
			text_already_car.setTextColor(titleColor);
			text_history_bill.setTextColor(titleColor);
			switch (arg0) {
			case 0:
				text_unconfirmed.setTextColor(titleClickColor);
				break;
			case 1:
				text_have_in_hand.setTextColor(titleClickColor);
				break;
			case 2:
				text_already_car.setTextColor(titleClickColor);
				break;
			case 3:
				text_history_bill.setTextColor(titleClickColor);
				break;
			}
			// Slides from the old slot to the new one along x; e.g. with one = 180, moving from
			// page 0 to page 2 goes from 0 to 360 pixels. currIndex is updated only after this
			// line, so the start uses the previous page.
			Animation animation = new TranslateAnimation(currIndex * one, one
					* arg0, 0, 0);
			currIndex = arg0;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);

		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// support-v4 r7 has no child fragment manager: the pages are the activity's, and go with a removed tab's
		// view (the driver hub keeps its removed tab on the back stack: not detached, only its view destroyed)
		if (isRemoving()) {
			// All four pages are removed in a single commit, and only after this fragment's own
			// removal has begun.
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			for (Fragment page : listViews)
				ft.remove(page);
			ft.commit();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Looks up Fragment's private field by name, makes it accessible and sets it to null on
		// this instance; a missing field is ignored, while an access failure is rethrown
		// unchecked.
		try {
			// 清除子FragmentManager，避免再次附加时使用已销毁的实例
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			// support-v4 r7 has no child fragment manager: the pages went with the tab's view (onDestroyView)
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
