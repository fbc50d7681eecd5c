// Stand-in for MoPub's BaseAdapterConfiguration (com.mopub.common), which Maven Central doesn't
// serve: the base of what an ad network adapter tells about itself and how it initializes its
// network.
package com.mopub.common;

import android.content.Context;

import java.util.Map;

public abstract class BaseAdapterConfiguration {
    public abstract String getAdapterVersion();

    public abstract String getBiddingToken(Context context);

    public abstract String getMoPubNetworkName();

    public abstract String getNetworkSdkVersion();

    public abstract void initializeNetwork(Context context, Map<String, String> configuration,
            OnNetworkInitializationFinishedListener listener);
}
