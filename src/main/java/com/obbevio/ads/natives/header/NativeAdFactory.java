package com.obbevio.ads.natives.header;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mopub.nativeads.NativeAd;

/**
 * Gives the native header ads of one ad id, either as a queued ad or rendered into a container.
 */
public interface NativeAdFactory {

    /** The next queued ad for the id, or null when none is loaded. */
    @Nullable
    NativeAd getNativeAd(String adId);

    void createAd(String adId, ViewGroup container);

    /** As createAd, with a close button on the ad. */
    void createCloseableAd(String adId, ViewGroup container);
}
