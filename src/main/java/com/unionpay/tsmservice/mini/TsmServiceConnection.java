/*
 * ServiceConnection that records the bound TSM service on the client. It posts message 0 on
 * connect and message 1 on disconnect, the codes that MessageHandler dispatches to handleConnected
 * and handleDisconnected.
 */
package com.unionpay.tsmservice.mini;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class TsmServiceConnection implements ServiceConnection {
    final TsmServiceClient owner;

    TsmServiceConnection(TsmServiceClient client) {
        this.owner = client;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        this.owner.connected = true;
        this.owner.service = TsmServiceMiniStub.asInterface(binder);
        // The flag and the service are set before the message is posted, so the work done for that
        // message sees the new state.
        this.owner.handler.sendEmptyMessage(0);
    }

    @Override
    public final synchronized void onServiceDisconnected(ComponentName name) {
        this.owner.connected = false;
        this.owner.service = null;
        this.owner.handler.sendEmptyMessage(1);
    }
}
