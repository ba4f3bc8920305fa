package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.UpdateResetPayPassInfoReq;
import com.jalreto.driver.client.http.protocol.req.UpdateRestPayPassImgReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 重置支付密码: 提交申诉(真实姓名、身份证号、身份证照片)
 */
public class ResetPayPasswordActivity extends BaseActivity implements
		View.OnClickListener, OnItemClickListener {

	private Button backBtn;
	private EditText mEtName;
	private EditText mEtID;
	private ImageView mImgID;
	private Button mBtnSubmit;
	private List<SimpleSelectorModel> mPhotoSelector;

	@Override
	public void initView() {
		setContentView(R.layout.activity_reset_pay_password);
		backBtn = (Button) findViewById(R.id.title_back_btn);
		mEtName = (EditText) findViewById(R.id.et_name);
		mEtID = (EditText) findViewById(R.id.et_id);
		mImgID = (ImageView) findViewById(R.id.image_ID_front);
		mBtnSubmit = (Button) findViewById(R.id.btn_submit);
	}

	@Override
	public void initData() {
		backBtn.setOnClickListener(this);
		mImgID.setOnClickListener(this);
		mBtnSubmit.setOnClickListener(this);

		mPhotoSelector = new ArrayList<SimpleSelectorModel>();
		mPhotoSelector.add(new SimpleSelectorModel() { { Title = "拍照"; ResourceID = R.drawable.from_camera; ID = REQUEST_FROM_CAMERA; } });
		mPhotoSelector.add(new SimpleSelectorModel() { { Title = "相册"; ResourceID = R.drawable.from_gallery; ID = REQUEST_FROM_ALBUM; } });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.image_ID_front:
			showSelectDialog();
			break;
		case R.id.btn_submit:
			submit();
			break;
		default:
			break;
		}
	}

	private void submit() {
		String msg = verifydata();
		if (msg != null) {
			showToast(msg);
			return;
		}
		String name = mEtName.getText().toString().trim();
		String code = mEtID.getText().toString().trim();
		buildProgressDialog(R.string.pro_submit);
		hideInputMethod();
		Task task = new Task(new UpdateResetPayPassInfoReq(name, code), new DefaultResp(),
				new OnTaskListener() {
					@Override
					public void onResponse(Response resp, int returnCode) {
						cancleProgressDialog();
						switch (returnCode) {
						case 200:
							DefaultResp meResp = (DefaultResp) resp;
							if (meResp.rc == 0) {
								showToast(R.string.submit_sucess);
								finish();
							} else {
								showToast(meResp.error);
							}
							break;
						case 1024:
							showToast(R.string.link_net);
							break;
						default:
							IApp.get().log.w(returnCode);
							handlerException(returnCode);
							break;
						}
					}
				}, this);
		TaskThreadGroup.getInstance().execute(task);
	}

	private String verifydata() {
		if (mEtName.getText().toString().trim().length() <= 0) {
			return getString(R.string.true_name) + getString(R.string.not_null);
		}
		if (mEtID.getText().toString().trim().length() <= 0) {
			return getString(R.string.ID_number) + getString(R.string.not_null);
		}
		if (mImgID.getTag() == null) {
			return getString(R.string.not_select_photo);
		}
		return null;
	}

	private void showSelectDialog() {
		View headerView = LayoutInflater.from(this).inflate(R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
		TextView secondtitleview = (TextView) headerView.findViewById(R.id.secondTitle);
		titleview.setText("照片来源");
		secondtitleview.setText("选择一种方式");
		DialogPlus plus = DialogPlus.newDialog(this)
				.setAdapter(new DialogPlusSimpleListAdapter(this, mPhotoSelector))
				.setOnItemClickListener(this).setGravity(Gravity.CENTER)
				.setHeader(headerView).setCancelable(true).create();
		plus.show();
	}

	@Override
	public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
		dialog.dismiss();
		SimpleSelectorModel model = (SimpleSelectorModel) item;
		if (model.ID == REQUEST_FROM_CAMERA) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(FileUtils.getCameraTempPath(IMAGE_RESET_PAY_PASS))));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, model.ID);
		} else if (model.ID == REQUEST_FROM_ALBUM) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, model.ID);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		final String uploadurl = FileUtils.getCameraTempPath(IMAGE_RESET_PAY_PASS);
		if (requestCode == REQUEST_FROM_CAMERA) {
			ImageUtil.compressFile(uploadurl, uploadurl);
		} else if (requestCode == REQUEST_FROM_ALBUM) {
			ImageUtil.compressFile(FileUtils.getRealFilePath(this, data.getData()), uploadurl);
		} else {
			return;
		}
		buildProgressDialog(R.string.upload_imgid);
		Task task = new Task(new UpdateRestPayPassImgReq(uploadurl, "1"), new DefaultResp(),
				new OnTaskListener() {
					@Override
					public void onResponse(Response resp, int returnCode) {
						cancleProgressDialog();
						switch (returnCode) {
						case 200:
							DefaultResp meResp = (DefaultResp) resp;
							if (meResp.rc == 0) {
								ImageLoader.getInstance().displayImage("file:///" + uploadurl, mImgID,
										ImageLoaderOptions.getLocalOptions());
								mImgID.setTag(uploadurl);
							} else {
								showToast(meResp.error);
							}
							break;
						case 1024:
							showToast(R.string.link_net);
							break;
						default:
							IApp.get().log.w(returnCode);
							handlerException(returnCode);
							break;
						}
					}
				}, this);
		TaskThreadGroup.getInstance().execute(task);
	}
}
