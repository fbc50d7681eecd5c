package io.wondrous.sns.util

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

private val SUFFIXES = charArrayOf('K', 'M', 'B', 'T')

/**
 * A count in short form for the context's locale: below 1000 the number itself, above it the
 * thousands, millions, ... with at most [decimals] fraction digits, cut rather than rounded so a
 * count never shows more than it is (1500 gives 1.5K, 999999 gives 999.9K).
 */
fun Long.toSuffix(context: Context, decimals: Int = 1): String {
    val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
    val format = DecimalFormat("0", DecimalFormatSymbols.getInstance(locale)).apply {
        maximumFractionDigits = decimals
        roundingMode = RoundingMode.DOWN
    }
    if (this > -1000 && this < 1000) {
        return format.format(this)
    }
    var value = this.toDouble()
    var index = -1
    while ((value >= 1000 || value <= -1000) && index < SUFFIXES.size - 1) {
        value /= 1000
        index++
    }
    return format.format(value) + SUFFIXES[index]
}

fun toSuffix(value: Long, context: Context): String = value.toSuffix(context)
