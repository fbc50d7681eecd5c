/*
 * Wraps a caller's receiver in a proxy that is registered with the app's LocalBroadcastManager, so
 * the wrapped receiver only sees intents while the registered flag is set. Calls must alternate:
 * register throws if called twice without an unregister in between. Unregister clears the flag
 * before removing the proxy, so broadcasts still in flight are dropped instead of reaching the
 * wrapped receiver.
 */
package io.wondrous.sns.android.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Will register a new receiver on LocalBroadcastManager that you can register and unregister
 * independently of its broadcast manager.
 */
public class LocalReceiver {

    public final LocalBroadcastManager broadcastManager;
    public final BroadcastReceiver receiver;
    /**
     * Only this proxy is ever registered with the manager, never the caller's receiver directly.
     */
    public final BroadcastReceiver proxyReceiver;
    public final IntentFilter filter;
    public boolean registered;

    public LocalReceiver(Context context, IntentFilter filter, BroadcastReceiver receiver) {
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.receiver = receiver;
        this.filter = filter;

        proxyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Filters out deliveries that arrive after unregister has cleared the flag.
                if (registered) {
                    LocalReceiver.this.receiver.onReceive(context, intent);
                }
            }
        };
    }

    /**
     * @see LocalBroadcastManager#registerReceiver(BroadcastReceiver, IntentFilter)
     */
    public void register() {
        if (registered) {
            throw new IllegalStateException("Receiver is already registered");
        }

        broadcastManager.registerReceiver(proxyReceiver, filter);
        registered = true;
    }

    /**
     * @see LocalBroadcastManager#unregisterReceiver(BroadcastReceiver)
     */
    public void unregister() {
        // Cleared first so the proxy ignores anything delivered while unregistering.
        registered = false;
        broadcastManager.unregisterReceiver(proxyReceiver);
    }
}
