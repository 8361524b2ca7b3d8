/*
 * Remote TSM service interface: one invoke call that takes a package name, a request string and
 * two callbacks, and returns an int.
 */
package com.unionpay.tsmservice.mini;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmServiceMini extends IInterface {
     int invoke(String packageName, String request, ITsmCallback tsmCallback, ITsmProgressCallback progress) throws RemoteException;
}
