package com.baoyz.swipemenulistview;

/**
 * Part of the small working replacement for the SwipeMenuListView library (see SwipeMenuListView):
 * builds the menu of a row; called once for each row view the list makes.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
