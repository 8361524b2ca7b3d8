package com.unionpay.tsmservice.mini;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.unionpay.tsmservice.mi.mini.constants.MiniConstants;
import com.unionpay.tsmservice.mi.mini.holder.DefaultPayloadHolder;
import com.unionpay.tsmservice.mi.mini.holder.request.EmptyRequestBuilder;
import com.unionpay.tsmservice.mi.mini.result.handler.QueryVendorPayStatusHandler;
import com.unionpay.tsmservice.mi.mini.result.handler.ResultHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binds to the TSM service and sends each request through ITsmServiceMini.invoke; connect and
 * disconnect events reach the listeners on the main thread.
 */
public class TsmServiceClient {
    /**
     * The bind intent: the service's interface descriptor as action, in the TSM service package.
     */
    public static final String SERVICE_ACTION = "com.unionpay.tsmservice.mini.ITsmServiceMini";
    public static final String SERVICE_PACKAGE = "com.unionpay.tsmservice.mi";

    private final Context context;
    private final TsmServiceConnection connection;
    /**
     * Copy-on-write so a listener can be added while an event loop is iterating.
     */
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a change made on one thread is seen by callers on others without locking.
     */
    volatile boolean connected;
    volatile ITsmServiceMini service;
    final Handler handler;

    private TsmServiceClient(Context context) {
        this.context = context;
        this.connection = new TsmServiceConnection(this);
        // Bound to the main looper, so MessageHandler delivers listener events on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), new MessageHandler(this));
    }

    public static TsmServiceClient create(Context context) {
        // The application context lets the client outlive the Activity that made it.
        return new TsmServiceClient(context.getApplicationContext());
    }

    /**
     * Returns false when the TSM service cannot be bound.
     */
    public boolean bind() {
        Intent intent = new Intent(SERVICE_ACTION);
        // bindService needs an explicit intent from Android 5.0 on; the package makes this one
        // explicit.
        intent.setPackage(SERVICE_PACKAGE);
        return this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Android does not call onServiceDisconnected after an unbind, so the state is cleared here.
     */
    public void unbind() {
        // Throws IllegalArgumentException if this connection is not bound.
        this.context.unbindService(this.connection);
        this.connected = false;
        this.service = null;
    }

    public void addConnectionListener(ConnectionListener listener) {
        this.listeners.add(listener);
    }

    public boolean isConnected() {
        return this.connected;
    }

    /**
     * Queries the vendor pay status; the answer reaches the callback's onResult with a
     * QueryVendorPayStatusResult under "result", or its onError. Returns the request status.
     */
    public int queryVendorPayStatus(ITsmCallback callback) throws RemoteException {
        // The request carries this app's own package name.
        return new RequestTask(this, this.context.getPackageName(),
                new EmptyRequestBuilder(new DefaultPayloadHolder()),
                new QueryVendorPayStatusHandler(1, callback)).execute();
    }

    void handleConnected() {
        for (ConnectionListener listener : this.listeners) {
            listener.onConnected();
        }
    }

    void handleDisconnected() {
        for (ConnectionListener listener : this.listeners) {
            listener.onDisconnected();
        }
    }

    /**
     * A request may only be sent for a package that is installed on the phone.
     */
    boolean checkPackage(String packageName) {
        // Null or empty names fail before PackageManager is asked.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for basic info only; the call serves as an existence check.
            this.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends {"params": params, "payload": payload} as the request; the answer goes through an
     * InterfaceCallback that tags it with the interface id.
     */
    int sendRequest(JSONObject params, JSONObject payload, ResultHandler resultHandler, ITsmProgressCallback progressCallback) throws RemoteException {
        JSONObject request = new JSONObject();
        try {
            request.put("params", params);
            request.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error returns resultInvalidRequest instead of throwing.
            return MiniConstants.resultInvalidRequest;
        }
        InterfaceCallback callback = new InterfaceCallback(this, resultHandler,
                params.optInt(MiniConstants.interfaceIdKey));
        // Call only while connected: service is null before the connection and after unbind.
        return this.service.invoke(this.context.getPackageName(), request.toString(), callback, progressCallback);
    }
}
