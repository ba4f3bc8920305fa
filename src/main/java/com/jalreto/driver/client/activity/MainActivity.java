/*
 * Runs the main screen: a radio-button tab bar swaps one of four fragments into a single
 * container. Two of the tabs are gated on the session's authentication status. initView builds the
 * fragments once and checks the home tab, which fires onCheckedChanged to show the first fragment.
 * initData logs into the JMessage IM service with the stored phone number, installs a custom JPush
 * notification layout and registers a broadcast receiver. setPage lets other code switch tabs by
 * index, and that switch goes through the same onCheckedChanged path.
 */
package com.jalreto.driver.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.app.Session;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.fragment.DeliverGoodsFragment;
import com.jalreto.driver.client.fragment.HomePageFragment;
import com.jalreto.driver.client.fragment.MeFragment;
import com.jalreto.driver.client.fragment.WayBillFragment;
import com.jalreto.driver.client.utils.ExampleUtil;

import java.util.LinkedHashSet;
import java.util.Set;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroupTab;
    private DeliverGoodsFragment deliverGoodsFragment;
    private HomePageFragment homePageFragment;
    private MeFragment meFragment;
    private WayBillFragment wayBillFragmen;
    private MainActivity main;
    private MessageReceiver mMessageReceiver;


    @Override
    public void initView() {
        // Kept in a field so the tab listener can reach the fragment manager and use the activity
        // as a context; it is the same object as this.
        main = this;
        setContentView(R.layout.activity_main);
        // An empty session id counts as logged out, so the login screen is opened and this
        // activity is finished.
        if ("".equals(Config.SID)) {
            Intent logIntent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(logIntent);
            finish();
        }

        // Registers this instance with the application-wide IApp object.
        IApp.get().setMainActivity(this);
        radioGroupTab = (RadioGroup) findViewById(R.id.radioGroup_main_tab);
        // Each fragment is created once and reused, so every tab switch puts these same instances
        // back into the container rather than new ones.
        deliverGoodsFragment = new DeliverGoodsFragment(this);
        homePageFragment = new HomePageFragment(this);
        meFragment = new MeFragment(this);
        wayBillFragmen = new WayBillFragment(this);
        // 设置RadioGroup的事件处理
        radioGroupTab.setOnCheckedChangeListener(this);
        //设置默认显示的Fragment
        ((RadioButton) findViewById(R.id.radioBtn_homepage)).setChecked(true);

    }
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // With system-high priority, this receiver gets an ordered broadcast of the action before
        // receivers of lower priority.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.jalreto.driver.client.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMessageReceiver, filter);
    }
    @Override
    public void initData() {
        // The login result arrives later in the callback inside JMessageLogin, which sets
        // Const.isIMLogin.
        this.JMessageLogin(IApp.get().getTel());
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
                this, R.layout.customer_notitfication_layout, R.id.icon, R.id.title,
                R.id.text);
        builder.layoutIconDrawable = R.drawable.icon;
        // JPush notifications that ask for builder id 1 are drawn with this custom layout, using
        // its icon, title and text views.
        JPushInterface.setPushNotificationBuilder(1, builder);
        registerMessageReceiver();
    }
    /**
     * Index 0 selects the Me tab and 1 the waybill tab; other values do nothing. Because selection
     * goes through setChecked, the waybill tab still passes the authentication check in
     * onCheckedChanged.
     */
    public void setPage(int n) {
        switch (n) {
            case 0:
                ((RadioButton) findViewById(R.id.radioBtn_me)).setChecked(true);
                break;
            case 1:
                ((RadioButton) findViewById(R.id.radioBtn_waybill)).setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Intent intent;
        switch (checkedId) {
            case R.id.radioBtn_homepage:
                main.getSupportFragmentManager().beginTransaction().
                        replace(R.id.layout_main_context, homePageFragment).commit();
                break;

            case R.id.radioBtn_delivergoods:
                // Status 4 on either the personal or the company authentication unlocks the tab.
                // Otherwise the authentication screen opens and the container keeps its previous
                // fragment.
                if (Session.personalAuthStatus == 4 || Session.companyAuthStatus == 4) {
                    main.getSupportFragmentManager().beginTransaction().
                            replace(R.id.layout_main_context, deliverGoodsFragment).commit();
                } else {
                    intent = new Intent(main, AuthenticationTabActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.radioBtn_waybill:
                if (Session.personalAuthStatus == 4 || Session.companyAuthStatus == 4) {
                    main.getSupportFragmentManager().beginTransaction().
                            replace(R.id.layout_main_context, wayBillFragmen).commit();
                } else {
                    intent = new Intent(main, AuthenticationTabActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.radioBtn_me:
                main.getSupportFragmentManager().beginTransaction().
                        replace(R.id.layout_main_context, meFragment).commit();
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {

        // Back sends the user to the device home screen instead of finishing, so this activity
        // stays in its task.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    void JMessageLogin(String tel) {
        Log.d("<login>", "login begin!");
        JMessageClient.login(tel, "123456",
                new BasicCallback() {

                    public void gotResult(int status, String desc) {
                        // Status 0 means the login succeeded: the IM flag is set and the device is
                        // tagged "owner" with a null alias. Any other status clears the flag and
                        // logs the code.
                        if (status == 0) {
                            Set<String> tagSet = new LinkedHashSet<String>();
                            tagSet.add("owner");
                            Const.isIMLogin = true;
                            JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, mTagsCallback);
                            Log.d("<login>", "login success!");
                        } else {
                            Log.i("LoginController", "status = " + status);
                            Const.isIMLogin = false;
                            Log.d("<login>", "login faild!");
                        }
                    }

                });
    }

    /**
     * Receives the result of the tag registration; the switch has only a default branch, so no
     * code causes any action.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                default:
                    break;
            }

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Handles the app-specific message broadcast by reading its "message" and "extras" strings
     * into a text block. The extras line is added only when ExampleUtil.isEmpty reports it
     * non-empty.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.jalreto.driver.client.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messge = intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
            }
        }
    }
}
