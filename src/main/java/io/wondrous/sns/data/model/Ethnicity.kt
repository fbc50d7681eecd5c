package io.wondrous.sns.data.model

/**
 * The ethnicities a profile can list and a live search can filter on; the same choices the host
 * app offers.
 */
enum class Ethnicity {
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
