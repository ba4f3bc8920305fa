/*
 * Maps a PayType to a new instance of the matching IPayable implementation.
 */
package com.obdevik.basepay.component.pays;

import com.obdevik.basepay.component.model.PayType;
import com.obdevik.basepay.component.pays.ali.AliPay;
import com.obdevik.basepay.component.pays.weixin.WeixinPay;

public class PaysFactory {

    public static IPayable GetInstance(PayType payType) {
        // Stays null, and is returned as null, for any constant without a case; a null payType
        // throws NullPointerException at the switch.
        IPayable pay = null;
        switch (payType) {
        case AliPay:
            pay = new AliPay();
            break;
        case WeixinPay:
            pay = new WeixinPay();
            break;
        }
        return pay;
    }
}
