package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The shipper's certification: the gate on sending goods and finding trucks, identity and company. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
	private static Store store;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		store = AppHost.server.store;
	}

	private static Store.User shipper(String tel) {
		return store.addUser(tel, FileUtils.MD5.getMD5("123456"), "李四", Store.SHIPPER);
	}

	@Test
	public void homeButtonsAndTabsOpenCertificationUntilTheCompanyIsApproved() throws Exception {
		Store.User u = shipper("13900170001");
		Activity main = AppHost.logIn("13900170001", "123456");
		int[] gated = { R.id.btn_fast_goods, R.id.btn_precision_car, R.id.radioBtn_delivergoods, R.id.radioBtn_waybill };
		for (int id : gated) {
			main.findViewById(id).performClick();
			AppHost.idle();
			assertEquals(AuthenticationTabActivity.class.getName(), nextStarted().getComponent().getClassName());
		}

		store.reviewCompany(u, true);
		main = AppHost.logIn("13900170001", "123456");
		main.findViewById(R.id.btn_fast_goods).performClick();
		assertEquals(SendGoodsActivity.class.getName(), nextStarted().getComponent().getClassName());
		main.findViewById(R.id.btn_precision_car).performClick();
		assertEquals(PreciseFindCarActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void identityWithBothPicturesIsReviewedThenApproved() throws Exception {
		Store.User u = shipper("13900170002");
		Activity main = AppHost.logIn("13900170002", "123456");
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		main.findViewById(R.id.layout_my_auth).performClick();
		final Activity auth = opened();
		final View page = page(auth, R.id.edit_perfect_name);
		assertTrue(AppHost.screen(auth), AppHost.screen(auth).contains("未审核"));

		((EditText) page.findViewById(R.id.edit_perfect_name)).setText("李四");
		((EditText) page.findViewById(R.id.edit_perfect_ID)).setText("110101199001011234");
		pickFromGallery(auth, page.findViewById(R.id.ll_img_front), page.findViewById(R.id.image_ID_front));
		pickFromGallery(auth, page.findViewById(R.id.ll_img_background), page.findViewById(R.id.image_ID_background));
		assertEquals(2, pictures(u.idImgs));

		page.findViewById(R.id.btn_submit).performClick();
		AppHost.idleUntil(finishing(auth));
		assertEquals("实名认证信息上传成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, u.personalAuth);
		assertEquals("李四", u.idName);
		assertEquals("110101199001011234", u.idNumber);
		assertEquals("未认证", ((TextView) main.findViewById(R.id.text_me_autn_status)).getText().toString());

		store.reviewPersonal(u, true);
		main = AppHost.logIn("13900170002", "123456");
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		assertEquals("个人认证", ((TextView) main.findViewById(R.id.text_me_autn_status)).getText().toString());
		main.findViewById(R.id.layout_my_auth).performClick();
		Activity again = opened();
		assertTrue(AppHost.screen(again), AppHost.screen(again).contains("已审核"));
	}

	@Test
	public void companyWithBothPicturesIsReviewedAndOpensTheGateOnceApproved() throws Exception {
		Store.User u = shipper("13900170003");
		Activity main = AppHost.logIn("13900170003", "123456");
		main.findViewById(R.id.btn_fast_goods).performClick();
		final Activity auth = opened();
		auth.findViewById(R.id.text_authen_enterprise).performClick();
		AppHost.idle();
		assertEquals(1, ((ViewPager) auth.findViewById(R.id.vPager)).getCurrentItem());
		View page = page(auth, R.id.business_license_front);

		((EditText) page.findViewById(R.id.edit_perfect_authentication)).setText("北京货运有限公司");
		pickFromGallery(auth, page.findViewById(R.id.ll_img_front), page.findViewById(R.id.business_license_front));
		pickFromGallery(auth, page.findViewById(R.id.ll_img_background), page.findViewById(R.id.business_license_background));
		page.findViewById(R.id.btn_submit).performClick();
		AppHost.idleUntil(finishing(auth));
		assertEquals("企业认证信息上传成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, u.companyAuth);
		assertEquals("北京货运有限公司", u.company);
		assertEquals(2, pictures(u.companyImgs));

		store.reviewCompany(u, true);
		main = AppHost.logIn("13900170003", "123456");
		main.findViewById(R.id.btn_fast_goods).performClick();
		assertEquals(SendGoodsActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void submittingWithoutPicturesSendsNothing() throws Exception {
		Store.User u = shipper("13900170004");
		Activity main = AppHost.logIn("13900170004", "123456");
		main.findViewById(R.id.btn_precision_car).performClick();
		Activity auth = opened();

		View name = page(auth, R.id.edit_perfect_name);
		((EditText) name.findViewById(R.id.edit_perfect_name)).setText("王五");
		((EditText) name.findViewById(R.id.edit_perfect_ID)).setText("110101199001015678");
		name.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择并上传身份证正面照片", ShadowToast.getTextOfLatestToast());

		View company = page(auth, R.id.business_license_front);
		((EditText) company.findViewById(R.id.edit_perfect_authentication)).setText("王五物流");
		company.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择并上传营业执照正面信息", ShadowToast.getTextOfLatestToast());

		AppHost.answered();
		assertFalse(auth.isFinishing());
		assertEquals(1, u.personalAuth);
		assertEquals(1, u.companyAuth);
		assertEquals("", u.idName);
		assertEquals("", u.company);
	}

	/** the activity that the last tap started */
	public static Intent nextStarted() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(next);
		return next;
	}

	/** the screen that the last tap opened, its first replies in */
	public static Activity opened() throws Exception {
		Activity activity = AppHost.started();
		AppHost.answered();
		return activity;
	}

	/** the page of the certification tabs that holds the view id */
	public static View page(Activity auth, int id) {
		ViewGroup pager = (ViewGroup) auth.findViewById(R.id.vPager);
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).findViewById(id) != null)
				return pager.getChildAt(i);
		throw new AssertionError("no page with " + auth.getResources().getResourceEntryName(id));
	}

	public static Callable<Boolean> finishing(final Activity activity) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		};
	}

	/** taps the picture's place, chooses the album in the dialog and picks a photo; waits for the upload */
	public static void pickFromGallery(Activity activity, View place, final ImageView img) throws Exception {
		place.performClick();
		AppHost.idle();
		chooseInDialog(activity, 1);
		ShadowActivity shadow = shadowOf(activity);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return img.getTag() != null || ShadowToast.getLatestToast() != null;
			}
		});
		assertNotNull(ShadowToast.getTextOfLatestToast(), img.getTag());
	}

	/** taps the item at position in the DialogPlus list or grid that the activity shows */
	public static void chooseInDialog(Activity activity, int position) {
		AdapterView<?> list = (AdapterView<?>) activity.getWindow().getDecorView().findViewById(
				com.orhanobut.dialogplus.R.id.dialogplus_list);
		int at = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
		list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getAdapter().getItemId(at));
		AppHost.idle();
	}

	/** a photo in the phone's gallery */
	public static File photo() throws Exception {
		File f = File.createTempFile("photo", ".jpg");
		f.deleteOnExit();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f;
	}

	/** how many of the pictures are stored and served */
	public static int pictures(String[] urls) {
		int n = 0;
		for (String url : urls)
			if (url.length() > 0 && AppHost.server.store.picture(url.substring(url.lastIndexOf('/') + 1)) != null)
				n++;
		return n;
	}
}
