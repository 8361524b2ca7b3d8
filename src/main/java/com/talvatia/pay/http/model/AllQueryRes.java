/*
 * Field names match the server's JSON keys, which Gson fills directly when HttpManager parses the
 * answer.
 */
package com.talvatia.pay.http.model;

/**
 * 订单查询应答；isNetData 为 false 时是本地按订单参数拼出的结果
 */
public class AllQueryRes {
    public boolean isNetData;
    public String order_st;
    public String order_id;
    public String order_amt;
    public String mchnt_cd;
}
