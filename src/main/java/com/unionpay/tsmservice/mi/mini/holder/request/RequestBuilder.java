/*
 * Base for request builders that pair a PayloadHolder with request parameters. Subclasses decide
 * availability and build the parameter object, while this class turns the holder's payload string
 * into JSON. RequestTask calls isAvailable first, then getPayloadJson, then createParams.
 */
package com.unionpay.tsmservice.mi.mini.holder.request;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.mini.holder.PayloadHolder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestBuilder {
    protected PayloadHolder holder;

    public RequestBuilder(PayloadHolder holder) {
        this.holder = holder;
    }

    public abstract boolean isAvailable();

    public JSONObject getPayloadJson() throws JSONException {
        if (this.holder == null) {
            throw new IllegalArgumentException("target is null");
        } else {
            String payload = this.holder.getPayload();
            JSONObject payloadJson = new JSONObject();
            // A null or empty payload yields an empty object; anything else must be valid JSON, or
            // the constructor throws JSONException.
            if (!TextUtils.isEmpty(payload)) {
                payloadJson = new JSONObject(payload);
            }

            return payloadJson;
        }
    }

    public abstract JSONObject createParams();

    public PayloadHolder getHolder() {
        return this.holder;
    }
}
