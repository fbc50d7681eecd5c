package com.mopub.nativeads;

/**
 * Redeclares the inherited callback unchanged, so any instance can be passed wherever an
 * AdSourceListener is expected.
 */
public interface VisibleAdSourceListener extends NativeAdSource.AdSourceListener {

    /**
     * Called when ads become available from the source.
     */
    @Override
    void onAdsAvailable();
}
