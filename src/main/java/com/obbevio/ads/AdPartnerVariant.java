/*
 * Experiment variant naming the ad partner, each constant carrying the string that getValue
 * returns. isAdmob and isMopub resolve that string back through ExperimentUtils.createVariantFrom,
 * passing every constant and OFF, and compare the result with one constant.
 */
package com.obbevio.ads;

import com.obbevio.experiments.ExperimentUtils;
import com.obbevio.experiments.variant.Variant;

public enum  AdPartnerVariant implements Variant {
    OFF("-1"),
    DEPRECATED("0"),
    ADMOB("1"),
    MOPUB("2");

    public final String mValue;

    AdPartnerVariant(String value)
    {
        mValue = value;
    }

    @Override
    public Object getValue()
    {
        return mValue;
    }

    public boolean isAdmob() {
        AdPartnerVariant variant = ExperimentUtils.createVariantFrom(mValue, AdPartnerVariant.values(), OFF);
        return ADMOB.equals(variant);
    }

    public boolean isMopub() {
        AdPartnerVariant variant = ExperimentUtils.createVariantFrom(mValue, AdPartnerVariant.values(), OFF);
        return MOPUB.equals(variant);
    }
}
