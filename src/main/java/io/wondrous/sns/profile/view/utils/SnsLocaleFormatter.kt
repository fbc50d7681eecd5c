package io.wondrous.sns.profile.view.utils

import android.content.Context
import java.util.Locale

/**
 * Turns a locale into the text shown for it; null when there is nothing to show.
 */
interface SnsLocaleFormatter {
    fun formatLocale(context: Context, locale: Locale): String?
}
