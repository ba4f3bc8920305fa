/*
 * Sends update_message_status for one message; the id given to the constructor is kept in the
 * public mMessageID field and written as the id attribute.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class MessageReadNoticeReq extends BaseREQ
{

	
	public String mMessageID;

	public MessageReadNoticeReq(String messageid)
	{
		mMessageID=messageid;
	}
	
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
		xs.attribute(null, "id", mMessageID);
	}

	@Override
	protected String action()
	{
		return "update_message_status";
	}
}
