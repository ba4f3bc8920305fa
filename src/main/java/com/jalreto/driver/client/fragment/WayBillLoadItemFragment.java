/*
 * Shows a pull-to-refresh, paged list of load orders (WayBill items in mList) and keeps it in step
 * with the server. Each load sends a Driver_order_loadReq built from the offset start_id through
 * TaskThreadGroup, and deliverListLinster handles the reply. The field action picks whether a
 * reply replaces the list (1, from reData and onRefresh) or is appended (2, from onLoadMore).
 * After a success start_id grows by the number of items received, and every reply path ends in
 * onLoad so the list's refresh and load-more states stop.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.user.DivisionActivity;
import com.jalreto.driver.client.adapter.LoadListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.WayBill;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.Driver_order_loadReq;
import com.jalreto.driver.client.http.protocol.resp.Driver_order_load_listResp;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//装货单
public class WayBillLoadItemFragment extends BaseFragment implements ListViewEx.IListViewListener {

    ListViewEx listView;
    LoadListAdapter adapter;
    /**
     * Backing list for LoadListAdapter; this class changes it only through clear and addAll, so
     * the adapter always holds the same instance.
     */
    List<WayBill> mList = new ArrayList<WayBill>();
    DivisionActivity divisionActivity;
    int type;

    public WayBillLoadItemFragment() {
    }

    public WayBillLoadItemFragment(DivisionActivity divisionActivity) {
        this.divisionActivity = divisionActivity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_waybill_delivy, container, false);
        initView(rootview);
        initData();
        return rootview;
    }

    @Override
    public void initView(View view) {
        listView = (ListViewEx) view.findViewById(R.id.list);
        // Makes this fragment receive onRefresh and onLoadMore from the list.
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        adapter = new LoadListAdapter(getActivity(), mList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from the first page, discarding pages appended by earlier load-more
        // calls.
        reData();
    }

    /**
     * Full reload that, unlike onRefresh, opens a progress dialog; deliverListLinster closes it on
     * any reply while the fragment is attached.
     */
    public void reData() {
        ((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
        action = 1;
        start_id = 0;
        getData();
    }

    private void getData() {

        // start_id is the paging offset; deliverListLinster casts the reply it gets back to
        // Driver_order_load_listResp, the type passed here.
        Task task = new Task(new Driver_order_loadReq(start_id, "0"), new Driver_order_load_listResp(), deliverListLinster,
                (BaseActivity) getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }

    OnTaskListener deliverListLinster = new OnTaskListener() {

        @Override
        public void onResponse(Response resp, int code) {
            // A reply that arrives after the fragment is detached is ignored, so neither the
            // dialog cancel nor onLoad runs for it.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).cancleProgressDialog();

                switch (code) {
                case 200:
                    Driver_order_load_listResp activityResp = (Driver_order_load_listResp) resp;
                    // Only rc 0 changes mList; other rc values show activityResp.error and keep
                    // the current items.
                    switch (activityResp.rc) {
                    case 0:

                        // Undoes a hide left by an earlier empty first page.
                        listView.setVisibility(View.VISIBLE);

                        List<WayBill> mGoodsList = activityResp.wayBillList;
                        // Example: a refresh returning 8 items clears the list and sets start_id
                        // to 8; a load more returning 8 gives 16; a load more returning 0 shows
                        // more_empty and start_id stays 16.
                        if (action == 1) {
                            if (mGoodsList.size() == 0) {
                                ((BaseActivity) getActivity()).showToast(R.string.empty_message);
                                listView.setVisibility(View.GONE);
                            }
                            // Keeps the offset equal to the list size right after the clear,
                            // whatever value start_id held.
                            start_id = 0;
                            mList.clear();

                        } else if (action == 2) {
                            if (mGoodsList.size() == 0) {
                                ((BaseActivity) getActivity()).showToast(R.string.more_empty);
                            }
                        }

                        // Since start_id and mList grow by the same count in both modes, start_id
                        // equals mList.size() after each success.
                        start_id += mGoodsList.size();
                        mList.addAll(mGoodsList);
                        adapter.notifyDataSetChanged();
                        onLoad();

                        break;
                    // Server-side failure: sets IApp's MODE field to 177, shows the response's
                    // error text, and stops the list states.
                    default:
                        IApp.get().MODE = 177;
                        ((BaseActivity) getActivity()).showToast(activityResp.error);
                        onLoad();
                        break;
                    }
                    break;
                // Code 1024 shows the link_net message; every other non-200 code is logged and
                // handed to the activity's handlerException.
                case 1024:
                    ((BaseActivity) getActivity()).showToast(R.string.link_net);
                    onLoad();
                    break;
                default:
                    IApp.get().log.w(code);
                    ((BaseActivity) getActivity()).handlerException(code);
                    onLoad();
                }
            }
        }
    };

    private int start_id = 0;
    private int sum = 10;
    /**
     * 1 replaces the list with the next reply and 2 appends to it; the value is checked when the
     * reply arrives.
     */
    int action = 1;

    @Override
    public void onLoadMore() {
        // start_id is left as is, so the request continues after the items already loaded.
        action = 2;
        getData();
    }

    @Override
    public void onRefresh() {
        // Restarts at offset 0 without opening a progress dialog.
        action = 1;
        start_id = 0;
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);
        getData();
    }

    /**
     * Called from every reply branch; stops both the refresh and load-more states and records the
     * refresh time, whatever action was running.
     */
    private void onLoad() {
        onCompleteRefresh();
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @SuppressLint("SimpleDateFormat")
    void onCompleteRefresh() {
        listView.stopRefresh();
        // Formats the current time as yyyy-MM-dd HH:mm in the default locale.
        listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    void onCompleteLoadMore() {
        listView.stopLoadMore();
    }

}
