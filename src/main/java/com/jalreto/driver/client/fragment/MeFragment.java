package com.jalreto.driver.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.AuthenticationTabActivity;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.MyBalanceActivity;
import com.jalreto.driver.client.activity.MyCommentActivity;
import com.jalreto.driver.client.activity.MyFollowActivity;
import com.jalreto.driver.client.activity.MyMessageActivity;
import com.jalreto.driver.client.activity.PersonalInformationActivity;
import com.jalreto.driver.client.activity.SettingActivity;
import com.jalreto.driver.client.activity.UserManageActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.app.Session;
import com.jalreto.driver.client.event.ChangeMeInfoEvent;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

/**
 * 我的: 用户信息和各项入口
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

	private ImageView imageMeHead;
	private TextView textMeName;
	private TextView textMeTel;
	private TextView textMeAutnStatus;

	private BaseActivity mainActivity;

	public MeFragment() {
	}

	public MeFragment(BaseActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mainActivity == null && getActivity() instanceof BaseActivity) {
			mainActivity = (BaseActivity) getActivity();
		}
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_me, container, false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		imageMeHead = (ImageView) view.findViewById(R.id.image_me_head);
		textMeName = (TextView) view.findViewById(R.id.text_me_name);
		textMeTel = (TextView) view.findViewById(R.id.text_me_tel);
		textMeAutnStatus = (TextView) view.findViewById(R.id.text_me_autn_status);

		view.findViewById(R.id.layout_personal).setOnClickListener(this);
		view.findViewById(R.id.layout_my_balance).setOnClickListener(this);
		view.findViewById(R.id.layout_my_auth).setOnClickListener(this);
		view.findViewById(R.id.layout_my_follow).setOnClickListener(this);
		view.findViewById(R.id.layout_my_evaluation).setOnClickListener(this);
		view.findViewById(R.id.layout_user_manage).setOnClickListener(this);
		view.findViewById(R.id.layout_setting).setOnClickListener(this);
		view.findViewById(R.id.layout_message).setOnClickListener(this);
	}

	@Override
	public void initData() {
		ImageLoader.getInstance().displayImage(Session.header_icon_url, imageMeHead,
				ImageLoaderOptions.getCircleImageOption());
		textMeName.setText(IApp.get().getName());
		textMeTel.setText(IApp.get().getTel());
		if (Session.companyAuthStatus == 4) {
			textMeAutnStatus.setText(R.string.authentication_enterprise);
		} else if (Session.personalAuthStatus == 4) {
			textMeAutnStatus.setText(R.string.authentication_name);
		} else {
			textMeAutnStatus.setText(R.string.un_authentication);
		}
	}

	/** 头像, 个人信息或认证状态改变后刷新 */
	public void onEventMainThread(ChangeMeInfoEvent event) {
		if (event.UIType == 41) { // UIType.TYPE_ICON
			Session.header_icon_url = event.Content;
		}
		if (textMeName != null) {
			initData();
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.layout_personal:
			intent = new Intent(mainActivity, PersonalInformationActivity.class);
			break;
		case R.id.layout_my_balance:
			intent = new Intent(mainActivity, MyBalanceActivity.class);
			break;
		case R.id.layout_my_auth:
			intent = new Intent(mainActivity, AuthenticationTabActivity.class);
			break;
		case R.id.layout_my_follow:
			intent = new Intent(mainActivity, MyFollowActivity.class);
			break;
		case R.id.layout_my_evaluation:
			intent = new Intent(mainActivity, MyCommentActivity.class);
			break;
		case R.id.layout_user_manage:
			intent = new Intent(mainActivity, UserManageActivity.class);
			break;
		case R.id.layout_setting:
			intent = new Intent(mainActivity, SettingActivity.class);
			break;
		case R.id.layout_message:
			intent = new Intent(mainActivity, MyMessageActivity.class);
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}
}
