package com.jalreto.driver.client.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.config.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * 软件更新: 服务器 version.xml 里的版本号比本机新时提示下载并安装
 * &lt;update&gt;&lt;version&gt;2&lt;/version&gt;&lt;url&gt;apk 地址&lt;/url&gt;&lt;/update&gt;
 */
public class UpdateManager {
	/** 手动检查时, 没有新版本或检查失败也要提示 */
	public boolean isManual;

	private Context mContext;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private ProgressBar mProgress;
	private AlertDialog mDownloadDialog;
	private boolean cancelUpdate;

	public UpdateManager(Context context) {
		mContext = context;
	}

	public void checkUpdate() {
		new Thread() {
			@Override
			public void run() {
				int version = -1;
				String url = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(Config.SERVER_URL + "version.xml").openConnection();
					Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
							.parse(conn.getInputStream()).getDocumentElement();
					version = Integer.parseInt(root.getElementsByTagName("version").item(0).getTextContent().trim());
					url = root.getElementsByTagName("url").item(0).getTextContent().trim();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final int newVersion = version;
				final String apkUrl = url;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (newVersion > getVersionCode())
							showNoticeDialog(apkUrl);
						else if (isManual)
							Toast.makeText(mContext, newVersion < 0 ? R.string.net_error : R.string.soft_update_no,
									Toast.LENGTH_LONG).show();
					}
				});
			}
		}.start();
	}

	private int getVersionCode() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	private void showNoticeDialog(final String apkUrl) {
		new AlertDialog.Builder(mContext).setTitle(R.string.soft_update_title).setMessage(R.string.soft_update_info)
				.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showDownloadDialog(apkUrl);
					}
				}).setNegativeButton(R.string.soft_update_later, null).show();
	}

	private void showDownloadDialog(final String apkUrl) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		mDownloadDialog = new AlertDialog.Builder(mContext).setTitle(R.string.soft_updating).setView(v)
				.setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelUpdate = true;
					}
				}).show();
		new Thread() {
			@Override
			public void run() {
				final File apk = new File(mContext.getExternalFilesDir(null), "jalreto.apk");
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
						throw new IOException("HTTP " + conn.getResponseCode());
					int length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(apk);
					byte[] buf = new byte[8192];
					int count = 0;
					for (int n; !cancelUpdate && (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
						count += n;
						mProgress.setProgress(length > 0 ? count * 100 / length : 0);
					}
					out.close();
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
					cancelUpdate = true;
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mDownloadDialog.dismiss();
						if (!cancelUpdate)
							installApk(apk);
					}
				});
			}
		}.start();
	}

	private void installApk(File apk) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}
}
