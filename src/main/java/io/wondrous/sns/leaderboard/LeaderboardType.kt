package io.wondrous.sns.leaderboard

import android.os.Parcelable
import io.wondrous.sns.data.model.LeaderboardId
import kotlinx.parcelize.Parcelize

/**
 * The board a leaderboard screen shows: one of the global boards, or a contest's board.
 * Parcelable so it can travel in fragment arguments.
 */
sealed class LeaderboardType : Parcelable {

    @Parcelize
    data class Global(val leaderboardId: LeaderboardId) : LeaderboardType()

    @Parcelize
    data class Contest(val contestId: String) : LeaderboardType()
}

/**
 * Global types are keyed by leaderboardId.name, contests by their contestId.
 */
val LeaderboardType.id: String
    get() = when (this) {
        is LeaderboardType.Global -> leaderboardId.name
        is LeaderboardType.Contest -> contestId
    }
