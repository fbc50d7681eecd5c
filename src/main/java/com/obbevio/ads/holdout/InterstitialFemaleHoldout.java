package com.obbevio.ads.holdout;

import com.obbevio.experiments.ExperimentsManager;

/**
 * The user's experiments, which the female interstitial holdout reads.
 */
public class InterstitialFemaleHoldout {
    public final ExperimentsManager experimentsManager;

    public InterstitialFemaleHoldout(ExperimentsManager experimentsManager) {
        this.experimentsManager = experimentsManager;
    }
}
