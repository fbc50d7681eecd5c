/*
 * Ties ad, consent and attribution work to the home fragment's lifecycle. onCreate logs the app
 * open, and onActivityCreated starts a loader for the primary user's profile. Once that profile
 * arrives, onProfileLoaded sets up the interstitial ad if it is switched on for that gender and
 * country, may show the GDPR consent dialog, and logs the profile with the attribution logger.
 */
package com.obbevio.home.hooks;

import android.app.Activity;
import android.os.Bundle;

import com.meetme.mopub.MoPubGdprHelper;
import com.mopub.MoPubGdprConsentHelper;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;
import com.obbevio.loaders.LoaderBuilder;
import com.obbevio.loaders.LoaderProfile;
import com.obbevio.provider.ContractFacade;
import com.obbevio.util.RunUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

import javax.inject.Inject;

public class AnalyticsAdsLifeCycle extends FragmentLifeCycleStub<HomeMainFragment> implements
        LoaderProfile.ProfileCallback {

    @Inject public AdInterstitial interstitialAd;
    @Inject public AdSwitchesInt adSwitches;
    @Inject public ContractFacade contractFacade;
    @Inject public ActivityReference activityReference;
    @Inject public AdjustLogger adjustLogger;

    public boolean skipConsentPrompt = false;
    public boolean profileLoaded = false;

    public AnalyticsAdsLifeCycle(HomeMainFragment fragment, boolean skipConsentPrompt) {
        super(fragment);
        // Injects in the constructor, so the injected fields are set before any lifecycle callback
        // uses them.
        fragment.fragmentUserComponent().inject(this);
        this.skipConsentPrompt = skipConsentPrompt;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the primary user's profile with loader id 1 and this object as the callback,
        // scoped to the fragment.
        LoaderBuilder<Profile> builder = LoaderProfile
                .newBuilder(contractFacade.profiles, 1, getFragment().getPrimaryUserId(), this);
        builder.from(getFragment());
        builder.load();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustLogger.onAppOpened();
    }

    @Override
    public void onProfileLoaded(Profile profile) {
        // A fragment detached from its context drops the result, since the country code below
        // needs that context.
        if (getFragment().getContext() == null) {
            return;
        }

        if (adSwitches.isInterstitialOn(profile.gender(), TaggedUtility.getCountryCode(getFragment().getContext()))) {
            Activity activity = activityReference.get();
            // Only set up the interstitial once
            if (interstitialAd.interstitial == null) {
                // Initialised only while no interstitial exists yet, so later profile loads reuse
                // the ad that was already loaded.
                interstitialAd.init(activity, interstitialAd.adUnitId);
                interstitialAd.load();
            }
        }

        // The consent prompt is skipped when the constructor flag asks for it or when the user is
        // VIP.
        if (!skipConsentPrompt && !profile.isVip()) {
            RunUtils.runOnce(adSwitches, () -> {
                MoPubGdprConsentHelper.loadConsentData().subscribe(consentHelper -> {
                    // Consent data loads asynchronously, so the dialog is shown only if the
                    // fragment is still added when it arrives; errors are just printed.
                    if (getFragment().isAdded()) {
                        MoPubGdprHelper.showConsentDialogIfNeeded();
                    }
                }, Throwable::printStackTrace);
            });
        }

        if (!profileLoaded) {
            profileLoaded = true;
        }
        // Runs on every profile load, whatever the ad and consent branches above did.
        adjustLogger.onProfileLoaded(profile);
    }
}
