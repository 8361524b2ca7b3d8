/*
 * Receiving side of the ITsmCallback Binder interface: subclasses implement onResult and onError,
 * and onTransact unpacks incoming calls into them. asInterface returns the local object when the
 * binder lives in this process; otherwise it wraps the binder in TsmCallbackProxy. A process-wide
 * default implementation can be registered once through setDefaultImpl.
 */
package com.unionpay.tsmservice.mini;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TsmCallbackStub extends Binder implements ITsmCallback {

    public TsmCallbackStub() {
        // Registers this object under the descriptor, so queryLocalInterface on it returns this
        // object and in-process callers skip the proxy.
        this.attachInterface(this, "com.unionpay.tsmservice.mini.ITsmCallback");
    }

    public static ITsmCallback getDefaultImpl() {
        return TsmCallbackProxy.sDefaultImpl;
    }

    public static ITsmCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // Non-null only for a local object attached under the same descriptor. A remote binder
            // gives null and is wrapped in a proxy.
            IInterface iInterface = binder.queryLocalInterface("com.unionpay.tsmservice.mini.ITsmCallback");
            return iInterface != null && iInterface instanceof ITsmCallback ?
                    (ITsmCallback) iInterface : new TsmCallbackProxy(binder);
        }
    }

    /**
     * Can be set only once. After that, any call throws, even with null. A null first call returns
     * false and leaves it unset.
     */
    public static boolean setDefaultImpl(ITsmCallback impl) {
        if (TsmCallbackProxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
        } else if (impl != null) {
            TsmCallbackProxy.sDefaultImpl = impl;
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
        // Code 1 carries a result Bundle, code 2 an error as two strings. The read order must
        // match what the proxy writes.
        switch (code) {
            case 1:
                // Rejects a parcel written for another interface before any of it is read.
                data.enforceInterface("com.unionpay.tsmservice.mini.ITsmCallback");
                // The leading int written by the proxy tells whether a Bundle follows.
                this.onResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                // Marks the reply as free of exceptions, which is what the caller checks first
                // when it reads the reply.
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.unionpay.tsmservice.mini.ITsmCallback");
                // Reads two strings in order and passes them to onError as its first and second
                // arguments.
                this.onError(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            // Answers Binder's descriptor query; the reply holds only the descriptor string.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.unionpay.tsmservice.mini.ITsmCallback");
                return true;
            default:
                // Any other code goes to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
