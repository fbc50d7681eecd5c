package com.obbevio.ads.holdout;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Gender;

/**
 * The time, female, registration and region holdouts together, which hold a user out of interstitials.
 */
public class InterstitialHoldout {
    public final InterstitialTimeHoldout timeHoldout;
    public final InterstitialFemaleHoldout femaleHoldout;
    public final InterstitialRegistrationHoldout registrationHoldout;
    public final InterstitialRegionHoldout regionHoldout;

    public InterstitialHoldout(InterstitialTimeHoldout timeHoldout, InterstitialFemaleHoldout femaleHoldout, InterstitialRegistrationHoldout registrationHoldout, InterstitialRegionHoldout regionHoldout) {
        this.timeHoldout = timeHoldout;
        this.femaleHoldout = femaleHoldout;
        this.registrationHoldout = registrationHoldout;
        this.regionHoldout = regionHoldout;
    }

    /**
     * Whether a user of this gender is held out now. The registration and region holdouts hold
     * their inputs only: no experiment names their period or regions.
     */
    public boolean isHeldOut(@Nullable Gender gender) {
        return femaleHoldout.isHeldOut(gender) || timeHoldout.isHeldOut();
    }
}
