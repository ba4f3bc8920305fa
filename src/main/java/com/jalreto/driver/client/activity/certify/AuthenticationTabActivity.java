/*
 * Hosts a two-tab screen whose labels swap a name fragment and a car-list fragment in the
 * R.id.content container and slide a cursor image under the chosen label. initView must run before
 * initData, because initData wires listeners onto the views and fragments that initView looks up
 * and creates. Each tab click recolors both labels, shows the add button on the car tab and hides
 * it on the name tab, swaps the fragment through setWayBillFragment and animates the cursor. The
 * fields offset, bmpW and currIndex are shared by the setup code and both listeners.
 */
package com.jalreto.driver.client.activity.certify;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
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
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.user.AuthenticationCarActivity;
import com.jalreto.driver.client.fragment.AuthenticationCarListFragment;
import com.jalreto.driver.client.fragment.AuthenticationNameFragment;

import java.util.List;

public class AuthenticationTabActivity extends BaseActivity {
	// 姓名
	private TextView text_name;
	private TextView text_car;

	private Button backBtn;
	private Button btnAdd;
	
	private ImageView cursor;
	/**
	 * Pixel width of the tab_on_360 drawable, used as the cursor width when working out slide
	 * distances.
	 */
	private int bmpW;
	private int offset = 0;
	/**
	 * Tab index, 0 or 1, that the cursor currently sits under; it is read as the animation start
	 * before being replaced.
	 */
	private int currIndex = 0;
	private int titleClickColor;
	private int titleColor;
	/** Fragment */
	// 我的姓名
	AuthenticationNameFragment nameFragment;
	// 我的车辆
	AuthenticationCarListFragment carFragment;

	/**
	 * 初始化切换动画
	 */
	private void InitImageView() {
		cursor = (ImageView) findViewById(R.id.image_authen);
		// The drawable is decoded only to read its pixel width.
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.tab_on_360).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// For a 720-pixel-wide screen and a 120-pixel cursor, offset is 360 - 120 = 240, so offset
		// + bmpW later equals 360, exactly half the screen.
		offset = (screenW / 2 - bmpW);

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);
	}

	@Override
	public void initView() {
		// The layout must be set before InitImageView and the findViewById calls below, or those
		// lookups return null.
		setContentView(R.layout.activity_authentication);
		InitImageView();
		text_name = (TextView) findViewById(R.id.text_authen_name);
		text_car = (TextView) findViewById(R.id.text_authen_car);

		backBtn = (Button) findViewById(R.id.title_back_btn);
		btnAdd = (Button)findViewById(R.id.btn_add_driver);
		// Both fragments are created here, so setWayBillFragment normally takes its re-add branch
		// rather than its null branch.
		nameFragment = new AuthenticationNameFragment();
		carFragment = new AuthenticationCarListFragment();
	}

	@Override
	public void initData() {
		text_name.setOnClickListener(new MyOnClickListener(0));
		text_car.setOnClickListener(new MyOnClickListener(1));
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AuthenticationTabActivity.this.finish();
			}
		});
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AuthenticationTabActivity.this,AuthenticationCarActivity.class);
				AuthenticationTabActivity.this.startActivity(intent);
			}
		});

		titleClickColor = this.getResources().getColor(R.color.authentication_title_click_color);
		titleColor = this.getResources().getColor(R.color.authentication_title_color);
		text_name.setTextColor(titleClickColor);
		// The name tab is selected first, so the add button starts hidden and the name fragment is
		// added.
		btnAdd.setVisibility(View.INVISIBLE);
		setWayBillFragment(0);
	}
	
	/**
	 * Fragment
	 * 
	 * @param which
	 */
	public void setWayBillFragment(int which) {

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Removes whichever fragment is attached before adding the chosen one, so the container
		// holds at most one of them at a time.
		hide(transaction);

		switch (which) {
		case 0:
			if (nameFragment == null) {
				nameFragment = new AuthenticationNameFragment();
				// Only a freshly created fragment's transaction is recorded on the back stack, so
				// Back can undo it.
				transaction.addToBackStack(null);
				transaction.add(R.id.content, nameFragment);
			} else {
				transaction.add(R.id.content, nameFragment);
				transaction.show(nameFragment);
			}
			break;
		case 1:
			if (carFragment == null) {
				carFragment = new AuthenticationCarListFragment();
				transaction.addToBackStack(null);
				transaction.add(R.id.content, carFragment);
			} else {
				transaction.add(R.id.content, carFragment);
				transaction.show(carFragment);
			}
			break;
		}
		// Commits even after the activity state has been saved; the change may then be lost on
		// restore instead of throwing.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Removes each fragment that is currently attached; the isAdded check skips a fragment that is
	 * not attached.
	 */
	void hide(FragmentTransaction transaction) {
		if (nameFragment != null && nameFragment.isAdded()) {
			transaction.remove(nameFragment);
		}
		if (carFragment != null && carFragment.isAdded()) {
			transaction.remove(carFragment);
		}
	}
	/**
	 * ViewPager 适配器
	 */
	class MyPagerAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragmentList;

		public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
			super(fm);
			this.fragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int arg0) {
			// Returns null for an absent or empty list, in which case getCount already reports
			// zero pages.
			if (fragmentList != null && fragmentList.size() != 0) {
				return fragmentList.get(arg0);
			}
			return null;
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

	/**
	 * 图片名称标签点击监听
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Computed on each click from the current offset and bmpW; in the 720-pixel example it
			// is 360, so tab 1 sits 360 pixels right of tab 0.
			int one = offset + bmpW;

			// 恢复颜色
			text_name.setTextColor(titleColor);
			text_car.setTextColor(titleColor);
			
			switch (index) {
			case 0:
				text_name.setTextColor(titleClickColor);
				btnAdd.setVisibility(View.INVISIBLE);
				break;
			case 1:
				text_car.setTextColor(titleClickColor);
				btnAdd.setVisibility(View.VISIBLE);
				break;
			}
			setWayBillFragment(index);

			// Slides from the old tab's position to the new one, e.g. 0 to 360 going from tab 0 to
			// tab 1; currIndex must be read here before the next line overwrites it.
			Animation animation = new TranslateAnimation(one * currIndex, one * index, 0, 0);
			currIndex = index;

			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}
	};

	/**
	 * 页卡切换监听
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Captured once when the listener is constructed, so the listener must be created after
		 * InitImageView has set offset and bmpW.
		 */
		int one = offset + bmpW;

		@Override
		public void onPageSelected(int index) {
			Animation animation = null;
			Log.i("arg0", index + "");
			switch (index) {
			case 0:
				// An animation is built only when the page switches away from the other tab;
				// selecting the current tab leaves animation null.
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);

					text_car.setTextColor(titleColor);
					text_name.setTextColor(titleClickColor);
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, one, 0, 0);

					text_name.setTextColor(titleColor);
					text_car.setTextColor(titleClickColor);
					
					btnAdd.setVisibility(View.VISIBLE);
				}
				break;
			}
			currIndex = index;
			// 页卡未变化时无动画
			if (animation != null) {
				animation.setFillAfter(true);// True:图片停在动画结束位置
				animation.setDuration(300);
				cursor.startAnimation(animation);
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}
	}

}
