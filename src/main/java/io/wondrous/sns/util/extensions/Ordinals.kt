package io.wondrous.sns.util.extensions

/**
 * The position with its English ordinal suffix: 1st, 2nd, 3rd, 4th, 11th, 12th, 13th, 21st, ...
 */
fun getPositionOrdinal(position: Int): String {
    val suffix = when {
        position % 100 in 11..13 -> "th"
        position % 10 == 1 -> "st"
        position % 10 == 2 -> "nd"
        position % 10 == 3 -> "rd"
        else -> "th"
    }
    return "$position$suffix"
}
