package com.obbevio.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A banner ad in its view: it is requested once, follows the host's pause and resume, and tells
 * its listeners of each event.
 */
public interface AdBanner<V extends View> {

    void addListener(TaggedAdListener listener);

    void removeListener(TaggedAdListener listener);

    /** Loads an ad unless one is loading already. */
    void requestAd();

    boolean isLoading();

    boolean isLoaded();

    boolean isFailedToLoad();

    boolean isAmazonAdLoaded();

    @NonNull
    V getView();

    void pause();

    void resume();

    void destroy();
}
