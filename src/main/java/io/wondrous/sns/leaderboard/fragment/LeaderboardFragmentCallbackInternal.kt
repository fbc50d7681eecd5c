/*
 * Forwards winner background colors to an optional delegate Callback, taking the color from the
 * last LeaderboardStyle set. Setting the delegate sends the style's winner color at once, and show
 * switches between that color and transparent.
 */
package io.wondrous.sns.leaderboard.fragment

import android.graphics.Color
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle

class LeaderboardFragmentCallbackInternal : LeaderboardFragment.Callback {

    private var style: LeaderboardStyle? = null
    var delegate: LeaderboardFragment.Callback? = null
        set(value) {
            field = value
            // A delegate set after setStyle still gets the current color; with no style yet,
            // nothing is sent.
            style?.let { updateWinnerBackgroundColor(it.winnerBgColor) }
        }

    fun setStyle(style: LeaderboardStyle) {
        this.style = style
    }

    fun show(show: Boolean) {
        style?.also {
            // Styles with no winners skip the update in both directions.
            if (it.winnersCount > 0) {
                updateWinnerBackgroundColor(if (show) it.winnerBgColor else Color.TRANSPARENT)
            }
        }
    }

    override fun updateWinnerBackgroundColor(color: Int) {
        delegate?.updateWinnerBackgroundColor(color)
    }
}
