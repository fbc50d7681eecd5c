package com.obbevio.ads.holdout;

import com.obbevio.experiments.ExperimentsManager;

/**
 * The user's experiments, which the partner ads holdout reads.
 */
public class GlobalHoldoutPartner {
    public final ExperimentsManager experimentsManager;

    public GlobalHoldoutPartner(ExperimentsManager experimentsManager) {
        this.experimentsManager = experimentsManager;
    }
}
