/*
 * Base activity that removes the title bar, applies a fixed theme, hands layout setup to initView
 * and registers itself with the application object from onCreate until onDestroy. It shares UI
 * helpers with subclasses: one reused toast, one non-cancelable progress dialog and hiding the
 * soft keyboard. Protocol requests run as a Task on TaskThreadGroup behind the progress dialog,
 * and onResponse closes that dialog. URL requests are posted through the shared AsyncHttpClient,
 * using headers and a body built from plain strings.
 */
package org.cj;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.cj.config._Config;
import org.cj.http.AsyncHttpClientManager;
import org.cj.http.Const;
import org.cj.http.Task;
import org.cj.http.TaskThreadGroup;
import org.cj.http._OnTaskListener;
import org.cj.http.core.AsyncHttpClient;
import org.cj.http.core.AsyncHttpResponseHandler;
import org.cj.http.protocol._IProtocol;
import org.cj.logUtil.LogUtil;

public abstract class Base extends Activity implements _IBase,_OnTaskListener{
	LogUtil logUtil = LogUtil.HLog();
	/**
	 * Created on first use and then reused, so a new message replaces the text of the visible
	 * toast instead of stacking toasts.
	 */
	Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before content is set, which is why initView, where
		// subclasses set their layout, is called after it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setTheme(R.style.Activity_theme);
		initView(savedInstanceState);
		// Paired with pull in onDestroy, so the application holds this activity only while it is
		// alive.
		MyApplication.get().push(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.get().pull(this);
	}

	@Override
	public void showToast(String msg) {
		if (toast == null) {
			toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

	@Override
	public void showToast(int id) {
		// An id of -1 means no message, and nothing is shown.
		if (id != -1) {
			String msg = getString(id);
			if (msg != null) {
				this.showToast(msg);
			}
		}
	}

	/**
	 * Built lazily on the first request and reused by later ones, so the activity has at most one
	 * dialog.
	 */
	ProgressDialog progressDialog;

	@Override
	public void buildProgressDialog(int id) {
		if (id != -1) {
			if (progressDialog == null)
				progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(id));
			// The back key cannot close the dialog, so it stays up until cancleProgressDialog
			// runs.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	@Override
	public void dismissProgressDialog() {
	}

	@Override
	public void cancleProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void execute(_IProtocol protocol, _IProtocol result, int id,
			_OnTaskListener listener) {
		// An id of -1 starts the task without a dialog.
		if (id != -1) {
			buildProgressDialog(id);
		}
		Task task = new Task(protocol, result, listener, Base.this);
		TaskThreadGroup.getInstance().execute(task);
	}

	@Override
	public void onResponse(_IProtocol request, Const.NetWork net) {
		// Closes the dialog opened by execute, whatever the network result.
		cancleProgressDialog();
	}

	// 回到home
	protected void goHome() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
	}

	@Override
	public void hideInputMethod() {
		// getCurrentFocus returns null when no view has focus, and the catch then turns the call
		// into a no-op.
		try {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus()
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns false only for NORMAOL. Every other code returns true; the listed error codes also
	 * log a warning and show a toast first.
	 */
	protected boolean handlerException(Const.NetWork code) {
		switch (code) {
		case NORMAOL:
			return false;
		case NOINTERNET:
			logUtil.w("no internet connect");
			showToast("网络异常!");
			break;
		case TIMEOUT:
			logUtil.w("time out");
			showToast("连接超时!");
			break;
		case ENCODEEXCEPTION:
			logUtil.w("encode error");
			showToast("编码异常!");
			break;
		case DECODEEXCEPTION:
			logUtil.w("decode error");
			showToast("解码异常!");
			break;
		case IOEXCEPTION:
			logUtil.w("io error");
			showToast("服务器繁忙，请稍候再试！");
		default:
			break;
		}
		return true;
	}

	/**
	 * 检测服务是否已经在运行
	 */

	public boolean isWorked(String className) {
		// Only the first 100 running services are checked, and each is matched by exact fully
		// qualified class name.
		ActivityManager myManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
				.getRunningServices(100);
		boolean isWork = false;
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals(className)) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}

	@Override
	public Header[] getRequestHeaders(String headers) {
		// Input is lines split on \n or \r\n, each in the form Key=Value. For example, "a=1\nb=2"
		// gives two headers. A line such as "k=v=w" splits into three parts, so it is logged and
		// skipped while the other lines are kept.
		List<Header> headerList = new ArrayList<Header>();
		if (headers != null) {
			headers = headers.toString();
		} else {
			headers = null;
		}
		// Input of three characters or fewer, or null, gives an empty array.
		if (null != headers && headers.length() > 3) {
			for (String headerLine : headers.split("\\r?\\n")) {
				try {
					String[] parts = headerLine.split("=");
					if (parts.length != 2) {
						throw new IllegalArgumentException(
								"Wrong header format, may be 'Key=Value' only");
					}
					headerList.add(new BasicHeader(parts[0].trim(), parts[1]
							.trim()));
				} catch (Throwable t) {
					Log.e("SampleParentActivity", "Not a valid header line: "
							+ headerLine, t);
				}
			}
		}
		return headerList.toArray(new Header[headerList.size()]);
	}

	@Override
	public HttpEntity getRequestEntity(String contentString) {
		HttpEntity entity = null;
		// A body is built only when bodies are allowed and the content is not null. The content is
		// logged and then encoded as UTF-8. If the entity cannot be built, null is returned.
		if (isRequestBodyAllowed() && contentString != null) {
			MyApplication.get().a.d(contentString);
			try {
				entity = new StringEntity(contentString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Log.e("SampleParentActivity", "cannot create String entity", e);
			}
		}
		return entity;
	}

	@Override
	public void debugHeaders(String tag, Header[] headers) {
		if (headers != null) {
			Log.d(tag, "Return Headers:");
			StringBuilder r = new StringBuilder();
			for (Header h : headers) {
				String current = String.format(Locale.US, "%s : %s",
						h.getName(), h.getValue());
				Log.d(tag, current);
				r.append(current).append("\n");
			}
		}
	}

	@Override
	public String throwableToString(Throwable t) {
		// Returns null for null input; otherwise returns the full printed stack trace as text.
		if (t == null)
			return null;

		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	@Override
	public AsyncHttpClient getAsyncHttpClient() {
		return AsyncHttpClientManager.get().getAsyncHttpClient();
	}

	@Override
	public ImageLoader getImageLoader() {
		return MyApplication.get().getImageLoader();
	}

	@Override
	public AsyncHttpResponseHandler getResponseHandler() {
		return null;
	}

	@Override
	public void execute(String url, Header[] headers, HttpEntity entity,
			AsyncHttpResponseHandler responseHandler) {
		// Every URL request made through this method is a POST with this activity as the context.
		getAsyncHttpClient().post(this, url, headers, entity, null,
				responseHandler);
	}

	@Override
	public String getDefaultURL() {
		return _Config.get().getServer_Url();
	}

	@Override
	public boolean isRequestBodyAllowed() {
		return true;
	}

	@Override
	public boolean isRequestHeadersAllowed() {
		return false;
	}
}
