/*
 * Variant constants OFF, NATIVE and INLINE, each returning its string value "0", "1" or "2" from
 * getValue.
 */
package com.obbevio.browse.ads;

import com.obbevio.experiments.variant.Variant;

public enum BrowseViewAdsVariant implements Variant {
    OFF("0"),
    NATIVE("1"),
    INLINE("2");

    public final String mValue;

    BrowseViewAdsVariant(String value) {
        mValue = value;
    }

    @Override
    public Object getValue() {
        return mValue;
    }
}
