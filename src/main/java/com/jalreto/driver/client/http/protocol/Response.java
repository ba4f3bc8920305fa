package com.jalreto.driver.client.http.protocol;

/**
 * 应答: rc 0 成功, 1001 未设置支付密码, 其它为错误, error 是服务器的说明
 */
public class Response {
	public int rc;
	public String error;
}
