/*
 * Binder interface for reporting integer progress during a service call.
 */
package com.unionpay.tsmservice.mini;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmProgressCallback extends IInterface {

    void onProgress(int progress) throws RemoteException;
}
