/*
 * Request builder that sends no parameters: it counts as available whenever it has a holder, and
 * it always builds an empty parameter object.
 */
package com.unionpay.tsmservice.mi.mini.holder.request;

import com.unionpay.tsmservice.mi.mini.holder.DefaultPayloadHolder;

import org.json.JSONObject;

public class EmptyRequestBuilder extends RequestBuilder {
    public EmptyRequestBuilder(DefaultPayloadHolder holder) {
        super(holder);
    }

    @Override
    public boolean isAvailable() {
        return this.holder != null;
    }

    @Override
    public JSONObject createParams() {
        // Each call returns a new object, because RequestTask puts interfaceId into the params it
        // receives.
        return new JSONObject();
    }
}
