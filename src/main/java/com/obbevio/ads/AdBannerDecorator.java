/*
 * Wraps another AdBanner and forwards each call to it unchanged, so a subclass can override just
 * the methods whose behavior it alters. The one exception is isAmazonAdLoaded, which answers false
 * itself instead of asking the delegate.
 */
package com.obbevio.ads;

import android.view.View;

import androidx.annotation.NonNull;

public class AdBannerDecorator<T extends View> implements AdBanner<T> {

    /**
     * Receives every forwarded call; the decorator keeps no state of its own.
     */
    public final AdBanner<T> delegate;

    public AdBannerDecorator(@NonNull AdBanner<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addListener(TaggedAdListener listener) {
        delegate.addListener(listener);
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @NonNull
    @Override
    public T getView() {
        return delegate.getView();
    }

    @Override
    public boolean isFailedToLoad() {
        return delegate.isFailedToLoad();
    }

    @Override
    public boolean isLoaded() {
        return delegate.isLoaded();
    }

    @Override
    public boolean isLoading() {
        return delegate.isLoading();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public void removeListener(TaggedAdListener listener) {
        delegate.removeListener(listener);
    }

    @Override
    public void requestAd() {
        delegate.requestAd();
    }

    @Override
    public void resume() {
        delegate.resume();
    }

    @Override
    public boolean isAmazonAdLoaded() {
        return false;
    }
}
