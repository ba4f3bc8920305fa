package com.jalreto.driver.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.DialogPlusTelListAdapter;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 给车主或司机打电话(isCall)或发短信
 */
public class CellTelDialog implements BaseDialog {
	private Context context;
	private String ownerTel;
	private String driverTel;
	private boolean isCall;

	public CellTelDialog(Context context, String ownerTel, String driverTel, boolean isCall) {
		this.context = context;
		this.ownerTel = ownerTel;
		this.driverTel = driverTel;
		this.isCall = isCall;
	}

	@Override
	public void onCreateAndShowDialog() {
		final List<String> tels = new ArrayList<String>();
		List<SimpleSelectorModel> models = new ArrayList<SimpleSelectorModel>();
		if (ownerTel != null && ownerTel.length() > 0) {
			tels.add(ownerTel);
			models.add(new SimpleSelectorModel(0, "车主：" + ownerTel, 0));
		}
		if (driverTel != null && driverTel.length() > 0) {
			tels.add(driverTel);
			models.add(new SimpleSelectorModel(1, "司机：" + driverTel, 0));
		}
		View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_header, null);
		TextView titleView = (TextView) headerView.findViewById(R.id.fristTitle);
		titleView.setText(isCall ? R.string.phone_cell : R.string.send_message);
		DialogPlus plus = DialogPlus.newDialog(context)
				.setContentHolder(new ListHolder())
				.setGravity(Gravity.CENTER)
				.setHeader(headerView)
				.setAdapter(new DialogPlusTelListAdapter(context, models))
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
						if (item == null) {
							return;
						}
						String tel = tels.get(position);
						Intent intent;
						if (isCall) {
							intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
						} else {
							intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
						}
						context.startActivity(intent);
						dialog.dismiss();
					}
				})
				.setCancelable(true).create();
		plus.show();
	}
}
