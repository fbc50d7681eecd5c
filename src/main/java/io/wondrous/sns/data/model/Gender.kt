/*
 * Enumerates gender values and parses them from strings, falling back to UNKNOWN for text that
 * matches no constant.
 */
package io.wondrous.sns.data.model

import java.util.Locale

enum class Gender {
    AGENDER,
    ANDROGYNE,
    ANDROGYNOUS,
    BIGENDER,

    CIS,
    CISGENDER,

    CISGENDER_FEMALE,
    CISGENDER_MALE,
    CISGENDER_MAN,
    CISGENDER_WOMAN,

    CIS_FEMALE,
    CIS_MALE,
    CIS_MAN,
    CIS_WOMAN,

    DEMIMAN,
    DEMIWOMAN,

    ENBY,
    FEMALE,
    FEMALE_TO_MALE,
    FTM,
    GENDERFLUID,
    GENDERQUEER,
    GENDER_FLUID,
    GENDER_NONCONFORMING,
    GENDER_QUESTIONING,
    GENDER_VARIANT,
    HIJRA,
    INTERSEX,
    INTERSEX_MAN,
    INTERSEX_WOMAN,
    MALE,
    MALE_TO_FEMALE,
    MTF,
    NEITHER,
    NEUTROIS,
    NON_DASH_BINARY,
    NON_DASH_GENDERED,
    OTHER,
    PANGENDER,
    POLYGENDER,

    TRANS,
    TRANSFEMININE,
    TRANSGENDER,
    TRANSGENDER_FEMALE,
    TRANSGENDER_MALE,
    TRANSGENDER_MAN,
    TRANSGENDER_PERSON,
    TRANSGENDER_WOMAN,
    TRANSMASCULINE,

    TRANSSEXUAL,
    TRANSSEXUAL_FEMALE,
    TRANSSEXUAL_MALE,
    TRANSSEXUAL_MAN,
    TRANSSEXUAL_PERSON,
    TRANSSEXUAL_WOMAN,

    TRANS_FEMALE,
    TRANS_MALE,
    TRANS_MAN,
    TRANS_PERSON,
    TRANS_STAR,
    TRANS_STAR_FEMALE,
    TRANS_STAR_MALE,
    TRANS_STAR_MAN,
    TRANS_STAR_PERSON,
    TRANS_STAR_WOMAN,
    TRANS_WOMAN,

    TWO_DASH_SPIRIT,
    TWO_SPIRIT,

    /**
     * This is also what from returns for any text that matches no constant.
     */
    UNKNOWN;

    companion object {
        /**
         * Returns null only for null input. Otherwise the text is upper-cased with Locale.ROOT, so
         * "female" gives FEMALE whatever the device locale. Any text that matches no constant,
         * such as "two-spirit" with its hyphen, gives UNKNOWN instead of throwing.
         */
        fun from(value: String?): Gender? = value?.let {
            try {
                valueOf(it.toUpperCase(Locale.ROOT))
            } catch (e: Exception) {
                UNKNOWN
            }
        }
    }
}
