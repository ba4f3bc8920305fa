/*
 * Lists notices from mobile_noticeList_xitong with type 1; it differs from GetMessageListReq only
 * in the action name.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class GetSystemNoticeReq extends BaseREQ
{

	@Override
	protected boolean needChid()
	{
		return false;
	}

	@Override
	protected boolean needSid()
	{
		return true;
	}

	@Override
	protected void setBody(XmlSerializer xs) throws Exception
	{
		xs.attribute(null, "type", "1");
	}

	@Override
	protected String action()
	{
		return "mobile_noticeList_xitong";
	}
}
