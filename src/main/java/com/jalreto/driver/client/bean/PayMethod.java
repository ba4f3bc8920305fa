/*
 * Extends the object-package PayMethod with a PayType. The constructor fills the inherited title,
 * icon and description fields and stores the given type.
 */
package com.jalreto.driver.client.bean;

import com.obdevik.basepay.component.model.PayType;

public class PayMethod extends com.jalreto.driver.client.object.PayMethod {
	public PayType payType;

	public PayMethod(String title, int icon, String descript,PayType paytype) {
		this.title = title;
		this.icon = icon;
		this.description = descript;
		this.payType=paytype;
	}
}
