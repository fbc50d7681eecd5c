/*
 * An SnsLeaderboardsTabEvent given "leaderboards_open_broadcast", typed to itself.
 */
package io.wondrous.sns.leaderboard.tracking

class SnsLeaderboardsOpenBroadcastEvent : SnsLeaderboardsTabEvent<SnsLeaderboardsOpenBroadcastEvent>("leaderboards_open_broadcast")
