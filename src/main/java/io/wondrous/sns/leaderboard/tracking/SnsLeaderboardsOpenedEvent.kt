/*
 * An SnsLeaderboardsTabEvent given "leaderboards_opened", typed to itself.
 */
package io.wondrous.sns.leaderboard.tracking

class SnsLeaderboardsOpenedEvent : SnsLeaderboardsTabEvent<SnsLeaderboardsOpenedEvent>("leaderboards_opened")
