/*
 * Binder interface through which the service returns either a result Bundle or an error code with
 * its description.
 */
package com.unionpay.tsmservice.mini;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmCallback extends IInterface {
    void onResult(Bundle bundle) throws RemoteException;

    void onError(String errorCode, String errorDesc) throws RemoteException;
}
