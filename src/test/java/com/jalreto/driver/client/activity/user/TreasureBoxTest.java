package com.jalreto.driver.client.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.R;
import com.jalreto.driver.server.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The treasure box: a kind of place tapped, the places of that kind near the phone on a map. */
@RunWith(RobolectricTestRunner.class)
public class TreasureBoxTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
	}

	@After
	public void noFix() {
		System.clearProperty("jalreto.location");
	}

	@Test
	public void aKindTappedShowsItsPlacesNearThePhone() throws Exception {
		AppHost.server.store.addUser("13900190040", FileUtils.MD5.getMD5("123456"), "杨师傅", Store.DRIVER);
		System.setProperty("jalreto.location", "29.5630,106.5516");
		AppHost.logIn("13900190040", "123456");
		Activity box = AppHost.launch(TreasureBoxActivity.class);
		String screen = AppHost.screen(box);
		assertTrue(screen, screen.contains("加油站\n  轮胎维修\n  物流园区"));
		assertTrue(screen, screen.contains("超重点"));

		GridView grid = (GridView) box.findViewById(R.id.grid_treasure_box);
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		Activity poi = AppHost.started();
		assertTrue(poi instanceof BaiduMapPoiActivity);
		assertEquals("服务区", poi.getTitle().toString());
		BaiduMap map = ((MapView) poi.findViewById(R.id.bmapsView)).getMap();
		AppHost.idle();
		assertEquals(1, map.getMarkers().size());
		Marker place = map.getMarkers().get(0);
		assertEquals(29.5630, place.getPosition().latitude, 1e-9);
		assertEquals(106.5516, place.getPosition().longitude, 1e-9);
		map.getOnMarkerClickListener().onMarkerClick(place);
		assertTrue(((TextView) map.getInfoWindow().getView()).getText().toString().startsWith("服务区"));
	}
}
