/*
 * Shows a DeliverGoodsListFragment in the container of the activity_login layout, with the same
 * map settings as MainActivity and a hide helper that removes its two fragments from a
 * transaction.
 */
package com.jalreto.driver.client.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.fragment.DeliverGoodsFragment;
import com.jalreto.driver.client.fragment.DeliverGoodsListFragment;

public class MianFeiGoodsActivity extends BaseActivity {
    public FragmentManager fragmentManager;
    public DeliverGoodsFragment goodsFragment;
    public DeliverGoodsListFragment goodsListFragment;
    /**
     * Zoom-12 map update, plus an initial status tilted by -20 at zoom 15 whose options turn off
     * the compass and zoom buttons.
     */
    public final MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12);
    MapStatus ms = new MapStatus.Builder().overlook(-20).zoom(15).build();
    final BaiduMapOptions bo = new BaiduMapOptions().mapStatus(ms).compassEnabled(
            false).zoomControlsEnabled(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_login);
        // The list fragment is added only on first creation, because on recreation the fragment
        // manager restores the fragment it already holds and adding again would stack a second
        // copy.
        if (savedInstanceState == null) {
            goodsListFragment = new DeliverGoodsListFragment(this);
            fragmentManager.beginTransaction().add(R.id.layout_login, goodsListFragment)
                    .commit();
        }
    }

    /**
     * Removes whichever of the two fragments exist from the caller's transaction; the caller adds
     * the next fragment and commits.
     */
    public void hide(FragmentTransaction transaction) {
        if (goodsFragment != null) {
            transaction.remove(goodsFragment);
        }
        if (goodsListFragment != null) {
            transaction.remove(goodsListFragment);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
