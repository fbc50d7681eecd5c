/*
 * Keeps three flags for the latest ad request, and at most one is true at a time: requested while
 * the request is pending, then loaded or failed once the result arrives.
 */
package com.obbevio.ads.listeners;

import androidx.annotation.CallSuper;

import com.obbevio.ads.TaggedAdListener;

/**
 * Tracks whether the last ad request is pending, loaded or failed.
 */
public class AdLoadingStateListener extends TaggedAdListener {
    public boolean requested = false;
    public boolean loaded = false;
    public boolean failed = false;

    @Override
    public void onAdRequested() {
        // A new request clears the previous result, so a stale loaded or failed state never
        // survives a reload.
        requested = true;
        loaded = false;
        failed = false;
    }

    /**
     * Subclasses that override this must call super so the flags stay in step.
     */
    @Override
    @CallSuper
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        requested = false;
        loaded = false;
        failed = true;
    }

    @Override
    @CallSuper
    public void onAdLoaded() {
        super.onAdLoaded();
        requested = false;
        loaded = true;
        failed = false;
    }
}
