/*
 * Lists the user's comments in a pull-to-refresh list that loads pages of sum items starting at
 * offset start_id. onResume and onRefresh restart from offset 0, onLoadMore asks for the next
 * page, and all three send the same request through getComments. The shared getCommentsListener
 * then checks action to decide whether to replace or append to arrayList, which the adapter
 * displays. Every response path ends in onLoad so the list's refresh and load-more indicators
 * stop.
 */
package com.jalreto.driver.client.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.MyCommentAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.MyCommentReq;
import com.jalreto.driver.client.http.protocol.resp.MyCommentResp;
import com.jalreto.driver.client.object.MyComment;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyCommentActivity extends BaseActivity implements
        View.OnClickListener,
        ListViewEx.IListViewListener {

    private Button backBtn;

    private ListViewEx listView;
    /**
     * Only cleared and appended to, never reassigned, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MyComment> arrayList = new ArrayList<MyComment>();
    private MyCommentAdapter listAdapter = null;

    // 1 = refresh, 2 = load more
    int action = 1;

    /**
     * Offset of the next page, equal to the number of items received since the last reset; each
     * successful response advances it.
     */
    private int start_id = 0;
    /**
     * Page size sent with every request.
     */
    private int sum = 10;

    @Override
    public void initView() {

        setContentView(R.layout.activity_my_comment);
        backBtn = (Button) this.findViewById(R.id.title_back_btn);
        listView = (ListViewEx) this.findViewById(R.id.list_my_comment);
    }

    @Override
    public void initData() {

        backBtn.setOnClickListener(this);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);

        listAdapter = new MyCommentAdapter(MyCommentActivity.this, arrayList);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.title_back_btn:
                finish();
                break;
            default:
                break;

        }

    }

    void getComments() {

        Task t = new Task(new MyCommentReq(start_id, sum), new MyCommentResp(),
                getCommentsListener, this);
        TaskThreadGroup.getInstance().execute(t);

    }

    @Override
    public void onRefresh() {

        action = 1;
        start_id = 0;
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);

        getComments();
    }

    @Override
    protected void onResume() {

        action = 1;
        start_id = 0;
        // Only this path opens a progress dialog, but the listener cancels the dialog on every
        // response, including refreshes that never opened one.
        buildProgressDialog(R.string.get_list);
        getComments();

        super.onResume();
    }

    @Override
    public void onLoadMore() {

        // start_id is left as it is, so the request continues after the items already held.
        action = 2;
        getComments();
    }

    OnTaskListener getCommentsListener = new OnTaskListener() {

        @Override
        public void onResponse(Response resp, int typeError) {

            cancleProgressDialog();

            switch (typeError) {
                case 200:

                    MyCommentResp msgResp = (MyCommentResp) resp;

                    switch (msgResp.rc) {
                        case 0:

                            int amount = 0;

                            // action is read when the reply arrives, not when the request was
                            // sent, so it holds whichever of refresh or load more was started
                            // last.
                            if (action == 1) {
                                amount = msgResp.arrayList.size();
                                // start_id is reset and then increased by the page size. A refresh
                                // returning 10 sets it to 10, a later load more returning 4 makes
                                // it 14, and an empty load more leaves it at 14 and shows
                                // more_empty.
                                start_id = 0;
                                arrayList.clear();
                            } else if (action == 2) {
                                if (msgResp.arrayList.size() == 0) {
                                    showToast(R.string.more_empty);
                                }

                            }
                            start_id += msgResp.arrayList.size();
                            arrayList.addAll(msgResp.arrayList);
                            listAdapter.notifyDataSetChanged();

                            onLoad();
                            break;

                        default:
                            showToast(msgResp.error);
                            onLoad();
                            break;
                    }

                    break;

                case 1024:
                    showToast(R.string.link_net);
                    onLoad();
                    break;

                default:
                    IApp.get().log.w(typeError);
                    handlerException(typeError);
                    onLoad();
                    break;
            }
        }
    };

    /**
     * Runs on every outcome so neither indicator keeps spinning; onCompleteRefresh also calls
     * stopRefresh and then stamps the refresh time.
     */
    private void onLoad() {
        onCompleteRefresh();
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @SuppressLint("SimpleDateFormat")
    void onCompleteRefresh() {

        listView.stopRefresh();
        // The refresh time is formatted as year-month-day hour:minute in the device's default time
        // zone.
        listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date()));
    }

    void onCompleteLoadMore() {
        listView.stopLoadMore();
    }

}
