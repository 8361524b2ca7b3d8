/*
 * Builds and sends one request through a TsmServiceClient. It checks the connection and the
 * package, then asks the RequestBuilder for the payload JSON and the parameters. It tags the
 * parameters with interface id 4001 and hands both, with the ResultHandler, to the client's
 * sendRequest. The progress callback is always null.
 */
package com.unionpay.tsmservice.mini;

import android.os.RemoteException;

import com.unionpay.tsmservice.mi.mini.constants.MiniConstants;
import com.unionpay.tsmservice.mi.mini.holder.request.RequestBuilder;
import com.unionpay.tsmservice.mi.mini.result.handler.ResultHandler;

import org.json.JSONObject;

final class RequestTask {
    final TsmServiceClient owner;
    private final int interfaceId;
    private final ITsmProgressCallback progressCallback;
    private final ResultHandler resultHandler;
    private final String packageName;
    private final RequestBuilder requestBuilder;

    public RequestTask(TsmServiceClient client, String packageName, RequestBuilder builder, ResultHandler resultHandler) {
        this.owner = client;
        this.interfaceId = 4001;
        this.packageName = packageName;
        this.requestBuilder = builder;
        this.resultHandler = resultHandler;
        this.progressCallback = null;
    }

    public final int execute() throws RemoteException {
        // A disconnected client or a rejected package returns -8, the value of
        // MiniConstants.resultNegEight.
        if (this.owner.isConnected() && this.owner.checkPackage(this.packageName)) {
            if (this.requestBuilder.isAvailable() && this.resultHandler != null) {
                JSONObject payloadJson = null;
                JSONObject params = null;

                // Any exception here returns -3 without sending; for example, a payload of "{bad"
                // fails in the JSONObject constructor, and a null holder throws
                // IllegalArgumentException.
                try {
                    payloadJson = this.requestBuilder.getPayloadJson();
                    params = this.requestBuilder.createParams();
                    // interfaceId is put in after createParams, so it replaces any value under
                    // that key that the builder supplied.
                    params.put("interfaceId", this.interfaceId);

                } catch (Exception e) {
                    e.printStackTrace();
                    return MiniConstants.resultInvalidRequest;
                }

                return this.owner.sendRequest(params, payloadJson, this.resultHandler, this.progressCallback);
            } else {
                return MiniConstants.resultInvalidRequest;
            }

        } else {
            return -8;
        }
    }
}
