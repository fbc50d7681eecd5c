package com.obbevio.ads.admob;

import com.obbevio.ads.TaggedAdListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Fans each ad event out to every registered listener. The set keeps one entry per listener and
 * delivers in the order they were added, so a banner's loading-state listener (added first) has
 * updated its flags before a later listener reads them.
 */
public class AdCompositeListener extends TaggedAdListener {
    public Set<TaggedAdListener> listeners = new LinkedHashSet<>();

    @Override
    public void onAdRequested() {
        // Iterating over an array copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (TaggedAdListener listener : listeners.toArray(new TaggedAdListener[0])) {
            listener.onAdRequested();
        }
    }

    @Override
    public void onAdClosed() {
        for (TaggedAdListener listener : listeners.toArray(new TaggedAdListener[0])) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        for (TaggedAdListener listener : listeners.toArray(new TaggedAdListener[0])) {
            listener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        for (TaggedAdListener listener : listeners.toArray(new TaggedAdListener[0])) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdLoaded() {
        for (TaggedAdListener listener : listeners.toArray(new TaggedAdListener[0])) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        for (TaggedAdListener listener : listeners.toArray(new TaggedAdListener[0])) {
            listener.onAdOpened();
        }
    }
}
