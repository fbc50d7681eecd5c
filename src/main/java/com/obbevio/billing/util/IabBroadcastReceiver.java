/*
 * Relays each received broadcast to one listener with no arguments; the intent is not inspected,
 * so which broadcasts arrive depends on the filter used when it is registered, such as one for
 * ACTION.
 */
package com.obbevio.billing.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {
    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public final IabBroadcastListener mListener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener makes the receiver do nothing.
        if (mListener != null) {
            mListener.receivedBroadcast();
        }
    }
}
