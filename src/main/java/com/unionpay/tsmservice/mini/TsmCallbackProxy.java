/*
 * Client-side Binder proxy for ITsmCallback. Each call writes the interface token and its
 * arguments into a pooled Parcel and transacts with code 1 for onResult or 2 for onError. It then
 * rethrows any exception the remote side wrote into the reply. When the remote reports the code as
 * unhandled and a default implementation is registered through TsmCallbackStub, that object
 * receives the call instead.
 */
package com.unionpay.tsmservice.mini;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class TsmCallbackProxy implements ITsmCallback {
    public static ITsmCallback sDefaultImpl;
    private IBinder remote;

    TsmCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.mini.ITsmCallback");
            // A leading 1 or 0 tells the receiver whether a Bundle follows, which lets a null
            // bundle cross the boundary.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (!remote.transact(1, data, reply, 0) && TsmCallbackStub.getDefaultImpl() != null) {
                TsmCallbackStub.getDefaultImpl().onResult(bundle);
            } else {
                reply.readException();
            }
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }

    }

    @Override
     public final void onError(String errorCode, String errorDesc) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.mini.ITsmCallback");
            data.writeString(errorCode);
            data.writeString(errorDesc);
            if (!remote.transact(2, data, reply, 0) && TsmCallbackStub.getDefaultImpl() != null) {
                TsmCallbackStub.getDefaultImpl().onError(errorCode, errorDesc);
            } else {
                reply.readException();
            }

        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
      public final IBinder asBinder() {
        return this.remote;
    }
}
