/*
 * Mutable container for one payload string, which RequestBuilder.getPayloadJson parses as JSON
 * when it is non-empty.
 */
package com.unionpay.tsmservice.mi.mini.holder;

public class PayloadHolder {
    private String payload;

    public PayloadHolder() {
    }

    public String getPayload() {
        return this.payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
