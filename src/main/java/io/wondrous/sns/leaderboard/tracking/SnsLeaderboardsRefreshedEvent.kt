/*
 * An SnsLeaderboardsTabEvent given "leaderboards_refreshed", typed to itself.
 */
package io.wondrous.sns.leaderboard.tracking

class SnsLeaderboardsRefreshedEvent : SnsLeaderboardsTabEvent<SnsLeaderboardsRefreshedEvent>("leaderboards_refreshed")
