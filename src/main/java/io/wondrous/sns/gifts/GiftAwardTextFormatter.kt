package io.wondrous.sns.gifts

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.NumberFormat

/**
 * Writes a gift's award value for its label, grouped in the context's locale (12500 gives
 * "12,500" in English).
 */
class GiftAwardTextFormatter(context: Context) {

    private val numberFormat: NumberFormat =
        NumberFormat.getIntegerInstance(ConfigurationCompat.getLocales(context.resources.configuration)[0])

    fun format(value: Int): String = numberFormat.format(value.toLong())
}
