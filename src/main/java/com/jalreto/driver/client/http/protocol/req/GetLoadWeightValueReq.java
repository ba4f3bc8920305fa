/*
 * Wraps a single id for the shipper_ok_loading_before action; the constructor keeps it in mId and
 * setBody writes it as the only attribute, with no checksum.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class GetLoadWeightValueReq extends BaseREQ
{
	
	private String mId;
	public GetLoadWeightValueReq(String id)
	{
		mId=id;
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
		xs.attribute(null, "id", mId);
	}

	@Override
	protected String action()
	{
		return "shipper_ok_loading_before";
	}
}
