package com.obbevio.ads.config.inter;

import com.obbevio.api.v1.model.Gender;

/**
 * Whether the user sees interstitial ads, and in which experience.
 */
public interface AdSwitchesInt {

    /** Interstitials for a user of this gender in this country. */
    boolean isInterstitialOn(Gender gender, String countryCode);

    boolean isInterstitialOldExperience();

    boolean isInterstitialNewExperience();
}
