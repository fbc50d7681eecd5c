package io.wondrous.sns.leaderboard.fragment

import java.io.Serializable

/**
 * The settings a leaderboard tab fragment gets in its arguments (under the fragment's ARGS_PROPS
 * key); a fragment created without them uses a default instance.
 */
class LeaderboardProperties : Serializable
