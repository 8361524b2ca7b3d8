/*
 * Given to FUPayManager.setPayModel and read by HttpManager.queryAllOrder, which sends mchntCd and
 * orderId but not orderAmt.
 */
package com.talvatia.pay.sdk;

/**
 * 订单参数：订单号、订单金额（分）、商户号
 */
public class FUPayParamModel {
    public String orderId;
    public long orderAmt;
    public String mchntCd;

    public FUPayParamModel(String orderId, long orderAmt, String mchntCd) {
        this.orderId = orderId;
        this.orderAmt = orderAmt;
        this.mchntCd = mchntCd;
    }
}
