/*
 * Tops up the driver's account through a payment app. initData builds the list of payment methods
 * and preselects the first by storing its payType as the list view's tag; tapping a row moves the
 * highlight and replaces the tag. submit checks the amount and the tag, then asks the server for
 * an order id. GetOrderlistener passes that id and the amount to AppPayUtil, which was built with
 * mHandler. mHandler turns the payment result message into a toast and finishes the screen on
 * success.
 */
package com.jalreto.driver.client.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.PayMethodAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetDepositOrderIDReq;
import com.jalreto.driver.client.http.protocol.resp.GetDepostiOrderIDResp;
import com.jalreto.driver.client.object.PayMethod;
import com.jalreto.driver.client.utils.AppPayUtil;
import com.jalreto.driver.client.utils.PayResult;

import java.util.ArrayList;
import java.util.List;

public class DepositActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.et_money) EditText mEtMoney;
    @Bind(R.id.lv_pay_methods) ListView mLvPayMethods;

    private List<PayMethod> mPayMethods;
    private PayMethodAdapter mAdapter;
    private AppPayUtil mAppUtil;

    /**
     * The handler is bound to the looper of the thread that constructs the activity, which is the
     * main thread. A message with what 1 carries a raw payment result string, and what 2 carries a
     * check result that is shown as it is.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付宝支付
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DepositActivity.this.showToast("支付成功！");
                        DepositActivity.this.finish();
                    } else {
                        // Status 8000 only shows that the result is being confirmed and, like a
                        // failure, leaves the screen open.
                        if (TextUtils.equals(resultStatus, "8000")) {DepositActivity.this.showToast("支付结果确认中");
                        } else {
                            // 支付失败
                            DepositActivity.this.showToast("支付失败");
                        }
                    }
                    break;
                }
                case 2: {
                    DepositActivity.this.showToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_deposit);
        ButterKnife.bind(this);
        mAppUtil = new AppPayUtil(this,mHandler);
    }

    @Override
    public void initData() {

        // Only one method is offered, with payType 2; the adapter and the tag logic work the same
        // way for more rows.
        mPayMethods = new ArrayList<>();
        PayMethod Ppm = new PayMethod();
        Ppm.title = "支付宝支付";
        Ppm.icon = R.drawable.alipay;
        Ppm.payType = 2;
        Ppm.description = "推荐支付宝用户使用";
        mPayMethods.add(Ppm);

        mAdapter = new PayMethodAdapter(mPayMethods,this);
        mLvPayMethods.setAdapter(mAdapter);
        mLvPayMethods.setOnItemClickListener(this);

        // Presetting the tag lets submit go ahead without a row tap, because verifydata rejects a
        // null tag.
        if (mPayMethods.size()>0){
            mLvPayMethods.setTag(mPayMethods.get(0).payType);
        }

    }

    @OnClick(R.id.title_back_btn)void back(){
        this.finish();
    }

    @OnClick(R.id.btn_submit)void submit(){
        String msg = verifydata();
        if (msg == null){
            // The tag holds the boxed payType int set in initData or onItemClick, for example 2
            // for the single row.
            int paymethod = (Integer) mLvPayMethods.getTag();
            String money = mEtMoney.getText().toString();
            Task task = new Task(new GetDepositOrderIDReq(paymethod,money), new GetDepostiOrderIDResp(), GetOrderlistener,this);
            TaskThreadGroup.getInstance().execute(task);
            // The progress dialog is built after the task is queued and is dismissed first thing
            // in GetOrderlistener.
            buildProgressDialog("正在获取交易单号...");
        }else
            showToast(msg);
    }

    OnTaskListener GetOrderlistener = new OnTaskListener() {
        @Override
        public void onResponse(Response response, int requestCode) {
            cancleProgressDialog();
            switch (requestCode){
                case 200:
                    GetDepostiOrderIDResp resp = (GetDepostiOrderIDResp) response;
                    if (resp.rc==0){
                        // The amount is read again from the input when the response arrives, not
                        // taken from the value sent with the request, so an edit made while
                        // waiting changes what is passed on.
                        String money = mEtMoney.getText().toString();
                        String tradeno = resp.OrderID;
                        mAppUtil.setDataWithFlag(tradeno,"手机充值",money,"[手机充值]充值金额："+money+" 元");
                    }else
                        showToast(resp.error);
                    break;
                case 1024:
                    showToast(R.string.link_net);
                    break;
                default:
                    IApp.get().log.w(requestCode);
                    DepositActivity.this.handlerException(requestCode);
                    break;
            }
        }
    };

    String verifydata() {
        String msg = null;

        // Only emptiness is checked; the amount text goes to the request unparsed, so any
        // non-empty text passes.
        if (mEtMoney.length()<=0)
            msg = "金额不能为空";
        else if (mLvPayMethods.getTag()==null)
            msg = "请选择支付方式";

        return msg;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Highlights the tapped row through the adapter and stores that row's payType as the tag
        // that submit reads.
        mAdapter.setSelectPosition(position);
        mAdapter.notifyDataSetChanged();

        PayMethod pm = mPayMethods.get(position);
        mLvPayMethods.setTag(pm.payType);
    }
}
