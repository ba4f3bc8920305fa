/*
 * Collects free-text feedback and sends it as a UsrFeedbackReq. Submit first asks verifyData for a
 * message: null means the input is acceptable and the trimmed text is sent through
 * TaskThreadGroup, while any other value is shown as a toast and nothing is sent.
 */
package com.jalreto.driver.client.activity;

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
import com.jalreto.driver.client.http.protocol.req.UsrFeedbackReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;

public class FeedBackActivity extends BaseActivity {

	@Bind(R.id.et_feedback)
	EditText mEtFeedback;

	@Override
	public void initView() {
		setContentView(R.layout.activity_feedback);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {

	}

	@OnClick(R.id.title_back_btn)
	void Back() {
		finish();
	}

	/**
	 * 提交反馈内容
	 */
	@OnClick(R.id.title_comfim)
	void Submit() {
		String message = verifyData();
		if (message == null) {
			// Leading and trailing whitespace is stripped before the text is sent.
			String feedback = mEtFeedback.getText().toString().trim();
			Task task = new Task(new UsrFeedbackReq(feedback),
					new DefaultResp(), new OnTaskListener() {

						@Override
						public void onResponse(Response response, int code) {
							// Only the code is checked; the DefaultResp body is not read, so any
							// 200 counts as success and closes the screen.
							if (code == 200) {
								showToast(R.string.user_feedback_sucess);
								finish();
							} else if (code == 1024) {
								showToast(R.string.link_net);
							} else {
								IApp.get().log.w(code);
								handlerException(code);
							}
						}
					}, this);
			TaskThreadGroup.getInstance().execute(task);

		} else {
			showToast(message);
		}
	}

	/**
	 * 校验反馈内容 是否为空
	 * 
	 * @return 提示信息，内容有效时为 null
	 */
	private String verifyData() {
		// Returns the prompt to show when the field is empty; any non-empty input returns null.
		if (mEtFeedback.length() == 0) {
			return "请输入要反馈的内容";
		}
		return null;
	}

}
