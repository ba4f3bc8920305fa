/*
 * Shows the settlement screen by inflating its layout and adding a GoPaidFragment to
 * layout_go_paid on first creation; initView and initData are empty.
 */
package com.jalreto.driver.client.activity.user;

import android.os.Bundle;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.fragment.GoPaidFragment;

/**
 * <p/>
 * 前往结算界面 <br/>
 */
public class GoPaidActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化界面
        setContentView(R.layout.activity_go_paid);

        // On recreation the saved state brings the fragment back, so it is added only when there
        // is no saved state.
        if (savedInstanceState == null) {

            // 更新页面
            getSupportFragmentManager().beginTransaction().add(R.id.layout_go_paid,new GoPaidFragment()).commit();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
