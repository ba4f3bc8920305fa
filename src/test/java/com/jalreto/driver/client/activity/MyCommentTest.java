package com.jalreto.driver.client.activity;

import static com.jalreto.driver.client.activity.WayBillTest.goods;
import static com.jalreto.driver.client.activity.WayBillTest.grab;
import static com.jalreto.driver.client.activity.WayBillTest.loaded;
import static com.jalreto.driver.client.activity.WayBillTest.pull;
import static com.jalreto.driver.client.activity.WayBillTest.row;
import static com.jalreto.driver.client.activity.WayBillTest.tap;
import static com.jalreto.driver.client.activity.WayBillTest.text;
import static com.jalreto.driver.client.activity.WayBillTest.toast;
import static com.jalreto.driver.client.activity.WayBillTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shipper rates the driver of a finished waybill from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {
	@BeforeClass
	public static void server() throws Exception {
		WayBillTest.server();
	}

	@Test
	public void finishedWaybillRatedForItsDriver() throws Exception {
		Store.Waybill w = grab(goods("13900150061"), "13900150062");
		loaded(w);
		w.stage = Store.RECEIVED;
		Activity main = AppHost.logIn("13900150061", "123456");
		((RadioButton) main.findViewById(R.id.radioBtn_me)).setChecked(true);
		AppHost.idle();
		tap(main.findViewById(R.id.layout_my_evaluation));
		Activity comments = AppHost.started();
		assertEquals("待评论", text(row(comments, R.id.list_my_comment, R.id.text_comment_state)));
		assertEquals("鄂A150062", text(row(comments, R.id.list_my_comment, R.id.text_car_no)));

		tap(row(comments, R.id.list_my_comment, R.id.layout_comment));
		Activity rate = AppHost.started();
		assertTrue(rate instanceof EvaluationOrderActivity);
		assertEquals("950", text(rate.findViewById(R.id.text_money)));
		((RatingBar) rate.findViewById(R.id.follow_rating)).setRating(4);
		((EditText) rate.findViewById(R.id.edit_context)).setText("准时送达");
		tap(rate.findViewById(R.id.btn_submit));
		toast("提交成功");
		assertEquals(4, w.score);
		assertEquals("准时送达", w.comment);

		pull(comments, R.id.list_my_comment);
		until(row(comments, R.id.list_my_comment, R.id.text_comment_state), "已评论");
	}
}
