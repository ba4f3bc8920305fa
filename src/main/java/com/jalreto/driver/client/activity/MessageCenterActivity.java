/*
 * Message center screen: initView sets the layout, then initData looks up the title back button
 * and the message list view into fields.
 */
package com.jalreto.driver.client.activity;

import android.widget.Button;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.view.ListViewEx;

public class MessageCenterActivity extends BaseActivity{
    private Button backBtn;
    private ListViewEx list;

    @Override
    public void initView() {
        setContentView(R.layout.activity_message_center);
    }

    @Override
    public void initData() {
        backBtn = (Button) findViewById(R.id.title_back_btn);
        list = (ListViewEx) findViewById(R.id.list_message);
    }
}
