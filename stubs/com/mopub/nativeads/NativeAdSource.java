// Stand-in for MoPub's NativeAdSource (com.mopub.nativeads), which no reachable registry serves.
// Only its listener, which hears when the source has ads ready.
package com.mopub.nativeads;

public class NativeAdSource {

    public interface AdSourceListener {
        void onAdsAvailable();
    }
}
