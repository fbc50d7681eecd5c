package com.obbevio.ads.config.inter;

import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.variant.LiveInterstitialExperienceVariant;

/**
 * The user's interstitial switches as the interstitial experiment sets them: on in either
 * experience, for a woman only while the female interstitial experiment is on. Each call re-reads
 * the variants.
 */
public class AdSwitchesIntExperiments implements AdSwitchesInt {

    public final ExperimentsManager experimentsManager;

    public AdSwitchesIntExperiments(ExperimentsManager experimentsManager) {
        this.experimentsManager = experimentsManager;
    }

    private LiveInterstitialExperienceVariant experience() {
        return UserAdExperiments.interstitialAds.getVariant(experimentsManager);
    }

    @Override
    public boolean isInterstitialOn(Gender gender, String countryCode) {
        return experience() != LiveInterstitialExperienceVariant.OFF
                && (gender != Gender.FEMALE || UserAdExperiments.femaleInterstitial.isOn(experimentsManager));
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
