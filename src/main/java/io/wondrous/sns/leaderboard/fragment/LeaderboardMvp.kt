package io.wondrous.sns.leaderboard.fragment

import io.reactivex.ObservableEmitter
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.leaderboard.LeaderboardSlice
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle

/**
 * The leaderboard list screen: the view shows the rows and the screen's states, the presenter
 * takes the user's actions, the model holds the data.
 */
interface LeaderboardMvp {

    interface View {

        fun showLoadingState()

        fun showDataState()

        fun showEmptyState()

        fun showErrorState()

        fun showNetworkErrorState()

        fun setLeaders(items: List<LeaderboardItem>)

        fun addLeaders(items: List<LeaderboardItem>)

        /** The current user's own row, or null when the user is not on the board. */
        fun bindSelfUserPosition(item: LeaderboardItem.Item?)

        fun updateLeaderboardStyle(style: LeaderboardStyle)

        fun updateUserFollowedState(tmgUserId: String, isFollowing: Boolean)

        fun onLiveIndicatorConfig(isLiveIndicatorEnabled: Boolean)

        fun scrollToTheTop()

        fun showProfile(details: SnsUserDetails, isUserMe: Boolean)

        fun navigateToModal(url: String)

        fun navigateToBrowser(url: String)

        fun navigateToBroadcast(broadcastId: String, source: String)

        fun navigateToBroadcastsList(
            broadcastIds: List<String>,
            startingPosition: Int,
            score: String?,
            source: String,
            detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo
        )
    }

    interface Presenter {

        fun onTimeSliceChanged(slice: LeaderboardSlice)

        fun onRefreshTriggered()

        /** Asks for the next page; [result] is told when it has loaded. */
        fun onPaginate(result: ObservableEmitter<Void>): Boolean

        /** [allUsers] are all the rows of the list, for a broadcast list started at [clickedUser]. */
        fun onUserSelected(clickedUser: LeaderboardItem.Item, allUsers: List<LeaderboardItem>)

        fun followChanged(tmgUserId: String, isFollowing: Boolean, source: String)

        fun onContestBannerSelected(url: String)

        fun onViewDetached()
    }

    interface Model
}
