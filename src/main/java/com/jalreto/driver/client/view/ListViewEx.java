package com.jalreto.driver.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalreto.driver.client.R;

/**
 * 下拉刷新、上拉(或点底部)加载更多的列表
 */
public class ListViewEx extends SwipeMenuListView {
	/** 拉过这个距离(像素)松手才刷新或加载 */
	private static final int PULL_DISTANCE = 60;

	private IListViewListener listener;
	private View header;
	private TextView headerHint;
	private TextView headerTime;
	private View footer;
	private TextView footerHint;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	private float downY = -1;

	public ListViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = LayoutInflater.from(context).inflate(R.layout.listview_header, null);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		header.setPadding(0, -PULL_DISTANCE, 0, 0);
		addHeaderView(header, null, false);
		footer = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	public void setXListViewListener(IListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		if (enable && !pullLoadEnable)
			addFooterView(footer, null, false);
		else if (!enable && pullLoadEnable)
			removeFooterView(footer);
		pullLoadEnable = enable;
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		header.setPadding(0, -PULL_DISTANCE, 0, 0);
		headerHint.setText(R.string.listview_header_hint_normal);
	}

	public void stopLoadMore() {
		loading = false;
		footerHint.setText(R.string.listview_footer_hint_normal);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float pulled = ev.getRawY() - downY;
			if (downY >= 0 && getFirstVisiblePosition() == 0 && pulled > 0 && !refreshing) {
				header.setPadding(0, (int) pulled - PULL_DISTANCE, 0, 0);
				headerHint.setText(pulled > PULL_DISTANCE ? R.string.listview_header_hint_ready
						: R.string.listview_header_hint_normal);
			} else if (downY >= 0 && pullLoadEnable && pulled < 0 && getLastVisiblePosition() == getCount() - 1) {
				footerHint.setText(-pulled > PULL_DISTANCE ? R.string.listview_footer_hint_ready
						: R.string.listview_footer_hint_normal);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float distance = downY < 0 ? 0 : ev.getRawY() - downY;
			downY = -1;
			if (getFirstVisiblePosition() == 0 && distance > PULL_DISTANCE && !refreshing) {
				refreshing = true;
				header.setPadding(0, 0, 0, 0);
				headerHint.setText(R.string.listview_header_hint_loading);
				if (listener != null)
					listener.onRefresh();
			} else if (!refreshing) {
				header.setPadding(0, -PULL_DISTANCE, 0, 0);
				if (pullLoadEnable && -distance > PULL_DISTANCE && getLastVisiblePosition() == getCount() - 1)
					startLoadMore();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startLoadMore() {
		if (loading || refreshing)
			return;
		loading = true;
		footerHint.setText(R.string.listview_header_hint_loading);
		if (listener != null)
			listener.onLoadMore();
	}

	public interface IListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
