package com.jalreto.driver.client.config;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.bean.PayMethod;
import com.jalreto.driver.client.object.Bank;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.obdevik.basepay.component.model.PayType;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量与登录状态
 */
public class Const {
	/** 登录后的用户类型: 4 装货人, 5 收货人, 其它货主 */
	public static int loginState;
	public static boolean isIMLogin;

	/** 照片来源: 109 拍照, 110 相册 */
	public static List<SimpleSelectorModel> PHOTO_SELECTERS = new ArrayList<SimpleSelectorModel>();
	public static List<SimpleSelectorModel> BANK_LIST = new ArrayList<SimpleSelectorModel>();
	public static List<PayMethod> PAY_METHODS = new ArrayList<PayMethod>();

	static {
		PHOTO_SELECTERS.add(new SimpleSelectorModel(BaseActivity.REQUEST_FROM_CAMERA, "拍照", R.drawable.from_camera));
		PHOTO_SELECTERS.add(new SimpleSelectorModel(BaseActivity.REQUEST_FROM_ALBUM, "相册", R.drawable.from_gallery));

		BANK_LIST.add(new Bank(1, "icbc", "中国工商银行", R.drawable.icbc));
		BANK_LIST.add(new Bank(2, "aboc", "中国农业银行", R.drawable.aboc));
		BANK_LIST.add(new Bank(3, "boc", "中国银行", R.drawable.boc));
		BANK_LIST.add(new Bank(4, "ccb", "中国建设银行", R.drawable.ccb));
		BANK_LIST.add(new Bank(5, "bc", "交通银行", R.drawable.bc));
		BANK_LIST.add(new Bank(6, "cmb", "招商银行", R.drawable.cmb));
		BANK_LIST.add(new Bank(7, "cmb1", "中国民生银行", R.drawable.cmb1));
		BANK_LIST.add(new Bank(8, "citic", "中信银行", R.drawable.citic));
		BANK_LIST.add(new Bank(9, "ceb", "中国光大银行", R.drawable.ceb));
		BANK_LIST.add(new Bank(10, "cib", "兴业银行", R.drawable.cib));
		BANK_LIST.add(new Bank(11, "spdb", "浦发银行", R.drawable.spdb));
		BANK_LIST.add(new Bank(12, "gdb", "广发银行", R.drawable.gdb));
		BANK_LIST.add(new Bank(13, "hb", "华夏银行", R.drawable.hb));
		BANK_LIST.add(new Bank(14, "psbc", "中国邮政储蓄银行", R.drawable.psbc));
		BANK_LIST.add(new Bank(15, "bob", "北京银行", R.drawable.bob));
		BANK_LIST.add(new Bank(16, "bos", "上海银行", R.drawable.bos));
		BANK_LIST.add(new Bank(17, "boj", "江苏银行", R.drawable.boj));

		PAY_METHODS.add(new PayMethod("支付宝支付", R.drawable.alipay, "推荐支付宝用户使用", PayType.AliPay));
	}

	public static Bank getBankByBankTypeID(int id) {
		for (SimpleSelectorModel bank : BANK_LIST) {
			if (bank.ID == id)
				return (Bank) bank;
		}
		return null;
	}
}
