/*
 * Maps profile fields between server strings and the app's enum types, and languages between BCP
 * 47 tags and Locale. Reading goes through one generic lookup that matches constant names while
 * ignoring case. Writing lower-cases the constant name. The public converters are thin typed
 * wrappers over these four private helpers; they differ mainly in whether they accept or return
 * null.
 */
package io.wondrous.sns.data.profile

import io.wondrous.sns.data.model.BodyType
import io.wondrous.sns.data.model.CovidVaccinationStatus
import io.wondrous.sns.data.model.Education
import io.wondrous.sns.data.model.Ethnicity
import io.wondrous.sns.data.model.HasChildren
import io.wondrous.sns.data.model.Interest
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.LookingFor
import io.wondrous.sns.data.model.Orientation
import io.wondrous.sns.data.model.Religion
import io.wondrous.sns.data.model.Smoker
import java.util.Locale

/**
 * Converts the profile choices between the server's values and the app's enums. The server writes
 * a choice in lower case with underscores ("not_concerned"), the enum constant is the same in
 * upper case (NOT_CONCERNED); a value that names no constant gives null and is left out of lists.
 */
object TmgProfileConverter {

    /**
     * Scans the constants of T and returns the first whose name equals the value ignoring case, so
     * "not_concerned", "NOT_CONCERNED" and "Not_Concerned" all give NOT_CONCERNED; a null value
     * gives null.
     */
    private inline fun <reified T : Enum<T>> fromApi(value: String?): T? =
        value?.let { v -> enumValues<T>().firstOrNull { it.name.equals(v, ignoreCase = true) } }

    /**
     * A null list gives an empty list, not null; given three strings of which one names no
     * constant, two enums come back in their original order.
     */
    private inline fun <reified T : Enum<T>> fromApi(values: List<String>?): List<T> =
        values?.mapNotNull { fromApi<T>(it) } ?: emptyList()

    /**
     * Locale.US keeps the result independent of the device locale; under a Turkish locale, for
     * example, "I" would lower-case to a dotless i and no longer match the server value.
     */
    private fun toApi(value: Enum<*>): String = value.name.lowercase(Locale.US)

    /**
     * Passes null through as null, unlike the list reader above, which turns null into an empty
     * list.
     */
    private fun toApi(values: List<Enum<*>>?): List<String>? = values?.map { toApi(it) }

    fun convertInterestStrings(values: List<String>?): List<Interest> = fromApi(values)

    fun convertEthnicityStrings(values: List<String>?): List<Ethnicity> = fromApi(values)

    fun convertBodyTypeStrings(values: List<String>?): List<BodyType> = fromApi(values)

    fun convertLookingForStrings(values: List<String>?): List<LookingFor> = fromApi(values)

    fun convertInterestedIn(value: String?): InterestedIn? = fromApi<InterestedIn>(value)

    /**
     * Null in gives null out; the single-value writers below for religion, children, education,
     * smoker and orientation require a non-null enum instead.
     */
    fun convertInterestedIn(value: InterestedIn?): String? = value?.let { toApi(it) }

    fun convertReligion(value: String?): Religion? = fromApi<Religion>(value)

    fun convertReligion(value: Religion): String = toApi(value)

    fun convertHasChildren(value: String?): HasChildren? = fromApi<HasChildren>(value)

    fun convertHasChildren(value: HasChildren): String = toApi(value)

    fun convertEducation(value: String?): Education? = fromApi<Education>(value)

    fun convertEducation(value: Education): String = toApi(value)

    fun convertSmoker(value: String?): Smoker? = fromApi<Smoker>(value)

    fun convertSmoker(value: Smoker): String = toApi(value)

    fun convertOrientation(value: String?): Orientation? = fromApi<Orientation>(value)

    fun convertOrientation(value: Orientation): String = toApi(value)

    fun toCovidVaccinationStatus(value: String?): CovidVaccinationStatus? = fromApi<CovidVaccinationStatus>(value)

    fun toApiValue(value: CovidVaccinationStatus?): String? = value?.let { toApi(it) }

    fun convertBodyTypes(values: List<BodyType>?): List<String>? = toApi(values)

    fun convertInterests(values: List<Interest>?): List<String>? = toApi(values)

    /**
     * Unlike the other list writers, this one takes and returns a non-null list.
     */
    fun convertLookingFor(values: List<LookingFor>): List<String> = values.map { toApi(it) }

    fun convertEthnicities(values: List<Ethnicity>?): List<String>? = toApi(values)

    /**
     * A language travels as its BCP 47 tag ("en-US").
     */
    fun convertLanguage(tag: String): Locale = Locale.forLanguageTag(tag)

    /**
     * Each entry is the inverse of convertLanguage; a Locale without a language gives the tag
     * "und".
     */
    fun convertLanguages(locales: List<Locale>): List<String> = locales.map { it.toLanguageTag() }
}
