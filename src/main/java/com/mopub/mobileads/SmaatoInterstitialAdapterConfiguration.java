/*
 * Returns fixed version and network-name strings for the Smaato interstitial adapter. It offers no
 * bidding token.
 */
package com.mopub.mobileads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.BaseAdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;

import java.util.Map;

public class SmaatoInterstitialAdapterConfiguration extends BaseAdapterConfiguration {

    @NonNull
    @Override
    public String getAdapterVersion() {
        return "21.3.7.0";
    }

    @Nullable
    @Override
    public String getBiddingToken(@NonNull Context context) {
       return null;
    }

    @NonNull
    @Override
    public String getMoPubNetworkName() {
        return "smaato";
    }

    @NonNull
    @Override
    public String getNetworkSdkVersion() {
        return "21.3.7";
    }

    @Override
    public void initializeNetwork(@NonNull Context context, @Nullable Map<String, String> configuration, @NonNull OnNetworkInitializationFinishedListener listener) {
        // Reports ADAPTER_INITIALIZATION_SUCCESS at once without reading the configuration map or
        // starting any SDK. The map may be null.
        listener.onNetworkInitializationFinished(SmaatoInterstitialAdapterConfiguration.class, MoPubErrorCode.ADAPTER_INITIALIZATION_SUCCESS);
    }
}
