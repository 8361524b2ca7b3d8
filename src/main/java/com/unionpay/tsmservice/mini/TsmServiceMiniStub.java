/*
 * Receiving side of ITsmServiceMini: a subclass implements invoke, and onTransact unpacks code 1
 * calls into it, writing a no-exception marker and the int result into the reply. asInterface
 * returns the local object for a same-process binder, or wraps a remote one in
 * TsmServiceMiniProxy. setDefaultImpl registers the fallback that the proxy uses when a remote
 * leaves a call unhandled.
 */
package com.unionpay.tsmservice.mini;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TsmServiceMiniStub extends Binder implements ITsmServiceMini {

    public TsmServiceMiniStub() {
        // attachInterface makes queryLocalInterface on this binder return it, which lets
        // asInterface skip the proxy within the same process.
        this.attachInterface(this, "com.unionpay.tsmservice.mini.ITsmServiceMini");
    }

    public static ITsmServiceMini getDefaultImpl() {
        return TsmServiceMiniProxy.sDefaultImpl;
    }

    public static ITsmServiceMini asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.unionpay.tsmservice.mini.ITsmServiceMini");
            return iInterface != null && iInterface instanceof ITsmServiceMini ?
                    (ITsmServiceMini) iInterface : new TsmServiceMiniProxy(binder);
        }
    }

    public static boolean setDefaultImpl(ITsmServiceMini impl) {
        // Only one registration is allowed: once a fallback is set, any call throws; a null
        // argument with nothing set returns false.
        if (TsmServiceMiniProxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
        } else if (impl != null) {
            TsmServiceMiniProxy.sDefaultImpl = impl;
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
            // INTERFACE_TRANSACTION is answered with the descriptor; every other unknown code goes
            // to Binder's default handling.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }

            reply.writeString("com.unionpay.tsmservice.mini.ITsmServiceMini");
            return true;
        } else {
            // enforceInterface rejects a parcel whose leading token is not this descriptor before
            // any argument is read.
            data.enforceInterface("com.unionpay.tsmservice.mini.ITsmServiceMini");
            // Read order must mirror the proxy: package, request, callback binder, progress
            // binder.
            int result = this.invoke(data.readString(), data.readString(),
                    TsmCallbackStub.asInterface(data.readStrongBinder()),
                    TsmProgressCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }
    }
}
