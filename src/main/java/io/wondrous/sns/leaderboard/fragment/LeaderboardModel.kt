package io.wondrous.sns.leaderboard.fragment

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardSource

/**
 * The data of one leaderboard list: the board's source, the profiles and the config.
 */
class LeaderboardModel(
    val source: LeaderboardSource,
    val profileRepository: SnsProfileRepository,
    val configRepository: ConfigRepository,
    val properties: LeaderboardProperties
) : LeaderboardMvp.Model
