/*
 * Answers the interstitial questions from the user's live interstitial experience variant. The
 * variant is fetched through UserAdExperiments with the injected ExperimentsManager. The on switch
 * also asks the interstitial holdout, which is keyed by gender.
 */
package com.obbevio.ads.config.inter;

import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.holdout.InterstitialHoldout;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.variant.LiveInterstitialExperienceVariant;

/**
 * The user's interstitial switches as the interstitial experiment sets them: on in either
 * experience unless the interstitial holdout holds the user out. Each call re-reads the variants.
 */
public class AdSwitchesIntExperiments implements AdSwitchesInt {

    /**
     * Both fields are read on every call and never cached, so swapping either one changes the next
     * answer.
     */
    public final ExperimentsManager experimentsManager;
    public final InterstitialHoldout interstitialHoldout;

    public AdSwitchesIntExperiments(ExperimentsManager experimentsManager, InterstitialHoldout interstitialHoldout) {
        this.experimentsManager = experimentsManager;
        this.interstitialHoldout = interstitialHoldout;
    }

    /**
     * Each switch calls this separately, so asking both old and new makes two reads of the
     * variant.
     */
    private LiveInterstitialExperienceVariant experience() {
        return UserAdExperiments.interstitialAds.getVariant(experimentsManager);
    }

    @Override
    public boolean isInterstitialOn(Gender gender, String countryCode) {
        // Any variant other than OFF counts, so both OLD_EXPERIENCE and NEW_EXPERIENCE pass. The
        // holdout is asked only after that check passes, and it receives gender, which may be
        // null. countryCode plays no part in the result.
        return experience() != LiveInterstitialExperienceVariant.OFF
                && !interstitialHoldout.isHeldOut(gender);
    }

    @Override
    public boolean isInterstitialOldExperience() {
        return experience() == LiveInterstitialExperienceVariant.OLD_EXPERIENCE;
    }

    @Override
    public boolean isInterstitialNewExperience() {
        return experience() == LiveInterstitialExperienceVariant.NEW_EXPERIENCE;
    }
}
