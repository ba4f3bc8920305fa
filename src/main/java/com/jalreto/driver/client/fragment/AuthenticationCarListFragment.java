/*
 * Shows the driver's bound cars in a swipe-to-delete list and keeps them in step with the server.
 * onCreateView inflates the layout, binds views and calls initData, which creates the shared
 * carList and its adapter and sets up the delete menu. Each onResume shows a progress dialog and
 * sends a list request whose reply replaces carList. A delete swipe asks for confirmation, then
 * sends a delete request and removes the car from carList locally only after the server reports
 * success. Both reply handlers return early when the fragment is no longer attached, and treat 200
 * as a reply, 1024 as a network failure and other codes as errors.
 */
package com.jalreto.driver.client.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.CarListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.Car;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DeleteAuthCarReq;
import com.jalreto.driver.client.http.protocol.req.GetBindCarListReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetBindCarListResp;

import java.util.ArrayList;

public class AuthenticationCarListFragment extends BaseFragment {

    @Bind(R.id.list)
    SwipeMenuListView listView;

    /**
     * The adapter holds this same list instance, so handlers change it in place and then call
     * notifyDataSetChanged; it must never be reassigned after initData.
     */
    ArrayList<Car> carList = null;
    CarListAdapter adapter = null;

    /**
     * Shared reply handler for getCarList. The cast to GetBindCarListResp holds because getCarList
     * always builds its Task with that response type.
     */
    OnTaskListener getCarListener = new OnTaskListener() {
        @Override
        public void onResponse(com.jalreto.driver.client.http.protocol.Response response, int err) {

            // A reply can arrive after the fragment has left its activity, and the casts to
            // BaseActivity below would then fail on null.
            if (getActivity() == null) {
                return;
            }
            ((BaseActivity) getActivity()).cancleProgressDialog();
            switch (err) {

                case 200: {

                    GetBindCarListResp resp = (GetBindCarListResp) response;

                    switch (resp.rc) {
                        // rc 0 means success: the old contents are cleared before adding, so
                        // repeated refreshes from onResume replace the list instead of appending
                        // duplicates.
                        case 0: {
                            carList.clear();
                            carList.addAll(resp.carList);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                        default:
                            ((BaseActivity) getActivity()).showToast(resp.error);
                            break;
                    }
                    break;
                }
                // 1024 is the network-failure code; the user gets the link_net message and the
                // list keeps its current contents.
                case 1024: {
                    ((BaseActivity) getActivity()).showToast(R.string.link_net);
                    break;
                }
                default: {
                    IApp.get().log.w(err);
                    ((BaseActivity) getActivity()).handlerException(err);
                    break;
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview;
        rootview = inflater.inflate(R.layout.fragment_aut_car_list, container,
                false);
        initView(rootview);
        return rootview;
    }

    @Override
    public void initView(View view) {
        // Views must be bound before initData, because initData sets up listView right away.
        ButterKnife.bind(this, view);

        initData();
    }

    @Override
    public void initData() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // One delete item per row; its width goes through dp2px, so it keeps the same
                // physical size on every screen density.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                deleteItem.setTitle(getString(R.string.delete));

                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                // Index 0 is the only menu item the creator adds, so every other index is ignored.
                switch (index) {
                    case 0:
                        // A final copy of the position is needed for use inside the dialog's
                        // anonymous listener.
                        final int positiontemp = position;
                        // delete
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                getActivity());
                        builder.setIcon(R.drawable.icon);
                        builder.setTitle("注意");
                        builder.setMessage("确定删除吗？");
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The car is fetched when the user confirms, and that same
                                        // object is removed on success, so removal works by object
                                        // and not by a position that may have shifted.
                                        final Car car = carList
                                                .get(positiontemp);
                                        (((BaseActivity) getActivity()))
                                                .buildProgressDialog(R.string.pro);
                                        Task task = new Task(
                                                new DeleteAuthCarReq(
                                                        car.getCarId()),
                                                new DefaultResp(),
                                                new OnTaskListener() {
                                                    @Override
                                                    public void onResponse(
                                                            Response response,
                                                            int error) {
                                                        if (getActivity() == null) {
                                                            return;
                                                        }
                                                        (((BaseActivity) getActivity()))
                                                                .cancleProgressDialog();
                                                        // The same status handling as getCarListener: 200
                                                        // with rc 0 removes the car; any other rc shows the
                                                        // server's error text; 1024 shows the network
                                                        // message; any other code is logged and handed to
                                                        // handlerException.
                                                        if (error == 200) {
                                                            DefaultResp resp = (DefaultResp) response;
                                                            if (resp.rc == 0) {
                                                                carList.remove(car);
                                                                adapter.notifyDataSetChanged();
                                                            } else {
                                                                ((BaseActivity) getActivity()).showToast(resp.error);
                                                            }
                                                        } else if (error == 1024) {
                                                            ((BaseActivity) getActivity())
                                                                    .showToast(R.string.link_net);
                                                        } else {
                                                            IApp.get().log.w(
                                                                    error);
                                                            ((BaseActivity) getActivity())
                                                                    .handlerException(error);
                                                        }
                                                    }
                                                }, getActivity());
                                        TaskThreadGroup.getInstance().execute(
                                                task);
                                    }
                                });
                        // The negative button has an empty handler, so choosing it only closes the
                        // dialog.
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                });
                        builder.show();
                        break;

                    default:
                        break;
                }
                // Returning false lets SwipeMenuListView close the opened menu by itself after the
                // click.
                return false;
            }
        });

        // set swipe direction
        listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // The list and adapter are created here, before any request can be sent, since onResume
        // runs only after onCreateView has finished.
        carList = new ArrayList<Car>();
        adapter = new CarListAdapter(getActivity(), carList);
        listView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).buildProgressDialog(R.string.get_list);
        getCarList();
    }

    void getCarList() {

        Task task = new Task(new GetBindCarListReq(), new GetBindCarListResp(),
                getCarListener, getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }

    /**
     * Turns density-independent pixels into pixels for the current screen. For example, 90 dp on a
     * display with density 2.0 gives 180.0, and the int cast truncates any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
