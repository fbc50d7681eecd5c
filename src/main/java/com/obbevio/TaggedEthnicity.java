/*
 * Ethnicity values, each bound to a fixed lowercase key; toString returns the key instead of the
 * constant name.
 */
package com.obbevio;

public enum TaggedEthnicity {
    AFRICAN_AMERICAN("african_american"),
    ASIAN("asian"),
    /**
     * Keys need not match names: BLACK_AFRICAN prints as african.
     */
    BLACK_AFRICAN("african"),
    CAUCASIAN("caucasian"),
    EAST_INDIAN("east_indian"),
    HISPANIC("hispanic"),
    MIDDLE_EASTERN("middle_eastern"),
    NATIVE_AMERICAN("native_person"),
    OTHER("other"),
    PACIFIC_ISLANDER("pacific_islander");

    public final String mTaggedApiEthnicityKey;

    TaggedEthnicity(String taggedKey) {
        mTaggedApiEthnicityKey = taggedKey;
    }

    @Override
    public String toString() {
        return mTaggedApiEthnicityKey;
    }

}
