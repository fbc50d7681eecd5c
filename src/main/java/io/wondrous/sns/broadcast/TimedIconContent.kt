/*
 * Timed icon items, either a contest or a bingo, each keyed by an id string.
 */
package io.wondrous.sns.broadcast

internal sealed class TimedIconContent {
    abstract val id: String

    data class Contest(override val id: String) : TimedIconContent()
    data class Bingo(override val id: String) : TimedIconContent()
}
