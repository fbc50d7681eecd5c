// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; it only remembers the application it was started with.
package net.pubnative.lite.sdk;

import android.app.Application;

public class HyBid {
    private static Application application;

    /** The SDK's database was reset: the SDK starts over on the application. */
    public static void b(Application app) {
        application = app;
    }

    public static boolean isInitialized() {
        return application != null;
    }
}
