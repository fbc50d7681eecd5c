package io.wondrous.sns.data.api.converter

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import java.util.Locale

/**
 * Gender values between the server's texts ("female", "non-binary", "trans* woman") and the
 * model's constants (FEMALE, NON_DASH_BINARY, TRANS_STAR_WOMAN).
 */
object CommonConverter {

    fun genderFromApi(apiValue: String?): Gender? =
        Gender.from(apiValue?.replace("-", "_DASH_")?.replace("*", "_STAR")?.replace(" ", "_"))

    fun genderToApi(gender: Gender?): String? =
        gender?.name?.toLowerCase(Locale.ROOT)?.replace("_dash_", "-")?.replace("_star", "*")?.replace("_", " ")

    /**
     * "male" or "female"; any other text gives null.
     */
    fun searchGenderFromApi(apiValue: String?): SearchGender? =
        SearchGender.values().firstOrNull { it.name.equals(apiValue, ignoreCase = true) }

    fun genderToApi(searchGender: SearchGender?): String? = searchGender?.name?.toLowerCase(Locale.ROOT)
}
