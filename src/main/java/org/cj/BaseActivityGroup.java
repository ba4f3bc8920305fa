/*
 * Base for activity groups that host child activities, returning each child's decor view so it can
 * be placed in the group's layout. It shares the same helpers as Base: a toast, a progress dialog,
 * hiding the keyboard, and building request headers and bodies. It also adds byte bodies, GET and
 * DELETE. Opening a screen slides it in from the right, and going back slides the other way.
 * Requests use the shared AsyncHttpClient with an AsyncResponesHandler. The handler closes the
 * dialog and passes the response text to onParse. It turns session timeouts, server errors and
 * connection failures into relogin, toasts and onException.
 */
package org.cj;

import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.cj.androidexception.ServerErrorException;
import org.cj.androidexception.SessionTimeoutException;
import org.cj.config._Config;
import org.cj.http.AsyncHttpClientManager;
import org.cj.http.core.AsyncHttpClient;
import org.cj.http.core.AsyncHttpResponseHandler;
import org.cj.http.protocol._IProtocol;
import org.cj.logUtil.LogUtil;

/**
 * Activity 基类
 */
public abstract class BaseActivityGroup extends ActivityGroup implements
		_IBase {
	LogUtil logUtil = LogUtil.HLog();
	/**
	 * Reused in the same way as in Base, so each new message replaces the text of one toast.
	 */
	Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Runs after the title bar is removed, so subclasses set their content here.
		initView();
		
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);// 进入动画效果//退出动画效果
	}
	
	/**
	 * The name is the child's id in the local activity manager. The returned decor view is the
	 * child's whole window content, ready to be added to this group's layout.
	 */
	protected View getView(Class<?> cls,String name) {
		return getLocalActivityManager().startActivity(name,
				new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT))
				.getDecorView();
	}

	protected abstract void initView();

	/**
	 * The reverse animation is set after finish, so it applies to this screen closing.
	 */
	protected void onback() {
		finish();
		// 切换动画
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// 切换动画
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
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
		// There is no -1 guard here, so the id must be a valid string resource; getString throws
		// for an unknown id.
		String msg = getString(id);
		if (msg != null) {
			this.showToast(msg);
		}
	}

	ProgressDialog progressDialog;

	@Override
	public void buildProgressDialog(int id) {
		// Created lazily and reused, so requests share one dialog that the back key cannot close.
		if (progressDialog == null)
			progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(id));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public void cancleProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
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
		try {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus()
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	@Override
	public void dismissProgressDialog() {
		// Here dismissProgressDialog and cancleProgressDialog both close the same dialog, and the
		// response handler calls both.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

	}

	@Override
	public Header[] getRequestHeaders(String headers) {
		// Because isRequestHeadersAllowed returns false in this class, this returns null unless a
		// subclass overrides it. When headers are allowed, lines are parsed as Key=Value, as in
		// Base.
		if (!isRequestHeadersAllowed()) {
			return null;
		}
		List<Header> headerList = new ArrayList<Header>();
		if (headers != null) {
			headers = headers.toString();
		} else {
			headers = null;
		}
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
		if (isRequestBodyAllowed() && contentString != null) {
			// Logs the length first and then the full body, before encoding it as UTF-8.
			MyApplication.get().a.d("request body:"+contentString.length());
			MyApplication.get().a.d("request body:"+contentString);
			try {
				entity = new StringEntity(contentString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Log.e("SampleParentActivity", "cannot create String entity", e);
			}
		}
		return entity;
	}
	
	@Override
	public HttpEntity getRequestEntity(byte[] content) {
		HttpEntity entity = null;
		// The bytes are wrapped without any charset handling. Returns null when bodies are
		// disallowed or the content is null.
		if (isRequestBodyAllowed() && content != null) {
			MyApplication.get().a.d("request body:"+content.length);
			MyApplication.get().a.d("request body:"+content);
			entity = new ByteArrayEntity(content);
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
		// Each call builds a new handler; the variant that takes a protocol stores it in the
		// handler's protocol field.
		return new AsyncResponesHandler();
	}
	
	@Override
	public AsyncHttpResponseHandler getResponseHandler(_IProtocol p) {
		return new AsyncResponesHandler(p);
	}

	@Override
	public void execute(String url, Header[] headers, HttpEntity entity,
			AsyncHttpResponseHandler responseHandler) {
		// Logs the URL and headers, then sends the request as a POST.
		MyApplication.get().getLogUtil().d(url);
		debugHeaders(this.getPackageName(), headers);
		getAsyncHttpClient().post(this, url, headers, entity, null,
				responseHandler);
	}

	@Override
	public String getDefaultURL() {
		return _Config.get().getServer_Url();
	}

	/**
	 * An inner class, so its callbacks can reach this activity's dialog, toast and relogin
	 * methods. Subclasses override onParse and onException to handle results.
	 */
	public class AsyncResponesHandler extends AsyncHttpResponseHandler {
		_IProtocol protocol;

		public AsyncResponesHandler() {
		}

		public AsyncResponesHandler(_IProtocol p) {
			this.protocol = p;
		}

		/**
		 * Hook for subclasses. Anything thrown here is caught in onSuccess with headers, which
		 * routes it by type.
		 */
		public void onParse(String response) throws Exception {

		}

		public void onException(Throwable e) {
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Each success overload calls the library method first and then closes the dialog.
			super.onSuccess(statusCode, headers, responseBody);
			dismissProgressDialog();
		}
		
		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);
			cancleProgressDialog();
		}
		
		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			dismissProgressDialog();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {

			// Only this overload calls onParse. The dialog is closed before parsing, so it goes
			// away even when parsing throws.
			super.onSuccess(statusCode, headers, responseString);
			dismissProgressDialog();
			try {
				onParse(responseString);
			} catch (Exception e) {
				e.printStackTrace();
				// The type checks are separate ifs. A session timeout goes to relogin, and a
				// server error shows its cause message. onException runs last in every case.
				if (e instanceof SessionTimeoutException) {
					relogin(e);
				}
				if (e instanceof ServerErrorException) {
					showToast(((ServerErrorException)e).getCauseMsg());
				}
				onException(e);
			}
		}

		@Override
		public void onFailure(Throwable e) {
			// onException runs before the toasts. A connect timeout and a host connection failure
			// each show their own string resource; any other error is only logged.
			super.onFailure(e);
			dismissProgressDialog();
			onException(e);
			if (e instanceof ConnectTimeoutException) {
				showToast(R.string.connect_server_timeout);
			}
			if (e instanceof HttpHostConnectException) {
				showToast(R.string.no_internet);
			}
			MyApplication.get().getLogUtil().e(e);
		}

		@Override
		public void onFailure(Throwable error, String content) {
			// These remaining failure overloads only close the dialog and log; they call neither
			// onException nor a toast.
			super.onFailure(error, content);
			dismissProgressDialog();
			MyApplication.get().getLogUtil().e(error);
			MyApplication.get().getLogUtil().e(content);
		}

		@Override
		public void onFailure(int statusCode, Throwable error, String content) {
			super.onFailure(statusCode, error, content);
			dismissProgressDialog();
			MyApplication.get().getLogUtil().e(error);
			MyApplication.get().getLogUtil().e(statusCode+"-"+content);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable error, String responseString) {
			super.onFailure(statusCode, headers, error, responseString);
			dismissProgressDialog();
			MyApplication.get().getLogUtil().e(statusCode+"-"+responseString);
			MyApplication.get().getLogUtil().e(error);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			dismissProgressDialog();
			MyApplication.get().getLogUtil().e(error);
		}
	}

	@Override
	public boolean isRequestBodyAllowed() {
		return true;
	}

	@Override
	public boolean isRequestHeadersAllowed() {
		return false;
	}

	@Override
	public void delete(String url, AsyncHttpResponseHandler responseHandler) {
		// Unlike execute, delete and get send no headers or body.
		getAsyncHttpClient().delete(url, responseHandler);
	}

	@Override
	public void get(String url, AsyncHttpResponseHandler responseHandler) {
		getAsyncHttpClient().get(url, responseHandler);
	}

	/**
	 * 检测服务是否已经在运行
	 */

	public boolean isWorked(String className) {
		// Checks at most 100 running services and matches each by exact fully qualified class
		// name.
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
}
