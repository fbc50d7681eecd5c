package com.obbevio.ads.holdout;

import androidx.annotation.Nullable;

import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.experiments.ExperimentsManager;

/**
 * Holds a woman out of interstitials unless the female interstitial experiment shows them to women.
 */
public class InterstitialFemaleHoldout {
    public final ExperimentsManager experimentsManager;

    public InterstitialFemaleHoldout(ExperimentsManager experimentsManager) {
        this.experimentsManager = experimentsManager;
    }

    public boolean isHeldOut(@Nullable Gender gender) {
        return gender == Gender.FEMALE && !UserAdExperiments.femaleInterstitial.isOn(experimentsManager);
    }
}
