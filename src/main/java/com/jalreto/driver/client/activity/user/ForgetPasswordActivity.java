/*
 * Resets a forgotten password in two steps. getCode checks the phone number format and requests a
 * verification code; on success mGetVerifyListener locks the phone field, starts a 60-second
 * countdown on the code button and keeps the code the server returned. submit runs verifydata,
 * which checks the two new passwords and compares the typed code with that stored code, and only
 * then sends a ForgetPwdReq with the phone and trimmed password. Both requests go through
 * TaskThreadGroup and show a progress dialog that their listener closes.
 */
package com.jalreto.driver.client.activity.user;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ForgetPwdReq;
import com.jalreto.driver.client.http.protocol.req.GetVCReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetVCResp;
import com.jalreto.driver.client.utils.FormatUtil;

/**
 * 忘记密码界面 <br/>
 */
public class ForgetPasswordActivity extends BaseActivity {
    @Bind(R.id.et_password_new1)
    EditText mEtPasswordNew1;
    @Bind(R.id.btn_get_code)
    Button mGetCode;
    @Bind(R.id.et_password_new2)
    EditText mEtPasswordNew2;
    @Bind(R.id.et_verify_code)
    EditText mVerifyCode;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    /**
     * Created on the first successful code request and reused for later ones.
     */
    private MyCount mc;
    /**
     * Starts empty; since verifydata rejects an empty typed code before comparing, submit cannot
     * pass until a code has arrived.
     */
    private String mVerifyResp = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_forget_password);
       // Must follow setContentView, because binding looks the views up in the content just set.
       ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_get_code) void getCode() {
        String mEt_Tel = mEtPhone.getText().toString();
        // Only the format is checked; the same text is sent as typed, without trimming.
        if (FormatUtil.isMobileNO(mEt_Tel) == false) {
            showToast(getString(R.string.phone_number) + getString(R.string.unavailable));
        } else {
            buildProgressDialog(R.string.pro);
            // 初始化获取验证码请求任务
            Task task = new Task(new GetVCReq(mEt_Tel),
                    new GetVCResp(), mGetVerifyListener, this);
            TaskThreadGroup.getInstance().execute(task);
        }
    }

    /**
     * 设置EditText的状态
     * @param mTextView
     */
    public static void setEditTextReadOnly(TextView mTextView) {
        // Views that are not EditText are left unchanged.
        if (mTextView instanceof EditText) {

            mTextView.setCursorVisible(false);// 设置输入框中的光标不可见
            mTextView.setFocusable(false);// 无焦点
            mTextView.setFocusableInTouchMode(false);// 触摸时也得不到焦点
        }
    }

    @OnClick(R.id.title_comfim) void submit() {
        // null means every check passed; otherwise it is the message to show.
        String msg = verifydata();
        if (msg == null) {
           String phone = mEtPhone.getText().toString();
           // The password is trimmed before sending, but verifydata compared the untrimmed texts,
           // so e.g. "abc " typed in both boxes is sent as "abc".
           String pwd = mEtPasswordNew1.getText().toString().trim();
            Task task= new Task(new ForgetPwdReq(phone,pwd),new DefaultResp(),new OnTaskListener() {
                @Override
                public void onResponse(Response resp, int rc) {
                    cancleProgressDialog();
                    switch(rc){
                        case 200:
                            DefaultResp dr = (DefaultResp)resp;
                            // dr.rc is the server's own result: 0 finishes the screen, any other
                            // value shows the server's error text.
                            if(dr.rc == 0){
                                showToast("密码修改成功，请重新登录！");
                                finish();
                            }else{
                                showToast(dr.error);
                            }
                            break;
                        case 1024:// 网络链接
                            showToast(R.string.link_net);
                            break;
                        default:// 发送失败
                            handlerException(rc);
                            break;
                    }
                }
            },this);
            buildProgressDialog("正在添加，请稍候...");
            TaskThreadGroup.getInstance().execute(task);
        } else {
            showToast(msg);
        }
    }

    /**
     * 密码验证
     * @return
     */
    private String verifydata() {
        String msg = null;
        // Checks run in a fixed order and stop at the first failure: empty new password,
        // mismatched passwords, empty code, wrong code.
        if (mEtPasswordNew1.length() <= 0) {
            msg = "新密码未空";
        } else {
            String pw1 = mEtPasswordNew1.getText().toString();
            String pw2 = mEtPasswordNew2.getText().toString();
            if (!pw1.equals(pw2)) {
                msg = "两次输入密码不一致";
            } else {
                if (mVerifyCode.length() <= 0) {
                    msg = "验证码为空";
                } else {
                    String vc = mVerifyCode.getText().toString().trim();
                    // The typed code is trimmed, then compared exactly with the stored one; e.g.
                    // stored "1234" and typed " 1234" passes.
                    if (!vc.equals(mVerifyResp)) {
                        msg = "验证码有误，请检查";
                    }
                }
            }
        }
        return msg;
    }

    /**
     * Drives the code button's countdown: disabled and showing remaining seconds on each tick,
     * re-enabled with its normal label on finish.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetCode.setEnabled(true);
            mGetCode.setText(R.string.get_code);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setEnabled(false);
            // Integer division drops the remainder, so 59500 ms left shows 59.
            mGetCode.setText("倒计时(" + millisUntilFinished / 1000 + ")秒");
        }
    }

    /**
     * 获取验证码回调
     */
    OnTaskListener mGetVerifyListener = new OnTaskListener() {

        @Override
        public void onResponse(Response resp, int rc) {
            cancleProgressDialog();
            switch (rc) {
                case 200:// sever success

                    GetVCResp result = (GetVCResp) resp;
                    switch (result.rc) {
                        case 0:// 成功
                            //禁用电话输入框
                            ForgetPasswordActivity.setEditTextReadOnly(mEtPhone);
                            if (mc == null) {
                                // 60000 ms total with a 1000 ms step gives roughly one tick per
                                // second for a minute.
                                mc = new MyCount(60000, 1000);
                            }
                            mc.start();
                            // Stored only on success, so a failed request keeps any earlier code.
                            mVerifyResp = result.vccode;
                            break;
                        default:// 验证码发送失败
                            IApp.get().MODE = 177;
                            showToast(result.error);
                            break;
                    }
                    break;
                case 1024:// 网络链接
                    showToast(R.string.link_net);
                    break;

                default:// sever error
                    IApp.get().log.w(rc);
                    IApp.get().MODE = 177;
                    handlerException(rc);
                    break;
            }
        }
    };
}
