/*
 * Base callback that receives a service result and lets a subclass rewrite the Bundle in process.
 * It then forwards the bundle to the wrapped callback: to onResult when errorCode is "10000" in
 * any case, otherwise to onError with the bundle's errorCode and errorDesc. Errors that arrive
 * directly are passed through unchanged.
 */
package com.unionpay.tsmservice.mi.mini.result.handler;

import android.os.Bundle;
import android.os.RemoteException;

import com.unionpay.tsmservice.mini.ITsmCallback;
import com.unionpay.tsmservice.mini.TsmCallbackStub;

import org.json.JSONException;

public abstract class ResultHandler extends TsmCallbackStub {
    protected ITsmCallback callback;
    protected int errorPrefix;

    public ResultHandler(int errorPrefix, ITsmCallback callback) {
        this.callback = callback;
        this.errorPrefix = errorPrefix;
    }

    @Override
    public void onResult(Bundle bundle) throws RemoteException {
        try {
            this.process(bundle);
            // interfaceId is removed only after process succeeds; on a JSONException it stays in
            // the bundle.
            bundle.remove("interfaceId");
        } catch (JSONException e) {
            e.printStackTrace();
            // The code is the prefix followed by 00001 as text, so errorPrefix 4 gives "400001".
            bundle.putString("errorCode", this.errorPrefix + "00001");
        }

        // A missing errorCode makes equalsIgnoreCase return false, so the bundle goes to onError.
        if ("10000".equalsIgnoreCase(bundle.getString("errorCode"))) {
            if (this.callback != null) {
                this.callback.onResult(bundle);
            }
        } else if (this.callback != null) {
            this.callback.onError(bundle.getString("errorCode"), bundle.getString("errorDesc"));
        }

    }

    @Override
    public void onError(String errorCode, String errorDesc) throws RemoteException {
        if (this.callback != null) {
            this.callback.onError(errorCode, errorDesc);
        }

    }

    protected abstract Bundle process(Bundle bundle) throws JSONException;
}
