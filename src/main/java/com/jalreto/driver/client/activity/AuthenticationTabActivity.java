/*
 * Hosts a two-page ViewPager holding the name and enterprise authentication fragments. Tapping
 * either title label jumps to its page. Each page change slides a cursor image between the two tab
 * positions with a TranslateAnimation and swaps the highlight colors of the labels. initView must
 * run before initData, because it builds listViews and computes offset and bmpW.
 * MyOnPageChangeListener reads offset and bmpW when it is constructed.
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
import com.jalreto.driver.client.fragment.AuthenticationEnterpriseFragment;
import com.jalreto.driver.client.fragment.AuthenticationNameFragment;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationTabActivity extends BaseActivity
{

	private List<Fragment> listViews;
	private ImageView cursor;

	private TextView text_name, text_enterprise;
	private ViewPager mPager;

	private int offset = 0;// 动画图片偏移量
	private int currIndex = 0;// 当前页卡编号
	private int bmpW;// 动画图片宽度
	private int titleClickColor;
	private int titleColor;

	private void InitImageView()
	{
		cursor = (ImageView) findViewById(R.id.image_authen);
		// The bitmap is decoded only to read its pixel width, which sets the cursor's travel
		// distance.
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.tab_on_360).getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Start position of the cursor. For example, a 1080 px wide screen with a 360 px image
		// gives an offset of 1080/2 - 360 = 180.
		offset = screenW / 2 - bmpW;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		// The start position is set through the image matrix, while later moves use view
		// animations relative to the view's own position.
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	@Override
	public void initView()
	{
		setContentView(R.layout.activity_authentication);

		InitImageView();
		text_name = (TextView) findViewById(R.id.text_authen_name);
		text_enterprise = (TextView) findViewById(R.id.text_authen_enterprise);

		mPager = (ViewPager) findViewById(R.id.vPager);
		Button closeButton = (Button) findViewById(R.id.title_back_btn);
		closeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});

		// The list order fixes the page indexes: 0 is the name fragment and 1 is the enterprise
		// fragment, matching the MyOnClickListener indexes and the onPageSelected cases.
		listViews = new ArrayList<Fragment>();
		listViews.add(new AuthenticationNameFragment());
		listViews.add(new AuthenticationEnterpriseFragment());

	}

	@Override
	public void initData()
	{
		text_name.setOnClickListener(new MyOnClickListener(0));
		text_enterprise.setOnClickListener(new MyOnClickListener(1));

		mPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), listViews));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPager.setCurrentItem(0);

		titleClickColor = getResources().getColor(R.color.authentication_title_click_color);
		titleColor = getResources().getColor(R.color.authentication_title_color);
		// Highlights the name label at start to match page 0 and currIndex 0.
		text_name.setTextColor(titleClickColor);

	}

	/**
	 * Each label gets its own instance, holding the page index it selects.
	 */
	public class MyOnClickListener implements View.OnClickListener
	{
		private int index = 0;

		public MyOnClickListener(int i)
		{
			index = i;
		}

		public void onClick(View v)
		{
			mPager.setCurrentItem(index);
		}
	};

	class MyPagerAdapter extends FragmentPagerAdapter
	{

		private List<Fragment> fragmentList;

		public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList)
		{
			super(fm);
			this.fragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int arg0)
		{
			// Returns null when the list is empty; otherwise the position is used directly as the
			// list index.
			return (fragmentList == null || fragmentList.size() == 0) ? null : fragmentList.get(arg0);
		}

		@Override
		public int getCount()
		{
			return fragmentList == null ? 0 : fragmentList.size();
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return null;
		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{
		/**
		 * Computed once, when the listener is constructed in initData, after InitImageView has set
		 * offset and bmpW. With the example above this is 180 + 360 = 540 px of travel between
		 * tabs.
		 */
		int one = offset + bmpW;// 页卡1 -> 页卡2 偏移量

		public void onPageScrolled(int arg0, float arg1, int arg2)
		{

		}

		/**
		 * Builds the animation from the previous index (currIndex) to the new one, then records
		 * the new index for the next change.
		 */
		public void onPageSelected(int arg0)
		{
			Animation animation = null;
			Log.i("arg0", arg0 + "");
			switch (arg0)
			{
			case 0:
				if (currIndex == 1)
				{
					animation = new TranslateAnimation(one, 0, 0, 0);
					text_enterprise.setTextColor(titleColor);
					text_name.setTextColor(titleClickColor);
				}
				break;
			case 1:
				if (currIndex == 0)
				{
					// Moving from page 0 to page 1 slides from 0 to one; the case above slides
					// back from one to 0.
					animation = new TranslateAnimation(0, one, 0, 0);
					text_name.setTextColor(titleColor);
					text_enterprise.setTextColor(titleClickColor);
				}
				break;
			}
			currIndex = arg0;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			// Each slide between tabs takes 300 ms.
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}

		public void onPageScrollStateChanged(int arg0)
		{

		}
	}
}
