/*
 * Robolectric tests that push calls through the binder proxies and stubs within one process. Each
 * proxy wraps either a local stub or a plain Binder, and the test checks what arrives on the
 * stub's side. The Received instance is shared by the tests and records each result and error it
 * gets. The static sDefaultImpl fields belong to the whole process, so clearDefaults resets them
 * after every test and one test's fallback cannot reach the next.
 */
package com.unionpay.tsmservice.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsmBinderTest {
    /**
     * Reused from the client test. It is passed both as the callback argument and as the binder
     * that a TsmCallbackProxy wraps.
     */
    private final TsmServiceClientTest.Received received = new TsmServiceClientTest.Received();

    @After
    public void clearDefaults() {
        TsmCallbackProxy.sDefaultImpl = null;
        TsmServiceMiniProxy.sDefaultImpl = null;
    }

    @Test
    public void invokeAndItsIntCrossTheBinder() throws RemoteException {
        final List<Object> asked = new ArrayList<>();
        TsmServiceMiniStub service = new TsmServiceMiniStub() {
            @Override
            public int invoke(String packageName, String request, ITsmCallback callback, ITsmProgressCallback progress) {
                asked.add(packageName);
                asked.add(request);
                asked.add(callback);
                asked.add(progress);
                return 7;
            }
        };
        // The call goes through the proxy to the anonymous stub, and the stub's 7 comes back as
        // the result. The asserts below expect the four arguments to arrive in order, with the
        // callback as the very same object.
        assertEquals(7, new TsmServiceMiniProxy(service).invoke("a.pkg", "{}", received, null));
        assertEquals("a.pkg", asked.get(0));
        assertEquals("{}", asked.get(1));
        assertSame(received, asked.get(2));
        // A null progress callback is expected to arrive as null.
        assertNull(asked.get(3));
    }

    @Test
    public void callbackProxyReachesTheStub() throws RemoteException {
        TsmCallbackProxy proxy = new TsmCallbackProxy(received);
        Bundle bundle = new Bundle();
        bundle.putString("errorCode", "10000");
        proxy.onResult(bundle);
        // A null Bundle is sent as well. The test expects it to reach onResult as null, not as an
        // empty Bundle.
        proxy.onResult(null);
        proxy.onError("E1", "desc");

        assertEquals("10000", received.results.get(0).getString("errorCode"));
        assertNull(received.results.get(1));
        assertEquals("[E1/desc]", received.errors.toString());
    }

    @Test
    public void progressProxyReachesTheStub() throws RemoteException {
        final int[] progress = {0};
        new TsmProgressCallbackProxy(new TsmProgressCallbackStub() {
            @Override
            public void onProgress(int value) {
                progress[0] = value;
            }
        }).onProgress(42);
        assertEquals(42, progress[0]);
    }

    @Test
    public void theDefaultImplIsUsedOnlyWhenTransactReturnsFalseAndIsSetOnce() throws RemoteException {
        TsmServiceClientTest.Received fallback = new TsmServiceClientTest.Received();
        // Installing null is expected to return false and leave the slot empty, so the next call
        // can still install fallback. A second non-null install must throw IllegalStateException.
        assertFalse(TsmCallbackStub.setDefaultImpl(null));
        assertTrue(TsmCallbackStub.setDefaultImpl(fallback));
        try {
            TsmCallbackStub.setDefaultImpl(received);
            fail();
        } catch (IllegalStateException expected) {
        }

        // A plain Binder handles no transaction, so transact returns false.
        new TsmCallbackProxy(new Binder()).onError("E2", "to fallback");
        // This proxy wraps the working stub, so transact succeeds and the installed default is
        // bypassed.
        new TsmCallbackProxy(received).onError("E3", "to remote");
        assertEquals("[E2/to fallback]", fallback.errors.toString());
        assertEquals("[E3/to remote]", received.errors.toString());

        TsmServiceMiniStub.setDefaultImpl(new TsmServiceMiniStub() {
            @Override
            public int invoke(String packageName, String request, ITsmCallback callback, ITsmProgressCallback progress) {
                return 5;
            }
        });
        // The service proxy has its own default slot, separate from the callback's. Behind a plain
        // Binder, that fallback's 5 is returned.
        assertEquals(5, new TsmServiceMiniProxy(new Binder()).invoke("a.pkg", "{}", null, null));
    }
}
