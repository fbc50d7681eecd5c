/*
 * Supplies a TaggedAdListener whose constructors and callbacks all do nothing, so it can fill a
 * listener slot without side effects.
 */
package com.obbevio.ads.listeners;

import androidx.annotation.NonNull;

import com.obbevio.ads.TaggedAdListener;

/**
 * Listener that ignores all ad loading events.
 */
public class AdLoadingLogListener extends TaggedAdListener {
    public AdLoadingLogListener() {

    }

    public AdLoadingLogListener(@NonNull Object owner, String adUnitId, String adSize) {
    }

    @Override
    public void onAdRequested() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }
}
