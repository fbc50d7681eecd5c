/*
 * Parses period text such as "P1Y2M3W4D" into years, months and days, adding 7 days for each week.
 * It also derives a per-year, per-month or per-day label and a month count. parseOrNull is the
 * parser that both helpers use. It returns null for text that does not match, has no unit, or
 * overflows Int, and the helpers then fall back to "" or 0.
 */
package sns.time

import android.content.Context
import com.meetme.util.sns.R
import java.util.regex.Pattern

data class SimplePeriod(val years: Int, val months: Int, val days: Int) {
    companion object {
        /**
         * matches() must cover the whole text, letters match in either case, and there is no time
         * part. A leading sign applies to every component, and each component may also carry its
         * own sign. "P" alone matches but has no groups, so parseOrNull rejects it.
         */
        private val PATTERN =
                Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?",
                        Pattern.CASE_INSENSITIVE)

        /**
         * An absent component counts as 0. parseInt fails on values outside Int. Negating
         * Integer.MIN_VALUE overflows, and that is reported as a NumberFormatException too.
         */
        private fun parseNumber(text: CharSequence, str: String?, negate: Int): Int {
            if (str == null) {
                return 0
            }
            val `val` = Integer.parseInt(str)
            try {
                return Math.multiplyExact(`val`, negate)
            } catch (ex: ArithmeticException) {
                throw NumberFormatException("Text cannot be parsed to a SimplePeriod, text=$text")
            }

        }

        /**
         * The label follows the first positive unit among years, then months, then days. "P0Y2M"
         * gives the per-month string, while all-zero or negative periods give "".
         */
        fun formatPeriod(context: Context, value: String): String {
            val period = parseOrNull(value) ?: return ""
            val resId = when {
                period.years > 0 -> R.string.sns_time_per_year
                period.months > 0 -> R.string.sns_time_per_month
                period.days > 0 -> R.string.sns_time_per_day
                else -> 0
            }
            return if (resId != 0) context.getString(resId) else ""
        }

        /**
         * Get number of months that this has represented here.
         * Note: any period of days will not be reflected here.
         */
        fun getPeriodInMonths(text: CharSequence): Int {
            val period = parseOrNull(text) ?: return 0

            // A year counts as 12 months, e.g. "P1Y6M10D" gives 18. Days never add to the result.
            return Math.addExact(period.months, Math.multiplyExact(period.years, 12))
        }

        fun parseOrNull(text: CharSequence): SimplePeriod? {
            val matcher = PATTERN.matcher(text)
            if (matcher.matches()) {
                // The outer sign multiplies each component, so "-P1Y-2M" gives years -1 and months
                // 2.
                val negate = if ("-" == matcher.group(1)) -1 else 1
                val yearsStr = matcher.group(2)
                val monthsStr = matcher.group(3)
                val weeksStr = matcher.group(4)
                val daysStr = matcher.group(5)
                if (yearsStr != null || monthsStr != null || daysStr != null || weeksStr != null) {
                    try {
                        val years = parseNumber(text, yearsStr, negate)
                        val months = parseNumber(text, monthsStr, negate)
                        val weeks = parseNumber(text, weeksStr, negate)
                        val days = parseNumber(text, daysStr, negate)
                        // Weeks fold into days, e.g. "P2W3D" gives 17. Overflow here or during
                        // parsing is caught below, and the text is treated as unparsable.
                        val totalDays = Math.addExact(Math.multiplyExact(weeks, 7), days)
                        return SimplePeriod(years, months, totalDays)
                    } catch (ex: NumberFormatException) {
                        // ignore
                    } catch (ex: ArithmeticException) {
                        // ignore
                    }

                }
            }
            return null
        }
    }
}
