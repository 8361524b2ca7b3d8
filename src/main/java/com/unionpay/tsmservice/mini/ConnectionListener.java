/*
 * Callback pair notified when the TSM service connection is established or lost.
 */
package com.unionpay.tsmservice.mini;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();
}
