/*
 * Reports whether an active network is connected at the moment of the call, and answers false when
 * there is no connectivity service or no active network info.
 */
package com.obbevio.net.webclient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a network connection right now.
 */
public class NetworkManager {
    private final Context mContext;

    public NetworkManager(Context context) {
        // Holding the application context means that an activity passed in is not retained by this
        // object.
        mContext = context.getApplicationContext();
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
