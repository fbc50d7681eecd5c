package com.obbevio.ads.interstitial;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;

import dagger.Lazy;

/**
 * The user's interstitial ad. It is set up once with init, loaded through the DFP request factory,
 * and shown only when loaded; each show is stored for the time holdout.
 */
public class AdInterstitial {
    public final ActivityReference activityReference;
    public final Lazy<DfpRequestFactory> dfpRequestFactory;
    public final UserAdInterstitialLastShowMsPref lastShowMsPref;
    public final String adUnitId;

    /** Null until init. */
    @Nullable public PublisherInterstitialAd interstitial;

    public AdInterstitial(ActivityReference activityReference, Lazy<DfpRequestFactory> dfpRequestFactory, AdIds adIds,
            UserAdInterstitialLastShowMsPref lastShowMsPref) {
        this.activityReference = activityReference;
        this.dfpRequestFactory = dfpRequestFactory;
        this.lastShowMsPref = lastShowMsPref;
        this.adUnitId = adIds.interstitialId();
    }

    public void init(Activity activity, String adUnitId) {
        interstitial = new PublisherInterstitialAd(activity);
        interstitial.setAdUnitId(adUnitId);
    }

    /** Requests an ad; does nothing before init or without an activity. */
    public void load() {
        Activity activity = activityReference.get();
        if (interstitial != null && activity != null) {
            dfpRequestFactory.get().loadAd(activity, interstitial);
        }
    }

    /** Shows a loaded ad and requests the next one; does nothing when none is loaded. */
    public void show() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
            lastShowMsPref.set(System.currentTimeMillis());
            load();
        }
    }
}
