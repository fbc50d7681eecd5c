/*
 * Enum of three experiment variants keyed by string codes; from passes a raw string, all values
 * and OFF as default to a shared helper.
 */
package com.obbevio.experiments.variant;

import com.obbevio.experiments.ExperimentUtils;

public enum  LiveInterstitialExperienceVariant implements Variant<String> {

    OFF("0"),
    OLD_EXPERIENCE("1"),
    NEW_EXPERIENCE("2"),
    ;

    public final String mValue;

    LiveInterstitialExperienceVariant(String value) {
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    public static LiveInterstitialExperienceVariant from(String value) {
        return ExperimentUtils.createVariantFrom(value, values(), OFF);
    }
}
