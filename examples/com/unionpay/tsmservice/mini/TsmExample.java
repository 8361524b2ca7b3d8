/*
 * Registers a TsmService instance as what bindService returns for the client's component, so
 * binding connects in the same process. The client is created, given a connection listener and
 * bound. The main looper is then idled so the connection callback runs before isConnected is read.
 * The vendor-pay-status query prints the fields of the result bundle from its callback, and the
 * returned status is printed after it. Unbinding ends the run and shows the connection state
 * afterwards.
 */
package com.unionpay.tsmservice.mini;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.unionpay.tsmservice.mi.TsmService;
import com.unionpay.tsmservice.mi.mini.result.QueryVendorPayStatusResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host app's part: the TSM service stand-in is what bindService hands back; the client binds,
 * queries the vendor pay status and prints what the caller's ITsmCallback received.
 */
@RunWith(RobolectricTestRunner.class)
public class TsmExample {

    @Test
    public void bindAndQueryVendorPayStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The component has to match the one the client binds to, SERVICE_PACKAGE plus
        // TsmService's class name. Otherwise the shadow does not hand this instance back.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(TsmServiceClient.SERVICE_PACKAGE, TsmService.class.getName()),
                new TsmService("VendorPay", 1));

        TsmServiceClient client = TsmServiceClient.create(app);
        client.addConnectionListener(new ConnectionListener() {
            @Override
            public void onConnected() {
                System.out.println("onConnected");
            }

            @Override
            public void onDisconnected() {
                System.out.println("onDisconnected");
            }
        });
        System.out.println("bind: " + client.bind());
        // Robolectric posts the connection callback to the main looper, so without this idle
        // isConnected would still report the state from before.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("isConnected: " + client.isConnected());

        int status = client.queryVendorPayStatus(new TsmCallbackStub() {
            @Override
            public void onResult(Bundle bundle) {
                // The result comes as a parcelable under "result", and its own Bundle holds the
                // status values that are printed key by key.
                QueryVendorPayStatusResult result = bundle.getParcelable("result");
                Bundle values = result.getVendorPayStatusResult();
                System.out.println("onResult: errorCode=" + bundle.getString("errorCode")
                        + " interfaceId kept=" + bundle.containsKey("interfaceId"));
                for (String key : values.keySet()) {
                    System.out.println("  " + key + " = " + values.get(key));
                }
            }

            @Override
            public void onError(String errorCode, String errorDesc) {
                System.out.println("onError: " + errorCode + " " + errorDesc);
            }
        });
        System.out.println("queryVendorPayStatus returned " + status);
        // Printing isConnected afterwards shows whether unbind cleared the connection state.
        client.unbind();
        System.out.println("after unbind, isConnected: " + client.isConnected());
    }
}
