/*
 * Presents a fixed grid of ten place categories, each with a title and an icon. Tapping one opens
 * BaiduMapPoiActivity with that category's title as the "poiKey" extra. initView inflates the
 * layout and finds the grid and back button. initData uses those views, so it has to run after
 * initView; it builds the item list, attaches a TreasureBoxAdapter and sets the listeners. The
 * activity itself is the click listener, and it reacts only to the back button.
 */
package com.jalreto.driver.client.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.TreasureBoxAdapter;
import com.jalreto.driver.client.bean.GridViewItem;

import java.util.ArrayList;

/**
 * 说明:宝箱界面   百度地图POI检索
 * 
 */
public class TreasureBoxActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Looked up in initView and used in initData; both stay null until initView has run.
	 */
	private GridView gridView;
	private Button backBtn;
	
	// 网格适配器
	TreasureBoxAdapter adapter;
	
	// 网格数据
	private ArrayList<GridViewItem> arrayList;
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_treasure_box);
		gridView = (GridView) findViewById(R.id.grid_treasure_box);
		backBtn = (Button) findViewById(R.id.title_back_btn);
	}

	@Override
	public void initData() {
		backBtn.setOnClickListener(this);
		// Items are added in display order, so a tapped grid position equals the index here:
		// position 0 is the fuel station entry and position 9 is the last one.
		arrayList = new ArrayList<GridViewItem>();
		GridViewItem gridViewItem = new GridViewItem();
		gridViewItem.setTitle("加油站");
		gridViewItem.setImgId(R.drawable.jiayouzhan);
		arrayList.add(gridViewItem);
		
		GridViewItem gridViewItem1 = new GridViewItem();
		gridViewItem1.setTitle("轮胎维修");
		gridViewItem1.setImgId(R.drawable.luntai);
		arrayList.add(gridViewItem1);
		
		GridViewItem gridViewItem2 = new GridViewItem();
		gridViewItem2.setTitle("物流园区");
		gridViewItem2.setImgId(R.drawable.wuliu);
		arrayList.add(gridViewItem2);
		
		GridViewItem gridViewItem3 = new GridViewItem();
		gridViewItem3.setTitle("餐馆");
		gridViewItem3.setImgId(R.drawable.canguan);
		arrayList.add(gridViewItem3);
		
		GridViewItem gridViewItem4 = new GridViewItem();
		gridViewItem4.setTitle("汽车维修");
		gridViewItem4.setImgId(R.drawable.qiche);
		arrayList.add(gridViewItem4);
		
		GridViewItem gridViewItem5 = new GridViewItem();
		gridViewItem5.setTitle("服务区");
		gridViewItem5.setImgId(R.drawable.fuwuqu);
		arrayList.add(gridViewItem5);
		
		GridViewItem gridViewItem6 = new GridViewItem();
		gridViewItem6.setTitle("银行");
		gridViewItem6.setImgId(R.drawable.yinhang);
		arrayList.add(gridViewItem6);
		
		GridViewItem gridViewItem7 = new GridViewItem();
		gridViewItem7.setTitle("超市");
		gridViewItem7.setImgId(R.drawable.chaoshi);
		arrayList.add(gridViewItem7);
		
		GridViewItem gridViewItem8 = new GridViewItem();
		gridViewItem8.setTitle("停车场");
		gridViewItem8.setImgId(R.drawable.tingche);
		arrayList.add(gridViewItem8);
		
		GridViewItem gridViewItem9 = new GridViewItem();
		gridViewItem9.setTitle("超重点");
		gridViewItem9.setImgId(R.drawable.chaozhong);
		arrayList.add(gridViewItem9);
		
		// The adapter gets the same list object that the click handler reads, so positions and
		// titles stay in step.
		adapter = new TreasureBoxAdapter(this, arrayList);
		gridView.setAdapter(adapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(TreasureBoxActivity.this, BaiduMapPoiActivity.class);
				// The category title also serves as the search keyword passed to the map screen.
				intent.putExtra("poiKey", arrayList.get(position).getTitle());
				startActivity(intent);
			}
		});
	}

	/**
	 * Only the back button is given this listener, in initData; any other id falls through to
	 * default and does nothing.
	 */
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

}
