package com.obbevio.util.analytics.base;

import android.app.Activity;

/**
 * A logger that hears the screens' start and stop with the API endpoint and the signed-in user's
 * id; each hook does nothing, so a logger overrides only the ones it needs.
 */
public abstract class LifecycleLoggerStub {

    public void onActivityStart(Activity activity, String mobileEndpoint, String userId) {
    }

    public void onActivityStop(Activity activity, String mobileEndpoint, String userId) {
    }

    public void onFragmentStart(Activity activity, String mobileEndpoint, String userId) {
    }

    public void onFragmentStop(Activity activity, String mobileEndpoint, String userId) {
    }
}
