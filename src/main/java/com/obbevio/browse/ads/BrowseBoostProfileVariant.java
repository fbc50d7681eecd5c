/*
 * Variant constants, each carrying the string "0", "1" or "2" that getValue returns; isOff is true
 * only for OFF.
 */
package com.obbevio.browse.ads;

import com.obbevio.experiments.variant.Variant;

public enum BrowseBoostProfileVariant implements Variant {
    OFF("0"),
    IMPROVED_MESSAGING("1"),
    EXTENDED_DURATION("2");

    public final String mValue;

    BrowseBoostProfileVariant(String value) {
        mValue = value;
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    public boolean isOff () {
        return equals(OFF);
    }
}
