/*
 * Lets the driver set or change a payment password. On start, initData asks the server whether one
 * is already set, shows the old-password field only if so, and records the answer in mIsSeted.
 * Submit validates the inputs through verifydata, which reads mIsSeted, then sends the old and new
 * password and closes the screen when the server returns rc 0. Both requests run on
 * TaskThreadGroup and report to a listener that first dismisses the progress dialog, then branches
 * on the status code.
 */
package com.jalreto.driver.client.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ChangePayPasswordReq;
import com.jalreto.driver.client.http.protocol.req.CheckPayPwdIsSetedReq;
import com.jalreto.driver.client.http.protocol.resp.CheckPayPwdIsSetedResp;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;

public class ChangePayPasswordActivity extends BaseActivity {

    @Bind(R.id.et_password_old) EditText mEtPasswordOld;
    @Bind(R.id.et_password_new1) EditText mEtPasswordNew1;
    @Bind(R.id.et_password_new2) EditText mEtPasswordNew2;

    /**
     * Stays false until the check in initData answers, so a Submit before then skips the
     * old-password check.
     */
    private boolean mIsSeted = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_pay_password);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        buildProgressDialog("正在检查是否是首次设置...");
        Task task = new Task(new CheckPayPwdIsSetedReq(), new CheckPayPwdIsSetedResp(), new OnTaskListener() {
            @Override
            public void onResponse(Response response, int requestCode) {
                cancleProgressDialog();
                switch (requestCode) {
                    case 200:
                        CheckPayPwdIsSetedResp resp = (CheckPayPwdIsSetedResp) response;
                        // Only the string "1" counts as set; any other value, including null,
                        // hides the old-password field.
                        if ("1".equals(resp.IsSeted)) {
                            mIsSeted = true;
                            mEtPasswordOld.setVisibility(View.VISIBLE);
                        } else {
                            mIsSeted = false;
                            mEtPasswordOld.setVisibility(View.GONE);
                        }
                        break;
                    // Code 1024 is treated as a network failure and only shows a message; other
                    // codes go to the logger and to handlerException.
                    case 1024:showToast(R.string.link_net);break;
                    default:
                        IApp.get().log.w(requestCode);
                        ChangePayPasswordActivity.this.handlerException(requestCode);
                        break;
                }
            }
        },this);
        TaskThreadGroup.getInstance().execute(task);
    }

    @OnClick(R.id.title_back_btn)void Back(){
        this.finish();
    }

    @OnClick(R.id.title_comfim)void Submit(){
        String msg = verifydata();
        if (msg == null){
            // The old-password text is read even when its field is hidden, so a first-time setup
            // sends whatever that field holds.
            String oldpassword = mEtPasswordOld.getText().toString();
            // Only the first new-password field is sent, because verifydata has already checked
            // that the second one matches it.
            String password1 = mEtPasswordNew1.getText().toString();
            buildProgressDialog("修改支付密码...");
            Task task = new Task(new ChangePayPasswordReq(oldpassword,password1), new DefaultResp(), new OnTaskListener() {
                @Override
                public void onResponse(Response response, int requestCode) {
                    cancleProgressDialog();
                    switch (requestCode){
                        case 200:
                            DefaultResp resp = (DefaultResp) response;
                            // A status of 200 can still carry a server rejection: an rc other than
                            // 0 shows the server's error text and keeps the screen open.
                            if (resp.rc==0) {
                                ChangePayPasswordActivity.this.showToast("支付密码修改成功！");
                                ChangePayPasswordActivity.this.finish();
                            }else
                                ChangePayPasswordActivity.this.showToast(resp.error);
                            break;
                        case 1024:ChangePayPasswordActivity.this.showToast(R.string.link_net);break;
                        default:
                            IApp.get().log.w(requestCode);
                            ChangePayPasswordActivity.this.handlerException(requestCode);
                            break;
                    }
                }
            },this);
            TaskThreadGroup.getInstance().execute(task);
        }else
            showToast(msg);

    }

    /**
     * Returns the first failing rule's message, or null when every check passes. The rules are:
     * old password non-empty when mIsSeted, new password non-empty, and both new entries equal.
     * For example, new entries "1234" and "1243" give the mismatch message.
     */
    private String verifydata() {
        String msg = null;

        if (mIsSeted){
            if (mEtPasswordOld.length()<=0){
                msg = "原始密码不能为空";
                return msg;
            }
        }

        if (mEtPasswordNew1.length()<=0){
            msg = "新密码不能为空";
            return msg;
        }else {
            String password1 = mEtPasswordNew1.getText().toString();
            String password2 = mEtPasswordNew2.getText().toString();
            if (!password1.equals(password2))
                msg = "两次输入密码不一致";
        }

        return msg;
    }
}
