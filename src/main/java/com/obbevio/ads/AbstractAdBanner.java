/*
 * Base banner ad that owns a subclass-made view and reports loading events through one composite
 * listener. The constructor stores the activity, unit id and size, calls createView(), then
 * registers the state, analytics and log listeners in that order, ahead of any listener added
 * later through addListener. Status queries read flags from the state listener. requestAd calls
 * loadAd only when isLoading is false, so a banner is not requested again while a request is
 * outstanding.
 */
package com.obbevio.ads;

import android.app.Activity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.admob.AdCompositeListener;
import com.obbevio.ads.listeners.AdLoadingAnalyticsListener;
import com.obbevio.ads.listeners.AdLoadingLogListener;
import com.obbevio.ads.listeners.AdLoadingStateListener;

public abstract class AbstractAdBanner<V extends View> implements AdBanner<V> {

    public final Activity activity;

    public final String adUnitId;

    public final com.google.android.gms.ads.AdSize adSize;

    /**
     * Not final: holds whatever createView() returned during construction, and is what getView()
     * hands out.
     */
    public V view;

    public final AdCompositeListener compositeListener = new AdCompositeListener();
    public final AdLoadingStateListener loadingStateListener = new AdLoadingStateListener();

    public AbstractAdBanner(
        Activity activity,
        String adUnitId,
        AdSize adSize) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        // createView() runs inside this constructor, before any subclass constructor body or field
        // initializer, so an override can rely only on the fields assigned just above.
        view = createView();
        compositeListener.listeners.add(loadingStateListener);

        AdLoadingAnalyticsListener analyticsListener = new AdLoadingAnalyticsListener(
            activity,
            adSize,
            adUnitId
        );
        compositeListener.listeners.add(analyticsListener);

        AdLoadingLogListener logListener = new AdLoadingLogListener();
        compositeListener.listeners.add(logListener);
    }

    public abstract V createView();

    @Override
    public void addListener(TaggedAdListener listener) {
        compositeListener.listeners.add(listener);
    }

    @CallSuper
    public void loadAd() {
        compositeListener.onAdRequested();
    }

    @Override
    public void destroy() {
    }

    @Override
    @NonNull
    public V getView() {
        return view;
    }

    @Override
    public boolean isAmazonAdLoaded() {
        return false;
    }

    @Override
    public boolean isFailedToLoad() {
        return loadingStateListener.failed;
    }

    @Override
    public boolean isLoaded() {
        return loadingStateListener.loaded;
    }

    @Override
    public boolean isLoading() {
        return loadingStateListener.requested;
    }

    @Override
    public void pause() {
    }

    @Override
    public void removeListener(TaggedAdListener listener) {
        AdCompositeListener composite = compositeListener;
        if (composite.listeners.contains(listener)) {
            composite.listeners.remove(listener);
        }
    }

    @Override
    public final void requestAd() {
        if (!isLoading()) {
            loadAd();
        }
    }

    @Override
    public void resume() {
    }
}
