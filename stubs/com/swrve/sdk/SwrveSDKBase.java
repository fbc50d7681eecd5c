// Stand-in for the Swrve SDK's static entry point (com.swrve.sdk, not served on Maven Central),
// with the members the app calls. No Swrve engine runs here: it holds the
// one instance made by SwrveSDK and hands identities and events to it.
package com.swrve.sdk;

import java.util.Map;

public class SwrveSDKBase {

    static SwrveBase instance;

    /** The started instance, or null before SwrveSDK made one. */
    public static SwrveBase getInstance() {
        return instance;
    }

    /** Identifies the user as [userId]; the answer goes to [response]. */
    public static void identify(String userId, SwrveIdentityResponse response) {
        instance.identify(userId, response);
    }

    /** Sends the event [name] with [payload]. */
    public static void event(String name, Map<String, String> payload) {
        instance.event(name, payload);
    }
}
