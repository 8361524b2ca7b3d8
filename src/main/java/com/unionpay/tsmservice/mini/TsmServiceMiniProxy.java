/*
 * Client-side Binder proxy for ITsmServiceMini. invoke writes the interface token, the package
 * name, the request string and the two callback binders into a Parcel, then transacts with code 1.
 * It reads back either a remote exception or the int result. If the remote leaves the code
 * unhandled and TsmServiceMiniStub has a default implementation, that object makes the call and
 * supplies the return value.
 */
package com.unionpay.tsmservice.mini;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class TsmServiceMiniProxy implements ITsmServiceMini {
    public static ITsmServiceMini sDefaultImpl;
    private IBinder remote;

    TsmServiceMiniProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }


    @Override
    public final int invoke(String packageName, String request, ITsmCallback tsmCallback, ITsmProgressCallback progress) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.mini.ITsmServiceMini");
            data.writeString(packageName);
            data.writeString(request);
            // Null callbacks travel as null binders; on the receiving side,
            // TsmProgressCallbackStub.asInterface maps a null binder back to null.
            data.writeStrongBinder(tsmCallback != null ? tsmCallback.asBinder() : null);
            data.writeStrongBinder(progress != null ? progress.asBinder() : null);
            if (!this.remote.transact(1, data, reply, 0) && TsmServiceMiniStub.getDefaultImpl() != null) {
                return TsmServiceMiniStub.getDefaultImpl().invoke(packageName, request, tsmCallback, progress);
            } else {
                // readException must come before readInt, matching the stub, which writes
                // writeNoException and then the result.
                reply.readException();
                return reply.readInt();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
