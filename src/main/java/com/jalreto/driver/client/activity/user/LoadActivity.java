/*
 * Hosts a WayBillLoadItemFragment in the waybill details layout, wires the title back button to
 * finish the activity, and passes every activity result on to that fragment.
 */
package com.jalreto.driver.client.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.fragment.WayBillLoadItemFragment;

public class LoadActivity extends BaseActivity {
	 private WayBillLoadItemFragment loadFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("time", " LoginActivity start");
		// 初始化界面
		setContentView(R.layout.activity_waybill_details);
		
		// On recreation the restored fragment is looked up by its container id instead of making a
		// new one, so loadFragment refers to the instance actually shown.
		loadFragment = savedInstanceState == null ? new WayBillLoadItemFragment()
				: (WayBillLoadItemFragment) getSupportFragmentManager().findFragmentById(R.id.layout_waybill);
		if (savedInstanceState == null) {

			// 更新页面
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_waybill,loadFragment).commit();
		}
		Button btnBack = (Button) findViewById(R.id.title_back_btn);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LoadActivity.this.finish();
			}
		});
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the fragment by hand; the null check covers a lookup that found
        // no fragment in the container.
        if(loadFragment != null){
        	loadFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
}
