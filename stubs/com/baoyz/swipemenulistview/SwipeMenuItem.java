package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Part of the small working replacement for the SwipeMenuListView library (see SwipeMenuListView):
 * one menu button: its background, width (px), icon and title. Its view is made by the list, with the list's context.
 */
public class SwipeMenuItem {
	private Drawable mBackground;
	private int mWidth;
	private int mIcon;
	private String mTitle;

	public SwipeMenuItem(Context context) {
	}

	public void setBackground(Drawable background) {
		mBackground = background;
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	public void setIcon(int resId) {
		mIcon = resId;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	Drawable getBackground() {
		return mBackground;
	}

	int getWidth() {
		return mWidth;
	}

	int getIcon() {
		return mIcon;
	}

	String getTitle() {
		return mTitle;
	}
}
