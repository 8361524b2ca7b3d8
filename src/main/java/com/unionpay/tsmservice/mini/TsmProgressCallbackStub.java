/*
 * Receiving side of ITsmProgressCallback: a subclass implements onProgress, and onTransact unpacks
 * code 1 calls written by TsmProgressCallbackProxy into that method. asInterface turns an IBinder
 * into a callable ITsmProgressCallback. setDefaultImpl registers the fallback object that the
 * proxy uses when a remote leaves a call unhandled.
 */
package com.unionpay.tsmservice.mini;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TsmProgressCallbackStub extends Binder implements ITsmProgressCallback {

    public TsmProgressCallbackStub() {
        // Registering under the descriptor lets queryLocalInterface return this object to callers
        // in the same process.
        this.attachInterface(this, "com.unionpay.tsmservice.mini.ITsmProgressCallback");
    }


    public static ITsmProgressCallback getDefaultImpl() {
        return TsmProgressCallbackProxy.sDefaultImpl;
    }

    public static ITsmProgressCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.unionpay.tsmservice.mini.ITsmProgressCallback");
            // A binder from the same process yields the local object directly; anything else is
            // wrapped in a proxy that parcels each call.
            return iInterface == null ||
                    !(iInterface instanceof ITsmProgressCallback) ?
                    new TsmProgressCallbackProxy(binder) : (ITsmProgressCallback) iInterface;
        }
    }

    public static boolean setDefaultImpl(ITsmProgressCallback impl) {
        // The fallback can be set once: any later call throws, even with null, and a first call
        // with null returns false and leaves it unset.
        if (TsmProgressCallbackProxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
        } else if (impl != null) {
            TsmProgressCallbackProxy.sDefaultImpl = impl;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            // INTERFACE_TRANSACTION asks for the descriptor.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }

            reply.writeString("com.unionpay.tsmservice.mini.ITsmProgressCallback");
            return true;
        } else {
            // enforceInterface checks the token the proxy wrote first, and throws if it differs,
            // before the int argument is read.
            data.enforceInterface("com.unionpay.tsmservice.mini.ITsmProgressCallback");
            this.onProgress(data.readInt());
            reply.writeNoException();
            return true;
        }
    }
}
