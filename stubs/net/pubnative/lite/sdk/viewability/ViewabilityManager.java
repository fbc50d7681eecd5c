// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; viewability measuring is never switched on.
package net.pubnative.lite.sdk.viewability;

import android.app.Application;

public class ViewabilityManager {
    private Application application;

    /** Binds the manager to the application; no measuring SDK is started. */
    public static void a(ViewabilityManager manager, Application application) {
        manager.application = application;
    }
}
