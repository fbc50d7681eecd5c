package com.obbevio.ads.holdout;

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
}
