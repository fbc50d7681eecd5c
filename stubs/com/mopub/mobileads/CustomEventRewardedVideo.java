// Stand-in for MoPub's CustomEventRewardedVideo (com.mopub.mobileads), which Maven Central
// doesn't serve: the base of the app's rewarded-video network adapters.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.LifecycleListener;

import java.util.Map;

public abstract class CustomEventRewardedVideo {
    protected abstract String getAdNetworkId();

    protected abstract LifecycleListener getLifecycleListener();

    protected abstract boolean checkAndInitializeSdk(Activity activity,
            Map<String, Object> localExtras, Map<String, String> serverExtras) throws Exception;

    protected abstract void loadWithSdkInitialized(Activity activity,
            Map<String, Object> localExtras, Map<String, String> serverExtras) throws Exception;

    protected abstract boolean hasVideoAvailable();

    protected abstract void showVideo();

    protected abstract void onInvalidate();
}
