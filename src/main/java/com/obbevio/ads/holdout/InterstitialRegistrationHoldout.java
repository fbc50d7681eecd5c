package com.obbevio.ads.holdout;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.user.UserValidationTimestampPref;

/**
 * The user's experiments and validation time, which the interstitial holdout for new users reads.
 */
public class InterstitialRegistrationHoldout {
    public final ExperimentsManager experimentsManager;
    public final UserValidationTimestampPref validationTimestampPref;

    public InterstitialRegistrationHoldout(ExperimentsManager experimentsManager, UserValidationTimestampPref validationTimestampPref) {
        this.experimentsManager = experimentsManager;
        this.validationTimestampPref = validationTimestampPref;
    }
}
