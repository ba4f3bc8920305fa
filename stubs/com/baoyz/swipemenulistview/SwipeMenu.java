package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the small working replacement for the SwipeMenuListView library (see SwipeMenuListView):
 * the menu of one row, its items in the order they were added (the index the listener gets).
 */
public class SwipeMenu {
	private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	List<SwipeMenuItem> getMenuItems() {
		return mItems;
	}
}
