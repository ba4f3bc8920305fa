package com.jalreto.driver.client.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的广告图，下面一排圆点标出当前页
 */
public class MyImgScroll extends ViewPager {
	private List<View> mListViews;
	private List<View> mDots = new ArrayList<View>();
	private int mScrollTime;
	private int mDotOn;
	private int mDotOff;
	private Handler mHandler = new Handler();
	private Runnable mScrollTask = new Runnable() {
		@Override
		public void run() {
			setCurrentItem((getCurrentItem() + 1) % mListViews.size(), true);
			mHandler.postDelayed(this, mScrollTime);
		}
	};

	public MyImgScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param scrollTime 翻页间隔(毫秒)
	 * @param ovalLayout 放圆点的布局
	 * @param ovalLayoutId 一个圆点的布局
	 * @param ovalLayoutItemId 圆点布局里的圆点
	 * @param focusedId 当前页圆点的图
	 * @param normalId 其他页圆点的图
	 */
	public void start(Activity activity, List<View> listViews, int scrollTime, LinearLayout ovalLayout,
			int ovalLayoutId, int ovalLayoutItemId, int focusedId, int normalId) {
		mListViews = listViews;
		mScrollTime = scrollTime;
		mDotOn = focusedId;
		mDotOff = normalId;
		mDots.clear();
		if (ovalLayout != null) {
			ovalLayout.removeAllViews();
			for (int i = 0; i < listViews.size(); i++) {
				View item = LayoutInflater.from(activity).inflate(ovalLayoutId, ovalLayout, false);
				ovalLayout.addView(item);
				View dot = item.findViewById(ovalLayoutItemId);
				dot.setBackgroundResource(i == 0 ? mDotOn : mDotOff);
				mDots.add(dot);
			}
		}
		setAdapter(new ImgAdapter());
		setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < mDots.size(); i++) {
					mDots.get(i).setBackgroundResource(i == position ? mDotOn : mDotOff);
				}
			}

			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		mHandler.removeCallbacks(mScrollTask);
		if (scrollTime > 0 && listViews.size() > 1) {
			mHandler.postDelayed(mScrollTask, scrollTime);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mScrollTask);
		super.onDetachedFromWindow();
	}

	class ImgAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mListViews.get(position));
			return mListViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
