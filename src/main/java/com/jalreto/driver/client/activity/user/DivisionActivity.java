/*
 * The waybill screen shown after login. It starts the app service, logs into JMessage with the
 * stored phone number, tags the push registration according to the work mode, and registers a
 * receiver for push broadcasts. Each onResume, the right_1 button, and any broadcast with code
 * 2002 or 2003 fetch the waybill type from the server. setWayBillFragment then fills the content
 * area with the grab fragment for type 1 or the load fragment for type 2. The exit button logs out
 * on the server, clears Config.SID, stops the service and opens LoginActivity.
 */
package com.jalreto.driver.client.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.LoginActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.fragment.WayBillGrabItemFragment;
import com.jalreto.driver.client.fragment.WayBillLoadItemFragment;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ExitLogReq;
import com.jalreto.driver.client.http.protocol.req.GetWayBillTypeReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetWayBillTypeResp;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DivisionActivity extends BaseActivity  implements View.OnClickListener {

    private TextView exitBtn;
    /**
     * Created the first time the server reports type 1, then kept and re-added on later switches.
     */
    WayBillGrabItemFragment fragment0;
    /**
     * Created the first time the server reports type 2 and kept in the same way as fragment0.
     */
    WayBillLoadItemFragment fragment1;
  
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private MessageReceiver mMessageReceiver;
    private Button rightBtn;
    private Button leftBtn;
    @Override
    public void initView() {
        setContentView(R.layout.fragment_waybill);
        ((TextView) findViewById(R.id.title)).setText(R.string.way_bill);
        rightBtn = ((Button) findViewById(R.id.right));
        leftBtn = ((Button) findViewById(R.id.right_1));
        exitBtn=  (TextView) findViewById(R.id.title_exit);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
        exitBtn.setVisibility(View.VISIBLE);
         
        // The waybill header layout is hidden on this screen.
        findViewById(R.id.relativeLayout_waybill).setVisibility(View.GONE);
        rightBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Fetches again every time the screen comes to the foreground, including when
        // WayBillDevilyItemActivity closes.
        getWayBillType();
    }
    
    @Override
public void onPause(){
    super.onPause();
}
    /**
     * Registers for a single custom action string, so only broadcasts sent with exactly that
     * action reach MessageReceiver.
     */
    public void registerMessageReceiver(){
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // SYSTEM_HIGH_PRIORITY places this receiver ahead of ordinary-priority receivers when the
        // broadcast is sent ordered.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.jalreto.driver.client.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMessageReceiver, filter);
    }
    
	/**
	 * Removes rather than hides whichever fragments exist, so the container is empty before
	 * setWayBillFragment adds the one it needs.
	 */
	void hide(FragmentTransaction transaction) {
		if (fragment0 != null) {
			transaction.remove(fragment0);
		}
		if (fragment1 != null) {
			transaction.remove(fragment1);
		}

	}
    
    @Override
    public void initData() {
        IApp.get().startService();
        String username = IApp.get().getTel();
        // The stored phone number is used as the IM user name.
        JMessageLogin(username);
        registerMessageReceiver();
    }

    void JMessageLogin(String username) {
        JMessageClient.login(username, "123456", new BasicCallback() {

            @Override
            public void gotResult(int responseCode, String LoginDesc) {
                // A response code of 0 means login succeeded. The outcome is recorded in the
                // shared Const.isIMLogin flag either way, and push tags are set only on success.
                if (responseCode == 0) {
                    Set<String> tagSet = new LinkedHashSet<String>();
                    // A WORK_OP of 0 selects one tag and any other value selects the other; a null
                    // alias is passed so only the tag set is given.
                    if (Config.WORK_OP ==0) {
                        tagSet.add("bujiedan_driver");
                    } else {
                        tagSet.add("jiedan_driver");
                    }
                    JPushInterface.setAliasAndTags(getApplicationContext(), null,
                            tagSet, mTagsCallback);
                    Const.isIMLogin=true;
                } else {
                    Const.isIMLogin=false;
                }
            }
        });
    }

    /**
     * The tag-setting result is received, but every code falls through without any action.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
            case 0:

                break;
            default:
                break;
            }
        }
    };
  
    
    @Override
    protected void onDestroy(){
        // The try keeps an exception from these removals from skipping unregisterReceiver and
        // super.onDestroy.
        try{
            FragmentTransaction transation = getSupportFragmentManager().beginTransaction();
             transation.remove(fragment0);
             transation.remove(fragment1);
        }catch (Exception e) {
            e.printStackTrace();
        }
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only to a fragment that is currently visible. Because
        // setWayBillFragment removes both fragments before adding one, at most one of them is
        // visible after a switch.
        if(fragment1!=null ){
            if( fragment1.isVisible()){
                fragment1.onActivityResult(requestCode, resultCode, data);
            }
        }
        if(fragment0!=null ){
            if( fragment0.isVisible()){
                fragment0.onActivityResult(requestCode, resultCode, data);
            }
        }
       
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
         case R.id.right:{
           
            // When this activity returns, onResume fetches the waybill type again.
            Intent intent = new Intent(this, WayBillDevilyItemActivity.class);
            startActivity(intent);
            break;
        } 
        case R.id.title_exit: {// 退出
            exit();
            break;
        }
        // The manual refresh button; as the last case it needs no break.
        case R.id.right_1:{
            getWayBillType();
        }

        }
    }
    
      public void getWayBillType(){
           buildProgressDialog(R.string.pro);
           Task task = new Task(new GetWayBillTypeReq(), new GetWayBillTypeResp(), new OnTaskListener() {
               @Override
               public void onResponse(Response response, int HttpStatus) {
                   
                   cancleProgressDialog();
                   switch (HttpStatus) {
                   case 200:
                       GetWayBillTypeResp resp = (GetWayBillTypeResp) response;
                       switch (resp.rc) {
                           case 0:
                           // The server sends the type as text; for example "2" selects the load
                           // fragment.
                           int wayBillType = Integer.parseInt(resp.wayBillType);
                           setWayBillFragment(wayBillType);
                           break;
                       default:
                           showToast(resp.error);
                       }
                       break;
                   case 1024:
                       showToast(R.string.link_net);
                       break;
                   default:
                       IApp.get().log.w(HttpStatus);
                       handlerException(HttpStatus);
                       break;
                   }
               }
           }, this);
           TaskThreadGroup.getInstance().execute(task);
       }
      
      /**
       * Clears the container, then adds at most one fragment in a single transaction. Type 0 shows
       * a "no data" toast and commits with the container left empty; any type other than 1 or 2
       * also leaves it empty.
       */
      public void setWayBillFragment(int wayBillType){
          FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                 hide(transaction);
                 switch (wayBillType) {
                 case 0:
                   showToast("当前无数据");
                     break;
                 case 1:
                     if (fragment0 == null) {
                         fragment0 = new WayBillGrabItemFragment();
                         fragment0.setType(1);
                         // The back-stack entry is added only on first creation; later switches to
                         // this fragment add none.
                         transaction.addToBackStack(null);
                         transaction.add(R.id.content, fragment0);
                     } else {
                         // The fragment was just removed by hide in this same transaction, so it
                         // is added back before being shown.
                         transaction.add(R.id.content, fragment0);
                         transaction.show(fragment0);
                     }
                     break;
                 case 2:
                     if (fragment1 == null) {
                         // Unlike fragment0, this fragment receives the activity in its
                         // constructor.
                         fragment1 = new WayBillLoadItemFragment(this);
                         fragment1.setType(2);
                         transaction.addToBackStack(null);
                         transaction.add(R.id.content, fragment1);
                     } else {
                         transaction.add(R.id.content, fragment1);
                         transaction.show(fragment1);
                     }
                     break;
                 }

                 // Commits even if the activity has already saved its state, for example when the
                 // reply arrives while the screen is in the background. The cost is that this
                 // change may be lost on state restore.
                 transaction.commitAllowingStateLoss();
      }
      
      void exit() {
          buildProgressDialog(R.string.pro);
          Task task =  new Task(new ExitLogReq(), new DefaultResp(), new OnTaskListener() {
              @Override
              public void onResponse(Response response, int HttpStatus) {
                  cancleProgressDialog();
                  if (HttpStatus == 200) {
                      DefaultResp exit = (DefaultResp) response;
                      switch (exit.rc) {
                      case 0:
                          // The session id is cleared before the service stops and the login
                          // screen opens. finish runs before startActivity, so this screen is not
                          // left beneath the login screen.
                          Config.SID = "";
                          IApp.get().stopService();
                          finish();
                          Intent intent = new Intent(DivisionActivity.this, LoginActivity.class);
                          startActivity(intent);
                          break;
                      default:
                          showToast(exit.error);
                          break;
                      }
                  } else if (HttpStatus == 1024) {
                      showToast(R.string.link_net);
                  } else {
                      handlerException(HttpStatus);
                  }
              }
          },this);
          TaskThreadGroup.getInstance().execute(task);

      }


    /**
     * Reads the "open_message" extra as a JSON object and fetches the waybill type only for codes
     * 2002 and 2003. Other codes, missing extras and strings of two characters or fewer are
     * ignored, and a JSON parse error is only printed.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() == null) {
                return;
            }
            String messge = intent.getExtras().getString("open_message");
           if(messge!=null){
            try {
                // Text of two characters or fewer, such as "{}", is skipped without being parsed.
                if(messge.length()>2){
                    JSONObject jo = new JSONObject(messge);
                    int code = jo.getInt("code");
                    switch (code) {
                    case 2002:
                    case 2003:
                    getWayBillType();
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
