package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Small working replacement for the SwipeMenuListView library (com.baoyz; no registry serves it).
 * A ListView that, once a SwipeMenuCreator is set, wraps its adapter: each row holds the adapter's view and, at its
 * end, the menu that the creator builds for it, one button per SwipeMenuItem with the item's background, width and icon.
 * The menu is hidden until the row is swiped in the set direction (a swipe back hides it again); it opens
 * at once, without animation, and one row's menu is open at a time. Clicking a button calls the
 * OnMenuItemClickListener with the row's position, its menu and the button's index; the menu closes when
 * the listener returns false.
 */
public class SwipeMenuListView extends ListView {
	/** swipe towards the left: the menu sits at the row's right end */
	public static final int DIRECTION_LEFT = 1;

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private int mDirection = DIRECTION_LEFT;
	private int mTouchSlop;
	private float mDownX;
	private float mDownY;
	private int mTouchPosition = INVALID_POSITION;
	/** position (in the caller's adapter) of the row whose menu is open */
	private int mOpenPosition = INVALID_POSITION;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator creator) {
		mMenuCreator = creator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	public void setSwipeDirection(int direction) {
		mDirection = direction;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mOpenPosition = INVALID_POSITION;
		super.setAdapter(adapter == null || mMenuCreator == null ? adapter : new MenuAdapter(adapter));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mTouchPosition = pointToPosition((int) mDownX, (int) mDownY);
			break;
		case MotionEvent.ACTION_UP:
			float dx = (mDownX - ev.getX()) * mDirection;
			float dy = ev.getY() - mDownY;
			if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
				View child = getChildAt(mTouchPosition - getFirstVisiblePosition());
				if (child instanceof MenuRow) {
					int position = ((MenuRow) child).mPosition;
					if (dx > 0) {
						showMenu(position);
					} else if (position == mOpenPosition) {
						showMenu(INVALID_POSITION);
					}
				}
				// a swipe is no click on the row
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void showMenu(int position) {
		mOpenPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof MenuRow) {
				MenuRow row = (MenuRow) child;
				row.mMenuView.setVisibility(row.mPosition == mOpenPosition ? VISIBLE : GONE);
			}
		}
	}

	public interface OnMenuItemClickListener {
		/** @return false to close the menu */
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/** one row: the adapter's view, then the menu's buttons */
	private class MenuRow extends LinearLayout {
		private SwipeMenu mMenu;
		private View mContent;
		private LinearLayout mMenuView;
		private int mPosition;

		MenuRow(Context context, SwipeMenu menu) {
			super(context);
			mMenu = menu;
			mMenuView = new LinearLayout(context);
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				TextView button = new TextView(context);
				button.setBackground(item.getBackground());
				button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
				button.setText(item.getTitle());
				button.setGravity(Gravity.CENTER);
				final int index = i;
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnMenuItemClickListener == null
								|| !mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index)) {
							showMenu(INVALID_POSITION);
						}
					}
				});
				mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
			}
			addView(mMenuView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}

		void setContent(View content) {
			if (content == mContent) {
				return;
			}
			if (mContent != null) {
				removeView(mContent);
			}
			ViewGroup.LayoutParams lp = content.getLayoutParams();
			addView(content, 0, new LinearLayout.LayoutParams(0, lp == null ? LinearLayout.LayoutParams.WRAP_CONTENT
					: lp.height, 1));
			mContent = content;
		}
	}

	/** wraps the caller's adapter: its rows get their menus, its data and observers stay its own */
	private class MenuAdapter extends BaseAdapter {
		private ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return mAdapter.getItemViewType(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row = (MenuRow) convertView;
			if (row == null) {
				SwipeMenu menu = new SwipeMenu();
				if (mMenuCreator != null) {
					mMenuCreator.create(menu);
				}
				row = new MenuRow(getContext(), menu);
			}
			row.setContent(mAdapter.getView(position, row.mContent, parent));
			row.mPosition = position;
			row.mMenuView.setVisibility(position == mOpenPosition ? VISIBLE : GONE);
			return row;
		}
	}
}
