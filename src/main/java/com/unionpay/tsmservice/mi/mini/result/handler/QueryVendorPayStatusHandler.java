/*
 * Result handler for the vendor pay status query. It decodes a Base64 string stored under "result"
 * into a Parcel and reads a QueryVendorPayStatusResult from it. It then puts that object back
 * under the same key with a status code, which ResultHandler uses to route the bundle to onResult
 * or onError.
 */
package com.unionpay.tsmservice.mi.mini.result.handler;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mini.ITsmCallback;
import com.unionpay.tsmservice.mi.mini.result.QueryVendorPayStatusResult;

public class QueryVendorPayStatusHandler extends ResultHandler {
    public QueryVendorPayStatusHandler(int errorPrefix, ITsmCallback callback) {
        super(errorPrefix, callback);
    }

    private void parseStatus(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        String encoded = bundle.getString("result");
        // With no string under result, the bundle is left as prepared and no errorCode is set
        // here.
        if (!TextUtils.isEmpty(encoded)) {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            // Bytes are loaded only when decoding produced some; setDataPosition(0) rewinds so
            // that readParcelable starts at the first byte.
            if (bytes != null && bytes.length != 0) {

                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
            }

            // An empty parcel, as when the string decodes to zero bytes, gives code 010001, which
            // ResultHandler does not treat as success.
            if (parcel.dataSize() == 0) {
                bundle.putString("errorCode", "010001");
            } else {
                // The result class's own loader is passed so that readParcelable can find its
                // CREATOR.
                QueryVendorPayStatusResult result = parcel.readParcelable(QueryVendorPayStatusResult.class.getClassLoader());
                bundle.putString("errorCode", "10000");
                bundle.putParcelable("result", result);
            }

        }
        if (parcel != null) {
            parcel.recycle();
        }
    }

    @Override
    protected Bundle process(Bundle bundle) {
        // The bundle is prepared before parsing, so the entries that parseStatus writes replace
        // any existing ones with the same keys.
        new QueryVendorPayStatusResult().prepareBundle(bundle);
        this.parseStatus(bundle);
        return bundle;
    }
}
