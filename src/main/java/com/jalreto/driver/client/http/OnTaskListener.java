package com.jalreto.driver.client.http;

import com.jalreto.driver.client.http.protocol.Response;

/**
 * 请求结果回调, 在 UI 线程调用一次
 * status: 200 成功(再看 rc), 1024 无网络, 1280 网络错误, 1281 请求编码错误, 1282 应答解析错误
 */
public interface OnTaskListener {
	void onResponse(Response response, int status);
}
