/*
 * Shows a list screen by hosting a WayBillDevilyItemFragment in R.id.content, with a title and a
 * back button. It also asks that fragment to reload its data when a matching broadcast arrives.
 * The broadcast must carry an "open_message" JSON string whose "code" is 2003. The receiver is
 * registered at the end of onCreate and unregistered in onDestroy, so those two calls must stay
 * paired.
 */
package com.jalreto.driver.client.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.fragment.WayBillDevilyItemFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class WayBillDevilyItemActivity extends BaseActivity implements View.OnClickListener{
	
	WayBillDevilyItemFragment wayBillDevilyFragment;
	private Button backBtn;
	private Button rightBtn;
	MessageReceiver mMessageReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_waybill);
		// The new fragment is added only on first launch. After a recreation the FragmentManager
		// restores the old one, so adding again would stack a second copy and leave the field
		// pointing at the wrong instance.
		if (savedInstanceState == null) {
			wayBillDevilyFragment =new WayBillDevilyItemFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.content, wayBillDevilyFragment).commit();
		} else {
			wayBillDevilyFragment = (WayBillDevilyItemFragment) getSupportFragmentManager()
					.findFragmentById(R.id.content);
		}
		
		// Hides the relativeLayout_waybill block that the shared fragment_waybill layout contains.
		findViewById(R.id.relativeLayout_waybill).setVisibility(View.GONE);	
		TextView tvTitle=(TextView) findViewById(R.id.title);
		tvTitle.setText(R.string.lishi);
		tvTitle.setVisibility(View.VISIBLE);
		backBtn=(Button)findViewById(R.id.back);
		rightBtn=(Button)findViewById(R.id.right_1);	
		// INVISIBLE keeps the button's space in the layout, unlike GONE, so the title bar keeps
		// its arrangement.
		rightBtn.setVisibility(View.INVISIBLE);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		registerMessageReceiver();
	}
	
	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
	
	@Override
	public void onClick(View v) {
		// Only the back button has this activity as its listener, and it closes the screen.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (wayBillDevilyFragment != null) {
			// Results are passed on by hand to the fragment held in the field, and only when that
			// field is set.
			wayBillDevilyFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mMessageReceiver);
	}
	
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority matters only for ordered broadcasts, where it sets the order receivers are
		// called in.
		filter.setPriority(1000);
		filter.addAction("com.jalreto.driver.client.MESSAGE_RECEIVED_ACTION");
		registerReceiver(mMessageReceiver, filter);
	}

	/**
	 * An inner class, so it can reach this activity's fragment field.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts without extras are ignored, and so is one whose Bundle lacks the
			// "open_message" key.
			if (intent.getExtras() == null) {
				return;
			}
			String extra = intent.getExtras().getString("open_message");
			if (null != extra) {
				try {
					// Text of two characters or fewer, such as "{}", is skipped without parsing.
					if (extra.length() > 2) {
						JSONObject jsonObject = new JSONObject(extra);
						// getInt throws JSONException when "code" is missing or not a number, and
						// that is caught below. Every code other than 2003 falls to default and
						// does nothing.
						int ccode = jsonObject.getInt("code");
						switch (ccode) {
						case 2003:
							// reload the waybill list
							if(wayBillDevilyFragment!=null)
							wayBillDevilyFragment.reData();
							break;
						default:
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
