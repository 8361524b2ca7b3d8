/*
 * Robolectric tests of TsmServiceClient against a fake TSM service. setUp registers an anonymous
 * TsmServiceMiniStub for SERVICE so that binding connects the client to it. That stub records the
 * package name and request it receives in asked, then hands the callback to whatever Answer the
 * test has set. A test that needs a connection calls bind first, and bind returns only after the
 * main looper has run. Results and errors collect in the shared Received. marshalled builds the
 * Base64 Parcel text that the fake service sends back.
 */
package com.unionpay.tsmservice.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.unionpay.tsmservice.mi.mini.holder.DefaultPayloadHolder;
import com.unionpay.tsmservice.mi.mini.holder.request.EmptyRequestBuilder;
import com.unionpay.tsmservice.mi.mini.result.QueryVendorPayStatusResult;
import com.unionpay.tsmservice.mi.mini.result.handler.QueryVendorPayStatusHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsmServiceClientTest {
    /**
     * The shadow application answers bindService for this component with the fake service
     * registered in setUp.
     */
    private static final ComponentName SERVICE = new ComponentName(TsmServiceClient.SERVICE_PACKAGE, "TsmService");

    /** What the service answers through the callback it is given. */
    interface Answer {
        void answer(ITsmCallback callback) throws RemoteException;
    }

    /** The caller's ITsmCallback: keeps what it received. */
    static class Received extends TsmCallbackStub {
        final List<Bundle> results = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override
        public void onResult(Bundle bundle) {
            results.add(bundle);
        }

        @Override
        public void onError(String errorCode, String errorDesc) {
            // Errors are kept as "code/desc", so a null description shows as "null", as in
            // "010001/null".
            errors.add(errorCode + "/" + errorDesc);
        }
    }

    private Application app;
    private TsmServiceClient client;
    private final Received received = new Received();
    /**
     * Must be set before any request reaches the service, because invoke calls it without a check.
     */
    private Answer answer;
    /**
     * Holds the package name and then the request JSON, two entries per invoke. It stays empty
     * when the client never reaches the service.
     */
    private final List<String> asked = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(SERVICE, new TsmServiceMiniStub() {
            @Override
            public int invoke(String packageName, String request, ITsmCallback callback, ITsmProgressCallback progress) throws RemoteException {
                asked.add(packageName);
                asked.add(request);
                answer.answer(callback);
                // The tests expect queryVendorPayStatus to return this 0.
                return 0;
            }
        });
        client = TsmServiceClient.create(app);
    }

    private void bind() {
        assertTrue(client.bind());
        // Binding completes asynchronously. Idling the main looper delivers the connection and the
        // listener calls before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the text the fake service answers under "result". The QueryVendorPayStatusResult is
     * written into a Parcel, marshalled to bytes and Base64-encoded, and the client is expected to
     * reverse these steps.
     */
    private static String marshalled(Bundle values) {
        QueryVendorPayStatusResult result = new QueryVendorPayStatusResult();
        result.setVendorPayStatusResult(values);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Test
    public void connectAndDisconnectReachEveryListenerThroughTheHandler() {
        List<String> events = new ArrayList<>();
        for (final String name : new String[]{"a", "b"}) {
            client.addConnectionListener(new ConnectionListener() {
                @Override
                public void onConnected() {
                    events.add(name + " connected");
                }

                @Override
                public void onDisconnected() {
                    events.add(name + " disconnected");
                }
            });
        }
        bind();
        assertTrue(client.isConnected());
        // Both listeners are told, in the order they were added.
        assertEquals("[a connected, b connected]", events.toString());

        // The service's process dies: the connection hears it first, the listeners after the handler runs.
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        // Calling the bound connection directly imitates the service's process dying. The client's
        // state changes at once, but the listener calls wait for the main looper.
        connection.onServiceDisconnected(SERVICE);
        assertFalse(client.isConnected());
        // Still two events, because the disconnect notices have not run yet.
        assertEquals(2, events.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[a connected, b connected, a disconnected, b disconnected]", events.toString());
    }

    @Test
    public void queryVendorPayStatusReachesOnResult() throws Exception {
        Bundle values = new Bundle();
        values.putString("vendorPayName", "VendorPay");
        values.putInt("vendorPayStatus", 1);
        final String encoded = marshalled(values);
        // The fake service replies through the callback with the marshalled result under "result".
        answer = callback -> {
            Bundle bundle = new Bundle();
            bundle.putString("result", encoded);
            callback.onResult(bundle);
        };
        bind();

        assertEquals(0, client.queryVendorPayStatus(received));
        assertEquals(app.getPackageName(), asked.get(0));
        JSONObject request = new JSONObject(asked.get(1));
        // The request identifies the vendor pay status query by interfaceId 4001 under params, and
        // it carries an empty payload object.
        assertEquals(4001, request.getJSONObject("params").getInt("interfaceId"));
        assertEquals(0, request.getJSONObject("payload").length());

        Bundle bundle = received.results.get(0);
        // A successful answer reaches the caller as errorCode "10000" plus the decoded Parcelable
        // under "result", with no interfaceId key.
        assertEquals("10000", bundle.getString("errorCode"));
        assertFalse(bundle.containsKey("interfaceId"));
        QueryVendorPayStatusResult result = bundle.getParcelable("result");
        assertEquals("VendorPay", result.getVendorPayStatusResult().getString("vendorPayName"));
        assertEquals(1, result.getVendorPayStatusResult().getInt("vendorPayStatus"));
        assertTrue(received.errors.isEmpty());
    }

    @Test
    public void theInterfaceCallbackTagsTheAnswerWithTheInterfaceId() throws RemoteException {
        // InterfaceCallback is used alone here, with no service involved. The bundle it passes on
        // is expected to carry interfaceId 4001.
        new InterfaceCallback(client, received, 4001).onResult(new Bundle());
        assertEquals(4001, received.results.get(0).getInt("interfaceId"));
    }

    @Test
    public void anEmptyParcelOrAServiceErrorReachesOnError() throws RemoteException {
        bind();
        answer = callback -> {
            Bundle bundle = new Bundle();
            // Base64 text that holds no bytes: nothing to unmarshall.
            bundle.putString("result", "\n");
            callback.onResult(bundle);
        };
        client.queryVendorPayStatus(received);
        answer = callback -> callback.onError("E42", "card locked");
        client.queryVendorPayStatus(received);

        // The empty parcel becomes the client's own error 010001 with a null description. The
        // service's error passes through unchanged, and neither case reaches onResult.
        assertEquals("[010001/null, E42/card locked]", received.errors.toString());
        assertTrue(received.results.isEmpty());
    }

    @Test
    public void notConnectedOrAFailedPackageCheckReturnsMinusEight() throws RemoteException {
        // Before bind, the client reports -8 without calling the service.
        assertEquals(-8, client.queryVendorPayStatus(received));
        bind();
        // Removing the app's own package makes the package check fail, which also gives -8 while
        // connected.
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        assertEquals(-8, client.queryVendorPayStatus(received));
        // Neither case reached invoke.
        assertTrue(asked.isEmpty());
    }

    @Test
    public void anUnavailableBuilderOrAPayloadThatIsNotJsonReturnsMinusThree() throws RemoteException {
        bind();
        QueryVendorPayStatusHandler handler = new QueryVendorPayStatusHandler(1, received);
        // RequestTask is driven directly. A builder given a null holder is expected to give -3
        // without any call to the service.
        assertEquals(-3, new RequestTask(client, app.getPackageName(), new EmptyRequestBuilder(null), handler).execute());
        DefaultPayloadHolder holder = new DefaultPayloadHolder();
        // A payload that is not parseable JSON also gives -3 before anything is sent.
        holder.setPayload("not json");
        assertEquals(-3, new RequestTask(client, app.getPackageName(), new EmptyRequestBuilder(holder), handler).execute());
        assertTrue(asked.isEmpty());
    }

    @Test
    public void unbindLeavesTheClientNotConnected() throws RemoteException {
        bind();
        client.unbind();
        assertFalse(client.isConnected());
        // After unbind, a query gets -8, the same code as never having bound.
        assertEquals(-8, client.queryVendorPayStatus(received));
    }
}
