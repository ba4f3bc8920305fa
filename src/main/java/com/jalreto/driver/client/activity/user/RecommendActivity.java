/*
 * Lets the user recommend one or more phone numbers: numbers are typed in, or picked from contacts
 * through the "fast channel" button. Picked numbers are added to the text field, comma-separated
 * and skipping ones already there. The confirm button sends the whole field as one RecommendReq
 * through TaskThreadGroup and clears the field when the reply has rc 0. The title image opens
 * MyBrokerageActivity.
 */
package com.jalreto.driver.client.activity.user;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.RecommendReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;

public class RecommendActivity extends BaseActivity implements OnClickListener {

	private Button btn_back;
	private Button btnFast;
	private Button btnOkRecommend;
	private EditText editTel;
	private ImageView mImgMyBrokerage;

	@Override
	public void initView() {
		setContentView(R.layout.activity_recommend);
		btn_back = (Button) findViewById(R.id.title_back_btn);
		btnFast = (Button) findViewById(R.id.fast_channel);
		btnOkRecommend = (Button) findViewById(R.id.ok_recommend);
		editTel = (EditText) findViewById(R.id.recommend_tel_edit);
		mImgMyBrokerage = (ImageView) findViewById(R.id.title_mybrokerage);

	}

	@Override
	public void initData() {
		// Listeners are attached here and not in initView, which relies on initView having already
		// filled these fields.
		btn_back.setOnClickListener(this);
		btnFast.setOnClickListener(this);
		btnOkRecommend.setOnClickListener(this);
		mImgMyBrokerage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.title_mybrokerage:
			Intent intent = new Intent(this, MyBrokerageActivity.class);
			startActivity(intent);
			break;
		// This asks for a single phone entry from the contacts; the chosen item's URI comes back
		// to onActivityResult.
		case R.id.fast_channel:
			Intent it = new Intent(Intent.ACTION_GET_CONTENT);
			it.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
			startActivityForResult(it, 1);
			break;
		case R.id.ok_recommend:
			okRecommend();
			break;
		default:
			break;
		}
	}

	/**
	 * Only an empty field is rejected; the text, including any comma-separated list, is sent
	 * unchanged to RecommendReq.
	 */
	void okRecommend() {
		String tel = (String) editTel.getText().toString();
		if (tel.length() <= 0) {
			showToast(getString(R.string.phone_number) + getString(R.string.not_null));
		} else {
			buildProgressDialog(R.string.pro);
			hideInputMethod();
			Task task = new Task(new RecommendReq(tel), new DefaultResp(),
					new OnTaskListener() {
						@Override
						public void onResponse(final Response response,
								final int status) {
							cancleProgressDialog();
							switch (status) {
							case 200:
								DefaultResp entity = (DefaultResp) response;
								switch (entity.rc) {
								case 0:
									showToast("推荐成功");
									// Clearing the field on success means the next contact pick
									// starts a new list instead of being appended.
									editTel.setText("");
									break;
								default:
									IApp.get().MODE = 177;
									showToast(entity.error);
									break;
								}
								break;
							case 1024:
								showToast(R.string.link_net);
								break;
							default:
								IApp.get().log.w((status));
								IApp.get().MODE = 177;
								handlerException(status);
								break;
							}
						}
					}, this);
			TaskThreadGroup.getInstance().execute(task);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			Uri uri = data.getData();
			if (uri != null) {
				Cursor c = null;
				try {
					c = getContentResolver()
							.query(uri,
									new String[] {
											ContactsContract.CommonDataKinds.Phone.NUMBER,
											ContactsContract.CommonDataKinds.Phone.TYPE },
									null, null, null);

					// Only the first row is used; columns 0 and 1 follow the order of the
					// projection, number then type.
					if (c != null && c.moveToFirst()) {
						String number = c.getString(0);
						int type = c.getInt(1);
						showSelectedNumber(type, number);
					}
				} finally {
					// The cursor is closed in finally, so it is released even if reading a column
					// throws.
					if (c != null) {
						c.close();
					}
				}
			}
		}
	}

	/**
	 * An empty field takes the number as is; otherwise it is appended after a comma unless the
	 * text already contains it. With "111" in the field, picking "222" gives "111,222", and
	 * picking "11" leaves the field unchanged, since "11" is a substring of "111".
	 */
	public void showSelectedNumber(int type, String number) {
		if (editTel != null && editTel.getText().toString().length() == 0) {
			editTel.setText(number);
		} else if (editTel != null
				&& !editTel.getText().toString().contains(number)) {
			editTel.append("," + number);
		}
	}
}
