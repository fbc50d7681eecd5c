package com.obbevio.ads.holdout;

import com.obbevio.experiments.ExperimentsManager;

/**
 * The user's experiments, which the regional interstitial holdout reads.
 */
public class InterstitialRegionHoldout {
    public final ExperimentsManager experimentsManager;

    public InterstitialRegionHoldout(ExperimentsManager experimentsManager) {
        this.experimentsManager = experimentsManager;
    }
}
