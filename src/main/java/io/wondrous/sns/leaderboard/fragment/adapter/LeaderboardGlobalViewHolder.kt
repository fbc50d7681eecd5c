/*
 * Holds global leaderboard rows, reusing LeaderboardViewHolder's binding with the given display
 * options. When the selected spinner item is a global board, its background and image resources
 * become the user earnings icon once, at construction, so every item later bound to this holder
 * shows that board's icon.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import android.view.View
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem
import io.wondrous.sns.leaderboard.fragment.LeaderboardActionsCallback
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class LeaderboardGlobalViewHolder(
    _view: View,
    imageLoader: ImageLoader,
    callback: LeaderboardActionsCallback,
    leaderboardSpinnerItem: LeaderboardSpinnerItem?,
    locationEnabled: Boolean,
    isLiveIndicatorEnabled: Boolean
) : LeaderboardViewHolder<LeaderboardItem.Global>(
    _view,
    imageLoader,
    callback,
    locationEnabled,
    isLiveIndicatorEnabled
) {

    init {
        // A contest spinner item or null skips this call.
        if (leaderboardSpinnerItem is LeaderboardSpinnerItem.Global) {
            view.setUserEarningsDrawable(
                leaderboardSpinnerItem.imageBackgroundResourceId,
                leaderboardSpinnerItem.imageResourceId
            )
        }
    }
}
