/*
 * Shows a paged list of free goods listings. Each fetch asks for up to sum (10) items starting at
 * offset start_id. The shared response listener either replaces the list (action 1, refresh) or
 * appends to it (action 2, load more). onResume always restarts from offset 0 behind a progress
 * dialog, and onPause empties the list, so returning to the screen reloads the first page. Buttons
 * open the add-goods screen or the all-goods screen, or close the activity.
 */
package com.jalreto.driver.client.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.MianFeiAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetMianFeiListReq;
import com.jalreto.driver.client.http.protocol.resp.GetPaidListResp;
import com.jalreto.driver.client.object.PaidGoods;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MianFeiGoodsActivity extends BaseActivity implements ListViewEx.IListViewListener, View.OnClickListener {

    private ListViewEx paidList;
    private MianFeiAdapter paidAdapter;

    private Button btnAddGoods, btnBack, btnAllMianfei;
    /**
     * Read by the listener when a response arrives: 1 replaces the list with the first page, 2
     * appends the next page.
     */
    int action = 1;
    /**
     * Offset of the next page, advanced by the number of items received.
     */
    private int start_id = 0;
    private int sum = 10;
    private ArrayList<PaidGoods> paidGoodsArrayList = new ArrayList<>();

    @Override
    public void initView() {

        setContentView(R.layout.activity_mianfei);
        paidList = (ListViewEx) findViewById(R.id.list_goods_paid);
        btnAddGoods = (Button) findViewById(R.id.btn_add_goods);
        btnBack = (Button) findViewById(R.id.title_back_btn);
        btnAllMianfei = (Button) findViewById(R.id.btn_all_goods);
        btnAllMianfei.setVisibility(View.VISIBLE);
        btnAddGoods.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAllMianfei.setOnClickListener(this);
    }

    @Override
    public void initData() {


        // The adapter holds this same list instance, so changes to it show after
        // notifyDataSetChanged.
        paidAdapter = new MianFeiAdapter(this, paidGoodsArrayList, true);

        paidList.setXListViewListener(this);
        paidList.setPullLoadEnable(true);
        paidList.setAdapter(paidAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        buildProgressDialog(R.string.get_list);
        action = 1;
        start_id = 0;
        getGoodsPaid();
    }

    void getGoodsPaid() {
        // The Task pairs the request with an empty response object and the listener, and runs on
        // the shared TaskThreadGroup. The result comes back through getMainStatusListener.
        Task task = new Task(new GetMianFeiListReq(start_id, sum), new GetPaidListResp(), getMainStatusListener, this);
        TaskThreadGroup.getInstance().execute(task);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing here, with the reload in onResume, means items are not shown twice after the
        // screen returns.
        paidGoodsArrayList.clear();
        paidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        action = 1;
        start_id = 0;
        paidList.setFocusable(false);
        paidList.setFocusableInTouchMode(false);
        getGoodsPaid();

    }

    @Override
    public void onLoadMore() {
        // start_id is not reset, so the request continues from the number of items already loaded.
        action = 2;
        getGoodsPaid();
    }

    /**
     * Every branch of the listener calls this, so both pull indicators stop whatever the outcome,
     * and the refresh time is updated.
     */
    private void onLoad() {
        onCompleteRefresh();

        paidList.stopRefresh();
        paidList.stopLoadMore();
    }

    @SuppressLint("SimpleDateFormat")
    void onCompleteRefresh() {
        paidList.stopRefresh();
        // The pattern renders the current time as year-month-day hour:minute.
        paidList.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    void onCompleteLoadMore() {
        paidList.stopLoadMore();
    }

    OnTaskListener getMainStatusListener = new OnTaskListener() {

        @Override
        public void onResponse(Response response, int status) {
            // The progress dialog is dismissed on every response before the status is examined.
            cancleProgressDialog();
            switch (status) {
                case 200: {
                    GetPaidListResp resp = (GetPaidListResp) response;
                    switch (resp.rc) {
                        case 0: {

                            paidList.setVisibility(View.VISIBLE);
                            if (action == 1) {
                                // Worked example: a refresh returning 10 items moves start_id from
                                // 0 to 10. A load-more returning 4 then moves it to 14, and the
                                // next request starts at 14.
                                start_id = 0;
                                paidGoodsArrayList.clear();
                            } else if (action == 2) {
                                if (resp.paidGoodss.size() == 0) {
                                    // An empty load-more only shows a toast; the list and start_id
                                    // stay as they were.
                                    showToast(R.string.more_empty);
                                }
                            }
                            start_id = start_id + resp.paidGoodss.size();
                            paidGoodsArrayList.addAll(resp.paidGoodss);
                            paidAdapter.notifyDataSetChanged();
                            onLoad();
                            break;
                        }
                        default:
                            showToast(resp.error);
                            onLoad();
                            break;
                    }
                    break;
                }

                // Status 1024 shows the link_net message instead of the server's error.
                case 1024:
                    showToast(R.string.link_net);
                    onLoad();
                    break;
                default:
                    // Any other status is logged and passed to the base class's handlerException.
                    IApp.get().log.w(status);
                    handlerException(status);
                    onLoad();

            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.title_back_btn:
                finish();
                break;

            case R.id.btn_add_goods:
                intent = new Intent(MianFeiGoodsActivity.this, SendMianFeiActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_all_goods:
                intent = new Intent(this, AllMianfeiGoodsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
