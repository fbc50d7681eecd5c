// Stand-in for MoPub's OnNetworkInitializationFinishedListener (com.mopub.common), which Maven
// Central doesn't serve: told when an adapter's network has initialized, and how.
package com.mopub.common;

import com.mopub.mobileads.MoPubErrorCode;

public interface OnNetworkInitializationFinishedListener {
    void onNetworkInitializationFinished(Class<?> clazz,
            MoPubErrorCode moPubErrorCode);
}
