/*
 * Adds a "tab" attribute to tracking events, naming the global leaderboard the user is viewing.
 * The generic T lets subclasses get their own type back, so calls can be chained.
 */
package io.wondrous.sns.leaderboard.tracking

import io.wondrous.sns.data.model.LeaderboardId
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.tracking.Event

open class SnsLeaderboardsTabEvent<T : Event<*>>(val name: String) : Event<T>(name) {

    fun putCurrentTab(currentTab: LeaderboardType): T {
        when (currentTab) {
            is LeaderboardType.Global -> put("tab", when (currentTab.leaderboardId) {
                LeaderboardId.DIAMONDS -> "diamonds"
                LeaderboardId.POPULAR -> "popular"
                LeaderboardId.BATTLE_WINS -> "battle_wins"
                LeaderboardId.NETWORK_DIAMONDS -> "network_leaderboard"
            })
            // contest tabs are not tracked
            is LeaderboardType.Contest -> {}
        }
        // The unchecked cast only holds when a subclass passes its own type as T.
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

}
