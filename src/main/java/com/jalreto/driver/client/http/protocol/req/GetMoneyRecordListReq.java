/*
 * Pages through the transactionList action with type fixed at 1; the start index and count are
 * turned into strings by concatenation, so start 0 and count 15 give "0" and "15".
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class GetMoneyRecordListReq extends BaseREQ
{
	private int mStartIndex;
	private int mCount;
	
	public GetMoneyRecordListReq(int start,int count)
	{
		mStartIndex=start;
		mCount=count;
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
		xs.attribute(null, "type", "1");
		xs.attribute(null, "startId", mStartIndex+"");
		xs.attribute(null, "sum", mCount+"");
	}

	@Override
	protected String action()
	{
		return "transactionList";
	}
	
}
