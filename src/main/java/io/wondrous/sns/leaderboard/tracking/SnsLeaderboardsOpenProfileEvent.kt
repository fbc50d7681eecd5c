/*
 * An SnsLeaderboardsTabEvent given "leaderboards_open_profile", typed to itself.
 */
package io.wondrous.sns.leaderboard.tracking

class SnsLeaderboardsOpenProfileEvent : SnsLeaderboardsTabEvent<SnsLeaderboardsOpenProfileEvent>("leaderboards_open_profile")
