/*
 * Shows the user's bank cards in a swipe-to-reveal list, deletes a card after a confirmation
 * dialog, and opens a screen to add one. The list is fetched on every resume, so it is fetched
 * again after returning from the add screen. On that fetch, getBankListListener replaces mBankList
 * and either builds the adapter once or passes it the new list. A delete sends a request with the
 * card's ID and, only when the server answers rc 0, removes that card from mBankList and redraws.
 * Both listeners handle results the same way: 200 leads to a check of rc, 1024 shows a link_net
 * toast, and any other code is logged and passed to handlerException.
 */
package com.jalreto.driver.client.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.MyBankCardAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DeleteBankCardReq;
import com.jalreto.driver.client.http.protocol.req.GetBankCardListReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetBankCardListResp;
import com.jalreto.driver.client.object.BankCard;

import java.util.List;

public class MyBankCardActivity extends BaseActivity {
    /**
     * ButterKnife.bind in initView fills this field, so it is null until initView runs, and
     * initData depends on it.
     */
    @Bind(R.id.lv_bankcard_list) SwipeMenuListView mLvBankList;
    /**
     * Null until the first successful list response and replaced on each refresh after that; the
     * delete handler reads cards from it by position.
     */
    private List<BankCard> mBankList;
    /**
     * Created only on the first successful load; later loads go through updateData, so setAdapter
     * is never called again.
     */
    private MyBankCardAdapter mAdapter;
    @Override
    public void initView() {
        setContentView(R.layout.activity_mybankcard);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.title_add)
    void addBankCard() {
        Intent intent = new Intent(this, AddBankCardActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Refreshing here instead of in initData reloads the list on first display and again after
        // coming back from AddBankCardActivity.
        refreshBankList();
        super.onResume();
    }

    @Override
    public void initData() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Only one item is added to the menu, so the click listener has just index 0 to
                // handle.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                deleteItem.setTitle(getString(R.string.delete));
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mLvBankList.setMenuCreator(creator);
        // listen for item click events
        mLvBankList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        //删除操作
                        final int positiontemp = position;
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyBankCardActivity.this);
                        builder.setIcon(R.drawable.icon);
                        builder.setTitle("注意");
                        builder.setMessage("确定删除吗？");
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // position is read when the user confirms, so it indexes
                                        // mBankList as it stands at that moment. The card object
                                        // is kept so that the later remove targets that same card
                                        // even if the list has changed by the time the reply
                                        // arrives.
                                        final BankCard card = mBankList.get(positiontemp);
                                        Task t = new Task(new DeleteBankCardReq(card.ID), new DefaultResp(), new OnTaskListener() {
                                            @Override
                                            public void onResponse(Response resp, int typeError) {
                                                if (typeError == 200) {
                                                    DefaultResp defaultResp = (DefaultResp) resp;
                                                    // Any rc other than 0 shows the server's error text
                                                    // and leaves the list unchanged.
                                                    if (defaultResp.rc == 0) {
                                                        mBankList.remove(card);
                                                        mAdapter.notifyDataSetChanged();
                                                    } else {
                                                        showToast(defaultResp.error);
                                                    }
                                                } else if (typeError == 1024) {
                                                    showToast(R.string.link_net);
                                                } else {
                                                    IApp.get().log.w(typeError);
                                                    handlerException(typeError);
                                                }
                                            }
                                        } , MyBankCardActivity.this);
                                        TaskThreadGroup.getInstance().execute(t);
                                    }
                                });

                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        /*取消*/
                                    }
                                });
                        builder.show();
                        break;
                    default:
                        break;
                }
                // Returning false tells SwipeMenuListView to close the menu that was swiped open
                // once the click is handled.
                return false;
            }
        });

        // set swipe direction
        mLvBankList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

    }

    /**
     * Converts dp to pixels with the display density, and the cast drops any fraction; for
     * example, 90 dp at density 2.0 gives 180 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private void refreshBankList() {
        // Every refresh uses the same field listener for the reply, and the task goes to the
        // TaskThreadGroup singleton to run.
        Task t = new Task(new GetBankCardListReq(), new GetBankCardListResp(), getBankListListener, this);
        TaskThreadGroup.getInstance().execute(t);
    }

    OnTaskListener getBankListListener = new OnTaskListener() {

        @Override
        public void onResponse(Response resp, int typeError) {
            switch (typeError) {
                case 200:
                    GetBankCardListResp getBankCardListResp = (GetBankCardListResp) resp;
                    switch (getBankCardListResp.rc) {
                        case 0:
                            mBankList = getBankCardListResp.BankCardList;
                            // Binding the adapter to the ListView happens only once; later
                            // refreshes hand it the new list through updateData.
                            if (mAdapter == null) {
                                mAdapter = new MyBankCardAdapter(MyBankCardActivity.this, mBankList);
                                mLvBankList.setAdapter(mAdapter);
                            } else {
                                mAdapter.updateData(mBankList);
                            }
                            break;

                        default:
                            // A non-zero rc keeps the list already on screen and only shows the
                            // error text.
                            showToast(getBankCardListResp.error);
                            break;
                    }
                    break;
                case 1024:
                    showToast(R.string.link_net);
                    break;
                default:
                    IApp.get().log.w(typeError);
                    handlerException(typeError);
                    break;
            }

        }
    };
}
