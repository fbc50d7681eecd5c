// Stand-in for the Swrve SDK's instance (com.swrve.sdk, not served on Maven Central). No Swrve
// engine or server is reached here: it keeps the user, the events and the resumed activity.
package com.swrve.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.swrve.sdk.config.SwrveConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SwrveBase {

    final Application application;
    final int appId;
    final String apiKey;
    final SwrveConfig config;
    String userId;
    Activity activity;
    final List<String> events = new ArrayList<>();

    SwrveBase(Application application, int appId, String apiKey, SwrveConfig config) {
        this.application = application;
        this.appId = appId;
        this.apiKey = apiKey;
        this.config = config;
    }

    void identify(String userId, SwrveIdentityResponse response) {
        this.userId = userId;
    }

    void event(String name, Map<String, String> payload) {
        events.add(name);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }
}
