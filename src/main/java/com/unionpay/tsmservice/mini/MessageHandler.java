/*
 * Maps handler messages to the client's connection handlers: what 0 calls handleConnected and what
 * 1 calls handleDisconnected. Both return true so the Handler does no further processing, and any
 * other code returns false.
 */
package com.unionpay.tsmservice.mini;

import android.os.Handler;
import android.os.Message;

final class MessageHandler implements Handler.Callback {
    final TsmServiceClient owner;

    MessageHandler(TsmServiceClient client) {
        this.owner = client;
    }

    @Override
    public final synchronized boolean handleMessage(Message message) {
        switch(message.what) {
            case 0:
                this.owner.handleConnected();
                return true;
            case 1:
                this.owner.handleDisconnected();
                return true;
            default:
                return false;
        }
    }
}
