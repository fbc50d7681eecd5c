package com.meetme.util.android;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.WorkerThread;

import com.meetme.util.android.internal.CaptivePortal;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Static methods to help determine network connectivity on a device.
 */
public final class Networks {

    /**
     * Utility method noting whether or not the client device currently receives a network
     * connection.
     *
     * @param context the context to get the connectivity system service
     * @return true if the device is connected
     */
    public static boolean isNetworkConnected(Context context) {
        // Connectivity helpers; some of them block and must run off the main thread.
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network counts as not connected.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Determines if the user is behind a network captive portal.  Captive portals are used by some
     * public wifi spots to display an ad or require sign-in before granting access to the larger
     * internet.
     *
     * Call this method on a background thread.
     */
    @WorkerThread
    public static boolean isBehindCaptivePortal() throws InterruptedException, ExecutionException {
        //noinspection unchecked
        Collection<Callable<Boolean>> checks = Arrays.asList(
                CaptivePortal::isCaptivePortalGstatic,
                CaptivePortal::isCaptivePortal);
        // invokeAll waits for both checks to finish before any result is read, so this takes as
        // long as the slower check.
        for (Future<Boolean> f : Threads.getPool().invokeAll(checks)) {
            // Results are read in list order and the first true wins. An exception from either
            // check surfaces here as ExecutionException.
            if (f.get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks for a WifiManager being able to communicate with an access point.
     *
     * @param wifiManager The WifiManager to query, may be null.
     * @return true if connected and false otherwise.
     */
    @RequiresPermission(Manifest.permission.ACCESS_WIFI_STATE)
    public static boolean isWifiConnected(@Nullable WifiManager wifiManager) {
        // Needs a completed supplicant handshake and Wi-Fi enabled. A null manager or null
        // connection info gives false.
        return wifiManager != null
                && wifiManager.getConnectionInfo() != null
                && wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED
                && wifiManager.isWifiEnabled();
    }
}
