/*
 * Shows one order's evaluation and lets the user rate and comment on it. initView binds the
 * layout's views; initData fills them from a MyComment passed in the launching intent and locks
 * the form when the comment's state is true. submit sends the rating, the text and the comment id
 * as a SubmitCommentReq through TaskThreadGroup, and getCommentsListener reports the result.
 * initData writes to fields that only initView's bind call sets.
 */
package com.jalreto.driver.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.SubmitCommentReq;
import com.jalreto.driver.client.http.protocol.resp.SubmitCommentResp;
import com.jalreto.driver.client.object.MyComment;

public class EvaluationOrderActivity extends BaseActivity {

	@Bind(R.id.btn_submit)
	Button btnSubmit;
	@Bind(R.id.follow_rating)
	RatingBar ratingBar;
	@Bind(R.id.tv_user_carnumber)
	TextView textCarNo;
	@Bind(R.id.edit_context)
	EditText editContext;
	@Bind(R.id.text_money)
	TextView textMoney;
	@Bind(R.id.tv_user_name)
	TextView textName;
	@Bind(R.id.user_tel)
	ImageView imgCell;
	private MyComment comment;

	@Override
	public void initView() {
		setContentView(R.layout.activity_evaluation_order);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {
		// The intent must carry a MyComment under the key "comment"; submit later reads the
		// comment id from this same object.
		comment = (MyComment) getIntent().getSerializableExtra("comment");
		textName.setText(comment.getDriverName());
		textCarNo.setText(comment.getCarNo());
		textMoney.setText(comment.getMoney());
		editContext.setText(comment.getCommentContext());
		ratingBar.setRating(comment.getStarSum());
		// A true comment state makes the screen read-only: the text cannot be edited, the rating
		// only displays, and the submit button is removed so submit cannot be triggered.
		if (comment.getCommentState()) {
			editContext.setEnabled(false);
			ratingBar.setIsIndicator(true);
			btnSubmit.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.title_back_btn)
	void back() {
		finish();
	}

	@OnClick(R.id.btn_submit)
	void submit() {
		buildProgressDialog(R.string.pro_submit);
		// The rating is sent as text through Float.toString, so 4.5 stars goes as "4.5"; the
		// progress dialog opened above is closed by the listener for every response code.
		Task task = new Task(new SubmitCommentReq(
				Float.toString(ratingBar.getRating()), editContext.getText()
						.toString(), comment.getId()),
				new SubmitCommentResp(), getCommentsListener, this);
		TaskThreadGroup.getInstance().execute(task);
	}

	OnTaskListener getCommentsListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int code) {
			cancleProgressDialog();
			switch (code) {
			// A 200 still needs rc 0 to count as success; any other rc shows the server's error
			// text and keeps the screen open for another try.
			case 200: {
				SubmitCommentResp comments = (SubmitCommentResp) response;
				switch (comments.rc) {
				case 0:
					showToast(R.string.submit_sucess);
					finish();
					break;
				default:
					showToast(comments.error);
					break;
				}
				break;
			}
			// Code 1024 gets the link_net message instead of the generic handlerException path.
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(code);
				handlerException(code);
				break;
			}
		}
	};
}
