// Stand-in for the Swrve SDK's starter (com.swrve.sdk, not served on Maven Central), with the
// member the app calls.
package com.swrve.sdk;

import android.app.Application;

import com.swrve.sdk.config.SwrveConfig;

public class SwrveSDK extends SwrveSDKBase {

    /** Makes the one instance for the app's [appId] and [apiKey] and keeps it. */
    public static SwrveBase createInstance(Application application, int appId, String apiKey, SwrveConfig config) {
        instance = new Swrve(application, appId, apiKey, config);
        return instance;
    }
}
