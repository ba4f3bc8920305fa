/*
 * Shows the signed-in user's phone, nickname, QQ number and avatar, and lets the user change the
 * last three. Taps on a row start another activity with a request code: a ConfimValueActivity for
 * nickname or QQ, or the camera or gallery for the avatar after a choice in a centred dialog.
 * onActivityResult matches the request code, sends the new value or the compressed image through a
 * Task on TaskThreadGroup, and on a response with rc 0 updates the view. Nickname and avatar
 * changes are also posted as ChangeMeInfoEvent on the default EventBus, and a new nickname is
 * written back through IApp.
 */
package com.jalreto.driver.client.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.app.Session;
import com.jalreto.driver.client.bean.ConfimDataModel;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.event.ChangeMeInfoEvent;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.UpdateIconReq;
import com.jalreto.driver.client.http.protocol.req.UpdateNickNameReq;
import com.jalreto.driver.client.http.protocol.req.UpdateQQReq;
import com.jalreto.driver.client.http.protocol.resp.ChangeIconResp;
import com.jalreto.driver.client.http.protocol.resp.ChangeInfoResp;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import de.greenrobot.event.EventBus;

import java.io.File;

public class PersonalInformationActivity extends BaseActivity implements
		OnItemClickListener {

	/**
	 * The four views below are filled in by ButterKnife.bind in initView, so they are null until
	 * initView has run.
	 */
	@Bind(R.id.tv_username)
	TextView mTvUserName;
	@Bind(R.id.tv_phone)
	TextView mTvPhone;
	@Bind(R.id.image_head_pic)
	ImageView mImgHeader;
	@Bind(R.id.tv_qq)
	TextView mTvQQ;

	@Override
	public void initView() {
		setContentView(R.layout.activity_personal_information);
		ButterKnife.bind(this);
	}

	/**
	 * The phone number is shown but disabled, because this screen has no handler that changes it,
	 * unlike the nickname and QQ rows.
	 */
	@Override
	public void initData() {
		mTvPhone.setText(IApp.get().getTel());
		mTvPhone.setEnabled(false);
		mTvUserName.setText(IApp.get().getName());
		mTvQQ.setText(Session.qq);
	}

	/**
	 * The dialog lists Const.PHOTO_SELECTERS and reports the tapped row to onItemClick on this
	 * activity.
	 */
	@OnClick(R.id.image_head_pic)
	void getPhoto() {
		View headerview = LayoutInflater.from(this).inflate(
				R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerview
				.findViewById(R.id.fristTitle);
		TextView secondtitleview = (TextView) headerview
				.findViewById(R.id.secondTitle);
		titleview.setText("照片来源");
		secondtitleview.setText("选择一种方式");
		DialogPlus dialog = DialogPlus.newDialog(this)
				.setAdapter(
						new DialogPlusSimpleListAdapter(this,
								Const.PHOTO_SELECTERS))
				.setOnItemClickListener(this).setGravity(Gravity.CENTER)
				.setHeader(headerview).setCancelable(true).create();
		dialog.show();
	}

	/**
	 * The current nickname goes in as the starting value; the edited text comes back as the
	 * "ResultValue" extra under REQUEST_USER_NAME.
	 */
	@OnClick(R.id.ll_username)
	void ChangeUserName() {
		String usernameValue = mTvUserName.getText().toString();
		ConfimDataModel nicknameconfim = new ConfimDataModel("昵称",
				usernameValue, "请输入您的昵称");
		showConfim(REQUEST_USER_NAME, nicknameconfim);
	}

	/**
	 * Besides the current value and a hint, the model carries the pattern ^\d{5,10}$ and a numeric
	 * input type: "12345" matches it, while "1234" and "12345678901" do not.
	 */
	@OnClick(R.id.ll_qq)
	void ChangeQQ() {
		String usernameValue = mTvQQ.getText().toString();
		ConfimDataModel nicknameconfim = new ConfimDataModel("QQ", usernameValue,
				"^\\d{5,10}$", "请输入5-10位的QQ号",
				InputType.TYPE_CLASS_NUMBER);
		showConfim(REQUEST_QQ, nicknameconfim);
	}

	@OnClick(R.id.title_back_btn)
	void Back() {
		finish();
	}

	/**
	 * The model travels as a Serializable under the key "model", and the request code decides
	 * which branch of onActivityResult handles the reply.
	 */
	private void showConfim(int requestcode, ConfimDataModel model) {
		Intent intent = new Intent(this, ConfimValueActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("model", model);
		intent.putExtras(bundle);
		startActivityForResult(intent, requestcode);
	}

	/**
	 * The chosen row's ID is used as the request code, so camera and gallery results come back
	 * under the same values that onActivityResult checks; a row with any other ID only closes the
	 * dialog.
	 */
	@Override
	public void onItemClick(DialogPlus dialog, Object item, View view,
			int position) {
		dialog.dismiss();
		SimpleSelectorModel model = (SimpleSelectorModel) item;
		if (model.ID == REQUEST_FROM_CAMERA) {
			takepictures(0, model.ID);
		} else if (model.ID == REQUEST_FROM_ALBUM) {
			getfromAlbum(model.ID);
		}
	}

	/**
	 * The photo goes to the temp path for id 0, the same path onActivityResult reads for the
	 * camera case, so both must use the same id.
	 */
	private void takepictures(int id, int requestcode) {
		String uploadurl = FileUtils.getCameraTempPath(id);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				uploadurl)));
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(intent, requestcode);
	}

	private void getfromAlbum(int requestcode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, requestcode);
	}

	/**
	 * Results other than RESULT_OK, such as a cancelled picker, are dropped with no request sent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The camera wrote straight to the temp file, so it is compressed in place and then
			// uploaded from that path.
			if (requestCode == REQUEST_FROM_CAMERA) {
				final String uploadurl = FileUtils.getCameraTempPath(0);
				ImageUtil.compressFile(uploadurl, uploadurl);
				buildProgressDialog(R.string.update_icon);
				Task task = new Task(new UpdateIconReq(uploadurl),
						new ChangeIconResp(), new OnTaskListener() {
							@Override
							public void onResponse(final Response response,
									final int status) {
								cancleProgressDialog();
								// Status 200 means a parsed reply whose rc decides success; 1024
								// shows the network message; any other status is logged and passed
								// to handlerException.
								switch (status) {
								case 200:
									ChangeIconResp entity = (ChangeIconResp) response;
									switch (entity.rc) {
									case 0:
										showToast("修改成功");
										String imageuri = "file:///" + uploadurl;
										ImageLoader
												.getInstance()
												.displayImage(
														imageuri,
														mImgHeader,
														ImageLoaderOptions
																.getLocalOptions());
										ChangeMeInfoEvent headerevent = new ChangeMeInfoEvent();
										headerevent.UIType = 41;
										// Listeners receive the URL from the server's reply, not
										// the local file path shown above.
										headerevent.Content = ((ChangeIconResp) response).url;
										EventBus.getDefault().post(headerevent);
										break;
									default:
										showToast(entity.error);
										break;
									}
									break;
								case 1024:
									showToast(R.string.link_net);
									break;
								default:
									IApp.get().log.w((status));
									handlerException(status);
									break;
								}
							}
						}, this);
				TaskThreadGroup.getInstance().execute(task);
			} else if (requestCode == REQUEST_FROM_ALBUM) {
				final String uploadurl = FileUtils.getCameraTempPath(0);
				String fromuri = FileUtils
						.getRealFilePath(this, data.getData());
				ImageUtil.compressFile(fromuri, uploadurl);
				buildProgressDialog(R.string.update_icon);
				Task task = new Task(new UpdateIconReq(uploadurl),
						new ChangeIconResp(), new OnTaskListener() {
							@Override
							public void onResponse(final Response response,
									final int status) {
								cancleProgressDialog();
								switch (status) {
								case 200:
									ChangeIconResp entity = (ChangeIconResp) response;
									switch (entity.rc) {
									case 0:
										showToast("修改成功");
										String imageuri = "file:///" + uploadurl;
										ImageLoader
												.getInstance()
												.displayImage(
														imageuri,
														mImgHeader,
														ImageLoaderOptions
																.getLocalOptions());
										ChangeMeInfoEvent headerevent = new ChangeMeInfoEvent();
										headerevent.UIType = 41;
										headerevent.Content = ((ChangeIconResp) response).url;
										EventBus.getDefault().post(headerevent);
										break;
									default:
										showToast(entity.error);
										break;
									}
									break;
								case 1024:
									showToast(R.string.link_net);
									break;
								default:
									IApp.get().log.w((status));
									handlerException(status);
									break;
								}
							}
						}, this);
				TaskThreadGroup.getInstance().execute(task);
			} else if (requestCode == REQUEST_USER_NAME) {
				// The new nickname is taken from the "ResultValue" extra that the confirm screen
				// returns.
				final String name = data.getStringExtra("ResultValue");
				buildProgressDialog(R.string.update_nickname);
				Task task = new Task(new UpdateNickNameReq(name),
						new ChangeInfoResp(), new OnTaskListener() {
							@Override
							public void onResponse(final Response response,
									final int status) {
								cancleProgressDialog();
								switch (status) {
								case 200:
									ChangeInfoResp entity = (ChangeInfoResp) response;
									switch (entity.rc) {
									case 0:
										showToast("修改成功");
										// On success the nickname is set in three places: this
										// view, IApp and an EventBus event with UIType 40 for
										// other screens.
										mTvUserName.setText(name);
										IApp.get().setName(name);
										ChangeMeInfoEvent usernameevent = new ChangeMeInfoEvent();
										usernameevent.UIType = 40;
										usernameevent.Content = name;
										EventBus.getDefault().post(
												usernameevent);
										break;
									default:
										showToast(entity.error);
										break;
									}
									break;
								case 1024:
									showToast(R.string.link_net);
									break;
								default:
									IApp.get().log.w((status));
									handlerException(status);
									break;
								}
							}
						}, this);
				TaskThreadGroup.getInstance().execute(task);
			}else if (requestCode == REQUEST_QQ) {
				// The QQ number comes back in the same "ResultValue" extra as the nickname.
				final String qq = data.getStringExtra("ResultValue");
				buildProgressDialog(R.string.update_nickname);
				Task task = new Task(new UpdateQQReq(qq),
						new ChangeInfoResp(), new OnTaskListener() {
							@Override
							public void onResponse(final Response response,
									final int status) {
								cancleProgressDialog();
								switch (status) {
								case 200:
									ChangeInfoResp entity = (ChangeInfoResp) response;
									switch (entity.rc) {
									case 0:
										showToast("修改成功");
										// Only this text view shows the new QQ number; this branch
										// posts no event and does not touch Session.qq.
										mTvQQ.setText(qq);
										break;
									default:
										showToast(entity.error);
										break;
									}
									break;
								case 1024:
									showToast(R.string.link_net);
									break;
								default:
									IApp.get().log.w((status));
									handlerException(status);
									break;
								}
							}
						}, this);
				TaskThreadGroup.getInstance().execute(task);
			}
		}
	}
}
