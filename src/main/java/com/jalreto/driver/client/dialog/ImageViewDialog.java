/*
 * Shows an AlertDialog holding one ImageView, into which Universal Image Loader loads the given
 * URL. A placeholder drawable is used while loading, for an empty URI and on failure. Each call to
 * onCreateAndShowDialog inflates and shows a new dialog.
 */
package com.jalreto.driver.client.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalreto.driver.client.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageViewDialog implements BaseDialog {

	private Context context;
	private String imgUrl;

	public ImageViewDialog(Context context, String imgUrl) {
		this.context = context;
		this.imgUrl = imgUrl;
	}

	@Override
	public void onCreateAndShowDialog() {
		View contextView = LayoutInflater.from(context).inflate(
				R.layout.dialog_imageview, null);
		ImageView pid = (ImageView) contextView.findViewById(R.id.dialog_image);
		LinearLayout layout = (LinearLayout) contextView
				.findViewById(R.id.layout_dialog);
		
		
		
		// imgUrl must not be null, since its length is read. An empty string skips the load and
		// leaves the layout's own image.
		if(imgUrl.length()>0){
			ImageLoader.getInstance().displayImage(
					imgUrl, pid,
					getSimpleOptions());
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(contextView);
		builder.show();
	}
	
	/**
	 * Caches in memory and on disk, downsamples by a power-of-two factor, and decodes as RGB_565,
	 * which uses two bytes per pixel instead of four.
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
