/*
 * Shows a confirmation dialog with a goods image and a weight, and sends an OkGoodsReq when either
 * footer button is pressed. OK sends status "1" and cancel sends "2", each with the stored id and
 * weight. The click path records which button was used in mIsCancle before the task runs.
 * okGoodsListener reads that flag when the response arrives and hands it, with the returned id, to
 * OnDialogListener. The context must be a BaseActivity, because progress, toasts and task creation
 * all cast to it.
 */
package com.jalreto.driver.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.ImageViewActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.OkGoodsReq;
import com.jalreto.driver.client.http.protocol.resp.OkGoodsResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class OkGoodsDialog implements BaseDialog {
	private Context context;

	private DialogPlus plus;
	/**
	 * 0 shows the layout_ok_recev section; any other value hides it.
	 */
	private int genre = 0;
	private String id;
	private String imgUrl;
	private String weight;
	private TextView tvWeight;
	private OnDialogListener listener;
	/**
	 * True when the pending request came from the cancel button. It is passed as the listener's
	 * boolean.
	 */
	private boolean mIsCancle = false;

	public OkGoodsDialog(Context context, String id, String imgurl,
			String weight, OnDialogListener listener, int genre) {
		this.context = context;
		this.id = id;
		this.imgUrl = imgurl;
		this.listener = listener;
		this.weight = weight;
		this.genre = genre;

	}

	@Override
	public void onCreateAndShowDialog() {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_footer_btn1, null);
		View contextView = LayoutInflater.from(context).inflate(
				R.layout.dialog_ok_goods, null);
		LinearLayout layoutOkRecev = (LinearLayout) contextView
				.findViewById(R.id.layout_ok_recev);
		ImageView pid = (ImageView) contextView.findViewById(R.id.image_goods_pic);
		// imgUrl must not be null. An empty string leaves the layout's own image.
		if(imgUrl.length()>0){
			ImageLoader.getInstance().displayImage(
					imgUrl, pid,
					getSimpleOptions());
		}
		
		

		if (genre == 0) {
			layoutOkRecev.setVisibility(View.VISIBLE);
		} else {
			layoutOkRecev.setVisibility(View.GONE);
		}

		tvWeight = (TextView) contextView.findViewById(R.id.tv_weight);
		// The weight is shown with a unit suffix appended; the request still sends the bare
		// string.
		tvWeight.setText(weight + "吨");
		plus = DialogPlus.newDialog(context)
				.setContentHolder(new ViewHolder(contextView))
				.setGravity(Gravity.CENTER).setFooter(convertView)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(DialogPlus dialog, View view) {
						Task task = null;
						switch (view.getId()) {
						// Opens ImageViewActivity with the same URL under the "imageUrl" extra.
						// The dialog stays open and no request is made.
						case R.id.image_goods_pic:
							Intent imageIntent = new Intent(context, ImageViewActivity.class);
							imageIntent.putExtra("imageUrl", imgUrl);
							context.startActivity(imageIntent);
							break;
						case R.id.btn_dialog_ok:
							// The dialog is dismissed before the progress dialog is built.
							// okGoodsListener clears the progress dialog whatever the response
							// code.
							if (plus != null && plus.isShowing()) {
								plus.dismiss();
							}
							((BaseActivity) context)
									.buildProgressDialog(R.string.pro_ok_goods);
							mIsCancle = false;
							task = new Task(new OkGoodsReq(id, "1", weight),
									new OkGoodsResp(), okGoodsListener,
									(BaseActivity) context);

							break;
						case R.id.btn_dialog_cancel:
							if (plus != null && plus.isShowing()) {
								plus.dismiss();
							}
							((BaseActivity) context)
									.buildProgressDialog(R.string.pro_ok_goods);
							mIsCancle = true;
							task = new Task(new OkGoodsReq(id, "2", weight),
									new OkGoodsResp(), okGoodsListener,
									(BaseActivity) context);
							break;
						default:
							break;
						}
						// task stays null for the image click and unknown ids, so only the two
						// buttons start a request.
						if (task != null) {
							TaskThreadGroup.getInstance().execute(task);
						}

					}
				})
				.setCancelable(true).create();
		plus.show();
	}

	/**
	 * Always cancels the progress dialog first. A 200 response with rc 0 reports resp.id and
	 * mIsCancle. A 200 response with a non-zero rc toasts resp.error. Code 1024 toasts the
	 * link_net string. Any other code is logged as a warning and passed to handlerException.
	 */
	OnTaskListener okGoodsListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int responseCode) {
			((BaseActivity) context).cancleProgressDialog();
			switch (responseCode) {
			case 200:
				OkGoodsResp resp = (OkGoodsResp) response;
				switch (resp.rc) {
				case 0:
					// The listener may be null, in which case success is silent.
					if (listener != null) {
						listener.onDiaLogListener(resp.id, mIsCancle);
					}
					break;
				default:
					((BaseActivity) context).showToast(resp.error);
					break;
				}
				break;
			case 1024:
				((BaseActivity) context).showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(responseCode);
				((BaseActivity) context).handlerException(responseCode);
				break;
			}
		}

	};
	
	/**
	 * Same options as the image viewer dialog: placeholder on load, empty URI and failure; memory
	 * and disk cache; RGB_565 decoding.
	 */
	private DisplayImageOptions getSimpleOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder() // 显示图片的设置
				.showImageOnLoading(R.drawable.ima_loading)
				.showImageForEmptyUri(R.drawable.ima_loading)
				.showImageOnFail(R.drawable.ima_loading).cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		return options;
	}
	
	
}
