/*
 * Hosts the main tab screen: a RadioGroup swaps fragments in one content container, and the goods
 * and waybill tabs open only when the authentication status is 4, fetched by a GetAuthStatusReq
 * task when Session does not already hold 4. initView sets up the layout, the tab listener, the
 * push notification layout and a broadcast receiver, while initData logs in to JMessage and starts
 * the app service. Incoming broadcasts are parsed as JSON and either switch tabs, which reruns the
 * same selection path, or are posted on EventBus as a WayBillEvent. Between tabs the home page
 * fragment is only hidden, while the other fragments are removed and added again.
 */
package com.jalreto.driver.client.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.SupportMapFragment;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.LoginActivity;
import com.jalreto.driver.client.activity.certify.AuthenticationTabActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.app.Session;
import com.jalreto.driver.client.bean.WayBillEvent;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.fragment.HomePageFragment;
import com.jalreto.driver.client.fragment.MeFragment;
import com.jalreto.driver.client.fragment.MianFeiGoodsListFragment;
import com.jalreto.driver.client.fragment.MianFeiGoodsMapFragment;
import com.jalreto.driver.client.fragment.WayBillFragment;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetAuthStatusReq;
import com.jalreto.driver.client.http.protocol.resp.GetAuthStatusResp;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds this activity so the anonymous task listeners below can build Intents with it.
     */
    private MainActivity main;
    public RadioGroup radioGroupTab;
    public FragmentManager fragmentManager;
    private HomePageFragment homePageFragment;
    private WayBillFragment wayBillFragmen;
    public MianFeiGoodsMapFragment goodsFragment;
    private MeFragment meFragment;
    public MianFeiGoodsListFragment goodsListFragment;
    public SupportMapFragment map;
    long lastTime;
    private MessageReceiver mMessageReceiver;
    /**
     * Map update that zooms to level 12, public so other code can apply it.
     */
    public final MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12);
    /**
     * Initial map state, tilted by -20 at zoom 15, passed through bo to the SupportMapFragment
     * created in initView.
     */
    MapStatus ms = new MapStatus.Builder().overlook(-20).zoom(15).build();
    /**
     * Map options built from ms with the compass and zoom buttons turned off.
     */
    final BaiduMapOptions bo = new BaiduMapOptions().mapStatus(ms).compassEnabled(false).zoomControlsEnabled(false);

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        //SID 为 "1" 时回到登录页面并结束本页面
        if ("1".equals(Config.SID)) {
            Intent logIntent = new Intent(this, LoginActivity.class);
            startActivity(logIntent);
            this.finish();
        }
        main = this;
        IApp.get().setMainActivity(this);
        radioGroupTab = (RadioGroup) findViewById(R.id.radioGroup_main_tab);
        // The listener must be attached before the home tab is checked below, so that the check
        // runs onCheckedChanged and shows the home page fragment.
        radioGroupTab.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // Created with bo and kept in the public map field; no transaction here adds it.
        map = SupportMapFragment.newInstance(bo);

        radioGroupTab.check(R.id.radioBtn_homepage);

        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout, R.id.icon,
                R.id.title, R.id.text);
        builder.layoutIconDrawable = R.drawable.icon;
        // Registers the custom layout as notification builder 1, so pushes that use builder id 1
        // get this icon, title and text layout.
        JPushInterface.setPushNotificationBuilder(1, builder);

        // The receiver stays registered until onDestroy unregisters it.
        registerMessageReceiver();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView; without it the activity's receiver would
        // outlive the activity.
        unregisterReceiver(mMessageReceiver);
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority only takes effect when the broadcast is sent as ordered, placing this receiver
        // ahead of lower-priority ones.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.jalreto.driver.client.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public void initData() {
        // JPush tags are set only after this login succeeds, inside JMessageLogin's callback.
        JMessageLogin(IApp.get().getTel());
        IApp.get().startService();
    }

    /**
     * Prepares a tab switch inside the caller's transaction. The home page fragment is hidden so
     * its instance and views survive, while the goods, waybill, me and goods list fragments are
     * removed and must be added again to reappear. Null checks skip fragments not yet created.
     */
    public void hide(FragmentTransaction transaction) {
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (goodsFragment != null) {
            transaction.remove(goodsFragment);
        }
        if (wayBillFragmen != null) {
            transaction.remove(wayBillFragmen);
        }
        if (meFragment != null) {
            transaction.remove(meFragment);
        }
        if (goodsListFragment != null) {
            transaction.remove(goodsListFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction per selection; the auth-gated tabs may commit it later, from the network
        // callback.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.radioBtn_homepage:
                hide(transaction);
                // The first visit creates the fragment and adds the transaction to the back stack;
                // later visits show the hidden instance.
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment(this);
                    transaction.addToBackStack(null);
                    transaction.add(R.id.layout_main_context, homePageFragment);
                } else {
                    transaction.show(homePageFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            case R.id.radioBtn_delivergoods:
                // A status of 4 already cached in Session opens the tab at once, without asking
                // the server.
                if (Session.personalAuthStatus == 4) {
                    showDelivergoods(transaction);
                } else {
                    // Otherwise the status is fetched, and the progress dialog is dismissed first
                    // thing when the reply arrives.
                    buildProgressDialog("正在检查认证状态...");

                    Task task = new Task(new GetAuthStatusReq(),
                            new GetAuthStatusResp(), new OnTaskListener() {
                        @Override
                        public void onResponse(Response response, int state) {
                            cancleProgressDialog();
                            if (state == 200) {
                                GetAuthStatusResp resp = (GetAuthStatusResp) response;
                                // Any rc other than 0 shows resp.error and leaves the tab content
                                // unchanged.
                                if (resp.rc == 0) {
                                    // A status of -1 is not cached, so the next selection asks the
                                    // server again. Example: Status 2 is cached and opens
                                    // AuthenticationTabActivity; Status 4 is cached and shows the
                                    // goods list with the transaction begun above.
                                    if (resp.Status != -1) {
                                        Session.personalAuthStatus = resp.Status;
                                    }
                                    if (resp.Status != 4) {
                                        Intent intent = new Intent(main, AuthenticationTabActivity.class);
                                        startActivity(intent);
                                    } else {
                                        showDelivergoods(transaction);
                                    }
                                } else {
                                    showToast(resp.error);
                                }
                            } else if (state == 1024) {
                                showToast(R.string.link_net);
                            } else {
                                IApp.get().log.w(state);
                                handlerException(state);
                            }
                        }
                    }, this);
                    TaskThreadGroup.getInstance().execute(task);

                }
                break;
            case R.id.radioBtn_waybill:
                // Same gate as the goods tab, ending in showWaybill instead of showDelivergoods.
                if (Session.personalAuthStatus == 4) {
                    showWaybill(transaction);
                } else {
                    buildProgressDialog("正在检查认证状态...");
                    Task task = new Task(new GetAuthStatusReq(),
                            new GetAuthStatusResp(), new OnTaskListener() {
                        @Override
                        public void onResponse(Response response, int state) {


                            cancleProgressDialog();
                            if (state == 200) {
                                GetAuthStatusResp resp = (GetAuthStatusResp) response;
                                if (resp.rc == 0) {
                                    if (resp.Status != -1) {
                                        Session.personalAuthStatus = resp.Status;
                                    }
                                    if (resp.Status != 4) {
                                        Intent intent = new Intent(main, AuthenticationTabActivity.class);
                                        startActivity(intent);

                                    } else {
                                        showWaybill(transaction);
                                    }
                                } else {
                                    showToast(resp.error);
                                }
                            } else if (state == 1024) {
                                showToast(R.string.link_net);
                            } else {
                                IApp.get().log.w(state);
                                handlerException(state);
                            }
                        }
                    }, this);
                    TaskThreadGroup.getInstance().execute(task);
                }
                break;
            case R.id.radioBtn_me:
                hide(transaction);
                if (meFragment == null) {
                    meFragment = new MeFragment(this);
                    transaction.addToBackStack(null);
                    transaction.add(R.id.layout_main_context, meFragment);
                } else {
                    // hide has just removed meFragment in this same transaction, so it is added
                    // back before being shown.
                    transaction.add(R.id.layout_main_context, meFragment);
                    transaction.show(meFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * 显示运单列表
     */
    private void showWaybill(FragmentTransaction transaction) {
        // hide removes wayBillFragmen earlier in this same transaction, which is why the else
        // branch adds it back before showing it.
        hide(transaction);
        if (wayBillFragmen == null) {
            wayBillFragmen = new WayBillFragment(this);
            transaction.addToBackStack(null);
            transaction.add(R.id.layout_main_context, wayBillFragmen);
        } else {
            transaction.add(R.id.layout_main_context, wayBillFragmen);
            transaction.show(wayBillFragmen);
        }
        // commitAllowingStateLoss lets the commit go through even when the auth reply arrives
        // after the activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示免费货源界面
     */
    private void showDelivergoods(FragmentTransaction transaction) {
        hide(transaction);

        // Shows goodsListFragment; the goodsFragment field is not set by this method.
        if (goodsListFragment == null) {
            goodsListFragment = new MianFeiGoodsListFragment(this);
            transaction.addToBackStack(null);
            transaction.add(R.id.layout_main_context, goodsListFragment);
        } else {
            transaction.add(R.id.layout_main_context, goodsListFragment);
            transaction.show(goodsListFragment);

        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen through an ACTION_MAIN / CATEGORY_HOME intent instead of
        // finishing, so the activity and its fragments stay alive.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Result code 1100 from any started activity checks the waybill tab, which goes through
        // onCheckedChanged and its auth gate; other results reach the waybill fragment only while
        // it is visible.
        if (resultCode == 1100) {
            radioGroupTab.check(R.id.radioBtn_waybill);
        } else if (wayBillFragmen != null && wayBillFragmen.isVisible()) {
            wayBillFragmen.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Receives the outcome of setAliasAndTags; the switch has only a default branch, so no result
     * code is acted on.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                default:
            }
        }

    };

    /**
     * Logs in to the messaging client with tel as the user name. On status 0 it sets one JPush tag
     * chosen by Config.WORK_OP and sets Const.isIMLogin to true; on any other status it sets the
     * flag to false.
     */
    void JMessageLogin(final String tel) {
        JMessageClient.login(tel, "123456", new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    Set<String> tagSet = new LinkedHashSet<String>();
                    // WORK_OP 0 selects bujiedan_driver and any other value selects jiedan_driver.
                    // The alias argument is null, so the call sets tags only.
                    if (Config.WORK_OP == 0) {
                        tagSet.add("bujiedan_driver");
                    } else {
                        tagSet.add("jiedan_driver");
                    }

                    // 调用JPush API设置Tag
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, mTagsCallback);
                    Const.isIMLogin = true;
                }
                else {
                    Const.isIMLogin = false;
                }
            }


        });
    }


    /**
     * Handles the action registered in registerMessageReceiver. Both extras are read as JSON
     * objects carrying an integer code.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no extras there is nothing to read, so the broadcast is ignored.
            if (intent.getExtras() == null) {
                return;
            }
            String buString = intent.getExtras().getString("message");
            String openString = intent.getExtras().getString("open_message");
            try {
                // Strings of two characters or fewer, such as "{}", are skipped. Example:
                // open_message {"code":3005} checks the goods tab, which runs onCheckedChanged and
                // its auth gate; 2002 or 2003 checks the waybill tab; other codes do nothing.
                if (openString != null && openString.length() > 2) {
                    int buCode = new JSONObject(openString).getInt("code");
                    switch (buCode) {
                        case 2002:
                        case 2003:
                            radioGroupTab.check(R.id.radioBtn_waybill);
                            break;
                        case 3005:
                            radioGroupTab.check(R.id.radioBtn_delivergoods);
                            break;
                    }
                }
                // This code is not acted on here; it is posted to EventBus subscribers as a
                // WayBillEvent.
                if (buString != null && buString.length() > 2) {
                    int buCode = new JSONObject(buString).getInt("code");
                    EventBus.getDefault().post(new WayBillEvent(buCode));
                }

            } catch (JSONException e) {
                // A malformed or code-less open_message lands here before message is read, so
                // nothing from that broadcast is posted.
                e.printStackTrace();
            }
        }
    }
}
