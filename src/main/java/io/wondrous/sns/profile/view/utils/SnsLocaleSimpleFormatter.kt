package io.wondrous.sns.profile.view.utils

import android.content.Context
import sns.profile.view.R
import java.util.Locale

/**
 * Simple [SnsLocaleFormatter] implementation. Shows only language by default.
 *
 * It can return [R.string][sns.profile.view.R.string.sns_language_unknown] if
 * language for locale can't be determined.
 */
class SnsLocaleSimpleFormatter(
        private val showCountry: Boolean = false
) : SnsLocaleFormatter {
    override fun formatLocale(context: Context, locale: Locale): String? {
        // An empty language code returns null rather than the unknown-language text.
        if (locale.language.isNullOrEmpty()) return null
        val displayLanguage = locale.displayLanguage
        // Locale returns the raw code as its display name when it has no localized name, so that
        // case shows the unknown-language string instead.
        if (locale.language == displayLanguage) return context.getString(R.string.sns_language_unknown)
        if (showCountry) {
            val displayCountry = locale.displayCountry
            // The country is appended only when it has a real display name. A blank name or one
            // equal to the raw code falls back to the language alone.
            if (displayCountry.isNotEmpty() && locale.country != displayCountry) {
                return "$displayLanguage - $displayCountry"
            }
        }
        return displayLanguage
    }
}
