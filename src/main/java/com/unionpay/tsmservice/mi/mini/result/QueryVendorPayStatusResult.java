/*
 * Carries a Bundle across a Binder call as a Parcelable. writeToParcel writes the Bundle, and the
 * Parcel constructor, reached through CREATOR, reads it back. The setter and getter hand the
 * Bundle over as is, with no copy.
 */
package com.unionpay.tsmservice.mi.mini.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The vendor pay status values, keyed by the MiniConstants keys (vendorPayName,
 * vendorPayStatus, ...), as the service sends them.
 */
public class QueryVendorPayStatusResult implements Parcelable {
    private Bundle vendorPayStatusResult;

    public QueryVendorPayStatusResult() {
    }

    protected QueryVendorPayStatusResult(Parcel in) {
        // Reading with this class's loader lets Parcelables inside the Bundle be found. The single
        // readBundle must mirror the single writeBundle in writeToParcel.
        this.vendorPayStatusResult = in.readBundle(QueryVendorPayStatusResult.class.getClassLoader());
    }

    public Bundle getVendorPayStatusResult() {
        return this.vendorPayStatusResult;
    }

    public void setVendorPayStatusResult(Bundle vendorPayStatusResult) {
        this.vendorPayStatusResult = vendorPayStatusResult;
    }

    /**
     * Lets the result Bundle load this class when its "result" value is read.
     */
    public void prepareBundle(Bundle bundle) {
        // Call before reading any entry: a Bundle unparcels its contents on first access, with
        // whatever loader it holds at that moment.
        bundle.setClassLoader(QueryVendorPayStatusResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.vendorPayStatusResult);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<QueryVendorPayStatusResult> CREATOR = new Creator<QueryVendorPayStatusResult>() {
        @Override
        public QueryVendorPayStatusResult createFromParcel(Parcel in) {
            return new QueryVendorPayStatusResult(in);
        }

        @Override
        public QueryVendorPayStatusResult[] newArray(int size) {
            return new QueryVendorPayStatusResult[size];
        }
    };
}
