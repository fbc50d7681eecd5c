package io.wondrous.sns.leaderboard.fragment.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * How a leaderboard is drawn: its background (a drawable, else a fill colour with a stroke) and,
 * for a board with [winnersCount] winning places, the colour behind the winners.
 */
data class LeaderboardStyle(
    @DrawableRes val backgroundRes: Int = 0,
    @ColorInt val backgroundColor: Int = 0,
    @ColorInt val backgroundStrokeColor: Int = 0,
    @ColorInt val winnerBgColor: Int = 0,
    val winnersCount: Int = 0
) {
    companion object {
        /** No style of its own: the board uses the default look. */
        @JvmField
        val NONE = LeaderboardStyle()
    }
}
