// Stand-in for the TSM service, another app on the phone: the binder it hands to bindService.
// It answers the vendor pay status query (interface id 4001) through the given ITsmCallback the
// way QueryVendorPayStatusHandler reads it: Base64 of a marshalled Parcel under "result".
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.unionpay.tsmservice.mi.mini.constants.MiniConstants;
import com.unionpay.tsmservice.mi.mini.result.QueryVendorPayStatusResult;
import com.unionpay.tsmservice.mini.ITsmCallback;
import com.unionpay.tsmservice.mini.ITsmProgressCallback;
import com.unionpay.tsmservice.mini.TsmServiceMiniStub;

import org.json.JSONException;
import org.json.JSONObject;

public class TsmService extends TsmServiceMiniStub {
    private final String vendorPayName;
    private final int vendorPayStatus;

    /**
     * The vendor pay of this phone and its status, as the service would know them.
     */
    public TsmService(String vendorPayName, int vendorPayStatus) {
        this.vendorPayName = vendorPayName;
        this.vendorPayStatus = vendorPayStatus;
    }

    @Override
    public int invoke(String packageName, String request, ITsmCallback callback, ITsmProgressCallback progress) throws RemoteException {
        int interfaceId;
        try {
            interfaceId = new JSONObject(request).getJSONObject("params").getInt(MiniConstants.interfaceIdKey);
        } catch (JSONException e) {
            return MiniConstants.resultInvalidRequest;
        }
        if (interfaceId != 4001) {
            return MiniConstants.resultInvalidRequest;
        }

        // The answer names the package that asked.
        Bundle values = new Bundle();
        values.putString(MiniConstants.packageNameKey, packageName);
        values.putString(MiniConstants.vendorPayNameKey, this.vendorPayName);
        values.putInt(MiniConstants.vendorPayStatusKey, this.vendorPayStatus);
        QueryVendorPayStatusResult result = new QueryVendorPayStatusResult();
        result.setVendorPayStatusResult(values);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();

        Bundle answer = new Bundle();
        answer.putString(MiniConstants.resultKey, Base64.encodeToString(bytes, Base64.DEFAULT));
        callback.onResult(answer);
        return MiniConstants.resultOk;
    }
}
