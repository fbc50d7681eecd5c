/*
 * Calls connectivityChanged on every broadcast it receives, with the network manager's current
 * answer.
 */
package com.obbevio.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbevio.net.webclient.NetworkManager;

/**
 * Told on each connectivity broadcast whether the network manager finds the device connected.
 */
public abstract class ConnectivityReceiver extends BroadcastReceiver {
    public final NetworkManager networkManager;

    public ConnectivityReceiver(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored and networkManager is asked each time, so the same
        // value can be passed twice in a row.
        connectivityChanged(networkManager.isConnected());
    }

    public abstract void connectivityChanged(boolean connected);
}
