package com.jalreto.driver.client.utils;

import android.graphics.Bitmap;

import com.jalreto.driver.client.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * ImageLoader 的显示选项
 */
public class ImageLoaderOptions {
	/** 网络图片, 内存和磁盘缓存 */
	public static DisplayImageOptions getOptions() {
		return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ima_loading)
				.showImageOnFail(R.drawable.fetch_failed).cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/** 圆形头像 */
	public static DisplayImageOptions getCircleImageOption() {
		return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_icon)
				.showImageOnFail(R.drawable.head_icon).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new CircleBitmapDisplayer()).build();
	}

	/** 本地或会变化的图片, 不缓存 */
	public static DisplayImageOptions getLocalOptions() {
		return new DisplayImageOptions.Builder().showImageOnFail(R.drawable.fetch_failed)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
}
