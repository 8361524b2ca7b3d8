/*
 * Client-side Binder proxy for ITsmProgressCallback. onProgress writes the interface token and the
 * progress value, transacts with code 1, and rethrows any remote exception from the reply. If the
 * remote leaves the code unhandled and TsmProgressCallbackStub has a default implementation, that
 * object receives the call.
 */
package com.unionpay.tsmservice.mini;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class TsmProgressCallbackProxy implements ITsmProgressCallback {
    public static ITsmProgressCallback sDefaultImpl;
    private IBinder remote;

    TsmProgressCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onProgress(int progress) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.mini.ITsmProgressCallback");
            data.writeInt(progress);
            if (!this.remote.transact(1, data, reply, 0) && TsmProgressCallbackStub.getDefaultImpl() != null) {
                TsmProgressCallbackStub.getDefaultImpl().onProgress(progress);
            } else {
                reply.readException();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }

    }
}
