/*
 * Lets the user type feedback and send it to the server. The confirm view in the title bar stays
 * grey and unclickable while the text box is empty, and afterTextChanged updates it after every
 * edit. Tapping confirm hides the keyboard, shows a progress dialog and hands a UsrFeedbackReq
 * task to the shared TaskThreadGroup. feedbackListener then closes the dialog and either finishes
 * the activity on success or shows an error.
 */
package com.jalreto.driver.client.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.UsrFeedbackReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;

/**
 * <p/>
 * 反馈页面 <br/>
 */
public class FeedBackActivity extends BaseActivity implements TextWatcher {
     EditText et_feedback;
    TextView tvRight;

    @Override
    public void initView() {
        setContentView(R.layout.activity_feedback);
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        et_feedback.addTextChangedListener(this);

        tvRight = (TextView) findViewById(R.id.title_comfim);
        // Starts disabled because the box is empty when the screen opens; afterTextChanged is what
        // enables it later.
        tvRight.setClickable(false);
        tvRight.setTextColor(getResources().getColor(R.color.gray_1));
    }

    @Override
    public void initData() {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int len=et_feedback.getText().length();
        String idea_info=et_feedback.getText().toString();
        // Only the exact empty string disables the button; text made only of spaces still counts
        // as content and enables it.
        if("".equals(idea_info)){
            tvRight.setClickable(false);
            tvRight.setTextColor(getResources().getColor(R.color.gray_1));
        }else {
            tvRight.setClickable(true);
            tvRight.setTextColor(getResources().getColor(R.color.text_color));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * Dispatches on the clicked view's id; ids other than back and confirm do nothing.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn://返回按键
                FeedBackActivity.this.finish();
                break;
            case R.id.title_comfim://确定按键
                String mFeedbackMsg = et_feedback.getText().toString();
                // Checked again here rather than relying on the button state; whitespace-only text
                // is not empty, so it passes and is sent.
                if (!"".equals(mFeedbackMsg)) {//反馈意见不为空时
                    hideInputMethod();
                    buildProgressDialog(R.string.pro);
                    // The task pairs the request with an empty DefaultResp to be filled and routes
                    // the outcome to feedbackListener.
                    Task task = new Task(new UsrFeedbackReq(mFeedbackMsg), new DefaultResp(), feedbackListener, this);
                    TaskThreadGroup.getInstance().execute(task);
                } else {
                    showToast(R.string.user_feedback_null);
                }
                break;
        }
    }

    OnTaskListener feedbackListener = new OnTaskListener() {

        @Override
        public void onResponse(Response resp, int rc) {
            // The dialog is closed first so it is gone whichever branch follows.
            cancleProgressDialog();
            switch (rc) {
                // rc here is the transport status; on 200 the server's own result is read from
                // result.rc, where 0 means success and anything else shows the server's error
                // text.
                case 200:
                    DefaultResp result = (DefaultResp) resp;
                    switch (result.rc) {
                        case 0:// 成功
                            showToast(R.string.user_feedback_sucess);
                            FeedBackActivity.this.finish();
                            break;
                        default:// 发送失败
                            IApp.get().MODE = 177;
                            showToast(result.error);
                            break;
                    }
                    break;
                // 1024 is the status this listener treats as a network connection problem.
                case 1024:// 网络链接
                    showToast(R.string.link_net);
                    break;

                // Any other status is logged and passed to handlerException.
                default:// sever error
                    IApp.get().log.w(rc);
                    IApp.get().MODE = 177;
                    handlerException(rc);
                    break;
            }
        }
    };
}
