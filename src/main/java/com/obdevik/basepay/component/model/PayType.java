/*
 * Enumerates the two payment types, each overriding getValue with its own integer code, 2 or 3.
 */
package com.obdevik.basepay.component.model;

public enum PayType {
    AliPay() {
        public int getValue() {
            return 2;
        }
    },

    WeixinPay() {
        public int getValue() {
            return 3;
        }
    };

    public abstract int getValue();
}
