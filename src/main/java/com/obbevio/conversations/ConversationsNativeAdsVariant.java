/*
 * Experiment variants for ads in the conversations list; each constant carries a string code, from
 * "0" to "3", which getValue returns as the variant value.
 */
package com.obbevio.conversations;

import com.obbevio.experiments.variant.Variant;

public enum ConversationsNativeAdsVariant implements Variant {
    OFF("0"),
    NATIVE_ONLY("1"),
    NATIVE_ALSO("2"),
    MREC("3");

    public final String mValue;

    ConversationsNativeAdsVariant(String value) {
        mValue = value;
    }

    @Override
    public Object getValue() {
        return mValue;
    }
}
