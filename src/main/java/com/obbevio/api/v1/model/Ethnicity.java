package com.obbevio.api.v1.model;

/**
 * The ethnicities a profile can list and a search can filter on; the same choices as the live
 * filters' io.wondrous.sns.data.model.Ethnicity.
 */
public enum Ethnicity {
    AFRICAN_AMERICAN,
    ASIAN,
    BLACK_AFRICAN,
    CAUCASIAN,
    EAST_INDIAN,
    HISPANIC,
    MIDDLE_EASTERN,
    NATIVE_AMERICAN,
    OTHER,
    PACIFIC_ISLANDER
}
