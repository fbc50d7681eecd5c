// Stand-in for the Swrve SDK's Android instance (com.swrve.sdk, not served on Maven Central).
package com.swrve.sdk;

import android.app.Application;

import com.swrve.sdk.config.SwrveConfig;

public class Swrve extends SwrveBase {

    Swrve(Application application, int appId, String apiKey, SwrveConfig config) {
        super(application, appId, apiKey, config);
    }
}
