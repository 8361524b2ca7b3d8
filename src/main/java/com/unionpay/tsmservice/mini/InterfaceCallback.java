/*
 * Wraps a callback so that each result it forwards is first tagged with the interface id given at
 * construction; errors pass through unchanged.
 */
package com.unionpay.tsmservice.mini;

import android.os.Bundle;
import android.os.RemoteException;

final class InterfaceCallback extends TsmCallbackStub {
    private final int interfaceId;
    private final ITsmCallback callback;
    final TsmServiceClient owner;

    InterfaceCallback(TsmServiceClient client, ITsmCallback callback, int interfaceId) {
        this.owner = client;
        this.callback = callback;
        this.interfaceId = interfaceId;
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        // With no wrapped callback the result is dropped; the bundle must be non-null, because
        // putInt is called on it.
        if (this.callback != null) {
            bundle.putInt("interfaceId", this.interfaceId);
            this.callback.onResult(bundle);
        }

    }

    @Override
    public final void onError(String errorCode, String errorDesc) throws RemoteException {
        if (this.callback != null) {
            this.callback.onError(errorCode, errorDesc);
        }

    }
}
