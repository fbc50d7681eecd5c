package io.wondrous.sns.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

/**
 * Network helper bound to the application context
 */
public class SnsNetworks {

    public final Context appContext;

    @Inject
    public SnsNetworks(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * True while the device is connected through a network that may charge by use (mobile data).
     */
    public boolean isConnectedToMeteredNetwork() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && manager.isActiveNetworkMetered();
    }
}
