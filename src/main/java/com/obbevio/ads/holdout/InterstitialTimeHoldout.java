package com.obbevio.ads.holdout;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;

/**
 * The user's experiments and the time the last interstitial showed, which the interstitial time holdout reads.
 */
public class InterstitialTimeHoldout {
    public final ExperimentsManager experimentsManager;
    public final UserAdInterstitialLastShowMsPref lastShowMsPref;

    public InterstitialTimeHoldout(ExperimentsManager experimentsManager, UserAdInterstitialLastShowMsPref lastShowMsPref) {
        this.experimentsManager = experimentsManager;
        this.lastShowMsPref = lastShowMsPref;
    }
}
