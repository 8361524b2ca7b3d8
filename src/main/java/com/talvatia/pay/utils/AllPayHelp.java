/*
 * Turns an order status code into text for the user.
 */
package com.talvatia.pay.utils;

public class AllPayHelp {

    /**
     * 订单状态描述：0 未支付，1 支付成功，2 支付失败，其他为未知
     */
    public static String getAllQueryOrderStDes(String orderSt) {
        // Comparing from the literal avoids a null check: a null status falls through to the query
        // prompt.
        if ("0".equals(orderSt)) {
            return "订单未支付";
        } else if ("1".equals(orderSt)) {
            return "支付成功";
        } else if ("2".equals(orderSt)) {
            return "支付失败";
        }
        return "请查询支付结果";
    }
}
