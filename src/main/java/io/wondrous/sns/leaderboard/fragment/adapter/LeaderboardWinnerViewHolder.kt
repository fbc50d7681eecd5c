/*
 * Holds contest leaderboard rows and paints them from the contest's SnsContestStyle. bindUserPlace
 * swaps primary and secondary colors for sweet-spot rows and builds a background showing the row
 * color, with a press ripple in the other color. Sweet-spot rows with a position above 3 show a
 * sweet-spot counter instead of the usual place. bind applies the item style, divider color and
 * star icon only when the style differs from the one this holder showed before.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.contests.SnsContestStyle
import io.wondrous.sns.leaderboard.fragment.LeaderboardActionsCallback
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class LeaderboardWinnerViewHolder(
    _view: View,
    imageLoader: ImageLoader,
    callback: LeaderboardActionsCallback,
    locationEnabled: Boolean,
    isLiveIndicatorEnabled: Boolean
) : LeaderboardViewHolder<LeaderboardItem.Contest>(
    _view,
    imageLoader,
    callback,
    locationEnabled,
    isLiveIndicatorEnabled
) {

    private fun bindItemBackground(style: SnsContestStyle, isSweetSpot: Boolean) {
        // Sweet-spot rows invert the scheme: secondary background with a primary ripple, while
        // other rows use a primary background with a secondary ripple.
        val bgColor = if (isSweetSpot) style.secondaryColor else style.primaryColor
        val selectorColor = if (isSweetSpot) style.primaryColor else style.secondaryColor
        view.background = createItemSelector(bgColor, selectorColor)
    }

    private fun createItemSelector(backgroundColor: Int, selectorColor: Int): Drawable {
        // ColorStateList takes the first matching state set, so pressed gives selectorColor and
        // the empty set catches every other state with backgroundColor; reversing the order would
        // hide the pressed color.
        val color = ColorStateList(
                arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                ),
                intArrayOf(
                        selectorColor,
                        backgroundColor
                )
        )
        // The mask's color is not drawn; it only bounds the ripple to the view.
        val mask = ColorDrawable(Color.BLACK)
        val ripple = RippleDrawable(color, null, mask)
        // The solid layer draws the row color under the ripple, which has no content of its own.
        return LayerDrawable(
                arrayOf(
                        ColorDrawable(backgroundColor),
                        ripple
                )
        )
    }

    override fun bindUserPlace(item: LeaderboardItem.Contest, userPosition: Int) {
        val isSweetSpot = item.isSweetSpot
        // The background is rebuilt on every call, whichever place branch follows.
        bindItemBackground(item.style, isSweetSpot)
        // For example, a sweet-spot item at position 5 shows the counter with 5, while a
        // sweet-spot item at position 2 uses the usual place.
        if (userPosition > 3 && isSweetSpot) {
            view.showSweetSpotCounter(userPosition)
        } else {
            super.bindUserPlace(item, userPosition)
        }
    }

    override fun bind(item: LeaderboardItem.Contest, position: Int, items: List<Any>) {
        // Computed before super.bind so it compares against the item shown before; on a first bind
        // this.item is null, so it counts as changed.
        val isStyleChanged = this.item?.style != item.style
        super.bind(item, position, items)
        if (isStyleChanged) {
            val secondaryColor = item.style.secondaryColor
            view.style = item.itemStyle
            dividerView.background = ColorDrawable(secondaryColor)
            view.setStarIconView(item.style.favoriteTheme)
        }
    }
}
