/*
 * Empty activity: initView sets no layout and initData loads nothing.
 */
package com.jalreto.driver.client.activity;

public class AddressDetailsActivity extends BaseActivity {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
