package com.meetme.util.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

/**
 * Questions about the device's network connection.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Whether the active network is a connected Wi-Fi network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isOnWifi(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
