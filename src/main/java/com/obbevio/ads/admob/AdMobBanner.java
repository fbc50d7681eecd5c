/*
 * Wraps an ad-manager PublisherAdView as a banner. createView builds the view, wires its events to
 * compositeListener and sizes it to adSize in pixels. loadAd first tells listeners a request
 * started, then hands the view from getView to the shared request factory, which builds and loads
 * the request. The lifecycle calls cast getView to PublisherAdView, so createView must be the
 * source of that view.
 */
package com.obbevio.ads.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.ads.AbstractAdBanner;
import com.obbevio.util.ViewUtils;

public class AdMobBanner extends AbstractAdBanner {

    public final DfpRequestFactory requestFactory;

    public AdMobBanner(Activity activity,
                       String adUnitId,
                       AdSize adSize,
                       DfpRequestFactory requestFactory) {
        super(activity, adUnitId, adSize);
        this.requestFactory = requestFactory;
    }

    @Override
    public View createView() {
        PublisherAdView view = new PublisherAdView(activity);
        view.setAdUnitId(adUnitId);
        view.setAdListener(compositeListener);
        view.setAdSizes(adSize);
        // The layout size is fixed to the ad size converted to pixels for this activity, so the
        // view occupies its full slot before any ad arrives.
        ViewUtils.setSize(view, adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity));
        return view;
    }

    @Override
    public void loadAd() {
        // Listeners get onAdRequested before the load is attempted, so they see the request even
        // when the load below throws.
        compositeListener.onAdRequested();
        try {
            // A NullPointerException here, for example from a null view, is sent to Crashlytics
            // and not rethrown, so loadAd returns normally.
            requestFactory.loadAd((PublisherAdView) getView());
        } catch (NullPointerException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    // MARK: AdBanner: lifecycle methods

    @Override
    public void destroy() {
        try {
            ((PublisherAdView) getView()).destroy();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void pause() {
        ((PublisherAdView) getView()).pause();
    }

    @Override
    public void resume() {
        ((PublisherAdView) getView()).resume();
    }
}
