/*
 * Concrete PayloadHolder with no added state; EmptyRequestBuilder takes one.
 */
package com.unionpay.tsmservice.mi.mini.holder;

public class DefaultPayloadHolder extends PayloadHolder {
    public DefaultPayloadHolder() {
    }
}
