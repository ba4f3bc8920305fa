/*
 * Builds the refund request sent as chargeback. It carries a record id, a deposit, a margin, a
 * type and an amount, all as strings.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: ExitWayReq
 * @Description: 退款
 */
public class ExitWayReq extends BaseREQ {

	private String id;
	private String money_deposit;
	private String margin;
	private String type;
	private String amount;

	/**
	 * The money values arrive as strings and are sent without parsing, so their format is whatever
	 * the caller passes in.
	 */
	public ExitWayReq(String id, String money_deposit, String margin,
			String type, String amount) {
		this.id = id;
		this.money_deposit = money_deposit;
		this.margin = margin;
		this.type = type;
		this.amount = amount;
	}

	@Override
	protected boolean needChid() {
		return false;
	}

	@Override
	protected boolean needSid() {
		return true;
	}

	@Override
	protected void setBody(XmlSerializer body) throws Exception {
		// The id field is written under the attribute name odd.
		body.attribute(null, "odd", id);
		body.attribute(null, "money_deposit", money_deposit);
		body.attribute(null, "margin", margin);
		body.attribute(null, "type", type);
		body.attribute(null, "amount", amount);
		// The checksum comes last and covers none of the refund values.
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
	}

	@Override
	protected String action() {
		return "chargeback";
	}

}
