/*
 * Converts locales to and from stored strings, using a not_specified marker for the profile's
 * undefined locale and compat language tags for the rest.
 */
package sns.data.db.common

import com.meetme.util.android.Locales
import io.wondrous.sns.data.model.Profiles
import java.util.Locale

object SnsDatabaseConverters {

    private const val LOCALE_NOT_SPECIFIED = "not_specified"

    fun convertLanguage(language: String): Locale =
        if (language == LOCALE_NOT_SPECIFIED) {
            Profiles.LOCALE_UNDEFINED
        }
        else {
            Locales.forLanguageTagCompat(language)
        }

    /**
     * LOCALE_UNDEFINED becomes the marker, and convertLanguage(String) turns the marker back into
     * it.
     */
    fun convertLanguage(locale: Locale): String =
        if (locale == Profiles.LOCALE_UNDEFINED) {
            LOCALE_NOT_SPECIFIED
        }
        else {
            Locales.toLanguageTagCompat(locale)
        }
}
