// Stand-in for Tapjoy's Tapjoy (com.tapjoy), an SDK no registry serves. It reaches no Tapjoy
// server: connecting always succeeds, told to the listener on the main thread. No offer or video
// ever fills.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags,
            TJConnectListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onConnectSuccess);
        }
        return true;
    }
}
