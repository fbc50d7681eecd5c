package com.obbevio.ads.config;

import com.obbevio.experiments.variant.Variant;

/**
 * Abstraction of viewability experiment variants, telling which MoPub viewability
 * features are explicitly turned off.
 */
public enum MopubViewabilityVariant implements Variant<String> {
    /**
     * The strings are the experiment values. ALL_ON turns nothing off, so all three checks return
     * false for it.
     */
    ALL_OFF("0"),
    AVID_OFF("1"),
    MOAT_OFF("2"),
    AVID_AND_MOAT_OFF("3"),
    ALL_ON("4");

    public final String mValue;

    MopubViewabilityVariant(String value) {
        mValue = value;
    }

    /**
     * A method to check if we should allow the viewability code
     *
     * @return true if viewability should be turned off
     */
    public boolean isAllOff() {
        // True only for ALL_OFF. AVID_AND_MOAT_OFF does not count as all off.
        return this.equals(ALL_OFF);
    }

    /**
     * A method to check if we should allow Avid code
     *
     * @return true if Avid viewability should be turned off
     */
    public boolean isAvidOff() {
        // ALL_OFF implies each individual feature is off.
        return this.equals(ALL_OFF)
                || this.equals(AVID_OFF)
                || this.equals(AVID_AND_MOAT_OFF);
    }

    /**
     * A method to check if we should allow Moat verification
     *
     * @return true if Moat viewability should be turned off
     */
    public boolean isMoatOff() {
        return this.equals(ALL_OFF)
                || this.equals(MOAT_OFF)
                || this.equals(AVID_AND_MOAT_OFF);
    }

    @Override
    public String getValue() {
        return mValue;
    }
}
